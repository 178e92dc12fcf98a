/*
 * Resets the SDK's process-wide state by reflection, then points the SDK at a fresh sdkconfig
 * file. start clears the static fields of the SDK's singleton classes, sets four static fields of
 * ThalesSdkPlatformConfig to unk, writes the given lines and sets the ThalesSdkConfigPath system
 * property to the folder; stop removes that property. idle runs the main looper's pending work,
 * which is when bound service connections are delivered.
 */
package com.solrania.sdkproduct.android;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.solrania.framework.android.ThalesApplicationContext;
import com.solrania.sdkproduct.service.config.ThalesSdkPlatformConfig;
import com.solrania.sdkproduct.simmanager.BaseServiceConnector;
import com.solrania.sdkproduct.simmanager.ThalesSimManager;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * The SDK keeps process-wide singletons and reads its platform once per process: each test starts
 * as a new process would.
 */
public final class SdkProcess {

    private SdkProcess() {
    }

    /** A fresh process on the given platform, its sdkconfig written to dir. */
    public static void start(File dir, String... sdkconfigLines) throws Exception {
        // Clearing comes first and drops every singleton and connector an earlier test left, so
        // the next getInstance builds anew.
        clear(ThalesSDKContext.class);
        clear(ThalesSDKContextConnector.class);
        clear(BaseServiceConnector.class);
        clear(ThalesSimManager.class);
        clear(ThalesApplicationContext.class);
        // These private static strings would otherwise keep the previous test's values; each is
        // set to unk whatever was read before.
        for (String name : new String[] {"sdkPlatform", "lruType", "fwVer", "seatNum"}) {
            Field f = ThalesSdkPlatformConfig.class.getDeclaredField(name);
            f.setAccessible(true);
            f.set(null, "unk");
        }
        // The FileWriter opens inside the try, so a failure to create the file is wrapped as well;
        // each given line ends with a newline.
        try (FileWriter w = new FileWriter(new File(dir, "sdkconfig"))) {
            for (String line : sdkconfigLines) {
                w.write(line + "\n");
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // Set only after the file is written, so a read of the path finds the lines.
        System.setProperty("ThalesSdkConfigPath", dir.getPath());
    }

    public static void stop() {
        System.clearProperty("ThalesSdkConfigPath");
    }

    /** Lets the pending service connections arrive. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void clear(Class<?> type) throws IllegalAccessException {
        for (Field f : type.getDeclaredFields()) {
            int m = f.getModifiers();
            // Only static, non-final, reference fields are cleared: Field.set cannot store null in
            // a primitive, and a static final field rejects a reflective write with
            // IllegalAccessException.
            if (Modifier.isStatic(m) && !Modifier.isFinal(m) && !f.getType().isPrimitive()) {
                f.setAccessible(true);
                f.set(null, null);
            }
        }
    }
}
