package com.solrania.framework.coreservice;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import com.solrania.sdkproduct.android.ThalesSDKContextConnector;

//作为调用方的servicebinder
public class CoreManagerConnector implements ServiceConnection {

    private static final String AIDL_SERVICE_CLASS = "com.solrania.sdkproduct.service.coreservice.AidlCoreService";
    private static final String AIDL_SERVICE_PACKAGE = "com.solrania.sdkproduct.service.device";
    private static final String TAG = "CoreManagerConnector";
    private Context mContext;
    private ICoreManager mService;
    // Set by a successful bindService and cleared by Close, which releases the binding even
    // before a connection arrives or after the service process died.
    private boolean mBound;
    private ThalesSDKContextConnector mMgr;
    /**
     * Lock used to wake a thread waiting in the sync connect method on each service callback.
     */
    private final Object synchObj = new Object();

	public CoreManagerConnector(Context c, ThalesSDKContextConnector mgr) {
		mContext = c;
		mMgr = mgr;
		SafelyConnectTheService();
	}

	public void Close() {
	  SafelyDisconnectTheService();
	}

	public void onServiceConnected(ComponentName componentname,IBinder ibinder) {
		mService = ICoreManager.Stub.asInterface(ibinder);
		Log.d(TAG, "onServiceConnected: componentname=" + componentname + ",mService=" + mService);
		// Notified after mService is set, so a waiter in SafelyConnectTheServiceSync sees it
		// non-null.
		synchronized (synchObj) {
			synchObj.notifyAll();
		}
		if (mMgr != null){
			mMgr.setServiceBinder(mService, "coremanager");
		}
	}

	public void onServiceDisconnected(ComponentName componentname) {
		Log.d(TAG, "onServiceDisconnected: componentname=" + componentname);
		mService = null;
		synchronized (synchObj) {
			synchObj.notifyAll();
		}
		if (mMgr != null){
			mMgr.setServiceBinder(null, "coremanager");
		}
	}

	private void SafelyConnectTheService() {
		if (mService == null) {
			Intent intent = new Intent("com.solrania.sdkproduct.intent.action.AidlCoreService");
			intent.setClassName(AIDL_SERVICE_PACKAGE, AIDL_SERVICE_CLASS);
			boolean ret = mContext.bindService(intent, this, Context.BIND_AUTO_CREATE);
			mBound = ret;
			Log.d(TAG, "SafelyConnectTheService: bindService " + (ret ? "ok" : "failed"));
		}
	}

	private void SafelyDisconnectTheService()  {
		if (mBound) {
			mService = null;
			mContext.unbindService(this);
			mBound = false;
			if (mMgr != null){
				mMgr.setServiceBinder(null, "coremanager");
			}
		}
		Log.d(TAG, "SafelyDisconnectTheService: unbindService ");
	}


	/**
	 * This constructor leaves mMgr null, so the binder is never forwarded. Mode 1 blocks until
	 * connected; since callbacks arrive on the main thread, it must then not run on the main
	 * thread. An interrupt leaves mService null.
	 */
	public CoreManagerConnector(Context c, int mode) {
		mContext = c;

		if (mode == 1) {
			try {
				SafelyConnectTheServiceSync();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}

		}else{
			SafelyConnectTheService();
		}


	}

	public void CloseSync() {
		try {
			SafelyDisconnectTheServiceSync();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}



	private void SafelyConnectTheServiceSync() throws InterruptedException {
		if (mService == null) {
			Intent intent = new Intent("com.solrania.sdkproduct.intent.action.AidlCoreService");
			// Makes the intent explicit, targeting the named class in AIDL_SERVICE_PACKAGE.
			intent.setClassName(AIDL_SERVICE_PACKAGE, AIDL_SERVICE_CLASS);
			boolean ret = mContext.bindService(intent, this, Context.BIND_AUTO_CREATE);
			mBound = ret;
			Log.d(TAG, "SafelyConnectTheServiceSync: bindService " + (ret ? "ok" : "failed"));
			synchronized (synchObj) {
				// Loops because onServiceDisconnected also notifies, and a wait can wake
				// spuriously. A refused bind brings no callback, so nothing is awaited then.
				while (ret && mService == null) {
				    synchObj.wait();
			    }
	    }
			Log.d(TAG, "SafelyConnectTheServiceSync: wait done");
	}
  }

	/**
	 * unbindService brings no callback, so this returns at once, with nothing awaited. It does
	 * not update mMgr.
	 */
	private void SafelyDisconnectTheServiceSync() throws InterruptedException {
		if (mService != null) {
			Log.d(TAG, "SafelyDisconnectTheServiceSync: unbindService ");
			mService = null;
			mContext.unbindService(this);
			mBound = false;
		}
		Log.d(TAG, "SafelyDisconnectTheServiceSync: done ");
	}
}
