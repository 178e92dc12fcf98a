/*
 * Builds protobuf seat-end messages with their generated builders, serializes them to bytes and
 * feeds them to each parser. Each test then checks two things: the intent action the parser
 * returns, and the state the parser keeps. Small helpers build the bodies so that each test varies
 * only the field under study. A parser returns its action constant for a message it accepts. It
 * returns null for the shared GARBAGE bytes or for a message it ignores, and a rejected message
 * leaves the earlier state in place. The entertainment-services steps all run on one list, so each
 * step depends on the state the step before it left.
 */
package com.solrania.framework.coreservice;

import static com.solrania.framework.coreservice.GapSeatDataParsingTest.GARBAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.solrania.coresw.gap.GAPICDSEACompoundTypesPTBGen.GapCompoundPreviewDisplayInfo;
import com.solrania.coresw.gap.GAPICDSEAEnumPTBGen.GapEnumEntertainmentService;
import com.solrania.coresw.gap.GAPICDSEAEnumPTBGen.GapEnumMediaType;
import com.solrania.coresw.gap.GAPICDSEAEnumPTBGen.GapEnumPlayStatus;
import com.solrania.coresw.gap.GAPICDSEAEnumPTBGen.GapEnumSourceType;
import com.solrania.coresw.gap.GAPICDSEAEnumPTBGen.GapEnumState;
import com.solrania.coresw.gap.GAPSeatEndMessages;
import com.solrania.coresw.gap.GAPSeatEndMessages.GapDynamicRequestDataAudioVideoBroadcastChannelInfo;
import com.solrania.coresw.gap.GAPSeatEndMessages.GapDynamicRequestDataUrlSources;
import com.solrania.framework.android.ThalesIntentInterface;
import com.solrania.framework.coreservice.common.EntertainServiceType;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * AVOD servers, entertainment services, announcements, channels, URL sources and preview media.
 */
@RunWith(RobolectricTestRunner.class)
public class GapServicesParsingTest {

    @Test
    public void avodServers() {
        LocalAvodServers servers = new LocalAvodServers();
        // processLocalAvodServers takes the raw bytes and returns the action to broadcast, and the
        // getters afterwards reflect the parsed message.
        assertEquals(ThalesIntentInterface.ACTION_CSW_LOCAL_AVOD_SERVERS, servers.processLocalAvodServers(
                GAPSeatEndMessages.GapDynamicDeltaRequestDataLocalAvodServers.newBuilder()
                        .setPrimaryServer("avod1").setPrimaryServerIp("10.0.1.1")
                        .setPrimaryServerStatus(GapEnumState.GAP_ICD_V2_STATE_ON)
                        .setSecondaryServer("avod2").setSecondaryServerIp("10.0.1.2")
                        .setSecondaryServerStatus(GapEnumState.GAP_ICD_V2_STATE_UNKNOWN).build().toByteArray()));
        assertEquals("avod1", servers.getPrimaryServer());
        assertEquals("10.0.1.1", servers.getPrimaryServerIp());
        // The protobuf ON state maps to SERVER_STATUS_UP.
        assertEquals(ServerStatusType.SERVER_STATUS_UP, servers.getPrimaryServerStatus());
        assertEquals("10.0.1.2", servers.getSecondaryServerIp());
        // UNKNOWN does not get a status of its own: it maps to SERVER_STATUS_DOWN.
        assertEquals(ServerStatusType.SERVER_STATUS_DOWN, servers.getSecondaryServerStatus());
    }

    /**
     * Serializes an entertainment-services message whose list holds exactly the given ids, in the
     * given order; calling it with no ids gives an empty list.
     */
    private static byte[] services(GapEnumEntertainmentService... on) {
        return GAPSeatEndMessages.GapDynamicDeltaRequestDataLocalEntertainmentServices.newBuilder()
                .addAllEntertainmentServiceList(Arrays.asList(on)).build().toByteArray();
    }

    /**
     * Finds the entry of one type. The list must hold an entry for every type the test asks about,
     * even types never sent, or the AssertionError names the missing type.
     */
    private static EntertainService service(EntertainServiceList list, EntertainServiceType type) {
        for (EntertainService s : list.getAllServices()) {
            if (s.getType() == type) {
                return s;
            }
        }
        throw new AssertionError(type);
    }

