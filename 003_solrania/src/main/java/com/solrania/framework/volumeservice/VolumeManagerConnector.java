/*
 * Binds to a volume service in another package and passes the resulting ICoreManager binder to a
 * ThalesSDKContextConnector under the key "volumemanager". The constructor binds at once, and the
 * Android framework then calls onServiceConnected and onServiceDisconnected on this same object,
 * which update mService and forward either the binder or null. Close unbinds only when a bind
 * succeeded, and also clears the binder held by the manager.
 */
package com.solrania.framework.volumeservice;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import com.solrania.framework.coreservice.ICoreManager;
import com.solrania.sdkproduct.android.ThalesSDKContextConnector;

public class VolumeManagerConnector implements ServiceConnection {
    private static final String TAG = "VolumeManagerConnector";
    
    private ICoreManager mService;
    // Set by a successful bindService and cleared by Close, which releases the binding even
    // before a connection arrives or after the service process died.
    private boolean mBound;
    private ThalesSDKContextConnector mMgr;
    private Context mContext;
    private static final String AIDL_SERVICE_CLASS = "com.solrania.sdkproduct.service.volumeservice.AidlVolumeService";
    private static final String AIDL_SERVICE_PACKAGE = "com.solrania.sdkproduct.service.device";

    public VolumeManagerConnector(Context context, ThalesSDKContextConnector mgr) 
    {
        this.mContext = context ;
        this.mMgr = mgr ;
        Connect();
    }
    public void Connect(){
        SafelyConnectTheService();
    }
    public void Close(){
        SafelyDisconnectTheService();
    }

    @Override
    public void onServiceConnected(ComponentName componentname, IBinder ibinder) {
        // asInterface wraps the raw binder in an ICoreManager proxy, which is the object handed on
        // to the manager.
        mService = ICoreManager.Stub.asInterface(ibinder);
        Log.d(TAG, "onServiceConnected: componentname="+componentname+",mService="+mService);
        if (mMgr!=null) mMgr.setServiceBinder(mService, "volumemanager");
    }

    @Override
    public void onServiceDisconnected(ComponentName componentname) {
        Log.d(TAG, "onServiceDisconnected: componentname="+componentname);
        // Clearing mService lets a later Connect bind again; mBound stays set because the binding
        // itself remains registered.
        this.mService = null;
        if (mMgr!=null) mMgr.setServiceBinder(null, "volumemanager");
    }

    private void SafelyConnectTheService() {
        // Binding is skipped only while a connected binder is held.
        if (mService == null) {
            Intent i = new Intent("com.solrania.sdkproduct.intent.action.AidlVolumeService");
            // The explicit package and class make the intent resolve to exactly that service
            // component.
            i.setClassName(AIDL_SERVICE_PACKAGE, AIDL_SERVICE_CLASS);
            boolean ret = mContext.bindService(i, this, Context.BIND_AUTO_CREATE);
            // The result is kept because unbindService may only be called for a binding that was
            // actually registered.
            mBound = ret;
            Log.d(TAG, "SafelyConnectTheService: bindService "+ (ret?"ok":"failed"));
        }
    }

    private void SafelyDisconnectTheService() {
        if (mBound) {
            
            mService = null;
            mContext.unbindService(this);
            mBound = false;
            // The manager is told here because unbindService does not lead to an
            // onServiceDisconnected call.
            if (mMgr!=null) mMgr.setServiceBinder(null, "volumemanager");
        }
        Log.d(TAG, "SafelyDisconnectTheService: unbindService ");
    }
}
