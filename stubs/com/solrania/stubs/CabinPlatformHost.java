/*
 * The host's part of the stand-ins for the cabin platform's services (not a rebuild of that
 * platform): it registers one stand-in of each service under Robolectric, where the platform would.
 * - Seat platform: ServiceManager entries under the names the framework looks up. Core, volume and
 *   USB access are all served by "coremanager". (Robolectric's ServiceManager.addService keeps
 *   nothing, so the entries go through ShadowServiceManager.)
 * - SDK device: the binder each connector's explicit intent binds in the service app
 *   com.solrania.sdkproduct.service.device. The binds answer once the main looper is idled.
 */
package com.solrania.stubs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.solrania.framework.applicationservice.IApplicationManager;
import com.solrania.framework.backlightservice.IBacklightManager;
import com.solrania.framework.contentservice.IContentManager;
import com.solrania.framework.coreservice.ICoreManager;
import com.solrania.framework.dssservice.IDSSManager;
import com.solrania.framework.flightdataservice.IFlightDataManager;
import com.solrania.framework.localeservice.ILocaleManager;
import com.solrania.framework.navigationservice.INavigationManager;
import com.solrania.framework.offloadservice.IOffloadManager;
import com.solrania.framework.stateservice.IStateManager;

import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowServiceManager;

public class CabinPlatformHost {

    public static final String SERVICE_APP = "com.solrania.sdkproduct.service.device";

    public final StandInCoreManager core = new StandInCoreManager();
    public final StandInApplicationManager applications = new StandInApplicationManager();
    public final StandInBacklightManager backlight = new StandInBacklightManager();
    public final StandInContentManager content = new StandInContentManager();
    public final StandInDSSManager dss = new StandInDSSManager();
    public final StandInFlightDataManager flightData = new StandInFlightDataManager();
    public final StandInLocaleManager locale = new StandInLocaleManager();
    public final StandInNavigationManager navigation = new StandInNavigationManager();
    public final StandInOffloadManager offload = new StandInOffloadManager();
    public final StandInStateManager state = new StandInStateManager();
    public final StandInSimManagerService sim = new StandInSimManagerService();
    /** The SIM base service is only bound, never called. */
    public final IBinder simBase = new Binder();

    /** Registers the seat platform's services with the ServiceManager. */
    public void registerSeatServices() {
        ShadowServiceManager.addBinderService("coremanager", ICoreManager.class, core);
        ShadowServiceManager.addBinderService("applaunchmanager", IApplicationManager.class, applications);
        ShadowServiceManager.addBinderService("backlightmanager", IBacklightManager.class, backlight);
        ShadowServiceManager.addBinderService("contentmanager", IContentManager.class, content);
        ShadowServiceManager.addBinderService("dssdatamanager", IDSSManager.class, dss);
        ShadowServiceManager.addBinderService("flightdatamanager", IFlightDataManager.class, flightData);
        ShadowServiceManager.addBinderService("localemanager", ILocaleManager.class, locale);
        ShadowServiceManager.addBinderService("navigatormanager", INavigationManager.class, navigation);
        ShadowServiceManager.addBinderService("offloadmanager", IOffloadManager.class, offload);
        ShadowServiceManager.addBinderService("statemanager", IStateManager.class, state);
    }

    /** Makes the services of the SDK device service app bindable from this application. */
    public void registerDeviceServices(Application application) {
        ShadowApplication app = shadowOf(application);
        serve(app, "AidlCoreService", "coreservice.AidlCoreService", core);
        serve(app, "AidlVolumeService", "volumeservice.AidlVolumeService", core);
        serve(app, "AidlUsbAccessService", "usbaccessservice.AidlUsbAccessService", core);
        serve(app, "AidlApplicationService", "applicationservice.AidlApplicationService", applications);
        serve(app, "AidlBacklightService", "backlightservice.AidlBacklightService", backlight);
        serve(app, "AidlContentService", "contentservice.AidlContentService", content);
        serve(app, "AidlDSSService", "dssservice.AidlDSSService", dss);
        serve(app, "AidlFlightDataService", "flightdataservice.AidlFlightDataService", flightData);
        serve(app, "AidlLocaleService", "localeservice.AidlLocaleService", locale);
        serve(app, "AidlNavigationService", "navigationservice.AidlNavigationService", navigation);
        serve(app, "AidlOffloadService", "offloadservice.AidlOffloadService", offload);
        serve(app, "SimManagerService", "baseservice.SimManagerService", sim);
        serve(app, "SimBaseService", "baseservice.SimBaseService", simBase);
    }

    private static void serve(ShadowApplication app, String action, String service, IBinder binder) {
        Intent intent = new Intent("com.solrania.sdkproduct.intent.action." + action);
        intent.setClassName(SERVICE_APP, "com.solrania.sdkproduct.service." + service);
        app.setComponentNameAndServiceForBindServiceForIntent(intent, intent.getComponent(), binder);
    }
}
