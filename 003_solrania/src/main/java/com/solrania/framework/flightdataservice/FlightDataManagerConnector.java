/*
 * Binds to a flight data AIDL service hosted in another package and passes its binder to a
 * ThalesSDKContextConnector under the key "flightdatamanager". The constructor starts the bind,
 * then Android calls onServiceConnected or onServiceDisconnected on this object. Each callback
 * updates mService and pushes the current proxy, or null, to the connector. Close undoes the bind
 * and clears the published binder.
 */
package com.solrania.framework.flightdataservice;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import com.solrania.sdkproduct.android.ThalesSDKContextConnector;

public class FlightDataManagerConnector implements ServiceConnection {
	private static final String TAG="FlightDataManagerConnector";
	private static final String AIDL_SERVICE_PACKAGE="com.solrania.sdkproduct.service.device";
	/**
	 * Setting package and class makes the intent explicit, so it reaches only this one service
	 * component and not other apps that answer the same action.
	 */
	private static final String AIDL_SERVICE_CLASS="com.solrania.sdkproduct.service.flightdataservice.AidlFlightDataService";
	
	
    /**
     * Typed proxy over the service binder; null before the first connection, after a disconnect
     * and after Close.
     */
    private IFlightDataManager mService;
    // Set by a successful bindService and cleared by Close, which releases the binding even
    // before a connection arrives or after the service process died.
    private boolean mBound;
    private Context mContext;
    /**
     * Receives every binder update; when null, the updates are simply skipped.
     */
    private ThalesSDKContextConnector mMgr;
    
    public FlightDataManagerConnector(Context appContext, ThalesSDKContextConnector mgr)
	{
		mContext=appContext;
		mMgr=mgr;
		
		// Binding is asynchronous, so mService is still null when the constructor returns and is
		// filled in later by onServiceConnected.
		safelyConnectTheService();
	}
	
	public void Close()
	{
		safelyDisconnectTheService();
	}
	
		
	public void onServiceConnected(ComponentName componentname,IBinder ibinder)
	{
		// asInterface wraps a remote binder in a proxy, or returns the local object when the
		// service runs in the same process.
		this.mService=IFlightDataManager.Stub.asInterface(ibinder);
		
		Log.d(TAG, "onServiceConnected: componentname="+componentname+",mService="+mService);
		
		if(mMgr!=null)
			mMgr.setServiceBinder(mService,"flightdatamanager");
	}
	
	public void onServiceDisconnected(ComponentName componentname)
	{
		Log.d(TAG, "onServiceDisconnected: componentname="+componentname);
		
		// mBound is left true here because the binding still exists; with BIND_AUTO_CREATE the
		// system may restart the service and call onServiceConnected again.
		mService=null;
		
		if(mMgr!=null)
			mMgr.setServiceBinder(null,"flightdatamanager");
	}
	
	private void safelyConnectTheService()
	{
		// Only the constructor calls this, while mService is still null, so the bind always runs.
		if (mService==null)
		{
			Intent i=new Intent("com.solrania.sdkproduct.intent.action.AidlFlightDataService");
			i.setClassName(AIDL_SERVICE_PACKAGE,AIDL_SERVICE_CLASS);
			
			// With no context nothing is bound and mBound stays false, so a later Close has
			// nothing to undo.
			if(mContext==null)
			{
				Log.d(TAG, "safelyConnectTheService: mContext=null");
			}else{
				// BIND_AUTO_CREATE makes the system create the service if needed and keep it alive
				// while the binding lasts.
				boolean ret=mContext.bindService(i,this, Context.BIND_AUTO_CREATE);
				mBound = ret;
				Log.d(TAG, "safelyConnectTheService: bindService "+(ret?"ok":"failed"));
			}
		}
	}
	
	private void safelyDisconnectTheService()
	{
		if (mBound)
		{
			Log.d(TAG, "safelyDisconnectTheService: unbindService ");
	        // unbindService does not trigger onServiceDisconnected, so the proxy and the
	        // connector's binder are cleared here by hand.
	        mService=null;
			// mContext cannot be null here, because mBound is set only after bindService
			// succeeded on it.
			mContext.unbindService(this);
			mBound = false;
			if(mMgr!=null)
				mMgr.setServiceBinder(null,"flightdatamanager");
		}
	}

}
