package com.solrania.framework.volumeservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.net.Uri;
import android.os.RemoteException;

import com.solrania.coresw.gap.GAPSeatEndMessages;
import com.solrania.framework.android.ThalesApplicationContext;
import com.solrania.framework.coreservice.common.GAPErrorCode;
import com.solrania.framework.coreservice.common.VolumeInitializationException;
import com.solrania.framework.usbaccessservice.UsbAccessManager;
import com.solrania.framework.usbaccessservice.UsbDataList;
import com.solrania.sdkproduct.android.SeatPlatform;
import com.solrania.stubs.CabinPlatformHost;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** USB access and volume, both served by the core on the seat platform. */
@RunWith(RobolectricTestRunner.class)
public class VolumeAndUsbManagerTest {

    @Rule
    public final SeatPlatform seat = new SeatPlatform();

    private final CabinPlatformHost host = seat.host;
    private final ThalesApplicationContext context = new ThalesApplicationContext();

    @Before
    public void start() throws Exception {
        // The VolumeData is filled by parsing protobuf bytes, the form the core receives, rather
        // than by setting its fields.
        host.core.volumeData = new VolumeData();
        host.core.volumeData.processVolumeLevels(GAPSeatEndMessages.GapDynamicRequestDataVolumeLevels.newBuilder()
                .setMinVolume(0).setMaxVolume(10).build().toByteArray());
    }


    @Test
    public void usbMountPointsAndMassStorageDevices() {
        UsbAccessManager usb = (UsbAccessManager) context.getSystemService("usbaccessmanager");
        List<Uri> mounts = Arrays.asList(Uri.parse("usb0:/mnt/usb0"));
        host.core.usbMountPoints = mounts;
        host.core.usbStorageDeviceList = new UsbDataList();
        assertEquals(mounts, usb.getUsbMountPoints());
        assertSame(host.core.usbStorageDeviceList, usb.getMassStorageDevices());
        // While the core is busy, both USB getters give null instead of throwing.
        host.core.recorder.failure = new RemoteException("core busy");
        assertNull(usb.getUsbMountPoints());
        assertNull(usb.getMassStorageDevices());
    }

    @Test
    public void volumeReadUpDownSetMuteUnmute() throws Exception {
        VolumeManager volume = (VolumeManager) context.getSystemService("volumemanager");
        volume.setVolumeLevel(4);
        // volumeUp and increaseVolume both send increaseVolume, as the recorded list shows.
        volume.volumeUp();
        volume.increaseVolume();
        volume.volumeDown();
        // The core applies each command in turn, from 4 to 5, then 6, then back to 5, and
        // getVolumeData reports that level.
        assertEquals(5, volume.getVolumeData().getCurrentVolume());
        volume.mute();
        volume.unmuteVolume();
        // getVolumeData sits between the commands because it is called before mute, which is
        // recorded as muteVolume.
        assertEquals(Arrays.asList("setVolumeLevel 4", "increaseVolume", "increaseVolume", "decreaseVolume",
                "getVolumeData", "muteVolume", "unmuteVolume"), host.core.recorder.calls);
    }

    @Test
    public void aCodeOtherThanNoErrorIsAVolumeInitializationException() throws Exception {
        // Looked up as volumeservice, which also gives a VolumeManager.
        VolumeManager volume = (VolumeManager) context.getSystemService("volumeservice");
        // The core's result is an int, and the exception message pairs the remote method name with
        // the GAPErrorCode of that ordinal, here setVolumeLevel OUT_OF_RANGE.
        host.core.result = GAPErrorCode.OUT_OF_RANGE.ordinal();
        try {
            volume.setVolumeLevel(40);
            fail();
        } catch (VolumeInitializationException e) {
            assertEquals("setVolumeLevel OUT_OF_RANGE", e.getMessage());
        }
        // unmute sends unmuteVolume as well, so that is the name in the message.
        host.core.result = GAPErrorCode.CODE_ERROR.ordinal();
        try {
            volume.unmute();
            fail();
        } catch (VolumeInitializationException e) {
            assertEquals("unmuteVolume CODE_ERROR", e.getMessage());
        }
        // Unlike a result code, a RemoteException reaches the caller as it is.
        host.core.recorder.failure = new RemoteException("core busy");
        try {
            volume.getVolumeData();
            fail();
        } catch (RemoteException expected) {
            // the volume manager hands failures on
        }
    }
}
