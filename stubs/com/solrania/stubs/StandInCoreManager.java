/*
 * Stand-in for the cabin platform's core service (ICoreManager), which serves the volume and USB
 * access managers too. It is not a rebuild of that host: its getters answer with what a test or
 * the example handed it, and its commands record the call and answer the code that was set
 * (GAPErrorCode ordinal, NO_ERROR = 0 by default). Volume commands move the level it keeps.
 */
package com.solrania.stubs;

import android.net.Uri;
import android.os.RemoteException;

import com.solrania.coresw.gap.GAPICDSEAEnumPTBGen.GapEnumState;
import com.solrania.coresw.gap.GAPSeatEndMessages;
import com.solrania.framework.coreservice.AnnouncementAudioDecoding;
import com.solrania.framework.coreservice.AudioVideoBroadcastChannelInfo;
import com.solrania.framework.coreservice.BiteFault;
import com.solrania.framework.coreservice.EnhancedMaintenanceData;
import com.solrania.framework.coreservice.EntertainServiceList;
import com.solrania.framework.coreservice.ICoreManager;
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

import java.util.List;

public class StandInCoreManager extends ICoreManager.Stub {

    // What the getters answer.
    public LocalAvodServers localAvodServers;
    public String announcementDisplayInfo;
    public LocalSeatData localSeatData;
    public EntertainServiceList entertainServiceList;
    public AnnouncementAudioDecoding announcementAudioDecoding;
    public AudioVideoBroadcastChannelInfo audioVideoBroadcastChannelInfo;
    public UsbDataList usbStorageDeviceList;
    public List<Uri> usbMountPoints;
    public LocalSeatDataRev2 localSeatDataRev2;
    public SeatInfo localSeatInfo;
    public ModeData modeData;
    public WindowDimmingRange windowDimmingRange;
    public int windowDimmingValue;
    public boolean windowShadeControlEnabled;
    public MaintenanceData maintenanceData;
    public EnhancedMaintenanceData enhancedMaintenanceData;
    public VolumeData volumeData;

    /** The answer of every command that returns a code. */
    public int result;
    public final CallRecorder recorder = new CallRecorder();
    /** The parcelables the last commands were handed. */
    public PcuData pcuData;
    public PassengerService passengerService;
    public BiteFault biteFault;

    private int record(String method, Object... args) throws RemoteException {
        recorder.record(method, args);
        return result;
    }

    /** Keeps a volume level within the levels volumeData holds, and answers the code. */
    private int volume(int level, int mute, String method, Object... args) throws RemoteException {
        int code = record(method, args);
        // The level moves only when the set result is 0 and volumeData is not null; it is clamped
        // to volumeData's min and max before it is handed to processVolumeLevel, so with min 0,
        // max 10 and level 10, increaseVolume asks for 11 and hands on 10.
        if (code == 0 && volumeData != null) {
            int bounded = Math.max(volumeData.getMinVolume(), Math.min(volumeData.getMaxVolume(), level));
            volumeData.processVolumeLevel(GAPSeatEndMessages.GapDynamicDeltaRequestDataVolumeLevel.newBuilder()
                    .setCurrentVolumeLevel(bounded).setMuteStatus(GapEnumState.forNumber(mute)).build().toByteArray());
        }
        return code;
    }

    private int level() {
        return volumeData == null ? 0 : volumeData.getCurrentVolume();
    }

    private int mute() {
        // No volumeData, or a mute status of 0 in it, is sent on as GAP_ICD_V2_STATE_OFF.
        return volumeData == null || volumeData.getMuteStatus() == 0
                ? GapEnumState.GAP_ICD_V2_STATE_OFF.getNumber() : volumeData.getMuteStatus();
    }

