/*
 * Checks LocalSeatData, SeatInfo and LocalSeatDataRev2 against protobuf-encoded GAP seat messages.
 * Each process method returns its intent action and maps wire enums to framework types, some as
 * enum constants and some as ints. LocalSeatData also takes a core version string that decides
 * whether the window dimming flag is honoured. GARBAGE, a body that fails to parse, is defined
 * here and shared with the other parsing tests to check that earlier values survive.
 * LocalSeatDataRev2 is also sent through a Parcel, and an empty body shows the defaults of unset
 * fields.
 */
package com.solrania.framework.coreservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.solrania.coresw.gap.GAPICDSEAEnumPTBGen.GapEnumCabinType;
import com.solrania.coresw.gap.GAPICDSEAEnumPTBGen.GapEnumLanguage;
import com.solrania.coresw.gap.GAPICDSEAEnumPTBGen.GapEnumLruSubType;
import com.solrania.coresw.gap.GAPICDSEAEnumPTBGen.GapEnumLruType;
import com.solrania.coresw.gap.GAPICDSEAEnumPTBGen.GapEnumProtocolType;
import com.solrania.coresw.gap.GAPICDSEAEnumPTBGen.GapEnumState;
import com.solrania.coresw.gap.GAPICDSEAEnumPTBGen.GapEnumTouchScreenType;
import com.solrania.coresw.gap.GAPICDSEAEnumPTBGen.GapEnumVoltage;
import com.solrania.coresw.gap.GAPSeatEndMessages;
import com.solrania.framework.Parcels;
import com.solrania.framework.android.ThalesIntentInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Seat data, seat data rev 2 and the LRU map. */
@RunWith(RobolectricTestRunner.class)
public class GapSeatDataParsingTest {

    /**
     * Package-private and static so that the other parsing tests in this package can import it;
     * they rely only on it failing to parse as any of the messages.
     */
    static final byte[] GARBAGE = {(byte) 0xff, (byte) 0xff, (byte) 0xff};

    /**
     * Builds a complete local seat body with the given seat number and dimming state. The host
     * name is "svdu-" plus the seat, so "12C" gives "svdu-12C".
     */
    private static byte[] localSeat(String seat, GapEnumState dimming) {
        return GAPSeatEndMessages.GapDynamicRequestDataLocalSeatData.newBuilder()
                .setSeatNb(seat).setHostname("svdu-" + seat).setClassNb(2)
                .setPrimVideoServer("avod1").setSecVideoServer("avod2")
                .setPcuType(GapEnumLruType.GAP_ICD_V2_LRU_TYPE_TPCU)
                .setPcuSubtype(GapEnumLruSubType.GAP_ICD_V2_LRU_SUBTYPE_TPCU_K)
                .setLanguage(GapEnumLanguage.GAP_ICD_V2_LANGUAGE_FRC)
                .setLruType(GapEnumLruType.GAP_ICD_V2_LRU_TYPE_SVDU4)
                .setLruSubtype(GapEnumLruSubType.GAP_ICD_V2_LRU_SUBTYPE_SVDU_IN_ARM)
                .setWindowDimmingEnable(dimming).build().toByteArray();
    }

