/*
 * Binds this process to the DSS service in the device package and forwards the IDSSManager proxy
 * to the SDK context connector under "dssdatamanager", or null once the proxy is lost. The
 * constructor calls Connect, which is also public, so a caller can bind again after Close. Close
 * unbinds and clears the connector's entry.
 */
package com.solrania.framework.dssservice;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import com.solrania.sdkproduct.android.ThalesSDKContextConnector;

//作为调用方的service-binder
public class DSSManagerConnector implements ServiceConnection {

    private static final String AIDL_SERVICE_CLASS = "com.solrania.sdkproduct.service.dssservice.AidlDSSService";
    private static final String AIDL_SERVICE_PACKAGE = "com.solrania.sdkproduct.service.device";
    private static final String TAG = "DSSManagerConnector";


	private Context mContext;
	private IDSSManager mService;
	// Set by a successful bindService and cleared by Close, which releases the binding even
	// before a connection arrives or after the service process died.
	private boolean mBound;
	private ThalesSDKContextConnector mMgr;

	public DSSManagerConnector(Context c, ThalesSDKContextConnector mgr) {
		mContext = c;
		mMgr = mgr;
		Connect();
	}

	/**
	 * Binds only while no proxy is held. After Close, mService is null, so calling this opens a
	 * new binding.
	 */
	public void Connect() {
        SafelyConnectTheService();
    }

	public void Close() {
        SafelyDisconnectTheService();
    }

	public void onServiceConnected(ComponentName componentname, IBinder ibinder) {
		// The typed proxy comes from asInterface, and the same instance is stored here and passed
		// to mMgr.
		mService = IDSSManager.Stub.asInterface(ibinder);
		Log.d(TAG, "onServiceConnected: componentname=" + componentname + ",mService=" + mService);
		if (mMgr != null){
			mMgr.setServiceBinder(mService, "dssdatamanager");
		}
	}

	public void onServiceDisconnected(ComponentName componentname) {
		
		Log.d(TAG, "onServiceDisconnected: componentname=" + componentname);
		// mBound is kept, because the system rebinds when the service restarts and Close must
		// still unbind.
		mService = null;
		if (mMgr != null){
			mMgr.setServiceBinder(null, "dssdatamanager");
		}
	}

	private void SafelyConnectTheService() {
		if (mService == null) {
			Intent intent = new Intent("com.solrania.sdkproduct.intent.action.AidlDSSService");
			intent.setClassName(AIDL_SERVICE_PACKAGE, AIDL_SERVICE_CLASS);
			// A false result means the service was not found or may not be bound. No callback
			// follows, and mBound stays false.
			boolean ret = mContext.bindService(intent, this, Context.BIND_AUTO_CREATE);
			mBound = ret;
			Log.d(TAG, "SafelyConnectTheService: bindService " + (ret ? "ok" : "failed"));
		}
	}

	/**
	 * Unbinds whatever was bound, connected or not. mMgr is cleared here since unbindService triggers no
	 * callback.
	 */
	private void SafelyDisconnectTheService() {
		if (mBound) {
			mService = null;
			mContext.unbindService(this);
			mBound = false;
			if (mMgr != null){
				mMgr.setServiceBinder(null, "dssdatamanager");
			}
		}
		Log.d(TAG, "SafelyDisconnectTheService: unbindService ");
	}

}
