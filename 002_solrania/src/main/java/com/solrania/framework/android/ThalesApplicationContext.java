/*
 * Resolves string names to client wrappers around binder services registered with the Android
 * ServiceManager, and answers static questions about the device. getSystemService maps each pair
 * of names (a manager name and a service alias) to a private getter. Each getter looks up a binder
 * under the static sSync lock, turns it into an AIDL interface and wraps it, returning null when
 * the service is absent. Only the backlight manager is cached, in a static volatile field; the
 * other getters build a fresh wrapper on every successful call. The static helpers read system
 * properties, ask the core manager for mode and seat data, or parse the output of the mount
 * command.
 */
package com.solrania.framework.android;

import android.os.IBinder;
import android.os.RemoteException;
import android.os.ServiceManager;
import android.os.SystemProperties;
import android.view.ContextThemeWrapper;

import com.solrania.framework.applicationservice.ApplicationManager;
import com.solrania.framework.applicationservice.IApplicationManager;
import com.solrania.framework.backlightservice.BacklightManager;
import com.solrania.framework.backlightservice.IBacklightManager;
import com.solrania.framework.common.log.LogTypeCatalog;
import com.solrania.framework.common.log.Logger;
import com.solrania.framework.contentservice.ContentManager;
import com.solrania.framework.contentservice.IContentManager;
import com.solrania.framework.coreservice.CoreManager;
import com.solrania.framework.coreservice.ICoreManager;
import com.solrania.framework.coreservice.LruSubType;
import com.solrania.framework.coreservice.OHMonitorMode;
import com.solrania.framework.dssservice.DSSManager;
import com.solrania.framework.dssservice.IDSSManager;
import com.solrania.framework.flightdataservice.FlightDataManager;
import com.solrania.framework.flightdataservice.IFlightDataManager;
import com.solrania.framework.localeservice.ILocaleManager;
import com.solrania.framework.localeservice.LocaleManager;
import com.solrania.framework.navigationservice.INavigationManager;
import com.solrania.framework.navigationservice.NavigationManager;
import com.solrania.framework.offloadservice.IOffloadManager;
import com.solrania.framework.offloadservice.OffloadManager;
import com.solrania.framework.stateservice.IStateManager;
import com.solrania.framework.stateservice.StateManager;
import com.solrania.framework.usbaccessservice.UsbAccessManager;
import com.solrania.framework.volumeservice.VolumeManager;
import com.solrania.sdkproduct.service.config.ThalesSdkPlatformConfig;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Extends ContextThemeWrapper so that code calling getSystemService on this context receives
 * framework managers. It holds no instance state, so all instances share the static lock and the
 * cached backlight manager.
 */
public class ThalesApplicationContext extends ContextThemeWrapper
{
    private final static String TAG = ThalesApplicationContext.class.getSimpleName( );
    private static final Logger logger = Logger.getLogger( ThalesApplicationContext.class, "CommonUtils" );
    /**
     * Cached backlight manager, shared by all instances. It is volatile so that the unlocked null
     * check in getBacklightManager sees an object fully built by another thread. It stays null
     * until the backlight service is found once and is never reset afterwards.
     */
    private static volatile BacklightManager    blManager  = null;

    /**
     * One static lock used by every getter, so binder lookups from all instances run one at a
     * time.
     */
    private static final Object sSync = new Object( );// This object is used for synchronisation

