/*
 * Connects an Android app to eleven framework services and hands their manager wrappers to SDK
 * clients. A single shared instance creates one connector per service, passing itself, and each
 * connector reports back through setServiceBinder with a binder, or null when the link is lost.
 * setServiceBinder wraps the binder in a manager, stores it in a static field, and records it in
 * callbackMap so that a registered ThalesSDKConnection hears onServiceConnected or
 * onServiceDisconnected. getSystemService returns a stored manager, or starts a new connector and
 * returns null so the client waits for the callback. The static helpers read core-service data or
 * the mount table.
 */
package com.solrania.sdkproduct.android;

import android.content.Context;
import android.util.Log;

import com.solrania.framework.applicationservice.ApplicationManager;
import com.solrania.framework.applicationservice.ApplicationManagerConnector;
import com.solrania.framework.applicationservice.IApplicationManager;
import com.solrania.framework.backlightservice.BacklightManager;
import com.solrania.framework.backlightservice.BacklightManagerConnector;
import com.solrania.framework.backlightservice.IBacklightManager;
import com.solrania.framework.contentservice.ContentManager;
import com.solrania.framework.contentservice.ContentManagerConnector;
import com.solrania.framework.contentservice.IContentManager;
import com.solrania.framework.coreservice.CoreManager;
import com.solrania.framework.coreservice.CoreManagerConnector;
import com.solrania.framework.coreservice.ICoreManager;
import com.solrania.framework.coreservice.LruSubType;
import com.solrania.framework.coreservice.OHMonitorMode;
import com.solrania.framework.dssservice.DSSManager;
import com.solrania.framework.dssservice.DSSManagerConnector;
import com.solrania.framework.dssservice.IDSSManager;
import com.solrania.framework.flightdataservice.FlightDataManager;
import com.solrania.framework.flightdataservice.FlightDataManagerConnector;
import com.solrania.framework.flightdataservice.IFlightDataManager;
import com.solrania.framework.localeservice.ILocaleManager;
import com.solrania.framework.localeservice.LocaleManager;
import com.solrania.framework.localeservice.LocaleManagerConnector;
import com.solrania.framework.navigationservice.INavigationManager;
import com.solrania.framework.navigationservice.NavigationManager;
import com.solrania.framework.navigationservice.NavigationManagerConnector;
import com.solrania.framework.offloadservice.IOffloadManager;
import com.solrania.framework.offloadservice.OffloadManager;
import com.solrania.framework.offloadservice.OffloadManagerConnector;
import com.solrania.framework.usbaccessservice.UsbAccessManager;
import com.solrania.framework.usbaccessservice.UsbAccessManagerConnector;
import com.solrania.framework.volumeservice.VolumeManager;
import com.solrania.framework.volumeservice.VolumeManagerConnector;
import com.solrania.sdkproduct.service.config.ThalesSdkPlatformConfig;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;

/**
 * Service and connector references are static while access goes through the instance from
 * getInstance, so every caller sees the same managers and the same callbackMap.
 */
public class ThalesSDKContextConnector {
    private static final String TAG = "ThalesSDKContextConnector";

    /**
     * Per-service record in callbackMap, keyed by the service name string. It pairs the client's
     * callback with the current manager object, and the callback fires only when that manager
     * changes between null and non-null.
     */
    private class connectionNotification {
        /**
         * Set to true by setSDKNotifyNeeded when a client asked for a service that was not ready.
         * Cleared only after setSDKServiceConnector has delivered a notification; otherwise it is
         * only logged.
         */
        boolean needNotify;
        ThalesSDKConnection callback;
        /**
         * Holds the manager wrapper built in setServiceBinder, not the connector object; it is
         * null while the service is disconnected.
         */
        Object connector;
    }

    //Hold the instance for each type of service
    private static FlightDataManager sFlightDataManager = null;
    private static ContentManager sContentManager = null;
    private static CoreManager sCoreManager = null;
    private static ApplicationManager sAppManager = null;
    private static BacklightManager sBacklightManager = null;
    private static DSSManager sDSSManager = null;
    private static OffloadManager sOffloadManager = null;
    private static UsbAccessManager sUsbAccessManager = null;
    private static VolumeManager sVolumeManager = null;
    private static NavigationManager sNavigationManager = null;
    private static LocaleManager sLocaleManager = null;

