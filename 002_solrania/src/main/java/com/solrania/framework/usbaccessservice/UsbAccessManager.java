package com.solrania.framework.usbaccessservice;

import android.net.Uri;
import android.os.RemoteException;

import com.solrania.framework.common.log.Logger;
import com.solrania.framework.coreservice.ICoreManager;

import java.util.List;

/**
 * Reads USB data through the core manager service and turns binder failures into null results.
 */
public class UsbAccessManager {

    private static final Logger LOGGER = Logger.getLogger(UsbAccessManager.class, "USBManager");

    private ICoreManager mService;

    public UsbAccessManager(final ICoreManager service) {
        mService = service;
    }

    /**
     * Retrieve the list of USB mount points.
     *
     * @return List of USB mount points
     */
    public List<Uri> getUsbMountPoints() {
        List<Uri> retList = null;
        try {
            retList = mService.getListUsbMountPoints();
        } catch (RemoteException e) {
            LOGGER.error("RemoteException error - " + e.getMessage());
            retList = null;
        }
        return retList;
    }

    /**
     * Retrieve the list of Mass Storage Devices.
     *
     * @return List of Mass Storage Devices
     */
    public UsbDataList getMassStorageDevices() {
        UsbDataList retList = null;
        try {
            retList = mService.getUsbStorageDeviceList();
        } catch (RemoteException e) {
            LOGGER.error("RemoteException error - " + e.getMessage());
            retList = null;
        }
        return retList;
    }
}
