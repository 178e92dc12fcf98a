/*
 * Wraps a binder proxy to the core service so clients call plain methods instead of handling
 * remote failures themselves. Most queries hand back whatever the service returns. On a remote
 * failure they log it and return null, -1 or false. The status commands turn the service's int
 * result into a GAPErrorCode and throw CoreException for any code other than NO_ERROR. Each caught
 * DeadObjectException goes through reviveService, which swaps the shared mService proxy for a
 * freshly looked-up one so that the next call reaches the restarted service. Beyond that proxy no
 * state is kept between calls, so they can be made in any order.
 */
package com.solrania.framework.coreservice;

import android.net.Uri;
import android.os.DeadObjectException;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.ServiceManager;

import com.solrania.framework.common.log.LogTypeCatalog;
import com.solrania.framework.common.log.Logger;
import com.solrania.framework.coreservice.common.BITEApplicationName;
import com.solrania.framework.coreservice.common.CoreException;
import com.solrania.framework.coreservice.common.GAPErrorCode;
import com.solrania.framework.coreservice.common.WindowShadeControlEvent;
import com.solrania.framework.usbaccessservice.UsbDataList;

import java.util.List;

/**
 * This is the CoreManager class which exposes the APIs of ICoreManager AIDL APIS to the clients.
 *
 */
public class CoreManager {
    private static final String TAG = CoreManager.class.getSimpleName();

    private static final Logger LOGGER = Logger.getLogger(CoreManager.class, "CoreManager");

    /**
     * Not final, because reviveService replaces it after the remote process dies. Every method
     * reads it at call time, so a replacement takes effect on the very next call.
     */
    private com.solrania.framework.coreservice.ICoreManager mService;

    /**
     * Core Manager contructor.
     *
     * @param service the core manager service
     */
    public CoreManager(com.solrania.framework.coreservice.ICoreManager service) {

        mService = service;
    }

    /**
     * Gets the local avod servers.
     *
     * @return the local avod servers
     */
    public LocalAvodServers getLocalAvodServers() {
        LocalAvodServers data = null;

        // DeadObjectException is a subclass of RemoteException, so it has to be caught first; with
        // the order swapped the compiler rejects the second catch as unreachable. A dead service
        // refreshes the proxy, while any other remote error is only logged; in both cases data
        // stays null and null is returned.
        try {
            data = mService.getLocalAvodServers();
        } catch (DeadObjectException e) {
            reviveService(e);
        } catch (RemoteException e) {

            LOGGER.error(LogTypeCatalog.ERR_APP, e, TAG + " getLocalAvodServers ");
        }
        return data;
    }

    /**
     * Passes the media type to the service and returns its text, or null on any remote failure,
     * with the same catch order as getLocalAvodServers.
     */
    public String getAnnouncementDisplayInfo(MediaType item) {
        String data = null;

        try {

            data = mService.getAnnouncementDisplayInfo(item);
        } catch (DeadObjectException e) {
            reviveService(e);
        } catch (RemoteException e) {

            LOGGER.error(LogTypeCatalog.ERR_APP, e, TAG + " getAnnouncementDisplayInfo ");
        }
        return data;
    }


    /**
     * Gets the lOcal seat data.
     *
     * @return the local seat data
     */
    public LocalSeatData getLocalSeatData() {
        // Same pattern: null means the call failed or the service itself answered null; callers
        // cannot tell these apart from the return value.
        LocalSeatData data = null;

        try {
            data = mService.getLocalSeatData();
        } catch (DeadObjectException e) {
            reviveService(e);
        } catch (RemoteException e) {

            LOGGER.error(LogTypeCatalog.ERR_APP, e, TAG + " getLocalSeatData ");
        }

        return data;
    }

    /**
     * Gets the passenger service parameters.
     * @return the entertain service list
     */
    public EntertainServiceList getEntertainServiceList() {

        EntertainServiceList data = null;

        if (null == data) {
            try {
                data = mService.getEntertainServiceList();

            } catch (DeadObjectException e) {
                reviveService(e);
            } catch (RemoteException e) {

                LOGGER.error(LogTypeCatalog.ERR_APP, e, TAG + " getEntertainServiceList ");
            }
        }
        return data;
    }

    /**
     * Gets the announcements audio stream decoding.
     *
     * @return the announcements audio stream decoding
     * @throws RemoteException the remote exception
     */
    public AnnouncementAudioDecoding getAnnouncementAudioDecoding() throws RemoteException {
        // Only a dead service is absorbed here, returning null after the proxy refresh. Any other
        // RemoteException is not caught and propagates to the caller.
        AnnouncementAudioDecoding data = null;

        try {
            data = mService.getAnnouncementAudioDecoding();
        } catch (DeadObjectException e) {
            reviveService(e);
        }

        return data;
    }

