package com.solrania.framework.backlightservice;

import android.os.DeadObjectException;
import android.os.RemoteException;
import android.os.ServiceManager;

import com.solrania.framework.common.log.LogTypeCatalog;
import com.solrania.framework.common.log.Logger;

/**
 * Client-side wrapper around the IBacklightManager binder. Every method catches remote failures
 * and logs them instead of throwing. On DeadObjectException the binder is looked up again, but the
 * call that failed is not repeated. Only later calls use the new binder.
 */
public class BacklightManager {

    /** Logger object */
    private static final Logger LOGGER = Logger.getLogger(BacklightManager.class, "BackLightManager");

    /** TAG. Used to identify the msg for logging purpose. */
    private static final String TAG = "BacklightManager ";

    /**
     * BacklightService
     */
    private IBacklightManager mService;

    /**
     * Instantiates a new backlight manager.
     * 
     * @param pService
     *            the backlight service
     */
    public BacklightManager(final IBacklightManager pService) {
        super();
        LOGGER.trace("BacklightManager BacklightManager constructor");

        // pService may be null. getmService then looks the service up on first use.
        mService = pService;
    }

    /**
     * Increase the brightness level.
     */
    public final void brightnessUp() {
        LOGGER.trace("BacklightManager -> backlightUp");
        // DeadObjectException is a subclass of RemoteException, so its catch must come first. If
        // the two were swapped, the compiler would reject the second catch as unreachable. The
        // same pattern repeats in every method below.
        try {
            getmService().backlightUp();
            return;
        } catch (DeadObjectException e1) {
            LOGGER.error(TAG + LogTypeCatalog.ERR_APP + "In backlightUp DeadObjectException found reviveService");
            reviveService();
        } catch (RemoteException e) {
            LOGGER.error(TAG + LogTypeCatalog.ERR_APP + "RemoteException found: backlightUp", e);
        }
        return;
    }

    /**
     * Decrease the brightness level.
     */
    public final void brightnessDown() {
        LOGGER.trace("BacklightManager -> decrease Brightness");
        try {
            getmService().backlightDown();
            return;
        } catch (DeadObjectException e1) {
            LOGGER.error(TAG + LogTypeCatalog.ERR_APP + "In backlightDown DeadObjectException found reviveService");
            reviveService();
        } catch (RemoteException e) {
            LOGGER.error(TAG + LogTypeCatalog.ERR_APP + "RemoteException found: backlightDown", e);
        }
        return;
    }

    /**
     * The brightness level is set to the level passed in.
     * 
     * @param pLevel
     *            The level that should be current, which should be between the
     *            min and max levels, inclusive.
     */
    public final void setBrightnessLevel(final int pLevel)
            throws BacklightManagerRuntimeException {
        // BacklightManagerRuntimeException is in the throws clause, but nothing here throws it.
        // Because it is checked, callers must still catch or declare it. The level is passed on
        // without any range check here.
        LOGGER.trace("BacklightManager -> setBrightnessLevel. ");
        try {
            getmService().setBrightnessLevel(pLevel);
            return;
        } catch (DeadObjectException e1) {
            LOGGER.error(TAG + LogTypeCatalog.ERR_APP + "In setBrightnessLevel DeadObjectException found reviveService");
            reviveService();
        } catch (RemoteException e) {
            LOGGER.error(TAG + LogTypeCatalog.ERR_APP + "RemoteException found: setBrightnessLevel", e);
        }
        return;
    }

    /**
     * Retrieves current backlight values for the device
     * 
     * @return The backlight values for the device
     */
    public final BacklightData getBacklightData() {
        LOGGER.trace("BacklightManager -> getBacklightData");
        // Stays null when either exception is caught, even after a revive, so callers must handle
        // a null result.
        BacklightData retVal = null;
        try {
            retVal = getmService().getBacklightData();
            return retVal;
        } catch (DeadObjectException e1) {
            LOGGER.error(TAG + LogTypeCatalog.ERR_APP + "In getBacklightData DeadObjectException found reviveService");
            reviveService();
        } catch (RemoteException e) {
            LOGGER.error(TAG + LogTypeCatalog.ERR_APP + "RemoteException found: getBacklightData", e);
        }
        return retVal;
    }

    /**
     * The backlight "on" state is set to be in effect.
     */
    public final void backlightOn() {
        LOGGER.trace("BacklightManager -> backlightOn");
        try {
            getmService().backlightOn();
            return;
        } catch (DeadObjectException e1) {
            LOGGER.error(TAG + LogTypeCatalog.ERR_APP + "In backlightOn DeadObjectException found reviveService");
            reviveService();
        } catch (RemoteException e) {
            LOGGER.error(TAG + LogTypeCatalog.ERR_APP + "RemoteException found: backlightOn", e);
        }
        return;
    }

