/*
 * Checks that the NavigationManager handed out for "navigatormanager" uses the "lrutype" system
 * property to decide which calls reach the host's navigation service. On "TPMU", key and button
 * injection and the PCU modes pass through, and the soft keyboard call throws. On "SVDU4", the
 * soft keyboard and PCU modes pass through, and injection throws. Calls that throw are never
 * logged by the service.
 */
package com.solrania.framework.navigationservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.DeadObjectException;
import android.os.SystemProperties;

import com.solrania.framework.android.ThalesApplicationContext;
import com.solrania.sdkproduct.android.SeatPlatform;
import com.solrania.stubs.CabinPlatformHost;
import com.solrania.stubs.StandInNavigationManager;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowServiceManager;

/** Input injection from a TPMU, the soft keyboard elsewhere, PCU game and mouse mode. */
@RunWith(RobolectricTestRunner.class)
public class NavigationManagerTest {

    @Rule
    public final SeatPlatform seat = new SeatPlatform();

    private final CabinPlatformHost host = seat.host;
    private NavigationManager navigation;

    @Before
    public void start() throws Exception {
        navigation = (NavigationManager) new ThalesApplicationContext().getSystemService("navigatormanager");
    }

    @After
    public void stop() {
        // Clears the property so that one test's LRU type does not carry over into the next.
        SystemProperties.set("lrutype", "");
    }

    @Test
    public void aTpmuInjectsInputButHasNoSoftKeyboard() {
        SystemProperties.set("lrutype", "TPMU");
        // Each injected call is logged with its arguments, in order.
        navigation.sendKeyCode(21);
        navigation.up(1, 40);
        navigation.a(true);
        navigation.navSelect();
        navigation.volumeUp();
        navigation.channelDown();
        navigation.pcuGameMode(true);
        navigation.pcuMouseMode(false);
        assertEquals(Arrays.asList("sendKeyCode 21", "up 1 40", "a true", "navSelect", "volumeUp", "channelDown",
                "pcuGameMode true", "pcuMouseMode false"), host.navigation.recorder.calls);
        try {
            // The exception is thrown before the service is reached, since the log has no
            // setSoftKeyboardEnabled entry.
            navigation.setSoftKeyboardEnabled(true);
            fail();
        } catch (UnsupportedOperationException expected) {
            assertEquals("Operation Not supported from TPMU", expected.getMessage());
        }
    }

    @Test
    public void anSvduHasTheSoftKeyboardButInjectsNoInput() {
        SystemProperties.set("lrutype", "SVDU4");
        // The service keeps the enabled state, so the query reads false before the set and true
        // after it.
        assertFalse(navigation.isSoftKeyboardEnabled());
        navigation.setSoftKeyboardEnabled(true);
        assertTrue(navigation.isSoftKeyboardEnabled());
        navigation.pcuMouseMode(true);
        try {
            // No sendKeyPressed entry is logged on this LRU type.
            navigation.sendKeyPressed(21);
            fail();
        } catch (UnsupportedOperationException expected) {
            // input injection is for the handset only
        }
        assertEquals(Arrays.asList("isSoftKeyboardEnabled", "setSoftKeyboardEnabled true", "isSoftKeyboardEnabled",
                "pcuMouseMode true"), host.navigation.recorder.calls);
    }

    @Test
    public void afterADeadServiceTheNextCallReachesTheNewOne() {
        SystemProperties.set("lrutype", "SVDU4");
        host.navigation.softKeyboardEnabled = true;
        host.navigation.recorder.failure = new DeadObjectException();
        StandInNavigationManager restarted = new StandInNavigationManager();
        restarted.softKeyboardEnabled = true;
        ShadowServiceManager.addBinderService("navigatormanager", INavigationManager.class, restarted);
        // Both services hold true, so the first false can only be the default after the dead call,
        // and the second call reaches restarted.
        assertFalse(navigation.isSoftKeyboardEnabled());
        assertTrue(navigation.isSoftKeyboardEnabled());
    }
}