    @Test
    public void entertainmentServicesSwitchOnAndOffIncludingRc4200d() {
        EntertainServiceList list = new EntertainServiceList();
        // The first message switches on GAMES and RC4200D in a fresh list where nothing was on
        // yet.
        assertEquals(ThalesIntentInterface.ACTION_CSW_LOCAL_ENTERTAINMENT_SERVICES, list.processLocalEntertainmentServices(
                services(GapEnumEntertainmentService.GAP_ICD_V2_ENTERTAINMENT_SERVICE_GAMES,
                        GapEnumEntertainmentService.GAP_ICD_V2_ENTERTAINMENT_SERVICE_RC4200D)));
        assertTrue(service(list, EntertainServiceType.GAMES).getServiceIsOn());
        assertTrue(service(list, EntertainServiceType.RC4200D).getServiceIsOn());
        // INTERNET was not in the message, so its entry exists but stays off.
        assertFalse(service(list, EntertainServiceType.INTERNET).getServiceIsOn());
        // Two services went from off to on, and the updated set holds exactly those two.
        assertEquals(2, list.getUpdatedServices().size());

        // RC4200D absent from the next list goes off again
        list.processLocalEntertainmentServices(services(GapEnumEntertainmentService.GAP_ICD_V2_ENTERTAINMENT_SERVICE_GAMES,
                GapEnumEntertainmentService.GAP_ICD_V2_ENTERTAINMENT_SERVICE_INTERNET));
        assertFalse(service(list, EntertainServiceType.RC4200D).getServiceIsOn());
        assertTrue(service(list, EntertainServiceType.INTERNET).getServiceIsOn());
        // GAMES is in both lists and stays on, so a repeated id is not toggled off.
        assertTrue(service(list, EntertainServiceType.GAMES).getServiceIsOn());

        // a lone service id is that one service on, in both message forms
        list.processLocalEntertainmentServices(services(GapEnumEntertainmentService.GAP_ICD_V2_ENTERTAINMENT_SERVICE_INTERNET));
        assertTrue(service(list, EntertainServiceType.INTERNET).getServiceIsOn());
        assertFalse(service(list, EntertainServiceType.GAMES).getServiceIsOn());
        // The text form takes the EntertainServiceType ordinal as the id between '=' and ';', here
        // GAMES. Like the binary form, it turns off everything it does not name, so INTERNET goes
        // off.
        list.processLocalEntertainmentServices("LOCAL_ENTERTAINMENT_SERVICES=" + EntertainServiceType.GAMES.ordinal() + ";");
        assertTrue(service(list, EntertainServiceType.GAMES).getServiceIsOn());
        assertFalse(service(list, EntertainServiceType.INTERNET).getServiceIsOn());

        // a lone 0 deactivates all
        list.processLocalEntertainmentServices(services(GapEnumEntertainmentService.GAP_ICD_V2_ENTERTAINMENT_SERVICE_UNKNOWN));
        // The deactivate-all flag is raised, and a service that was on in the previous step,
        // GAMES, now reads off.
        assertTrue(list.getDoDeactivateAllServices());
        assertFalse(service(list, EntertainServiceType.GAMES).getServiceIsOn());
    }

