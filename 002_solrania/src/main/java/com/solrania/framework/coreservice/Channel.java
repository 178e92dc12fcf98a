/*
 * Holds the description of one broadcast channel (media and source types, two channel numbers,
 * name, source name, multicast address and port, area list and language PID) and moves it through
 * an Android Parcel. A channel is built either from all values at once or from a Parcel through
 * CREATOR, which runs init for defaults before readFromParcel fills the fields. writeToParcel and
 * readFromParcel must keep the same field order. The three enum fields travel as their constant
 * names and fall back to UNKNOWN when a name matches no constant.
 */
package com.solrania.framework.coreservice;

import android.os.Parcel;
import android.os.Parcelable;

import com.solrania.framework.common.log.Logger;
import com.solrania.framework.coreservice.common.ThalesData;

import java.util.ArrayList;
import java.util.List;

public class Channel extends ThalesData {

    /** Core Library logger. */
    private static final transient Logger LOG = Logger.getLogger(Channel.class, "CoreManager");

    private static final int SERVICE_TYPE = 0;
    private static final int CHANNEL_NUMBER = 2;
    private static final int PCU_CHANNEL_NUMBER = 3;
    private static final int CHANNEL_NAME = 4;
    private static final int SOURCE_TYPE = 5;
    private static final int SOURCE_NAME = 6;
    private static final int ADDRESS = 7;
    private static final int PORT = 8;
    private static final int AREAS = 9;
    private static final int LANG_PID = 10;
    private static final int MSG_SIZE = 11;

    private MediaType serviceType;

    private int channelNumber;

    private int pCUChannelNumber;

    private String channelName;

    private SourceType sourceType;

    private String sourceName;

    private String multicastAddress;

    private int multicastPort;

    private List<Integer> areas;
    private LanguagePID languagePID;

    /**
     * Stores each argument as given; the areas list is kept by reference, so later changes by the
     * caller show through getAreas and setAreas.
     */
    public Channel(MediaType serviceType, int channelNumber, int pCUChannelNumber,
        String channelName, SourceType sourceType, String sourceName, String multicastAddress,
        int multicastPort, List<Integer> areas, LanguagePID languagePID) {
        this.serviceType = serviceType;
        this.channelNumber = channelNumber;
        this.pCUChannelNumber = pCUChannelNumber;
        this.channelName = channelName;
        this.sourceType = sourceType;
        this.sourceName = sourceName;
        this.multicastAddress = multicastAddress;
        this.multicastPort = multicastPort;
        this.areas = areas;
        this.languagePID = languagePID;
    }

    public Channel(String mesage) {
         init();
    }

    public Channel(Parcel in) {
         // init must run before readFromParcel because readList appends into areas and needs an
         // existing list to add to.
         init();
        readFromParcel(in);
    }

    /**
     * Gives an empty area list and UNKNOWN for the three enum fields, so buildString and
     * writeToParcel, which call toString() and name() on them, have values to work with.
     */
    private void init() {
        areas = new ArrayList<Integer>();
        serviceType = MediaType.UNKNOWN;
        sourceType = SourceType.UNKNOWN;
        languagePID = LanguagePID.UNKNOWN;
    }

    /**
     * @return the areas
     */
    public final List<Integer> getAreas() {
        // Returns the live list, not a copy; callers that modify it change this channel.
        return areas;
    }

    /**
     * @param msg
     *            the areas to set
     */
    public final void setAreas(String msg) {
        // Appends to the existing list rather than replacing it. String.split drops trailing empty
        // tokens but keeps inner ones, so "4,,7" adds 4, 0, 7 while "4,7," adds only 4 and 7, and
        // an empty string adds a single 0. A token that is not a decimal integer makes parseInt
        // throw NumberFormatException.
        for (String s : msg.split(",")) {
            if (s.length() == 0) {
                areas.add(0);
            } else {
                areas.add(Integer.parseInt(s));
            }
        }
    }

    /**
     * @return the serviceType
     */
    public final MediaType getServiceType() {
        return serviceType;
    }

    /**
     * @return the channelNumber
     */
    public final int getChannelNumber() {
        return channelNumber;
    }

