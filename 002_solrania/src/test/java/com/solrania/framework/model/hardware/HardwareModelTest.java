/*
 * Checks the hardware model under Robolectric. DeviceInfoReader must cut fixed-width fields from
 * the first line of a factory file. DeviceFactoryInfo, VideoCapableDevice and DSU must each
 * survive a write to and a read from an Android parcel, and the temporary folder rule gives each
 * test fresh files. LRU and DSU must share one redundance provider. A DSU parcel is first written
 * by hand in the field order its reading constructor expects, then written again by the object
 * itself, to show that both layouts agree.
 */
package com.solrania.framework.model.hardware;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import java.io.File;
import java.io.FileWriter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import com.solrania.framework.Parcels;

/** Factory info, the video-capable device and the LRU/DSU model. */
@RunWith(RobolectricTestRunner.class)
public class HardwareModelTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** One fixed-width factory line: each field padded to its width. */
    private static String factoryLine() {
        // The widths add up to 128 characters. The part number is at 0–12, the LRU type name at
        // 12–24, the type number at 24–26 and the subtype name at 26–38. Revision C1 is at 54–56,
        // day at 68–70, month at 70–73, year at 73–77 and serial at 77–85. A blank 41-wide field
        // follows, and the checksum sits at 126–128.
        return String.format("%-12s%-12s%-2s%-12s%-2s%-12s%-2s%-2s%-12s%-2s%-3s%-4s%-8s%-41s%-2s",
                "PN-815-0042", "SVDU4", "43", "INARM", "28", "DISPLAY", "07", "C1", "MOD-3", "15", "DEC", "2026",
                "SN123456", "", "9F");
    }

    @Test
    public void factoryInfoIsCutFromTheFirstLineAndCrossesAParcel() throws Exception {
        File dat = new File(tmp.getRoot(), "factory.dat");
        try (FileWriter w = new FileWriter(dat)) {
            // A second line follows, and only the first line is cut into fields.
            w.write(factoryLine() + "\nsecond line\n");
        }
        DeviceFactoryInfo info = new DeviceInfoReader(dat.getPath()).getDeviceFactoryInfo();
        // Fields are cut by width and not trimmed, so the 11-character part number keeps its
        // padding space.
        assertEquals("PN-815-0042 ", info.getPartNum());
        // SVDU4 is padded with seven spaces to its 12-character width.
        assertEquals("SVDU4       ", info.getLRUTypeName());
        assertEquals("43", info.getLRUTypeNum());
        assertEquals("INARM       ", info.getLRUSubtypeName());
        assertEquals("C1", info.getLRURevision());
        assertEquals("15", info.getDay());
        assertEquals("DEC", info.getMonth());
        assertEquals("2026", info.getYear());
        assertEquals("SN123456", info.getSerialNum());
        assertEquals("9F", info.getCheckSum());

        DeviceFactoryInfo copy = Parcels.crossing(p -> info.writeToParcel(p, 0), DeviceFactoryInfo.CREATOR::createFromParcel);
        assertEquals("SN123456", copy.getSerialNum());
        assertEquals("9F", copy.getCheckSum());
        // The coreservice DeviceFactoryInfo is a separate class with its own parcel form; only its
        // serial number is checked.
        com.solrania.framework.coreservice.common.DeviceFactoryInfo record =
                new com.solrania.framework.coreservice.common.DeviceFactoryInfo();
        record.setSerialNum("SN123456");
        assertEquals("SN123456", Parcels.crossing(p -> record.writeToParcel(p, 0),
                com.solrania.framework.coreservice.common.DeviceFactoryInfo.CREATOR::createFromParcel).getSerialNum());

        // A missing file does not throw: the reader returns an info object whose fields are null.
        DeviceFactoryInfo missing = new DeviceInfoReader(new File(tmp.getRoot(), "absent.dat").getPath())
                .getDeviceFactoryInfo();
        assertNotNull(missing);
        assertNull(missing.getPartNum());
    }

    @Test
    public void aVideoCapableDeviceCrossesAParcel() {
        VideoCapableDevice device = new VideoCapableDevice();
        device.setResolutionWidthInPixels(1280);
        device.setResolutionHeightInPixels(800);
        VideoCapableDevice copy = Parcels.crossing(p -> device.writeToParcel(p, 0),
                VideoCapableDevice.CREATOR::createFromParcel);
        assertEquals(1280, copy.getResolutionWidthInPixels());
        assertEquals(800, copy.getResolutionHeightInPixels());
        // The active IP and host name were never set, so the copy only has to match whatever the
        // original holds.
        assertEquals(device.getActiveIp(), copy.getActiveIp());
        assertEquals(device.getHostName(), copy.getHostName());
    }

    /** A unit's fields in parcel order. */
    private static void writeUnit(Parcel p) {
        // Seat name and host name come first, then six strings, the sixth of which is read as the
        // operating system. Next come the class number as an int, the database part number, two
        // more strings, and the VA area last.
        p.writeString("12C");
        p.writeString("svdu-12c");
        for (int i = 0; i < 6; i++) {
            p.writeString("field" + i);
        }
        p.writeInt(2);
        p.writeString("DB-815");
        p.writeString("catalog");
        p.writeString("3");
        p.writeString("4");
    }

    @Test
    public void unitsShareOneRedundanceProviderAndADsuCrossesAParcel() {
        LRU lru = new LRU();
        DSU dsu = new DSU();
        // assertSame proves both unit types hand out the very same provider object, so any state
        // kept on it is shared between them.
        assertSame(lru.getRedundanceProvider(), dsu.getRedundanceProvider());
        assertNotNull(lru.getRedundanceProvider().getActiveIp());

        // A DSU parcel starts with the IP and an int flag, 1 meaning active, before the unit
        // fields.
        DSU read = Parcels.crossing(p -> {
            p.writeString("10.0.0.7");
            p.writeInt(1);
            writeUnit(p);
        }, DSU::new);
        // Writing the read DSU and reading it back must give the same values, so writeToParcel
        // keeps the layout the reader expects.
        DSU copy = Parcels.crossing(p -> read.writeToParcel(p, 0), DSU::new);
        for (DSU d : new DSU[] {read, copy}) {
            assertEquals("10.0.0.7", d.getIp());
            assertTrue(d.isActive());
            assertEquals("12C", d.getSeatName());
            assertEquals("svdu-12c", d.getHostname());
            assertEquals("field5", d.getOperatingSystem());
            assertEquals(2, d.getClassNumber());
            assertEquals("DB-815", d.getDatabasePartNumber());
            assertEquals("4", d.getVaArea());
        }
    }
}
