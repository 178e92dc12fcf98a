/*
 * Checks that the CoreManager the context hands out for "coremanager" passes each getter and
 * command to the host's core service object. That object logs each call in recorder.calls, answers
 * with fields the test sets, and throws recorder.failure when that field is set. Getters return
 * the core's objects unchanged. Commands log their arguments, and a result code other than
 * no-error becomes a CoreException naming the method and the code. On failure, getters give null,
 * -1 or false, while commands pass the exception on. After a dead service, the manager looks the
 * name up again.
 */
package com.solrania.framework.coreservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.solrania.framework.android.ThalesApplicationContext;
import com.solrania.framework.coreservice.common.BITEApplicationName;
import com.solrania.framework.coreservice.common.CoreException;
import com.solrania.framework.coreservice.common.GAPErrorCode;
import com.solrania.framework.coreservice.common.PassengerMode;
import com.solrania.framework.coreservice.common.PcuMode;
import com.solrania.framework.coreservice.common.WindowShadeControlEvent;
import com.solrania.sdkproduct.android.SeatPlatform;
import com.solrania.stubs.CabinPlatformHost;
import com.solrania.stubs.StandInCoreManager;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowServiceManager;

/**
 * Seat identity, mode data, AVOD servers, announcements and channels, window dimming and shade,
 * passenger services, maintenance and BITE faults, and raw directives, through the CoreManager
 * the seat platform's context hands out.
 */
@RunWith(RobolectricTestRunner.class)
public class CoreManagerTest {

    @Rule
    public final SeatPlatform seat = new SeatPlatform();

    private final CabinPlatformHost host = seat.host;
    private final StandInCoreManager core = host.core;
    private CoreManager manager;

    @Before
    public void start() throws Exception {
        // Built after the rule is in place, so the lookup finds the host's core.
        manager = (CoreManager) new ThalesApplicationContext().getSystemService("coremanager");
    }


    /**
     * Shared by the tests that compare the ordered log of calls the core received.
     */
    private List<String> calls() {
        return core.recorder.calls;
    }

    @Test
    public void seatIdentity() {
        core.localSeatData = new LocalSeatData();
        core.localSeatDataRev2 = new LocalSeatDataRev2();
        core.localSeatInfo = new SeatInfo();
        // assertSame shows that the manager returns the very object the core holds, without a
        // copy.
        assertSame(core.localSeatData, manager.getLocalSeatData());
        assertSame(core.localSeatDataRev2, manager.getLocalSeatDataRev2());
        assertSame(core.localSeatInfo, manager.getLocalSeatInfo());
    }

    @Test
    public void modeData() {
        core.modeData = new ModeData();
        assertSame(core.modeData, manager.getModeData());
    }

    @Test
    public void avodServersAndEntertainmentServices() {
        core.localAvodServers = new LocalAvodServers();
        core.entertainServiceList = new EntertainServiceList();
        assertSame(core.localAvodServers, manager.getLocalAvodServers());
        assertSame(core.entertainServiceList, manager.getEntertainServiceList());
    }

    @Test
    public void announcementsAndChannelLineUp() throws Exception {
        core.announcementDisplayInfo = "VA on 239.1.1.1";
        core.announcementAudioDecoding = new AnnouncementAudioDecoding();
        core.audioVideoBroadcastChannelInfo = new AudioVideoBroadcastChannelInfo();
        // The announcement string comes back as given, and the media type argument is logged as
        // "VA".
        assertEquals("VA on 239.1.1.1", manager.getAnnouncementDisplayInfo(MediaType.VA));
        assertSame(core.announcementAudioDecoding, manager.getAnnouncementAudioDecoding());
        assertSame(core.audioVideoBroadcastChannelInfo, manager.getAudioVideoBroadcastChannelInfo());
        manager.requestAVBChannelInformation();
        assertEquals(Arrays.asList("getAnnouncementDisplayInfo VA", "getAnnouncementAudioDecoding",
                "getAudioVideoBroadcastChannelInfo", "requestAVBChannelInformation"), calls());
    }

    @Test
    public void windowDimmingAndShadeControl() {
        core.windowDimmingRange = new WindowDimmingRange(1, 5);
        core.windowDimmingValue = 3;
        core.windowShadeControlEnabled = true;
        assertSame(core.windowDimmingRange, manager.getWindowDimmingRange());
        // The dimming value is a fixed field on the core, so increase and decrease are checked
        // only as logged calls and do not change the 3 read afterwards.
        manager.increaseWindowDimming();
        manager.decreaseWindowDimming();
        assertEquals(3, manager.getCurrentWindowDimmingValue());
        assertTrue(manager.isWindowShadeControlEnabled());
        manager.sendWindowShadeControlEvent(WindowShadeControlEvent.WINDOW_SHADE_CONTROL_UP_BUTTON_PRESSED);
        manager.sendWindowShadeControlEvent(WindowShadeControlEvent.WINDOW_SHADE_CONTROL_STOP);
        // A null event sends nothing: the log holds only the two named events.
        manager.sendWindowShadeControlEvent(null);
        assertEquals(Arrays.asList("getWindowDimmingRange", "increaseWindowDimming", "decreaseWindowDimming",
                "getCurrentWindowDimmingValue", "isWindowShadeControlEnabled",
                "sendWindowShadeControlEvent WINDOW_SHADE_CONTROL_UP_BUTTON_PRESSED",
                "sendWindowShadeControlEvent WINDOW_SHADE_CONTROL_STOP"), calls());
    }