    //Hold the instance for the connector to connect to each service
    private static FlightDataManagerConnector sFlightDataManagerConnector = null;
    private static ContentManagerConnector sContentManagerConnector = null;
    private static CoreManagerConnector sCoreManagerConnector = null;
    private static ApplicationManagerConnector sApplicationManagerConnector = null;
    private static BacklightManagerConnector sBacklightManagerConnector = null;
    private static DSSManagerConnector sDSSManagerConnector = null;
    private static OffloadManagerConnector sOffloadManagerConnector = null;
    private static UsbAccessManagerConnector sUsbAccessManagerConnector = null;
    private static VolumeManagerConnector sVolumeManagerConnector=null;
    private static NavigationManagerConnector sNavigationManagerConnector = null;
    private static LocaleManagerConnector sLocaleManagerConnector = null;

    // The App context and the singleton instance of the SDK context
    private static Context mAppContext = null;
    /**
     * Created on the first getInstance call and never reset, including by close().
     */
    private static ThalesSDKContextConnector thalesSDKContextConnectorInstance = null;

    /**
     * Maps each service name, such as "coremanager", to its notification record. Entries are
     * created by whichever call reaches a name first: callback registration, a connection report,
     * or a get request. Entries are never removed.
     */
    private static HashMap<String, connectionNotification> callbackMap;

    /**
     * Only the first call's context and doconnect flag are used; later calls return the existing
     * instance and ignore both arguments. There is no locking, so two threads making the first
     * call together could each build an instance.
     */
    public static ThalesSDKContextConnector getInstance(Context appContext, boolean doconnect) {
        if (thalesSDKContextConnectorInstance == null)
            thalesSDKContextConnectorInstance = new ThalesSDKContextConnector(appContext, doconnect);
        return thalesSDKContextConnectorInstance;
    }

    /**
     * Closes and drops every connector that exists, in the order the fields are declared. The
     * manager fields, the callback records and the singleton are left as they are, so a later
     * getSystemService can still return a manager stored before close.
     */
    public void close()
    {
        if (sFlightDataManagerConnector != null) {
            sFlightDataManagerConnector.Close();
            sFlightDataManagerConnector = null;
        }

        if (sContentManagerConnector != null) {
            sContentManagerConnector.Close();
            sContentManagerConnector = null;
        }

        if (sCoreManagerConnector != null) {
            sCoreManagerConnector.Close();
            sCoreManagerConnector = null;
        }

        if (sApplicationManagerConnector != null) {
            sApplicationManagerConnector.Close();
            sApplicationManagerConnector = null;
        }

        if (sBacklightManagerConnector != null) {
            sBacklightManagerConnector.Close();
            sBacklightManagerConnector = null;
        }

        if (sDSSManagerConnector != null) {
            sDSSManagerConnector.Close();
            sDSSManagerConnector = null;
        }

        if (sOffloadManagerConnector != null) {
            sOffloadManagerConnector.Close();
            sOffloadManagerConnector = null;
        }

        if (sUsbAccessManagerConnector != null) {
            sUsbAccessManagerConnector.Close();
            sUsbAccessManagerConnector = null;
        }

        if (sVolumeManagerConnector != null) {
            sVolumeManagerConnector.Close();
            sVolumeManagerConnector = null;
        }

        if (sNavigationManagerConnector != null) {
            sNavigationManagerConnector.Close();
            sNavigationManagerConnector = null;
        }

        if (sLocaleManagerConnector != null) {
            sLocaleManagerConnector.Close();
            sLocaleManagerConnector = null;
        }
    }

    /**
     * Private so that instances come only from getInstance. With doconnect false, no connector
     * exists until getSystemService asks for a specific service.
     */
    private ThalesSDKContextConnector(Context appContext, boolean doconnect) {
        mAppContext = appContext;
        callbackMap = new HashMap<String, connectionNotification>();
        if (doconnect == true) {
            // Each connector gets this instance and reports back through setServiceBinder; no
            // manager is available until those reports arrive.
            retrieveAllSystemService(appContext);
        }
    }

