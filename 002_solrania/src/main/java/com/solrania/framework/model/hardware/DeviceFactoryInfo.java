/*
 * Carries fourteen factory identification strings for a hardware unit (part number, type and
 * sub-type names and numbers, revision, manufacture day, month and year, serial number, checksum)
 * and moves them between processes as an Android Parcelable. DeviceInfoReader creates an empty
 * instance and fills it through the setters. The parcel path sends the fields with writeToParcel
 * and rebuilds them through CREATOR, the Parcel constructor and readFromParcel. Both parcel
 * methods handle the fields by position, so they must list them in the same order, or values land
 * in the wrong fields. A null field is written and read back as null.
 */
package com.solrania.framework.model.hardware;

import android.os.Parcel;
import android.os.Parcelable;

import com.solrania.framework.common.log.Logger;

import java.io.IOException;

public class DeviceFactoryInfo implements Parcelable {


	/** The Constant log. */
	private static final Logger log = Logger.getLogger(DeviceFactoryInfo.class,
			"CommonUtils");

	/** Part Number. */
	private String factoryPartNum;
	/** LRU Type Name. */
	private String factoryLRUTypeName;
	/** LRU Type Number. */
	private String factoryLRUTypeNum;
	/** LRU Sub-Type Name. */
	private String factoryLRUSubtypeName;
	/** LRU Sub-Type Number. */
	private String factoryLRUSubtypeNum;
	/** SRU Type Name. */
	private String factorySRUTypeName;
	/** SRU Type Number. */
	private String factorySRUTypeNum;
	/** LRU Revision. */
	private String factoryLRURevision;
	/** Mod Dot. */
	private String factoryModeDot;
	/** Date of Manufacture Day. */
	private String factoryDay;
	/** Date of Manufacture Month. */
	private String factoryMonth;
	/** Date of Manufacture Year. */
	private String factoryYear;
	/** Serial Number. */
	private String factorySerialNum;
	/** Checksum. */
	private String factoryCheckSum;
	

	/**
	 * Leaves every field null; the empty body throws nothing, but the throws clause still makes
	 * callers such as DeviceInfoReader catch or declare IOException.
	 */
	public DeviceFactoryInfo() throws IOException {
	}
	
	/**
	 * Instantiates a new device factory info.
	 * 
	 * @param in
	 *            the in Parcel
	 * @throws IOException
	 *             Signals that an I/O exception has occurred.
	 */
	public DeviceFactoryInfo(Parcel in) throws IOException {
		// Reads the fields in the order writeToParcel wrote them, so the parcel's read position
		// must sit at the start of this record.
		readFromParcel(in);
	}

	/**
	 * Recreates a record on the receiving side. Reading a parcel does no file I/O, so the
	 * constructor's IOException cannot occur here.
	 */
	public static final Parcelable.Creator<DeviceFactoryInfo> CREATOR = new Parcelable.Creator<DeviceFactoryInfo>() {
		public DeviceFactoryInfo createFromParcel(Parcel in) {
			try {
				return new DeviceFactoryInfo(in);
			} catch (IOException e) {
				throw new IllegalStateException(e);
			}
		}

		// Sizes arrays for the parcel framework; every slot starts null.
		public DeviceFactoryInfo[] newArray(int size) {
			return new DeviceFactoryInfo[size];
		}
	};
	
	/**
	 * The accessors store and return strings as given, with no trimming or checks, so fixed-width
	 * values from the reader keep any padding.
	 */
	public final String getPartNum() {
		return factoryPartNum;
	}

	public final void setPartNum(String partNum) {
		this.factoryPartNum = partNum;
	}	

	public final String getLRUTypeName() {
		return factoryLRUTypeName;
	}

	public final void setLRUTypeName(String lruTypeName) {
		this.factoryLRUTypeName = lruTypeName;
	}
	
	public final String getLRUTypeNum() {
		return factoryLRUTypeNum;
	}

	public final void setLRUTypeNum(String lruTypeNum) {
		this.factoryLRUTypeNum = lruTypeNum;
	}
	
