package com.solrania.framework.coreservice;

import android.net.Uri;
import com.solrania.framework.coreservice.AnnouncementAudioDecoding;
import com.solrania.framework.coreservice.AudioVideoBroadcastChannelInfo;
import com.solrania.framework.coreservice.BiteFault;
import com.solrania.framework.coreservice.EnhancedMaintenanceData;
import com.solrania.framework.coreservice.EntertainServiceList;
import com.solrania.framework.coreservice.LocalAvodServers;
import com.solrania.framework.coreservice.LocalSeatData;
import com.solrania.framework.coreservice.LocalSeatDataRev2;
import com.solrania.framework.coreservice.MaintenanceData;
import com.solrania.framework.coreservice.MediaType;
import com.solrania.framework.coreservice.ModeData;
import com.solrania.framework.coreservice.PassengerService;
import com.solrania.framework.coreservice.PcuData;
import com.solrania.framework.coreservice.SeatInfo;
import com.solrania.framework.coreservice.WindowDimmingRange;
import com.solrania.framework.usbaccessservice.UsbDataList;
import com.solrania.framework.volumeservice.VolumeData;

/**
 * The cabin core service. The volume and USB access managers reach their services through it too.
 * The int results of the commands are GAPErrorCode ordinals, 0 being NO_ERROR.
 */
interface ICoreManager {
    LocalAvodServers getLocalAvodServers();
    String getAnnouncementDisplayInfo(in MediaType item);
    LocalSeatData getLocalSeatData();
    EntertainServiceList getEntertainServiceList();
    AnnouncementAudioDecoding getAnnouncementAudioDecoding();
    AudioVideoBroadcastChannelInfo getAudioVideoBroadcastChannelInfo();
    UsbDataList getUsbStorageDeviceList();
    int sendMessageToCore(String message);
    List<Uri> getListUsbMountPoints();
    LocalSeatDataRev2 getLocalSeatDataRev2();
    SeatInfo getLocalSeatInfo();
    ModeData getModeData();
    WindowDimmingRange getWindowDimmingRange();
    void decreaseWindowDimming();
    void increaseWindowDimming();
    int getCurrentWindowDimmingValue();
    void sendWindowShadeControlEvent(String event);
    boolean isWindowShadeControlEnabled();
    MaintenanceData getMaintenanceData();
    EnhancedMaintenanceData getEnhancedMaintenanceData();
    int callFlightAttendance();
    int cancelFlightAttendance();
    int toggleReadingLight();
    int requestAVBChannelInformation();
    int requestMaintenanceData();
    int setPcuNavigationMode(in PcuData pcuData);
    int setPassengerService(in PassengerService passengerService);
    int reportBiteFault(in BiteFault biteFault);
    int manageResetApplicationFaults(String applicationName);
    VolumeData getVolumeData();
    int increaseVolume();
    int decreaseVolume();
    int setVolumeLevel(int level);
    int muteVolume();
    int unmuteVolume();
}