    /**
     * Resolves a Thales framework manager by its manager or service name.
     */
    @Override
    public Object getSystemService( String name )
    {
        // Each branch accepts either the manager name or its service alias; for example,
        // "coremanager" and "coreservice" both reach getCoreManager. Names outside this list are
        // not passed to the base class: they log an error and return null. A null name throws
        // NullPointerException at the first equals call.
        logger.debug( TAG + " getSystemService : Searching " + name );

        // Check for aliases
        if ( name.equals( ThalesApplicationContextType.CORE_MANAGER ) || name.equals( ThalesApplicationContextType.CORE ) )
        {
            return getCoreManager( );
        }
        else if ( name.equals( ThalesApplicationContextType.VOLUME_MANAGER ) || name.equals( ThalesApplicationContextType.VOLUME ) )
        {
            // The volume manager is built on the core manager binder, so it resolves whenever the
            // core service is registered.
            return getVolumeManager( );
        }
        else if ( name.equals( ThalesApplicationContextType.STATE_MANAGER ) || name.equals( ThalesApplicationContextType.STATE ) )
        {
            // STATE and STATE_MANAGER hold the same string, so the second test matches exactly
            // what the first one does.
            return getStateManager( );
        }
        else if ( name.equals( ThalesApplicationContextType.APP_LAUNCH_MANAGER ) || name.equals( ThalesApplicationContextType.APP_LAUNCH ) )
        {
            return getAppLaunchManager( );
        }
        else if ( name.equals( ThalesApplicationContextType.NAVIGATOR_MANAGER ) || name.equals( ThalesApplicationContextType.NAVIGATOR ) )
        {
            return getNavigationManager( );
        }
        else if ( name.equals( ThalesApplicationContextType.FLIGHTDATA_MANAGER ) || name.equals( ThalesApplicationContextType.FLIGHTDATA ) )
        {
            return getFlightDataManager( );
        }
        else if ( name.equals( ThalesApplicationContextType.CONTENT_MANAGER ) || name.equals( ThalesApplicationContextType.CONTENT ) )
        {
            return getContentManager( );
        }
        else if ( name.equals( ThalesApplicationContextType.BACKLIGHT_MANAGER ) || name.equals( ThalesApplicationContextType.BACKLIGHT ) )
        {
            return getBacklightManager( );
        }
        else if ( name.equals( ThalesApplicationContextType.DSSDATA_MANAGER ) || name.equals( ThalesApplicationContextType.DSSDATA ) )
        {
            return getDSSDataManager( );
        }
        else if ( name.equals( ThalesApplicationContextType.OFFLOAD_MANAGER ) || name.equals( ThalesApplicationContextType.OFFLOAD ) )
        {
            return getOffloadManager( );
        }
        else if ( name.equals( ThalesApplicationContextType.LOCALE_MANAGER ) || name.equals( ThalesApplicationContextType.LOCALE ) )
        {
            return getLocaleManager( );
        }
        else if ( name.equals( ThalesApplicationContextType.USB_ACCESS_MANAGER ) || name.equals( ThalesApplicationContextType.USB_ACCESS ) )
        {
            // Like the volume manager, this wrapper is built on the core manager binder.
            return getUsbAccessManager( );
        }
        else if ( name.equals( ThalesApplicationContextType.AUDIOBROADCAST_MANAGER ) || name.equals( ThalesApplicationContextType.AUDIOBROADCAST ) )
        {
            // The audio broadcast manager is not provided through this context
            return null;

        }

        // Reached only for names that match no branch; the audio broadcast names return null
        // earlier without this error log.
        logger.error( LogTypeCatalog.ERR_RESOURCE, TAG + " getSystemService : not found " + name );
        return null;
    }

    /**
     * Looks up the "coremanager" binder and wraps it in a new CoreManager on each call. When the
     * binder is missing, Stub.asInterface returns null for it, so both error branches log and the
     * method returns null.
     */
    private CoreManager getCoreManager( )
    {
        logger.trace( TAG + "getCoreManager" );

        CoreManager sEventManager = null;

        // Because the lookup runs under the shared lock, concurrent calls for any manager wait for
        // each other while ServiceManager.getService runs.
        synchronized ( sSync )
        {
            IBinder b = ServiceManager.getService( ThalesApplicationContextType.CORE_MANAGER );
            if ( b == null )
            {
                logger.error( LogTypeCatalog.ERR_RESOURCE, TAG + "getCoreManager - Binder is NULL" );
            }
            ICoreManager mService = ICoreManager.Stub.asInterface( b );

            if ( mService != null )
            {
                sEventManager = new CoreManager( mService );
            }

            else
            {
                logger.error( LogTypeCatalog.ERR_APP, TAG + "getCoreManager - core manager service is not running" );
            }
        }

        return sEventManager;
    }

    /**
     * Same pattern as getCoreManager for the "localemanager" binder: a new LocaleManager on each
     * call, or null.
     */
    private LocaleManager getLocaleManager( )
    {

        logger.trace( TAG + "getLocaleManager" );

        LocaleManager sLocaleManager = null;

        synchronized ( sSync )
        {
            IBinder b = ServiceManager.getService( ThalesApplicationContextType.LOCALE_MANAGER );
            if ( b == null )
            {
                logger.error( LogTypeCatalog.ERR_RESOURCE, TAG + "getLocaleManager - Binder is NULL" );
            }
            ILocaleManager mService = ILocaleManager.Stub.asInterface( b );

            if ( mService != null )
            {
                sLocaleManager = new LocaleManager( mService );
            }
            else
            {
                logger.error( LogTypeCatalog.ERR_APP, TAG + "getLocaleMaanger - locale manager service is not running" );
            }
        }

        return sLocaleManager;
    }