    /**
     * Creates all eleven connectors at once and replaces any connector references already held in
     * the fields.
     */
    private void retrieveAllSystemService(Context appContext)
    {
        sFlightDataManagerConnector = new FlightDataManagerConnector(appContext,this);
        sContentManagerConnector = new ContentManagerConnector(appContext,this);
        sCoreManagerConnector = new CoreManagerConnector(appContext,this);
        sApplicationManagerConnector = new ApplicationManagerConnector(appContext,this);
        sBacklightManagerConnector = new BacklightManagerConnector(appContext,this);
        sDSSManagerConnector = new DSSManagerConnector(appContext,this);
        sOffloadManagerConnector = new OffloadManagerConnector(appContext,this);
        sUsbAccessManagerConnector = new UsbAccessManagerConnector(appContext,this);
        sVolumeManagerConnector = new VolumeManagerConnector(appContext,this);
        sNavigationManagerConnector = new NavigationManagerConnector(appContext,this);
        sLocaleManagerConnector = new LocaleManagerConnector(appContext,this);
    }

    /**
     * Registers or replaces the client callback for one service name. A null callback is rejected
     * with false and changes nothing.
     */
    protected boolean setSDKConnectionCallback(String name,ThalesSDKConnection callback)
    {
        if (callback == null)
            return false;

        // On a first registration nothing is sent, even though setSDKServiceConnector may fire
        // onServiceConnected later once the service arrives.
        connectionNotification notify = callbackMap.get(name);
        if (notify == null) {
            notify = new connectionNotification();
            notify.needNotify = false;
            notify.callback = callback;
            notify.connector = null;
            callbackMap.put(name,notify);
        }
        else {
            // Compares by reference. Registering the same callback again does not repeat a
            // notification, while a different callback for an already-connected service gets
            // onServiceConnected immediately. For example, if "coremanager" is connected and a new
            // callback is registered, it is called before this method returns.
            boolean changed = false;
            if (notify.callback != callback)
                changed = true;
            notify.callback = callback;
            if (notify.connector != null && changed == true) {
                notifySDKClientConnectChanged(name);
            }
        }
        return true;
    }

    /**
     * Sends the current state to the callback: onServiceConnected with the stored manager if one
     * is held, otherwise onServiceDisconnected. Returns false when the name has no record or no
     * callback is set.
     */
    private boolean notifySDKClientConnectChanged(String name) {
        connectionNotification notify = callbackMap.get(name);
        if (notify == null)
            return false;

        Object connector = notify.connector;
        if (notify.callback != null) {
            if (connector != null) {
                notify.callback.onServiceConnected(name,connector);
            }
            else {
                notify.callback.onServiceDisconnected(name);
            }
            return true;
        }
        return false;
    }

    /**
     * Records the manager object reported for a service and tells the client only when
     * connectivity actually flips. If no record exists yet, it is created without a callback and
     * nothing is sent; a callback registered later finds the manager and is notified then.
     */
    protected boolean setSDKServiceConnector(String name, Object connector)
    {
        connectionNotification notify = callbackMap.get(name);
        if (notify == null) {
            notify = new connectionNotification();
            notify.needNotify = false;
            notify.callback = null;
            notify.connector = connector;
            callbackMap.put(name,notify);
        }
        else {
            boolean changed = false;
            // Only a change between null and non-null counts. Replacing one non-null manager with
            // another updates the stored object but sends no callback. Going from a manager to
            // null sends onServiceDisconnected.
            if ((notify.connector == null && connector != null) || (notify.connector != null && connector == null))
                changed = true;
            Log.i(TAG, " setSDKServiceConnector: name=" + name+",needNotify="+notify.needNotify+
                    ",callback="+notify.callback);

            notify.connector = connector;
            // needNotify is cleared only here, after a delivered notification; with no callback it
            // stays as it was.
            if (notify.callback != null && changed == true) {
                notifySDKClientConnectChanged(name);
                notify.needNotify = false;
            }
        }
        return true;
    }

