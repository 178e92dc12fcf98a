/*
 * Runs ThalesApplicationContext and ThalesSDKContext against the seat services of
 * CabinPlatformHost, inside an SDK process that each test starts with PLATFORM=system and stops
 * afterwards. Manager lookups go by name through Robolectric's ServiceManager, so a test registers
 * the seat services first and then compares the core calls recorded. The static queries read the
 * core's mode and seat data, system properties, and the mount table file named by the MOUNT_TABLE
 * environment variable. The tests write that file and it is deleted after each test, so a test
 * that never writes it sees no mounts.
 */
package com.solrania.framework.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.RemoteException;
import android.os.SystemProperties;

import com.solrania.coresw.gap.GAPICDSEAEnumPTBGen.GapEnumLruSubType;
import com.solrania.coresw.gap.GAPICDSEAEnumPTBGen.GapEnumOverheadMonitorMode;
import com.solrania.coresw.gap.GAPSeatEndMessages;
import com.solrania.framework.applicationservice.ApplicationManager;
import com.solrania.framework.backlightservice.BacklightManager;
import com.solrania.framework.contentservice.ContentManager;
import com.solrania.framework.coreservice.CoreManager;
import com.solrania.framework.coreservice.LocalSeatData;
import com.solrania.framework.coreservice.ModeData;
import com.solrania.framework.dssservice.DSSManager;
import com.solrania.framework.flightdataservice.FlightDataManager;
import com.solrania.framework.localeservice.LocaleManager;
import com.solrania.framework.navigationservice.NavigationManager;
import com.solrania.framework.offloadservice.OffloadManager;
import com.solrania.framework.stateservice.StateManager;
import com.solrania.framework.usbaccessservice.UsbAccessManager;
import com.solrania.framework.volumeservice.VolumeManager;
import com.solrania.sdkproduct.android.SdkProcess;
import com.solrania.sdkproduct.android.ThalesSDKContext;
import com.solrania.stubs.CabinPlatformHost;

import java.io.File;
import java.io.FileWriter;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowServiceManager;

