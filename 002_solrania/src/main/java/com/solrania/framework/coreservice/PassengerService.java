/*
 * Holds a passenger entertainment state made of a mode, a service status and a channel number, and
 * carries it between processes as a Parcelable. An instance is built from the three values, empty
 * with unknown defaults, or from a Parcel through CREATOR, which calls readFromParcel.
 * writeToParcel and readFromParcel must keep the same order: mode name, then status name, then the
 * channel int. getData gives a colon-separated form such as
 * PASSENGER_MODE_UNKNOWN:STATE_UNKNOWN:0.
 */
package com.solrania.framework.coreservice;

import android.os.Parcel;
import android.os.Parcelable;

import com.solrania.framework.common.log.Logger;
import com.solrania.framework.coreservice.common.PassengerMode;
import com.solrania.framework.coreservice.common.ThalesData;

/**
 *
 * Class PassengerService contains the 'in flight entertainment state'.
 * 
 */
public class PassengerService extends ThalesData 
{
    /**
     * Logs under the CoreManager category, the same category the other data classes in this
     * package use.
     */
    private static final Logger LOGGER                    = Logger.getLogger(PassengerService.class, "CoreManager");

	private PassengerMode passengerMode;
	private ServiceStatus status;
	
	/**
	 * init gives it no default, so the no-argument constructor leaves it at 0.
	 */
	private int channelNumber;
	
	public PassengerService(PassengerMode passengerMode, ServiceStatus serviceStatus, int channelNumber) 
	{
	    // Sets the unknown defaults first, and the assignments below then overwrite them, so a
	    // null argument stays null rather than falling back to unknown.
	    init();    
	    
        this.passengerMode = passengerMode;
        this.status   = serviceStatus;
        this.channelNumber = channelNumber;

        setPassengerMode (this.passengerMode);
        setServiceStatus(this.status);
        setChannelNumber(this.channelNumber);
        LOGGER.debug("INITIAL - Passenger: passengerMode="+this.passengerMode);
        LOGGER.debug("INITIAL - Passenger: state="+this.status);
        LOGGER.debug("INITIAL - Passenger: channelNumber="+this.channelNumber);

	}
	
	/**
	 * Gives both enum fields a non-null value for the no-argument and Parcel constructors, so
	 * getData and writeToParcel, which call name(), work on a fresh object.
	 */
	private void init()
	{
	    passengerMode = PassengerMode.PASSENGER_MODE_UNKNOWN;
	    status   = ServiceStatus.STATE_UNKNOWN;
	}
	public PassengerService() 
	{
	    init();    
	}
	
	public ServiceStatus getServiceStatus() 
	{
		return status;
	}
	
	private void setServiceStatus(ServiceStatus serviceStatus) 
	{
		this.status = serviceStatus;
	}
	
	public PassengerMode getPassengerMode() 
	{
		return passengerMode;
	}
	
	private void setPassengerMode(PassengerMode aMode) 
	{
		this.passengerMode = aMode;
	}
	
	public int getChannelNumber()
	{
		return channelNumber;
	}
	
	private void setChannelNumber(int aChannelNumber)
	{
		this.channelNumber = aChannelNumber;
	}
	
	public String toString()
	{
	    StringBuilder sb = new StringBuilder ("PassengerService");
	    sb.append("passengerMode");
	    sb.append(passengerMode);
	    sb.append(" status");
        sb.append(status);
        sb.append(" channelNumber");
        sb.append(channelNumber);

        return sb.toString();
	}
	
	/**
	 * Formats the given instance rather than this one, reading its private fields directly. The
	 * enums go through string concatenation, so the output uses their toString text, where
	 * getData() uses name().
	 */
	public String getData(PassengerService passenger) {
		StringBuilder sb = new StringBuilder();
		sb.append(passenger.passengerMode);
		sb.append(":");
		sb.append(passenger.status);
		sb.append(":");
		sb.append(passenger.channelNumber);
		LOGGER.debug("getData - Passenger: string="+sb.toString());
		return sb.toString();
	}
	
	/**
	 * Example: mode PASSENGER_MODE_UNKNOWN, status STATE_UNKNOWN and channel 12 give
	 * "PASSENGER_MODE_UNKNOWN:STATE_UNKNOWN:12".
	 */
	public String getData() {
		StringBuilder sb = new StringBuilder();
		sb.append(passengerMode.name());
		sb.append(":");
		sb.append(status.name());
		sb.append(":");
		sb.append(channelNumber);
		return sb.toString();
	}
	
	/**
	 * Storing the PassengerService in a Parcel
	 * 
	 * @param out
	 * @param flags
	 */
	public void writeToParcel(Parcel out, int flags)
	{
	    // Enums are written by name so the reader can map them back with valueOf; a name the
	    // receiving side does not know becomes unknown there instead of failing.
	    out.writeString(passengerMode.name());
		out.writeString(status.name());
		out.writeInt(channelNumber);
        LOGGER.debug("passengerMode.name()="+passengerMode.name());
        LOGGER.debug("status.name()="+status.name());
        LOGGER.debug("channelNumber()="+channelNumber);

	}

	/**
	 * Re-creating a PassengerService from a Parcel
	 * 
	 * @param in
	 */
	public final void readFromParcel(Parcel in)
	{
	    try
	    {
	        LOGGER.debug("Passenger: =========>>> in="+in.toString());
	        // A string that names no PassengerMode constant throws IllegalArgumentException, which
	        // is caught below to fall back to the unknown mode.
	        this.passengerMode = PassengerMode.valueOf(in.readString());
	        LOGGER.debug("Passenger1: passengerMode="+this.passengerMode);
	    }
	    catch (IllegalArgumentException e)
	    {
	        this.passengerMode = PassengerMode.PASSENGER_MODE_UNKNOWN;
	    }
	    LOGGER.debug("Passenger: passengerMode="+this.passengerMode);
	    try
	    {
	        // The status string is read second, mirroring writeToParcel; reading out of order
	        // would hand the mode name to ServiceStatus.valueOf.
	        this.status = ServiceStatus.valueOf(in.readString());
	    }
	    catch (IllegalArgumentException e)
	    {
	        this.status  = ServiceStatus.STATE_UNKNOWN;
	    }
	    LOGGER.debug("Passenger: state="+this.status);
	    
	    // Read last because writeToParcel writes it last.
	    this.channelNumber = in.readInt();
	    LOGGER.debug("Passenger: channelNumber="+this.channelNumber);
	}
	
	/**
	 * Lets Android rebuild PassengerService objects and arrays from a Parcel; createFromParcel
	 * delegates to the Parcel constructor.
	 */
	public static final Parcelable.Creator<PassengerService> CREATOR = new Parcelable.Creator<PassengerService>()
    {
	    public PassengerService createFromParcel(Parcel in)
	    {
	        return new PassengerService(in);
	    }
	    public PassengerService[] newArray(int size)
	    {
	        return new PassengerService[size];
	    }
    };

	public PassengerService(Parcel in)
	{
		// Sets the defaults first, and readFromParcel then assigns every field from the Parcel.
		init(); 
		readFromParcel(in);
	}

}