    /**
     * Fetches the core manager binder rather than a volume binder and hands the ICoreManager
     * interface to VolumeManager. Null is returned when the core service is not registered.
     */
    private VolumeManager getVolumeManager( )
    {
        logger.trace( TAG + "getVolumeManager" );

        VolumeManager sVolumeManager = null;

        synchronized ( sSync )
        {
            IBinder b = ServiceManager.getService( ThalesApplicationContextType.CORE_MANAGER );
            if ( b == null )
            {
                logger.error( LogTypeCatalog.ERR_RESOURCE, TAG + "getVolumeManager - Binder is NULL" );
            }
            ICoreManager mService = ICoreManager.Stub.asInterface( b );
            // Now we can create concrete object
            if ( mService != null )
            {
                sVolumeManager = new VolumeManager( mService );
            }
            else
            {
                logger.error( LogTypeCatalog.ERR_APP, TAG + "getVolumeManager - volume manager service is not running" );
            }
        }

        return sVolumeManager;
    }

    /**
     * Builds the USB access wrapper on the ICoreManager interface found under "coremanager".
     * USB_ACCESS_MANAGER appears only in the trace text.
     */
    private UsbAccessManager getUsbAccessManager( )
    {

        // log every time this hits...
        logger.trace( TAG + "getUsbAccessManager -  Just entered!!!! with > " + ThalesApplicationContextType.USB_ACCESS_MANAGER + "<" );

        UsbAccessManager sUsbAccessManager = null;

        synchronized ( sSync )
        {

            logger.debug( TAG + "getUsbAccessManager - calling ServiceManager.getService" );

            IBinder b = ServiceManager.getService( ThalesApplicationContextType.CORE_MANAGER );

            if ( b == null )
            {

                logger.error( LogTypeCatalog.ERR_RESOURCE, TAG + "getUsbAccessManager - Binder is NULL" + " ---  ServiceManager.getService returned null" );
            }

            ICoreManager mService = ICoreManager.Stub.asInterface( b );

            if ( mService != null )
            {

                sUsbAccessManager = new UsbAccessManager( mService );
            }

            else
            {
                logger.error( LogTypeCatalog.ERR_APP, TAG + "getUsbAccessManager - USB manager service is not running" );
            }
        }

        return sUsbAccessManager;
    }

    /**
     * Lazily creates the single shared BacklightManager using double-checked locking. The outer
     * null test skips the lock once the manager is cached. While the service is unavailable, every
     * call repeats the lookup and returns null.
     */
    private BacklightManager getBacklightManager( )
    {
        logger.trace( TAG + "getBacklightManager " );

        if ( blManager == null )
        {
            synchronized ( sSync )
            {
                IBinder b = ServiceManager.getService( ThalesApplicationContextType.BACKLIGHT_MANAGER );
                if ( b == null )
                {
                    logger.error( LogTypeCatalog.ERR_RESOURCE, TAG + "getBacklightManager - Binder is NULL" );
                }
                IBacklightManager mService = IBacklightManager.Stub.asInterface( b );

                if ( mService != null )
                {
                    // Second check under the lock: another thread may have filled the cache while
                    // this one waited, so only one BacklightManager is ever created.
                    if ( blManager == null )
                    {
                        logger.debug( TAG + " - mService is NOT null at getBacklightManager" );
                        blManager = new BacklightManager( mService );
                    }
                }
                else
                {
                    logger.error( LogTypeCatalog.ERR_APP, TAG + "getBacklightManager - BacklightManager manager service is not running" );
                }
            }
        }
        return blManager;
    }

    /**
     * Resolves "applaunchmanager" and wraps it in a new ApplicationManager on each call, or
     * returns null when the service is not registered.
     */
    private ApplicationManager getAppLaunchManager( )
    {

        logger.trace( TAG + "getAppLaunchManager" );

        ApplicationManager sAppManager = null;

        synchronized ( sSync )
        {
            IBinder b = ServiceManager.getService( ThalesApplicationContextType.APP_LAUNCH_MANAGER );
            if ( b == null )
            {
                logger.error( LogTypeCatalog.ERR_RESOURCE, TAG + "getAppLaunchManager - Binder is NULL" );
            }
            IApplicationManager mService = IApplicationManager.Stub.asInterface( b );

            if ( mService != null )
            {
                sAppManager = new ApplicationManager( mService );
            }
            else
            {
                logger.error( LogTypeCatalog.ERR_APP, TAG + "getAppLaunchManager - ApplicationManager is null" );
            }
        }

        return sAppManager;
    }

