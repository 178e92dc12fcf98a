/*
 * Describes the local seat: its name, cabin class and server, plus the host name, IP, LRU type and
 * LRU subtype of both its SVDU and its PCU. Values arrive through setters or a Parcel;
 * processLruMapData can also replace the SVDU LRU type and subtype by parsing a protobuf message.
 * writeToParcel and readFromParcel must keep the same field order. toString and toDisplay share
 * one text builder that differs only in separator.
 */
package com.solrania.framework.coreservice;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.protobuf.InvalidProtocolBufferException;
import com.solrania.coresw.gap.GAPSeatEndMessages;
import com.solrania.framework.android.ThalesIntentInterface;
import com.solrania.framework.common.log.Logger;
import com.solrania.framework.coreservice.common.ThalesData;

public class SeatInfo extends ThalesData {

    private static final Logger LOGGER = Logger.getLogger(SeatInfo.class,
            "CoreManager");
    private static final String TAG = "SeatInfo-Gap2: ";
    private String seatName;
    private String hostName;// this is SVDU
    private String pcuHostName;// this is PCU
    private int classNbr;
    private String className;
    private String classAbbr;
    private String serverHostName;

    /**
     * writeToParcel and buildString call name() on the four enum fields, so those fields must not
     * be null and setters must not be passed null.
     */
    private LruType lruType;
    private LruSubType lruSubType;

    private LruType pcuLruType;
    private LruSubType pcuLruSubType;

    private String svduHostIp;
    private String pcuHostIp;

    /**
     * Package-private; CREATOR uses it to rebuild an instance from data written by writeToParcel.
     */
    SeatInfo(final Parcel in) {
        readFromParcel(in);
    }

    /**
     * Sets the SVDU type to SVDU and the other three enum fields to GENERIC; the name, class and
     * server strings stay null and classNbr stays 0 until set.
     */
    public SeatInfo() {
        // Hardcoding these variables since the data from core is not ready.
        LOGGER.debug(TAG + "-> SeatInfo HARDCODING LRU_TYPE to SVDU since the data from core is not ready.");
        this.lruType = LruType.LRU_TYPE_SVDU;
        LOGGER.debug(TAG + "-> SeatInfo HARDCODING LRU_SUB_TYPE to GENERIC since the data from core is not ready.");
        this.lruSubType = LruSubType.LRU_SUBTYPE_GENERIC;

        LOGGER.debug(TAG + "-> SeatInfo HARDCODING PCU_LRU_TYPE to GENERIC since the data from core is not ready.");
        this.pcuLruType = LruType.LRU_TYPE_GENERIC;
        LOGGER.debug(TAG + "-> SeatInfo HARDCODING PCU_LRU_SUB_TYPE to GENERIC since the data from core is not ready.");
        this.pcuLruSubType = LruSubType.LRU_SUBTYPE_GENERIC;
        
        // Both IPs start as "Unknown" rather than null, so a Parcel written before any setter runs
        // carries that text.
        this.svduHostIp = "Unknown";
        this.pcuHostIp = "Unknown";
    }

    /**
     * Rebuilds a SeatInfo through the Parcel constructor; newArray only allocates an empty array
     * of the given size.
     */
    public static final Parcelable.Creator<SeatInfo> CREATOR = new Parcelable.Creator<SeatInfo>() {
        public SeatInfo createFromParcel(final Parcel source) {
            return new SeatInfo(source);
        }

        public SeatInfo[] newArray(final int size) {
            return new SeatInfo[size];
        }
    };

    /**
     * No flags are returned, since the Parcel holds only strings and ints.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the seven host, class and server fields, then the SVDU type and subtype by constant
     * name, the two IPs, and last the PCU type and subtype; writing names lets valueOf find the
     * constant whatever its position in the enum.
     */
    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(this.seatName);
        dest.writeString(this.hostName);
        dest.writeString(this.pcuHostName);
        dest.writeInt(this.classNbr);
        dest.writeString(this.className);
        dest.writeString(this.classAbbr);
        dest.writeString(this.serverHostName);

        dest.writeString(this.lruType.name());
        dest.writeString(this.lruSubType.name());

        dest.writeString(this.svduHostIp);
        dest.writeString(this.pcuHostIp);

