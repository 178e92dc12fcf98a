/*
 * Feeds serialized seat-end protobuf messages, built with their generated builders, to VolumeData
 * and UsbDataList, then checks the intent action each parse returns and the state it leaves
 * behind. The volume test sends the levels message, then the delta level message, then one
 * malformed message. The USB test sends one port's status through mount, a repeated mount, unmount
 * and mount error in turn, so each step depends on the list state the step before it left.
 */
package com.solrania.framework.volumeservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.net.Uri;

import com.solrania.coresw.gap.GAPICDSEACompoundTypesPTBGen.GapCompoundUsbPortStatus;
import com.solrania.coresw.gap.GAPICDSEAEnumPTBGen.GapEnumState;
import com.solrania.coresw.gap.GAPICDSEAEnumPTBGen.GapEnumUsbPort;
import com.solrania.coresw.gap.GAPICDSEAEnumPTBGen.GapEnumUsbState;
import com.solrania.coresw.gap.GAPICDSEAEnumPTBGen.GapEnumUsbType;
import com.solrania.coresw.gap.GAPSeatEndMessages;
import com.solrania.framework.android.ThalesIntentInterface;
import com.solrania.framework.usbaccessservice.UsbDataList;
import com.solrania.framework.usbaccessservice.UsbDevice;
import com.solrania.framework.usbaccessservice.UsbPort;
import com.solrania.framework.usbaccessservice.UsbState;
import com.solrania.framework.usbaccessservice.UsbType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Volume levels and USB storage information. */
@RunWith(RobolectricTestRunner.class)
public class GapVolumeUsbParsingTest {

    @Test
    public void volumeLevelsAndCurrentLevel() {
        VolumeData volume = new VolumeData();
        // The test expects both the levels message and the delta level message to report a volume
        // change: the maximum of 15 comes from the first, and the level 9 and the mute state come
        // from the second.
        assertEquals(ThalesIntentInterface.ACTION_VOLUME_CHANGED, volume.processVolumeLevels(
                GAPSeatEndMessages.GapDynamicRequestDataVolumeLevels.newBuilder().setMinVolume(0).setMaxVolume(15)
                        .build().toByteArray()));
        assertEquals(ThalesIntentInterface.ACTION_VOLUME_CHANGED, volume.processVolumeLevel(
                GAPSeatEndMessages.GapDynamicDeltaRequestDataVolumeLevel.newBuilder().setCurrentVolumeLevel(9)
                        .setMuteStatus(GapEnumState.GAP_ICD_V2_STATE_ON).build().toByteArray()));
        assertEquals(15, volume.getMaxVolume());
        assertEquals(9, volume.getCurrentVolume());
        assertEquals(GapEnumState.GAP_ICD_V2_STATE_ON.getNumber(), volume.getMuteStatus());
        // A single 0xff byte does not parse as the message, and the current level must still be 9
        // afterwards.
        volume.processVolumeLevel(new byte[] {(byte) 0xff});
        assertEquals(9, volume.getCurrentVolume());
    }

    /**
     * Builds one storage update holding a single port status with a fixed host, port 2, 2048 of
     * available space and mount path /mnt/usb1; only the state varies, so repeated calls differ in
     * state alone.
     */
    private static byte[] usb(GapEnumUsbState state) {
        return GAPSeatEndMessages.GapDynamicDeltaRequestDataUsbStorageDeviceInformation.newBuilder()
                .addUsbState(GapCompoundUsbPortStatus.newBuilder().setHostname("svdu-1A").setManufacturerName("Acme")
                        .setUsbPort(GapEnumUsbPort.GAP_ICD_V2_USB_PORT_2).setAvailableSpace(2048)
                        .setUsbHostLruName("svdu-1A").setState(state).setMountPath("/mnt/usb1")
                        .setUsbType(GapEnumUsbType.GAP_ICD_V2_USB_TYPE_UMS))
                .build().toByteArray();
    }

    @Test
    public void usbStorageAttachDetachAndNoChange() {
        UsbDataList list = new UsbDataList();
        assertEquals(ThalesIntentInterface.ACTION_UAS_USB_DEVICE_ATTACHED,
                list.processUsbStorageInfo(usb(GapEnumUsbState.GAP_ICD_V2_USB_STATE_MOUNT_OK)));
        UsbDevice device = list.getList().get(0);
        assertEquals("Acme", device.getDeviceName());
        assertEquals(UsbPort.USB_PORT_2, device.getUsbPort());
        assertEquals(UsbType.USB_TYPE_UMS, device.getUsbType());
        assertEquals(UsbState.USB_STATE_MOUNT_OK, device.getUsbState());
        // On a successful mount the raw /mnt/usb1 is expected back under the /system/glibc prefix,
        // giving /system/glibc/mnt/usb1.
        assertEquals("/system/glibc/mnt/usb1", device.getMountPath());
        assertEquals(2048, device.getAvailableSpace());
        // Each device also gets a Uri: the host name becomes its scheme, the port enum name its
        // authority and the prefixed mount path its path, while state and space go in the usbstate
        // and availablespace query parameters.
        Uri uri = list.getUsbUriList().get(0);
        assertEquals("/system/glibc/mnt/usb1", uri.getPath());
        assertEquals("svdu-1A", uri.getScheme());
        assertEquals("USB_PORT_2", uri.getAuthority());
        assertEquals("USB_STATE_MOUNT_OK", uri.getQueryParameter("usbstate"));
        assertEquals("2048", uri.getQueryParameter("availablespace"));

        // the same state again is no change
        assertNull(list.processUsbStorageInfo(usb(GapEnumUsbState.GAP_ICD_V2_USB_STATE_MOUNT_OK)));
        // Moving the same port from mount OK to unmount OK counts as a detach, and the entry stays
        // at index 0 with its writeable path emptied.
        assertEquals(ThalesIntentInterface.ACTION_UAS_USB_DEVICE_DETACHED,
                list.processUsbStorageInfo(usb(GapEnumUsbState.GAP_ICD_V2_USB_STATE_UMOUNT_OK)));
        assertEquals("", list.getList().get(0).getWriteablePath());
        // a mount error is reported with its raw path
        list.processUsbStorageInfo(usb(GapEnumUsbState.GAP_ICD_V2_USB_STATE_MOUNT_ERROR));
        assertEquals("/mnt/usb1", list.getList().get(0).getMountPath());
        assertEquals(UsbState.USB_STATE_MOUNT_ERROR, list.getList().get(0).getUsbState());
    }
}
