/*
 * Holds the state of an announcement display service: media type, on/off status, multicast address
 * and port, and a closed caption PID. processAnnouncementDisplayInfo decodes a protobuf byte
 * message into these fields and returns the display info intent action. isDataConsistent then lets
 * callers check that the address is a dotted IPv4 string and the port is positive. As a Parcelable
 * only the port, address and caption PID are written, so an unparcelled copy keeps the UNKNOWN
 * type and status set by init().
 */
package com.solrania.framework.coreservice;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.protobuf.InvalidProtocolBufferException;
import com.solrania.coresw.gap.GAPICDSEAEnumPTBGen;
import com.solrania.coresw.gap.GAPSeatEndMessages;
import com.solrania.framework.android.ThalesIntentInterface;
import com.solrania.framework.common.log.LogTypeCatalog;
import com.solrania.framework.common.log.Logger;
import com.solrania.framework.coreservice.common.ThalesData;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AnnouncementDisplayInfo extends ThalesData {
    private transient static final Logger LOGGER = Logger.getLogger(
            AnnouncementDisplayInfo.class, "CoreManager");

    public static final int SERVICE_TYPE = 0;

    public static final int STATUS = 1;

    public static final int ADDRESS = 2;

    public static final int PORT = 3;

    public static final int CAPTION_PID = 4;

    // Fields
    private MediaType serviceType;

    private ServiceStatus status;

    private String multicastAddress;

    private int multicastPort;

    private int captionPid;

    private void init() {
        serviceType = MediaType.UNKNOWN;
        status = ServiceStatus.STATE_UNKNOWN;
    }

    public AnnouncementDisplayInfo() {
        init();
    }

    public AnnouncementDisplayInfo(Parcel in) {
        init();
        readFromParcel(in);
    }

    /**
     * Each field is overwritten independently from the message, and the same action constant is
     * returned whether or not parsing succeeded. When parsing throws, every field keeps its
     * previous value.
     */
    public ThalesIntentInterface processAnnouncementDisplayInfo(byte[] msg) {
        LOGGER.info("-> processAnnouncementDisplayInfo ...");

        ThalesIntentInterface action;

        try {
            GAPSeatEndMessages.GapDynamicDeltaRequestDataAnnouncementDisplayInfo bodyMsg = GAPSeatEndMessages.GapDynamicDeltaRequestDataAnnouncementDisplayInfo
                    .parseFrom(msg);

            // The protobuf numbers are offset by one from MediaType positions, so number 1 selects
            // MediaType.values()[0]. A result outside the array, such as -1 for number 0, is
            // logged and leaves the previous serviceType in place.
            int st = bodyMsg.getServiceType().getNumber() - 1;
            if (st < 0 || st >= MediaType.values().length) {
                LOGGER.error("Unknown MediaType code " + st);
            } else {
                serviceType = MediaType.values()[st];
            }

            int state = bodyMsg.getState().getNumber();

            try {
                // Only the ON code yields STATE_ON; every other number maps to STATE_OFF.
                if (state == GAPICDSEAEnumPTBGen.GapEnumState.GAP_ICD_V2_STATE_ON.getNumber()) {
                    status = ServiceStatus.STATE_ON;
                } else {
                    status = ServiceStatus.STATE_OFF;
                }
            } catch (Exception e) {
                LOGGER.error(LogTypeCatalog.ERR_INPUT, e,
                        "processAnnouncementDisplayInfo state run time error");
            }

            multicastAddress = bodyMsg.getMulticastAddress();
            multicastPort = bodyMsg.getMulticastPort();
            captionPid = bodyMsg.getCloseCaptionPID();

            LOGGER.info("========>> " + toString());
        } catch (InvalidProtocolBufferException e) {
            LOGGER.error(LogTypeCatalog.ERR_RESOURCE, e,
                    "Exception in processAnnouncementDisplayInfo : ");
        }

        action = ThalesIntentInterface.ACTION_CSW_ANNOUNCEMENT_DISPLAY_INFO;
        return action;
    }

    private boolean isValidIP(String ip) {
        if (ip != null && (ip.length() >= 2)) {
            String patternString = "^([01]?\\d\\d?|2[0-4]\\d|25[0-5])\\."
                    + "([01]?\\d\\d?|2[0-4]\\d|25[0-5])\\."
                    + "([01]?\\d\\d?|2[0-4]\\d|25[0-5])\\."
                    + "([01]?\\d\\d?|2[0-4]\\d|25[0-5])$";
            LOGGER.info("isValidIP for string = " + ip);
            Pattern pattern = Pattern.compile(patternString);

            Matcher matcher = pattern.matcher(ip);
            return matcher.matches();
        }

        return false;
    }

    /**
     * Requires a valid address and a port above zero. On failure each reason found is logged
     * separately before returning false; a null address logs both the null message and the invalid
     * IP message.
     */
    public boolean isDataConsistent() {
        if ((getMulticastAddress() != null) && isValidIP(getMulticastAddress())
                && (getMulticastPort() > 0)) {
            return true;
        } else {
            LOGGER.info("data is not Consistent");
            if (getMulticastAddress() == null)
                LOGGER.info("getMulticastAddress is null");
            if (getMulticastPort() < 1)
                LOGGER.info("getMulticastPort < 1");

            if (!isValidIP(getMulticastAddress()))
                LOGGER.info("getMulticastAddress not valid IP");

            return false;
        }
    }

    public MediaType getMediaType() {
        return serviceType;
    }

    public ServiceStatus getStatus() {
        return status;
    }

    public int getMulticastPort() {
        return multicastPort;
    }

    public String getMulticastAddress() {
        return multicastAddress;
    }

    public int getCaptionPid() {
        return captionPid;
    }

    /**
     * Only three values go into the parcel: port, address, then caption PID. readFromParcel reads
     * them in the same order; serviceType and status are not carried.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(multicastPort);
        out.writeString(multicastAddress);
        out.writeInt(captionPid);
    }

    @Override
    public final void readFromParcel(Parcel in) {
        multicastPort = in.readInt();
        multicastAddress = in.readString();
        captionPid = in.readInt();
    }

    /**
     * Rebuilds through the Parcel constructor, which runs init() before reading; that step keeps
     * serviceType and status non-null for buildString.
     */
    public static final Parcelable.Creator<AnnouncementDisplayInfo> CREATOR = new Parcelable.Creator<AnnouncementDisplayInfo>() {
        @Override
        public AnnouncementDisplayInfo createFromParcel(Parcel in) {
            return new AnnouncementDisplayInfo(in);
        }

        @Override
        public AnnouncementDisplayInfo[] newArray(int size) {
            return new AnnouncementDisplayInfo[size];
        }
    };

    @Override
    public String toDisplay() {
        return buildString("\n");
    }

    @Override
    public String toString() {
        return buildString(" ");
    }

    /**
     * Lists every field with sep between entries and adds no separator after captionPid. The
     * name() calls rely on the non-null enum values that init() sets.
     */
    private String buildString(String sep) {
        StringBuilder sb = new StringBuilder();

        sb.append("AnnouncementDisplayInfo").append(sep).append(sep);
        sb.append("serviceType:");
        sb.append(serviceType.name());
        sb.append(sep);
        sb.append("status:");
        sb.append(status.name());
        sb.append(sep);
        sb.append("multicastPort:");
        sb.append(multicastPort);
        sb.append(sep);
        sb.append("multicastAddress:");
        sb.append(multicastAddress);
        sb.append(sep);
        sb.append("captionPid:");
        sb.append(captionPid);

        return sb.toString();
    }
}
