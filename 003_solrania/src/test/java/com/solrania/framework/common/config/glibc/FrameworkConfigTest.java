/*
 * Feeds KEY=VALUE lines through PlatformWrappers.start and reads them back from the
 * FrameworkConfig singleton as ints, booleans and strings, with and without caller defaults. It
 * also checks the flag helpers.
 */
package com.solrania.framework.common.config.glibc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.solrania.framework.android.services.PlatformWrappers;

import org.junit.Test;

/** framework.dat's typed values and their defaults. */
public class FrameworkConfigTest {

    @Test
    public void typedValuesAndDefaults() throws Exception {
        // "7=42" has a numeric key that getIntValue(7) reads. "SOUNDEFFECTS_ON=yes" later reads as
        // false, while "ATP_MODE=TRUE" reads as true.
        PlatformWrappers.start("LONG_PRESS_DURATION=1500", "ATP_MODE=TRUE", "SOUNDEFFECTS_ON=yes",
                "HEARTBEAT_ISLAND_ON=true", "TURN_ON_BACKLIGHT_ON_PA=false", "DEFAULT_LOCALE=fr-CA", "7=42",
                "PSS_POP_UP=true", "THALESAPPDIR=/thales/apps");
        FrameworkConfig config = FrameworkConfig.getInstance();
        assertEquals(1500, config.getIntValue(FrameworkConfigProperties.LONG_PRESS_DURATION));
        assertEquals(1500, config.getIntValue(FrameworkConfigProperties.LONG_PRESS_DURATION, 9));
        assertEquals(9, config.getIntValue(FrameworkConfigProperties.SLIDER_BRIGHTNESS_MAX, 9));
        // A missing int with no default gives -1, and a missing string gives null.
        assertEquals(-1, config.getIntValue(FrameworkConfigProperties.SLIDER_BRIGHTNESS_MAX));
        assertEquals(42, config.getIntValue(7));
        assertTrue(config.getBoolValue(FrameworkConfigProperties.PSS_POP_UP));
        assertFalse(config.getBoolValue(FrameworkConfigProperties.SHOW_ACTIVITY_PSS));
        assertEquals("fr-CA", config.getValue(FrameworkConfigProperties.DEFAULT_LOCALE));
        assertEquals("/thales/apps", config.getValue("THALESAPPDIR"));
        assertNull(config.getValue(FrameworkConfigProperties.USB_DEVICE_NAME));
        assertTrue(config.isATPMode());
        assertFalse(config.isSoundEffectOn());
        assertTrue(config.isHeartbeatIslandOn());
        assertFalse(config.turnOnTheBacklightOnPA());
        // a missing flag that defaults on
        assertTrue(config.turnOnTheBacklightOnVA());
        try {
            // "fr-CA" cannot be parsed as an int, so the NumberFormatException reaches the caller.
            config.getIntValue(FrameworkConfigProperties.DEFAULT_LOCALE);
            fail();
        } catch (NumberFormatException expected) {
            // not a number
        }
    }
}
