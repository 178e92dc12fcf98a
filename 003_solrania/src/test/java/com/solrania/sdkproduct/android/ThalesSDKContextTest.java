package com.solrania.sdkproduct.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.ServiceConnection;

import org.robolectric.RuntimeEnvironment;

import com.solrania.coresw.gap.GAPICDSEAEnumPTBGen.GapEnumLruSubType;
import com.solrania.coresw.gap.GAPICDSEAEnumPTBGen.GapEnumOverheadMonitorMode;
import com.solrania.coresw.gap.GAPSeatEndMessages;
import com.solrania.framework.applicationservice.ApplicationManager;
import com.solrania.framework.backlightservice.BacklightManager;
import com.solrania.framework.contentservice.ContentManager;
import com.solrania.framework.coreservice.CoreManager;
import com.solrania.framework.coreservice.CoreManagerConnector;
import com.solrania.framework.coreservice.ModeData;
import com.solrania.framework.coreservice.SeatInfo;
import com.solrania.framework.dssservice.DSSManager;
import com.solrania.framework.flightdataservice.FlightDataManager;
import com.solrania.framework.localeservice.LocaleManager;
import com.solrania.framework.navigationservice.NavigationManager;
import com.solrania.framework.offloadservice.OffloadManager;
import com.solrania.framework.usbaccessservice.UsbAccessManager;
import com.solrania.framework.volumeservice.VolumeManager;
import com.solrania.stubs.CabinPlatformHost;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The SDK context, its managers and the device queries on the SDK device backend. */
@RunWith(RobolectricTestRunner.class)
public class ThalesSDKContextTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * New per test and registering nothing until registerDeviceServices is called, so tests that
     * skip that call run without any core.
     */
    private final CabinPlatformHost host = new CabinPlatformHost();

    /** Each manager name and the manager type it gives. */
    private static final Map<String, Class<?>> MANAGERS = new LinkedHashMap<String, Class<?>>();
    static {
        MANAGERS.put("flightdatamanager", FlightDataManager.class);
        MANAGERS.put("contentmanager", ContentManager.class);
        MANAGERS.put("coremanager", CoreManager.class);
        MANAGERS.put("applaunchmanager", ApplicationManager.class);
        MANAGERS.put("backlightmanager", BacklightManager.class);
        MANAGERS.put("dssdatamanager", DSSManager.class);
        MANAGERS.put("offloadmanager", OffloadManager.class);
        MANAGERS.put("usbaccessmanager", UsbAccessManager.class);
        MANAGERS.put("volumemanager", VolumeManager.class);
        MANAGERS.put("navigatormanager", NavigationManager.class);
        MANAGERS.put("localemanager", LocaleManager.class);
    }

    /** Hears what the SDK tells of each service. */
    static class Heard implements ThalesSDKConnection {
        /**
         * connected keeps the latest service per name, so a reconnection replaces the first
         * manager; disconnected counts notices, so a single loss reads exactly 1.
         */
        final Map<String, Object> connected = new HashMap<String, Object>();
        final Map<String, Integer> disconnected = new HashMap<String, Integer>();

        @Override
        public void onServiceConnected(String name, Object service) {
            connected.put(name, service);
        }

        @Override
        public void onServiceDisconnected(String name) {
            disconnected.merge(name, 1, Integer::sum);
        }
    }

    @After
    public void stop() {
        // Only the config path is cleared here; static state is reset by the next start.
        SdkProcess.stop();
    }

    private ThalesSDKContext startDevice(String lruType) throws Exception {
        SdkProcess.start(tmp.getRoot(), "PLATFORM=device", "LRUTYPE=" + lruType);
        host.registerDeviceServices(app);
        ThalesSDKContext sdk = ThalesSDKContext.getInstance(app);
        // Without idling, the bindings made by getInstance would not yet have delivered their
        // managers.
        SdkProcess.idle();
        return sdk;
    }

    @Test
    public void everyManagerConnectsAndTellsItsCallback() throws Exception {
        ThalesSDKContext sdk = startDevice("SVDU4");
        Heard heard = new Heard();
        for (Map.Entry<String, Class<?>> e : MANAGERS.entrySet()) {
            // Asking with a callback returns the manager and hands the same object to the callback
            // under the same name; asking again without one returns that cached instance.
            Object manager = sdk.getSystemService(e.getKey(), heard);
            assertTrue(e.getKey(), e.getValue().isInstance(manager));
            assertSame(e.getKey(), manager, heard.connected.get(e.getKey()));
            assertSame(manager, sdk.getSystemService(e.getKey()));
        }
        // A name outside the device managers gives null.
        assertNull(sdk.getSystemService("cabinaudioservice"));
        assertSame(sdk, ThalesSDKContext.getInstance(app));
    }

    @Test
    public void aLostServiceIsToldAndGivesNullUntilItComesBack() throws Exception {
        ThalesSDKContext sdk = startDevice("SVDU4");
        Heard heard = new Heard();
        assertNotNull(sdk.getSystemService("localemanager", heard));
        ServiceConnection locale = null;
        // The locale connector is found among the bound connections by its simple class name;
        // calling its onServiceDisconnected stands for the service going away.
        for (ServiceConnection c : shadowOf(app).getBoundServiceConnections()) {
            if (c.getClass().getSimpleName().equals("LocaleManagerConnector")) {
                locale = c;
            }
        }
        locale.onServiceDisconnected(new ComponentName(CabinPlatformHost.SERVICE_APP, "AidlLocaleService"));
        assertEquals(Integer.valueOf(1), heard.disconnected.get("localemanager"));
        // asking again while it is lost binds anew; the callback hears it come back
        assertNull(sdk.getSystemService("localemanager"));
        SdkProcess.idle();
        assertTrue(heard.connected.get("localemanager") instanceof LocaleManager);
        assertSame(heard.connected.get("localemanager"), sdk.getSystemService("localemanager"));
    }

    @Test
    public void closeUnbindsEveryService() throws Exception {
        ThalesSDKContext sdk = startDevice("SVDU4");
        int bound = shadowOf(app).getBoundServiceConnections().size();
        // startDevice binds one more connection than there are named managers; close must unbind
        // every one of them and leave none bound.
        assertEquals(MANAGERS.size() + 1, bound);
        sdk.close();
        assertEquals(bound, shadowOf(app).getUnboundServiceConnections().size());
        assertTrue(shadowOf(app).getBoundServiceConnections().isEmpty());
    }

    /** Runs a step that may wait on another thread, and tells whether it ended. */
    private static boolean endsInTime(Runnable step) throws InterruptedException {
        // Waits at most 5000 ms; a step still blocked after that stays running on its thread, and
        // the result is false.
        Thread t = new Thread(step);
        t.start();
        t.join(5000);
        return !t.isAlive();
    }

    @Test
    public void theSyncCoreConnectorWaitsNeitherForARefusedBindNorOnCloseSync() throws Exception {
        SdkProcess.start(tmp.getRoot(), "PLATFORM=device");
        host.registerDeviceServices(app);
        CoreManagerConnector connector = new CoreManagerConnector(app, 0);
        SdkProcess.idle();
        // CloseSync must return within the wait; after it and Close, the connector appears once
        // among the unbound connections, so the two together unbind it once.
        assertTrue(endsInTime(connector::CloseSync));
        connector.Close();
        assertEquals(1, Collections.frequency(shadowOf(app).getUnboundServiceConnections(), connector));

        // With the core service marked unbindable, binding fails, and building a connector must
        // still return within the wait rather than wait for a connection that never comes.
        shadowOf(app).declareComponentUnbindable(new ComponentName(CabinPlatformHost.SERVICE_APP,
                "com.solrania.sdkproduct.service.coreservice.AidlCoreService"));
        assertTrue(endsInTime(() -> new CoreManagerConnector(app, 1)));
    }

    @Test
    public void deviceQueriesComeFromSdkconfigAndTheCore() throws Exception {
        ModeData mode = new ModeData();
        // The mode and the seat info are filled from serialized protobuf messages, a stowed
        // overhead mode and the in-arm sub-type, before startDevice, so the core holds them from
        // the first query.
        mode.processRetractOverheadMode(GAPSeatEndMessages.GapDynamicDeltaRequestDataOhMonitorMode.newBuilder()
                .setMode(GapEnumOverheadMonitorMode.GAP_ICD_V2_OVERHEAD_MONITOR_MODE_STOWED).build().toByteArray());
        host.core.modeData = mode;
        host.core.localSeatInfo = new SeatInfo();
        host.core.localSeatInfo.processLruMapData(GAPSeatEndMessages.GapDynamicRequestDataLruMapData.newBuilder()
                .setSubLruType(GapEnumLruSubType.GAP_ICD_V2_LRU_SUBTYPE_SVDU_IN_ARM).build().toByteArray());
        startDevice("TPMU");

        // The LRU type comes from the LRUTYPE line of sdkconfig.
        assertEquals("TPMU", ThalesSDKContext.getLruType());
        assertTrue(ThalesSDKContext.getIsDeviceTPMU());
        assertTrue(ThalesSDKContext.isStowed());
        assertTrue(ThalesSDKContext.isInArmSVDU());

        // Empty data turns both answers false, which shows the queries ask the core each time
        // instead of keeping the first answer.
        host.core.modeData = new ModeData();
        host.core.localSeatInfo = new SeatInfo();
        assertFalse(ThalesSDKContext.isStowed());
        assertFalse(ThalesSDKContext.isInArmSVDU());
    }

    @Test
    public void withoutTheCoreTheDeviceQueriesAnswerNo() throws Exception {
        SdkProcess.start(tmp.getRoot(), "PLATFORM=device");
        // With no LRUTYPE line the LRU type reads SVDU4, and with no services registered the
        // core-backed queries answer false instead of failing.
        assertEquals("SVDU4", ThalesSDKContext.getLruType());
        assertFalse(ThalesSDKContext.getIsDeviceTPMU());
        assertFalse(ThalesSDKContext.isStowed());
        assertFalse(ThalesSDKContext.isInArmSVDU());
    }

    @Test
    public void theSeatBackendTakesNoConnectionCallback() throws Exception {
        SdkProcess.start(tmp.getRoot(), "PLATFORM=system");
        ThalesSDKContext sdk = ThalesSDKContext.getInstance(app);
        // With PLATFORM=system, setting a connection callback is refused, and at most one service
        // connection is bound.
        assertFalse(sdk.setSDKConnectionCallback("coremanager", new Heard()));
        assertTrue(shadowOf(app).getBoundServiceConnections().size() <= 1);
    }
}
