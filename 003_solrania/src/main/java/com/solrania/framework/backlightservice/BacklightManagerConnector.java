/*
 * Keeps a binder connection to the backlight service in the device package, opened when the object
 * is constructed. Each connect or disconnect callback publishes the IBacklightManager proxy, or
 * null, to the SDK context connector under "backlightmanager", so other code reaches the service
 * through that connector. Close ends the binding. If mMgr is null, the proxy is held only in
 * mService.
 */
package com.solrania.framework.backlightservice;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import com.solrania.sdkproduct.android.ThalesSDKContextConnector;

//作为调用方的service-binder
public class BacklightManagerConnector implements ServiceConnection {
	private static final String AIDL_SERVICE_CLASS = "com.solrania.sdkproduct.service.backlightservice.AidlBacklightService";
    private static final String AIDL_SERVICE_PACKAGE = "com.solrania.sdkproduct.service.device";
    private static final String TAG = "BacklightManagerConnector";

	private Context mContext;
	private IBacklightManager mService;
	// Set by a successful bindService and cleared by Close, which releases the binding even
	// before a connection arrives or after the service process died.
	private boolean mBound;
	private ThalesSDKContextConnector mMgr;

	public BacklightManagerConnector(Context c, ThalesSDKContextConnector mgr) {
		mContext = c;
		mMgr = mgr;
		safelyConnectTheService();
	}

	public void Close() {
		safelyDisconnectTheService();
	}


	public void onServiceConnected(ComponentName componentname, IBinder ibinder) {
		mService = IBacklightManager.Stub.asInterface(ibinder);
		Log.d(TAG, "onServiceConnected: componentname=" + componentname + ",mService=" + mService);
		// A null mMgr is allowed. The connection still works, but nothing outside this class
		// receives the proxy.
		if (mMgr != null){
			mMgr.setServiceBinder(mService, "backlightmanager");
		}
	}

	public void onServiceDisconnected(ComponentName componentname) {
		Log.d(TAG, "onServiceDisconnected: componentname=" + componentname);
		// The binding survives a crash of the service, so a later onServiceConnected may hand over
		// a fresh proxy.
		mService = null;
		if (mMgr != null){
			mMgr.setServiceBinder(null, "backlightmanager");
		}
	}

	private void safelyConnectTheService() {
		// This is always true during construction, so every new instance issues one bindService.
		if (mService == null) {
			Intent intent = new Intent("com.solrania.sdkproduct.intent.action.AidlBacklightService");
			intent.setClassName(AIDL_SERVICE_PACKAGE, AIDL_SERVICE_CLASS);
			boolean ret = mContext.bindService(intent, this, Context.BIND_AUTO_CREATE);
			mBound = ret;
			Log.d(TAG, "safelyConnectTheService: bindService " + (ret ? "ok" : "failed"));
		}
	}

	/**
	 * Skipped when nothing was bound. mMgr is told here because unbindService itself
	 * triggers no callback.
	 */
	private void safelyDisconnectTheService() {
		if (mBound) {
			mService = null;
			mContext.unbindService(this);
			mBound = false;
			if (mMgr != null) {
				mMgr.setServiceBinder(null, "backlightmanager");
			}
		}
		Log.d(TAG, "safelyDisconnectTheService: unbindService ");
	}
}
