/*
 * Carries one BITE fault record (accused host name, application name, index, status and parameter)
 * as a Parcelable. Constructors or setters fill it, getData and toString render it as text, and
 * writeToParcel and readFromParcel move the five fields in a fixed order. init supplies defaults
 * before any constructor assigns, so a field a constructor does not set keeps its default.
 */
package com.solrania.framework.coreservice;

import android.os.Parcel;
import android.os.Parcelable;

import com.solrania.framework.common.log.Logger;
import com.solrania.framework.coreservice.common.BITEApplicationName;
import com.solrania.framework.coreservice.common.ThalesData;

public class BiteFault extends ThalesData
{
    private static final String TAG = "BiteFault-Gap2: ";

    private static final Logger LOGGER = Logger.getLogger(BiteFault.class, "CoreManager");

    /**
     * No constructor parameter sets this; it stays empty unless setAccusedLruHostname or
     * readFromParcel fills it.
     */
    private String accusedLruHostname;
    private String applicationName;
    private int faultIndex;
    /**
     * Must be non-null when parcelled, because writeToParcel calls name() on it.
     */
    private ServiceStatus faultStatus;
    private String faultParameter;

    /**
     * Builds a fault from an application name enumeration.
     */
    public BiteFault(BITEApplicationName biteApplicationName, // Enumeration
                     int biteFaultIndex, // int
                     ServiceStatus biteFaultStatus, // Enumeration
                     String biteFaultParameter) // String
    {
        // init runs first so accusedLruHostname starts empty; the four parameters then overwrite
        // the other defaults.
        init();
        // name() stores the constant's declared identifier, whereas setApplicationName with the
        // enum stores its toString().
        applicationName = biteApplicationName.name();
        faultIndex = biteFaultIndex;
        faultStatus = biteFaultStatus;
        faultParameter = biteFaultParameter;

        LOGGER.debug(TAG + "INITIAL - BITE FAULT: applicationName=" + biteApplicationName);
        LOGGER.debug(TAG + "INITIAL - BITE FAULT: faultIndex=" + biteFaultIndex);
        LOGGER.debug(TAG + "INITIAL - BITE FAULT: faultStatus=" + biteFaultStatus);
        LOGGER.debug(TAG + "INITIAL - BITE FAULT: faultParameter=" + biteFaultParameter);
    }

    /**
     * Builds a fault from an application name given as a string.
     */
    public BiteFault(String biteApplicationNameString, // String
                     int biteFaultIndex, // int
                     ServiceStatus biteFaultStatus, // Enumeration
                     String biteFaultParameter) // String
    {
        init();
        // The string is stored as given, with no check against BITEApplicationName.
        applicationName = biteApplicationNameString;
        faultIndex = biteFaultIndex;
        faultStatus = biteFaultStatus;
        faultParameter = biteFaultParameter;

        LOGGER.debug(TAG + "INITIAL - BITE FAULT: applicationName=" + applicationName);
        LOGGER.debug(TAG + "INITIAL - BITE FAULT: faultIndex=" + faultIndex);
        LOGGER.debug(TAG + "INITIAL - BITE FAULT: faultStatus=" + faultStatus);
        LOGGER.debug(TAG + "INITIAL - BITE FAULT: faultParameter=" + faultParameter);
    }

    public BiteFault()
    {
        super();
        init();
    }

    public BiteFault(Parcel parcel)
    {
        this();
        readFromParcel(parcel);
    }

    /**
     * Defaults: empty host and parameter, application UNKNOWN, index 0, status STATE_UNKNOWN.
     */
    private void init()
    {
        this.accusedLruHostname = "";
        this.applicationName = "UNKNOWN";
        this.faultIndex = 0;
        this.faultStatus = ServiceStatus.STATE_UNKNOWN;
        this.faultParameter = "";
    }

    /**
     * @return the accusedLruHostname
     */
    public String getAccusedLruHostname()
    {
        return accusedLruHostname;
    }

    /**
     * @param accusedLruHostname the accusedLruHostname to set
     */
    public void setAccusedLruHostname(String accusedLruHostname)
    {
        this.accusedLruHostname = accusedLruHostname;
    }

    /**
     * @return the applicationName
     */
    public String getApplicationName()
    {
        return applicationName;
    }

