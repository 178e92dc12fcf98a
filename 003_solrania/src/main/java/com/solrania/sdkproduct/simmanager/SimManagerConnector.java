package com.solrania.sdkproduct.simmanager;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import com.solrania.sdkproduct.service.aidl.ISimManagerService;

/**
 * SimManagerConnector is a connector class for SimManagerService
 */

public class SimManagerConnector implements ServiceConnection {

	private static final String TAG="SimManagerConnector";
	private static final String AIDL_SERVICE_PACKAGE="com.solrania.sdkproduct.service.device";
	private static final String AIDL_SERVICE_CLASS="com.solrania.sdkproduct.service.baseservice.SimManagerService";

    private android.content.Context mContext;
	/**
	 * Non-null only while connected. It also serves as the guard for connect; mBound is the one
	 * for disconnect.
	 */
	private ISimManagerService mService;
	// Set by a successful bindService and cleared by Close, which releases the binding even
	// before a connection arrives or after the service process died.
	private boolean mBound;
	private ThalesSimManager mMgr;
    protected SimManagerConnector(Context appContext,ThalesSimManager mgr)
	{
        mContext=appContext;
        mMgr=mgr;
        SafelyConnectTheService();
    }

    protected void Close()
    {
        SafelyDisconnectTheService();
    }

    private void SafelyConnectTheService() {
		if (mService == null) {
			// bind with an explicit intent: the service action on the named class
			Intent i = new Intent("com.solrania.sdkproduct.intent.action.SimManagerService");
			i.setClassName(AIDL_SERVICE_PACKAGE, AIDL_SERVICE_CLASS);
			if (mContext == null) {
				Log.d(TAG, "SafelyConnectTheService: mContext=null");
			} else {
				boolean ret = mContext.bindService(i, this, Context.BIND_AUTO_CREATE);
				mBound = ret;
				Log.d(TAG, "SafelyConnectTheService: bindService " + ((ret) ? ("ok") : ("failed")));
			}

		}
	}

	private void SafelyDisconnectTheService() {
		// A Close before onServiceConnected unbinds as well: the bind itself succeeded.
		if (mBound) {
			mContext.unbindService(this);
			mBound = false;
			mService = null;
			if (mMgr!=null) {
				// The manager is cleared as well, so its calls report "not ready" instead of using
				// the released binder.
				mMgr.setServiceBinder(null);
			}
		}
        Log.d(TAG, "SafelyDisconnectTheService: unbindService ");
	}

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        mService = ISimManagerService.Stub.asInterface(binder);
        Log.d(TAG, "onServiceConnected: componentname=" + name+",mService="+mService);
		// Each new connection is passed on to the manager. If mMgr is null, only this connector
		// holds the binder.
		if (mMgr!=null)
		{
			mMgr.setServiceBinder(mService);
		}
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        Log.d(TAG, "onServiceDisconnected: componentname=" + name);
		mService=null;
		if (mMgr!=null)
		{
			mMgr.setServiceBinder(null);
		}
    }
}
