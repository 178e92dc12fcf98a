package com.solrania.framework.android.services;

import android.app.ActivityManagerNative;
import android.content.res.Configuration;
import android.os.RemoteException;

import com.solrania.framework.common.config.glibc.FrameworkConfig;
import com.solrania.framework.common.config.glibc.FrameworkConfigProperties;
import com.solrania.framework.common.log.LogTypeCatalog;
import com.solrania.framework.common.log.Logger;

/**
 * All state is held in static fields, so every instance shares the same launcher flag, lock
 * feature value and dialog visibility.
 */
public class ThalesActivityManager implements IThalesActivityManager {

	 // Debugging
    private final static String TAG = ThalesActivityManager.class.getSimpleName();
    private final static Logger logger = Logger.getLogger(ThalesActivityManager.class, "CommonUtils");
    
    // singleton guard
    private static boolean active = false;

	// Activity launcher flag
	private static boolean activityLaunchEnabled = true;
	
	// Activity launcher lock feature enable/disable value
	private static int activityLaunchFeatureEnabled = 1;
	
	// Show/hide activity launcher error dialog
	private static boolean activityDialogVisible = true;
	
	// Menu framework configuration file interface
	private static FrameworkConfig fData = null;

    /**************************************************************** 
     * Implementation
     ***************************************************************/
    public ThalesActivityManager() {
    	// singleton guard
    	if (active == false) {
    		// The flag is set before init() so only the first instance constructed reads the
    		// configuration. Later instances see the values already loaded.
    		active = true;
    		init();
    	}
    }
	
	public void init() {
		
		// If no configuration is available, the defaults stay: launcher enabled, lock feature 1,
		// dialog visible.
		fData = FrameworkConfig.getInstance();
		if(fData != null) {
			
			// Get activity error dialog visible value
			String showActivityErrorDialog = fData.getValue(FrameworkConfigProperties.SHOW_ACTIVITY_ERROR_DIALOG);
			// A missing value keeps the dialog visible. The match is a case-sensitive substring
			// test, so "true" turns it on but "TRUE" turns it off.
			if((showActivityErrorDialog != null)) {
				if(showActivityErrorDialog.contains("true"))
					activityDialogVisible = true;
				else
					activityDialogVisible = false;
			}
			
			if (logger.isTraceEnabled())
				logger.trace(TAG + "activity dialog visibility sets to  : "
						+ activityDialogVisible);
		}
	}
    
	@Override
	public final void disableActivityLauncher() {
		
		if (logger.isTraceEnabled())
			logger.trace(TAG + "disable launching activity");
		activityLaunchEnabled = false;

	}

	@Override
	public final void enableActivityLauncher() {
		
		if (logger.isTraceEnabled())
			logger.trace(TAG + "enable launching activity");
		activityLaunchEnabled = true;

	}

	@Override
	public final boolean isActivityLauncherEnabled() {
		
		return activityLaunchEnabled;
	}
	
	/**
	 * This function is used to enabled/disable the activity launcher lock feature
	 * @param value activity lock feature value
	 */
	@Override
	public final void setActivityLauncherLockFeature(int value) {
		
		// Any int is stored as given. This class attaches no meaning to particular values.
		activityLaunchFeatureEnabled = value;
	}
	
	/**
	 * This function returns the activity launcher lock feature value
	 * @return activity lock Feature value
	 */
	@Override
	public final int getActivityLauncherLockFeature() {
		
		return activityLaunchFeatureEnabled;
	}
	
	/**
	 * Get activity error dialog visible state
	 * 
	 * @return true if visible otherwise false
	 */
	@Override
	public boolean isActivityErrorDialogVisible() {
		return activityDialogVisible;
	}

	/**
	 * Set activity error dialog visible state to on
	 * 
	 * @param on setActivityPopup on
	 */
	@Override
	public void setActivityErrorDialogVisible(boolean on) {
		activityDialogVisible = on;
	}

	/**
	 * The configuration calls are handed on to the platform's activity manager. A failed call is
	 * only logged, and getConfiguration then returns null.
	 */
	@Override
	public Configuration getConfiguration() {
		Configuration config = null;
		try {
			config = ActivityManagerNative.getDefault().getConfiguration();
		} catch (RemoteException e) {
			logger.error(LogTypeCatalog.ERR_APP, e, TAG + " getConfiguration");
		}
		return config;
	}

	@Override
	public void updateConfiguration(Configuration config) {
		try {
			ActivityManagerNative.getDefault().updateConfiguration(config);
		} catch (RemoteException e) {
			logger.error(LogTypeCatalog.ERR_APP, e, TAG + " updateConfiguration");
		}
	}

	@Override
	public void updatelocalePersitentConfiguration(Configuration config) {
		try {
			ActivityManagerNative.getDefault().updatePersistentConfiguration(config);
		} catch (RemoteException e) {
			logger.error(LogTypeCatalog.ERR_APP, e, TAG + " updatelocalePersitentConfiguration");
		}
	}
}