    @Test
    public void localSeatDataTakesEveryFieldAndDimmingOnlyFromV350() {
        LocalSeatData data = new LocalSeatData();
        // With version "core v340", the dimming flag stays false even though the message says ON.
        assertEquals(ThalesIntentInterface.ACTION_CSW_LOCAL_SEAT_DATA,
                data.processLocalSeatData(localSeat("12C", GapEnumState.GAP_ICD_V2_STATE_ON), "core v340"));
        assertEquals("12C", data.getSeatName());
        assertEquals("svdu-12C", data.getHostName());
        assertEquals(2, data.getSeatClassNumber());
        assertEquals("avod1", data.getPrimaryServer());
        assertEquals("avod2", data.getSecondaryServer());
        // The PCU type and subtype come back as the ordinal of the framework enum, and the
        // language as its LanguagePID code, rather than as enum constants.
        assertEquals(LruType.LRU_TYPE_TPCU.ordinal(), data.getSeatPcuType());
        assertEquals(LruSubType.LRU_SUBTYPE_TPCU_K.ordinal(), data.getSeatPcuSubType());
        assertEquals(LanguagePID.FRC.getCode(), data.getSeatLanguageId());
        // The seat's own LRU type and subtype come back as enum constants.
        assertEquals(LruType.LRU_TYPE_SVDU4, data.getLruType());
        assertEquals(LruSubType.LRU_SUBTYPE_SVDU_IN_ARM, data.getLruSubType());
        assertFalse(data.isWindowDimmingEnabled());

        // With "core v350.2" the ON flag is taken, and the OFF message that follows clears it
        // again.
        data.processLocalSeatData(localSeat("12C", GapEnumState.GAP_ICD_V2_STATE_ON), "core v350.2");
        assertTrue(data.isWindowDimmingEnabled());
        data.processLocalSeatData(localSeat("12C", GapEnumState.GAP_ICD_V2_STATE_OFF), "core v350.2");
        assertFalse(data.isWindowDimmingEnabled());

        // a body that does not parse leaves the previous values
        assertEquals(ThalesIntentInterface.ACTION_CSW_LOCAL_SEAT_DATA, data.processLocalSeatData(GARBAGE, "v350"));
        assertEquals("12C", data.getSeatName());
    }

    @Test
    public void lruMapDataSetsTheSvduTypes() {
        SeatInfo info = new SeatInfo();
        byte[] body = GAPSeatEndMessages.GapDynamicRequestDataLruMapData.newBuilder()
                .setLruType(GapEnumLruType.GAP_ICD_V2_LRU_TYPE_TPMU)
                .setSubLruType(GapEnumLruSubType.GAP_ICD_V2_LRU_SUBTYPE_SVDU_RETRACT).build().toByteArray();
        // The LRU map body sets both the LRU type and the sub-type.
        assertEquals(ThalesIntentInterface.ACTION_LRU_MAP_DATA_CHANGED, info.processLruMapData(body));
        assertEquals(LruType.LRU_TYPE_TPMU, info.getLruType());
        assertEquals(LruSubType.LRU_SUBTYPE_SVDU_RETRACT, info.getSubLruType());
        info.processLruMapData(GARBAGE);
        // TPMU survives the unparseable body.
        assertEquals(LruType.LRU_TYPE_TPMU, info.getLruType());
    }