        dest.writeString(this.pcuLruType.name());
        dest.writeString(this.pcuLruSubType.name());
    }

    /**
     * Reads in writeToParcel's order. A name that matches no constant makes valueOf throw
     * IllegalArgumentException, which falls back to GENERIC so that one unknown type does not stop
     * the rest of the read.
     */
    @Override
    public final void readFromParcel(final Parcel in) {
        this.seatName = in.readString();
        this.hostName = in.readString();
        this.pcuHostName = in.readString();
        this.classNbr = in.readInt();
        this.className = in.readString();
        this.classAbbr = in.readString();
        this.serverHostName = in.readString();

        try {
            this.lruType = LruType.valueOf(in.readString());
        } catch (IllegalArgumentException e) {
            this.lruType = LruType.LRU_TYPE_GENERIC;
        }

        try {
            this.lruSubType = LruSubType.valueOf(in.readString());
        } catch (final IllegalArgumentException e) {
            this.lruSubType = LruSubType.LRU_SUBTYPE_GENERIC;
        }

        // The IPs sit between the SVDU and PCU types in the stream, as in writeToParcel, so moving
        // either block on one side misaligns every later read.
        this.svduHostIp = in.readString();
        this.pcuHostIp = in.readString();

        try {
            this.pcuLruType = LruType.valueOf(in.readString());
        } catch (IllegalArgumentException e) {
            // Only the PCU fallbacks are logged; the SVDU fallbacks above are silent.
            LOGGER.error(TAG + " readFromParcel: IllegalArgumentException for pcuLruType {}", e);
            this.pcuLruType = LruType.LRU_TYPE_GENERIC;
        }

        try {
            this.pcuLruSubType = LruSubType.valueOf(in.readString());
        } catch (final IllegalArgumentException e) {
            LOGGER.error(TAG + " readFromParcel: IllegalArgumentException for pcuLruSubType {}", e);
            this.pcuLruSubType = LruSubType.LRU_SUBTYPE_GENERIC;
        }
    }

    public String getSeatName() {
        return this.seatName;
    }

    public void setSeatName(final String name) {
        this.seatName = name;
    }

    /**
     * Returns the same field as getHostName, which holds the SVDU host.
     */
    public String getSvduHostName() {
        return this.hostName;
    }

    /**
     * Returns the PCU host name, the same field that getPcuHostName returns.
     */
    public String getTpmuHostName() {
        return this.pcuHostName;
    }

    public String getHostName() {
        return this.hostName;
    }

    public String getSvduHostIp() {
        return this.svduHostIp;
    }

    /**
     * The Tpmu and Pcu IP accessors read and write the same pcuHostIp field.
     */
    public String getTpmuHostIp() {
        return this.pcuHostIp;
    }

    public String getPcuHostIp() {
        return this.pcuHostIp;
    }

    public void setSvduHostIp(final String hostIp) {
        this.svduHostIp = hostIp;
    }

    public void setPcuHostIp(final String hostIp) {
        this.pcuHostIp = hostIp;
    }

    public void setTpmuHostIp(final String hostIp) {
        this.pcuHostIp = hostIp;
    }

    /**
     * Sets the SVDU host name, which getSvduHostName also returns.
     */
    public void setHostName(final String hostName) {
        this.hostName = hostName;
    }

    public String getPcuHostName() {
        return this.pcuHostName;
    }

    public void setPcuHostName(final String pcuHostName) {
        this.pcuHostName = pcuHostName;
    }

    public int getClassNbr() {
        return this.classNbr;
    }

    public void setClassNbr(final int classNbr) {
        this.classNbr = classNbr;
    }

    public String getClassName() {
        return this.className;
    }

    public void setClassName(final String className) {
        this.className = className;
    }

    public String getClassAbbr() {
        return this.classAbbr;
    }

    public void setClassAbbr(final String classAbbr) {
        this.classAbbr = classAbbr;
    }

    public String getServerHostName() {
        return this.serverHostName;
    }

    public void setServerHostName(final String serverHostName) {
        this.serverHostName = serverHostName;
    }

    public LruType getLruType() {
        return this.lruType;
    }

    public void setLruType(final LruType lt) {
        this.lruType = lt;
    }

    /**
     * Alias of getLruSubType; setSubLruType and setLruSubType likewise write the same field.
     */
    public LruSubType getSubLruType() {
        return getLruSubType();
    }

    public LruSubType getLruSubType() {
        return this.lruSubType;
    }

    public void setLruSubType(final LruSubType lst) {
        this.lruSubType = lst;
    }

    public void setSubLruType(final LruSubType lst) {
        this.lruSubType = lst;
    }

    public LruType getPcuLruType() {
        return this.pcuLruType;
    }

    public void setPcuLruType(final LruType lt) {
        this.pcuLruType = lt;
    }

    public LruSubType getPcuLruSubType() {
        return this.pcuLruSubType;
    }

    public void setPcuLruSubType(final LruSubType lst) {
        this.pcuLruSubType = lst;
    }

    /**
     * Updates only the SVDU LRU type and subtype from a serialized message; the PCU fields are
     * untouched. The remote enum's ordinal indexes LruType.values() directly, so both enums must
     * list their constants in the same order; an ordinal past the local enum's end gives GENERIC.
     * For example, remote ordinal 2 becomes LruType.values()[2].
     */
    public ThalesIntentInterface processLruMapData(final byte[] msg) {
        LOGGER.info(TAG + "-> processLruMapData ...");
        try {
            // parseFrom throws InvalidProtocolBufferException on malformed bytes before either
            // field is assigned, so a bad message leaves both types unchanged.
            final GAPSeatEndMessages.GapDynamicRequestDataLruMapData bodyMsg = GAPSeatEndMessages.GapDynamicRequestDataLruMapData.parseFrom(msg);

            // Start LruType
            final int remoteLruType = bodyMsg.getLruType().ordinal();
            LruType l = LruType.LRU_TYPE_GENERIC;
            // Map the remote ordinal onto the local enum; one past its end keeps GENERIC
            if (remoteLruType < LruType.values().length) {
                // ordinal() is never negative, so only the upper bound needs checking before
                // indexing.
                l = LruType.values()[remoteLruType];
                LOGGER.info(TAG + "new lruType=" + l.name());
            }
            this.lruType = l;
            LOGGER.info(TAG + "Received (LruType) is : " + this.lruType);
            // End LruType
            final int remoteLruSubType = bodyMsg.getSubLruType().ordinal();
            LruSubType lst = LruSubType.LRU_SUBTYPE_GENERIC;
            // Map the remote ordinal onto the local enum; one past its end keeps GENERIC
            if (remoteLruSubType < LruSubType.values().length) {
                lst = LruSubType.values()[remoteLruSubType];
                LOGGER.info(TAG + "new lruSubType=" + lst.name());
            }
            this.lruSubType = lst;
            LOGGER.info(TAG + "Received (LruSubType) is : " + this.lruSubType);

        } catch (final InvalidProtocolBufferException e) {
            LOGGER.info(TAG + "SeatInfo-Gap2: Exception in processLruMapData = " + e.toString());
        }
        // Returned after both success and a parse failure, so callers announce a change even when
        // nothing was updated.
        return ThalesIntentInterface.ACTION_LRU_MAP_DATA_CHANGED;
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
     * Starts with "LocalSeatInfo" and the separator twice. Each label has a leading space and each
     * value, the last included, is followed by the separator; with a space this gives two spaces
     * between entries, as in "seatName: A  hostName:B ".
     */
    private String buildString(final String sep) {
        final StringBuilder sb = new StringBuilder();
        sb.append("LocalSeatInfo");
        sb.append(sep);
        sb.append(sep);
        sb.append("seatName: ").append(this.seatName).append(sep);
        sb.append(" hostName:").append(this.hostName).append(sep);
        sb.append(" pcuHostName:").append(this.pcuHostName).append(sep);
        sb.append(" classNbr: ").append(this.classNbr).append(sep);
        sb.append(" className: ").append(this.className).append(sep);
        sb.append(" classAbbr: ").append(this.classAbbr).append(sep);
        sb.append(" serverHostName: ").append(this.serverHostName).append(sep);
        sb.append(" LruType: ").append(this.lruType.name()).append(sep);
        sb.append(" LruSubType: ").append(this.lruSubType.name()).append(sep);
        sb.append(" svduHostIp: ").append(this.svduHostIp).append(sep);
        sb.append(" pcuHostIp: ").append(this.pcuHostIp).append(sep);
        sb.append(" pcuLruType: ").append(this.pcuLruType.name()).append(sep);
        sb.append(" pcuLruSubType: ").append(this.pcuLruSubType.name()).append(sep);
        return sb.toString();
    }
}
