package com.solrania.framework.offloadservice;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The <code>OffloadStatus</code> : Indicates whether the specified 
 * application has been offloaded.
 */
public enum OffloadStatus implements Parcelable {
	STATUS_OFFLOADED,
	STATUS_OFFLOAD_FAILED;
	
	/**
	 * 0 means the parcelled content holds no file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
	}

	public int describeOffloadStatuss() {
		return 0;
	}
}
