/*
 * Holds the string keys used to look up framework binder services. Each key is paired as a manager
 * name and a service alias, and getSystemService treats the two as equivalent.
 */
package com.solrania.framework.android;

/**
 * Constants only. The *_MANAGER names are the keys passed to ServiceManager.getService, except
 * that volume and USB access lookups use CORE_MANAGER.
 */
public class ThalesApplicationContextType
{
    public static final String BACKLIGHT_MANAGER = "backlightmanager";
    public static final String BACKLIGHT         = "backlightservice";

    public static final String VOLUME_MANAGER    = "volumemanager";
    public static final String VOLUME            = "volumeservice";
    
    public static final String CORE_MANAGER      = "coremanager";
    public static final String CORE              = "coreservice";

    public static final String APP_LAUNCH_MANAGER= "applaunchmanager";
    public static final String APP_LAUNCH       = "applicationservice";

    public static final String STATE_MANAGER     = "statemanager";
    /**
     * Same value as STATE_MANAGER, so the state pair has only one distinct name.
     */
    public static final String STATE             = "statemanager";

    public static final String NAVIGATOR_MANAGER = "navigatormanager";
    public static final String NAVIGATOR         = "navigationservice";

    /**
     * No branch in getSystemService tests the app monitor names, so they resolve to null with an
     * error log.
     */
    public static final String APP_MONITOR_MANAGER ="appmonitormanager";
    public static final String APPMONITOR        = "appmonitor";
    
    public static final String FLIGHTDATA_MANAGER = "flightdatamanager";
    public static final String FLIGHTDATA         = "flightdataservice";
    
    public static final String CONTENT_MANAGER   = "contentmanager";
    public static final String CONTENT           = "contentservice";

    public static final String DSSDATA_MANAGER   = "dssdatamanager";
    public static final String DSSDATA           = "dssservice";

    public static final String LOCALE_MANAGER    = "localemanager";
    public static final String LOCALE            = "localeservice";
    
    public static final String OFFLOAD_MANAGER    = "offloadmanager";
    public static final String OFFLOAD            = "offloadservice";

    /**
     * getSystemService matches these names but returns null for them without logging an error.
     */
    public static final String AUDIOBROADCAST_MANAGER    = "audiobroadcastmanager";
    public static final String AUDIOBROADCAST            = "cabinaudioservice";
    
    public static final String USB_ACCESS_MANAGER    = "usbaccessmanager";
    public static final String USB_ACCESS            = "usbaccessservice";
}
