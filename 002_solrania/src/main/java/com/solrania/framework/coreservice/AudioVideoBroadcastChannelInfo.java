/*
 * Holds the audio and video broadcast channels decoded from one protobuf message and carries them
 * between processes as a Parcelable. processMessage parses the bytes and maps each entry's media
 * and source enums to local MediaType and SourceType through convertGAPEnums. It builds a Channel
 * from each entry and keeps only audio-broadcast and video-broadcast ones, each in its own list.
 * The lookup, count and filter methods all read those two lists. writeToParcel and readFromParcel
 * move the two totals and both lists in one fixed order.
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

import java.util.ArrayList;
import java.util.List;

public class AudioVideoBroadcastChannelInfo extends ThalesData
{
    private static final transient Logger LOGGER = Logger.getLogger(AudioVideoBroadcastChannelInfo.class,
                                                                    "CoreManager");
    private static final String TAG = "AudioVideoBroadcastChannelInfo-gap2: ";
    private List<Channel> videoChannelList;
    private List<Channel> audioChannelList;
    /**
     * Both totals start at -1 from init and are set only by processMessage or readFromParcel; the
     * public count getters ignore them and use list sizes instead.
     */
    private int totalVideoChannels;
    private int totalAudioChannels;
    private static final int CHANNEL_TOTAL_NUMBER = 1;
    @SuppressWarnings("unused")
    private static final int MSG_SIZE = 11;

    /**
     * Android's Parcelable contract needs this static CREATOR; createFromParcel goes through the
     * Parcel constructor, so the lists exist before they are read into.
     */
    public static final Parcelable.Creator<AudioVideoBroadcastChannelInfo> CREATOR = new Parcelable.Creator<AudioVideoBroadcastChannelInfo>()
            {
                @Override
                public AudioVideoBroadcastChannelInfo createFromParcel(Parcel in)
                {
                    return new AudioVideoBroadcastChannelInfo(in);
                }

                @Override
                public AudioVideoBroadcastChannelInfo[] newArray(int size)
                {
                    return new AudioVideoBroadcastChannelInfo[size];
                }
            };

    public AudioVideoBroadcastChannelInfo()
    {
        super();
        init();
    }

    public AudioVideoBroadcastChannelInfo(Parcel parcel)
    {
        // this() must run first: readFromParcel reads typed lists into videoChannelList and
        // audioChannelList, which only init creates.
        this();
        readFromParcel(parcel);
    }

    /**
     * Replaces both lists with new empty ones instead of clearing them, so a list obtained earlier
     * from getVideoChannelList or getAudioChannelList keeps its old entries.
     */
    private void init()
    {
        this.videoChannelList = new ArrayList<Channel>();
        this.audioChannelList = new ArrayList<Channel>();
        this.totalVideoChannels = -1;
        this.totalAudioChannels = -1;
    }

    /**
     * processMessage appends to the current lists, so without this reset between messages a second
     * call adds its channels after those already held.
     */
    public final void initializeAudioVideoBroadcastChannelInfo()
    {
        this.init();
    }

    public final int getTotalVideoChannels()
    {
        // Counts from the list, not from totalVideoChannels; with three stored video channels this
        // returns 3 whatever the field holds.
        return videoChannelList.size();
    }

    public final int getTotalAudioChannels()
    {
        return audioChannelList.size();
    }

    public final Channel getChannel(int channelNumber)
    {
        // Video channels are searched first, so a number present in both lists returns the video
        // channel; null comes back only when neither list has it.
        Channel channel = null;
        channel = getVideoChannel(channelNumber);
        if (channel == null)
            channel = getAudioChannel(channelNumber);

        return channel;
    }

    public final int getChannelTotalNumber()
    {
        return this.audioChannelList.size() + this.videoChannelList.size();
    }

    public final List<Channel> getVideoChannelList()
    {
        // Returns the live list, not a copy, so a caller's changes alter this object and what
        // writeToParcel sends.
        return videoChannelList;
    }

    public final List<Channel> getAudioChannelList()
    {
        return audioChannelList;
    }

    public Channel getVideoChannel(int channelNumber)
    {
        // Linear scan that returns the first channel with a matching number, or null when none
        // matches.
        for (Channel channel : videoChannelList)
        {
            if (channelNumber == channel.getChannelNumber())
                return channel;

        }
        return null;
    }

    public Channel getAudioChannel(int channelNumber)
    {

        for (Channel channel : audioChannelList)
        {
            if (channelNumber == channel.getChannelNumber())
                return channel;
        }

        return null;
    }

    public ThalesIntentInterface processMessage(byte[] body)
    {
        // Returns the CSW broadcast-channel action on success and null when the body does not
        // parse; parseFrom fails before any channel is added, so the lists stay unchanged on that
        // path.
        LOGGER.info(TAG + "-> processMessage... GAP_DYNAMIC_REQUEST_DATA_ALL_AUDIO_VIDEO_BROADCAST_CHANNEL_INFO");

        try
        {
        	ThalesIntentInterface rc = null;
        	
            GAPSeatEndMessages.GapDynamicRequestDataAllAudioVideoBroadcastChannelInfo bodyMsg = GAPSeatEndMessages.GapDynamicRequestDataAllAudioVideoBroadcastChannelInfo.parseFrom(body);
            
            if (bodyMsg != null)
            {
                // Get all Channels
                for (GAPSeatEndMessages.GapDynamicRequestDataAudioVideoBroadcastChannelInfo channel : bodyMsg.getAvBroadcastChannelInfoList())
                {
                    // convertGAPEnums returns null only for an enum of neither handled type; the
                    // cast holds because a media-type enum always yields a MediaType.
                    MediaType type = (MediaType) convertGAPEnums(channel.getServiceType());
                    if (type == null)
                        type = MediaType.UNKNOWN;


                    SourceType sourceType = (SourceType) convertGAPEnums(channel.getSourceType());
                    if (sourceType == null)
                        sourceType = SourceType.UNKNOWN;

                    // The language integer is turned into a LanguagePID through fromInt; the other
                    // fields are copied from the message entry.
                    Channel channelInfo =
                                          new Channel(type, channel.getChannelNumber(), channel.getPCUChannelNumber(),
                                                  channel.getChannelName(), sourceType, channel.getSourceName(),
                                                  channel.getMulticastAddress(), channel.getMulticastPort(), 
                                                  channel.getAreasList(),
                                                  LanguagePID.fromInt(channel.getLanguage()));
                    
                    LOGGER.info("<- processMessage(): get channel : " + channelInfo.toDisplay());

                    // Keep only video and audio broadcast channels. Skip all others
                    if (channelInfo.getServiceType() == MediaType.VIDEO_BROADCAST)
                                                                                
                    {
                        videoChannelList.add(channelInfo);
                    }
                    else if (channelInfo.getServiceType() == MediaType.AUDIO_BROADCAST)
                        audioChannelList.add(channelInfo);
                }
                
                // The totals take the list sizes after the loop, so they also count channels kept
                // from earlier calls.
                if (videoChannelList != null)
                    totalVideoChannels = videoChannelList.size();
                else
                    totalVideoChannels = 0;
                if (audioChannelList != null)
                    totalAudioChannels = audioChannelList.size();
                else
                    totalAudioChannels = 0;

                // Reached only when bodyMsg is non-null; otherwise rc stays null.
                rc = ThalesIntentInterface.ACTION_CSW_AUDIO_VIDEO_BROADCASTCHANNEL_INFO;
                
            }
            
            return rc;
        }
        catch (InvalidProtocolBufferException e)
        {
        	LOGGER.error(LogTypeCatalog.ERR_RESOURCE, e,TAG + "Exception in processMessage : " + e.toString() );
            return null;
        }

    }

    /**
     * Maps media-type and source-type enums to their local counterparts; values not listed fall to
     * UNKNOWN, e.g. a media type other than audio or video broadcast becomes MediaType.UNKNOWN,
     * and any other enum type gives null.
     */
    private Enum<?> convertGAPEnums(Enum<?> gapEnum)
    {
        if (gapEnum instanceof GAPICDSEAEnumPTBGen.GapEnumMediaType)
        {
            MediaType type = null;
            switch ((GAPICDSEAEnumPTBGen.GapEnumMediaType) gapEnum)
            {
                case GAP_ICD_V2_MEDIA_TYPE_AUDIO_BROADCAST:
                    type = MediaType.AUDIO_BROADCAST;
                    break;
                case GAP_ICD_V2_MEDIA_TYPE_VIDEO_BROADCAST:
                    type = MediaType.VIDEO_BROADCAST;
                    break;
                default:
                    type = MediaType.UNKNOWN;
                    break;
            }

            return type;
        }
        else if (gapEnum instanceof GAPICDSEAEnumPTBGen.GapEnumSourceType)
        {
            SourceType sourceType = null;
            switch ((GAPICDSEAEnumPTBGen.GapEnumSourceType) gapEnum)
            {
                case GAP_ICD_V2_SOURCE_TYPE_UNKNOWN:
                    sourceType = SourceType.UNKNOWN;
                    break;
                case GAP_ICD_V2_SOURCE_TYPE_AUDIO_FILE:
                    sourceType = SourceType.AUDIO_FILE;
                    break;
                case GAP_ICD_V2_SOURCE_TYPE_VIDEO_FILE:
                    sourceType = SourceType.VIDEO_FILE;
                    break;
                case GAP_ICD_V2_SOURCE_TYPE_ANALOG_EXTERNAL_DEVICE:
                    sourceType = SourceType.ANALOG_EXTERNAL_DEVICE;
                    break;
                case GAP_ICD_V2_SOURCE_TYPE_IMAGE:
                    sourceType = SourceType.IMAGE;
                    break;
                case GAP_ICD_V2_SOURCE_TYPE_URL:
                    sourceType = SourceType.URL;
                    break;
                case GAP_ICD_V2_SOURCE_TYPE_DIGITAL_EXTERNAL_DEVICE:
                    sourceType = SourceType.DIGITAL_EXTERNAL_DEVICE;
                    break;
                default:
                    sourceType = SourceType.UNKNOWN;
                    break;
            }

            return sourceType;
        }
        return null;
    }

    public List<Channel> getVideoChannels()
    {

        // Builds a new list each call holding only video-broadcast channels whose source is
        // VIDEO_FILE; a video channel with source URL, for example, is left out.
        List<Channel> channels = new ArrayList<Channel>();
        for (Channel channel : videoChannelList)
        {

            if (channel.getSourceType() == SourceType.VIDEO_FILE)
                channels.add(channel);

        }

        return channels;

    }

    /**
     * @return the audio channels whose source is an audio file
     */
    public List<Channel> getAudioChannels()
    {
        List<Channel> channels = new ArrayList<Channel>();
        for (Channel channel : audioChannelList)
        {

            if (channel.getSourceType() == SourceType.AUDIO_FILE)
                channels.add(channel);
        }
        return channels;
    }

    @Override
    public String toDisplay()
    {
        return this.buildString(NEWLINE);
    }

    public String toString()
    {
        return this.buildString(" ");
    }

    private String buildString(String delimiter)
    {
        // The delimiter is used only at some joints and NEWLINE is hard-coded at the rest, so
        // toString with a space still spans several lines. The video part shows both the message
        // total and the list size, while the audio part shows only the list size.
        StringBuilder sb = new StringBuilder();

        sb.append("AudioVideoBroadcastChannelInfo");
        sb.append(delimiter);
        sb.append(delimiter);
        sb.append("totalVideoChannels from Message:");
        sb.append(this.totalVideoChannels);
        sb.append(delimiter);
        sb.append("total Video Channels received:");
        sb.append(this.videoChannelList.size());
        sb.append(NEWLINE);
        sb.append(delimiter);
        sb.append("Total Audio Channels received:");
        sb.append(this.audioChannelList.size());
        sb.append(NEWLINE);
        sb.append(NEWLINE);
        sb.append("Video Channels:");
        sb.append(NEWLINE);
        sb.append(NEWLINE);

        for (Channel channel : videoChannelList)
        {
            sb.append(channel.toString());
            sb.append(NEWLINE);
            sb.append(NEWLINE);
        }

        sb.append(NEWLINE);
        sb.append("Audio Channels");
        sb.append(NEWLINE);
        sb.append(NEWLINE);

        for (Channel channel : audioChannelList)
        {
            sb.append(channel.toString());
            sb.append(NEWLINE);
            sb.append(NEWLINE);
        }

        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags)
    {
        LOGGER.info(TAG + "-> writeToParcel ");
        // Order is video total, audio total, video list, audio list; readFromParcel reads in
        // exactly this order, and changing one without the other misaligns every later value.
        out.writeInt(this.totalVideoChannels);
        out.writeInt(this.totalAudioChannels);
        out.writeTypedList(videoChannelList);
        out.writeTypedList(audioChannelList);
    }

    @Override
    public final void readFromParcel(Parcel in)
    {
        LOGGER.info(TAG + "-> readFromParcel ");
        totalVideoChannels = in.readInt();
        totalAudioChannels = in.readInt();
        // Each entry is rebuilt through Channel.CREATOR into the lists created by init.
        in.readTypedList(videoChannelList, Channel.CREATOR);
        in.readTypedList(audioChannelList, Channel.CREATOR);
    }
}