    /**
     * Resolves "statemanager"; both STATE constants lead here. A new StateManager is built on each
     * call.
     */
    private StateManager getStateManager( )
    {

        logger.trace( TAG + "getStateManager" );

        StateManager sStateManager = null;

        synchronized ( sSync )
        {
            IBinder b = ServiceManager.getService( ThalesApplicationContextType.STATE_MANAGER );
            if ( b == null )
                logger.error( LogTypeCatalog.ERR_RESOURCE, TAG + "getStateManager - Binder is NULL" );
            IStateManager mService = IStateManager.Stub.asInterface( b );
            if ( mService != null )
            {
                sStateManager = new StateManager( mService );
            }
            else
            {
                logger.error( LogTypeCatalog.ERR_APP, TAG + "getStateManager - State manager service is not running" );
            }
        }

        return sStateManager;
    }

    /**
     * Resolves "navigatormanager" into a new NavigationManager per call, or null.
     */
    private NavigationManager getNavigationManager( )
    {

        logger.trace( TAG + "getNavigationManager" );
        NavigationManager sNavigationManager = null;
        synchronized ( sSync )
        {
            IBinder b = ServiceManager.getService( ThalesApplicationContextType.NAVIGATOR_MANAGER );
            if ( b == null )
            {
                logger.error( LogTypeCatalog.ERR_RESOURCE, TAG + "getNavigationManager - Binder is NULL" );
            }
            INavigationManager mService = INavigationManager.Stub.asInterface( b );
            if ( mService != null )
            {
                sNavigationManager = new NavigationManager( mService );
            }
            else
            {
                logger.error( LogTypeCatalog.ERR_APP, TAG + "getNavigationManager - Navigation manager service is not running" );
            }
        }

        return sNavigationManager;
    }

    /**
     * Resolves "flightdatamanager" into a new FlightDataManager per call, or null.
     */
    private FlightDataManager getFlightDataManager( )
    {

        logger.trace( TAG + "getFlightDataManager" );
        FlightDataManager manager = null;
        synchronized ( sSync )
        {
            IBinder b = ServiceManager.getService( ThalesApplicationContextType.FLIGHTDATA_MANAGER );
            if ( b == null )
            {
                logger.error( LogTypeCatalog.ERR_RESOURCE, TAG + "getFlightDataManager - Binder is NULL" );
            }
            IFlightDataManager mService = IFlightDataManager.Stub.asInterface( b );
            if ( mService != null )
            {
                manager = new FlightDataManager( mService );
            }
            else
            {
                logger.error( LogTypeCatalog.ERR_APP, TAG + "getFlightDataManager - mService is null" );

            }
        }
        return manager;
    }

    /**
     * Resolves "dssdatamanager" into a new DSSManager per call; the debug line records when the
     * service interface was obtained.
     */
    private DSSManager getDSSDataManager( )
    {

        logger.trace( TAG + "getDSSDataManager" );
        DSSManager manager = null;
        synchronized ( sSync )
        {
            IBinder b = ServiceManager.getService( ThalesApplicationContextType.DSSDATA_MANAGER );
            if ( b == null )
            {
                logger.error( LogTypeCatalog.ERR_RESOURCE, TAG + "getDSSDataManager - Binder is NULL" );
            }
            IDSSManager mService = IDSSManager.Stub.asInterface( b );
            if ( mService != null )
            {
                logger.debug( TAG + " - DSSManager  mService is NOT null" );
                manager = new DSSManager( mService );
            }
            else
            {
                logger.error( LogTypeCatalog.ERR_APP, TAG + "getDSSDataManager - DSSManager is null" );
            }
        }
        return manager;
    }