    /**
     * Gets the AVB channels information.
     *
     * @return the AVB channels
     * @throws RemoteException the remote exception
     */
    public AudioVideoBroadcastChannelInfo getAudioVideoBroadcastChannelInfo() throws RemoteException {

        // Same split as getAnnouncementAudioDecoding: a dead service yields null, and other remote
        // errors are thrown to the caller.
        AudioVideoBroadcastChannelInfo data = null;

        try {
            data = mService.getAudioVideoBroadcastChannelInfo();
        } catch (DeadObjectException e) {
            reviveService(e);
        }

        return data;
    }

    /**
     * Gets the UsbStorage data.
     *
     * @return UsbDataList
     * @throws RemoteException the remote exception
     */
    public UsbDataList getUsbStorageDeviceList() throws RemoteException {

        // Returns the service's list, or null once a dead service or other remote error has been
        // handled.
        UsbDataList data = null;


        if (null == data) {
            try {
                data = mService.getUsbStorageDeviceList();

            } catch (DeadObjectException e) {
                reviveService(e);
            } catch (RemoteException e) {

                LOGGER.error(LogTypeCatalog.ERR_APP, e, TAG + " getUsbStorageDataList ");
            }
        }

        return data;
    }

    /**
     * Sends a message to the core service.
     *
     * @param message the message
     * @return the service result, or -1 on failure
     * @throws RemoteException the remote exception
     */
    public int sendMessageToCore(String message) throws RemoteException {

        // Starts at -1 so that any caught failure returns -1; the service's own answer replaces it
        // only when the call completes.
        int data = -1;
        try {
            data = mService.sendMessageToCore(message);
        } catch (DeadObjectException e) {
            reviveService(e);
        } catch (RemoteException e) {

            LOGGER.error(LogTypeCatalog.ERR_APP, e, TAG + " getUsbStorageDataList ");
        }

        return data;
    }

    /**
     * @return always null
     * @throws RemoteException the remote exception
     */
    public List<Uri> getListUsbMountPoints() throws RemoteException {

        List<Uri> data = null;

        LOGGER.info(TAG + "-> getListUsbMountPoints ... ");

        return data;
    }

    /**
     * Fetches first, then logs: the null check runs whatever the call's outcome, so the error
     * branch covers both a failed call and a service that answered null.
     */
    public LocalSeatDataRev2 getLocalSeatDataRev2() {
        LocalSeatDataRev2 data = null;

        try {
            data = mService.getLocalSeatDataRev2();
        } catch (DeadObjectException e) {
            reviveService(e);
        } catch (RemoteException e) {

            LOGGER.error(LogTypeCatalog.ERR_APP, e, TAG + " getLocalSeatDataRev2 ");
        }

        if (data != null) {
            LOGGER.debug(TAG + "getLocalSeatDataRev2()" + data.toString());
        } else {
            LOGGER.error(TAG + "getLocalSeatDataRev2 data is null");
        }

        return data;
    }
    /**
     * Gets Local Seat Info.
     *
     * @return Local Seat Info
     */
    public SeatInfo getLocalSeatInfo() {
    	// Returns the service's seat info unchecked, or null after a caught remote failure.
    	SeatInfo data = null;
        try {

            data = mService.getLocalSeatInfo();
        } catch (DeadObjectException e) {
            reviveService(e);
        } catch (RemoteException e) {

            LOGGER.error(LogTypeCatalog.ERR_APP, e, TAG + " getLocalSeatInfo ");
        }
        //TODO check this data validity if required
        return data;
    }
    
    /**
     * Same fetch-then-log sequence as getLocalSeatDataRev2, printing the whole object with
     * toString on success.
     */
    public ModeData getModeData() {
    	ModeData data = null;
        try {

            data = mService.getModeData();
        } catch (DeadObjectException e) {
            reviveService(e);
        } catch (RemoteException e) {

            LOGGER.error(LogTypeCatalog.ERR_APP, e, TAG + " getModeData ");
        }

        if (data != null) {
            LOGGER.debug(TAG + "getModeData()" + data.toString());
        } else {
            LOGGER.error(TAG + "getModeData data is null");
        }

        return data;
    }
    