	public final String getLRUSubtypeName() {
		return factoryLRUSubtypeName;
	}

	public final void setLRUSubtypeName(String lruSubtypeName) {
		this.factoryLRUSubtypeName = lruSubtypeName;
	}
	
	public final String getLRUSubtypeNum() {
		return factoryLRUSubtypeNum;
	}

	public final void setLRUSubtypeNum(String lruSubtypeNum) {
		this.factoryLRUSubtypeNum = lruSubtypeNum;
	}
	
	public final String getSRUTypeName() {
		return factorySRUTypeName;
	}

	public final void setSRUTypeName(String sruTypeName) {
		this.factorySRUTypeName = sruTypeName;
	}
	
	public final String getSRUTypeNum() {
		return factorySRUTypeNum;
	}

	public final void setSRUTypeNum(String sruTypeNum) {
		this.factorySRUTypeNum = sruTypeNum;
	}
	
	public final String getLRURevision() {
		return factoryLRURevision;
	}

	public final void setLRURevision(String lruRevision) {
		this.factoryLRURevision = lruRevision;
	}
	
	public final String getModeDot() {
		return factoryModeDot;
	}

	public final void setModeDot(String modeDot) {
		this.factoryModeDot = modeDot;
	}
	
	/**
	 * Day, month and year stay separate strings as read, with no date parsing; the reader gives
	 * them two, three and four characters.
	 */
	public final String getDay() {
		return factoryDay;
	}

	public final void setDay(String day) {
		this.factoryDay = day;
	}
	
	public final String getMonth() {
		return factoryMonth;
	}

	public final void setMonth(String month) {
		this.factoryMonth = month;
	}
	
	public final String getYear() {
		return factoryYear;
	}

	public final void setYear(String year) {
		this.factoryYear = year;
	}
	
	public final String getSerialNum() {
		return factorySerialNum;
	}

	public final void setSerialNum(String serialNum) {
		this.factorySerialNum = serialNum;
	}
	
	/**
	 * The checksum is stored as read; nothing here recomputes it or compares it with the other
	 * fields.
	 */
	public final String getCheckSum() {
		return factoryCheckSum;
	}

	public final void setCheckSum(String checkSum) {
		this.factoryCheckSum = checkSum;
	}
	
	/** {@inheritDoc} */
	public int describeContents() {
		// Zero means the parcel carries no file descriptors.
		return 0;
	}

	/** {@inheritDoc} */
	public void writeToParcel(Parcel out, int flags) {
		// This order is the wire format: fourteen strings, part number first and checksum last,
		// matched one for one by readFromParcel.
		out.writeString(factoryPartNum);
		out.writeString(factoryLRUTypeName);
		out.writeString(factoryLRUTypeNum);
		out.writeString(factoryLRUSubtypeName);
		out.writeString(factoryLRUSubtypeNum);
		out.writeString(factorySRUTypeName);
		out.writeString(factorySRUTypeNum);
		out.writeString(factoryLRURevision);
		out.writeString(factoryModeDot);
		out.writeString(factoryDay);
		out.writeString(factoryMonth);
		out.writeString(factoryYear);
		out.writeString(factorySerialNum);
		out.writeString(factoryCheckSum);

	}

	/**
	 * Read from parcel.
	 * 
	 * @param in
	 *            the in
	 */
	public void readFromParcel(Parcel in) {
		// A field added to the class must be read at the same position it is written, or every
		// later field shifts by one.
		factoryPartNum = in.readString();
		factoryLRUTypeName = in.readString();
		factoryLRUTypeNum = in.readString();
		factoryLRUSubtypeName = in.readString();
		factoryLRUSubtypeNum = in.readString();
		factorySRUTypeName = in.readString();
		factorySRUTypeNum = in.readString();
		factoryLRURevision = in.readString();
		factoryModeDot = in.readString();
		factoryDay = in.readString();
		factoryMonth = in.readString();
		factoryYear = in.readString();
		factorySerialNum = in.readString();
		factoryCheckSum = in.readString();
		

	}

}
