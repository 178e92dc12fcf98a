/*
 * Lists the media categories and sends each one across processes as its constant name.
 */
package com.solrania.framework.coreservice;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Media Type
 * 
 */
public enum MediaType implements Parcelable {
	UNKNOWN, VA, VOR, VOE, PRAM, THEME, BGM, AUDIO_BROADCAST, VIDEO_BROADCAST, AOD, VOD;

	public static final Parcelable.Creator<MediaType> CREATOR = new Parcelable.Creator<MediaType>() {
		public MediaType createFromParcel(Parcel source) {
			return MediaType.valueOf(source.readString());
		}

		public MediaType[] newArray(int size) {
			return new MediaType[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(name());
	}

	/**
	 * Maps an integer to the constant at that ordinal, e.g. 2 gives VOR, and any value outside 0
	 * to 10 gives UNKNOWN. Reordering the constants changes this mapping.
	 */
	public static MediaType getEnumByValue(int value) {
		// Return UNKNOWN by default
		MediaType type = MediaType.UNKNOWN;
		for (MediaType types : MediaType.values()) {
			if (value == types.ordinal()) {
				type = types;
				break;
			}
		}
		return type;
	}
}
