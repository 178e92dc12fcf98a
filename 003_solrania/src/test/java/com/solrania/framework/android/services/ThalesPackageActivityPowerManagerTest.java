/*
 * Exercises ThalesPackageManager, ThalesActivityManager and ThalesPowerManager under the
 * SeatPlatform rule, whose CabinPlatformHost supplies the core. The home-category tests set the
 * core's system mode and ask a new package manager. The resolution and application-info tests
 * register entries with Robolectric's shadow package manager. The activity and power tests first
 * reset the wrappers through PlatformWrappers.start with framework.dat lines, because the wrappers
 * keep those settings in static state.
 */
package com.solrania.framework.android.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;

import com.solrania.coresw.gap.GAPICDSEAEnumPTBGen.GapEnumSystemMode;
import com.solrania.framework.android.ThalesIntentCategory;
import com.solrania.sdkproduct.android.SeatPlatform;
import com.solrania.stubs.CabinPlatformHost;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowServiceManager;

/** ThalesPackageManager, ThalesActivityManager and ThalesPowerManager. */
@RunWith(RobolectricTestRunner.class)
public class ThalesPackageActivityPowerManagerTest {

    private static final String CATEGORY = ThalesIntentCategory.CATEGORY_MAINTENANCE.toString();

    @Rule
    public final SeatPlatform seat = new SeatPlatform();

    private final Application app = RuntimeEnvironment.getApplication();
    private final CabinPlatformHost host = seat.host;



    /**
     * Puts mode data for the given system mode on the core and asks a fresh package manager, so
     * each call reads the mode again.
     */
    private ThalesIntentCategory homeIn(GapEnumSystemMode mode) {
        host.core.modeData = ThalesWindowManagerTest.mode(mode);
        return new ThalesPackageManager().getThalesHomeBasedOnMode();
    }

    @Test
    public void homeCategoryFollowsTheSystemMode() throws Exception {
        // Resets the wrappers with an empty framework.dat so that no earlier test's settings
        // remain.
        PlatformWrappers.start();
        assertEquals(ThalesIntentCategory.CATEGORY_IDLE, homeIn(GapEnumSystemMode.GAP_ICD_V2_SYSTEM_MODE_IDLE));
        assertEquals(ThalesIntentCategory.CATEGORY_IDLE, homeIn(GapEnumSystemMode.GAP_ICD_V2_SYSTEM_MODE_UNKNOWN));
        assertEquals(ThalesIntentCategory.CATEGORY_IDLE, homeIn(GapEnumSystemMode.GAP_ICD_V2_SYSTEM_MODE_START_UP));
        assertEquals(ThalesIntentCategory.CATEGORY_IDLE, homeIn(GapEnumSystemMode.GAP_ICD_V2_SYSTEM_MODE_POWER_DOWN));
        assertEquals(ThalesIntentCategory.CATEGORY_SERVICE, homeIn(GapEnumSystemMode.GAP_ICD_V2_SYSTEM_MODE_SERVICE));
        assertEquals(ThalesIntentCategory.CATEGORY_STATICTEST, homeIn(GapEnumSystemMode.GAP_ICD_V2_SYSTEM_MODE_STATIC_TEST));
        for (GapEnumSystemMode maintenance : new GapEnumSystemMode[] {GapEnumSystemMode.GAP_ICD_V2_SYSTEM_MODE_MAINTENANCE,
                GapEnumSystemMode.GAP_ICD_V2_SYSTEM_MODE_IP_SEQUENCE, GapEnumSystemMode.GAP_ICD_V2_SYSTEM_MODE_INTRUSIVE_TEST,
                GapEnumSystemMode.GAP_ICD_V2_SYSTEM_MODE_DOWNLOAD, GapEnumSystemMode.GAP_ICD_V2_SYSTEM_MODE_CONTENT_DOWNLOAD}) {
            assertEquals(maintenance.name(), ThalesIntentCategory.CATEGORY_MAINTENANCE, homeIn(maintenance));
        }
        // an unlisted mode keeps the last category
        assertEquals(ThalesIntentCategory.CATEGORY_MAINTENANCE, homeIn(GapEnumSystemMode.GAP_ICD_V2_SYSTEM_MODE_ISLAND));
    }

    @Test
    public void withoutTheCoreEveryInstanceAnswersTheIdleDefault() throws Exception {
        PlatformWrappers.start();
        // With the core taken down, both a first and a second instance must answer idle, so a
        // failed lookup in one instance does not change what the next one answers.
        ShadowServiceManager.setServiceAvailability("coremanager", false);
        assertEquals(ThalesIntentCategory.CATEGORY_IDLE, new ThalesPackageManager().getThalesHomeBasedOnMode());
        assertEquals(ThalesIntentCategory.CATEGORY_IDLE, new ThalesPackageManager().getThalesHomeBasedOnMode());
    }

