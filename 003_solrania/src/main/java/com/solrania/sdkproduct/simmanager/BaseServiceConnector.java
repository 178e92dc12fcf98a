package com.solrania.sdkproduct.simmanager;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

// Singleton connector that binds to the SimBaseService
public class BaseServiceConnector implements ServiceConnection
{
	private static final String TAG="BaseServiceConnector";
	private static final String AIDL_SERVICE_PACKAGE="com.solrania.sdkproduct.service.device";
	private static final String AIDL_SERVICE_CLASS="com.solrania.sdkproduct.service.baseservice.SimBaseService";
	private boolean isBind=false;

	// reference of the Context
	private Context mContext;

	// singleton instance of service connector
	private static BaseServiceConnector baseServiceConnectorInstance=null;

	// get the singleton instance
	public static BaseServiceConnector getInstance(Context appContext)
	{
		// Only the first caller's context is kept; later contexts are ignored. Close drops the
		// instance, so the next call builds and binds a new one.
		if (baseServiceConnectorInstance==null)
		{
			baseServiceConnectorInstance=new BaseServiceConnector(appContext);
		}
		return baseServiceConnectorInstance;
	}

	private BaseServiceConnector(Context appContext)
	{
		mContext=appContext;
		// build up the connection now
		SafelyConnectTheService();
	}

	public void Close()
	{
		SafelyDisconnectTheService();
		baseServiceConnectorInstance=null;
	}

	private void SafelyConnectTheService() {
        // isBind follows the bindService result, so binding is attempted once, from the
        // constructor.
        if (!isBind) {
            // bind with an explicit intent: the service action on the named class
            Intent i = new Intent("com.solrania.sdkproduct.intent.action.SimBaseService");
            i.setClassName(AIDL_SERVICE_PACKAGE, AIDL_SERVICE_CLASS);
            if (mContext == null) {
                Log.d(TAG, "SafelyConnectTheService: mContext=null");
            } else {
                boolean ret = mContext.bindService(i, this, Context.BIND_AUTO_CREATE);
                isBind = ret;
                Log.d(TAG, "SafelyConnectTheService: bindService " + ((ret) ? ("ok") : ("failed")));
            }
        }
	}

	private void SafelyDisconnectTheService() {
	    // Unbinds whatever bindService bound, also before the connection arrives or after the
	    // service process died.
	    if (isBind) {
            mContext.unbindService(this);
            isBind = false;
        }
		Log.d(TAG, "SafelyDisconnectTheService: unbindService ");
	}

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        // isBind tracks the binding, which the bindService call made.
        isBind=true;
        Log.d(TAG, "onServiceConnected: componentname=" + name);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        Log.d(TAG, "onServiceDisconnected: componentname=" + name);
        // The binding remains after the service process dies, so isBind stays set for Close.
    }
}
