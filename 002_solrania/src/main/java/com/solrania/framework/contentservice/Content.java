/*
 * Describes one content item (its name, type, file name and file type plus three location flags)
 * and carries it across Android process boundaries as a Parcelable. Instances are built directly
 * or rebuilt through CREATOR from a parcel.
 */
package com.solrania.framework.contentservice;

import android.os.Parcel;
import android.os.Parcelable;

public class Content implements Parcelable {
	private String contentName;
	private String contentType;
	private String fileName;
	private String fileType;
	private boolean onLocal = false;
	private boolean onPrimary = false;
	private boolean onSecondary = false;

	public String getContentName() {
		return contentName;
	}

	public String getContentType() {
		return contentType;
	}

	public String getFileName() {
		return fileName;
	}

	public String getFileType() {
		return fileType;
	}

	public boolean getOnLocal() {
		return onLocal;
	}

	public boolean getOnPrimary() {
		return onPrimary;
	}

	public boolean getOnSecondary() {
		return onSecondary;
	}

	// constructor to use when re-constructing object from a parcel
	public Content(Parcel in) {
		readFromParcel(in);
	}

	public Content(String content, String contentType, String file,
			String fileType, boolean local, boolean primary, boolean secondary) {
		this.contentName = content;
		this.contentType = contentType;
		this.fileName = file;
		this.fileType = fileType;
		this.onLocal = local;
		this.onPrimary = primary;
		this.onSecondary = secondary;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Must read in exactly the order writeToParcel writes: four strings, then local, primary and
	 * secondary as bytes; any byte other than 1 reads back as false.
	 */
	private void readFromParcel(Parcel in) {
		contentName = in.readString();
		contentType = in.readString();
		fileName = in.readString();
		fileType = in.readString();
		onLocal = (in.readByte() == 1);
		onPrimary = (in.readByte() == 1);
		onSecondary = (in.readByte() == 1);
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(contentName);
		out.writeString(contentType);
		out.writeString(fileName);
		out.writeString(fileType);
		// Booleans travel as one byte each, 1 for true and 0 for false, so local=true and
		// primary=false give bytes 1 then 0.
		out.writeByte((byte) (onLocal ? 1 : 0));
		out.writeByte((byte) ((onPrimary) ? 1 : 0));
		out.writeByte((byte) ((onSecondary) ? 1 : 0));
	}

	/**
	 * Required by Parcelable; createFromParcel delegates to the parcel constructor.
	 */
	public static final Parcelable.Creator<Content> CREATOR = new Parcelable.Creator<Content>() {
		public Content createFromParcel(Parcel in) {
			return new Content(in);
		}

		public Content[] newArray(int size) {
			return new Content[size];
		}
	};

}