    /**
     * @param applicationName the applicationName to set
     */
    public void setApplicationName(BITEApplicationName applicationName)
    {
        this.applicationName = applicationName.toString();
    }

    /**
     * @param applicationName the applicationName to set
     */
    public void setApplicationName(String applicationName)
    {
        this.applicationName = applicationName;
    }

    /**
     * @return the faultIndex
     */
    public int getFaultIndex()
    {
        return faultIndex;
    }

    /**
     * @param faultIndex the faultIndex to set
     */
    public void setFaultIndex(int faultIndex)
    {
        this.faultIndex = faultIndex;
    }

    /**
     * @return the faultStatus
     */
    public ServiceStatus getFaultStatus()
    {
        return faultStatus;
    }

    /**
     * @param faultStatus the faultStatus to set
     */
    public void setFaultStatus(ServiceStatus faultStatus)
    {
        this.faultStatus = faultStatus;
    }

    /**
     * @return the faultParameter
     */
    public String getFaultParameter()
    {
        return faultParameter;
    }

    /**
     * @param faultParameter the faultParameter to set
     */
    public void setFaultParameter(String faultParameter)
    {
        this.faultParameter = faultParameter;
    }

    public String toString()
    {
        // Labels and values are appended with no separator between them, so the text begins
        // "BiteFaultaccusedLruHostname" and an index of 7 appears as " faultIndex7".
        StringBuilder sb = new StringBuilder("BiteFault");

        sb.append("accusedLruHostname");
        sb.append(this.accusedLruHostname);
        sb.append(" applicationName");
        sb.append(this.applicationName);
        sb.append(" faultIndex");
        sb.append(this.faultIndex);
        sb.append(" faultStatus");
        sb.append(this.faultStatus);
        sb.append(" faultParameter");
        sb.append(this.faultParameter);

        return sb.toString();
    }

    /**
     * Returns the fields of the given fault joined with a colon delimiter.
     */
    public String getData(BiteFault data)
    {
        // Reads the private fields of data, which must be non-null; host lru1, application APP,
        // index 4 and parameter p give "lru1:APP:4:" then the status text, then ":p".
        StringBuilder sb = new StringBuilder();
        sb.append(data.accusedLruHostname);
        sb.append(":");
        sb.append(data.applicationName);
        sb.append(":");
        sb.append(data.faultIndex);
        sb.append(":");
        sb.append(data.faultStatus);
        sb.append(":");
        sb.append(data.faultParameter);
        LOGGER.debug("getData - BiteFault: string=" + sb.toString());
        return sb.toString();
    }

    public String getData()
    {
        // Renders this instance through the one-argument overload.
        return this.getData(this);
    }

    @Override
    public void writeToParcel(Parcel out, int flags)
    {
        // The status goes out as its constant name so that the reading side can map it back with
        // valueOf.
        out.writeString(this.accusedLruHostname);
        out.writeString(this.applicationName);
        out.writeInt(this.faultIndex);
        out.writeString(this.faultStatus.name());
        out.writeString(this.faultParameter);
    }

    @Override
    public final void readFromParcel(Parcel in)
    {
        LOGGER.debug(TAG + "Passenger: =========>>> in=" + in.toString());
        this.accusedLruHostname = in.readString();
        this.applicationName = in.readString();
        this.faultIndex = in.readInt();
        try
        {
            // valueOf throws IllegalArgumentException for a name ServiceStatus does not declare;
            // the catch maps that case to STATE_UNKNOWN instead of failing the whole read.
            this.faultStatus = ServiceStatus.valueOf(in.readString());
        }
        catch (IllegalArgumentException e)
        {
            this.faultStatus = ServiceStatus.STATE_UNKNOWN;
        }
        this.faultParameter = in.readString();
    }

    /**
     * Android's Parcelable contract needs this static CREATOR; createFromParcel goes through the
     * Parcel constructor, which sets defaults and then reads the fields.
     */
    public static final Parcelable.Creator<BiteFault> CREATOR = new Parcelable.Creator<BiteFault>()
            {
                @Override
                public BiteFault createFromParcel(Parcel in)
                {
                    return new BiteFault(in);
                }

                @Override
                public BiteFault[] newArray(int size)
                {
                    return new BiteFault[size];
                }
            };
}