    /**
     * Marks a service as awaited by a client. An existing callback is kept and is filled in from
     * the argument only if none was set. The argument may be null when getSystemService was called
     * without a callback.
     */
    private boolean setSDKNotifyNeeded(String name, ThalesSDKConnection callback)
    {
        connectionNotification notify = callbackMap.get(name);
        if (notify == null) {
            notify = new connectionNotification();
            notify.needNotify = true;
            notify.callback = callback;
            notify.connector = null;
            callbackMap.put(name,notify);
        }
        else {
            notify.needNotify = true;
            if (notify.callback == null && callback != null)
                notify.callback = callback;
        }
        return true;
    }

    /*
     This is called from each Manager connector to update each Manager's instance whenever the
     connection is established or brought down. The callback map is also updated and the SDK
     client's callback is notified when the connection state changes.
    */
    public void setServiceBinder(Object binder, String name) {
        Log.i(TAG, " ThalesSDKContextConnector: setServiceBinder: name=" + name);
        // Names are matched exactly and must be the same strings getSystemService uses; an
        // unrecognised name is logged and otherwise ignored.
        if (name.equals("flightdatamanager")) {
            // A null binder means the connection went down; storing null makes getSystemService
            // create a fresh connector on its next request and lets setSDKServiceConnector send
            // onServiceDisconnected.
            if (binder == null) {
                sFlightDataManager = null;
            } else {
                sFlightDataManager = new FlightDataManager((IFlightDataManager)binder);
            }
            setSDKServiceConnector(name,sFlightDataManager);
            Log.i(TAG, " ThalesSDKContextConnector: setServiceBinder: FLIGHTDATA_MANAGER,sFlightDataManager=" + sFlightDataManager);
        }
        else if (name.equals("contentmanager")) {
            if (binder == null) {
                sContentManager = null;
            } else {
                sContentManager = new ContentManager((IContentManager)binder);
            }
            setSDKServiceConnector(name,sContentManager);
            Log.i(TAG, " ThalesSDKContextConnector: setServiceBinder: CONTENT_MANAGER,sContentManager=" + sContentManager);
        }
        else if (name.equals("coremanager")) {
            if (binder == null) {
                sCoreManager = null;
            } else {
                sCoreManager = new CoreManager((ICoreManager)binder);
            }
            setSDKServiceConnector(name,sCoreManager);
            Log.i(TAG, " ThalesSDKContextConnector: setServiceBinder: CORE_MANAGER,sCoreManager=" + sCoreManager);
        }
        else if (name.equals("applaunchmanager")) {
            if (binder == null) {
                sAppManager = null;
            } else {
                sAppManager = new ApplicationManager((IApplicationManager)binder);
            }
            setSDKServiceConnector(name,sAppManager);
            Log.i(TAG, " ThalesSDKContextConnector: setServiceBinder: APP_LAUNCH_MANAGER,sAppManager=" + sAppManager);
        }
        else if (name.equals("backlightmanager")) {
            if (binder == null) {
                sBacklightManager = null;
            } else {
                sBacklightManager = new BacklightManager((IBacklightManager)binder);
            }
            setSDKServiceConnector(name,sBacklightManager);
            Log.i(TAG, " ThalesSDKContextConnector: setServiceBinder: BACKLIGHT_MANAGER,sBacklightManager=" + sBacklightManager);
        }
        else if (name.equals("dssdatamanager")) {
            if (binder == null) {
                sDSSManager = null;
            } else {
                sDSSManager = new DSSManager((IDSSManager)binder);
            }
            setSDKServiceConnector(name,sDSSManager);
            Log.i(TAG, " ThalesSDKContextConnector: setServiceBinder: DSSManager,sDSSManager=" + sDSSManager);
        }
        else if (name.equals("offloadmanager")) {
            if (binder == null) {
                sOffloadManager = null;
            } else {
                sOffloadManager = new OffloadManager((IOffloadManager)binder);
            }
            setSDKServiceConnector(name,sOffloadManager);
            Log.i(TAG, " ThalesSDKContextConnector: setServiceBinder: OFFLOAD_MANAGER,sOffloadManager=" + sOffloadManager);
        }
        else if (name.equals("usbaccessmanager")) {
            if (binder == null) {
                sUsbAccessManager = null;
            } else {
                sUsbAccessManager = new UsbAccessManager((ICoreManager)binder);
            }
            setSDKServiceConnector(name,sUsbAccessManager);
            Log.i(TAG, " ThalesSDKContextConnector: setServiceBinder: UsbAccessManager,sUsbAccessManager=" + sUsbAccessManager);
        }
        else if (name.equals("volumemanager")) {
            if (binder == null) {
                sVolumeManager = null;
            } else {
                sVolumeManager = new VolumeManager((ICoreManager)binder);
            }
            setSDKServiceConnector(name,sVolumeManager);
            Log.i(TAG, " ThalesSDKContextConnector: setServiceBinder: VolumeManager,sVolumeManager=" + sVolumeManager);
        }
        else if (name.equals("navigatormanager")) {
            if (binder == null) {
                sNavigationManager = null;
            } else {
                sNavigationManager = new NavigationManager((INavigationManager)binder);
            }
            setSDKServiceConnector(name,sNavigationManager);
            Log.i(TAG, " ThalesSDKContextConnector: setServiceBinder: NavigationManager,sNavigationManager=" + sNavigationManager);
        }
        else if (name.equals("localemanager")) {
            if (binder == null) {
                sLocaleManager = null;
            } else {
                sLocaleManager = new LocaleManager((ILocaleManager)binder);
            }
            setSDKServiceConnector(name,sLocaleManager);
            Log.i(TAG, " ThalesSDKContextConnector: setServiceBinder: LocaleManager,sLocaleManager=" + sLocaleManager);
        }

    }

