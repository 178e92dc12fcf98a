/*
 * Gathers fixed string keys in one final class so that code storing a value and code reading it
 * back use the same key. The keys fall into groups for flight data, media and seat services,
 * backlight commands and backlight data fields, and a second block repeats several first-block
 * values under camel-case names. Every constant is a compile-time constant, so the Java compiler
 * copies its text into each class that uses it, and changing a value means rebuilding those
 * classes too.
 */
package com.solrania.framework.android;

public final class IntentParcelablekey {
    /**
     * Keys are compared as exact strings, so a reader must spell each value exactly as given here,
     * case included, or it will look up a different key.
     */
    public static final String AIRCRAFTDATA = "Aircraft";
    public static final String FLIGHTLEG = "Leg";
    public static final String DATEANDTIME = "DateAndTime";
    public static final String FLIGHTNAVIGATION = "Navigation";
    public static final String FLIGHTPHASE = "Phase";
    public static final String MODEDATA = "MODE_DATA";
    public static final String BROADCASTMEDIALISTNER = "BROADCAST_MEDIA_LISTENER";
    public static final String MAINTENANCEDATA = "MAINTENANCE_DATA";
    public static final String ENHANCED_MAINTENANCE_DATA = "ENHANCED_MAINTENANCE_DATA";
    public static final String AUDIOVIDEOBROADCAST_CHANNELINFO = "AUDIO_VIDEO_BROADCASTCHANNEL_INFO";
    public static final String LOCALAVODSERVERS = "LOCAL_AVOD_SERVERS";
    public static final String VOLUMEDATA = "VOLUME_DATA";
    public static final String ENTERTAINSERVICELIST = "ENTERTAINMENT_SERVICE_LIST";
    public static final String LOCALSEATDATA = "LOCAL_SEAT_DATA";
    public static final String LOCALSEATDATAREV2 = "LOCAL_SEAT_DATA_REV2";
    public static final String AUDIODECODINGINFO = "AUDIO_DECODING_INFO";
    public static final String PCUDATA = "PCU_NAVIGATION_MODE";
    public static final String WINDOWDIMMINGRANGE = "WINDOW_DIMMING_RANGE";
    public static final String BACKLIGHTDATA = "LOCAL_BRIGHTNESS_DATA";
    public static final String REMOTEBACKLIGHTDATA = "REMOTE_BRIGHTNESS_DATA";
    /**
     * The BACKLIGHT_CMD_ keys name one request per backlight command, while the BACKLIGHT_DATA_
     * keys further down name the fields of backlight data: timeout, status, and the current,
     * minimum and maximum brightness levels.
     */
    public static final String BACKLIGHT_CMD_SET_LEVEL_REQUEST_KEY = "BACKLIGHT_SET_LEVEL_REQUEST";
    public static final String BACKLIGHT_CMD_TOGGLE_REQUEST_KEY = "BACKLIGHT_TOGGLE_REQUEST";
    public static final String BACKLIGHT_CMD_ON_REQUEST_KEY = "BACKLIGHT_ON_REQUEST";
    public static final String BACKLIGHT_CMD_OFF_REQUEST_KEY = "BACKLIGHT_OFF_REQUEST";
    public static final String BACKLIGHT_CMD_INCREMENT_REQUEST_KEY = "BACKLIGHT_INCREMENT_REQUEST";
    public static final String BACKLIGHT_CMD_DECREMENT_REQUEST_KEY = "BACKLIGHT_DECREMENT_REQUEST";
    public static final String BACKLIGHT_CMD_DATA_REQUEST_KEY = "BACKLIGHT_DATA_REQUEST";
    public static final String BACKLIGHT_DATA_NOTIFICATION_KEY = "BACKLIGHT_DATA_NOTIFICATION";
    public static final String BACKLIGHT_DATA_TIMEOUT_KEY = "BACKLIGHT_TIMEOUT_VALUE";
    public static final String BACKLIGHT_DATA_STATUS_KEY = "BACKLIGHT_STATUS_VALUE";
    public static final String BACKLIGHT_DATA_LEVEL_KEY = "CURRENT_BRIGHTNESS_VALUE";
    public static final String BACKLIGHT_DATA_MININUM_KEY = "MINIMUM_BRIGHTNESS_VALUE";
    public static final String BACKLIGHT_DATA_MAXIMUM_KEY = "MAXIMUM_BRIGHTNESS_VALUE";
    public static final String USB_STORAGE_INFO_KEY = "USB_STORAGE_DATA";
    public static final String CMAS_READY_IN_ISLANDMODE_CHANGED_KEY = "CMAS_READY_ISLAND_DATA";
    /**
     * These three values are lower camel case, unlike the upper-case values around them, and a key
     * that differs only in case would not match.
     */
    public static final String ISLAND_MODE_CHANGED_KEY = "islandModeStatus";
    public static final String AVAILABLE_SERVER_KEY = "availServer";
    public static final String AVAILABLE_SERVERS_KEY = "availServers";
    public static final String SEATINFO = "SEAT_INFO";
    public static final String LRU_CONNECTION_STATUS = "LRU_CONNECTION_STATUS";

    /**
     * Each constant in this block has the same value as an upper-case constant above, for example
     * ModeData and MODEDATA are both "MODE_DATA", so either name reaches the same stored value.
     * Changing one of a pair without the other would split it into two separate keys.
     */
    public static final String ModeData = "MODE_DATA";
    public static final String BroadcastMediaListener = "BROADCAST_MEDIA_LISTENER";
    public static final String MaintenanceData = "MAINTENANCE_DATA";
    public static final String AudioVideoBroadcastChannelInfo = "AUDIO_VIDEO_BROADCASTCHANNEL_INFO";
    public static final String LocalAvodServers = "LOCAL_AVOD_SERVERS";
    public static final String VolumeData = "VOLUME_DATA";
    public static final String EntertainServiceList = "ENTERTAINMENT_SERVICE_LIST";
    public static final String LocalSeatData = "LOCAL_SEAT_DATA";
    public static final String LocalSeatDataRev2 = "LOCAL_SEAT_DATA_REV2";
    public static final String AudioDeacodingInfo = "AUDIO_DECODING_INFO";
    public static final String PcuData = "PCU_NAVIGATION_MODE";
    public static final String WindowDimmingRange = "WINDOW_DIMMING_RANGE";
    public static final String BacklightData = "LOCAL_BRIGHTNESS_DATA";
    public static final String SeatInfo = "SEAT_INFO";
    /**
     * Has the same value, "Navigation", as FLIGHTNAVIGATION, so the two names are interchangeable.
     */
    public static final String FlightNAVIGATION = "Navigation";


}
