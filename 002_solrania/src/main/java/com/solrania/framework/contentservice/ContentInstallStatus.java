/*
 * Two outcomes of a content install; when parcelled, a constant is written as its name string, not
 * its ordinal.
 */
package com.solrania.framework.contentservice;

import android.os.Parcel;
import android.os.Parcelable;

public enum ContentInstallStatus implements Parcelable {
	STATUS_CONTENT_INSTALL_SUCCESS, STATUS_CONTENT_INSTALL_FAILED;

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(name());
	}

}