    /*
     This is called from SDK client to retrieve the System Service.

     If the service instance is not available yet, a new connector is created to establish the
     connection and the client is marked to be notified once the service is connected.
    * */
    protected Object getSystemService(String name ) {
        // Calling without a callback still starts a reconnect when the service is missing, but no
        // one is notified when it comes up; the caller has to ask again.
        return getSystemService(name, null);
    }

    /**
     * Returns the ready manager or null. A null result means a connector was just started for that
     * name and the registered callback, if any, will be told when setServiceBinder delivers the
     * manager.
     */
    protected Object getSystemService(String name, ThalesSDKConnection callback) {
        Log.i(TAG, " getSystemService : "+name);
        // Registration happens before the lookup. If the service is already connected and the
        // callback is new, onServiceConnected fires here, before the manager is returned.
        // Registration also happens for names this method does not recognise.
        if (callback != null) {
            setSDKConnectionCallback(name,callback);
        }

        if (name.equals("flightdatamanager")) {
            if (sFlightDataManager != null) {
                Log.i(TAG, " getSystemService : FlightDataManager is ready");
                return sFlightDataManager;
            }
            else {
                // A new connector is created on every call that finds the manager missing,
                // replacing the reference held in the field, so repeated requests before
                // connection each start another connection attempt.
                Log.i(TAG, " getSystemService : sFlightDataManager=null,try to revive");
                sFlightDataManagerConnector = new FlightDataManagerConnector(mAppContext,this);
                setSDKNotifyNeeded(name, callback);
                return null;
            }
        }
        else if (name.equals("contentmanager")) {
            if (sContentManager != null) {
                Log.i(TAG, " getSystemService : ContentManager is ready");
                return sContentManager;
            }
            else {
                Log.i(TAG, " getSystemService : sContentManager=null,try to revive");
                sContentManagerConnector = new ContentManagerConnector(mAppContext,this);
                setSDKNotifyNeeded(name,callback);
                return null;
            }
        }
        else if (name.equals("coremanager")) {
            if (sCoreManager != null) {
                Log.i(TAG, " getSystemService : CoreManager is ready");
                return sCoreManager;
            }
            else {
                Log.i(TAG, " getSystemService : sCoreManager=null,try to revive");
                sCoreManagerConnector = new CoreManagerConnector(mAppContext,this);
                setSDKNotifyNeeded(name,callback);
                return null;
            }
        }
        else if (name.equals("applaunchmanager")) {
            if (sAppManager != null) {
                Log.i(TAG, " getSystemService : AppManager is ready");
                return sAppManager;
            }
            else {
                Log.i(TAG, " getSystemService : sAppManager=null,try to revive");
                sApplicationManagerConnector = new ApplicationManagerConnector(mAppContext,this);
                setSDKNotifyNeeded(name,callback);
                return null;
            }
        }
        else if (name.equals("backlightmanager")) {
            if (sBacklightManager != null) {
                Log.i(TAG, " getSystemService : BacklightManager is ready");
                return sBacklightManager;
            }
            else {
                Log.i(TAG, " getSystemService : sBacklightManager=null,try to revive");
                sBacklightManagerConnector = new BacklightManagerConnector(mAppContext,this);
                setSDKNotifyNeeded(name,callback);
                return null;
            }
        }
        else if (name.equals("dssdatamanager")) {
            if (sDSSManager != null) {
                Log.i(TAG, " getSystemService : DSSManager is ready");
                return sDSSManager;
            }
            else {
                Log.i(TAG, " getSystemService : sDSSManager=null,try to revive");
                sDSSManagerConnector = new DSSManagerConnector(mAppContext,this);
                setSDKNotifyNeeded(name,callback);
                return null;
            }
        }
        else if (name.equals("offloadmanager")) {
            if (sOffloadManager != null) {
                Log.i(TAG, " getSystemService : OffloadManager is ready");
                return sOffloadManager;
            }
            else {
                Log.i(TAG, " getSystemService : sOffloadManager=null,try to revive");
                sOffloadManagerConnector = new OffloadManagerConnector(mAppContext,this);
                setSDKNotifyNeeded(name,callback);
                return null;
            }
        }
        else if (name.equals("usbaccessmanager")) {
            if (sUsbAccessManager != null) {
                Log.i(TAG, " getSystemService : UsbAccessManager is ready");
                return sUsbAccessManager;
            }
            else {
                Log.i(TAG, " getSystemService : sUsbAccessManager=null,try to revive");
                sUsbAccessManagerConnector = new UsbAccessManagerConnector(mAppContext, this);
                setSDKNotifyNeeded(name, callback);
                return null;
            }
        }
        else if (name.equals("volumemanager")) {
            if (sVolumeManager != null) {
                Log.i(TAG, " getSystemService : sVolumeManager is ready");
                return sVolumeManager;
            }
            else {
                Log.i(TAG, " getSystemService : VolumeManager=null,try to revive");
                sVolumeManagerConnector = new VolumeManagerConnector(mAppContext, this);
                setSDKNotifyNeeded(name, callback);
                return null;
            }
        }
        else if (name.equals("navigatormanager")) {
            if (sNavigationManager != null) {
                Log.i(TAG, " getSystemService : sNavigationManager is ready");
                return sNavigationManager;
            }
            else {
                Log.i(TAG, " getSystemService : NavigationManager=null,try to revive");
                sNavigationManagerConnector = new NavigationManagerConnector(mAppContext, this);
                setSDKNotifyNeeded(name, callback);
                return null;
            }
        }
        else if (name.equals("localemanager")) {
            if (sLocaleManager != null) {
                Log.i(TAG, " getSystemService : sLocaleManager is ready");
                return sLocaleManager;
            }
            else {
                Log.i(TAG, " getSystemService : LocaleManager=null,try to revive");
                sLocaleManagerConnector = new LocaleManagerConnector(mAppContext, this);
                setSDKNotifyNeeded(name, callback);
                return null;
            }
        }

        // Reached only for unrecognised names. No connector is created, but a callback passed in
        // has already been stored under that name.
        Log.i(TAG, " getSystemService : not found"+name);
        return null;
    }