    /**
     * Same fetch-then-log sequence; these log lines carry no TAG prefix, unlike getModeData's.
     */
    public WindowDimmingRange getWindowDimmingRange() {
    	WindowDimmingRange data = null;
        try {

            data = mService.getWindowDimmingRange();
        } catch (DeadObjectException e) {
            reviveService(e);
        } catch (RemoteException e) {

            LOGGER.error(LogTypeCatalog.ERR_APP, e, TAG + " getWindowDimmingRange ");
        }

        if (data != null) {
            LOGGER.debug("getWindowDimmingRange()" + data.toString());
        } else {
            LOGGER.error("getWindowDimmingRange data is null");
        }

        return data;
    }

    /**
     * Nothing is returned and failures are logged and swallowed, so the caller gets no sign that
     * the request did not reach the service.
     */
    public void decreaseWindowDimming() {

        LOGGER.info(TAG + " entering decreaseWindowDimming()");

        try {
            LOGGER.info(TAG + " in try block for decreaseWindowDimming()");
            mService.decreaseWindowDimming();
        } catch(DeadObjectException e) {
            LOGGER.error(LogTypeCatalog.ERR_APP, e, TAG + " decreaseWindowDimming ");
            reviveService(e);
        } catch (RemoteException e) {
            LOGGER.error(LogTypeCatalog.ERR_APP, e, TAG + " decreaseWindowDimming ");
        }
    }

    /**
     * Same handling as decreaseWindowDimming: errors are logged, not reported to the caller.
     */
    public void increaseWindowDimming() {

        LOGGER.info(TAG + " entering increaseWindowDimming()");

        try {
            LOGGER.info(TAG + " in try block for increaseWindowDimming()");
            mService.increaseWindowDimming();
        } catch(DeadObjectException e) {
            LOGGER.error(LogTypeCatalog.ERR_APP, e, TAG + " increaseWindowDimming ");
            reviveService(e);
        } catch (RemoteException e) {
            LOGGER.error(LogTypeCatalog.ERR_APP, e, TAG + " increaseWindowDimming ");
        }
    }

    /**
     * @return the current window dimming value, or -1 on failure
     */
    public int getCurrentWindowDimmingValue() {

        LOGGER.info(TAG + " entering getCurrentWindowDimmingValue()");

        try {
            LOGGER.info(TAG + " in try block for getCurrentWindowDimmingValue()");
            // Returning from inside the try means the -1 below is reached only when one of the
            // catches has run.
            return mService.getCurrentWindowDimmingValue();
        } catch(DeadObjectException e) {
            LOGGER.error(LogTypeCatalog.ERR_APP, e, TAG + " getCurrentWindowDimmingValue ");
            reviveService(e);
        } catch (RemoteException e) {
            LOGGER.error(LogTypeCatalog.ERR_APP, e, TAG + " getCurrentWindowDimmingValue ");
        }

        return -1;
    }

    public void sendWindowShadeControlEvent(WindowShadeControlEvent event) {

        LOGGER.info(TAG + " entering sendWindowShadeControlEvent()");

        // Only the five listed events pass. Anything else, including null (every == test fails),
        // is logged and dropped without a remote call, so null never reaches event.getEventName().
        if (event == WindowShadeControlEvent.WINDOW_SHADE_CONTROL_UP_BUTTON_PRESSED ||
            event == WindowShadeControlEvent.WINDOW_SHADE_CONTROL_UP_BUTTON_RELEASED ||
            event == WindowShadeControlEvent.WINDOW_SHADE_CONTROL_DOWN_BUTTON_PRESSED ||
            event == WindowShadeControlEvent.WINDOW_SHADE_CONTROL_DOWN_BUTTON_RELEASED ||
            event == WindowShadeControlEvent.WINDOW_SHADE_CONTROL_STOP) {

            LOGGER.info(TAG + "event received: " + event.getEventName());
        } else {
            LOGGER.error(TAG + "invalid event received: ");
            return;
        }

        try {
            LOGGER.info(TAG + " in try block for sendWindowShadeControlEvent()");
            // The service receives the event's name string, not the enum value itself.
            mService.sendWindowShadeControlEvent(event.getEventName());
        } catch(DeadObjectException e) {
            LOGGER.error(LogTypeCatalog.ERR_APP, e, TAG + " sendWindowShadeControlEvent ");
            reviveService(e);
        } catch (RemoteException e) {
            LOGGER.error(LogTypeCatalog.ERR_APP, e, TAG + " sendWindowShadeControlEvent ");
        }

    }

