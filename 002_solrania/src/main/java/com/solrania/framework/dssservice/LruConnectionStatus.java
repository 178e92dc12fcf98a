package com.solrania.framework.dssservice;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The Class LruConnectionStatus.
 */
public class LruConnectionStatus implements Parcelable {

	/**
	 * The hostname of the remote LRU.
	 */
	private String LruHostName;

	/**
	 * The port number of the remote LRU.
	 */
	private String LruPort;

	/**
	 * The connection status of the remote LRU.
	 */
	private boolean isConnected;

	/**
	 * Instantiates a new lru connection status.
	 */
	public LruConnectionStatus() {
	}

	/**
	 * Instantiates a new lru connection status.
	 * 
	 * @param in
	 *            the in
	 */
	public LruConnectionStatus(Parcel in) {
		// Reads host name, port and then the flag, in the same order writeToParcel writes them.
		LruHostName = in.readString();
		LruPort = in.readString();
		boolean[] booleanArray = new boolean[1];
		// readBooleanArray needs the array length to equal the written length, which is the single
		// element from writeToParcel.
		in.readBooleanArray(booleanArray);
		if (booleanArray != null && booleanArray.length == 1) {
			isConnected = booleanArray[0];
		}
	}

	/* (non-Javadoc)
	 * @see android.os.Parcelable#writeToParcel(android.os.Parcel, int)
	 */
	public void writeToParcel(Parcel out, int flags) {
		// A null host name or port is written as an empty string. After a parcel round trip, null
		// becomes "" and equals no longer matches the original.
		out.writeString(LruHostName == null ? "" : LruHostName);
		out.writeString(LruPort == null ? "" : LruPort);
		out.writeBooleanArray(new boolean[] { isConnected });
	}

	/** The Constant CREATOR. */
	public static final Parcelable.Creator<LruConnectionStatus> CREATOR =
        new Parcelable.Creator<LruConnectionStatus>() {
            public LruConnectionStatus createFromParcel(Parcel in) {
                return new LruConnectionStatus(in);
            }

            public LruConnectionStatus[] newArray(int size) {
                return new LruConnectionStatus[size];
            }
        };

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("LruConnectionStatus [LruHostName=");
		builder.append(LruHostName);
		builder.append(", LruPort=");
		builder.append(LruPort);
		builder.append(", isConnected=");
		builder.append(isConnected);
		builder.append("]");
		return builder.toString();
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		// The hash uses host name, port and the flag, the same three fields equals compares, so
		// equal objects hash alike.
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ ((LruHostName == null) ? 0 : LruHostName.hashCode());
		result = prime * result + ((LruPort == null) ? 0 : LruPort.hashCode());
		result = prime * result + (isConnected ? 1231 : 1237);
		return result;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		LruConnectionStatus other = (LruConnectionStatus) obj;
		if (LruHostName == null) {
			if (other.LruHostName != null)
				return false;
		} else if (!LruHostName.equals(other.LruHostName))
			return false;
		if (LruPort == null) {
			if (other.LruPort != null)
				return false;
		} else if (!LruPort.equals(other.LruPort))
			return false;
		if (isConnected != other.isConnected)
			return false;
		return true;
	}

	/* (non-Javadoc)
	 * @see android.os.Parcelable#describeContents()
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Gets the lru host name.
	 * 
	 * @return the lruHostName
	 */
	public String getLruHostName() {
		return LruHostName;
	}

	/**
	 * Sets the lru host name.
	 * 
	 * @param lruHostName
	 *            the lruHostName to set
	 */
	public void setLruHostName(String lruHostName) {
		LruHostName = lruHostName;
	}

	/**
	 * Gets the lru port.
	 * 
	 * @return the lruPort
	 */
	public String getLruPort() {
		return LruPort;
	}

	/**
	 * Sets the lru port.
	 * 
	 * @param lruPort
	 *            the lruPort to set
	 */
	public void setLruPort(String lruPort) {
		LruPort = lruPort;
	}

	/**
	 * Checks if is connected.
	 * 
	 * @return the isConnected
	 */
	public boolean isConnected() {
		return isConnected;
	}

	/**
	 * Sets the connected.
	 * 
	 * @param isConnected
	 *            the isConnected to set
	 */
	public void setConnected(boolean isConnected) {
		this.isConnected = isConnected;
	}

}
