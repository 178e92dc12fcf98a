/*
 * Drives MaintenanceData and EnhancedMaintenanceData with protobuf-encoded GAP bodies. It checks
 * the intent action returned, how wire values become framework values, and that a body which does
 * not parse leaves earlier state. MaintenanceData shows its fields only through toString(), so
 * those checks search that text. EnhancedMaintenanceData keeps the node's own LRU, a list of
 * neighbour links keyed by expected neighbour name, and per-slot getters for the first two links.
 * It is also written to a Parcel and recreated to check that the copy matches.
 */
package com.solrania.framework.coreservice;

import static com.solrania.framework.coreservice.GapSeatDataParsingTest.GARBAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.solrania.coresw.gap.GAPICDSEACompoundTypesPTBGen.GapCompoundLinkStatus;
import com.solrania.coresw.gap.GAPICDSEAEnumPTBGen.GapEnumLruType;
import com.solrania.coresw.gap.GAPICDSEAEnumPTBGen.GapEnumState;
import com.solrania.coresw.gap.GAPICDSEAEnumPTBGen.GapEnumSwitchSpeed;
import com.solrania.coresw.gap.GAPSeatEndMessages;
import com.solrania.framework.Parcels;
import com.solrania.framework.android.ThalesIntentInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Maintenance data, IP addresses and enhanced maintenance data. */
@RunWith(RobolectricTestRunner.class)
public class GapMaintenanceParsingTest {

    @Test
    public void maintenanceDataAndIpAddresses() {
        MaintenanceData data = new MaintenanceData();
        // no addresses yet: no action
        assertNull(data.processLocalIpAddresses(GARBAGE));

        // A full maintenance message yields the local maintenance action. The checks below cover
        // seat, MAC, port, PA area and the two server states.
        assertEquals(ThalesIntentInterface.ACTION_CSW_LOCAL_MAINTENANCE_DATA, data.processMaintenanceData(
                GAPSeatEndMessages.GapDynamicDeltaRequestDataLocalMaintenanceData.newBuilder()
                        .setSeatNb("4D").setSvduName("svdu-4D").setSvduMac("00-1A-2B-3C-4D-5E")
                        .setSvduSebPort(5000).setPaArea(3).setPrimaryServer("avod1")
                        .setPrimaryServerStatus(GapEnumState.GAP_ICD_V2_STATE_ON)
                        .setSecondaryServer("avod2")
                        .setSecondaryServerStatus(GapEnumState.GAP_ICD_V2_STATE_OFF).build().toByteArray()));
        String s = data.toString();
        assertTrue(s, s.contains("seatName:4D"));
        // The MAC arrives with hyphens and is kept with colons: 00-1A-2B-3C-4D-5E becomes
        // 00:1A:2B:3C:4D:5E.
        assertTrue(s, s.contains("macAddress:00:1A:2B:3C:4D:5E"));
        assertTrue(s, s.contains("localHostPort:5000"));
        assertTrue(s, s.contains("paArea:3"));
        // Server state ON maps to SERVER_STATUS_UP and OFF maps to SERVER_STATUS_DOWN.
        assertTrue(s, s.contains("primaryServerStatus:SERVER_STATUS_UP"));
        assertTrue(s, s.contains("secondaryServerStatus:SERVER_STATUS_DOWN"));

        // With both the nominal and the redundancy address present, the IP action is returned.
        assertEquals(ThalesIntentInterface.ACTION_CSW_LOCAL_IP_ADDRESS, data.processLocalIpAddresses(
                GAPSeatEndMessages.GapDynamicDeltaRequestDataLocalIpAddresses.newBuilder()
                        .setNominalIpAddress("10.0.0.5").setRedundancyIpAddress("10.1.0.5").build().toByteArray()));
        assertTrue(data.toString().contains("activeIP:10.0.0.5"));
        // an empty redundant address gives no action
        assertNull(data.processLocalIpAddresses(GAPSeatEndMessages.GapDynamicDeltaRequestDataLocalIpAddresses
                .newBuilder().setNominalIpAddress("10.0.0.5").build().toByteArray()));
    }