    /**
     * The backlight "off" state is set to be in effect.
     */
    public final void backlightOff() {
        LOGGER.trace("BacklightManager -> backlightOff");
        try {
            getmService().backlightOff();
            return;
        } catch (DeadObjectException e1) {
            LOGGER.error(TAG + LogTypeCatalog.ERR_APP + "In backlightOff DeadObjectException found reviveService");
            reviveService();
        } catch (RemoteException e) {
            LOGGER.error(TAG + LogTypeCatalog.ERR_APP + "RemoteException found: backlightOff", e);
        }
        return;
    }

    /**
     * If on before, it is turned off. If off before, it is turned on.
     */
    public final void backlightToggle() {
        LOGGER.trace("BacklightManager -> backlightToggle");
        try {
            getmService().backlightToggle();
            return;
        } catch (DeadObjectException e1) {
            LOGGER.error(TAG + LogTypeCatalog.ERR_APP + "In backlightToggle DeadObjectException found reviveService");
            reviveService();
        } catch (RemoteException e) {
            LOGGER.error(TAG + LogTypeCatalog.ERR_APP + "RemoteException found: backlightToggle", e);
        }
        return;
    }

    /**
     * The backlight state is cycled.
     */
    public final void backlightCycle() {
        LOGGER.trace("BacklightManager -> backlightCycle");

        try {
            getmService().backlightCycle();
            return;
        } catch (DeadObjectException e1) {
            LOGGER.error(TAG + LogTypeCatalog.ERR_APP + "In backlightCycle DeadObjectException found reviveService");
            reviveService();
        } catch (RemoteException e) {
            LOGGER.error(TAG + LogTypeCatalog.ERR_APP + "RemoteException found: backlightCycle", e);
        }

        return;
    }

    /**
     * The remote backlight brightness is increased
     */
    public final void remoteBrightnessUp() {
        LOGGER.trace(TAG, "@@@@@@@@@@ -> increase  remote backlightUp");
        try {
            getmService().remoteBacklightUp();
            return;
        } catch (DeadObjectException e1) {
            LOGGER.error(TAG + LogTypeCatalog.ERR_APP
                    + "In remoteBacklightIncrease DeadObjectException found reviveService");
            reviveService();
        } catch (RemoteException e) {
            LOGGER.error(TAG + LogTypeCatalog.ERR_APP + "RemoteException found: remoteBacklightIncrease", e);
        }
        return;
    }

    /**
     * The remote backlight brightness is decreased
     */
    public final void remoteBrightnessDown() {
        LOGGER.trace(TAG, "@@@@@@@@@@ -> decrease Remote  Brightness");
        try {
            getmService().remoteBacklightDown();
            return;
        } catch (DeadObjectException e1) {
            LOGGER.error(TAG + LogTypeCatalog.ERR_APP
                    + "In remoteBacklightDown DeadObjectException found reviveService");
            reviveService();
        } catch (RemoteException e) {
            LOGGER.error(TAG + LogTypeCatalog.ERR_APP + "RemoteException found: remoteBacklightDown", e);
        }
        return;
    }

    /**
     * The backlight is turned on
     */
    public final void remoteBacklightOn() {
        LOGGER.trace("BacklightManager -> remoteBacklightOn");
        try {
            getmService().remoteBacklightOn();
            return;
        } catch (DeadObjectException e1) {
            LOGGER.error(TAG + LogTypeCatalog.ERR_APP + "In remoteBacklightOn DeadObjectException found reviveService");
            reviveService();
        } catch (RemoteException e) {
            LOGGER.error(TAG + LogTypeCatalog.ERR_APP + "RemoteException found: remoteBacklightOn", e);
        }
        return;
    }

    /**
     * The backlight is turned off
     */
    public final void remoteBacklightOff() {
        LOGGER.trace("BacklightManager -> remoteBacklightOff");
        try {
            getmService().remoteBacklightOff();
            return;
        } catch (DeadObjectException e1) {
            LOGGER.error(TAG + LogTypeCatalog.ERR_APP
                    + "In remoteBacklightOff DeadObjectException found reviveService");
            reviveService();
        } catch (RemoteException e) {
            LOGGER.error(TAG + LogTypeCatalog.ERR_APP + "RemoteException found: remoteBacklightOff", e);
        }
        return;
    }

    /**
     * The backlight is turned on or off
     */
    public final void remoteBacklightToggle() {
        LOGGER.trace("BacklightManager @@@@@@@@@@ -> remoteBacklightToggle");
        try {
            getmService().remoteBacklightToggle();
            return;
        } catch (DeadObjectException e1) {
            LOGGER.error(TAG + LogTypeCatalog.ERR_APP
                    + "In remoteBacklightToggle DeadObjectException found reviveService");
            reviveService();
        } catch (RemoteException e) {
            LOGGER.error(TAG + LogTypeCatalog.ERR_APP + "RemoteException found: remoteBacklightToggle", e);
        }
        return;
    }

