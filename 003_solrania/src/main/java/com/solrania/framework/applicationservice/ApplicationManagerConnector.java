/*
 * Binds to the application service in the device package through an explicit intent as soon as the
 * object is built, and hands the resulting IApplicationManager proxy to the SDK context connector
 * under the key "applaunchmanager". The framework's connection callbacks keep mService current and
 * pass it to that connector, or pass null once the link drops. Close undoes the binding.
 */
package com.solrania.framework.applicationservice;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import com.solrania.sdkproduct.android.ThalesSDKContextConnector;

public class ApplicationManagerConnector implements ServiceConnection {

    /**
     * The class and package together name the target component, so the action string alone does
     * not choose the service.
     */
    private static final String AIDL_SERVICE_CLASS = "com.solrania.sdkproduct.service.applicationservice.AidlApplicationService";
    private static final String AIDL_SERVICE_PACKAGE = "com.solrania.sdkproduct.service.device";
    private static final String TAG = "ApplicationManagerConnector";

    private Context mContext;
    private IApplicationManager mService;
    // Set by a successful bindService and cleared by Close, which releases the binding even
    // before a connection arrives or after the service process died.
    private boolean mBound;
    private ThalesSDKContextConnector mMgr;

	public ApplicationManagerConnector(Context c, ThalesSDKContextConnector mgr) {
		mContext = c;
		mMgr = mgr;
		safelyConnectTheService();
	}

	public void Close() {
		safelyDisconnectTheService();
	}

	public void onServiceConnected(ComponentName componentname, IBinder ibinder) {

		// asInterface wraps the raw binder as a typed proxy, and this callback can run again after
		// a disconnect while the binding stays in place.
		mService = IApplicationManager.Stub.asInterface(ibinder);
		Log.d(TAG, "onServiceConnected: componentname=" + componentname
				+ ",mService=" + mService);
		if (mMgr != null) {
			mMgr.setServiceBinder(mService, "applaunchmanager");
		}
	}

	public void onServiceDisconnected(ComponentName componentname) {
		Log.d(TAG, "onServiceDisconnected: componentname=" + componentname);
		// Only the proxy is dropped here. The binding itself stays registered, and a restarted
		// service is delivered through onServiceConnected again.
		mService = null;
		if (mMgr != null) {
			mMgr.setServiceBinder(null, "applaunchmanager");
		}
	}

	private void safelyConnectTheService() {
		if (mService == null) {
			Intent intent = new Intent("com.solrania.sdkproduct.intent.action.AidlApplicationService");
			intent.setClassName(AIDL_SERVICE_PACKAGE, AIDL_SERVICE_CLASS);
			// BIND_AUTO_CREATE starts the service if it is not running. A false result means no
			// callback will come and there is nothing to unbind.
			boolean ret = mContext.bindService(intent, this, Context.BIND_AUTO_CREATE);
			mBound = ret;
			Log.d(TAG, "safelyConnectTheService: bindService " + (ret ? "ok" : "failed"));
		}
	}

	/**
	 * Unbinds whatever was bound, connected or not. mMgr is cleared here because unbindService does
	 * not call onServiceDisconnected.
	 */
	private void safelyDisconnectTheService() {
		if (mBound) {
			mService = null;
			mContext.unbindService(this);
			mBound = false;
			if (mMgr != null) {
				mMgr.setServiceBinder(null, "applaunchmanager");
			}
		}
		Log.d(TAG, "safelyDisconnectTheService: unbindService ");
	}

}
