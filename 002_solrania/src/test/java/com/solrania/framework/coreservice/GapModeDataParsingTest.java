/*
 * Drives ModeData's process methods with protobuf-encoded GAP bodies, one method per message type.
 * It checks the intent action each method returns and the value it stores. Each method maps a GAP
 * enum to a framework enum or string, and a body that does not parse leaves the previous value.
 * Some mappings fold values together: the plain VA status stores UNKNOWN as off, while the
 * enhanced VOE status keeps UNKNOWN apart and also stores source type, source id and
 * closed-caption PIDs. The last test writes a filled ModeData to a Parcel and recreates it to
 * check the copy.
 */
package com.solrania.framework.coreservice;

import static com.solrania.framework.coreservice.GapSeatDataParsingTest.GARBAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.solrania.coresw.gap.GAPICDSEAEnumPTBGen.GapEnumHeartbeatReceived;
import com.solrania.coresw.gap.GAPICDSEAEnumPTBGen.GapEnumLocalOverheadState;
import com.solrania.coresw.gap.GAPICDSEAEnumPTBGen.GapEnumOverheadMonitorMode;
import com.solrania.coresw.gap.GAPICDSEAEnumPTBGen.GapEnumPassengerMode;
import com.solrania.coresw.gap.GAPICDSEAEnumPTBGen.GapEnumSourceType;
import com.solrania.coresw.gap.GAPICDSEAEnumPTBGen.GapEnumState;
import com.solrania.coresw.gap.GAPICDSEAEnumPTBGen.GapEnumSystemMode;
import com.solrania.coresw.gap.GAPICDSEAEnumPTBGen.GapEnumWindowShadeControlStatus;
import com.solrania.coresw.gap.GAPSeatEndMessages;
import com.solrania.framework.Parcels;
import com.solrania.framework.android.ThalesIntentInterface;
import com.solrania.framework.coreservice.common.PassengerMode;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The mode-data messages. */
@RunWith(RobolectricTestRunner.class)
public class GapModeDataParsingTest {

    @Test
    public void systemModeAndPassengerMode() {
        // A fresh ModeData in each test keeps state from one message type out of another.
        ModeData mode = new ModeData();
        assertEquals(ThalesIntentInterface.ACTION_CSW_SYSTEM_MODE, mode.processSystemMode(
                GAPSeatEndMessages.GapDynamicDeltaRequestDataSystemMode.newBuilder()
                        .setSystemMode(GapEnumSystemMode.GAP_ICD_V2_SYSTEM_MODE_MAINTENANCE).build().toByteArray()));
        assertEquals(SystemModeTypes.MAINTENANCE, mode.getSystemMode());
        // The MAINTENANCE mode set above survives the unparseable body.
        mode.processSystemMode(GARBAGE);
        assertEquals(SystemModeTypes.MAINTENANCE, mode.getSystemMode());

        assertEquals(ThalesIntentInterface.ACTION_PASSENGER_MODE_CHANGED, mode.processPassengerMode(passenger(
                GapEnumPassengerMode.GAP_ICD_V2_PASSENGER_MODE_AOD)));
        assertEquals(PassengerMode.PASSENGER_MODE_AOD, mode.getPassengerMode());
        // isPassengerModeAOD is true only while the stored passenger mode is AOD; switching to
        // GAME turns it false.
        assertTrue(mode.isPassengerModeAOD());
        mode.processPassengerMode(passenger(GapEnumPassengerMode.GAP_ICD_V2_PASSENGER_MODE_GAME));
        assertEquals(PassengerMode.PASSENGER_MODE_GAME, mode.getPassengerMode());
        assertFalse(mode.isPassengerModeAOD());
    }

    /**
     * Builds a passenger-mode body for the given GAP value.
     */
    private static byte[] passenger(GapEnumPassengerMode m) {
        return GAPSeatEndMessages.GapDynamicDeltaRequestDataPassengerMode.newBuilder()
                .setPassengerMode(m).build().toByteArray();
    }