    /**
     * @return the pCUChannelNumber
     */
    public final int getPcuChannelNumber() {
        return pCUChannelNumber;
    }

    /**
     * @return the channelName
     */
    public final String getChannelName() {
        return channelName;
    }

    /**
     * @return the sourceType
     */
    public final SourceType getSourceType() {
        return sourceType;
    }

    /**
     * @return the sourceName
     */
    public final String getSourceName() {
        return sourceName;
    }

    /**
     * @return the languagePID
     */
    public final LanguagePID getLanguagePID() {
        return languagePID;
    }

    /**
     * @return the multicastAddress
     */
    public final String getMulticastAddress() {
        return multicastAddress;
    }

    /**
     * @return the multicastPort
     */
    public final int getMulticastPort() {
        return multicastPort;
    }

    @Override
    public final String toDisplay() {
        return buildString(NEWLINE);
    }

    @Override
    public final String toString() {
        return buildString(" ");
    }

    private String buildString(String sep) {
        StringBuilder sb = new StringBuilder();
        // The doubled separator after the channel number leaves a blank line in toDisplay output;
        // every field, the last included, is followed by sep.
        sb.append("Channel Number:").append(channelNumber).append(sep);
        sb.append(sep);
        sb.append("serviceType:").append(serviceType.toString()).append(sep);
        sb.append("pCUChannelNumber:").append(pCUChannelNumber).append(sep);
        sb.append("channelName:").append(channelName).append(sep);
        sb.append("sourceType:").append(sourceType.toString()).append(sep);
        sb.append("sourceName:").append(sourceName).append(sep);
        sb.append("multicastAddress:").append(multicastAddress).append(sep);
        sb.append("multicastPort:").append(multicastPort).append(sep);
        sb.append("languagePID:").append(languagePID.toString()).append(sep);
        sb.append("Areas:").append(areas).append(sep);
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        LOG.info("-> writeToParcel ");
        
        // Enums are written by name() so readFromParcel can map them back with valueOf; the write
        // order here must match the read order there.
        out.writeString(serviceType.name());
        out.writeInt(channelNumber);
        out.writeInt(pCUChannelNumber);
        out.writeString(channelName);
        out.writeString(sourceType.name());
        out.writeString(sourceName);
        out.writeString(multicastAddress);
        out.writeInt(multicastPort);
        // writeList stores each Integer with its type tag, which readList later reads back with
        // the class loader it is given.
        out.writeList(areas);
        out.writeString(languagePID.name());
    }

    @Override
    public final void readFromParcel(Parcel in) {
        LOG.info("-> readFromParcel ");

        try {
            // A name that matches no constant makes valueOf throw IllegalArgumentException, which
            // is turned into UNKNOWN rather than failing the whole read.
            serviceType = MediaType.valueOf(in.readString());
        } catch (IllegalArgumentException e) {
            serviceType = MediaType.UNKNOWN;
        }
        channelNumber = in.readInt();
        pCUChannelNumber = in.readInt();
        channelName = in.readString();
        try {
            sourceType = SourceType.valueOf(in.readString());
        } catch (IllegalArgumentException e) {
            sourceType = SourceType.UNKNOWN;
        }
        sourceName = in.readString();
        multicastAddress = in.readString();
        multicastPort = in.readInt();
        // readList adds to the current contents of areas, so a channel fresh from CREATOR holds
        // exactly the written areas, while one that already had areas keeps them and gets the read
        // ones appended.
        in.readList(areas, Integer.class.getClassLoader());
        try {
            languagePID = LanguagePID.valueOf(in.readString());
        } catch (IllegalArgumentException e) {
            languagePID = LanguagePID.UNKNOWN;
        }
    }

    /**
     * Parcelable Creator, mandatory.
     */
    public static final Parcelable.Creator<Channel> CREATOR = new Parcelable.Creator<Channel>() {
        @Override
        public Channel createFromParcel(Parcel in) {
            // Goes through the Parcel constructor, so the defaults from init are set before the
            // fields are read.
            return new Channel(in);
        }

        @Override
        public Channel[] newArray(int size) {
            return new Channel[size];
        }
    };
}
