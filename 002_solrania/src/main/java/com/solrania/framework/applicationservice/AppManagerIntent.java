package com.solrania.framework.applicationservice;

/**
 * Request names are passed as plain text, and the text itself is the identifier. Changing a value
 * breaks every comparison against the old text. Each value must stay unique, or two requests
 * become indistinguishable.
 */
public final class AppManagerIntent {
	// App Info Query/Launch
	// Request to launch an application
	public static final String STR_LAUNCH_APP = "Launch Application";
	// Request to stop an application
	public static final String STR_STOP_APP = "Stop Application";
	// Request to pause an application
	public static final String STR_PAUSE_APP = "Pause Application";
	// Request to resume an application
	public static final String STR_RESUME_APP = "Resume Application";
	//Request to enable a package
	public static final String STR_ENABLE_APP = "Enable Application";
	//Request to disable a package
	public static final String STR_DISABLE_APP = "Disable Application";
	
	
	//Toggle Package State
	public static final String STR_TOGGLE_APP = "Toggle Application";
		
	// PA/ VA Info Query
	// Request to launch a PA
	public static final String STR_LAUNCH_PA = "Launch PA";
	// Request to stop a PA
	public static final String STR_STOP_PA = "Stop PA";
	// Request to launch a VA
	public static final String STR_LAUNCH_VA = "Launch VA";
	// Request to stop a VA
	public static final String STR_STOP_VA = "Stop VA";
	
	// Status Query
	// Query to Obtain Service Status
	public static final String STR_PERIODIC_STATUS_UPDATE = "Current Service Status";

	// RemoteApp Status
	public static final String STR_REMOTEAPP_STATUS = "Remote App Status";
	
	//Broadcast Query
	public static final String STR_BROADCAST_MSG = "ALM Broadcast Message";
}
