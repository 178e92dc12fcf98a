/*
 * A process-wide singleton context wrapper that sends service lookups and device queries to one of
 * two backends. The backend is chosen by ThalesSdkPlatformConfig.getIsSDKDevicePlatform():
 * ThalesApplicationContext when it is false, ThalesSDKContextConnector when it is true.
 * getInstance builds the single instance once under sSync. The constructor stores the application
 * context, gets the BaseServiceConnector and creates only the backend the flag selects. The static
 * query methods read the flag again on each call and delegate, so they need no instance, and close
 * releases the base connector and, on the SDK platform, the connector backend.
 */
package com.solrania.sdkproduct.android;

import android.content.Context;
import android.util.Log;
import android.view.ContextThemeWrapper;

import com.solrania.framework.android.ThalesApplicationContext;
import com.solrania.sdkproduct.service.config.ThalesSdkPlatformConfig;
import com.solrania.sdkproduct.simmanager.BaseServiceConnector;

public class ThalesSDKContext extends ContextThemeWrapper {

	private ThalesSDKContext(Context cntx) {
		super(cntx, 0);
		// Taken from the wrapped context, so it is the application context of the context passed
		// to getInstance.
		mAppContext = getApplicationContext();
		sBaseServiceConnector = BaseServiceConnector.getInstance(mAppContext);
		// Only the selected backend is created; the other static field stays null, which is what
		// setSDKConnectionCallback checks.
		if(!thalesSDKIfUseSDKContext()) {
			Log.i(TAG,"ThalesSDKContext: using ThalesApplicationContext()");
			thalesApplicationContextInstance = new ThalesApplicationContext();
		} else {
			Log.i(TAG," ThalesSDKContext: using ThalesSDKContextConnector(), base="+mAppContext);
			thalesSDKContextConnectorInstance = ThalesSDKContextConnector.getInstance(mAppContext, true);
		}
	}
	
	private static Context mAppContext;
	/**
	 * Obtained once in the constructor and released by close.
	 */
	private BaseServiceConnector sBaseServiceConnector = null;
	private static ThalesApplicationContext thalesApplicationContextInstance = null;
	private static ThalesSDKContext thalesSDKContextInstance = null;
	private static ThalesSDKContextConnector thalesSDKContextConnectorInstance = null;
	/**
	 * Lock guarding creation of the single instance.
	 */
	private static final  Object sSync = new Object();
	private static final String TAG = "ThalesSDKContext";
	
	public static ThalesSDKContext getInstance(Context appContext) {
		synchronized (sSync) {
		    // Only the first caller's context is used; a later call with a different context gets
		    // the same existing instance.
		    if (thalesSDKContextInstance == null) {
		        thalesSDKContextInstance = new ThalesSDKContext(appContext);
		    }
		    return thalesSDKContextInstance;
		}
	}
	
	public void close() {
		if(sBaseServiceConnector != null) {
			sBaseServiceConnector.Close();
		}
		// The connector backend is closed only on the SDK platform, where the constructor created
		// it.
		if(thalesSDKIfUseSDKContext()) {
			thalesSDKContextConnectorInstance.close();
		}
		
	}

	private static boolean thalesSDKIfUseSDKContext() {
	    return  ThalesSdkPlatformConfig.getIsSDKDevicePlatform();
	}
		
	/**
	 * Returns false when no connector backend exists, as on a non-SDK platform, and the callback
	 * is then not registered anywhere.
	 */
	public boolean setSDKConnectionCallback(String name, ThalesSDKConnection callback) {
		if(thalesSDKContextConnectorInstance != null)  {
			thalesSDKContextConnectorInstance.setSDKConnectionCallback(name, callback);
			return true;
		} else {
			return false;
		}
	}
	 

	/**
	 * Same lookup with no connection callback.
	 */
	public Object getSystemService(String name) {
		return getSystemService(name, null);
	}
	 
	/**
	 * On a non-SDK platform this returns null when no application-context backend exists; on the
	 * SDK platform the callback is passed to the connector together with the name.
	 */
	public Object getSystemService(String name, ThalesSDKConnection callback) {
		Object handle = null ;
		Log.i(TAG," getSystemService : "+ name);
		if(!thalesSDKIfUseSDKContext()) {
		    if(thalesApplicationContextInstance != null) {
		    	Log.i(TAG,"getSystemService: using ThalesApplicationContext.getSystemService()");
		    	handle = thalesApplicationContextInstance.getSystemService(name);
		    } else {
		    	Log.i(TAG,"getSystemService: thalesApplicationContextInstance==null");
		    }
		} else {
			Log.i(TAG,"getSystemService: using ThalesSDKContextConnector.getSystemService()");
			handle = thalesSDKContextConnectorInstance.getSystemService(name, callback);
	    }
		return handle ;
    }
	
	public static boolean getIsDeviceTPMU() {
		Log.d(TAG, " getIsDeviceTPMU  ");
		// A substring match, so any LRU type string containing "TPMU" gives true.
		return getLruType().contains("TPMU");
	}
	
	/**
	 * Like the other static queries, this chooses its backend by reading the platform flag on
	 * every call.
	 */
	public static String getLruType() {
		if(!thalesSDKIfUseSDKContext()) {
			Log.i(TAG,"getLruType: using ThalesApplicationContext.getLruType()");
			return ThalesApplicationContext.getLruType(); 
		} else {
			Log.i(TAG,"getLruType: using ThalesSDKContextConnector.getLruType()");
			return ThalesSDKContextConnector.getLruType();
		}
	}
		
	public static boolean isStowed() {
		Log.d(TAG, " isStowed  ");
		if(!thalesSDKIfUseSDKContext()) {
			Log.i(TAG,"isStowed: using ThalesApplicationContext.isStowed()");
			return ThalesApplicationContext.isStowed(); 
		} else {
			Log.i(TAG,"isStowed: using ThalesSDKContextConnector.isStowed()");
			return ThalesSDKContextConnector.isStowed();
		}
	}

	public static boolean isInArmSVDU() {
		Log.d(TAG, " isInArmSVDU  ");
		if(!thalesSDKIfUseSDKContext()) {
			Log.i(TAG,"isInArmSVDU: using ThalesApplicationContext.isInArmSVDU()");
			return ThalesApplicationContext.isInArmSVDU(); 
		} else {
			Log.i(TAG,"isInArmSVDU: using ThalesSDKContextConnector.isInArmSVDU()");
			return ThalesSDKContextConnector.isInArmSVDU();
		}
	}

	public static boolean isInternalStorageAvailable() {
		Log.d(TAG, " isInternalStorageAvailable ");
		if(!thalesSDKIfUseSDKContext()) {
			Log.i(TAG,"isInternalStorageAvailable: using ThalesApplicationContext.isInternalStorageAvailable()");
			return ThalesApplicationContext.isInternalStorageAvailable(); 
		} else {
			Log.i(TAG,"isInternalStorageAvailable: using ThalesSDKContextConnector.isInternalStorageAvailable()");
			return ThalesSDKContextConnector.isInternalStorageAvailable();
		}
	}
}