    @Test
    public void enhancedMaintenanceDataMapsLinksAndStatusesAndCrossesAParcel() {
        // Two links are set. J1 goes to seb-4 at 100 Mbps with state on, and J2 goes to tpmu-4D at
        // 1000 Mbps with state off. The status list holds ON and UNKNOWN.
        byte[] body = GAPSeatEndMessages.GapDynamicDeltaRequestDataEnhancedLocalMaintenanceData.newBuilder()
                .setLruType(GapEnumLruType.GAP_ICD_V2_LRU_TYPE_SVDU4).setLruName("svdu-4D")
                .addLinkStatusList(GapCompoundLinkStatus.newBuilder().setConnectorName("J1")
                        .setExpectedNeighbour("seb-4").setSpeed(GapEnumSwitchSpeed.GAP_ICD_V2_SWITCH_SPEED_100MBPS)
                        .setLinkState(GapEnumState.GAP_ICD_V2_STATE_ON))
                .addLinkStatusList(GapCompoundLinkStatus.newBuilder().setConnectorName("J2")
                        .setExpectedNeighbour("tpmu-4D").setSpeed(GapEnumSwitchSpeed.GAP_ICD_V2_SWITCH_SPEED_1000MBPS)
                        .setLinkState(GapEnumState.GAP_ICD_V2_STATE_OFF))
                .addStatusList(GapEnumState.GAP_ICD_V2_STATE_ON)
                .addStatusList(GapEnumState.GAP_ICD_V2_STATE_UNKNOWN).build().toByteArray();
        EnhancedMaintenanceData data = new EnhancedMaintenanceData();
        assertEquals(ThalesIntentInterface.ACTION_CSW_ENHANCED_LOCAL_MAINTENANCE_DATA, data.processEnhancedMaintenanceData(body));
        // The wire LRU type SVDU4 maps to LRU_TYPE_SVDU4 for the node itself.
        assertEquals(LruType.LRU_TYPE_SVDU4, data.getThisNode().getLruType());
        assertEquals("svdu-4D", data.getThisNode().getLruName());
        assertEquals(2, data.getNeighborLruList().size());
        // Link state is looked up by expected neighbour name: ON becomes LinkState.ON and OFF
        // becomes LinkState.OFF.
        assertEquals(LinkState.ON, data.getNeighborLruLinkStatus("seb-4"));
        assertEquals(LinkState.OFF, data.getNeighborLruLinkStatus("tpmu-4D"));
        assertEquals(SwitchSpeed.SS_1000Mbps, data.getNeighborLru("tpmu-4D").getSwitchSpeed());
        // The numbered getters read the first and second link in message order. Link state ON
        // reads as "Connected" and OFF as "Not Connected", and speed 100MBPS reads as "100Mbps".
        assertEquals("J1", data.getconnectorName1());
        assertEquals("seb-4", data.getexpectedNeighbour1());
        assertEquals("Connected", data.getLinkStatus1());
        assertEquals("100Mbps", data.getswitchSpeed1());
        assertEquals("Not Connected", data.getLinkStatus2());

        // writeToParcel and CREATOR must write and read the fields in the same order; otherwise
        // the copy's toString, node, list or link state would differ.
        EnhancedMaintenanceData copy = Parcels.crossing(p -> data.writeToParcel(p, 0),
                EnhancedMaintenanceData.CREATOR::createFromParcel);
        assertEquals(data.toString(), copy.toString());
        assertEquals(data.getThisNode(), copy.getThisNode());
        // The list comparison relies on the element type's equals.
        assertEquals(data.getNeighborLruList(), copy.getNeighborLruList());
        assertEquals(LinkState.OFF, copy.getNeighborLruLinkStatus("tpmu-4D"));
        assertEquals("Not Connected", copy.getLinkStatus2());

        data.processEnhancedMaintenanceData(GARBAGE);
        // The body that does not parse leaves the first connector at J1.
        assertEquals("J1", data.getconnectorName1());

        // a message with one link leaves no trace of the second
        data.processEnhancedMaintenanceData(GAPSeatEndMessages.GapDynamicDeltaRequestDataEnhancedLocalMaintenanceData
                .newBuilder().addLinkStatusList(GapCompoundLinkStatus.newBuilder().setConnectorName("J1")
                        .setExpectedNeighbour("seb-4").setLinkState(GapEnumState.GAP_ICD_V2_STATE_ON))
                .build().toByteArray());
        // The second slot falls back to "Unknown" when the message carries only one link.
        assertEquals("Unknown", data.getLinkStatus2());
        // getLinkStatus joins neighbour, connector and link text with hyphens, so seb-4, J1 and
        // Connected give "seb-4-J1-Connected".
        assertEquals("seb-4-J1-Connected", data.getLinkStatus());
    }
}
