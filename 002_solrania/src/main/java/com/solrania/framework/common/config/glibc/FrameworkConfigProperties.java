package com.solrania.framework.common.config.glibc;

/**
 * This class holds the known properties that are stored in the configuration
 * manager for use in FrameworkEnvironment.
 *
 */
public enum FrameworkConfigProperties 
{
    /**
     * Each constant's name is the literal key in framework.dat, read through name(). Renaming or
     * respelling a constant breaks the lookup of existing files.
     */
    SLIDER_BRIGHTNESS_MIN, 

    SLIDER_BRIGHTNESS_MAX, 

    TIMEOUT_BRIGHTNESS_PERCENT, 

    TIMEOUT_DIM_DELAY, 

    TIMEOUT_OFF_DELAY,    

    TIMEOUT_FEATURE_TPMU,

    TIMEOUT_FEATURE_SVDU,

    SHOW_ACTIVITY_ERROR_DIALOG, 

    LONG_PRESS_DURATION, 

    SEARCH_LONG_PRESS_P,  

    SEARCH_LONG_PRESS_A,
    
    
    
    
    THALESAPPDIR,
    
    /**
     * Read by isATPMode. It is false when absent.
     */
    ATP_MODE,

    /**
     * This Brightness set in framework.dat by setting the
     * below numbers are 0 to 10.
     */
    IDLE_BRIGHTNESS_LEVEL,

    SERVICE_BRIGHTNESS_LEVEL,

    MAINTENANCE_BRIGHTNESS_LEVEL,
    
    PA_BRIGHTNESS_LEVEL,
    
    /**
     * Read by turnOnTheBacklightOnPA. It is true when absent, unlike the other flags.
     */
    TURN_ON_BACKLIGHT_ON_PA,
    
    TURN_ON_BACKLIGHT_ON_VA,
    
    VA_BRIGHTNESS_LEVEL,
    
    DEFAULT_BRIGHTNESS_LEVEL,
    
    /**
     * Read by isSoundEffectOn. It is false when absent or not "true".
     */
    SOUNDEFFECTS_ON,
    
  //These settings are related to Overhead bulkhead.
    OH_BULKHEAD_BACKLIGHT_ON_IDLE,
    OH_BULKHEAD_BACKLIGHT_ON_SERVICE,
    OH_BULKHEAD_VOR_ON,
    OH_RETRACT_VOR_ON,
    OH_RETRACT_FAILED_TIME,
    OH_RETRACT_RETRY_DELAY,
    
    /**
     * Read by isHeartbeatIslandOn. It is false when absent.
     */
    HEARTBEAT_ISLAND_ON,
    
    HEARTBEAT_ISLAND_SHORT_TIMER,
    
    HEARTBEAT_ISLAND_LONG_TIMER,  
    
    // control the path of usb detection
    USB_DEVICE_NAME,//usb path start of the unit, e.g. for jellybean:{ usb1_2, usb1_3, usb1_4, usb2_2, usb2_3,usb2_4 }, for jellybean MR2: usb0_2, usb0_3, usb0_4}  
    USB_AIRLINE_DIR,//the usb folder within usb sticks 
    
    SHOW_ACTIVITY_PSS,
    
    //audio fail時延遲幾秒後
    // 發送訊息給dss要全部disable button
    DELAY_FIRST_DSS_STATUS_TIMER_SECONDS,
    
    
    DEFAULT_LOCALE,
    
    
    //儲存island mode arrival airport
    ISLAND_MODE_ARRIVAL_AIRPORT,
    
    //儲存island mode departure airport
    ISLAND_MODE_DEPARTURE_AIRPORT,
    
    //儲存PSS顯示的時間
    PSS_POP_UP,
    
    //audio fail時 recovery包含首次超過幾秒就是island
    DSS_FAIL_TO_ISLAND_TIMER;

}
