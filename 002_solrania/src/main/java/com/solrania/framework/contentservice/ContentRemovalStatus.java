/*
 * Two outcomes of a content removal, success or failure, declared Parcelable with describeContents
 * reporting zero.
 */
package com.solrania.framework.contentservice;

import android.os.Parcel;
import android.os.Parcelable;

public enum ContentRemovalStatus implements Parcelable {
	STATUS_CONTENT_REMOVE_SUCCESS, STATUS_CONTENT_REMOVE_FAILED;

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
	}
}