    @Test
    public void announcementDisplayAndAudioDecoding() {
        AnnouncementDisplayInfo display = new AnnouncementDisplayInfo();
        // Display info maps the protobuf media type VA and the state ON to the framework's
        // MediaType and ServiceStatus, and keeps the address, port and caption PID as sent.
        assertEquals(ThalesIntentInterface.ACTION_CSW_ANNOUNCEMENT_DISPLAY_INFO, display.processAnnouncementDisplayInfo(
                GAPSeatEndMessages.GapDynamicDeltaRequestDataAnnouncementDisplayInfo.newBuilder()
                        .setServiceType(GapEnumMediaType.GAP_ICD_V2_MEDIA_TYPE_VA).setState(GapEnumState.GAP_ICD_V2_STATE_ON)
                        .setMulticastAddress("239.1.1.1").setMulticastPort(6000).setCloseCaptionPID(256)
                        .build().toByteArray()));
        assertEquals(MediaType.VA, display.getMediaType());
        assertEquals(ServiceStatus.STATE_ON, display.getStatus());
        assertEquals("239.1.1.1", display.getMulticastAddress());
        assertEquals(6000, display.getMulticastPort());
        // The caption PID comes from the message's closeCaptionPID field.
        assertEquals(256, display.getCaptionPid());

        AnnouncementAudioDecoding audio = new AnnouncementAudioDecoding();
        // The first ON message is taken whole: status, service type, language and multicast
        // address.
        assertEquals(ThalesIntentInterface.ACTION_CSW_ANNOUNCEMENT_AUDIO_DECODING_INFO, audio.processAnnouncementAudioDecodingInfo(
                audioBody(GapEnumState.GAP_ICD_V2_STATE_ON, "239.2.2.2")));
        assertEquals(ServiceStatus.STATE_ON, audio.getStatus());
        assertEquals(MediaType.VOR, audio.getServiceType());
        // The language code sent in the message is turned back into the LanguagePID enum, while
        // getLanguageid returns the raw code.
        assertEquals(LanguagePID.DE, audio.getLanguagePID());
        assertEquals(LanguagePID.DE.getCode(), audio.getLanguageid());
        assertEquals("239.2.2.2", audio.getMulticastAddress());
        // ON while already ON: nothing taken, no action
        assertNull(audio.processAnnouncementAudioDecodingInfo(audioBody(GapEnumState.GAP_ICD_V2_STATE_ON, "239.3.3.3")));
        assertEquals("239.2.2.2", audio.getMulticastAddress());
        // Bytes that do not parse give null instead of an exception.
        assertNull(audio.processAnnouncementAudioDecodingInfo(GARBAGE));
    }

    /**
     * Builds an audio-decoding body that varies only in state and address; service type VOR,
     * language DE and port 5004 are fixed.
     */
    private static byte[] audioBody(GapEnumState state, String address) {
        return GAPSeatEndMessages.GapDynamicDeltaRequestDataAnnouncementAudioDecodingInfo.newBuilder()
                .setStatus(state).setServiceType(GapEnumMediaType.GAP_ICD_V2_MEDIA_TYPE_VOR)
                .setLanguagePID(LanguagePID.DE.getCode()).setMulticastAddress(address).setMulticastPort(5004)
                .build().toByteArray();
    }

    private static GapDynamicRequestDataAudioVideoBroadcastChannelInfo.Builder channel(GapEnumMediaType type,
            GapEnumSourceType source, int number) {
        return GapDynamicRequestDataAudioVideoBroadcastChannelInfo.newBuilder().setServiceType(type)
                .setSourceType(source).setChannelNumber(number).setPCUChannelNumber(number + 100)
                .setChannelName("ch" + number).setMulticastAddress("239.0.0." + number).setMulticastPort(5000 + number)
                .addAllAreas(Arrays.asList(1, 2)).setLanguage(LanguagePID.EN.getCode());
    }

    @Test
    public void channelLineUpKeepsAudioAndVideoBroadcastOnly() {
        AudioVideoBroadcastChannelInfo info = new AudioVideoBroadcastChannelInfo();
        // Four channels: video broadcast 1, audio broadcast 2 and 3 with different source types,
        // and a VOD channel 4 that the line-up is expected to leave out.
        byte[] body = GAPSeatEndMessages.GapDynamicRequestDataAllAudioVideoBroadcastChannelInfo.newBuilder()
                .addAvBroadcastChannelInfo(channel(GapEnumMediaType.GAP_ICD_V2_MEDIA_TYPE_VIDEO_BROADCAST,
                        GapEnumSourceType.GAP_ICD_V2_SOURCE_TYPE_VIDEO_FILE, 1))
                .addAvBroadcastChannelInfo(channel(GapEnumMediaType.GAP_ICD_V2_MEDIA_TYPE_AUDIO_BROADCAST,
                        GapEnumSourceType.GAP_ICD_V2_SOURCE_TYPE_AUDIO_FILE, 2))
                .addAvBroadcastChannelInfo(channel(GapEnumMediaType.GAP_ICD_V2_MEDIA_TYPE_AUDIO_BROADCAST,
                        GapEnumSourceType.GAP_ICD_V2_SOURCE_TYPE_ANALOG_EXTERNAL_DEVICE, 3))
                .addAvBroadcastChannelInfo(channel(GapEnumMediaType.GAP_ICD_V2_MEDIA_TYPE_VOD,
                        GapEnumSourceType.GAP_ICD_V2_SOURCE_TYPE_VIDEO_FILE, 4))
                .build().toByteArray();
        assertEquals(ThalesIntentInterface.ACTION_CSW_AUDIO_VIDEO_BROADCASTCHANNEL_INFO, info.processMessage(body));
        // Three of the four channels are kept, and the VOD one is not counted.
        assertEquals(3, info.getChannelTotalNumber());
        Channel video = info.getVideoChannel(1);
        // 101 is channel number 1 plus the 100 added in the helper, so the PCU number is read from
        // its own field and not copied from the channel number.
        assertEquals(101, video.getPcuChannelNumber());
        assertEquals("ch1", video.getChannelName());
        assertEquals(SourceType.VIDEO_FILE, video.getSourceType());
        // The areas come back as a list equal to [1, 2], with their order kept.
        assertEquals(Arrays.asList(1, 2), video.getAreas());
        assertEquals(LanguagePID.EN, video.getLanguagePID());
        // Audio channel 3 keeps its analog external device source type.
        assertEquals(SourceType.ANALOG_EXTERNAL_DEVICE, info.getAudioChannel(3).getSourceType());
        assertEquals(1, info.getAudioChannels().size());
        // VOD channel 4 cannot be reached as a video channel.
        assertNull(info.getVideoChannel(4));
        // Garbage gives null, and the next check shows the earlier line-up of three channels
        // survives the failed parse.
        assertNull(info.processMessage(GARBAGE));
        assertEquals(3, info.getChannelTotalNumber());
    }

