package com.solrania.framework.dssservice;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The Class DSSData consists of the DSS status parameter values such as
 * dssOverallStatus, dssApacheStatus, dssRabbitMQStatus, dssMySQLStatus,
 * dssCpuLoadStatus, dssMemLoadStatus.
 * 
 */
public class DSSData implements Parcelable {

	/** Boolean flag dssOverallStatus. */
	private boolean dssOverallStatus = false;

	/** Boolean flag dssApacheStatus. */
	private boolean dssApacheStatus = false;

	/** Boolean flag dssRabbitMQStatus. */
	private boolean dssRabbitMQStatus = false;

	/** Boolean flag dssMySQLStatus. */
	private boolean dssMySQLStatus = false;

	/** Integer flag dssCpuLoadStatus. */
	private int dssCpuLoadStatus = 0;

	/** Integer flag dssMemLoadStatus. */
	private int dssMemLoadStatus = 0;

	/**
	 * Instantiates a new DSS data.
	 */
	public DSSData() {
	}

	/**
	 * Instantiates a new DSS data from a Parcel.
	 * 
	 * @param in
	 *            the in
	 */
	public DSSData(Parcel in) {
		// A new DSSData starts with every flag false and both loads at 0. This is also what Server
		// sends when it has no DSSData.
		readFromParcel(in);
	}

	/**
	 * Read from parcel.
	 * 
	 * @param in
	 *            the in
	 */
	private void readFromParcel(Parcel in) {
		// Each flag travels as one byte. Only the value 1 reads as true, which matches the 1 or 0
		// written by writeToParcel.
		dssOverallStatus = in.readByte() == 1;
		dssApacheStatus = in.readByte() == 1;
		dssRabbitMQStatus = in.readByte() == 1;
		dssMySQLStatus = in.readByte() == 1;
		dssCpuLoadStatus = in.readInt();
		dssMemLoadStatus = in.readInt();
	}

	/**
	 * Gets the dss overall status.
	 * 
	 * @return the dssOverallStatus
	 */
	public boolean getDssOverallStatus() {
		return dssOverallStatus;
	}

	/**
	 * Sets the DSS status.
	 * 
	 * @param dssOverallStatus
	 *            the dssOverallStatus to set
	 */
	public void setDssOverallStatus(boolean dssOverallStatus) {
		this.dssOverallStatus = dssOverallStatus;
	}

	/**
	 * Gets the dss apache status.
	 * 
	 * @return the dssApacheStatus
	 */
	public boolean getDssApacheStatus() {
		return dssApacheStatus;
	}

	/**
	 * Sets the dss apache status.
	 * 
	 * @param dssApacheStatus
	 *            the dssApacheStatus to set
	 */
	public void setDssApacheStatus(boolean dssApacheStatus) {
		this.dssApacheStatus = dssApacheStatus;
	}

	/**
	 * Gets the dss rabbit mq status.
	 * 
	 * @return the dssRabbitMQStatus
	 */
	public boolean getDssRabbitMQStatus() {
		return dssRabbitMQStatus;
	}

	/**
	 * Sets the dss rabbit mq status.
	 * 
	 * @param dssRabbitMQStatus
	 *            the dssRabbitMQStatus to set
	 */
	public void setDssRabbitMQStatus(boolean dssRabbitMQStatus) {
		this.dssRabbitMQStatus = dssRabbitMQStatus;
	}

	/**
	 * Gets the dss my sql status.
	 * 
	 * @return the dssMySQLStatus
	 */
	public boolean getDssMySQLStatus() {
		return dssMySQLStatus;
	}

	/**
	 * Sets the dss my sql status.
	 * 
	 * @param dssMySQLStatus
	 *            the dssMySQLStatus to set
	 */
	public void setDssMySQLStatus(boolean dssMySQLStatus) {
		this.dssMySQLStatus = dssMySQLStatus;
	}

	/**
	 * Gets the dss cpu load status.
	 * 
	 * @return the dssCpuLoadStatus
	 */
	public int getDssCpuLoadStatus() {
		return dssCpuLoadStatus;
	}

	/**
	 * Sets the dss cpu load status.
	 * 
	 * @param dssCpuLoadStatus
	 *            the dssCpuLoadStatus to set
	 */
	public void setDssCpuLoadStatus(int dssCpuLoadStatus) {
		this.dssCpuLoadStatus = dssCpuLoadStatus;
	}

	/**
	 * Gets the dss mem load status.
	 * 
	 * @return the dssMemLoadStatus
	 */
	public int getDssMemLoadStatus() {
		return dssMemLoadStatus;
	}

	/**
	 * Sets the dss mem load status.
	 * 
	 * @param dssMemLoadStatus
	 *            the dssMemLoadStatus to set
	 */
	public void setDssMemLoadStatus(int dssMemLoadStatus) {
		this.dssMemLoadStatus = dssMemLoadStatus;
	}

	/* (non-Javadoc)
	 * @see android.os.Parcelable#describeContents()
	 */
	public int describeContents() {
		return 0;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return "DSSData [dssOverallStatus=" + dssOverallStatus
				+ ", dssApacheStatus=" + dssApacheStatus
				+ ", dssRabbitMQStatus=" + dssRabbitMQStatus
				+ ", dssMySQLStatus=" + dssMySQLStatus + ", dssCpuLoadStatus="
				+ dssCpuLoadStatus + ", dssMemLoadStatus=" + dssMemLoadStatus
				+ "]";
	}

	/* (non-Javadoc)
	 * @see android.os.Parcelable#writeToParcel(android.os.Parcel, int)
	 */
	public void writeToParcel(Parcel dest, int flags) {
		// The order must match readFromParcel: four flag bytes, then the CPU load int, then the
		// memory load int. Changing one side without the other shifts every field that follows.
		dest.writeByte((byte) (dssOverallStatus ? 1 : 0));
		dest.writeByte((byte) (dssApacheStatus ? 1 : 0));
		dest.writeByte((byte) (dssRabbitMQStatus ? 1 : 0));
		dest.writeByte((byte) (dssMySQLStatus ? 1 : 0));
		dest.writeInt(dssCpuLoadStatus);
		dest.writeInt(dssMemLoadStatus);
	}

	/** The Constant CREATOR. */
	public static final Parcelable.Creator<DSSData> CREATOR =
        new Parcelable.Creator<DSSData>() {
            public DSSData createFromParcel(Parcel in) {
                return new DSSData(in);
            }

            public DSSData[] newArray(int size) {
                return new DSSData[size];
            }
        };

	/* (non-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		// The hash covers only the four flags, the same fields equals compares. 1231 and 1237 are
		// the values Boolean.hashCode uses for true and false, so for example an all-false object
		// always hashes alike.
		final int prime = 31;
		int result = 1;
		result = prime * result + (dssApacheStatus ? 1231 : 1237);
		result = prime * result + (dssMySQLStatus ? 1231 : 1237);
		result = prime * result + (dssOverallStatus ? 1231 : 1237);
		result = prime * result + (dssRabbitMQStatus ? 1231 : 1237);
		return result;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj) {
		// Equality ignores dssCpuLoadStatus and dssMemLoadStatus. Two objects that differ only in
		// load are equal, so keep this in step with hashCode.
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		DSSData other = (DSSData) obj;
		if (dssApacheStatus != other.dssApacheStatus)
			return false;
		if (dssMySQLStatus != other.dssMySQLStatus)
			return false;
		if (dssOverallStatus != other.dssOverallStatus)
			return false;
		if (dssRabbitMQStatus != other.dssRabbitMQStatus)
			return false;
		return true;
	}

}
