/*
 * Keeps a binding to a locale AIDL service in another package and shares its proxy with a
 * ThalesSDKContextConnector under the key "localemanager". Construction starts the bind. The proxy
 * then reaches mService and the connector through the Android connection callbacks, and the
 * connector gets null again on a disconnect. Close ends the binding, if one was made, and clears
 * the binder held by the connector.
 */
package com.solrania.framework.localeservice;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import com.solrania.sdkproduct.android.ThalesSDKContextConnector;

public class LocaleManagerConnector implements ServiceConnection {
	private static final String TAG="LocaleManagerConnector";
	private static final String AIDL_SERVICE_PACKAGE="com.solrania.sdkproduct.service.device";
	private static final String AIDL_SERVICE_CLASS="com.solrania.sdkproduct.service.localeservice.AidlLocaleService";
	
	
    /**
     * Proxy for the locale service; null until onServiceConnected and again after a disconnect or
     * Close.
     */
    private ILocaleManager mService;
    // Set by a successful bindService and cleared by Close, which releases the binding even
    // before a connection arrives or after the service process died.
    private boolean mBound;
    private Context mContext;
    private ThalesSDKContextConnector mMgr;

	public LocaleManagerConnector(Context context, ThalesSDKContextConnector mgr)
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
		// Converts the raw binder into the ILocaleManager interface before it is stored and
		// published.
		this.mService=ILocaleManager.Stub.asInterface(ibinder);
		
		Log.d(TAG, "onServiceConnected: componentname="+componentname+",mService="+mService);
		
		if(mMgr!=null)
			mMgr.setServiceBinder(mService,"localemanager");
	}
	
	public void onServiceDisconnected(ComponentName componentname)
	{
		Log.d(TAG, "onServiceDisconnected: componentname="+componentname);
		
		// Only the proxy is dropped; the binding stays active, so mBound remains true and Close
		// must still unbind.
		mService=null;
		
		if(mMgr!=null)
			mMgr.setServiceBinder(null,"localemanager");
	}
	

	private void safelyConnectTheService()
	{
		// A proxy already held means a live connection, so no second bind is made.
		if (mService==null)
		{
			Intent i=new Intent("com.solrania.sdkproduct.intent.action.AidlLocaleService");
			i.setClassName(AIDL_SERVICE_PACKAGE,AIDL_SERVICE_CLASS);
			
			// mContext must be non-null here, since the constructor passes its argument straight
			// through without a check.
			boolean ret=mContext.bindService(i,this, Context.BIND_AUTO_CREATE);
			mBound = ret;
			Log.d(TAG, "safelyConnectTheService: bindService "+(ret?"ok":"failed"));
		}
	}
	
	private void safelyDisconnectTheService()
	{
		if (mBound)
		{
	        // The proxy is cleared before unbinding because onServiceDisconnected is not called
	        // for an unbind the client asks for.
	        mService=null;
			mContext.unbindService(this);
			mBound = false;
			if(mMgr!=null)
				mMgr.setServiceBinder(null,"localemanager");
		}
		// Logged on every call, including when nothing was bound.
		Log.d(TAG, "safelyDisconnectTheService: unbindService ");
	}
}
