package com.solrania.framework.coreservice;

import android.os.Parcel;
import android.os.Parcelable;

import com.solrania.framework.common.log.Logger;
import com.solrania.framework.coreservice.common.ThalesData;

/**
 * Parcelable snapshot of the broadcast channel a user is watching, with the current caption PID
 * and the caption PID list of that channel.
 */
public class BroadcastMediaListener extends ThalesData {

    /** Core Library logger. */
    private static final transient Logger LOGGER = Logger.getLogger(BroadcastMediaListener.class,
            "CoreManager");

    private static final int MSG_LENGTH_3 = 3;
    /** Channel number being watched. */
    private int channelNumber = 0;
    /** Current Caption PID of user. */
    private int currentPid;
    /** Caption PID list (Language PID) of User's current channel. */
    private String captionPidList;

    /**
     * Leaves channel number and current PID at 0 and the caption PID list null until values are
     * read from a Parcel.
     */
    public BroadcastMediaListener() {
    }

    public BroadcastMediaListener(Parcel in) {
        readFromParcel(in);
    }

    /**
     * Returns the Broadcast channel Number, user is currently watching.
     * @return Broadcast channel Number
     */
    public int getBroadcastChannelNumber() {
        return channelNumber;
    }

    /**
     * Returns the current closed caption Pid of user.
     * @return the current closed caption Pid of user
     */
    public int getCurrentClosedCaptionPid() {
        return currentPid;
    }

    /**
     * Returns the Caption PID list (Language PID) of User's current channel.
     * @return the list of Caption PID (Language PID) of User's current channel
     */
    public String getClosedCaptionPidList() {
        return captionPidList;
    }

    @Override
    public String toDisplay() {
        return buildString(NEWLINE);
    }

    @Override
    public String toString() {
        return buildString(" ");
    }

    /**
     * Shared by toDisplay and toString, so both show the same fields; the separator is appended
     * twice after the class name.
     */
    private String buildString(String sep) {
        StringBuilder builder = new StringBuilder();
        builder.append("BroadcastMediaListener");
        builder.append(sep);
        builder.append(sep);
        builder.append(" channelNumber: ").append(channelNumber);
        builder.append(sep);
        builder.append(" currentPid:").append(currentPid);
        builder.append(sep);
        builder.append(" captionPidList:").append(captionPidList);
        return builder.toString();
    }

    /**
     * Writes channel number, caption PID list, then current PID; readFromParcel must read in
     * exactly this order or values land in the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(channelNumber);
        out.writeString(captionPidList);
        out.writeInt(currentPid);
    }

    /**
     * Final because the Parcel constructor calls it, so a subclass override would run before that
     * subclass finished initialising.
     */
    @Override
    public final void readFromParcel(Parcel in) {
        channelNumber = in.readInt();
        captionPidList = in.readString();
        currentPid = in.readInt();
    }

    /**
     * Parcelable Creator, mandatory.
     */
    public static final Parcelable.Creator<BroadcastMediaListener> CREATOR = new Parcelable.Creator<BroadcastMediaListener>() {
        @Override
        public BroadcastMediaListener createFromParcel(Parcel in) {
            return new BroadcastMediaListener(in);
        }

        @Override
        public BroadcastMediaListener[] newArray(int size) {
            return new BroadcastMediaListener[size];
        }
    };
}
