/*
 * Maps each broadcast action constant to the action string carried on an Android Intent, so
 * senders can put a constant's string on an intent and receivers can turn an incoming action
 * string back into a constant. Each constant stores its string once, at construction. Both
 * toString and getValue return that string, and getEnumByValue walks the constants to reverse the
 * mapping. Strings that match no constant fall back to ACTION_UNKNOWN rather than null, so callers
 * can switch on the result without a null check.
 */
package com.solrania.framework.android;

/**
 * Global Interface to hold all of right broadcast message types to
 * broadcast & receive
 */
public enum ThalesIntentInterface
{
// default action
	ACTION_UNKNOWN("com.solrania.intent.action.UNKNOWN")

// CSW upstream
	, ACTION_CSW_LOCAL_PA_STATUS("com.solrania.intent.action.LOCAL_PA_STATUS")
	, ACTION_CSW_LOCAL_VA_STATUS("com.solrania.intent.action.LOCAL_VA_STATUS")
	, ACTION_CSW_PREVIEW_MEDIA_INFO("ThalesIntentInterface.ACTION_CSW_PREVIEW_MEDIA_INFO")

// FDS Upstream
	, ACTION_FDS_FLIGHT_OPENED("com.solrania.intent.action.FDS_FLIGHT_OPENED")
	, ACTION_FDS_FLIGHT_REROUTED("com.solrania.intent.action.FDS_FLIGHT_REROUTED")
	, ACTION_FDS_FLIGHT_CLOSED("com.solrania.intent.action.FDS_FLIGHT_CLOSED")
	, ACTION_FDS_AIRCRAFTDATA_CHANGED("com.solrania.intent.action.FDS_AIRCRAFTDATA_CHANGED")
	, ACTION_FDS_FLIGHTLEGDATA_CHANGED("com.solrania.intent.action.FDS_FLIGHTLEGDATA_CHANGED")
	, ACTION_FDS_FLIGHTPHASEDATA_CHANGED("com.solrania.intent.action.FDS_FLIGHTPHASEDATA_CHANGED")
	, ACTION_FDS_FLIGHTNAVIGATIONDATA_CHANGED("com.solrania.intent.action.FDS_FLIGHTNAVIGATIONDATA_CHANGED")
	, ACTION_FDS_DATEANDTIMEDATA_CHANGED("com.solrania.intent.action.FDS_DATEANDTIMEDATA_CHANGED")

// VA Upstream
	, ACTION_CSW_SEATINFO_CHANGED("com.solrania.intent.action.CSW_SEATINFO_CHANGED")

// UAS Upstream
	, ACTION_UAS_USB_DEVICE_ATTACHED("com.solrania.intent.action.UAS_USB_DEVICE_ATTACHED")
	, ACTION_UAS_USB_DEVICE_DETACHED("com.solrania.intent.action.UAS_USB_DEVICE_DETACHED")
	, ACTION_UAS_USB_ACCESSORY_ATTACHED("com.solrania.intent.action.UAS_USB_ACCESSORY_ATTACHED")
	, ACTION_UAS_USB_ACCESSORY_DETACHED("com.solrania.intent.action.UAS_USB_ACCESSORY_DETACHED")
	, ACTION_UAS_USB_DEVICE_NOT_SUPPORTED("com.solrania.intent.action.UAS_USB_DEVICE_NOT_SUPPORTED")

// DSS Upstream
	, ACTION_DSS_OVERALL_STATUS_CHANGED("com.solrania.intent.action.DSS_OVERALL_STATUS_CHANGED")
	, ACTION_DSS_APACHE_SERVER_STATUS_CHANGED("com.solrania.intent.action.DSS_APACHE_SERVER_STATUS_CHANGED")
	, ACTION_DSS_RABBITMQ_SERVER_STATUS_CHANGED("com.solrania.intent.action.DSS_RABBITMQ_SERVER_STATUS_CHANGED")
	, ACTION_DSS_MSQL_SERVER_STATUS_CHANGED("com.solrania.intent.action.DSS_MYSQL_SERVER_STATUS_CHANGED")
	, ACTION_DSS_AVAILSERVER_CHANGED("com.solrania.intent.action.DSS_AVAILSERVER_CHANGED")
	, ACTION_DSS_AVAILSERVERS_CHANGED("com.solrania.intent.action.DSS_AVAILSERVERS_CHANGED")
	, ACTION_DSS_ISLANDMODE_CHANGED("com.solrania.intent.action.DSS_ISLANDMODE_CHANGED")
	, ACTION_CMAS_ISLANDMODE_READY_CHANGED("com.solrania.intent.action.CMAS_READY_IN_ISLANDMODE_CHANGED")

// CMM(ContentManagement) upstream
	, ACTION_CSW_HEARTBEAT_CHANGED("com.solrania.intent.action.CSW_HEARTBEAT_CHANGED")
	, ACTION_CSW_LOCALAVODSERVERS_CHANGED("com.solrania.intent.action.CSW_LOCALAVODSERVERS_CHANGED")

// GI upstream
	, ACTION_CSW_SYSTEM_MODE("com.solrania.intent.action.SYSTEM_MODE")
	, ACTION_CSW_LOCAL_ENTERTAINMENT_SERVICES("com.solrania.intent.action.LOCAL_ENT_MODE")
	, ACTION_CSW_ANNOUNCEMENT_AUDIO_DECODING_INFO("com.solrania.intent.action.ANNOUNCEMENT_AUDIO_DECODING_INFO")
	, ACTION_CSW_ANNOUNCEMENT_DISPLAY_INFO("com.solrania.intent.action.ANNOUNCEMENT_DISPLAY_INFO")
	, ACTION_CSW_SVDU_STOWED_BACKLIGHT_ON("com.solrania.intent.action.SVDU_STOWED_BACKLIGHT_ON")
	, ACTION_CSW_SVDU_STOWED_BACKLIGHT_OFF("com.solrania.intent.action.SVDU_STOWED_BACKLIGHT_OFF")
	, ACTION_CSW_LOCAL_VOE_STATUS("com.solrania.intent.action.LOCAL_VOE_STATUS")
	, ACTION_CSW_ENHANCED_LOCAL_VOE_STATUS("com.solrania.intent.action.ENHANCED_LOCAL_VOE_STATUS")
	, ACTION_CSW_LOCAL_VOR_STATUS("com.solrania.intent.action.LOCAL_VOR_STATUS")
	, ACTION_CSW_ENHANCED_LOCAL_VOR_STATUS("com.solrania.intent.action.ENHANCED_LOCAL_VOR_STATUS")
	, ACTION_CSW_URL_SOURCES("com.solrania.intent.action.CSW_URL_SOURCES")
	, ACTION_CSW_FLIGHT_LEG("com.solrania.intent.action.FLIGHT_LEG")
	, ACTION_CSW_LOCAL_IP_ADDRESS("com.solrania.intent.action.LOCAL_IP_ADDRESS")
	, ACTION_CSW_MAINTENANCE_STATIC_TEST("com.solrania.intent.action.STATIC_TEST")
	, ACTION_CSW_MAINTENANCE_INTRUSIVE_TEST("com.solrania.intent.action.INTRUSIVE_TEST")
	, ACTION_CSW_MAINTENANCE_SW_DOWNLOAD("com.solrania.intent.action.SW_DOWNLOAD")
	, ACTION_CSW_MAINTENANCE_CONTENT_DOWNLOAD("com.solrania.intent.action.CONTENT_DOWNLOAD")
	, ACTION_CSW_MAINTENANCE_IPSEQUENCE("com.solrania.intent.action.IPSEQUENCE")

// PSS upstream
	, ACTION_CSW_LOCAL_SEAT_DATA("com.solrania.intent.action.LOCAL_SEAT_DATA")
	, ACTION_CSW_LOCAL_SEAT_DATA_REV2("com.solrania.intent.action.LOCAL_SEAT_DATA_REV2")
	, ACTION_CSW_SEAT_DATA("com.solrania.intent.action.SEAT_DATA")
	, ACTION_CSW_BROADCAST_CHANNEL_NUMBER("com.solrania.intent.action.CHANNEL_NUMBER")
	, ACTION_CSW_AUDIO_VIDEO_BROADCASTCHANNEL_INFO("com.solrania.intent.action.AUDIO_VIDEO_BROADCASTCHANNEL_INFO")
	, ACTION_CSW_LOCAL_MAINTENANCE_DATA("com.solrania.intent.action.LOCAL_MAINTENANCE_DATA")
	, ACTION_CSW_ENHANCED_LOCAL_MAINTENANCE_DATA("com.solrania.intent.action.ENHANCED_LOCAL_MAINTENANCE_DATA")
	, ACTION_CSW_LOCAL_AVOD_SERVERS("com.solrania.intent.action.LOCAL_AVOD_SERVERS")
	, ACTION_CSW_LOCAL_LAUNCH("com.solrania.intent.action.LOCAL_LAUNCH")

