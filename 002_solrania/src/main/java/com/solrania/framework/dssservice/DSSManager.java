package com.solrania.framework.dssservice;

import android.os.DeadObjectException;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.ServiceManager;

import com.solrania.framework.common.log.Logger;

import java.util.List;

/**
 * The Class DSSManager.
 */
public class DSSManager {

	/** The Constant LOGGER. */
	private static final transient Logger LOGGER = Logger.getLogger(
			DSSManager.class, "DSSManager");

	/** The m service. */
	private IDSSManager mService;

	/**
	 * Instantiates a new DSS manager.
	 * 
	 * @param service
	 *            the service
	 */
	public DSSManager(final IDSSManager service) {
		mService = service;
	}

	/**
	 * Gets the dSS data.
	 * 
	 * @return the dSS data
	 * @deprecated use {@link #getAvailServer()} instead.
	 */
	@Deprecated
	public DSSData getDSSData() {
		// Returns null when no server is available or when the remote call failed.
		Server svr = getAvailServer();
		return svr == null ? null : svr.getDssData();
	}

	/**
	 * It provides the DSS server which is available.
	 * 
	 * @return DSS server which is available
	 */
	public Server getAvailServer() {
		Server data = null;
		try {
			data = mService.getAvailServer();
		} catch (DeadObjectException e) {
			// This call still returns null, but the binder is fetched again so that later calls
			// can reach a restarted service.
			reviveService(e);
		} catch (RemoteException e) {
			LOGGER.error(e);
		}

		return data;
	}

	/**
	 * Gets the avail servers.
	 * 
	 * @return the avail servers
	 */
	public List<Server> getAvailServers() {
		List<Server> data = null;
		try {
			data = mService.getAvailServers();
		} catch (DeadObjectException e) {
			reviveService(e);
		} catch (RemoteException e) {
			LOGGER.error(e);
		}

		return data;
	}

	/**
	 * Gets the islan mode status.
	 * 
	 * @return the islan mode status
	 */
	public boolean getIslanModeStatus() {
		boolean data = false;
		try {
			// On any remote failure false is returned, so a failure reads the same as island mode
			// off.
			data = mService.getIslandModeStatus();
		} catch (DeadObjectException e) {
			reviveService(e);
		} catch (RemoteException e) {
			LOGGER.error(e);
		}
		return data;
	}

	/**
	 * Checks if is remote lru connected.
	 * 
	 * @return the lru connection status
	 */
	public LruConnectionStatus isRemoteLruConnected() {
		LruConnectionStatus lruConnnectionStatus = null;
		try {
			lruConnnectionStatus = mService.getLruConnnectionStatus();
		} catch (DeadObjectException e) {
			reviveService(e);
		} catch (RemoteException e) {
			LOGGER.error(e);
		}
		return lruConnnectionStatus;
	}

	/**
	 * Checks if is island mode on.
	 * 
	 * @return true, if is island mode on
	 */
	public boolean isIslandModeOn() {
		return getIslanModeStatus();
	}

	/**
	 * Revive service.
	 * 
	 * @param ex
	 *            the ex
	 */
	private void reviveService(final DeadObjectException ex) {
		// ServiceManager.getService returns null while "dssdatamanager" is not registered again.
		// The dead proxy is then kept, so the next call fails as dead and looks the service up
		// once more.
		IBinder binder = ServiceManager.getService("dssdatamanager");
		if (binder != null) {
			mService = IDSSManager.Stub.asInterface(binder);
		}
		LOGGER.error(ex);
	}
}
