/*
 * Describes one network neighbour: its name, the connector it is reached through, the switch speed
 * and the link state. It travels between Android processes as a Parcelable, with the two strings
 * written as they are and the two enums by name. Objects compare by value over all four fields.
 */
package com.solrania.framework.coreservice;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * This class holds all the values for each neighbour
 * 
 */
public class NeighborLru implements Parcelable {
	public static final String UKNOWN_STRING = "Unknown";
	private String lruName; // Name of neighbor e.g SVDU2-500
	private SwitchSpeed switchSpeed;
	private String connectorName; //e.g ETH1
	private LinkState linkState;

	/**
	 * Starts every field at an unknown value rather than null, so writeToParcel can call name() on
	 * both enums without further setup.
	 */
	public NeighborLru() {
		this.lruName = UKNOWN_STRING;
		this.switchSpeed = SwitchSpeed.SS_UNK;
		this.connectorName = UKNOWN_STRING;
		this.linkState = LinkState.UNKNOWN;
	}

	/**
	 * Skips the defaults of the no-argument constructor; every field comes from the parcel.
	 */
	public NeighborLru(Parcel in) {
		readFromParcel(in);
	}

	/* 
	 * Method is called by Android Binder to flatten the object onto the Parcel.
	 */
	@Override
	public void writeToParcel(Parcel out, int flags) {
		// write all fields to Parcel
		out.writeString(lruName);
		// Enums go out as their names, so switchSpeed and linkState must be non-null when this
		// runs. The four values are written in the order readFromParcel expects.
		out.writeString(switchSpeed.name());
		out.writeString(connectorName);
		out.writeString(linkState.name());
		}

	/**
	 * Reads by position in write order. valueOf throws IllegalArgumentException for a name that
	 * matches no constant, so a parcel carrying an unrecognised speed or state aborts the read.
	 */
	private void readFromParcel(Parcel in) {
		// Read in the order in which you wrote
		lruName = in.readString();
		switchSpeed = SwitchSpeed.valueOf(in.readString());
		connectorName = in.readString();
		linkState = LinkState.valueOf(in.readString());
	}

	public String getLruName() {
		return lruName;
	}

	public void setLruName(String lruName) {
		this.lruName = lruName;
	}

	public SwitchSpeed getSwitchSpeed() {
		return switchSpeed;
	}

	public void setSwitchSpeed(SwitchSpeed switchSpeed) {
		this.switchSpeed = switchSpeed;
	}

	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("NeighborLru [lruName=");
		builder.append(lruName);
		builder.append(", switchSpeed=");
		builder.append(switchSpeed);
		builder.append(", connectorName=");
		builder.append(connectorName);
		builder.append(", linkState=");
		builder.append(linkState);
		builder.append("]");
		return builder.toString();
	}

	/**
	 * Combines the same four fields that equals compares, counting null as 0, so equal objects
	 * always hash alike.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((connectorName == null) ? 0 : connectorName.hashCode());
		result = prime * result + ((linkState == null) ? 0 : linkState.hashCode());
		result = prime * result + ((lruName == null) ? 0 : lruName.hashCode());
		result = prime * result + ((switchSpeed == null) ? 0 : switchSpeed.hashCode());
		return result;
	}

	/**
	 * Strings are null-checked and compared with equals, while enums are compared by identity
	 * because each constant is a single instance. An exact class match is required, so a subclass
	 * instance never equals a NeighborLru.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		NeighborLru other = (NeighborLru) obj;
		if (connectorName == null) {
			if (other.connectorName != null)
				return false;
		} else if (!connectorName.equals(other.connectorName))
			return false;
		if (linkState != other.linkState)
			return false;
		if (lruName == null) {
			if (other.lruName != null)
				return false;
		} else if (!lruName.equals(other.lruName))
			return false;
		if (switchSpeed != other.switchSpeed)
			return false;
		return true;
	}

	public String getConnectorName() {
		return connectorName;
	}

	public void setConnectorName(String connectorName) {
		this.connectorName = connectorName;
	}

	public LinkState getLinkState() {
		return linkState;
	}

	public void setLinkState(LinkState linkState) {
		this.linkState = linkState;
	}

	public static final Parcelable.Creator<NeighborLru> CREATOR = new Parcelable.Creator<NeighborLru>() {
		public NeighborLru createFromParcel(Parcel in) {
			return new NeighborLru(in);
		}

		public NeighborLru[] newArray(int size) {
			return new NeighborLru[size];
		}
	};

        /*
	 * Describe the kinds of special objects contained in this Parcelable's
	 * marshaled representation.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

}