    /**
     * Registers one activity for ACTION_MAIN with the maintenance category; each call adds another
     * match for the same intent, so repeated calls grow the candidate list.
     */
    private void installActivity(String packageName) {
        ActivityInfo activity = new ActivityInfo();
        activity.packageName = packageName;
        activity.name = packageName + ".Main";
        activity.applicationInfo = new ApplicationInfo();
        activity.applicationInfo.packageName = packageName;
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = activity;
        info.filter = new IntentFilter(Intent.ACTION_MAIN);
        info.filter.addCategory(CATEGORY);
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(CATEGORY);
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(intent, info);
    }

    @Test
    public void activityResolutionPrefersTheUxPackage() {
        ThalesPackageManager packages = new ThalesPackageManager();
        assertNull(packages.getActivityResolveInfo(app, CATEGORY));
        installActivity("com.airline.maintenance");
        assertEquals("com.airline.maintenance", packages.getActivityResolveInfo(app, CATEGORY).activityInfo.packageName);
        installActivity("com.solrania.ux.maintenance");
        installActivity("com.airline.other");
        // The ux package is chosen even though another package was registered before it and a
        // third after it, so the choice does not depend on registration order.
        assertEquals("com.solrania.ux.maintenance", packages.getActivityResolveInfo(app, CATEGORY).activityInfo.packageName);
    }

    @Test
    public void applicationInfoOrNameNotFound() throws Exception {
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.airline.games";
        installed.applicationInfo = new ApplicationInfo();
        installed.applicationInfo.packageName = "com.airline.games";
        // Installing through the shadow package manager is what lets the wrapper find this
        // package.
        shadowOf(app.getPackageManager()).installPackage(installed);
        ThalesPackageManager packages = new ThalesPackageManager();
        assertEquals("com.airline.games", packages.getApplicationInfo(app, "com.airline.games").packageName);
        try {
            // A package that was never installed must raise NameNotFoundException; reaching fail
            // means the call returned instead.
            packages.getApplicationInfo(app, "com.airline.absent");
            fail();
        } catch (PackageManager.NameNotFoundException expected) {
            // an unknown package
        }
    }

    @Test
    public void activityLauncherFlagsErrorDialogAndConfiguration() throws Exception {
        PlatformWrappers.start("SHOW_ACTIVITY_ERROR_DIALOG=false");
        ThalesActivityManager activities = new ThalesActivityManager();
        // The configured false is read at first use. After it is set to true a new instance also
        // sees it, as it later sees the disabled launcher, so these flags are shared by all
        // instances.
        assertFalse(activities.isActivityErrorDialogVisible());
        activities.setActivityErrorDialogVisible(true);
        assertTrue(new ThalesActivityManager().isActivityErrorDialogVisible());
        activities.disableActivityLauncher();
        assertFalse(new ThalesActivityManager().isActivityLauncherEnabled());
        activities.enableActivityLauncher();
        assertTrue(activities.isActivityLauncherEnabled());
        activities.setActivityLauncherLockFeature(0);
        assertEquals(0, activities.getActivityLauncherLockFeature());

        // the configuration calls reach the platform's activity manager (Robolectric's answers null)
        assertNull(activities.getConfiguration());
        activities.updateConfiguration(new Configuration());
        activities.updatelocalePersitentConfiguration(new Configuration());
    }

    @Test
    public void backlightBrightnessFromTheConfiguredMinimum() throws Exception {
        PlatformWrappers.start("SLIDER_BRIGHTNESS_MIN=25");
        // A minimum of 25 from framework.dat becomes the reported brightness.
        assertEquals(25, new ThalesPowerManager().getBacklightBrightness());
    }

    @Test
    public void aMinimumBelowOneKeepsTheDefaultBrightness() throws Exception {
        // A minimum of 0 is below 1 and is ignored, so the static brightness field, set to 10 by
        // reflection, is what comes back.
        PlatformWrappers.start("SLIDER_BRIGHTNESS_MIN=0");
        setStatic(ThalesPowerManager.class, "brightness", 10);
        assertEquals(10, new ThalesPowerManager().getBacklightBrightness());
    }

    /**
     * Writes a private static field by reflection; a renamed field makes getDeclaredField throw.
     */
    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        java.lang.reflect.Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }
}
