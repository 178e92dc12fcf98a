/*
 * Picks the home intent category the device should show for its current system mode, and looks up
 * activities and application info through the platform package manager. The first instance
 * constructed runs init(), which reads ATP mode from the framework configuration and presets IDLE.
 * Later instances skip init() because the guard and both fields are static and shared.
 * getThalesHomeBasedOnMode then asks the core manager service for the system mode and maps it to a
 * category.
 */
package com.solrania.framework.android.services;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.ServiceManager;

import com.solrania.framework.android.ThalesIntentCategory;
import com.solrania.framework.common.config.glibc.FrameworkConfig;
import com.solrania.framework.common.log.LogTypeCatalog;
import com.solrania.framework.common.log.Logger;
import com.solrania.framework.coreservice.ICoreManager;
import com.solrania.framework.coreservice.ModeData;

import java.util.List;

public class ThalesPackageManager implements IThalesPackageManager {

	// TAGS
	private final static String TAG = ThalesPackageManager.class.getSimpleName();
	private final static Logger logger = Logger.getLogger(ThalesPackageManager.class, "CommonUtils");

	// singleton guard
	private static boolean active = false;
	
	/**
	 * Static like the guard, so the default init() sets is shared by every instance.
	 */
	private static ThalesIntentCategory thalesHome;
	
	// Flag used to determine if operating mode ATP or not
	private static boolean inATPMode=false;

	/**
	 * This constructor is prepared for singleton pattern.
	 */
	public ThalesPackageManager() {
		// Only the first construction in the process runs init(). Since active is never reset,
		// every later instance uses the state that call left.
		if (active == false) {
			active = true;
			init();
		}
	}

	public void init() {
		
		FrameworkConfig fData = FrameworkConfig.getInstance();			
		// Without configuration, init() returns before the IDLE default is set. thalesHome then
		// stays null, and the getter returns null whenever the core manager or its mode data can't
		// be reached.
		if(fData == null) {
			logger.error(LogTypeCatalog.ERR_RESOURCE, TAG + "error finding screen configuration file");
			return;
		} else {
			inATPMode = fData.isATPMode(); // check if ATP mode or not
		}
				
		// Set the default in case not known
		thalesHome = ThalesIntentCategory.CATEGORY_IDLE;
		
		if (thalesHome == null) {
			logger.error(LogTypeCatalog.APP_INIT, TAG + "thalesHome not found");
			return;
		}
		logger.trace(TAG + "default modeless thalesHome sets to IDLE_P : "
				+ thalesHome);
	}

	@Override
	public ThalesIntentCategory getThalesHomeBasedOnMode() {
		
		// check to see if it's in ATP mode or not
		if (inATPMode) {
			logger.trace(TAG + "**  ON ATP Mode ***** ");
			logger.trace(TAG + " redirect to IDLE ...");
			// IDLE becomes the value returned if the core manager lookup below fails. A mode that
			// is read successfully still sets thalesHome in the switch.
			thalesHome = ThalesIntentCategory.CATEGORY_IDLE;
		}
		logger.trace(TAG + " Continue to process CORE Manager..");
		ICoreManager sEventManager = ICoreManager.Stub
				.asInterface(ServiceManager.getService("coremanager"));
		
		// A missing service or missing mode data returns the last stored category. That is the
		// result of an earlier call or init()'s default, not a fresh lookup.
		if (sEventManager == null) {
			logger.error(LogTypeCatalog.ERR_APP, TAG + "Error getting event manager");
			return thalesHome;
		}

		ModeData mMode = null;
		try {
			mMode = sEventManager.getModeData();
		} catch (Exception e) {
			logger.error(LogTypeCatalog.ERR_APP, e, TAG + " Exception :" + e.getMessage());
		}
		if( mMode == null)  {
			logger.error(LogTypeCatalog.ERR_APP, TAG + "Error getting ModeData");
			return thalesHome;
		}
		
		// Example: MAINTENANCE, IP_SEQUENCE, INTRUSIVE_TEST, CONTENT_DOWNLOAD and DOWNLOAD all map
		// to the maintenance category, while UNKNOWN, POWER_DOWN and START_UP map to IDLE.
		switch(mMode.getSystemMode()) {
			case UNKNOWN: 
				thalesHome = ThalesIntentCategory.CATEGORY_IDLE;
				break;
			case IDLE:
				thalesHome = ThalesIntentCategory.CATEGORY_IDLE;
				break;
			case STATIC_TEST:
				thalesHome = ThalesIntentCategory.CATEGORY_STATICTEST;
				break;				
			case MAINTENANCE:
			case IP_SEQUENCE:
			case INTRUSIVE_TEST:
				thalesHome = ThalesIntentCategory.CATEGORY_MAINTENANCE;
				break;				
			case POWER_DOWN:
				thalesHome = ThalesIntentCategory.CATEGORY_IDLE;
				break;
			case START_UP:
				thalesHome = ThalesIntentCategory.CATEGORY_IDLE;
				break;
			case SERVICE:
				thalesHome = ThalesIntentCategory.CATEGORY_SERVICE;
				break;
			case CONTENT_DOWNLOAD:
			case DOWNLOAD:				
				thalesHome = ThalesIntentCategory.CATEGORY_MAINTENANCE;
				break;				
			// An unlisted mode keeps whatever category was stored before.
			default:
				logger.warn(LogTypeCatalog.ERR_APP, TAG + "system mode not handled: " + mMode.getSystemMode());
				break;
		}
		logger.debug(TAG + "thalesHome =" + thalesHome);
		logger.debug(TAG + "SystemMode =" + mMode.getSystemMode());
	
		return thalesHome;
	}
	
	public ResolveInfo getActivityResolveInfo(Context mContext, String category) {
	
		logger.trace(TAG + " try to resolve package name...");	
		
		ResolveInfo a = null;
		final PackageManager pm = mContext.getPackageManager();
		final Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
		mainIntent.addCategory(category);
		
		// Flags are 0, so every activity matching ACTION_MAIN plus the given category is listed.
		List<ResolveInfo> list = pm.queryIntentActivities(mainIntent, 0);
		
		if (list.size() > 1){
			// prefer the first UX package, otherwise the last match
			for(ResolveInfo r : list){
				a = r;
				logger.debug(TAG + "a.activityInfo.name : " + r.activityInfo.name);
				logger.debug(TAG + "a.activityInfo.packageName : " + r.activityInfo.packageName);
				// Example: matches from packages p1, com.solrania.ux.a and com.solrania.ux.b give
				// com.solrania.ux.a, while matches from p1 and p2 give p2.
				if(r.activityInfo.packageName.contains("com.solrania.ux")){
					break;
				}			
			}
		} else if(list.size() == 1) {
			a = list.get(0);
			logger.debug(TAG + "a.activityInfo.name : " + a.activityInfo.name);
			logger.debug(TAG + "a.activityInfo.packageName : " + a.activityInfo.packageName);
		} else {
			logger.warn(LogTypeCatalog.ERR_APP, TAG + "No Activity found for requested category : " + category);
		}
		
		// Null when no activity matched the category.
		return a;
	}
	
	public ApplicationInfo getApplicationInfo(Context mContext, String packageName) throws PackageManager.NameNotFoundException {
		
		logger.trace(TAG + "ThalesPackageManager - getApplication invoked.");
		
		ApplicationInfo app = null;
		final PackageManager pm = mContext.getPackageManager();
		
		// Returns null if the context has no package manager. An unknown package name throws
		// NameNotFoundException to the caller.
		if(pm != null) {
			 app = pm.getApplicationInfo(packageName, 0);
		}
		
		return app;
			
	}

}