    /**
     * Resolves "contentmanager" into a new ContentManager per call, or null.
     */
    private ContentManager getContentManager( )
    {

        logger.trace( TAG + "getContentManager" );
        ContentManager manager = null;
        synchronized ( sSync )
        {
            IBinder b = ServiceManager.getService( ThalesApplicationContextType.CONTENT_MANAGER );
            if ( b == null )
            {
                logger.error( LogTypeCatalog.ERR_RESOURCE, TAG + "getContentManager - Binder is NULL" );
            }
            IContentManager mService = IContentManager.Stub.asInterface( b );
            if ( mService != null )
            {
                if ( manager == null )
                {
                    logger.debug( TAG + " - ContentManager mService is NOT null" );
                    manager = new ContentManager( mService );
                }
            }
            else
            {
                logger.error( LogTypeCatalog.ERR_APP, TAG + "getContentManager - mService is null" );
            }
        }
        return manager;
    }

    /**
     * Resolves "offloadmanager" into a new OffloadManager per call, or null.
     */
    private OffloadManager getOffloadManager( )
    {

        logger.trace( TAG + "getOffloadManager" );
        OffloadManager manager = null;
        synchronized ( sSync )
        {
            IBinder b = ServiceManager.getService( ThalesApplicationContextType.OFFLOAD_MANAGER );
            if ( b == null )
            {
                logger.error( LogTypeCatalog.ERR_RESOURCE, TAG + "getOffloadManager - Binder is NULL" );
            }
            IOffloadManager mService = IOffloadManager.Stub.asInterface( b );

            if ( mService != null )
            {
                if ( manager == null )
                {
                    logger.debug( TAG + " - OffloadManager mService is NOT null" );
                    manager = new OffloadManager( mService );
                }
            }
            else
            {
                logger.error( LogTypeCatalog.ERR_APP, TAG + "getOffloadManager - OffloadManager mService is null" );

            }
        }
        return manager;
    }

    /**
     * 
     * @return - true if Device is TPMU, false otherwise. Uses the shell property lrutype.
     */
    public static boolean getIsDeviceTPMU( )
    {
        logger.trace( TAG + " getIsDeviceTPMU  " );

        // getLruType is called twice, so the config or property is read twice. Any type containing
        // "TPMU" counts: "TPMU2" gives true, while null gives false.
        if ( getLruType( ) != null )
        {
            if ( getLruType( ).contains( "TPMU" ) )
            {
                return true;
            }
        }

        return false;
    }

    /**
     * Returns the LRU type string. On an SDK device platform the value comes from
     * ThalesSdkPlatformConfig. Otherwise it comes from the "lrutype" system property, falling back
     * to "ro.product.device" when that is empty. SystemProperties.get yields an empty string for
     * unset keys, so the result is empty when neither property is set.
     */
    public static String getLruType( )
    {
        if ( ThalesSdkPlatformConfig.getIsSDKDevicePlatform( ) == true )
            return ThalesSdkPlatformConfig.getSDKLruType( );

        String prop = SystemProperties.get( "lrutype" );
        if ( prop == null || prop.length( ) == 0 )
        {
            prop = SystemProperties.get( "ro.product.device" );
        }
        return prop;

    }

    /**
     * 
     * @return - true if the core manager reports the overhead monitor as stowed, false otherwise.
     */
    public static boolean isStowed( )
    {
        // Queries the core manager on every call, with no caching. Any failure ends in false. A
        // missing binder returns early. A RemoteException leaves ohMode at OVERHEAD_MODE_UNKNOWN,
        // which is not STOWED.
        logger.trace( TAG + " isStowed  " );
        OHMonitorMode ohMode = OHMonitorMode.OVERHEAD_MODE_UNKNOWN;//This is overhead monitor mode.
        
        ICoreManager cm = null;
        
        // The service lookup catches any Exception, so a runtime failure here is logged and
        // treated the same as a missing service.
        try
        {
            cm = ICoreManager.Stub.asInterface( ServiceManager.getService( ThalesApplicationContextType.CORE_MANAGER ) );
            
        }
        catch ( Exception e )
        {
            logger.error( LogTypeCatalog.ERR_APP, e, TAG + "isStowed Exception to get service" );
        }
        if ( cm == null )
        {
            logger.error( LogTypeCatalog.ERR_RESOURCE, TAG + " Could not get Core Manager Service - Leaving " );
            return false;
        }
        
        try
        {
            ohMode = cm.getModeData( ).getOhmMode( );
            logger.debug( TAG + " isStowed  ohMode=  " + ohMode );
        }
        catch ( RemoteException e )
        {
            logger.error( LogTypeCatalog.ERR_RESOURCE, e, TAG + " RemoteException  in getting ohMode " );
        }
        
        if ( OHMonitorMode.OVERHEAD_MODE_STOWED == ohMode )
            return true;
        return false;
    }