    /**
     * Set at pLevel Brightness.
     * 
     * @param pLevel
     *            Set to the brightness level
     */
    public final void setRemoteBrightnessLevel(final int pLevel) {
        LOGGER.trace("BacklightManager @@@@@@@@@@ -> setRemoteBrightnessLevel. ");
        try {
            getmService().remoteSetBrightnessLevel(pLevel);
            return;
        } catch (DeadObjectException e1) {
            LOGGER.error(TAG + LogTypeCatalog.ERR_APP
                    + "In setRemoteBrightnessLevel DeadObjectException found reviveService");
            reviveService();
        } catch (RemoteException e) {
            LOGGER.error(TAG + LogTypeCatalog.ERR_APP + "RemoteException found: setRemoteBrightnessLevel", e);
        }
        return;
    }

    /**
     * @return the Remote backlight values for the Remote backlight device
     */
    public final BacklightData getRemoteBacklightData() {
        LOGGER.trace("BacklightManager @@@@@@@@@@ -> getRemoteBacklightData. ");
        // Stays null on any caught exception, as in getBacklightData.
        BacklightData retVal = null;
        try {
            retVal = getmService().remoteGetBacklightData();
            return retVal;
        } catch (DeadObjectException e1) {
            LOGGER.error(TAG + LogTypeCatalog.ERR_APP
                    + "In getRemoteBacklightData DeadObjectException found reviveService");
            reviveService();
        } catch (RemoteException e) {
            LOGGER.error(TAG + LogTypeCatalog.ERR_APP + "RemoteException found: getRemoteBacklightData", e);
        }
        return retVal;
    }

    /**
     * Set backlight state
     * 
     * @param pLevel
     *            set to the level
     * @see #setRemoteBrightnessLevel(int)
     */
    @Deprecated
    public final void remoteSetBrightnessLevel(int pLevel) {
        // Deprecated alias. It forwards to setRemoteBrightnessLevel and so gets the same logging
        // and failure handling.
        setRemoteBrightnessLevel(pLevel);
    }

    /**
     * Get backlight values
     * 
     * @return the backlight values
     * @see #getRemoteBacklightData()
     */
    @Deprecated
    public final BacklightData remoteGetBacklightData() {
        return getRemoteBacklightData();
    }

    /**
     * @return Whether the backlight state is "on"
     */
    @Deprecated
    public final boolean isBacklightOn() {
        LOGGER.trace("BacklightManager -> isBacklightOn");
        // Returns false on any failure, which callers cannot tell apart from a backlight that is
        // off.
        boolean retVal = false;
        try {
            retVal = getmService().isBacklightOn();
            return retVal;
        } catch (DeadObjectException e1) {
            LOGGER.error(TAG + LogTypeCatalog.ERR_APP + "In isBacklightOn DeadObjectException found reviveService");
            reviveService();
        } catch (RemoteException e) {
            LOGGER.error(TAG + LogTypeCatalog.ERR_APP + "RemoteException found: isBacklightOn", e);
        }
        return retVal;
    }

    /**
     * Alias for brightnessUp
     * 
     * @see #brightnessUp()
     */
    @Deprecated
    public final void backlightUp() {
        // These deprecated aliases only forward, so behaviour changes belong in the methods they
        // call.
        brightnessUp();
    }

    /**
     * Alias for brightnessDown
     * 
     * @see #brightnessDown()
     */
    @Deprecated
    public final void backlightDown() {
        brightnessDown();
    }

    /**
     * Alias for remoteBrightnessUp
     * 
     * @see #remoteBrightnessUp()
     */
    @Deprecated
    public final void remoteBacklightUp() {
        remoteBrightnessUp();
    }

    /**
     * Alias for remoteBrightnessDown
     * 
     * @see #remoteBrightnessDown()
     */
    @Deprecated
    public final void remoteBacklightDown() {
        remoteBrightnessDown();
    }

    /**
     * used to recover a dead Object
     */
    private void reviveService() {
        // Looks the binder up in ServiceManager by the name "backlightmanager". This must match
        // the name the service registers under.
        mService = IBacklightManager.Stub.asInterface(ServiceManager.getService("backlightmanager"));
    }

    /**
     * checks the service used for remote calls. If it is null it will
     * revive the service.
     * 
     * @return The service used for remote calls
     */
    private IBacklightManager getmService() throws DeadObjectException {
        // Runs before each remote call, so while mService is still null every call tries the
        // lookup again. A service that is still not registered is reported as dead, so each
        // caller logs it and returns its default, as NavigationManager does.
        if (null == mService) {
            LOGGER.error(LogTypeCatalog.ERR_APP, "BacklightManager  getmService mService was null revice");
            reviveService();
        }
        if (null == mService) {
            throw new DeadObjectException();
        }
        return mService;
    }
}
