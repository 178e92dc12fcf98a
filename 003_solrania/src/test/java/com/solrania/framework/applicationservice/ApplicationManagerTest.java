/*
 * Checks that the ApplicationManager which the application context hands out for
 * "applaunchmanager" forwards each call to the service registered by the SeatPlatform rule's host
 * and returns that service's answer. The service object logs every call it receives as a string in
 * recorder.calls, answers with its result or accepted field, and throws recorder.failure whenever
 * that field is set. Each test sets these fields, calls the manager, and compares both the return
 * values and the logged calls. The dead-service test registers new service objects through
 * ShadowServiceManager to show that a failed call makes the manager look the service up again.
 */
package com.solrania.framework.applicationservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.DeadObjectException;
import android.os.RemoteException;

import com.solrania.framework.android.ThalesApplicationContext;
import com.solrania.sdkproduct.android.SeatPlatform;
import com.solrania.stubs.CabinPlatformHost;
import com.solrania.stubs.StandInApplicationManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowServiceManager;

/** The application launch manager. */
@RunWith(RobolectricTestRunner.class)
public class ApplicationManagerTest {

    @Rule
    public final SeatPlatform seat = new SeatPlatform();

    /**
     * Field initializers run when the test instance is built, before start(), so these read the
     * rule's host objects directly.
     */
    private final CabinPlatformHost host = seat.host;
    private final StandInApplicationManager service = host.applications;
    private ApplicationManager apps;

    @Before
    public void start() throws Exception {
        // The cast shows that the context returns an ApplicationManager for this service name.
        apps = (ApplicationManager) new ThalesApplicationContext().getSystemService("applaunchmanager");
    }


    @Test
    public void launchStopPauseResumeToggleAnswerTheServiceCodes() {
        // The logged lines name only the package, so the next assertion reads service.message to
        // show that the class name also arrived.
        AppManagerMessage msg = new AppManagerMessage("com.airline.games", "com.airline.games.Main");
        // Each step sets a different code before the call, so every assertion proves that the
        // value came from the service rather than from a constant in the manager.
        service.result = AppManagerCodes.SUCCESSFUL_LAUNCH_APP;
        assertEquals(AppManagerCodes.SUCCESSFUL_LAUNCH_APP, apps.launchApplication(msg));
        assertEquals("com.airline.games.Main", service.message.getClassName());
        service.result = AppManagerCodes.SUCCESSFUL_PAUSE_APP;
        assertEquals(AppManagerCodes.SUCCESSFUL_PAUSE_APP, apps.pauseApplication(msg));
        service.result = AppManagerCodes.SUCCESSFUL_RESUME_APP;
        assertEquals(AppManagerCodes.SUCCESSFUL_RESUME_APP, apps.resumeApplication(msg));
        service.result = AppManagerCodes.SUCCESSFUL_TOGGLE_APP;
        assertEquals(AppManagerCodes.SUCCESSFUL_TOGGLE_APP, apps.toggleApplication(msg));
        service.result = AppManagerCodes.SUCCESSFUL_STOP_APP;
        assertEquals(AppManagerCodes.SUCCESSFUL_STOP_APP, apps.stopApplication(msg));
        // a null message is not sent
        assertEquals(0, apps.stopApplication((AppManagerMessage) null));

        // stopping by intent stops its package: given, or that of its component
        apps.stopApplication(new Intent().setPackage("com.airline.map"));
        // This intent has no package of its own, so its component's package is used and
        // "stopPackage com.airline.news" is logged.
        apps.stopApplication(new Intent().setClassName("com.airline.news", "com.airline.news.Reader"));
        // An intent with neither a package nor a component logs nothing: in the list,
        // stopAllRunningApplications follows the news package directly.
        apps.stopApplication(new Intent());
        apps.stopAllRunningApplications();
        // startVoe answers true and is logged as "launchVoe".
        assertTrue(apps.startVoe());
        // The null stop earlier is also missing from this list, which confirms that it never
        // reached the service.
        assertEquals(Arrays.asList("launchApplication com.airline.games", "pauseApplication com.airline.games",
                "resumeApplication com.airline.games", "toggleApplication com.airline.games",
                "stopApplication com.airline.games", "stopPackage com.airline.map", "stopPackage com.airline.news",
                "stopAllRunningApplications", "launchVoe"), service.recorder.calls);
    }

    @Test
    public void appGroupsAndStartingAnActivityThroughTheService() {
        service.result = AppManagerCodes.SUCCESSFUL_ENABLE_APP;
        assertEquals(AppManagerCodes.SUCCESSFUL_ENABLE_APP, apps.enableApplication("GAMES"));
        service.result = AppManagerCodes.SUCCESSFUL_DISABLE_APP;
        assertEquals(AppManagerCodes.SUCCESSFUL_DISABLE_APP, apps.disableApplication("GAMES"));
        // accepted is what the service answers to both enabled queries.
        service.accepted = false;
        assertFalse(apps.isAppEnabled("com.airline.games"));
        assertFalse(apps.isAppTypeEnabled("GAMES"));
        service.accepted = true;
        Intent intent = new Intent("com.airline.action.PLAY");
        assertTrue(apps.startApplication(intent, "GAMES"));
        assertSame(intent.getAction(), service.intent.getAction());
        // Index 4 is the fifth call: enable, disable, the two queries, and then this start.
        assertEquals("startActivityWithIntent com.airline.action.PLAY GAMES", service.recorder.calls.get(4));
    }

