package com.solrania.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.solrania.coresw.gap.GAPICDSEAEnumPTBGen.GapEnumLruSubType;
import com.solrania.coresw.gap.GAPICDSEAEnumPTBGen.GapEnumLruType;
import com.solrania.coresw.gap.GAPICDSEAEnumPTBGen.GapEnumPassengerMode;
import com.solrania.coresw.gap.GAPICDSEAEnumPTBGen.GapEnumState;
import com.solrania.coresw.gap.GAPICDSEAEnumPTBGen.GapEnumSystemMode;
import com.solrania.coresw.gap.GAPSeatEndMessages;
import com.solrania.framework.coreservice.CoreManager;
import com.solrania.framework.coreservice.LocalSeatData;
import com.solrania.framework.coreservice.ModeData;
import com.solrania.framework.volumeservice.VolumeData;
import com.solrania.framework.volumeservice.VolumeManager;
import com.solrania.sdkproduct.android.ThalesSDKConnection;
import com.solrania.sdkproduct.android.ThalesSDKContext;
import com.solrania.sdkproduct.simmanager.ThalesSimManager;
import com.solrania.stubs.CabinPlatformHost;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * What a seat app does with the SDK on the SDK device platform: it gets the core and volume
 * managers from ThalesSDKContext, hears them connect, reads the seat and the mode, turns the
 * volume up, then asks the SIM manager for its seat and changes it. Robolectric is the Android
 * host, and the services answering are the stand-ins of stubs/ (CabinPlatformHost).
 */
@RunWith(RobolectricTestRunner.class)
public class SeatApp {