    @Override public LocalAvodServers getLocalAvodServers() throws RemoteException { return recorder.answer(localAvodServers, "getLocalAvodServers"); }
    @Override public String getAnnouncementDisplayInfo(MediaType item) throws RemoteException { return recorder.answer(announcementDisplayInfo, "getAnnouncementDisplayInfo", item); }
    @Override public LocalSeatData getLocalSeatData() throws RemoteException { return recorder.answer(localSeatData, "getLocalSeatData"); }
    @Override public EntertainServiceList getEntertainServiceList() throws RemoteException { return recorder.answer(entertainServiceList, "getEntertainServiceList"); }
    @Override public AnnouncementAudioDecoding getAnnouncementAudioDecoding() throws RemoteException { return recorder.answer(announcementAudioDecoding, "getAnnouncementAudioDecoding"); }
    @Override public AudioVideoBroadcastChannelInfo getAudioVideoBroadcastChannelInfo() throws RemoteException { return recorder.answer(audioVideoBroadcastChannelInfo, "getAudioVideoBroadcastChannelInfo"); }
    @Override public UsbDataList getUsbStorageDeviceList() throws RemoteException { return recorder.answer(usbStorageDeviceList, "getUsbStorageDeviceList"); }
    @Override public int sendMessageToCore(String message) throws RemoteException { return record("sendMessageToCore", message); }
    @Override public List<Uri> getListUsbMountPoints() throws RemoteException { return recorder.answer(usbMountPoints, "getListUsbMountPoints"); }
    @Override public LocalSeatDataRev2 getLocalSeatDataRev2() throws RemoteException { return recorder.answer(localSeatDataRev2, "getLocalSeatDataRev2"); }
    @Override public SeatInfo getLocalSeatInfo() throws RemoteException { return recorder.answer(localSeatInfo, "getLocalSeatInfo"); }
    @Override public ModeData getModeData() throws RemoteException { return recorder.answer(modeData, "getModeData"); }
    @Override public WindowDimmingRange getWindowDimmingRange() throws RemoteException { return recorder.answer(windowDimmingRange, "getWindowDimmingRange"); }
    /**
     * The window dimming commands record the call but leave windowDimmingValue as the test set it.
     */
    @Override public void decreaseWindowDimming() throws RemoteException { record("decreaseWindowDimming"); }
    @Override public void increaseWindowDimming() throws RemoteException { record("increaseWindowDimming"); }
    @Override public int getCurrentWindowDimmingValue() throws RemoteException { return recorder.answer(windowDimmingValue, "getCurrentWindowDimmingValue"); }
    @Override public void sendWindowShadeControlEvent(String event) throws RemoteException { record("sendWindowShadeControlEvent", event); }
    @Override public boolean isWindowShadeControlEnabled() throws RemoteException { return recorder.answer(windowShadeControlEnabled, "isWindowShadeControlEnabled"); }
    @Override public MaintenanceData getMaintenanceData() throws RemoteException { return recorder.answer(maintenanceData, "getMaintenanceData"); }
    @Override public EnhancedMaintenanceData getEnhancedMaintenanceData() throws RemoteException { return recorder.answer(enhancedMaintenanceData, "getEnhancedMaintenanceData"); }
    @Override public int callFlightAttendance() throws RemoteException { return record("callFlightAttendance"); }
    @Override public int cancelFlightAttendance() throws RemoteException { return record("cancelFlightAttendance"); }
    @Override public int toggleReadingLight() throws RemoteException { return record("toggleReadingLight"); }
    @Override public int requestAVBChannelInformation() throws RemoteException { return record("requestAVBChannelInformation"); }
    @Override public int requestMaintenanceData() throws RemoteException { return record("requestMaintenanceData"); }

    @Override
    public int setPcuNavigationMode(PcuData pcuData) throws RemoteException {
        this.pcuData = pcuData;
        return record("setPcuNavigationMode", pcuData.getPcuMode());
    }

    @Override
    public int setPassengerService(PassengerService passengerService) throws RemoteException {
        this.passengerService = passengerService;
        return record("setPassengerService");
    }

    @Override
    public int reportBiteFault(BiteFault biteFault) throws RemoteException {
        this.biteFault = biteFault;
        return record("reportBiteFault");
    }

    @Override public int manageResetApplicationFaults(String applicationName) throws RemoteException { return record("manageResetApplicationFaults", applicationName); }
    @Override public VolumeData getVolumeData() throws RemoteException { return recorder.answer(volumeData, "getVolumeData"); }
    @Override public int increaseVolume() throws RemoteException { return volume(level() + 1, mute(), "increaseVolume"); }
    @Override public int decreaseVolume() throws RemoteException { return volume(level() - 1, mute(), "decreaseVolume"); }
    @Override public int setVolumeLevel(int level) throws RemoteException { return volume(level, mute(), "setVolumeLevel", level); }
    @Override public int muteVolume() throws RemoteException { return volume(level(), GapEnumState.GAP_ICD_V2_STATE_ON.getNumber(), "muteVolume"); }
    @Override public int unmuteVolume() throws RemoteException { return volume(level(), GapEnumState.GAP_ICD_V2_STATE_OFF.getNumber(), "unmuteVolume"); }
}