    /**
     * 
     * @return - true if the local seat LRU sub type reported by the core manager is an in-arm SVDU, false otherwise.
     */
    public static boolean isInArmSVDU( )
    {
        // Starts from the seat-back subtype so that a failed binder call yields false rather than
        // reporting an in-arm display. Only LRU_SUBTYPE_SVDU_IN_ARM yields true.
        logger.trace( TAG + " isInArmSVDU  " );
        LruSubType lruInArm = LruSubType.LRU_SUBTYPE_SVDU_SEATBACK;
        ICoreManager cm = null;
        try
        {
            cm = ICoreManager.Stub.asInterface( ServiceManager.getService( ThalesApplicationContextType.CORE_MANAGER ) );
            
          
        }
        catch ( Exception e )
        {
            logger.error( LogTypeCatalog.ERR_APP, e, TAG + "isInArmSVDU Exception to get service" );
        }
        if ( cm == null )
        {
            logger.error( LogTypeCatalog.ERR_RESOURCE, TAG + " Could not get Core Manager Service - Leaving " );
            return false;
        }
        
        try
        {
            lruInArm = cm.getLocalSeatData( ).getLruSubType( );
            logger.debug( TAG + " isInArmSVDU  lruInArm=  " + lruInArm );
        }
        catch ( RemoteException e )
        {
            logger.error( LogTypeCatalog.ERR_APP, e, TAG + " RemoteException  in getting lruInArm ", e );
        }
        
        if ( LruSubType.LRU_SUBTYPE_SVDU_IN_ARM == lruInArm )
            return true;
        
        return false;
    }

    /**
     * 
     * checks if /thales/content is mounted and writeable
     * 
     */
    public static boolean isInternalStorageAvailable( )
    {
        Process proc;

        // Runs the mount command and scans its output line by line. The first line mentioning
        // /thales/content decides the result and stops the scan. For example, "/dev/block/x
        // /thales/content ext4 rw,relatime" sets both flags and the method returns true. A
        // matching line without "rw" marks storage as available but not writeable, so the method
        // returns false.
        logger.trace( TAG + " isInternalStorageAvailable " );

        BufferedReader reader = null;
       
            boolean mInternalStorageAvailable = false;
            boolean mInternalStorageWriteable = false;
        try
        {
            proc = Runtime.getRuntime( ).exec( "mount" );
            reader = new BufferedReader( new InputStreamReader( proc.getInputStream( ), "UTF-8" ) );

            String out;
            while ( ( out = reader.readLine( ) ) != null )
            {
                logger.debug( TAG + " Cmd Output " + out );

                if ( out.contains( "/thales/content" ) )
                {
                    // This is a substring test over the whole line, so "rw" counts wherever it
                    // appears in the device, type or option text.
                    if ( out.contains( "rw" ) )
                    {
                        mInternalStorageAvailable = true;
                        mInternalStorageWriteable = true;
                    }
                    else
                    {
                        mInternalStorageWriteable = false;
                        mInternalStorageAvailable = true;
                    }
                    break;
                }
                else
                {
                    // Lines for other mount points reset both flags, so when no line matches, the
                    // loop ends with both flags false.
                    mInternalStorageAvailable = false;
                    mInternalStorageWriteable = false;
                }
            }
        }
        catch ( IOException e )
        {
            // An exec or read failure is logged and the method then returns false, since the flags
            // become true only immediately before the loop breaks.
            logger.error( LogTypeCatalog.ERR_RESOURCE, e, TAG + "IOException found in isInternalStorageAvailable", e );
        }
        finally
        {
            // Closing the reader also closes the process's output stream.
            try
            {
                if ( reader != null )
                {
                    reader.close( );
                }
            }
            catch ( IOException e )
            {
                logger.error( LogTypeCatalog.ERR_RESOURCE, e, TAG + "isInternalStorageAvailable close", e );
            }
        }

        // Both flags must hold; a read-only mount reaches the warning and returns false.
        if ( mInternalStorageWriteable && mInternalStorageAvailable )
        {
            logger.debug( TAG + " isInternalStorageAvailable is available " );
            return true;
        }
        else
        {
            logger.warn( LogTypeCatalog.ERR_APP, TAG + " isInternalStorageAvailable is not available " );
        }

        return false;
    }
}
