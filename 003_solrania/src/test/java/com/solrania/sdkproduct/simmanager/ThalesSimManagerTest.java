package com.solrania.sdkproduct.simmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.solrania.sdkproduct.android.SdkProcess;
import com.solrania.stubs.CabinPlatformHost;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The SIM manager over the SDK device service app. */
@RunWith(RobolectricTestRunner.class)
public class ThalesSimManagerTest {

    /**
     * TemporaryFolder gives each test a new empty root for SdkProcess.start and deletes it after
     * the test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();
    private final CabinPlatformHost host = new CabinPlatformHost();

    @Before
    public void start() throws Exception {
        // The SDK process is started before the services are registered; the second argument is a
        // config line naming the device platform, in the same form as the sdkconfig lines the
        // example writes.
        SdkProcess.start(tmp.getRoot(), "PLATFORM=device");
        host.registerDeviceServices(app);
    }

    @After
    public void stop() {
        // Runs after every test, also when an assertion failed.
        SdkProcess.stop();
    }

    @Test
    public void theFiveCallsReachTheSimService() {
        ThalesSimManager sim = ThalesSimManager.getInstance(app);
        // The bind answers only when the main looper runs; without this idle the calls below would
        // answer false or null, as in the next test.
        SdkProcess.idle();
        // Answers from the manager's own bind state: the recorded list below starts with the
        // server status call, so this call reached no service.
        assertTrue(sim.getConnectToSimServiceStatus());
        assertTrue(sim.GetSimServerConnectionStatus());
        assertTrue(sim.SimServerConnect());
        assertEquals("1A", sim.SimServerSeatStatus());
        assertTrue(sim.SimServerSeatChange("32K"));
        assertEquals("32K", sim.SimServerSeatStatus());
        assertTrue(sim.SimServerDisconnect());
        // Each entry is the method name and its arguments joined by spaces, as CallRecorder writes
        // them, so the seat change shows as CommServiceClientSeatChange 32K; SimServerConnect is
        // recorded as CommServiceClientReconnect.
        assertEquals(Arrays.asList("CommServiceGetSimServerStatus", "CommServiceClientReconnect",
                "CommServiceClientSeatStatus", "CommServiceClientSeatChange 32K", "CommServiceClientSeatStatus",
                "CommServiceClientDisconnect"), host.sim.recorder.calls);

        host.sim.serverUp = false;
        assertFalse(sim.SimServerSeatChange("33A"));
        assertEquals("32K", sim.SimServerSeatStatus());
    }

    @Test
    public void beforeAConnectionTheCallsAnswerFalseOrNull() {
        ThalesSimManager sim = ThalesSimManager.getInstance(app);
        // No idle ran after getInstance, so the bind has not answered yet.
        assertFalse(sim.getConnectToSimServiceStatus());
        assertFalse(sim.GetSimServerConnectionStatus());
        assertFalse(sim.SimServerConnect());
        assertFalse(sim.SimServerDisconnect());
        assertNull(sim.SimServerSeatStatus());
        assertFalse(sim.SimServerSeatChange("32K"));
        assertTrue(host.sim.recorder.calls.isEmpty());
    }

    @Test
    public void reconnectBindsAgainOnlyWhenNotConnected() {
        ThalesSimManager sim = ThalesSimManager.getInstance(app);
        SdkProcess.idle();
        // The bind is already up, so no new bind is made and the answer is false.
        assertFalse(sim.reconnectToSimService());

        sim.Close();
        assertFalse(sim.getConnectToSimServiceStatus());
        // After Close the seat query answers null, as it does before a connection.
        assertNull(sim.SimServerSeatStatus());
        // True means a new bind was started; like the first one, it answers only after the idle
        // below.
        assertTrue(sim.reconnectToSimService());
        SdkProcess.idle();
        assertTrue(sim.getConnectToSimServiceStatus());
        // The answer is 1A again, since this test never changed the seat.
        assertEquals("1A", sim.SimServerSeatStatus());
    }
}
