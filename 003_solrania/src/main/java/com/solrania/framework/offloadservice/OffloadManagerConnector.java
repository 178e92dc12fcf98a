/*
 * Maintains a binding to an offload AIDL service in a separate package and forwards its proxy to a
 * ThalesSDKContextConnector keyed "offloadmanager". Binding starts during construction.
 * onServiceConnected and onServiceDisconnected keep mService and the connector in step with the
 * service. Close tears down the binding and publishes null to the connector.
 */
package com.solrania.framework.offloadservice;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import com.solrania.sdkproduct.android.ThalesSDKContextConnector;

public class OffloadManagerConnector implements ServiceConnection {
	private static final String TAG="OffloadManagerConnector";
	private static final String AIDL_SERVICE_PACKAGE="com.solrania.sdkproduct.service.device";
	private static final String AIDL_SERVICE_CLASS="com.solrania.sdkproduct.service.offloadservice.AidlOffloadService";
	
	
    /**
     * Offload proxy; null before connection, after a disconnect and after Close.
     */
    private IOffloadManager mService;
    // Set by a successful bindService and cleared by Close, which releases the binding even
    // before a connection arrives or after the service process died.
    private boolean mBound;
    private Context mContext;
    private ThalesSDKContextConnector mMgr;

	public OffloadManagerConnector(Context context, ThalesSDKContextConnector mgr)
	{
		mContext=context;
		mMgr=mgr;
		
		safelyConnectTheService();
	}
	
	public void Close()
	{
		safelyDisconnectTheService();
	}
	
		
	public void onServiceConnected(ComponentName componentname,IBinder ibinder)
	{
		// asInterface yields a proxy for a remote binder, or the local object if the service
		// shares this process.
		this.mService=IOffloadManager.Stub.asInterface(ibinder);
		
		Log.d(TAG, "onServiceConnected: componentname="+componentname+",mService="+mService);
		
		if(mMgr!=null)
			mMgr.setServiceBinder(mService,"offloadmanager");
	}
	
	public void onServiceDisconnected(ComponentName componentname)
	{
		Log.d(TAG, "onServiceDisconnected: componentname="+componentname);
		
		// mBound stays true so that Close still releases the binding after the service has died.
		mService=null;
		
		if(mMgr!=null)
			mMgr.setServiceBinder(null,"offloadmanager");
	}

	
	private void safelyConnectTheService()
	{
		// Skipped when a proxy already exists, so a connected service is never bound a second
		// time.
		if (mService==null)
		{
			Intent i=new Intent("com.solrania.sdkproduct.intent.action.AidlOffloadService");
			i.setClassName(AIDL_SERVICE_PACKAGE,AIDL_SERVICE_CLASS);
			
			// A false result means the service could not be found or bound; mBound then stays
			// false and Close does nothing.
			boolean ret=mContext.bindService(i,this, Context.BIND_AUTO_CREATE);
			mBound = ret;
			Log.d(TAG, "safelyConnectTheService: bindService "+(ret?"ok":"failed"));
		}
	}
	
	private void safelyDisconnectTheService()
	{
		if (mBound)
		{
	        // The proxy must be dropped by hand, since unbindService triggers no
	        // onServiceDisconnected.
	        mService=null;
			mContext.unbindService(this);
			mBound = false;
			if(mMgr!=null)
				mMgr.setServiceBinder(null,"offloadmanager");
		}
		// Logged even when nothing was bound.
		Log.d(TAG, "safelyDisconnectTheService: unbindService ");
	}
}
