package com.solrania.framework.offloadservice;

import android.os.RemoteException;

import com.solrania.framework.common.log.Logger;

import java.io.IOException;

/**
 * Wrapper over the IOffloadManager service; remote failures surface as RemoteException to the
 * caller.
 */
public class OffloadManager {
	private final IOffloadManager mService;

	private static final String TAG = "OffloadManager";
	private static final Logger LOG = Logger.getLogger(OffloadManager.class,TAG);

	public OffloadManager(IOffloadManager service) {
		mService = service;
	}
	
	 /**
     * Registers a callback for offload notifications with the offload service.
     * 
     * @param appDetails : details of the application.
     * @param callback : an instance <code>OffloadListener</code>.
     * @return id : the id for the registration, or null if no service is available.
     * @throws OffloadRuntimeException : Throws an OffloadRuntimeException if failed to register with offload server.
     * @throws RemoteException: Throws RemoteException if failed to remotely register .
     */
	public String registerCallback(String appDetails, OffloadListener callback) throws RemoteException, OffloadRuntimeException {
		String id = null;
		LOG.debug("OffloadManager -> registerCallback " );
		// A new transport per call, so each registration gets its own binder even for the same
		// listener.
		ListenerTransport transport = new ListenerTransport(callback);
		// With no service this returns null without registering; a null id from the service counts
		// as failed registration.
		if ( mService != null ) {
			id = mService.registerCallback(appDetails, transport);
			if ( id == null ) {
				throw new OffloadRuntimeException("failed registration");
			}
		} 	
		return id;
	}
    
	public final String requestConfigurationInformation() throws RemoteException {
		return mService.requestConfigurationInformation();
	}
	
	public void sendPrepareForOffloadConfirmation(String offloadId) throws RemoteException {
		LOG.debug("OffloadManager -> sendPrepareForOffloadConfirmation " );
		mService.receivedPrepareForOffloadConfirmation(offloadId);
	}
	
	public boolean requestOffload(String offloadId) throws OffloadRuntimeException, IOException, RemoteException {
		if(mService.requestOffload(offloadId)) {
            return true;
        }
        return false;
	}

    /**
     * Non-static inner class; the service reaches the listener only through this binder object.
     */
    private class ListenerTransport extends IOffloadServiceCallback.Stub {
    	
    	private final OffloadListener mListener;
    	
    	ListenerTransport(OffloadListener listener) {
    		mListener = listener;    	
    	}
    	
    	/** {@hide} */
    	@Override
    	public void onOffloadCompleted(int status) {
    		// Runs on whichever thread delivers the binder call, not necessarily the main thread.
    		mListener.onOffloadCompleted(status);
    	}

		@Override
		public void prepareForOffload() {
			mListener.prepareForOffload();
		}     	
    }
    
}
