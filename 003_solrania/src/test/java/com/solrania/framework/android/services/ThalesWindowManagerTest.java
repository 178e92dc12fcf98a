/*
 * Drives ThalesWindowManager's key handling with built KeyEvents and checks the effects: core and
 * backlight calls recorded by CabinPlatformHost, broadcasts and started activities seen through
 * Robolectric's application shadow, and the handler's return codes. Each test starts in idle
 * system mode with a 2000 ms long-press duration, the operation key mapping and a fixed set of
 * keys enabled. Tests that need other framework.dat lines call start again, which resets the
 * wrappers and builds a fresh manager. Hold time is carried in each event's down and event times,
 * so no test has to wait.
 */
package com.solrania.framework.android.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.KeyEvent;

import com.solrania.coresw.gap.GAPICDSEAEnumPTBGen.GapEnumSystemMode;
import com.solrania.coresw.gap.GAPSeatEndMessages;
import com.solrania.framework.android.ThalesIntentCategory;
import com.solrania.framework.android.ThalesIntentInterface;
import com.solrania.framework.common.types.KeyMappingMode;
import com.solrania.framework.coreservice.ModeData;
import com.solrania.framework.volumeservice.VolumeData;
import com.solrania.sdkproduct.android.SeatPlatform;
import com.solrania.stubs.CabinPlatformHost;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The hard-key policy of ThalesWindowManager. */
@RunWith(RobolectricTestRunner.class)
public class ThalesWindowManagerTest {

    private static final int DOWN = KeyEvent.ACTION_DOWN;
    private static final int UP = KeyEvent.ACTION_UP;

    @Rule
    public final SeatPlatform seat = new SeatPlatform();

    private final Application app = RuntimeEnvironment.getApplication();
    private final CabinPlatformHost host = seat.host;
    private ThalesWindowManager keys;

    @Before
    public void start() throws Exception {
        host.core.modeData = mode(GapEnumSystemMode.GAP_ICD_V2_SYSTEM_MODE_IDLE);
        host.core.volumeData = new VolumeData();
        start("LONG_PRESS_DURATION=2000");
    }

    /**
     * Resetting the wrappers before the manager is built makes the new instance read the given
     * lines; the listed codes are then enabled by their down events.
     */
    private void start(String... frameworkDat) throws Exception {
        PlatformWrappers.start(frameworkDat);
        keys = new ThalesWindowManager();
        keys.setThalesHardKeyMapping(KeyMappingMode.OPERATION.getCode());
        for (int code : new int[] {220, KeyEvent.KEYCODE_F11, KeyEvent.KEYCODE_F12, KeyEvent.KEYCODE_MENU,
                KeyEvent.KEYCODE_BACK, KeyEvent.KEYCODE_HOME, KeyEvent.KEYCODE_BUTTON_A, KeyEvent.KEYCODE_BUTTON_B}) {
            keys.enableHardKey(new KeyEvent(DOWN, code));
        }
    }

    /**
     * Package-visible and static so that the package-manager test can reuse it; it parses a
     * serialized system-mode message into fresh mode data.
     */
    static ModeData mode(GapEnumSystemMode systemMode) {
        ModeData mode = new ModeData();
        mode.processSystemMode(GAPSeatEndMessages.GapDynamicDeltaRequestDataSystemMode.newBuilder()
                .setSystemMode(systemMode).build().toByteArray());
        return mode;
    }

    /** A key event held for the given time before it is handled. */
    private static KeyEvent key(int action, int code, long heldMillis) {
        long now = SystemClock.uptimeMillis();
        // The down time is set heldMillis before the event time, so the gap between the two is the
        // hold; for example, a hold of 2500 against the 2000 ms duration is a long press.
        return new KeyEvent(now - heldMillis, now, action, code, 0);
    }

    /**
     * Sends the down event, then an up held 100 ms, well under the long-press duration, and
     * returns what the handler gave for the up.
     */
    private int press(int code) throws Exception {
        keys.thalesKeyHandler(app, key(DOWN, code, 0));
        return keys.thalesKeyHandler(app, key(UP, code, 100));
    }

    /** The core calls other than the system-mode reads every key makes. */
    private List<String> coreCommands() {
        List<String> commands = new ArrayList<String>(host.core.recorder.calls);
        commands.removeAll(Arrays.asList("getModeData"));
        return commands;
    }