    public boolean isWindowShadeControlEnabled() {

        LOGGER.info(TAG + " entering isWindowShadeControlEnabled()");

        try {
            LOGGER.info(TAG + " in try block for isWindowShadeControlEnabled()");
            // On any remote failure the method falls through to false, which the caller sees the
            // same as control being disabled.
            return mService.isWindowShadeControlEnabled();
        } catch(DeadObjectException e) {
            LOGGER.error(LogTypeCatalog.ERR_APP, e, TAG + " isWindowShadeControlEnabled() ");
            reviveService(e);
        } catch (RemoteException e) {
            LOGGER.error(LogTypeCatalog.ERR_APP, e, TAG + " isWindowShadeControlEnabled() ");
        }

        return false;
    }

    /**
     * Same fetch-then-log sequence as getLocalSeatDataRev2, with null returned after any caught
     * failure.
     */
    public MaintenanceData getMaintenanceData() {

        MaintenanceData data = null;

        try {
            data = mService.getMaintenanceData();
        } catch(DeadObjectException e) {
            reviveService(e);
        } catch (RemoteException e) {

            LOGGER.error(LogTypeCatalog.ERR_APP, e, TAG + " getMaintenanceData ");
        }

        if (data != null) {
            LOGGER.debug("getMaintenanceData()" + data.toString());
        } else {
            LOGGER.error("getMaintenanceData data is null");
        }

        return data;
    }

    /**
     * Same handling as getMaintenanceData for the enhanced data set.
     */
    public EnhancedMaintenanceData getEnhancedMaintenanceData() {

        EnhancedMaintenanceData data = null;

        try {
            data = mService.getEnhancedMaintenanceData();
        } catch(DeadObjectException e) {
            reviveService(e);
        } catch (RemoteException e) {

            LOGGER.error(LogTypeCatalog.ERR_APP, e, TAG + " getEnhancedMaintenanceData ");
        }

        if (data != null) {
            LOGGER.debug("getEnhancedMaintenanceData()" + data.toString());
        } else {
            LOGGER.error("getEnhancedMaintenanceData data is null");
        }

        return data;
    }

    /**
     * Status command: success is silent, and a service code other than NO_ERROR becomes a
     * CoreException naming that code. RemoteExceptions other than DeadObjectException are not
     * caught and reach the caller directly.
     */
    public void callFlightAttendance() throws RemoteException, CoreException {

        try {
            int result = mService.callFlightAttendance();
            // The int result is used as an index into GAPErrorCode.values(), so it must be a valid
            // ordinal. A result of 0 picks values()[0]. A negative result, or one equal to or
            // above the number of constants, throws ArrayIndexOutOfBoundsException instead of
            // CoreException.
            GAPErrorCode errorCode = GAPErrorCode.values()[result];

            if (errorCode != GAPErrorCode.NO_ERROR) {

                LOGGER.error(LogTypeCatalog.ERR_APP, TAG + " callFlightAttendance ");

                throw new CoreException("callFlightAttendance " + errorCode.name());
            }
        } catch(DeadObjectException e) {
            // The proxy is refreshed for later calls, and the caller learns that this request was
            // not delivered. The other commands below do the same.
            reviveService(e);
            throw e;
        }
    }

    /**
     * Same status handling as callFlightAttendance: the ordinal maps to GAPErrorCode, a
     * non-NO_ERROR code throws CoreException, and a dead service is refreshed and rethrown.
     */
    public void cancelFlightAttendance() throws RemoteException, CoreException {

        try {
            int result = mService.cancelFlightAttendance();
            GAPErrorCode errorCode = GAPErrorCode.values()[result];

            if (errorCode != GAPErrorCode.NO_ERROR) {

                LOGGER.error(LogTypeCatalog.ERR_APP, TAG + " cancelFlightAttendance ");

                throw new CoreException("cancelFlightAttendance " + errorCode.name());
            }
        } catch(DeadObjectException e) {
            reviveService(e);
            throw e;
        }
    }

    /**
     * Same status handling as callFlightAttendance; the service decides which way the light is
     * toggled.
     */
    public void toggleReadingLight() throws RemoteException, CoreException {

        try {
            int result = mService.toggleReadingLight();
            GAPErrorCode errorCode = GAPErrorCode.values()[result];

            if (errorCode != GAPErrorCode.NO_ERROR) {

                LOGGER.error(LogTypeCatalog.ERR_APP, TAG + " toggleReadingLight ");

                throw new CoreException("toggleReadingLight " + errorCode.name());
            }
        } catch(DeadObjectException e) {
            reviveService(e);
            throw e;
        }
    }