	, ACTION_CSW_LOCAL_SEARCH("com.solrania.intent.action.LOCAL_SEARCH")
	, ACTION_CSW_LOCAL_MENU("com.solrania.intent.action.LOCAL_MENU")
	, ACTION_CSW_LOCAL_OSN_LAUNCH("com.solrania.intent.action.LOCAL_OSN_LAUNCH")

// Debug
	, ACTION_DEBUG_DO_LOGS("com.solrania.intent.action.DO_LOGS")
	, ACTION_DEBUG_CANCEL_LOGS("com.solrania.intent.action.CANCEL_LOGS")

// CSW Downstream
	, ACTION_VOLUME_CHANGED("com.solrania.intent.action.VOLUME_CHANGED")
	, ACTION_BRIGHTNESS_CHANGED("com.solrania.intent.action.BRIGHTNESS_CHANGED")
	, ACTION_BACKLIGHT_TOGGLE("com.solrania.intent.action.BACKLIGHT_TOGGLE")
	, ACTION_BACKLIGHT_REMOTE("com.solrania.intent.action.BACKLIGHT_REMOTE")

// MCU Upstream
	, ACTION_MEDIA_PLAYPAUSE_TOGGLE("com.solrania.intent.action.MEDIA_PLAYPAUSE_TOGGLE")
	, ACTION_MEDIA_FASTFWD("com.solrania.intent.action.MEDIA_FASTFWD")
	, ACTION_MEDIA_FASTREV("com.solrania.intent.action.MEDIA_FASTREV")
	, ACTION_MEDIA_STOP("com.solrania.intent.action.MEDIA_STOP")

// PCU Downstream
	, ACTION_PCU_NAVIGATION_MODE_CHANGED("com.solrania.intent.action.PCU_NAVIGATION_MODE_CHANGED")
	, ACTION_OH_MONITOR_MODE_CHANGED("com.solrania.intent.action.OH_MONITOR_MODE_CHANGED")
	, ACTION_LOCAL_OVERHEAD_STATE_CHANGED("com.solrania.intent.action.LOCAL_OVERHEAD_STATE_CHANGED")
	, ACTION_LOCAL_MULTIMEDIABOX_STATE_CHANGED(
	"com.solrania.intent.action.LOCAL_MULTIMEDIABOX_STATE_CHANGED")
	, ACTION_PASSENGER_MODE_CHANGED("com.solrania.intent.action.ACTION_PASSENGER_MODE_CHANGED")
	, ACTION_WINDOW_DIMMING_LEVEL_CHANGED(
	"com.solrania.intent.action.ACTION_WINDOW_DIMMING_LEVEL_CHANGED")
	, ACTION_WINDOW_SHADE_CONTROL_STATUS_CHANGED(
	"com.solrania.intent.action.ACTION_WINDOW_SHADE_CONTROL_STATUS_CHANGED")
	, ACTION_LRU_MAP_DATA_CHANGED("com.solrania.intent.action.ACTION_LRU_MAP_DATA_CHANGED")
	, ACTION_WINDOW_DIMMING_RANGE_CHANGED(
	"com.solrania.intent.action.ACTION_WINDOW_DIMMING_RANGE_CHANGED")
	, ACTION_AM_APP_DISABLED("com.solrania.intent.action.ACTION_APP_DISABLED")
	, ACTION_AM_APP_ENABLED("com.solrania.intent.action.ACTION_APP_ENABLED")
	, ACTION_MOVING_MAP_TOGGLE("com.solrania.intent.action.MOVING_MAP_TOGGLE")