    @Test
    public void passengerServices() throws Exception {
        manager.callFlightAttendance();
        manager.cancelFlightAttendance();
        manager.toggleReadingLight();
        PcuData pcu = new PcuData();
        pcu.setPcuMode(PcuMode.PCU_NAVIGATION_MODE_DPAD_AS_MOUSE);
        // The PCU mode reaches the core and is logged by its enum name.
        manager.setPcuNavigationMode(pcu);
        // setPassengerService is logged without arguments, so the assertions read the mode and
        // channel 12 back from core.passengerService.
        manager.setPassengerService(new PassengerService(PassengerMode.PASSENGER_MODE_VOD, ServiceStatus.STATE_ON, 12));
        assertEquals(Arrays.asList("callFlightAttendance", "cancelFlightAttendance", "toggleReadingLight",
                "setPcuNavigationMode PCU_NAVIGATION_MODE_DPAD_AS_MOUSE", "setPassengerService"), calls());
        assertEquals(PassengerMode.PASSENGER_MODE_VOD, core.passengerService.getPassengerMode());
        assertEquals(12, core.passengerService.getChannelNumber());
    }

    @Test
    public void maintenanceDataAndBiteFaults() throws Exception {
        core.maintenanceData = new MaintenanceData();
        core.enhancedMaintenanceData = new EnhancedMaintenanceData();
        assertSame(core.maintenanceData, manager.getMaintenanceData());
        assertSame(core.enhancedMaintenanceData, manager.getEnhancedMaintenanceData());
        manager.requestMaintenanceData();
        BiteFault fault = new BiteFault(BITEApplicationName.OBC, 3, ServiceStatus.STATE_ON, "fan");
        manager.reportBiteFault(fault);
        manager.manageResetApplicationFaults(BITEApplicationName.TMM);
        // The fault object reaches the core unchanged.
        assertSame(fault, core.biteFault);
        assertEquals(Arrays.asList("getMaintenanceData", "getEnhancedMaintenanceData", "requestMaintenanceData",
                "reportBiteFault", "manageResetApplicationFaults TMM"), calls());
    }

    @Test
    public void rawDirectiveToTheCore() throws Exception {
        core.result = 5;
        // sendMessageToCore returns the core's int result as it is, and the log keeps the whole
        // directive string.
        assertEquals(5, manager.sendMessageToCore("SET_BACKLIGHT 40"));
        assertEquals("sendMessageToCore SET_BACKLIGHT 40", calls().get(0));
    }

    @Test
    public void aCodeOtherThanNoErrorIsACoreExceptionNamingMethodAndCode() throws Exception {
        // result holds a GAPErrorCode ordinal, which the manager turns back into the enum name
        // used in the exception message.
        core.result = GAPErrorCode.ENTERTAINMENT_NOT_ACTIVATED.ordinal();
        try {
            manager.callFlightAttendance();
            fail();
        } catch (CoreException e) {
            assertEquals("callFlightAttendance ENTERTAINMENT_NOT_ACTIVATED", e.getMessage());
        }
        core.result = GAPErrorCode.OUT_OF_RANGE.ordinal();
        try {
            manager.manageResetApplicationFaults(BITEApplicationName.OBC);
            fail();
        } catch (CoreException e) {
            assertEquals("manageResetApplicationFaults OUT_OF_RANGE", e.getMessage());
        }
    }

    @Test
    public void afterADeadServiceTheNextCallReachesTheNewOne() throws Exception {
        core.recorder.failure = new DeadObjectException();
        // When the core dies, a getter returns null, while the command that follows throws the
        // DeadObjectException.
        assertNull(manager.getModeData());
        // a command tells its caller that it was not delivered
        try {
            manager.toggleReadingLight();
            fail();
        } catch (DeadObjectException expected) {
            // the proxy was looked up again all the same
        }
        // the platform restarts its core, which is not registered at once
        ShadowServiceManager.setServiceAvailability("coremanager", false);
        // With the name unavailable, the manager keeps the old core, which logs this call too.
        assertNull(manager.getLocalSeatData());
        StandInCoreManager restarted = new StandInCoreManager();
        restarted.modeData = new ModeData();
        ShadowServiceManager.addBinderService("coremanager", ICoreManager.class, restarted);
        ShadowServiceManager.setServiceAvailability("coremanager", true);
        // the last call found the service dead and looked it up again
        manager.getLocalSeatData();
        assertSame(restarted.modeData, manager.getModeData());
        assertEquals(Arrays.asList("getModeData", "toggleReadingLight", "getLocalSeatData", "getLocalSeatData"),
                core.recorder.calls);
        assertEquals(Arrays.asList("getModeData"), restarted.recorder.calls);
    }

    @Test
    public void aFailedCallGivesTheDocumentedDefault() throws Exception {
        core.localSeatData = new LocalSeatData();
        core.windowShadeControlEnabled = true;
        // Even though windowShadeControlEnabled is true, the failure makes the query answer false.
        core.recorder.failure = new RemoteException("core busy");
        assertNull(manager.getLocalSeatData());
        assertNull(manager.getModeData());
        assertNull(manager.getMaintenanceData());
        // Both int getters give -1 on failure.
        assertEquals(-1, manager.sendMessageToCore("PING"));
        assertEquals(-1, manager.getCurrentWindowDimmingValue());
        assertFalse(manager.isWindowShadeControlEnabled());
        try {
            manager.callFlightAttendance();
            fail();
        } catch (RemoteException expected) {
            // commands hand the failure on
        }
    }
}
