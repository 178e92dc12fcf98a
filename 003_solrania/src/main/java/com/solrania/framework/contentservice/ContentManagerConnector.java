/*
 * Connects to the content service in the device package on construction and relays its
 * IContentManager proxy to the SDK context connector under "contentmanager". That entry is cleared
 * whenever the connection drops or Close runs. mBound, set from the result of bindService, decides
 * whether Close has anything to release.
 */
package com.solrania.framework.contentservice;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import com.solrania.sdkproduct.android.ThalesSDKContextConnector;

//作为调用方的service-binder
public class ContentManagerConnector implements ServiceConnection {

    private static final String AIDL_SERVICE_CLASS = "com.solrania.sdkproduct.service.contentservice.AidlContentService";
    private static final String AIDL_SERVICE_PACKAGE = "com.solrania.sdkproduct.service.device";
    private static final String TAG = "ContentManagerConnector";

	private Context mContext;
	private IContentManager mService;
	// Set by a successful bindService and cleared by Close, which releases the binding even
	// before a connection arrives or after the service process died.
	private boolean mBound;
	private ThalesSDKContextConnector mMgr;

	public ContentManagerConnector(Context c, ThalesSDKContextConnector mgr) {
		mContext = c;
		mMgr = mgr;
		safelyConnectTheService();
	}

	public void Close() {
		safelyDisconnectTheService();
	}

	public void onServiceConnected(ComponentName componentname,IBinder ibinder) {
		// This arrives asynchronously after bindService, so mService may still be null right after
		// construction.
		mService = IContentManager.Stub.asInterface(ibinder);
		Log.d(TAG, "onServiceConnected: componentname=" + componentname + ",mService=" + mService);
		if (mMgr != null) {
			mMgr.setServiceBinder(mService, "contentmanager");
		}
	}

	public void onServiceDisconnected(ComponentName componentname) {
		Log.d(TAG, "onServiceDisconnected: componentname=" + componentname);
		// mBound stays set, so the system can reconnect and Close can still release the binding.
		mService = null;
		if (mMgr != null) {
			mMgr.setServiceBinder(null, "contentmanager");
		}
	}

	private void safelyConnectTheService() {
		if (mService == null) {
			Intent intent = new Intent("com.solrania.sdkproduct.intent.action.AidlContentService");
			intent.setClassName(AIDL_SERVICE_PACKAGE, AIDL_SERVICE_CLASS);
			// Returns false when the component cannot be found or bound. Then mBound stays false
			// and Close does nothing.
			boolean ret = mContext.bindService(intent, this, Context.BIND_AUTO_CREATE);
			mBound = ret;
			Log.d(TAG, "safelyConnectTheService: bindService " + (ret ? "ok" : "failed"));
		}
	}

	/**
	 * Clears mService before unbinding and informs mMgr itself, because unbindService delivers no
	 * onServiceDisconnected for this connection.
	 */
	private void safelyDisconnectTheService() {
		if (mBound) {
			mService = null;
			mContext.unbindService(this);
			mBound = false;
			if (mMgr != null) {
				mMgr.setServiceBinder(null, "contentmanager");
			}
		}
		Log.d(TAG, "safelyDisconnectTheService: unbindService ");
	}
}
