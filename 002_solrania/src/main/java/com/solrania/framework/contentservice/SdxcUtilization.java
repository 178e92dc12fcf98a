/*
 * Carries six integer figures for two units, Svdu and Tpmu, each with a byte percentage, an
 * expected file count and an actual file count, and moves them across processes as a Parcelable.
 * Values are stored exactly as set; nothing checks ranges, so a percentage outside 0 to 100 or an
 * actual count above the expected one passes through unchanged.
 */
package com.solrania.framework.contentservice;

import android.os.Parcel;
import android.os.Parcelable;

public class SdxcUtilization implements Parcelable {
	

	private int percentageByByteSvdu;
	private int expectedNumberFilesSvdu;
	private int actualNumberFilesSvdu;

	private int percentageByByteTpmu;
	private int expectedNumberFilesTpmu;
	private int actualNumberFilesTpmu;

	

	public void setPercentageByByteSvdu(int val) {
		this.percentageByByteSvdu = val;
	}

	public void setExpectedNumberFilesSvdu(int val) {
		expectedNumberFilesSvdu = val;
	}

	public void setActualNumberFilesSvdu(int val) {
		actualNumberFilesSvdu = val;
	}

	public void setPercentageByByteTpmu(int val) {
		percentageByByteTpmu = val;
	}

	public void setExpectedNumberFilesTpmu(int val) {
		expectedNumberFilesTpmu = val;
	}

	public void setActualNumberFilesTpmu(int val) {
		actualNumberFilesTpmu = val;
	}

	public int getPercentageByByteSvdu() {
		return percentageByByteSvdu;
	}

	public int getExpectedNumberFilesSvdu() {
		return expectedNumberFilesSvdu;
	}

	public int getActualNumberFilesSvdu() {
		return actualNumberFilesSvdu;
	}

	public int getPercentageByByteTpmu() {
		return percentageByByteTpmu;

	}

	public int getExpectedNumberFilesTpmu() {
		return expectedNumberFilesTpmu;
	}

	public int getActualNumberFilesTpmu() {
		return actualNumberFilesTpmu;
	}

	// constructor to use when re-constructing object from a parcel
	public SdxcUtilization(Parcel in) {
		readFromParcel(in);
	}

	// default CTOR
	public SdxcUtilization() {
		percentageByByteSvdu = 0;
		expectedNumberFilesSvdu = 0;
		actualNumberFilesSvdu = 0;
		
		percentageByByteSvdu = 0;
		expectedNumberFilesTpmu = 0;
		actualNumberFilesTpmu = 0;
		
	}


	/**
	 * Takes the values in the same order as the parcel layout.
	 */
	public SdxcUtilization(int percentageByByteSvdu_,
			int expectedNumberFilesSvdu_, int actualNumberFilesSvdu_,
			int percentageByByteTpmu_, int expectedNumberFilesTpmu_,
			int actualNumberFilesTpmu_) {
		percentageByByteSvdu = percentageByByteSvdu_;
		expectedNumberFilesSvdu = expectedNumberFilesSvdu_;
		actualNumberFilesSvdu = actualNumberFilesSvdu_;
		percentageByByteTpmu = percentageByByteTpmu_;
		expectedNumberFilesTpmu = expectedNumberFilesTpmu_;
		actualNumberFilesTpmu = actualNumberFilesTpmu_;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Reads six ints in the write order, Svdu group then Tpmu group; writing 50, 10, 8, 75, 20, 15
	 * restores percentageByByteSvdu 50, expectedNumberFilesSvdu 10, actualNumberFilesSvdu 8,
	 * percentageByByteTpmu 75, expectedNumberFilesTpmu 20 and actualNumberFilesTpmu 15.
	 */
	private void readFromParcel(Parcel in) {
		percentageByByteSvdu = in.readInt();
		expectedNumberFilesSvdu = in.readInt();
		actualNumberFilesSvdu = in.readInt();

		percentageByByteTpmu = in.readInt();
		expectedNumberFilesTpmu = in.readInt();
		actualNumberFilesTpmu = in.readInt();
	}

	/**
	 * This overload has no flags but writes the same six ints in the same order as the Parcelable
	 * method below, so either one produces a parcel that readFromParcel can decode; any change to
	 * the field order must be made in all three.
	 */
	public void writeToParcel(Parcel out) {
		out.writeInt(percentageByByteSvdu);
		out.writeInt(expectedNumberFilesSvdu);
		out.writeInt(actualNumberFilesSvdu);

		out.writeInt(percentageByByteTpmu);
		out.writeInt(expectedNumberFilesTpmu);
		out.writeInt(actualNumberFilesTpmu);
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeInt(percentageByByteSvdu);
		out.writeInt(expectedNumberFilesSvdu);
		out.writeInt(actualNumberFilesSvdu);

		out.writeInt(percentageByByteTpmu);
		out.writeInt(expectedNumberFilesTpmu);
		out.writeInt(actualNumberFilesTpmu);
	}

	/**
	 * Rebuilds an instance through the parcel constructor.
	 */
	public static final Parcelable.Creator<SdxcUtilization> CREATOR = new Parcelable.Creator<SdxcUtilization>() {
		public SdxcUtilization createFromParcel(Parcel in) {
			return new SdxcUtilization(in);
		}

		public SdxcUtilization[] newArray(int size) {
			return new SdxcUtilization[size];
		}
	};

}