    @Test
    public void overheadMonitorModeAndState() {
        ModeData mode = new ModeData();
        // The overhead monitor mode goes through processRetractOverheadMode, and STOWED maps to
        // OVERHEAD_MODE_STOWED.
        assertEquals(ThalesIntentInterface.ACTION_OH_MONITOR_MODE_CHANGED, mode.processRetractOverheadMode(
                GAPSeatEndMessages.GapDynamicDeltaRequestDataOhMonitorMode.newBuilder()
                        .setMode(GapEnumOverheadMonitorMode.GAP_ICD_V2_OVERHEAD_MONITOR_MODE_STOWED).build().toByteArray()));
        assertEquals(OHMonitorMode.OVERHEAD_MODE_STOWED, mode.getOhmMode());
        // The overhead state goes through processRetractOverheadState with its own action, and
        // DEPLOYED maps to OVERHEAD_STATE_DEPLOYED.
        assertEquals(ThalesIntentInterface.ACTION_LOCAL_OVERHEAD_STATE_CHANGED, mode.processRetractOverheadState(
                GAPSeatEndMessages.GapDynamicDeltaRequestDataLocalOverheadState.newBuilder()
                        .setState(GapEnumLocalOverheadState.GAP_ICD_V2_LOCAL_OVERHEAD_STATE_DEPLOYED).build().toByteArray()));
        assertEquals(LocalOverheadState.OVERHEAD_STATE_DEPLOYED, mode.getOhState());
    }

    @Test
    public void announcementStatusesVoeAndVor() {
        ModeData mode = new ModeData();
        assertEquals(ThalesIntentInterface.ACTION_CSW_LOCAL_PA_STATUS, mode.processPaStatus(
                GAPSeatEndMessages.GapDynamicDeltaRequestDataLocalPaStatus.newBuilder()
                        .setPaStatus(GapEnumState.GAP_ICD_V2_STATE_ON).build().toByteArray()));
        // PA ON maps to ServiceStatus.STATE_ON.
        assertEquals(ServiceStatus.STATE_ON, mode.getPaStatus());
        assertEquals(ThalesIntentInterface.ACTION_CSW_LOCAL_VA_STATUS, mode.processVaStatus(
                GAPSeatEndMessages.GapDynamicDeltaRequestDataLocalVaStatus.newBuilder()
                        .setVaStatus(GapEnumState.GAP_ICD_V2_STATE_UNKNOWN).build().toByteArray()));
        // The plain VA status has no unknown state: GAP UNKNOWN is stored as STATE_OFF.
        assertEquals(ServiceStatus.STATE_OFF, mode.getVaStatus());
        assertEquals(ThalesIntentInterface.ACTION_CSW_LOCAL_VOR_STATUS, mode.processVorStatus(
                GAPSeatEndMessages.GapDynamicDeltaRequestDataLocalVorStatus.newBuilder()
                        .setVorStatus(GapEnumState.GAP_ICD_V2_STATE_ON).build().toByteArray()));
        // The plain VOR and VOE statuses also map ON to STATE_ON, each with its own action.
        assertEquals(ServiceStatus.STATE_ON, mode.getVorStatus());
        assertEquals(ThalesIntentInterface.ACTION_CSW_LOCAL_VOE_STATUS, mode.processVoeStatus(
                GAPSeatEndMessages.GapDynamicDeltaRequestDataLocalVoeStatus.newBuilder()
                        .setVoeStatus(GapEnumState.GAP_ICD_V2_STATE_ON).build().toByteArray()));
        assertEquals(ServiceStatus.STATE_ON, mode.getVoeStatus());

        // the enhanced VOE status tells OFF from UNKNOWN and keeps source and captions
        mode.processEnhancedLocalVoeStatus(GAPSeatEndMessages.GapDynamicDeltaRequestDataEnhancedLocalVoeStatus.newBuilder()
                .setVoeStatus(GapEnumState.GAP_ICD_V2_STATE_UNKNOWN)
                .setSourceType(GapEnumSourceType.GAP_ICD_V2_SOURCE_TYPE_URL).setSourceId(42)
                .addAllClosedCaptionList(Arrays.asList(256, 257)).build().toByteArray());
        // The enhanced message keeps UNKNOWN as STATE_UNKNOWN, unlike the plain status messages.
        assertEquals(ServiceStatus.STATE_UNKNOWN, mode.getVoeStatus());
        assertEquals(VoeSourceType.VOE_TYPE_URL, mode.getVoeSourceType());
        // Source id 42 comes back as the string "42".
        assertEquals("42", mode.getVoeSourceId());
        // The caption PIDs are returned as list text, so 256 and 257 give "[256, 257]".
        assertEquals("[256, 257]", mode.getVoeClosedCaptionPidList());
        mode.processEnhancedLocalVoeStatus(GAPSeatEndMessages.GapDynamicDeltaRequestDataEnhancedLocalVoeStatus.newBuilder()
                .setVoeStatus(GapEnumState.GAP_ICD_V2_STATE_OFF).build().toByteArray());
        // A second enhanced message carrying only status OFF replaces the stored status with
        // STATE_OFF.
        assertEquals(ServiceStatus.STATE_OFF, mode.getVoeStatus());

        // The enhanced VOR message returns the same action as the plain VOR status.
        assertEquals(ThalesIntentInterface.ACTION_CSW_LOCAL_VOR_STATUS, mode.processEnhancedLocalVorStatus(
                GAPSeatEndMessages.GapDynamicDeltaRequestDataEnhancedLocalVorStatus.newBuilder()
                        .setVorStatus(GapEnumState.GAP_ICD_V2_STATE_OFF)
                        .setSourceType(GapEnumSourceType.GAP_ICD_V2_SOURCE_TYPE_VIDEO_FILE).setSourceId(7)
                        .build().toByteArray()));
        assertEquals(ServiceStatus.STATE_OFF, mode.getVorStatus());
        // The VOR source type is read back as an int rather than as an enum, unlike the VOE source
        // type.
        assertEquals(3, mode.getVorSourceType());
        assertEquals("7", mode.getVorSourceId());
        // With no captions in the message, the list text is "[]".
        assertEquals("[]", mode.getVorClosedCaptionPidList());
    }

