/*
 * Defines the integer result codes and message texts that the app manager uses to report launch
 * and service outcomes. Launch results run from -10 to -1 and service results from -1 to 9, so the
 * two groups overlap at -1, and a code can only be read by knowing which group produced it. Each
 * text constant pairs by name with the code that has the same suffix.
 */
package com.solrania.framework.applicationservice;

public final class AppManagerCodes {
	// Application Launch Message ID
	public static final int ALM_MSG_ID = 0;

	/**
	 * Shares the value 0 with ALM_MSG_ID and with SUCCESSFUL_PAUSE_APP.
	 */
	public static final int ALM_MSG_ID_LAUNCH_APP = 0;
	
	// Application launch result codes
	public static final int ERROR = -10;
	public static final int ERROR_INVALID_RESULT_CODE = -9;
	/**
	 * Successful launch outcomes take -8 to -5 and failures take -4 to -1, with the two general
	 * errors below them at -10 and -9.
	 */
	public static final int SUCCESSFUL_LAUNCH_APP = -8;
	public static final int SUCCESSFUL_BLOCK_APP = -7;
	public static final int SUCCESSFUL_CONFIRM_APP = -6;
	public static final int SUCCESSFUL_POPUP_APP = -5;
	public static final int FAILED_LAUNCH_APP_NOT_PERMITTED = -4;
	public static final int ERROR_INVALID_PKG_OR_CLASS_NAME = -3;
	public static final int ERROR_INVALID_PKG_NAME = -2;
	/**
	 * Equals SUCCESSFUL_STOP_APP in the service group, so -1 on its own does not tell a missing
	 * activity from a stopped app.
	 */
	public static final int FAILED_ACTIVITY_NOT_FOUND = -1;
	
	// Application service result codes
	public static final int SUCCESSFUL_STOP_APP = -1;
	/**
	 * Zero here also matches ALM_MSG_ID and ALM_MSG_ID_LAUNCH_APP, which mean something else.
	 */
	public static final int SUCCESSFUL_PAUSE_APP = 0;
	public static final int FAILED_PAUSE_APP_PKG_NOT_FOUND = 1;
	public static final int SUCCESSFUL_RESUME_APP = 2;
	public static final int FAILED_RESUME_APP_PKG_NOT_FOUND = 3;
	public static final int SUCCESSFUL_ENABLE_APP = 4;
	/**
	 * Each NEW_ENTRY variant of enable and disable sits one above its plain code (4 and 5, 6 and
	 * 7), and its text says a new entry was added.
	 */
	public static final int SUCCESSFUL_ENABLE_APP_NEW_ENTRY = 5;
	public static final int SUCCESSFUL_DISABLE_APP = 6;
	public static final int SUCCESSFUL_DISABLE_APP_NEW_ENTRY = 7;
	public static final int SUCCESSFUL_TOGGLE_APP = 8;
	
	public static final int SUCCESSFUL_RESET_APP = 9;
	
	
	// Application Launch Message ID String
	public static final String ALM_MSG_ID_STR_ERROR = "Error: Message Processing";
	public static final String ALM_MSG_ID_STR_INVALID_RESULT_CODE = "Error: Invalid Result Code";
	/**
	 * The long texts are joined with + at compile time, so each is still a single constant string.
	 */
	public static final String ALM_MSG_ID_STR_ERROR_INVALID_PKG_OR_CLASS_NAME = "Error: Invalid " +
			"Package or Class Name";
	public static final String ALM_MSG_ID_STR_ERROR_INVALID_PKG_NAME = "Error: Invalid Package Name";
	public static final String ALM_MSG_ID_STR_SUCCESSFUL_LAUNCH_APP = "Successful: Launch " +
			"Application";
	public static final String ALM_MSG_ID_STR_SUCCESSFUL_BLOCK_APP = "Successful: Block Application";
	public static final String ALM_MSG_ID_STR_SUCCESSFUL_CONFIRM_APP = "Successful: Asked for " +
			"Confirmation";
	public static final String ALM_MSG_ID_STR_SUCCESSFUL_POPUP_APP = "Successful: Pop Up Dialog";
	public static final String ALM_MSG_ID_STR_FAILED_LAUNCH_APP_NOT_PERMITTED = "Failed: Launch " +
			"Application Is Disabled";
	public static final String ALM_MSG_ID_STR_FAILED_ACTIVITY_NOT_FOUND = "Failed: Activity Not Found";
	
	
	// Application Service Message ID String
	public static final String ALM_MSG_ID_STR_SUCCESSFUL_STOP_APP = "Successful: Stop Application";
	public static final String ALM_MSG_ID_STR_SUCCESSFUL_PAUSE_APP = "Successful: Pause Application";
	public static final String ALM_MSG_ID_STR_FAILED_PAUSE_APP_PKG_NOT_FOUND = "Failed: Pause " +
			"Application, Package Not Found";
	public static final String ALM_MSG_ID_STR_SUCCESSFUL_RESUME_APP = "Successful: Resume " +
			"Application";
	public static final String ALM_MSG_ID_STR_FAILED_RESUME_APP_PKG_NOT_FOUND = "Failed: Resume " +
			"Application, Package Not Found";
	public static final String ALM_MSG_ID_STR_SUCCESSFUL_ENABLE_APP = "Successful: Enable Application";
	public static final String ALM_MSG_ID_STR_SUCCESSFUL_ENABLE_APP_NEW_ENTRY = "Successful: Enable " +
			"Application - Added New Entry";
	public static final String ALM_MSG_ID_STR_SUCCESSFUL_DISABLE_APP = "Successful: Disable Application";
	public static final String ALM_MSG_ID_STR_SUCCESSFUL_DISABLE_APP_NEW_ENTRY = "Successful: Disable " +
			"Application - Added New Entry";
	public static final String ALM_MSG_ID_STR_SUCCESSFUL_TOGGLE_APP = "Successful: Toggle Application";
}
