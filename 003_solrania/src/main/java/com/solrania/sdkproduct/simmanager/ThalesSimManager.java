/*
 * Gives applications one shared handle to the sim manager service. getInstance builds a single
 * instance, and its constructor creates a SimManagerConnector. The connector passes the bound
 * interface in through setServiceBinder, or null on disconnect or close. Each sim server call
 * checks mService first and returns false or null while it is unset, so calls made before
 * onServiceConnected fail quietly instead of throwing.
 */
package com.solrania.sdkproduct.simmanager;

import android.content.Context;
import android.os.RemoteException;
import android.util.Log;

import com.solrania.sdkproduct.service.aidl.ISimManagerService;

/**
 * singleton ThalesSimManager, application use this instance to access the
 * service
 */
public class ThalesSimManager {
	private static ThalesSimManager simManagerInstance=null;
	final private static String TAG="ThalesSimManager";

	// References of the service connectors/binder
	private SimManagerConnector sSimManagerConnector;
	private ISimManagerService mService=null;
	// context
	private static Context mContext = null;

	// get the singleton instance
	public static ThalesSimManager getInstance(Context appContext)
	{
		// Later calls get the first instance, and their context is ignored. Close does not reset
		// this field, so the same instance stays in use after Close.
		if (simManagerInstance==null)
		{
			simManagerInstance=new ThalesSimManager(appContext);
		}
		return simManagerInstance;
	}

	public void Close()
    {
        sSimManagerConnector.Close();
    }

	public boolean getConnectToSimServiceStatus()
	{
		boolean bConnected=false;
		if (mService!=null)
		{
			bConnected=true;
		}
		return bConnected;
	}

	/**
	 * True means a new bind was started, not that the service is connected. The binder arrives
	 * later through setServiceBinder, so callers should poll getConnectToSimServiceStatus. While a
	 * binder is held this returns false and does nothing.
	 */
	public boolean reconnectToSimService()
	{
		boolean bResult=false;
		if (!getConnectToSimServiceStatus())
		{
			// The old connector is released first, so its binding cannot deliver a binder later.
			sSimManagerConnector.Close();
			sSimManagerConnector = new SimManagerConnector(mContext, this);
			bResult=true;
		}

		return bResult;
	}

    private ThalesSimManager(Context appContext)
	{
		mContext=appContext;
        sSimManagerConnector=new SimManagerConnector(appContext,this);
    }

    // called by the connector when the service is bound or unbound
    protected void setServiceBinder(Object binder) {
        // The cast accepts null, which marks the service as not ready for every call below.
        mService = (ISimManagerService) binder;
    }

    /*
     * sim manager functions
     */
    // GetSimServerConnectionStatus
    public boolean GetSimServerConnectionStatus()
    {
        boolean bResult=false;
		if (mService==null)
		{
			Log.d(TAG, "GetSimServerConnectionStatus: not ready");
		}else{
			try {
				// A RemoteException leaves the default false, and the other calls behave the same
				// way.
				bResult = mService.CommServiceGetSimServerStatus();
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
        return bResult;
    }

    // sim server connect
    public boolean SimServerConnect()
    {
        boolean bResult=false;
		if (mService==null)
		{
			Log.d(TAG, "SimServerConnect: not ready");
		}else{
			try {
				bResult = mService.CommServiceClientReconnect();
			} catch(RemoteException e) {
				e.printStackTrace();
			}
		}
        return bResult;
    }

    // sim server disconnect
    public boolean SimServerDisconnect()
    {
        boolean bResult=false;
        if (mService==null)
        {
			Log.d(TAG, "SimServerDisconnect: not ready");
        }else{
            try {
                bResult = mService.CommServiceClientDisconnect();
            } catch(RemoteException e) {
                e.printStackTrace();
            }
        }
        return bResult;
    }

    // sim server seat status
	public String SimServerSeatStatus()
    {
		// A null result means either not connected or a failed remote call.
		String seatStatus=null;
		if (mService==null)
		{
			Log.d(TAG, "SimServerSeatStatus: not ready");
		}else{
			try {
				seatStatus= mService.CommServiceClientSeatStatus();
			} catch(RemoteException e) {
				e.printStackTrace();
			}
		}
        return seatStatus;
    }

	// sim server seat change
	public boolean SimServerSeatChange(String newSeat)
	{
		boolean bResult=false;
		if (mService==null)
		{
			Log.d(TAG, "SimServerSeatChange: not ready");
		}else{
			try {
				bResult= mService.CommServiceClientSeatChange(newSeat);
			} catch(RemoteException e) {
				e.printStackTrace();
			}
		}
		return bResult;
	}
}