    @Test
    public void heartbeatDimmingShadeControlAndTestScript() {
        ModeData mode = new ModeData();
        assertEquals(ThalesIntentInterface.ACTION_CSW_HEARTBEAT_CHANGED, mode.processHeartbeatStatus(heartbeat(
                GapEnumHeartbeatReceived.GAP_ICD_V2_HEARTBEAT_RECEIVED_YES)));
        // YES maps to HEARTBEAT_RECEIVED_YES.
        assertEquals(HeartbeatReceivedState.HEARTBEAT_RECEIVED_YES, mode.getHeartbeatReceivedState());
        // an unknown heartbeat is left to the core's own timer: no action
        assertNull(mode.processHeartbeatStatus(heartbeat(GapEnumHeartbeatReceived.GAP_ICD_V2_HEARTBEAT_RECEIVED_UNKNOWN)));
        // The UNKNOWN heartbeat is still stored even though no action is returned.
        assertEquals(HeartbeatReceivedState.HEARTBEAT_RECEIVED_UNKNOWN, mode.getHeartbeatReceivedState());

        assertEquals(ThalesIntentInterface.ACTION_WINDOW_DIMMING_LEVEL_CHANGED, mode.processWindowDimmingLevel(
                GAPSeatEndMessages.GapDynamicDeltaRequestDataWindowDimmingCurrentLevel.newBuilder()
                        .setWindowDimmingLevel(4).build().toByteArray()));
        // The current dimming level is stored as sent, here 4.
        assertEquals(4, mode.getWindowDimmingLevel());

        // Before any shade message arrives, the control status already reads true.
        assertTrue(mode.getWindowShadeControlStatus());
        assertEquals(ThalesIntentInterface.ACTION_WINDOW_SHADE_CONTROL_STATUS_CHANGED, mode.processWindowShadeControlStatus(
                shade(GapEnumWindowShadeControlStatus.GAP_ICD_V2_WINDOW_SHADE_CONTROL_STATUS_DISABLED)));
        assertFalse(mode.getWindowShadeControlStatus());
        mode.processWindowShadeControlStatus(shade(GapEnumWindowShadeControlStatus.GAP_ICD_V2_WINDOW_SHADE_CONTROL_STATUS_ENABLED));
        assertTrue(mode.getWindowShadeControlStatus());
        mode.processWindowShadeControlStatus(shade(GapEnumWindowShadeControlStatus.GAP_ICD_V2_WINDOW_SHADE_CONTROL_STATUS_UNKNOWN));
        // Only ENABLED reads as true; DISABLED and UNKNOWN both read false.
        assertFalse(mode.getWindowShadeControlStatus());

        assertEquals(ThalesIntentInterface.ACTION_CSW_MAINTENANCE_STATIC_TEST, mode.processStaticTestScriptId(
                GAPSeatEndMessages.GapDynamicDeltaRequestDataStaticTestScriptId.newBuilder().setScriptId(17).build().toByteArray()));
        // Script id 17 is stored as sent, and the static-test action was returned for it.
        assertEquals(17, mode.getStaticTestScriptId());
    }

