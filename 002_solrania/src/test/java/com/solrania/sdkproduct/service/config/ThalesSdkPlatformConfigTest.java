/*
 * Checks how ThalesSdkPlatformConfig takes its platform flags, LRU type, firmware version and seat
 * number from a key=value sdkconfig file in the directory named by the ThalesSdkConfigPath system
 * property, or from the ThalesSdkConfigPLATFORM property when no path is set. The values are
 * cached in static fields, so every test starts and ends by clearing both properties and resetting
 * those fields by reflection. A test that changes the source part-way through must call reset
 * again before the new values can be read.
 */
package com.solrania.sdkproduct.service.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileWriter;
import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ThalesSdkPlatformConfigTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void unread() throws Exception {
        reset();
    }

    @After
    public void clearProperties() throws Exception {
        System.clearProperty("ThalesSdkConfigPath");
        System.clearProperty("ThalesSdkConfigPLATFORM");
        reset();
    }

    /** The values are read once per process; mark them unread, as at start. */
    static void reset() throws Exception {
        for (String name : new String[] {"sdkPlatform", "lruType", "fwVer", "seatNum"}) {
            Field f = ThalesSdkPlatformConfig.class.getDeclaredField(name);
            f.setAccessible(true);
            // Writing the sentinel unk into each static field is what makes the next getter read
            // the sources again; if a field name stops matching, getDeclaredField throws and every
            // test fails.
            f.set(null, "unk");
        }
    }

    @Test
    public void readsTheFourKeysFromTheSdkconfigNamedByTheProperty() throws Exception {
        File dir = tmp.newFolder();
        try (FileWriter w = new FileWriter(new File(dir, "sdkconfig"))) {
            // A comment line comes before the four keys, and PLATFORM=device is expected to make
            // both the device check and the simulator check true.
            w.write("# seat under test\nPLATFORM=device\nFWVER=2.4.1\nLRUTYPE=TPMU\nSEATNUM=32K\n");
        }
        System.setProperty("ThalesSdkConfigPath", dir.getPath());

        assertTrue(ThalesSdkPlatformConfig.getIsSDKDevicePlatform());
        assertTrue(ThalesSdkPlatformConfig.getIsSDKSimPlatform());
        assertEquals("TPMU", ThalesSdkPlatformConfig.getSDKLruType());
        assertEquals("2.4.1", ThalesSdkPlatformConfig.getSDKFwVer());
        assertEquals("32K", ThalesSdkPlatformConfig.getSDKSeatNum());
    }

    @Test
    public void withNoFileAndNoPropertyTheDefaultsHold() {
        assertFalse(ThalesSdkPlatformConfig.getIsSDKDevicePlatform());
        assertFalse(ThalesSdkPlatformConfig.getIsSDKSimPlatform());
        assertEquals("SVDU4", ThalesSdkPlatformConfig.getSDKLruType());
        assertEquals("0.1.3", ThalesSdkPlatformConfig.getSDKFwVer());
        assertEquals("1A", ThalesSdkPlatformConfig.getSDKSeatNum());
    }

    @Test
    public void platformPropertyAppliesOnlyWhenNoConfigPathIsKnown() {
        System.setProperty("ThalesSdkConfigPLATFORM", "syssim");
        assertFalse(ThalesSdkPlatformConfig.getIsSDKDevicePlatform());
        assertTrue(ThalesSdkPlatformConfig.getIsSDKSimPlatform());
        assertEquals("SVDU4", ThalesSdkPlatformConfig.getSDKLruType());
    }

    @Test
    public void missingFileAndMissingKeysKeepTheDefaults() throws Exception {
        // The path names a directory that does not exist, so no sdkconfig is read, and the
        // PLATFORM property set beside it is not used either: with a path known, the device check
        // stays false.
        System.setProperty("ThalesSdkConfigPath", tmp.getRoot().getPath() + "/none");
        System.setProperty("ThalesSdkConfigPLATFORM", "device");
        assertFalse(ThalesSdkPlatformConfig.getIsSDKDevicePlatform());

        reset();
        File dir = tmp.newFolder();
        try (FileWriter w = new FileWriter(new File(dir, "sdkconfig"))) {
            w.write("LRUTYPE=TPMU\n");
        }
        System.setProperty("ThalesSdkConfigPath", dir.getPath());
        assertEquals("TPMU", ThalesSdkPlatformConfig.getSDKLruType());
        // Only LRUTYPE is given, so the seat number keeps its default 1A and the platform flags
        // stay false.
        assertEquals("1A", ThalesSdkPlatformConfig.getSDKSeatNum());
        assertFalse(ThalesSdkPlatformConfig.getIsSDKDevicePlatform());
    }
}