    @Test
    public void urlSourcesAndPreviewMedia() {
        // Two URL sources, ids 1 and 2, in that order.
        byte[] body = GAPSeatEndMessages.GapDynamicRequestDataAllUrlSources.newBuilder()
                .addUrlSources(GapDynamicRequestDataUrlSources.newBuilder().setSourceId(1).setDisplayedName("News").setUrlPath("http://news"))
                .addUrlSources(GapDynamicRequestDataUrlSources.newBuilder().setSourceId(2).setDisplayedName("Map").setUrlPath("http://map"))
                .build().toByteArray();
        URLSourceList list = new URLSourceList();
        assertEquals(ThalesIntentInterface.ACTION_CSW_URL_SOURCES, list.processMessage(body));
        // The URL list is read through getAudioChannels, and both sources are kept.
        assertEquals(2, list.getAudioChannels().size());
        // Index 1 holds source id 2, so the list keeps message order.
        URLSource second = list.getAudioChannels().get(1);
        assertEquals(2, second.getSourceId());
        assertEquals("Map", second.getSourceName());
        assertEquals("http://map", second.getSourcePath());
        assertNull(list.processMessage(GARBAGE));
        // A single URLSource also accepts the whole list message and answers with the same action.
        assertEquals(ThalesIntentInterface.ACTION_CSW_URL_SOURCES, new URLSource(0, "", "").processMessage(body));

        PreviewMediaInfo preview = new PreviewMediaInfo();
        // Preview info is a delta message holding a list of display infos; this body carries
        // exactly one.
        assertEquals(ThalesIntentInterface.ACTION_CSW_PREVIEW_MEDIA_INFO, preview.processPreviewMediaInfo(preview(
                GapEnumPlayStatus.GAP_ICD_V2_PLAY_STATUS_PLAYING)));
        // PLAYING maps to STATE_ON.
        assertEquals(ServiceStatus.STATE_ON, preview.getStatus());
        assertEquals("239.9.9.9", preview.getMulticastAddress());
        assertEquals("svdu-1A", preview.getRequester());
        assertEquals(7000, preview.getMulticastPort());
        assertEquals(300, preview.getCaptionPid());
        preview.processPreviewMediaInfo(preview(GapEnumPlayStatus.GAP_ICD_V2_PLAY_STATUS_STOPPED));
        // STOPPED maps to STATE_OFF on the same object.
        assertEquals(ServiceStatus.STATE_OFF, preview.getStatus());
    }

    /**
     * Builds a preview body that varies only in play status; address, requester, port 7000 and
     * caption PID 300 are fixed.
     */
    private static byte[] preview(GapEnumPlayStatus status) {
        return GAPSeatEndMessages.GapDynamicDeltaRequestDataPreviewDisplayInfo.newBuilder()
                .addPreviewDisplayInfo(GapCompoundPreviewDisplayInfo.newBuilder().setMulticastAddress("239.9.9.9")
                        .setRequester("svdu-1A").setStatus(status).setMulticastPort(7000).setCloseCaptionPID(300))
                .build().toByteArray();
    }
}
