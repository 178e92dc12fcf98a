/*
 * Holds the decoded state of an announcement audio decoding service: service type, language PID,
 * multicast address and port, and on/off status. processAnnouncementAudioDecodingInfo parses a
 * protobuf byte message into these fields and returns the intent action to broadcast, or null when
 * nothing should be sent. The object also travels between Android components as a Parcelable.
 * writeToParcel and readFromParcel must keep the same field order. The Parcel constructor runs
 * init() first, so a name that fails to parse falls back to an UNKNOWN value.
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

public class AnnouncementAudioDecoding extends ThalesData {
    private transient static final Logger LOGGER = Logger.getLogger(
            AnnouncementAudioDecoding.class, "CoreManager");

    public static final int SERVICE_TYPE = 0;

    public static final int LANG_PID = 1;

    public static final int STATUS = 2;

    public static final int ADDRESS = 3;

    public static final int PORT = 4;

    // Fields
    private MediaType serviceType;

    private LanguagePID languagePID;

    private String multicastAddress;

    private int multicastPort;

    private ServiceStatus status;

    public ServiceStatus getStatus() {
        return status;
    }

    public int getLanguageid() {
        return languagePID.getCode();
    }

    public MediaType getServiceType() {
        return serviceType;
    }

    public LanguagePID getLanguagePID() {
        return languagePID;
    }

    public String getMulticastAddress() {
        return multicastAddress;
    }

    public int getMulticastPort() {
        return multicastPort;
    }

    /**
     * Sets the enum fields to their UNKNOWN values so that buildString and writeToParcel, which
     * call name() on them, have a value before any message arrives; multicastAddress stays null
     * and multicastPort stays 0.
     */
    private void init() {
        serviceType = MediaType.UNKNOWN;
        status = ServiceStatus.STATE_UNKNOWN;
        languagePID = LanguagePID.UNKNOWN;
    }

    @Override
    public String toDisplay() {
        return buildString(NEWLINE);
    }

    @Override
    public String toString() {
        return buildString(" ");
    }

    public AnnouncementAudioDecoding() {
        init();
    }

    public AnnouncementAudioDecoding(Parcel in) {
        init();
        readFromParcel(in);
    }


    /**
     * Returns ACTION_CSW_ANNOUNCEMENT_AUDIO_DECODING_INFO after storing a new state. It returns
     * null when the bytes are not a valid message, or when the service was already ON and stays
     * ON, so repeated ON updates produce no broadcast.
     */
    public ThalesIntentInterface processAnnouncementAudioDecodingInfo(byte[] msg) {
        LOGGER.info("-> processAnnouncementAudioDecodingInfo ");
        ThalesIntentInterface action;
        try {
            GAPSeatEndMessages.GapDynamicDeltaRequestDataAnnouncementAudioDecodingInfo bodyMsg = GAPSeatEndMessages.GapDynamicDeltaRequestDataAnnouncementAudioDecodingInfo
                    .parseFrom(msg);

            ServiceStatus newServiceStatus = null;
            // Any state number other than the ON code maps to OFF.
            int state = bodyMsg.getStatus().getNumber();
            if (state == GAPICDSEAEnumPTBGen.GapEnumState.GAP_ICD_V2_STATE_ON.getNumber()) {
                newServiceStatus = ServiceStatus.STATE_ON;
            } else {
                newServiceStatus = ServiceStatus.STATE_OFF;
            }

            // Only the ON-to-ON case is skipped; ON-to-OFF, OFF-to-ON and OFF-to-OFF messages all
            // overwrite every field below.
            if ((status == ServiceStatus.STATE_ON)
                    && (newServiceStatus == ServiceStatus.STATE_ON)) {
                return null;
            } else {
                status = newServiceStatus;

                // Update the stored fields
                int sType = bodyMsg.getServiceType().ordinal();
                LOGGER.info("=========>> new serviceType=" + sType);
                // The protobuf enum's ordinal is used directly as an index, so this depends on
                // both enums declaring their constants in the same order: ordinal 2 selects
                // MediaType.values()[2].
                serviceType = MediaType.values()[sType];

                int langId = bodyMsg.getLanguagePID();
                LOGGER.info("=========>> new langId=" + langId);
                languagePID = LanguagePID.fromInt(langId);

                multicastAddress = bodyMsg.getMulticastAddress();
                multicastPort = bodyMsg.getMulticastPort();

                LOGGER.info("========>>output=" + this.toString());
            }
        } catch (InvalidProtocolBufferException e) {
            LOGGER.error(LogTypeCatalog.ERR_RESOURCE, e.getMessage(), "Exception in processAnnouncementAudioDecodingInfo : ");
            return null;
        }

        action = ThalesIntentInterface.ACTION_CSW_ANNOUNCEMENT_AUDIO_DECODING_INFO;
        return action;

    }

    /**
     * Builds a labelled dump of every field with sep between entries, so toDisplay puts one field
     * per line and toString keeps them on one line. The class name is followed by two separators,
     * which gives an empty line in the display form.
     */
    private String buildString(String sep) {
        StringBuilder sb = new StringBuilder();

        sb.append("AnnouncementAudioDecoding").append(sep);
        sb.append(sep);
        sb.append("serviceType:");
        sb.append(serviceType.name());
        sb.append(sep);
        sb.append("languagePID Name:");
        sb.append(languagePID.name());
        sb.append(sep);
        sb.append("languagePID:");
        sb.append(languagePID.getCode());
        sb.append(sep);
        sb.append("multicastAddress:");
        sb.append(multicastAddress);
        sb.append(sep);
        sb.append("multicastPort:");
        sb.append(multicastPort);
        sb.append(sep);
        sb.append("status:");
        sb.append(status.name());
        sb.append(sep);
        return sb.toString();
    }

    /**
     * Writes five values in a fixed order: serviceType and languagePID as constant names,
     * multicastAddress as a string, multicastPort as an int, then status as a name. readFromParcel
     * reads them back in exactly this order, so both methods must change together.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        LOGGER.info("-> writeToParcel ");

        // serviceType
        out.writeString(serviceType.name());

        // languagePID
        out.writeString(languagePID.name());

        // multicastAddress
        out.writeString(multicastAddress);

        // multicastPort
        out.writeInt(multicastPort);

        // status
        out.writeString(status.name());
    }

    @Override
    public final void readFromParcel(Parcel in) {
        LOGGER.info("-> readFromParcel ");
        // serviceType
        try {
            // valueOf throws IllegalArgumentException for a name the enum does not declare;
            // catching it lets the object fall back to UNKNOWN instead of failing to unparcel.
            serviceType = MediaType.valueOf(in.readString());
        } catch (IllegalArgumentException e) {
            serviceType = MediaType.UNKNOWN;
        }

        // languagePID
        try {
            this.languagePID = LanguagePID.valueOf(in.readString());
        } catch (IllegalArgumentException e) {
            this.languagePID = LanguagePID.UNKNOWN;
        }

        // multicastAddress
        this.multicastAddress = in.readString();

        // multicastPort
        this.multicastPort = in.readInt();

        // status
        try {
            status = ServiceStatus.valueOf(in.readString());
        } catch (IllegalArgumentException e) {
            status = ServiceStatus.STATE_UNKNOWN;
        }
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel;
     * createFromParcel goes through the Parcel constructor.
     */
    public static final Parcelable.Creator<AnnouncementAudioDecoding> CREATOR = new Parcelable.Creator<AnnouncementAudioDecoding>() {
        @Override
        public AnnouncementAudioDecoding createFromParcel(Parcel in) {
            return new AnnouncementAudioDecoding(in);
        }

        @Override
        public AnnouncementAudioDecoding[] newArray(int size) {
            return new AnnouncementAudioDecoding[size];
        }
    };
}
