package com.solrania.framework.coreservice.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.solrania.framework.common.log.Logger;

/**
 * Parcelable holder for an integer message type. The no-argument constructor leaves the type at 0.
 */
public class ThalesData implements Parcelable
{
    private static final transient Logger LOGGER =
        Logger.getLogger(ThalesData.class, "ThalesData");

    /**
     * Platform line separator, shared with subclasses through protected access.
     */
    protected static final String NEWLINE =
        System.getProperty("line.separator");

    private int messageType;

    public ThalesData()
    {

    }

    public ThalesData(int msgType, String msg)
    {
        messageType = msgType;
        // The msg text is only logged and never stored; only msgType is kept by this constructor.
        LOGGER.debug("msg=" + msg);
    }

    /**
     * Construct a ThalesData from a Parcel that was previously written with writeToParcel.
     * @param in The Parcel from which data is read.
     */
    public ThalesData(Parcel in)
    {
        readFromParcel(in);
    }

    public int getMessagetype()
    {
        return messageType;
    }

    public int describeContents()
    {
        return 0;
    }

    public String toDisplay()
    {
        return null;
    }

    /**
     * Writes a ThalesData to a Parcel
     * @param out The Parcel to write the data to
     * @param flags Additional flags about how the object should be written.  This should be either 0 or PARCELABLE_WRITE_RETURN_VALUE.
     */
    public void writeToParcel(Parcel out, int flags)
    {

    }

    public void readFromParcel(Parcel in)
    {

    }

    /**
     * Returns a new ThalesData from the Parcel.
     */
    public static final Parcelable.Creator CREATOR =
        new Parcelable.Creator()
        {
            public ThalesData createFromParcel(Parcel in)
            {
                return new ThalesData(in);
            }

            public ThalesData[] newArray(int size)
            {
                return new ThalesData[size];
            }
        };
}