	, ACTION_AM_BOOT_COMPLETED("com.solrania.intent.action.AM_BOOT_COMPLETED")
	, ACTION_CM_BOOT_COMPLETED("com.solrania.intent.action.CM_BOOT_COMPLETED")
	, ACTION_SM_BOOT_COMPLETED("com.solrania.intent.action.SM_BOOT_COMPLETED")
	, ACTION_DSS_BOOT_COMPLETED("com.solrania.intent.action.DSS_BOOT_COMPLETED")
	, ACTION_FDS_BOOT_COMPLETED("com.solrania.intent.action.FDS_BOOT_COMPLETED")

	, ACTION_OM_BOOT_COMPLETED("com.solrania.intent.action.OM_BOOT_COMPLETED")

// Common
	, ACTION_RCA_DEVICE("com.solrania.intent.action.RCA_DEVICE")
	, ACTION_CHANNEL_UP("com.solrania.intent.action.CHANNEL_UP")
	, ACTION_CHANNEL_DOWN("com.solrania.intent.action.CHANNEL_DOWN")
	, ACTION_PSS_POP_UP("com.solrania.intent.action.PSS_POP_UP")
	, ACTION_HOME("com.solrania.intent.action.HOME")

	,ACTION_REMOTE_LRU_CONNECTION_STATUS("com.solrania.intent.action.ACTION_REMOTE_LRU_CONNECTION_STATUS")
;

