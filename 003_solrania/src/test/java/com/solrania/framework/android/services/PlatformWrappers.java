/*
 * Resets the framework configuration and four platform wrappers by reflection. It puts in a
 * properties table parsed from the given lines and clears each wrapper's static active flag, so
 * the wrappers act on those lines from their next use.
 */
package com.solrania.framework.android.services;

import com.solrania.framework.common.config.glibc.FrameworkConfig;

import java.io.StringReader;
import java.lang.reflect.Field;
import java.util.Properties;

/**
 * The platform wrappers read framework.dat once per process, from the platform's own paths: each
 * test starts them as a new process would, with the framework.dat lines it gives.
 */
public final class PlatformWrappers {

    private PlatformWrappers() {
    }

    public static void start(String... frameworkDat) throws Exception {
        Field properties = FrameworkConfig.class.getDeclaredField("properties");
        properties.setAccessible(true);
        Properties loaded = new Properties();
        // Joining with newlines makes each argument one properties line; with no arguments the
        // table is empty and no key is set.
        loaded.load(new StringReader(String.join("\n", frameworkDat)));
        properties.set(FrameworkConfig.getInstance(), loaded);
        for (Class<?> wrapper : new Class<?>[] {ThalesWindowManager.class, ThalesPackageManager.class,
                ThalesActivityManager.class, ThalesPowerManager.class}) {
            Field active = wrapper.getDeclaredField("active");
            active.setAccessible(true);
            active.set(null, false);
        }
    }
}