    // get Lru type
    protected static String getLruType() {
       // Delegates directly to the platform configuration and does not depend on any service
       // connection.
       return ThalesSdkPlatformConfig.getSDKLruType();
    }

    // Get whether the overhead monitor is in stowed mode or not
    protected static boolean isStowed () {
        Log.d(TAG, " isStowed  ");
        // Starts as unknown so that, without a core manager, the result is false rather than
        // stowed.
        OHMonitorMode ohMode = OHMonitorMode.OVERHEAD_MODE_UNKNOWN;        // Overhead monitor mode
        if (sCoreManager != null) {
            // Reads the mode fresh from the core service each call; nothing is cached here.
            ohMode = sCoreManager.getModeData().getOhmMode();
            Log.d(TAG, " isStowed:  ohMode=  "+ohMode);
        }
        // Only the stowed mode gives true; unknown and every other mode give false.
        if (OHMonitorMode.OVERHEAD_MODE_STOWED == ohMode) {
            return true;
        }
        else {
            return false;
        }
    }

    // Get whether the local seat is an InArm SVDU
    protected static boolean isInArmSVDU () {
        Log.d(TAG, " isInArmSVDU  ");
        // Defaults to the seatback subtype, so a missing core manager gives false.
        LruSubType lruInArm = LruSubType.LRU_SUBTYPE_SVDU_SEATBACK;
        if (sCoreManager != null) {
            lruInArm = sCoreManager.getLocalSeatInfo().getSubLruType();
            Log.d(TAG, " isInArmSVDU  lruInArm=  "+lruInArm);
        }
        // True only when the core service reports the in-arm subtype for the local seat.
        if (LruSubType.LRU_SUBTYPE_SVDU_IN_ARM == lruInArm) {
            return true;
        }
        else {
            return false;
        }
    }