    @Test
    public void remoteBroadcastAndRemoteActivity() {
        Intent broadcast = new Intent("com.airline.action.SEAT").addCategory("SEATS")
                .setClassName("com.airline.seat", "com.airline.seat.Receiver").putExtra("row", 12);
        // The one-argument form is logged as the "WithMultipleExtras" call, and the intent's "row"
        // extra of 12 reaches the service's extras.
        apps.sendRemoteBroadcast(broadcast);
        assertEquals(12, service.extras.getInt("row"));
        // With a key and a value, the call goes out as thalesSendRemoteBroadcast, and the key and
        // value appear at the end of the logged line.
        apps.sendRemoteBroadcast(broadcast, "row", 1);
        // The intent form is logged with "APP" last, while the explicit form below logs exactly
        // the eight arguments it was given.
        apps.startRemoteActivity(new Intent("com.airline.action.VIEW").setPackage("com.airline.map"));
        assertTrue(apps.startRemoteActivity("com.airline.action.VIEW", null, "com.airline.map", null, null, false, null, 0));
        assertTrue(apps.stopRemoteActivity("com.airline.map"));
        assertEquals(Arrays.asList(
                "thalesSendRemoteBroadcastWithMultipleExtras com.airline.action.SEAT SEATS com.airline.seat com.airline.seat.Receiver null",
                "thalesSendRemoteBroadcast com.airline.action.SEAT SEATS com.airline.seat com.airline.seat.Receiver null row 12 1",
                "startRemoteActivityWithMultipleExtras com.airline.action.VIEW null com.airline.map null null APP",
                "startRemoteActivity com.airline.action.VIEW null com.airline.map null null false null 0",
                "stopRemoteActivity com.airline.map"), service.recorder.calls);
    }

    @Test
    public void usageStatsAndRemoteAppInfoListener() {
        List<AppUsageStats> stats = new ArrayList<AppUsageStats>();
        stats.add(new AppUsageStats());
        service.usageStats = stats;
        service.usageStatsRaw = "com.airline.games:120";
        assertEquals(1, apps.getAndroidUsageStats().size());
        assertEquals("com.airline.games:120", apps.getAndroidUsageStatsRaw());
        apps.cleanAndroidUsageStats();
        // An empty Stub subclass is enough, and assertSame shows that the same listener object
        // reaches the service.
        IRemoteAppStatusListener listener = new IRemoteAppStatusListener.Stub() { };
        assertTrue(apps.getRemoteAppInfo(listener));
        assertSame(listener, service.remoteAppStatusListener);
    }

    @Test
    public void aFailedCallGivesTheDefault() {
        // result is 7, but the call fails, so the launch answer of 0 can only be the manager's
        // default.
        service.result = 7;
        service.recorder.failure = new RemoteException("launcher busy");
        assertEquals(0, apps.launchApplication(new AppManagerMessage("p", "c")));
        assertFalse(apps.startVoe());
        // On failure the enabled query answers true, usage stats answer null, and getRemoteAppInfo
        // answers false.
        assertTrue(apps.isAppEnabled("p"));
        assertNull(apps.getAndroidUsageStats());
        assertFalse(apps.getRemoteAppInfo(null));
    }

    @Test
    public void afterADeadServiceTheNextCallReachesTheNewOne() {
        service.recorder.failure = new DeadObjectException();
        ShadowServiceManager.setServiceAvailability("applaunchmanager", false);
        // The manager absorbs the DeadObjectException and returns 0.
        assertEquals(0, apps.launchApplication(new AppManagerMessage("p", "c")));
        StandInApplicationManager restarted = new StandInApplicationManager();
        restarted.result = AppManagerCodes.SUCCESSFUL_LAUNCH_APP;
        ShadowServiceManager.addBinderService("applaunchmanager", IApplicationManager.class, restarted);
        ShadowServiceManager.setServiceAvailability("applaunchmanager", true);
        // Registering the new service is not enough: this call still returns 0, and only the call
        // after it reaches restarted.
        assertEquals(0, apps.launchApplication(new AppManagerMessage("p", "c")));
        assertEquals(AppManagerCodes.SUCCESSFUL_LAUNCH_APP, apps.launchApplication(new AppManagerMessage("p", "c")));

        // startVoe revives too
        restarted.recorder.failure = new DeadObjectException();
        StandInApplicationManager third = new StandInApplicationManager();
        ShadowServiceManager.addBinderService("applaunchmanager", IApplicationManager.class, third);
        // The first startVoe fails on restarted and the second reaches third, which logs launchVoe
        // alone.
        assertFalse(apps.startVoe());
        assertTrue(apps.startVoe());
        assertEquals(Arrays.asList("launchVoe"), third.recorder.calls);

        // so do the enabled queries, which answer true while the service is dead
        third.recorder.failure = new DeadObjectException();
        StandInApplicationManager fourth = new StandInApplicationManager();
        fourth.accepted = false;
        ShadowServiceManager.addBinderService("applaunchmanager", IApplicationManager.class, fourth);
        // While third is dead the query answers true, and the next query reaches fourth, which
        // answers false.
        assertTrue(apps.isAppEnabled("p"));
        assertFalse(apps.isAppEnabled("p"));
        fourth.recorder.failure = new DeadObjectException();
        // fourth now fails and third is registered again with its failure cleared, so
        // isAppTypeEnabled answers true once and then false.
        ShadowServiceManager.addBinderService("applaunchmanager", IApplicationManager.class, third);
        third.recorder.failure = null;
        third.accepted = false;
        assertTrue(apps.isAppTypeEnabled("games"));
        assertFalse(apps.isAppTypeEnabled("games"));
    }
}
