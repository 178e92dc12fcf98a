/*
 * Binds to a USB access AIDL service in another package and hands its proxy to a
 * ThalesSDKContextConnector under the key "usbaccessmanager". The binder is wrapped as
 * ICoreManager. The constructor calls the public Connect, and Android then delivers the proxy
 * through onServiceConnected. onServiceDisconnected clears both copies, and Close unbinds and
 * clears the connector's binder.
 */
package com.solrania.framework.usbaccessservice;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import com.solrania.framework.coreservice.ICoreManager;
import com.solrania.sdkproduct.android.ThalesSDKContextConnector;

public class UsbAccessManagerConnector implements ServiceConnection {
	private static final String TAG="UsbAccessManagerConnector";
	private static final String AIDL_SERVICE_PACKAGE="com.solrania.sdkproduct.service.device";
	private static final String AIDL_SERVICE_CLASS="com.solrania.sdkproduct.service.usbaccessservice.AidlUsbAccessService";
	
	
    /**
     * Proxy typed as ICoreManager; null when no connection is active.
     */
    private ICoreManager mService;
    // Set by a successful bindService and cleared by Close, which releases the binding even
    // before a connection arrives or after the service process died.
    private boolean mBound;
    private Context mContext;
    private ThalesSDKContextConnector mMgr;
    
	public UsbAccessManagerConnector(Context context,ThalesSDKContextConnector mgr)
	{
		mContext=context;
		mMgr = mgr;
		
		// Connection arrives asynchronously, so mService is still null when the constructor
		// returns.
		Connect();

	}
	
	//Connect to Service
	public void Connect() {
		// Connect is public: while a proxy is held it does nothing, otherwise it issues a new bind
		// and overwrites mBound with the result.
		SafelyConnectTheService();
	}
	
	public void Close()
	{
		SafelyDisconnectTheService();
	}
	
		
	@Override
	public void onServiceConnected(ComponentName componentname,IBinder ibinder)
	{
		this.mService=ICoreManager.Stub.asInterface(ibinder);
		
		Log.d(TAG, "onServiceConnected: componentname="+componentname+",mService="+mService);
		
		if(mMgr!=null)
			mMgr.setServiceBinder(mService,"usbaccessmanager");
	}
	
	@Override
	public void onServiceDisconnected(ComponentName componentname)
	{
		Log.d(TAG, "onServiceDisconnected: componentname="+componentname);
		
		// The binding remains, so mBound stays true and the system may reconnect to the restarted
		// service.
		mService=null;
		
		if(mMgr!=null)
			mMgr.setServiceBinder(null,"usbaccessmanager");
	}
	
	
	private void SafelyConnectTheService()
	{
		if (mService==null)
		{
			Intent i=new Intent("com.solrania.sdkproduct.intent.action.AidlUsbAccessService");
			i.setClassName(AIDL_SERVICE_PACKAGE,AIDL_SERVICE_CLASS);
			// BIND_AUTO_CREATE starts the service if it is not running and keeps it alive while
			// bound.
			boolean ret=mContext.bindService(i,this, Context.BIND_AUTO_CREATE);
			mBound = ret;
			Log.d(TAG, "SafelyConnectTheService: bindService "+(ret?"ok":"failed"));
		}
	}
	
	private void SafelyDisconnectTheService()
	{
		if (mBound)
		{
	        // Cleared here because unbinding does not lead to onServiceDisconnected.
	        mService=null;
			mContext.unbindService(this);
			mBound = false;
			if(mMgr!=null)
				mMgr.setServiceBinder(null,"usbaccessmanager");
		}
		// Runs on every Close, bound or not.
		Log.d(TAG, "SafelyDisconnectTheService: unbindService ");
	}
	
}
