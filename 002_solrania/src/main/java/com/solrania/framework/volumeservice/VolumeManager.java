package com.solrania.framework.volumeservice;

import android.os.RemoteException;

import com.solrania.framework.common.log.Logger;
import com.solrania.framework.coreservice.ICoreManager;
import com.solrania.framework.coreservice.common.GAPErrorCode;
import com.solrania.framework.coreservice.common.VolumeInitializationException;

/**
 * Wraps ICoreManager volume calls and turns their integer result codes into exceptions.
 */
public class VolumeManager {

	private static final Logger LOGGER = Logger.getLogger(VolumeManager.class, "VolumeManager");

	private static final String TAG = "VolumeManager";

	private ICoreManager mService;

	/**
	 * aService is not checked; a null service fails with NullPointerException on the first call.
	 */
	public VolumeManager(ICoreManager aService)
	{
		mService = aService;
	}

	/**
	 * Get the Volume Object containing Volume data.
	 *
	 * @return {@link VolumeData}
	 */
	public final VolumeData getVolumeData() throws RemoteException{
		return mService.getVolumeData();
	}

    /**
     * Increases the volume on the CP.
     *
     * @throws VolumeInitializationException
     * @throws RemoteException
     */
    public final void increaseVolume() throws RemoteException, VolumeInitializationException {
    	LOGGER.debug("VolumeManager-> increaseVolume");
    	final int result = mService.increaseVolume();
        // The result is used as an ordinal into GAPErrorCode.values(), so reordering GAPErrorCode
        // constants changes its meaning. A negative value or one past the last constant throws
        // ArrayIndexOutOfBoundsException, not VolumeInitializationException.
        final GAPErrorCode error = GAPErrorCode.values()[result];
        // Every code except NO_ERROR becomes VolumeInitializationException, with the method name
        // and error name as message, e.g. "increaseVolume " followed by the constant name.
        if (error != GAPErrorCode.NO_ERROR) {
        	throw new VolumeInitializationException("increaseVolume " + error.name());
        }
    }

    /**
     * Same as increaseVolume()
     *
     * @throws VolumeInitializationException
     * @throws RemoteException
     */
    public final void volumeUp() throws RemoteException, VolumeInitializationException {
    	increaseVolume();
    }

    /**
     * Lower the volume of the CP.
     *
     * @throws VolumeInitializationException
     * @throws RemoteException
     */
    public final void decreaseVolume() throws RemoteException, VolumeInitializationException {
    	LOGGER.debug("VolumeManager-> decreaseVolume");
    	final int result = mService.decreaseVolume();
        // Same ordinal mapping and error handling as increaseVolume().
        final GAPErrorCode error = GAPErrorCode.values()[result];
        if (error != GAPErrorCode.NO_ERROR) {
        	throw new VolumeInitializationException("decreaseVolume " + error.name());
        }
    }

    /**
     * Same as decreaseVolume()
     *
     * @throws VolumeInitializationException
     * @throws RemoteException
     */
    public final void volumeDown() throws RemoteException, VolumeInitializationException {
    	decreaseVolume();
    }

    /**
     * Set CP volume to specific level.
     *
     * @param requestedLevel
     *            The new desired level.
     * @throws VolumeInitializationException
     * @throws RemoteException
     */
    public final void setVolumeLevel(int requestedLevel) throws RemoteException, VolumeInitializationException {
    	LOGGER.debug("VolumeManager-> setVolumeLevel");
    	// requestedLevel is passed on unchanged, with no check against minVolume or maxVolume
    	// here.
    	final int result = mService.setVolumeLevel(requestedLevel);
        final GAPErrorCode error = GAPErrorCode.values()[result];
        if (error != GAPErrorCode.NO_ERROR) {
        	throw new VolumeInitializationException("setVolumeLevel " + error.name());
        }
    }

    /**
     * Mutes the CP volume.
     *
     * @throws VolumeInitializationException
     * @throws RemoteException
     */
    public final void muteVolume() throws RemoteException, VolumeInitializationException {
    	LOGGER.debug("VolumeManager-> muteVolume");
    	final int result = mService.muteVolume();
        final GAPErrorCode error = GAPErrorCode.values()[result];
        if (error != GAPErrorCode.NO_ERROR) {
        	throw new VolumeInitializationException("muteVolume " + error.name());
        }
    }

    /**
     * same as muteVolume
     *
     * @throws VolumeInitializationException
     * @throws RemoteException
     */
    public final void mute() throws RemoteException, VolumeInitializationException {
    	muteVolume();
    }

	/**
	 * Unmute the CP volume.
	 *
	 * @throws VolumeInitializationException
	 * @throws RemoteException
	 */
	public final void unmuteVolume() throws RemoteException, VolumeInitializationException {
		LOGGER.debug("VolumeManager-> unmuteVolume");
		final int result = mService.unmuteVolume();
		final GAPErrorCode error = GAPErrorCode.values()[result];
		if (error != GAPErrorCode.NO_ERROR) {
			throw new VolumeInitializationException("unmuteVolume " + error.name());
		}
	}

    /**
     * Same as unmuteVolume()
     *
     * @throws VolumeInitializationException
     * @throws RemoteException
     */
    public final void unmute() throws RemoteException, VolumeInitializationException {
    	unmuteVolume();
    }

	/**
	 * Package-private; the new service is used for every later call.
	 */
	void setmService(ICoreManager newService) {
		mService = newService;
	}

}