    /**
     * Going through JUnitCore rather than calling run() directly is what lets
     * RobolectricTestRunner set up the Android environment that run() reads from.
     */
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(SeatApp.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        // A nonzero exit status lets a calling script tell a failed run from a passed one; only
        // the stack traces go to stderr.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        // This application exists only inside a Robolectric run, which is why main goes through
        // JUnit.
        Application app = RuntimeEnvironment.getApplication();

        // The platform is named by an sdkconfig file.
        File dir = Files.createTempDirectory("seatapp").toFile();
        // The seat number 12C here matches the seat in the local seat data given to the cabin
        // below.
        try (FileWriter w = new FileWriter(new File(dir, "sdkconfig"))) {
            w.write("PLATFORM=device\nLRUTYPE=SVDU4\nSEATNUM=12C\n");
        }
        // The property holds the folder, not the file path, and is set before the first
        // ThalesSDKContext call below.
        System.setProperty("ThalesSdkConfigPath", dir.getPath());

        // The cabin's side: the SDK device service app, played by the stand-ins.
        CabinPlatformHost cabin = new CabinPlatformHost();
        // The seat data is loaded from the serialized bytes of a GAP message, built with the
        // protobuf builder, rather than set field by field.
        cabin.core.localSeatData = new LocalSeatData();
        cabin.core.localSeatData.processLocalSeatData(GAPSeatEndMessages.GapDynamicRequestDataLocalSeatData.newBuilder()
                .setSeatNb("12C").setHostname("svdu-12c").setClassNb(2)
                .setLruType(GapEnumLruType.GAP_ICD_V2_LRU_TYPE_SVDU4)
                .setLruSubtype(GapEnumLruSubType.GAP_ICD_V2_LRU_SUBTYPE_SVDU_SEATBACK).build().toByteArray(), "v350");
        cabin.core.modeData = new ModeData();
        // System mode and passenger mode come in as two separate delta messages, each processed
        // into the same ModeData.
        cabin.core.modeData.processSystemMode(GAPSeatEndMessages.GapDynamicDeltaRequestDataSystemMode.newBuilder()
                .setSystemMode(GapEnumSystemMode.GAP_ICD_V2_SYSTEM_MODE_IDLE).build().toByteArray());
        cabin.core.modeData.processPassengerMode(GAPSeatEndMessages.GapDynamicDeltaRequestDataPassengerMode.newBuilder()
                .setPassengerMode(GapEnumPassengerMode.GAP_ICD_V2_PASSENGER_MODE_VOD).build().toByteArray());
        cabin.core.volumeData = new VolumeData();
        cabin.core.volumeData.processVolumeLevels(GAPSeatEndMessages.GapDynamicRequestDataVolumeLevels.newBuilder()
                .setMinVolume(0).setMaxVolume(15).build().toByteArray());
        cabin.core.volumeData.processVolumeLevel(GAPSeatEndMessages.GapDynamicDeltaRequestDataVolumeLevel.newBuilder()
                .setCurrentVolumeLevel(7).setMuteStatus(GapEnumState.GAP_ICD_V2_STATE_OFF).build().toByteArray());
        // Registration has to come before the getSystemService binds below, which are matched
        // against these intents.
        cabin.registerDeviceServices(app);

        // The seat app.
        System.out.println("platform device: " + ThalesSDKContext.getLruType() + ", TPMU " + ThalesSDKContext.getIsDeviceTPMU());
        ThalesSDKContext sdk = ThalesSDKContext.getInstance(app);
        // One connection serves both managers; the service arrives as Object, so the callback
        // picks its branch by the runtime type.
        ThalesSDKConnection connection = new ThalesSDKConnection() {
            @Override
            public void onServiceConnected(String name, Object service) {
                System.out.println("connected: " + name);
                // An exception here is only printed, so a failing manager call does not fail the
                // JUnit run.
                try {
                    if (service instanceof CoreManager) {
                        CoreManager core = (CoreManager) service;
                        LocalSeatData seat = core.getLocalSeatData();
                        ModeData mode = core.getModeData();
                        System.out.println("  seat " + seat.getSeatName() + " on " + seat.getHostName() + " ("
                                + seat.getLruType() + ", class " + seat.getSeatClassNumber() + ")");
                        System.out.println("  mode: system " + mode.getSystemMode() + ", passenger " + mode.getPassengerMode());
                    } else if (service instanceof VolumeManager) {
                        VolumeManager volume = (VolumeManager) service;
                        System.out.println("  volume " + level(volume.getVolumeData()));
                        // The volume is printed before and after the step, so the change shows in
                        // the output, for example 7 of 0..15 then 8 of 0..15.
                        volume.volumeUp();
                        System.out.println("  volume up: " + level(volume.getVolumeData()));
                    }
                } catch (Exception e) {
                    System.out.println("  failed: " + e);
                }
            }

            @Override
            public void onServiceDisconnected(String name) {
                System.out.println("disconnected: " + name);
            }
        };
        sdk.getSystemService("coremanager", connection);
        sdk.getSystemService("volumemanager", connection);
        // Both binds are answered here, and onServiceConnected runs for each before the SIM part
        // starts.
        idle();

        ThalesSimManager sim = ThalesSimManager.getInstance(app);
        // getInstance only starts the SIM bind; this idle lets it answer, as the SIM manager test
        // also shows.
        idle();
        System.out.println("SIM server up: " + sim.GetSimServerConnectionStatus());
        System.out.println("SIM seat status: " + sim.SimServerSeatStatus());
        // The seat status is printed again after the change, so the output shows whether 12D was
        // taken.
        System.out.println("SIM seat change to 12D: " + sim.SimServerSeatChange("12D"));
        System.out.println("SIM seat status: " + sim.SimServerSeatStatus());

        sim.Close();
        sdk.close();
        // Runs whatever the two closes posted to the main looper before the test ends.
        idle();
    }

    private static String level(VolumeData data) {
        // Formats a level as current, minimum and maximum, for example 7 of 0..15.
        return data.getCurrentVolume() + " of " + data.getMinVolume() + ".." + data.getMaxVolume();
    }

    private static void idle() {
        // Robolectric's main looper does not run posted tasks by itself; idle runs all the tasks
        // due now, which is where the bind callbacks are delivered.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