    /**
     * Same status handling as callFlightAttendance. Only the request's status comes back here; the
     * channel data itself is read through getAudioVideoBroadcastChannelInfo.
     */
    public void requestAVBChannelInformation() throws RemoteException, CoreException {

        try {
            int result = mService.requestAVBChannelInformation();
            GAPErrorCode errorCode = GAPErrorCode.values()[result];

            if (errorCode != GAPErrorCode.NO_ERROR) {

                LOGGER.error(LogTypeCatalog.ERR_APP, TAG + " requestAVBChannelInformation ");

                throw new CoreException("requestAVBChannelInformation " + errorCode.name());
            }
        } catch(DeadObjectException e) {
            reviveService(e);
            throw e;
        }
    }

    /**
     * Same status handling as callFlightAttendance. The data is read separately through
     * getMaintenanceData or getEnhancedMaintenanceData.
     */
    public void requestMaintenanceData() throws RemoteException, CoreException {

        try {
            int result = mService.requestMaintenanceData();
            GAPErrorCode errorCode = GAPErrorCode.values()[result];

            if (errorCode != GAPErrorCode.NO_ERROR) {

                LOGGER.error(LogTypeCatalog.ERR_APP, TAG + " requestMaintenanceData ");

                throw new CoreException("requestMaintenanceData " + errorCode.name());
            }
        } catch(DeadObjectException e) {
            reviveService(e);
            throw e;
        }
    }

    /**
     * pcuData is handed to the service as given; the status check matches callFlightAttendance.
     */
    public void setPcuNavigationMode(PcuData pcuData) throws RemoteException, CoreException {

        try {
            int result = mService.setPcuNavigationMode(pcuData);
            GAPErrorCode errorCode = GAPErrorCode.values()[result];

            if (errorCode != GAPErrorCode.NO_ERROR) {

                LOGGER.error(LogTypeCatalog.ERR_APP, TAG + " setPcuNavigationMode ");

                throw new CoreException("setPcunavigationMode " + errorCode.name());
            }
        } catch(DeadObjectException e) {
            reviveService(e);
            throw e;
        }
    }

    /**
     * Declared final, so subclasses cannot change how the passenger service request is sent or
     * checked.
     */
    public final void setPassengerService(PassengerService passengerService) throws RemoteException, CoreException {

        try {
            int result = mService.setPassengerService(passengerService);
            GAPErrorCode errorCode = GAPErrorCode.values()[result];

            if (errorCode != GAPErrorCode.NO_ERROR) {

                LOGGER.error(LogTypeCatalog.ERR_APP, TAG + " setPassengerService ");

                throw new CoreException("setPassengerService " + errorCode.name());
            }
        } catch(DeadObjectException e) {
            reviveService(e);
            throw e;
        }
    }

    public final void reportBiteFault(BiteFault biteFault) throws RemoteException, CoreException {

        LOGGER.debug(TAG + " reportBiteFault called !!!!");

        try {
            // Same ordinal mapping as callFlightAttendance; a dead service is handed on as well.
            int result = mService.reportBiteFault(biteFault);
            GAPErrorCode errorCode = GAPErrorCode.values()[result];

            if (errorCode != GAPErrorCode.NO_ERROR) {

                LOGGER.error(LogTypeCatalog.ERR_APP, TAG + " reportBiteFault ");

                throw new CoreException("reportBiteFault " + errorCode.name());
            }
        } catch(DeadObjectException e) {
            reviveService(e);
            throw e;
        }
    }

    /**
     * The enum travels as its name() string. A null applicationName throws NullPointerException
     * before any remote call is made.
     */
    public final void manageResetApplicationFaults(BITEApplicationName applicationName) throws RemoteException, CoreException {

        try {
            int result = mService.manageResetApplicationFaults(applicationName.name());
            GAPErrorCode errorCode = GAPErrorCode.values()[result];

            if (errorCode != GAPErrorCode.NO_ERROR) {

                LOGGER.error(LogTypeCatalog.ERR_APP, TAG + " manageResetApplicationFaults ");

                throw new CoreException("manageResetApplicationFaults " + errorCode.name());
            }
        } catch(DeadObjectException e) {
            reviveService(e);
            throw e;
        }
    }

    private void reviveService(Exception e) {
        // Looks the service up again under its registered name "coremanager". The new proxy
        // replaces mService for all later calls on this instance. While the restarted service is
        // not registered yet the dead proxy is kept, so the next call looks it up once more.
        IBinder binder = ServiceManager.getService("coremanager");
        if (binder != null) {
            mService = com.solrania.framework.coreservice.ICoreManager.Stub.asInterface(binder);
        }

        // Logged whether or not the lookup found a new binder.
        LOGGER.error(LogTypeCatalog.ERR_APP, TAG + e, " DeadObjectException ");
    }
}
