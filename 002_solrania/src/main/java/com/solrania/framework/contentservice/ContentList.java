/*
 * Holds an ordered list of Content items, answers whether a file name is among them, and parcels
 * the whole list. The list is written and read as a typed list using Content.CREATOR, so each
 * entry follows Content's own field order.
 */
package com.solrania.framework.contentservice;

import android.os.Parcel;
import android.os.Parcelable;

import com.solrania.framework.common.log.Logger;

import java.util.ArrayList;
import java.util.List;

public class ContentList implements Parcelable {

	private final static transient Logger LOGGER = Logger.getLogger(
			ContentList.class, "ContentManager");
	private static final String TAG = "ContentList: ";

	private final List<Content> list = new ArrayList<Content>();

	public ContentList() {
	}

	public ContentList(Parcel in) {
		readFromParcel(in);
	}

	public void add(Content c) {
		list.add(c);
	}

	/**
	 * Returns the internal list itself, so changes made by the caller alter this object.
	 */
	public List<Content> list() {
		return list;
	}

	public int size() {
		return list.size();
	}

	/**
	 * Scans entries in order and stops at the first whose file name equals fileName ignoring case;
	 * entries with null or empty file names never match, so a null or empty argument returns
	 * false.
	 */
	public boolean isFileAvailable(String fileName) {

		LOGGER.debug(TAG + "--> fileName =" + fileName);
		LOGGER.debug(TAG + "--> size =" + this.size());

		for (int i = 0; i < this.size(); i++) {

			LOGGER.debug(TAG + "--> content Name=" + list.get(i).getContentName());
			LOGGER.debug(TAG + "--> file Name=" + list.get(i).getFileName());
			LOGGER.debug(TAG + "--> file Type=" + list.get(i).getFileType());
			

			String myFileName = list.get(i).getFileName();
			if (myFileName != null && myFileName.length() > 0
					&& myFileName.equalsIgnoreCase(fileName)) {
				LOGGER.debug(TAG + "isFileAvailable is returned TRUE");
				return true;
			}

		}
		LOGGER.debug(TAG + "isFileAvailable is returned FALSE");
		return false;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeTypedList(list);
	}

	public final void readFromParcel(Parcel in) {
		in.readTypedList(list, Content.CREATOR);
	}

	public static final Parcelable.Creator<ContentList> CREATOR = new Parcelable.Creator<ContentList>() {
		public ContentList createFromParcel(Parcel in) {
			return new ContentList(in);
		}

		public ContentList[] newArray(int size) {
			return new ContentList[size];
		}
	};
}