    @Test
    public void seatDataRev2MapsWireNumbersAndCrossesAParcel() {
        // Many fields are set but not all. USB host 2 voltage, PCU 2 type and the power supply
        // protocol are left unset and are checked for their defaults below.
        byte[] body = GAPSeatEndMessages.GapDynamicRequestDataSeatDataRev2.newBuilder()
                .setPax(3).setHostType(GapEnumLruType.GAP_ICD_V2_LRU_TYPE_SVDU4).setSeat("31A")
                .setAcDeckType("upper").setAcCabinType(GapEnumCabinType.GAP_ICD_V2_CABIN_TYPE_ROOM)
                .setAcClassName("Business").setAcSeatLopaYPos("12").setAcSeatLopaXPos(7)
                .setAudioControlHost1LRU("seb-3").setUsbControlHost1Voltage(GapEnumVoltage.GAP_ICD_V2_VOLTAGE_5V)
                .setPcu1HostPortVoltage(GapEnumVoltage.GAP_ICD_V2_VOLTAGE_32V)
                .setPcu1Type(GapEnumLruType.GAP_ICD_V2_LRU_TYPE_TPCU)
                .setPcu1SubType(GapEnumLruSubType.GAP_ICD_V2_LRU_SUBTYPE_TPCU_B)
                .setVduSubType(GapEnumLruSubType.GAP_ICD_V2_LRU_SUBTYPE_SVDU_IN_ARM)
                .setTouchScreenType(GapEnumTouchScreenType.GAP_ICD_V2_TOUCH_SCREEN_TYPE_NO)
                .setSacRS485Protocol(GapEnumProtocolType.GAP_ICD_V2_PROTOCOL_TYPE_AIRBUS)
                .setSacBITFaultTableIndex("T4").setSeatPwSupply485BitFaultTableId(9)
                .setSecMediaServerForSVDU("avod2").build().toByteArray();
        LocalSeatDataRev2 data = new LocalSeatDataRev2();
        assertEquals(ThalesIntentInterface.ACTION_CSW_LOCAL_SEAT_DATA_REV2, data.processLocalSeatDataRev2(body));
        // Plain values are kept as sent: pax 3, seat "31A", y position "12" as text and x position
        // 7 as an int.
        assertEquals(3, data.getPax());
        assertEquals(LruType.LRU_TYPE_SVDU4, data.getHostType());
        assertEquals("31A", data.getSeat());
        assertEquals(CabinType.CABIN_TYPE_ROOM, data.getAcCabinType());
        assertEquals("12", data.getAcSeatLopaYPos());
        assertEquals(7, data.getAcSeatLopaXPos());
        assertEquals(Voltage.VOLTAGE_5V, data.getUsbControlHost1Voltage());
        // An unset voltage reads as VOLTAGE_UNKNOWN.
        assertEquals(Voltage.VOLTAGE_UNKNOWN, data.getUsbControlHost2Voltage());
        assertEquals(Voltage.VOLTAGE_32V, data.getPcu1HostPortVoltage());
        assertEquals(LruType.LRU_TYPE_TPCU, data.getPcu1Type());
        assertEquals(LruSubType.LRU_SUBTYPE_TPCU_B, data.getPcu1SubType());
        // An unset PCU type reads as LRU_TYPE_GENERIC, not as an unknown value.
        assertEquals(LruType.LRU_TYPE_GENERIC, data.getPcu2Type());
        assertEquals(LruSubType.LRU_SUBTYPE_SVDU_IN_ARM, data.getVduSubType());
        assertEquals(TouchScreenType.TOUCH_SCREEN_TYPE_NO, data.getTouchScreenType());
        assertEquals(ProtocolType.PROTOCOL_TYPE_AIRBUS, data.getSacRS485Protocol());
        // An unset protocol reads as PROTOCOL_TYPE_UNKNOWN.
        assertEquals(ProtocolType.PROTOCOL_TYPE_UNKNOWN, data.getSeatPowerSupply485Protocol());
        assertEquals("T4", data.getSacBITFaultTableIndex());
        assertEquals(9, data.getSeatPwSupply485BitFaultTableId());
        assertEquals("avod2", data.getSecMediaServerForSVDU());

        // The writer and the creator must agree on field order, or the copy's toString and PCU 1
        // subtype would differ.
        LocalSeatDataRev2 copy = Parcels.crossing(p -> data.writeToParcel(p, 0), LocalSeatDataRev2.CREATOR::createFromParcel);
        assertEquals(data.toString(), copy.toString());
        assertEquals(LruSubType.LRU_SUBTYPE_TPCU_B, copy.getPcu1SubType());

        data.processLocalSeatDataRev2(GARBAGE);
        // The seat "31A" survives the unparseable body.
        assertEquals("31A", data.getSeat());
    }

    @Test
    public void unsetTouchScreenTypeReadsAsGeneric() {
        LocalSeatDataRev2 data = new LocalSeatDataRev2();
        // An empty byte array is a valid body with every field unset.
        data.processLocalSeatDataRev2(new byte[0]);
        // An unset touch screen type reads as TOUCH_SCREEN_TYPE_GENERIC while an unset cabin type
        // reads as CABIN_TYPE_UNKNOWN, so the default differs from field to field.
        assertEquals(TouchScreenType.TOUCH_SCREEN_TYPE_GENERIC, data.getTouchScreenType());
        assertEquals(CabinType.CABIN_TYPE_UNKNOWN, data.getAcCabinType());
    }
}
