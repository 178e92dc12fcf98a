package com.solrania.framework.coreservice;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * This class implements the deployment state via an enum type (useful for serialization) and additionally provide
 * a conversion (modeToState()) from the mode (OHMonitorMode) to the enum type (LocalOverheadState)
 */
public enum LocalOverheadState implements Parcelable {
	OVERHEAD_STATE_UNKNOWN,
	OVERHEAD_STATE_STOWED,
	OVERHEAD_STATE_DEPLOYED;

	public static final Parcelable.Creator<LocalOverheadState> CREATOR = new Parcelable.Creator<LocalOverheadState>() {
		@Override
		public LocalOverheadState createFromParcel(Parcel source) {
			// The parcel holds the constant name written by writeToParcel. valueOf throws
			// IllegalArgumentException for a name not declared here, and there is no fallback.
			return LocalOverheadState.valueOf(source.readString());
		}

		@Override
		public LocalOverheadState[] newArray(int size) {
			return new LocalOverheadState[size];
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
	 * This function implements the conversion from OHMonitorMode to LocalOverheadState
	 * @param mode
	 * @return LocalOverheadState
	 */
	public static LocalOverheadState modeToState(OHMonitorMode mode) {
		// Any mode other than STOWED or DEPLOYED maps to UNKNOWN. Switching on a null mode throws
		// NullPointerException.
		switch (mode) {
			case OVERHEAD_MODE_STOWED:
				return OVERHEAD_STATE_STOWED;
			case OVERHEAD_MODE_DEPLOYED:
				return OVERHEAD_STATE_DEPLOYED;
			default:
				return OVERHEAD_STATE_UNKNOWN;
		}
	}

	/**
	 * Matches by declaration position: 0 is UNKNOWN, 1 STOWED, 2 DEPLOYED. Anything else, such as
	 * -1 or 3, yields UNKNOWN. Reordering the constants changes this mapping.
	 */
	public static LocalOverheadState getEnumByValue(int myEnum) {
		LocalOverheadState ret;
		ret = OVERHEAD_STATE_UNKNOWN;
		for (LocalOverheadState localOverheadState : values()) {
			if (myEnum == localOverheadState.ordinal()) {
				ret = localOverheadState;
				break;
			}
		}
		return ret;
	}
}