     // Get whether internal storage is available or not
    protected static boolean isInternalStorageAvailable() {
        // Answers by scanning the output of the shell mount command rather than querying a
        // service. It returns true only when the mount line for the content path is found and
        // contains "rw".
        Log.d(TAG, " isInternalStorageAvailable ");
        // Check Internal Memory state , whether available and writeable
        boolean mInternalStorageAvailable = false;
        boolean mInternalStorageWriteable = false;
        BufferedReader reader = null;
        try {
            // Each output line is one mount entry and is read line by line until a matching entry
            // or the end of the output.
            Process proc = Runtime.getRuntime().exec("mount");
            reader = new BufferedReader(
                    new InputStreamReader(proc.getInputStream(), "UTF-8"));

            String out;
            // Check Internal Memory /thales/content is writeable or not
            while ((out = reader.readLine()) != null) {
                Log.d(TAG, " Cmd Output "+out);
                // Matching is a plain substring test, so the first line that mentions the path
                // decides the result and ends the loop. For example, a line like "/dev/block/x
                // /thales/content ext4 rw,nosuid 0 0" makes both flags true.
                if (out.contains("/thales/content")) {
                    // Also a substring test on the whole line: a matching line without "rw" marks
                    // the storage present but read-only, which still yields false.
                    if (out.contains("rw")) {
                        mInternalStorageAvailable = mInternalStorageWriteable = true;
                        break;
                    }
                    else {
                        mInternalStorageAvailable = true;
                        mInternalStorageWriteable = false;
                        break;
                    }
                }
                else {
                    // Lines for other mounts reset both flags, so if the path never appears the
                    // loop ends with both false.
                    mInternalStorageAvailable = mInternalStorageWriteable = false;
                }
            }
        } catch (IOException e) {
            // A failure to run the command or read its output is only logged; the flags keep their
            // last values, and the result is normally false.
            Log.d(TAG,"IOException found in isInternalStorageAvailable",e);
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    Log.d(TAG,"IOException found in isInternalStorageAvailable",e);
                }
            }
        }

        // Presence alone is not enough; the storage must also be writable for the method to return
        // true.
        if(mInternalStorageAvailable && mInternalStorageWriteable) {
            Log.d(TAG, " isInternalStorageAvailable is available ");
            return true;
        }
        Log.d(TAG, " isInternalStorageAvailable is not available ");
        return false;
    }
}
