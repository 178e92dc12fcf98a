/*
 * Feeds protobuf-encoded GAP messages into WindowDimmingRange and PcuData. It checks the intent
 * action each returns and the values kept. It also checks that a body that does not parse, the
 * GARBAGE shared from GapSeatDataParsingTest, leaves earlier values in place.
 */
package com.solrania.framework.coreservice;

import static com.solrania.framework.coreservice.GapSeatDataParsingTest.GARBAGE;
import static org.junit.Assert.assertEquals;

import com.solrania.coresw.gap.GAPICDSEAEnumPTBGen.GapEnumPcuNavigationMode;
import com.solrania.coresw.gap.GAPSeatEndMessages;
import com.solrania.framework.android.ThalesIntentInterface;
import com.solrania.framework.coreservice.common.PcuMode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Window dimming range and PCU navigation mode. */
@RunWith(RobolectricTestRunner.class)
public class GapControlParsingTest {

    @Test
    public void windowDimmingRange() {
        WindowDimmingRange range = new WindowDimmingRange();
        assertEquals(ThalesIntentInterface.ACTION_WINDOW_DIMMING_RANGE_CHANGED, range.processWindowDimmingRange(
                GAPSeatEndMessages.GapDynamicDeltaRequestDataWindowDimmingRange.newBuilder()
                        .setWindowsDimmingLow(1).setWindowDimmingHigh(5).build().toByteArray()));
        // Both ends of the range come from the message: low is 1 and high is 5.
        assertEquals(1, range.getWindowsDimmingLow());
        assertEquals(5, range.getWindowDimmingHigh());
        range.processWindowDimmingRange(GARBAGE);
        // The high value 5 survives the unparseable body.
        assertEquals(5, range.getWindowDimmingHigh());
    }

    @Test
    public void pcuNavigationModeMapsEachGapModeByName() {
        PcuData pcu = new PcuData();
        // This runs over every GAP navigation mode, so a GAP constant with no matching PcuMode
        // fails the test.
        for (GapEnumPcuNavigationMode gap : GapEnumPcuNavigationMode.values()) {
            assertEquals(ThalesIntentInterface.ACTION_PCU_NAVIGATION_MODE_CHANGED, pcu.processPcuMode(
                    GAPSeatEndMessages.GapDynamicDeltaRequestDataPcuNavigationMode.newBuilder()
                            .setPcuNavigationMode(gap).build().toByteArray()));
            // The mapping is by name: a GAP constant maps to the PcuMode whose name is its own
            // with the "GAP_ICD_V2_" prefix removed.
            assertEquals(gap.name(), "GAP_ICD_V2_" + pcu.getPcuMode().name());
        }
        pcu.processPcuMode(GARBAGE);
        // After the unparseable body, the mode reads as this constant.
        assertEquals(PcuMode.PCU_NAVIGATION_MODE_DPAD_AS_MOUSE_AND_JOYSTICK_AS_MOUSE, pcu.getPcuMode());
    }
}
