/*
 * Checks the string-to-constant lookups of three message enums. Each constant's own value must map
 * back to that constant. A string outside the table must give the enum's UNKNOWN constant rather
 * than null or an exception.
 */
package com.solrania.framework.android;

import static org.junit.Assert.assertEquals;

import com.solrania.coresw.gap.GAP_SeatEndMessages;
import com.solrania.framework.cmas.CMAS_SeatEndMessages;

import org.junit.Test;

/** Message names back to their constants; an unknown one gives the UNKNOWN constant. */
public class MessageNameLookupTest {

    @Test
    public void gapSeatEndMessages() {
        // Because this loops over values(), two constants sharing one value string make it fail,
        // since the lookup can return only one of them.
        for (GAP_SeatEndMessages m : GAP_SeatEndMessages.values()) {
            assertEquals(m, GAP_SeatEndMessages.getEnumByValue(m.getValue()));
        }
        assertEquals(GAP_SeatEndMessages.GAP_DATA_UNKNOWN, GAP_SeatEndMessages.getEnumByValue("gap_dynamic_request_data_local_seat_data"));
    }

    @Test
    public void cmasSeatEndMessages() {
        // For CMAS only spot checks are made: the framework-side request name maps to its delta
        // constant, while "CMASRequestSetSeat" is not a known value.
        assertEquals(CMAS_SeatEndMessages.CMAS_DYNAMIC_REQUEST_DELTA_SET_SEAT_CONFIGURATION,
                CMAS_SeatEndMessages.getEnumByValue("FrameworkRequestSetSeatConfiguration"));
        assertEquals(CMAS_SeatEndMessages.CMAS_DATA_UNKNOWN, CMAS_SeatEndMessages.getEnumByValue("CMASRequestSetSeat"));
    }

    @Test
    public void intentActions() {
        for (ThalesIntentInterface action : ThalesIntentInterface.values()) {
            // Here the lookup key is toString(), so the action constants are matched by their
            // string form.
            assertEquals(action, ThalesIntentInterface.getEnumByValue(action.toString()));
        }
        assertEquals(ThalesIntentInterface.ACTION_UNKNOWN, ThalesIntentInterface.getEnumByValue("com.solrania.intent.action.home"));
    }
}