    /**
     * Builds a heartbeat body for the given GAP value.
     */
    private static byte[] heartbeat(GapEnumHeartbeatReceived h) {
        return GAPSeatEndMessages.GapDynamicDeltaRequestDataHeartbeatReceived.newBuilder()
                .setHeartbeatReceived(h).build().toByteArray();
    }

    /**
     * Builds a window shade control body for the given GAP status.
     */
    private static byte[] shade(GapEnumWindowShadeControlStatus s) {
        return GAPSeatEndMessages.GapDynamicDeltaRequestDataWindowShadeControlEnabled.newBuilder()
                .setWindowsShadeControl(s).build().toByteArray();
    }

    @Test
    public void modeDataCrossesAParcel() {
        ModeData mode = new ModeData();
        // System mode, passenger mode, overhead mode, enhanced VOE and dimming level are filled,
        // so the parcel carries a mix of enum, string, list and int fields.
        mode.processSystemMode(GAPSeatEndMessages.GapDynamicDeltaRequestDataSystemMode.newBuilder()
                .setSystemMode(GapEnumSystemMode.GAP_ICD_V2_SYSTEM_MODE_ISLAND).build().toByteArray());
        mode.processPassengerMode(passenger(GapEnumPassengerMode.GAP_ICD_V2_PASSENGER_MODE_VOD));
        mode.processRetractOverheadMode(GAPSeatEndMessages.GapDynamicDeltaRequestDataOhMonitorMode.newBuilder()
                .setMode(GapEnumOverheadMonitorMode.GAP_ICD_V2_OVERHEAD_MONITOR_MODE_AUTO).build().toByteArray());
        mode.processEnhancedLocalVoeStatus(GAPSeatEndMessages.GapDynamicDeltaRequestDataEnhancedLocalVoeStatus.newBuilder()
                .setVoeStatus(GapEnumState.GAP_ICD_V2_STATE_ON).setSourceId(5).addClosedCaptionList(300).build().toByteArray());
        mode.processWindowDimmingLevel(GAPSeatEndMessages.GapDynamicDeltaRequestDataWindowDimmingCurrentLevel.newBuilder()
                .setWindowDimmingLevel(2).build().toByteArray());

        // writeToParcel and CREATOR must agree on field order; a mismatch would show as a
        // differing toString or field below.
        ModeData copy = Parcels.crossing(p -> mode.writeToParcel(p, 0), ModeData.CREATOR::createFromParcel);
        assertEquals(mode.toString(), copy.toString());
        assertEquals(SystemModeTypes.ISLAND, copy.getSystemMode());
        assertEquals(PassengerMode.PASSENGER_MODE_VOD, copy.getPassengerMode());
        assertEquals(OHMonitorMode.OVERHEAD_MODE_AUTO, copy.getOhmMode());
        // The one-entry caption list survives the round trip as "[300]".
        assertEquals("[300]", copy.getVoeClosedCaptionPidList());
        assertEquals(2, copy.getWindowDimmingLevel());
    }
}