	/**
	 * The action string for this constant, set once by the constructor and never reassigned in
	 * this file. It is what goes into intents and filters, while name() stays the Java identifier.
	 */
	private String intentString;

	/**
	 * Enum constructors are implicitly private, so the set of action strings is fixed by the
	 * constant list above, each constant passing its literal here.
	 */
	ThalesIntentInterface(String intent_string)
	{
		this.intentString = intent_string;
	}

	/**
	 * Overriding toString makes string concatenation and String.valueOf yield the action string.
	 * For example, ACTION_HOME becomes "com.solrania.intent.action.HOME", so code that passes a
	 * constant where a String is expected sends the intent action, not "ACTION_HOME".
	 */
	@Override
	public String toString()
	{
		return this.intentString;
	}

	/**
	 * Gives the same result as toString, as an explicit accessor for callers that want the action
	 * string without relying on toString; getEnumByValue compares against this.
	 */
	public String getValue()
	{
		return this.intentString;
	}

	/**
	 * Reverse lookup from an action string, such as an incoming intent's action, to its constant.
	 * The match is exact and case-sensitive, and it goes by the string, not the constant name. For
	 * example, "com.solrania.intent.action.DSS_MYSQL_SERVER_STATUS_CHANGED" gives
	 * ACTION_DSS_MSQL_SERVER_STATUS_CHANGED, while "ACTION_HOME" or
	 * "com.solrania.intent.action.home" gives ACTION_UNKNOWN.
	 */
	public static ThalesIntentInterface getEnumByValue(String value)
	{
		// Default result when nothing matches. Because ACTION_UNKNOWN also has its own string, a
		// result of ACTION_UNKNOWN means either that exact string or one that matched no constant,
		// and callers cannot tell the two apart.
		ThalesIntentInterface type = ACTION_UNKNOWN;

		// values() returns a fresh array in declaration order on every call, so each lookup is a
		// linear scan plus one array allocation.
		for (ThalesIntentInterface tiis : ThalesIntentInterface.values())
		{
			// Calling equals on value rather than on the stored string means value must not be
			// null; a null argument throws NullPointerException on the first iteration.
			if (value.equals(tiis.getValue()))
			{
				// Only the first matching constant is kept, and ACTION_UNKNOWN is replaced only
				// here.
				type = tiis;
				// Stops at the first match in declaration order. If two constants ever shared a
				// string, the one declared earlier would always be returned.
				break;
			}
		}

		// Either the matched constant or ACTION_UNKNOWN, never null.
		return type;
	}


}