    private List<String> broadcasts() {
        List<String> actions = new ArrayList<String>();
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            actions.add(intent.getAction());
        }
        return actions;
    }

    @Test
    public void keysBroadcastOnTheirUpEvent() throws Exception {
        // HOME answers 1 on both edges and marks itself pressed on the down, but its broadcast
        // only goes out on the up.
        assertEquals(1, keys.thalesKeyHandler(app, key(DOWN, KeyEvent.KEYCODE_HOME, 0)));
        assertTrue(keys.isHomeKeyPressed());
        assertTrue(broadcasts().isEmpty());
        assertEquals(1, keys.thalesKeyHandler(app, key(UP, KeyEvent.KEYCODE_HOME, 100)));
        assertEquals(0, press(171));
        press(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE);
        press(KeyEvent.KEYCODE_MEDIA_NEXT);
        press(KeyEvent.KEYCODE_MEDIA_PREVIOUS);
        press(KeyEvent.KEYCODE_MEDIA_STOP);
        press(184);
        press(183);
        // There is one broadcast per press, in press order, starting with the HOME broadcast from
        // the explicit up above.
        assertEquals(Arrays.asList(ThalesIntentInterface.ACTION_HOME.getValue(),
                ThalesIntentInterface.ACTION_MOVING_MAP_TOGGLE.getValue(),
                ThalesIntentInterface.ACTION_MEDIA_PLAYPAUSE_TOGGLE.getValue(),
                ThalesIntentInterface.ACTION_MEDIA_FASTFWD.getValue(),
                ThalesIntentInterface.ACTION_MEDIA_FASTREV.getValue(),
                ThalesIntentInterface.ACTION_MEDIA_STOP.getValue(),
                ThalesIntentInterface.ACTION_CHANNEL_UP.getValue(),
                ThalesIntentInterface.ACTION_CHANNEL_DOWN.getValue()), broadcasts());
        // keys the cabin does not handle go back to Android
        assertEquals(1, press(KeyEvent.KEYCODE_DPAD_UP));
        assertEquals(1, press(KeyEvent.KEYCODE_A));
    }

    @Test
    public void backlightAndVolumeKeysCallTheirServicesOnce() throws Exception {
        // Each press sends a down and an up, yet each key gives exactly one backlight call, listed
        // in press order.
        press(220);
        press(KeyEvent.KEYCODE_ENDCALL);
        press(194);
        press(168);
        press(169);
        assertEquals(Arrays.asList("backlightToggle", "backlightToggle", "backlightCycle", "backlightUp",
                "backlightDown"), host.backlight.recorder.calls);
        press(KeyEvent.KEYCODE_F12);
        press(KeyEvent.KEYCODE_F11);
        // With the mode reads removed, F12 and F11 leave one volume call each, increase then
        // decrease.
        assertEquals(Arrays.asList("increaseVolume", "decreaseVolume"), coreCommands());
    }

    @Test
    public void attendantAndReadingLightActOnALongPressOnly() throws Exception {
        // Only up events are sent. The 500 ms hold is under the 2000 ms duration and gives no
        // call, while the holds of 2500, 3000 and 2001 each give one call, so 2001 is already
        // enough.
        keys.thalesKeyHandler(app, key(UP, 170, 500));
        keys.thalesKeyHandler(app, key(UP, 170, 2500));
        keys.thalesKeyHandler(app, key(UP, 172, 3000));
        keys.thalesKeyHandler(app, key(UP, 173, 2001));
        assertEquals(Arrays.asList("callFlightAttendance", "cancelFlightAttendance", "toggleReadingLight"), coreCommands());
    }

    @Test
    public void withThePssPopUpALongPressBroadcastsItInEveryInstance() throws Exception {
        start("LONG_PRESS_DURATION=2000", "PSS_POP_UP=true");
        // A second instance made without another reset behaves like the one start built: both
        // broadcast the pop-up instead of calling the attendant.
        ThalesWindowManager later = new ThalesWindowManager();
        later.thalesKeyHandler(app, key(UP, 170, 2500));
        keys.thalesKeyHandler(app, key(UP, 173, 2500));
        assertEquals(Arrays.asList(ThalesIntentInterface.ACTION_PSS_POP_UP.getValue(),
                ThalesIntentInterface.ACTION_PSS_POP_UP.getValue()), broadcasts());
        assertFalse(host.core.recorder.calls.contains("callFlightAttendance"));
    }

    @Test
    public void aDisabledKeyDoesNothingUntilEnabled() throws Exception {
        keys.disableHardKey(new KeyEvent(DOWN, 220));
        // Disabling 220 also reports ENDCALL as disabled, and enabling ENDCALL later restores 220,
        // so the two codes share one flag.
        assertFalse(keys.isHardKeyEnabled(new KeyEvent(DOWN, KeyEvent.KEYCODE_ENDCALL)));
        press(KeyEvent.KEYCODE_ENDCALL);
        keys.disableHardKey(new KeyEvent(DOWN, KeyEvent.KEYCODE_HOME));
        // A disabled HOME answers 0, and neither disabled key nor ENDCALL reaches the backlight,
        // the core volume or a broadcast.
        assertEquals(0, press(KeyEvent.KEYCODE_HOME));
        keys.disableHardKey(new KeyEvent(DOWN, KeyEvent.KEYCODE_F12));
        press(KeyEvent.KEYCODE_F12);
        assertTrue(host.backlight.recorder.calls.isEmpty());
        assertFalse(host.core.recorder.calls.contains("increaseVolume"));
        assertTrue(broadcasts().isEmpty());
        keys.enableHardKey(new KeyEvent(DOWN, KeyEvent.KEYCODE_ENDCALL));
        press(220);
        assertEquals(Arrays.asList("backlightToggle"), host.backlight.recorder.calls);
        // keys with no flag stay enabled
        keys.disableHardKey(new KeyEvent(DOWN, 184));
        assertTrue(keys.isHardKeyEnabled(new KeyEvent(DOWN, 184)));
    }

    @Test
    public void eachKeyMappingMode() throws Exception {
        // Code 2 selects the test mapping, in which HOME answers 0 and sends the hardtest DOWN and
        // UP broadcasts, F12 answers 1, and no core call is made at all, not even a mode read.
        keys.setThalesHardKeyMapping(2);
        assertEquals(KeyMappingMode.TEST.getCode(), keys.getThalesHardKeyMapping());
        assertEquals(0, press(KeyEvent.KEYCODE_HOME));
        assertEquals(1, press(KeyEvent.KEYCODE_F12));
        assertEquals(Arrays.asList("com.solrania.framework.platformui.hardtest.HOME.DOWN",
                "com.solrania.framework.platformui.hardtest.HOME.UP"), broadcasts());
        assertTrue(host.core.recorder.calls.isEmpty());

        keys.setThalesHardKeyMapping(0);
        assertEquals(KeyMappingMode.ANDROID.getCode(), keys.getThalesHardKeyMapping());
        // In the Android mapping, dispatchKey answers 1 for a HOME up and 2 for a MENU up.
        assertEquals(1, keys.dispatchKey(app, key(UP, KeyEvent.KEYCODE_HOME, 0)));
        assertEquals(2, keys.dispatchKey(app, key(UP, KeyEvent.KEYCODE_MENU, 0)));
        // An unknown code such as 7 falls back to the Android mapping.
        keys.setThalesHardKeyMapping(7);
        assertEquals(KeyMappingMode.ANDROID.getCode(), keys.getThalesHardKeyMapping());
    }

    @Test
    public void inDecompressionOnlyTheWhitelistedKeysAct() throws Exception {
        host.core.modeData = mode(GapEnumSystemMode.GAP_ICD_V2_SYSTEM_MODE_DECOMPRESSION);
        // In decompression mode HOME answers 0 and broadcasts nothing, while F12 still raises the
        // volume through the core.
        assertEquals(0, press(KeyEvent.KEYCODE_HOME));
        press(KeyEvent.KEYCODE_F12);
        assertTrue(broadcasts().isEmpty());
        assertTrue(host.core.recorder.calls.contains("increaseVolume"));
    }

    @Test
    public void theHandsetMenuAndSearchKeys() throws Exception {
        start("LONG_PRESS_DURATION=2000", "SHOW_ACTIVITY_PSS=false");
        // With SHOW_ACTIVITY_PSS=false, the two MENU ups and the SEARCH up each answer 1 and make
        // the three core calls in that order, the SEARCH down answers 0, and BACK answers 2.
        assertEquals(1, keys.dispatchKey(app, key(UP, KeyEvent.KEYCODE_MENU, 0)));
        assertEquals(1, keys.dispatchKey(app, key(UP, KeyEvent.KEYCODE_MENU, 0)));
        assertEquals(1, keys.dispatchKey(app, key(UP, KeyEvent.KEYCODE_SEARCH, 0)));
        assertEquals(0, keys.dispatchKey(app, key(DOWN, KeyEvent.KEYCODE_SEARCH, 0)));
        assertEquals(2, keys.dispatchKey(app, key(UP, KeyEvent.KEYCODE_BACK, 0)));
        assertEquals(Arrays.asList("callFlightAttendance", "cancelFlightAttendance", "toggleReadingLight"), coreCommands());

        start("LONG_PRESS_DURATION=2000", "SHOW_ACTIVITY_PSS=true");
        // With SHOW_ACTIVITY_PSS=true, a MENU up instead hands the applications service a message
        // with the PSS category.
        keys.dispatchKey(app, key(UP, KeyEvent.KEYCODE_MENU, 0));
        assertEquals(ThalesIntentCategory.CATEGORY_PSS.toString(), host.applications.message.getIntentCategory());
    }

    @Test
    public void cancelAttendantThenMenuOpensMaintenanceOnlyInIslandMode() throws Exception {
        // Holding 172 down and then pressing MENU down starts nothing while island mode is off;
        // the MENU up releases it before the second try.
        keys.thalesKeyHandler(app, key(DOWN, 172, 0));
        keys.thalesKeyHandler(app, key(DOWN, KeyEvent.KEYCODE_MENU, 0));
        assertNull(shadowOf(app).getNextStartedActivity());
        keys.thalesKeyHandler(app, key(UP, KeyEvent.KEYCODE_MENU, 0));

        host.dss.islandMode = true;
        // With island mode on in the DSS service, the same sequence answers 0 and starts a
        // maintenance-category activity flagged fromShortCut.
        keys.thalesKeyHandler(app, key(DOWN, 172, 0));
        assertEquals(0, keys.thalesKeyHandler(app, key(DOWN, KeyEvent.KEYCODE_MENU, 0)));
        Intent maintenance = shadowOf(app).getNextStartedActivity();
        assertTrue(maintenance.hasCategory(ThalesIntentCategory.CATEGORY_MAINTENANCE.toString()));
        assertTrue(maintenance.getBooleanExtra("fromShortCut", false));
    }
}
