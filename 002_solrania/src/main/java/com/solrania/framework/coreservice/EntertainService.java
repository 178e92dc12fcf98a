package com.solrania.framework.coreservice;

import android.os.Parcel;
import android.os.Parcelable;

import com.solrania.framework.common.log.Logger;
import com.solrania.framework.common.types.StateStatus;
import com.solrania.framework.coreservice.common.EntertainServiceType;
import com.solrania.framework.coreservice.common.ThalesData;

/**
 * Entertainment service with its on/off, state and update flags.
 */
public class EntertainService extends ThalesData {
	private static transient Logger log = Logger.getLogger(EntertainService.class, "CoreManager");
	
	private EntertainServiceType type;
	private boolean serviceIsOn = false;
	private boolean serviceUpdated;
	private com.solrania.framework.common.types.StateStatus state = com.solrania.framework.common.types.StateStatus.DISABLED;;
	
	/**
	 * Constructor from the ordinal of the service type.
	 */
	public EntertainService(final int code) {
		super();
		// The code is an ordinal of EntertainServiceType, so reordering that enum changes which
		// type a number maps to. A code below 0 or past the last constant throws
		// ArrayIndexOutOfBoundsException.
		type = EntertainServiceType.values()[code];
	}

	/**
	 * Constructor for a service type.
	 */
	public EntertainService(final EntertainServiceType localType) {
		// This constructor sets only the type, so the service starts off, not updated, and with
		// state DISABLED.
		type = localType;
	}

	/**
	 * Constructor for Parcel CREATOR interface.
	 * @param in Parcel
	 */
	public EntertainService(final Parcel in) {
		super();
		// Every field is overwritten from the parcel, so the defaults above never survive.
		readFromParcel(in);
	}
	/**
     * get type.
     * @return CSW type
     */
	public final EntertainServiceType getType() { return type; }
    /**
     * get value indicating if 
     * the service is on or off.
     * @return boolean
     */
	public final boolean getServiceIsOn() { return serviceIsOn; }	
    /**
     * set value indicating if 
     * the service is on or off.
	 * @param val is boolean
     */
	public final void setServiceIsOn(final boolean val) { serviceIsOn = val; }
	/**
     * get boolean value if service has been changed.
     * @return boolean
     */
	public final boolean getServiceUpdated() { return serviceUpdated; }
    /**
     * set boolean value if service has been changed.
     * @param val boolean
     */
	public final void setServiceUpdated(final boolean val) { serviceUpdated = val; }	
	 /**
     * Set value indicating if 
     * the service is on or off.
     * @param status is boolean
     */
	public final void setServiceStatus(final boolean status){ 
		// This does the same as setServiceIsOn. It leaves serviceUpdated untouched, so a service
		// switched here is not reported as updated.
		serviceIsOn = status; 
	} 
    /**
     * Get the State Status.
     * @return State Status
     */
	public final com.solrania.framework.common.types.StateStatus getServiceStateStatus() { return state; }	
    /**
     * Set the State Status.
	 * @param val State Status
     */
	public final void setServiceStateStatus(final com.solrania.framework.common.types.StateStatus val) { state = val; }	
	
	@Override
	public String toDisplay() {
		return buildString(NEWLINE);
	}

	@Override
	public String toString() {
		return buildString(" ");
	}

	/**
	 * Method to generate a printable string.
	 * @param sep String
	 * @return String
	 */
	private String buildString(final String sep) {
		StringBuilder sb  = new StringBuilder();
		
		sb.append("EntertainService ").append(sep).append(sep);
		// A null type or state makes name() throw NullPointerException.
		sb.append("type:").append(type.name()).append(sep);
		sb.append("serviceIsOn:").append(serviceIsOn).append(sep);
		sb.append("state:").append(state.name()).append(sep);
		// The last field always ends with NEWLINE, whatever sep is.
		sb.append("serviceUpdated ").append(serviceUpdated).append(NEWLINE);
		
		return sb.toString();
	}
	
	//Parcelable Interface
	/**
	 * Write self to parcel.
	 * @param out Parcel
	 * @param flags Integer
	 */
	@Override
    public void writeToParcel(final Parcel out, final int flags) {
		log.debug("-> writeToParcel");
		// The write order is state, on flag, type, updated flag. It must match readFromParcel.
		// Enums travel by name, so reordering their constants is harmless, but renaming them is
		// not.
		out.writeString(state.name());
		if(serviceIsOn) out.writeInt(1);
		else out.writeInt(0);
		out.writeString(type.name());
		if(serviceUpdated) out.writeInt(1);
		else out.writeInt(0);		
    }
 
	/**
	 * Read self from the
	 * supplied parcel.
     * @param in Parcel
	 */
	@Override
	public final void readFromParcel(final Parcel in) {
		try {
			// A name that is not in StateStatus falls back to DISABLED instead of failing the
			// read.
			state = com.solrania.framework.common.types.StateStatus.valueOf(in.readString());
		} catch (IllegalArgumentException iae) {
			state = com.solrania.framework.common.types.StateStatus.DISABLED;
		}			
		// Only 1 reads as true. Any other int reads as off.
		serviceIsOn = in.readInt() == 1;
		try {
			type = EntertainServiceType.valueOf(in.readString());
		} catch (IllegalArgumentException iae) {
			// A type name not in EntertainServiceType becomes UNKNOWN.
			type = EntertainServiceType.UNKNOWN;
		}
		serviceUpdated = in.readInt() == 1;			
	}
 
    public static final Parcelable.Creator<EntertainService> CREATOR = new Parcelable.Creator<EntertainService>() {
   
	    /**
	     * Create an instance from the parcel.
	     * @param in Parcel
	     * @return EntertainService
	     */
        @Override
        public EntertainService createFromParcel(final Parcel in) {
            return new EntertainService(in);
        }
 
	    /**
	     * Create an array of this type.
	     * @param size
	     * @return array of EntertainService
	     */
        @Override
        public EntertainService[] newArray(final int size) {
            return new EntertainService[size];
        }
    };
}
