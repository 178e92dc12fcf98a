package com.solrania.framework.android.services;

import android.content.res.Configuration;

/**
 * Controls whether activities may be launched, the launcher lock feature value and whether the
 * launch error dialog is shown.
 */
public interface IThalesActivityManager {

	/** 
	 * This function is used to disable activity launch
	 */
	public void disableActivityLauncher();
	
	/** 
	 * This function is used to enable activity launch
	 */
	public void enableActivityLauncher();
	
	
	/** 
	 * This function is used to check if activity launch is disabled or not
	 * @return true if activity launch is enabled
	 */
	public boolean isActivityLauncherEnabled();
	
	
	/**
	 * This function is used to enabled/disable the activity launcher lock feature
	 * @param val activity lock feature value
	 */
	public void setActivityLauncherLockFeature(int val);
	
	/**
	 * This function returns the activity launcher lock feature value
	 * @return activity lock Feature value
	 */
	public int getActivityLauncherLockFeature();

	/**
	 * Get activity error dialog visible state
	 * @return true if visible otherwise false
	 */
	public boolean isActivityErrorDialogVisible();
	
	/**
	 * Set activity error dialog visible state to on
	 * @param on set Activity popup on
	 */
	public void setActivityErrorDialogVisible(boolean on);
	
	
	/**
	 * Configuration accessors. The locale variant is named as it stands.
	 */
	public Configuration getConfiguration();

	public void updateConfiguration(Configuration config);

	public void updatelocalePersitentConfiguration(Configuration config);

}
