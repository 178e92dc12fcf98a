/*
 * Holds the fourteen text fields of a device factory record and carries them between Android
 * processes as a Parcelable. Fields are set one at a time through the setters, or all at once by
 * readFromParcel. writeToParcel and readFromParcel must visit the fields in the same order,
 * because a Parcel stores values by position, not by name. CREATOR builds each received instance
 * through the Parcel constructor.
 */
package com.solrania.framework.coreservice.common;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.IOException;

public class DeviceFactoryInfo implements Parcelable { 


	/**
	 * Every field is a String that starts as null; the setters store whatever they are given,
	 * including null, without checks.
	 */
	private String factoryPartNum;
	private String factoryLRUTypeName;
	private String factoryLRUTypeNum;
	private String factoryLRUSubtypeName;
	private String factoryLRUSubtypeNum;
	private String factorySRUTypeName;
	private String factorySRUTypeNum;
	private String factoryLRURevision;
	private String factoryModeDot;
	private String factoryDay;
	private String factoryMonth;
	private String factoryYear;
	private String factorySerialNum;
	private String factoryCheckSum;
	
	/**
	* Constructor without parameters
	 * @throws IOException 
	*/
	public DeviceFactoryInfo() throws IOException {
	}
	
	/**
	* Constructor with a parcel parameter
	 * @throws IOException 
	*/

	public DeviceFactoryInfo(Parcel in) throws IOException {
		// Fills every field from the parcel's current position, so the parcel must hold the
		// fourteen strings in the order writeToParcel wrote them.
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
				// createFromParcel cannot declare a checked exception, so any IOException is
				// rethrown unchecked.
				throw new IllegalStateException(e);
			}
		}

		// Returns an array of nulls of the requested size for the framework to fill.
		public DeviceFactoryInfo[] newArray(int size) {
			return new DeviceFactoryInfo[size];
		}
	};

	public final String getPartNum() {
	    return factoryPartNum;
	}
	
	public final void setPartNum(String partNum) {
		factoryPartNum = partNum;
	}

	public final String getLRUTypeName() {
	    return factoryLRUTypeName;
	}
	
	public final void setLRUTypeName(String lruTypeName) {
		factoryLRUTypeName = lruTypeName;
	}	
	
	public final String getLRUTypeNum() {
	    return factoryLRUTypeNum;
	}
	
	public final void setLRUTypeNum(String lruTypeNum) {
		factoryLRUTypeNum = lruTypeNum;
	}	
	
	public final String getLRUSubtypeName() {
	    return factoryLRUSubtypeName;
	}
	
	public final void setLRUSubtypeName(String lruSubtypeName) {
		factoryLRUSubtypeName = lruSubtypeName;
	}	
	
	public final String getLRUSubtypeNum() {
	    return factoryLRUSubtypeNum;
	}
	
	public final void setLRUSubtypeNum(String lruSubtypeNum) {
		factoryLRUSubtypeNum = lruSubtypeNum;
	}	
	
	public final String getSRUTypeName() {
	    return factorySRUTypeName;
	}
	
	public final void setSRUTypeName(String sruTypeName) {
		factorySRUTypeName = sruTypeName;
	}	
	
	public final String getSRUTypeNum() {
	    return factorySRUTypeNum;
	}
	
	public final void setSRUTypeNum(String sruTypeNum) {
		factorySRUTypeNum = sruTypeNum;
	}	
	
	public final String getLRURevision() {
	    return factoryLRURevision;
	}
	
	public final void setLRURevision(String lruRevision) {
		factoryLRURevision = lruRevision;
	}	
	
	public final String getModeDot() {
	    return factoryModeDot;
	}
	
	public final void setModeDot(String modeDot) {
		factoryModeDot = modeDot;
	}	
	
	public final String getDay() {
	    return factoryDay;
	}
	
	public final void setDay(String day) {
		factoryDay = day;
	}	
	
	public final String getMonth() {
	    return factoryMonth;
	}
	
	public final void setMonth(String month) {
		factoryMonth = month;
	}
	
	public final String getYear() {
	    return factoryYear;
	}
	
	public final void setYear(String year) {
		factoryYear = year;
	}	
	
	public final String getSerialNum() {
	    return factorySerialNum;
	}
	
	public final void setSerialNum(String serialNum) {
		factorySerialNum = serialNum;
	}	
	
	public final String getCheckSum() {
	    return factoryCheckSum;
	}
	
	public final void setCheckSum(String checkSum) {
		factoryCheckSum = checkSum;
	}	
	
	@Override
	public int describeContents() {
		// Zero tells Android that the parcel holds no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
	    // This order is the wire format: adding, removing or moving a field needs the same change
	    // in readFromParcel, or every later value lands in the wrong field. writeString accepts
	    // null, and readString gives null back.
	    out.writeString(this.factoryPartNum); 
	    out.writeString(this.factoryLRUTypeName);
	    out.writeString(this.factoryLRUTypeNum); 
	    out.writeString(this.factoryLRUSubtypeName); 
	    out.writeString(this.factoryLRUSubtypeNum); 
	    out.writeString(this.factorySRUTypeName); 
	    out.writeString(this.factorySRUTypeNum); 
	    out.writeString(this.factoryLRURevision); 
	    out.writeString(this.factoryModeDot); 
	    out.writeString(this.factoryDay); 
	    out.writeString(this.factoryMonth); 
	    out.writeString(this.factoryYear); 
	    out.writeString(this.factorySerialNum); 
	    out.writeString(this.factoryCheckSum);
	}

	public final void readFromParcel(Parcel in) {
		// Reads in exactly the order written by writeToParcel; one missing or extra string would
		// move each later value into the wrong field.
		this.factoryPartNum = in.readString();
		this.factoryLRUTypeName = in.readString();
		this.factoryLRUTypeNum = in.readString();
		this.factoryLRUSubtypeName = in.readString();
		this.factoryLRUSubtypeNum = in.readString();
		this.factorySRUTypeName = in.readString();
		this.factorySRUTypeNum = in.readString();
		this.factoryLRURevision = in.readString();
		this.factoryModeDot = in.readString();
		this.factoryDay = in.readString();
		this.factoryMonth = in.readString();
		this.factoryYear = in.readString();
		this.factorySerialNum = in.readString();
		this.factoryCheckSum = in.readString();
	}

}
