/*
 * Opens a binding to a navigation AIDL service in another package and exposes it through a
 * ThalesSDKContextConnector under the key "navigatormanager". The constructor begins the bind. The
 * connection callbacks then set or clear mService and mirror that proxy, or null, into the
 * connector, which may be null. Close releases the binding and removes the binder from the
 * connector in the same step.
 */
package com.solrania.framework.navigationservice;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import com.solrania.sdkproduct.android.ThalesSDKContextConnector;

public class NavigationManagerConnector implements ServiceConnection {
	private static final String TAG="NavigationManagerConnector";
	private static final String AIDL_SERVICE_PACKAGE="com.solrania.sdkproduct.service.device";
	private static final String AIDL_SERVICE_CLASS="com.solrania.sdkproduct.service.navigationservice.AidlNavigationService";
	
	
    /**
     * Navigation proxy; null whenever no connection is active.
     */
    private INavigationManager mService;
    // Set by a successful bindService and cleared by Close, which releases the binding even
    // before a connection arrives or after the service process died.
    private boolean mBound;
    private Context mContext;
    private ThalesSDKContextConnector mMgr;

	public NavigationManagerConnector(Context context, ThalesSDKContextConnector mgr)
	{
		mContext=context;
		mMgr=mgr;
		
		// Connection completes later on the main thread, so callers cannot use the service
		// straight after construction.
		safelyConnectTheService();
	}
	
	public void Close()
	{
		safelyDisconnectTheService();
	}
	
		
	public void onServiceConnected(ComponentName componentname,IBinder ibinder)
	{
		// Publishes the proxy under "navigatormanager", the key the connector will see for this
		// service.
		this.mService=INavigationManager.Stub.asInterface(ibinder);
		
		Log.d(TAG, "onServiceConnected: componentname="+componentname+",mService="+mService);
		
		if(mMgr!=null)
			mMgr.setServiceBinder(mService,"navigatormanager");
	}
	
	public void onServiceDisconnected(ComponentName componentname)
	{
		Log.d(TAG, "onServiceDisconnected: componentname="+componentname);
		
		// A service crash lands here; the binding is kept, so the system can reconnect it and call
		// onServiceConnected again.
		mService=null;
		
		if(mMgr!=null)
			mMgr.setServiceBinder(null,"navigatormanager");
	}
	
	
	private void safelyConnectTheService()
	{
		// Guards against binding twice while a proxy is already held.
		if (mService==null)
		{
			Intent i=new Intent("com.solrania.sdkproduct.intent.action.AidlNavigationService");
			i.setClassName(AIDL_SERVICE_PACKAGE,AIDL_SERVICE_CLASS);
			
			// If this returns false, no callback will come. mService then stays null, nothing is
			// bound, and Close() does nothing.
			boolean ret=mContext.bindService(i,this, Context.BIND_AUTO_CREATE);
			mBound = ret;
			Log.d(TAG, "safelyConnectTheService: bindService "+(ret?"ok":"failed"));
		}
	}
	
	private void safelyDisconnectTheService()
	{
		if (mBound)
		{
	        // Cleared first because unbinding gives no disconnect callback to do it.
	        mService=null;
			mContext.unbindService(this);
			mBound = false;
			if(mMgr!=null)
				mMgr.setServiceBinder(null,"navigatormanager");
		}
		// Runs whether or not an unbind took place.
		Log.d(TAG, "safelyDisconnectTheService: unbindService ");
	}
}