/** Managers looked up in the ServiceManager, and the device queries, on the seat platform. */
@RunWith(RobolectricTestRunner.class)
public class ThalesApplicationContextTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Its core side records each call by name in order, and the tests compare that list as a
     * string.
     */
    private final CabinPlatformHost host = new CabinPlatformHost();

    /** Each manager name, its alias, and the manager type they give. */
    private static final Map<String[], Class<?>> MANAGERS = new LinkedHashMap<String[], Class<?>>();
    static {
        // Array keys compare by identity, so the map is only iterated and never looked up;
        // insertion order fixes the order in which names are checked. The state manager uses the
        // same name twice.
        MANAGERS.put(new String[] {"coremanager", "coreservice"}, CoreManager.class);
        MANAGERS.put(new String[] {"volumemanager", "volumeservice"}, VolumeManager.class);
        MANAGERS.put(new String[] {"usbaccessmanager", "usbaccessservice"}, UsbAccessManager.class);
        MANAGERS.put(new String[] {"statemanager", "statemanager"}, StateManager.class);
        MANAGERS.put(new String[] {"applaunchmanager", "applicationservice"}, ApplicationManager.class);
        MANAGERS.put(new String[] {"navigatormanager", "navigationservice"}, NavigationManager.class);
        MANAGERS.put(new String[] {"flightdatamanager", "flightdataservice"}, FlightDataManager.class);
        MANAGERS.put(new String[] {"contentmanager", "contentservice"}, ContentManager.class);
        MANAGERS.put(new String[] {"backlightmanager", "backlightservice"}, BacklightManager.class);
        MANAGERS.put(new String[] {"dssdatamanager", "dssservice"}, DSSManager.class);
        MANAGERS.put(new String[] {"offloadmanager", "offloadservice"}, OffloadManager.class);
        MANAGERS.put(new String[] {"localemanager", "localeservice"}, LocaleManager.class);
    }

    @Before
    public void start() throws Exception {
        SdkProcess.start(tmp.getRoot(), "PLATFORM=system");
    }

    @After
    public void stop() {
        SdkProcess.stop();
        // The mount table path comes from the process environment, so deleting it here stops one
        // test's mount lines from reaching the next test.
        new File(System.getenv("MOUNT_TABLE")).delete();
    }

    @Test
    public void everyNameAndAliasGivesAWorkingManager() throws RemoteException {
        // Registers the seat services so that every name below resolves.
        host.registerSeatServices();
        host.core.localSeatData = new LocalSeatData();
        ThalesApplicationContext context = new ThalesApplicationContext();
        for (Map.Entry<String[], Class<?>> e : MANAGERS.entrySet()) {
            for (String name : e.getKey()) {
                // Passing the name as the message makes a failure report which of the 24 names
                // gave the wrong type or null.
                assertTrue(name, e.getValue().isInstance(context.getSystemService(name)));
            }
        }
        // the managers reach their services: core, volume and USB all through "coremanager"
        assertSame(host.core.localSeatData, ((CoreManager) context.getSystemService("coremanager")).getLocalSeatData());
        ((VolumeManager) context.getSystemService("volumeservice")).getVolumeData();
        ((UsbAccessManager) context.getSystemService("usbaccessmanager")).getMassStorageDevices();
        // The recorded list must hold exactly these three calls in this order, so any extra core
        // call made while a manager is created or looked up fails the check.
        assertEquals("[getLocalSeatData, getVolumeData, getUsbStorageDeviceList]", host.core.recorder.calls.toString());
        ((LocaleManager) context.getSystemService("localemanager")).setLocale("fr-CA");
        // The tag fr-CA reaches the locale service, and only its language part fr is checked.
        assertEquals("fr", host.locale.locale.getLanguage());

        assertNull(context.getSystemService("audiobroadcastmanager"));
        // Names outside the table, the platform's own window service among them, give null.
        assertNull(context.getSystemService("window"));
        // the seat-path SDK context hands the same managers
        assertTrue(ThalesSDKContext.getInstance(org.robolectric.RuntimeEnvironment.getApplication())
                .getSystemService("dssservice") instanceof DSSManager);
    }

    @Test
    public void withNoServiceRunningEveryNameGivesNull() {
        // Only the first name of each pair is taken down, yet the alias is expected to give null
        // as well, so each alias follows its name.
        for (String[] names : MANAGERS.keySet()) {
            // registrations last the whole run: take the service down
            ShadowServiceManager.setServiceAvailability(names[0], false);
        }
        ThalesApplicationContext context = new ThalesApplicationContext();
        for (String[] names : MANAGERS.keySet()) {
            assertNull(names[0], context.getSystemService(names[0]));
            assertNull(names[1], context.getSystemService(names[1]));
        }
        // With no core service, the stowed and in-arm queries answer false instead of failing.
        assertFalse(ThalesApplicationContext.isStowed());
        assertFalse(ThalesApplicationContext.isInArmSVDU());
    }

    @Test
    public void lruTypeComesFromTheLrutypePropertyElseTheDevice() {
        // An empty lrutype property falls back to ro.product.device; once lrutype is set it wins,
        // and TPMU-3 counts as a TPMU device on both contexts while svdu4 does not.
        SystemProperties.set("lrutype", "");
        SystemProperties.set("ro.product.device", "svdu4");
        assertEquals("svdu4", ThalesApplicationContext.getLruType());
        assertFalse(ThalesApplicationContext.getIsDeviceTPMU());
        SystemProperties.set("lrutype", "TPMU-3");
        assertEquals("TPMU-3", ThalesApplicationContext.getLruType());
        assertTrue(ThalesApplicationContext.getIsDeviceTPMU());
        assertTrue(ThalesSDKContext.getIsDeviceTPMU());
    }

    @Test
    public void stowedAndInArmComeFromTheCore() {
        host.registerSeatServices();
        host.core.modeData = new ModeData();
        // Stowed comes from the overhead monitor mode in the core's mode data, and in-arm comes
        // from the LRU subtype in the local seat data; both parsed messages are set on the core
        // before the queries run.
        host.core.modeData.processRetractOverheadMode(GAPSeatEndMessages.GapDynamicDeltaRequestDataOhMonitorMode.newBuilder()
                .setMode(GapEnumOverheadMonitorMode.GAP_ICD_V2_OVERHEAD_MONITOR_MODE_STOWED).build().toByteArray());
        host.core.localSeatData = new LocalSeatData();
        host.core.localSeatData.processLocalSeatData(GAPSeatEndMessages.GapDynamicRequestDataLocalSeatData.newBuilder()
                .setLruSubtype(GapEnumLruSubType.GAP_ICD_V2_LRU_SUBTYPE_SVDU_IN_ARM).build().toByteArray(), "");
        assertTrue(ThalesSDKContext.isStowed());
        assertTrue(ThalesSDKContext.isInArmSVDU());

        host.core.modeData.processRetractOverheadMode(GAPSeatEndMessages.GapDynamicDeltaRequestDataOhMonitorMode.newBuilder()
                .setMode(GapEnumOverheadMonitorMode.GAP_ICD_V2_OVERHEAD_MONITOR_MODE_DEPLOYED).build().toByteArray());
        assertFalse(ThalesApplicationContext.isStowed());
        // a failing core reads as not stowed, not in-arm
        host.core.recorder.failure = new RemoteException("core down");
        assertFalse(ThalesApplicationContext.isInArmSVDU());
    }

    private static void mountTable(String... lines) throws Exception {
        // FileWriter without append replaces the whole table on every call, so each call has to
        // describe the complete mount state.
        try (FileWriter w = new FileWriter(System.getenv("MOUNT_TABLE"))) {
            for (String line : lines) {
                w.write(line + "\n");
            }
        }
    }

    @Test
    public void internalStorageIsAvailableWhenThalesContentIsMountedWriteable() throws Exception {
        // No table has been written yet, so storage reads as unavailable.
        assertFalse(ThalesApplicationContext.isInternalStorageAvailable());
        mountTable("/dev/sda1 on / type ext4 (rw,relatime)", "/dev/mmcblk0p9 on /thales/content type ext4 (rw,nosuid)");
        assertTrue(ThalesApplicationContext.isInternalStorageAvailable());
        assertTrue(ThalesSDKContext.isInternalStorageAvailable());
        // A read-only mount of /thales/content makes storage unavailable, and a writeable tmpfs on
        // the subpath /thales/content/x does not make up for it.
        mountTable("/dev/mmcblk0p9 on /thales/content type ext4 (ro,nosuid)", "tmpfs on /thales/content/x type tmpfs (rw)");
        assertFalse(ThalesApplicationContext.isInternalStorageAvailable());
        // on the SDK device backend too
        SdkProcess.start(tmp.getRoot(), "PLATFORM=device");
        assertFalse(ThalesSDKContext.isInternalStorageAvailable());
        mountTable("/dev/mmcblk0p9 on /thales/content type ext4 (rw,nosuid)");
        assertTrue(ThalesSDKContext.isInternalStorageAvailable());
    }
}
