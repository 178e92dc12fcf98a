package com.solrania.framework.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.solrania.framework.android.ThalesApplicationContext;
import com.solrania.framework.backlightservice.BacklightData;
import com.solrania.framework.backlightservice.BacklightManager;
import com.solrania.framework.backlightservice.IBacklightManager;
import com.solrania.framework.contentservice.Content;
import com.solrania.framework.contentservice.ContentInitializationException;
import com.solrania.framework.contentservice.ContentList;
import com.solrania.framework.contentservice.ContentListener;
import com.solrania.framework.contentservice.ContentManager;
import com.solrania.framework.contentservice.SdxcUtilization;
import com.solrania.framework.dssservice.DSSManager;
import com.solrania.framework.dssservice.IDSSManager;
import com.solrania.framework.dssservice.LruConnectionStatus;
import com.solrania.framework.dssservice.Server;
import com.solrania.framework.flightdataservice.AircraftData;
import com.solrania.framework.flightdataservice.AirlineData;
import com.solrania.framework.flightdataservice.DateAndTime;
import com.solrania.framework.flightdataservice.FlightDataManager;
import com.solrania.framework.flightdataservice.FlightLeg;
import com.solrania.framework.flightdataservice.FlightNavigation;
import com.solrania.framework.flightdataservice.FlightPhase;
import com.solrania.framework.localeservice.ILocaleManager;
import com.solrania.framework.localeservice.LocaleManager;
import com.solrania.framework.offloadservice.OffloadListener;
import com.solrania.framework.offloadservice.OffloadManager;
import com.solrania.framework.offloadservice.OffloadRuntimeException;
import com.solrania.framework.stateservice.StateManager;
import com.solrania.sdkproduct.android.SeatPlatform;
import com.solrania.stubs.CabinPlatformHost;
import com.solrania.stubs.StandInBacklightManager;
import com.solrania.stubs.StandInDSSManager;
import com.solrania.stubs.StandInLocaleManager;

import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowServiceManager;

/** The backlight, content, DSS, flight data, locale, offload and state managers. */
@RunWith(RobolectricTestRunner.class)
public class ServiceManagersTest {

    @Rule
    public final SeatPlatform seat = new SeatPlatform();

    private final CabinPlatformHost host = seat.host;
    private final ThalesApplicationContext context = new ThalesApplicationContext();



    @Test
    public void backlightOfTheLocalAndTheRemoteScreen() throws Exception {
        BacklightManager backlight = (BacklightManager) context.getSystemService("backlightmanager");
        // Local and remote screens get distinct data objects, so the assertSame checks below tell
        // the two getters apart.
        host.backlight.backlightData = new BacklightData(80, 100, true);
        host.backlight.remoteBacklightData = new BacklightData(20, 100, false);
        host.backlight.backlightOn = true;
        // Manager method names differ from the recorded remote names: brightnessUp is recorded as
        // backlightUp and remoteBrightnessDown as remoteBacklightDown, as the expected list shows.
        backlight.brightnessUp();
        backlight.setBrightnessLevel(60);
        backlight.backlightToggle();
        backlight.remoteBrightnessDown();
        backlight.setRemoteBrightnessLevel(30);
        backlight.remoteBacklightOff();
        assertSame(host.backlight.backlightData, backlight.getBacklightData());
        assertSame(host.backlight.remoteBacklightData, backlight.getRemoteBacklightData());
        assertTrue(backlight.isBacklightOn());
        // Each manager call reaches the service exactly once and in order, with the level argument
        // carried in the recorded text; the three getters are recorded too.
        assertEquals(Arrays.asList("backlightUp", "setBrightnessLevel 60", "backlightToggle", "remoteBacklightDown",
                "remoteSetBrightnessLevel 30", "remoteBacklightOff", "getBacklightData", "remoteGetBacklightData",
                "isBacklightOn"), host.backlight.recorder.calls);
        // the context keeps its backlight manager
        assertSame(backlight, context.getSystemService("backlightservice"));
    }

    @Test
    public void backlightDefaultsAndRevive() {
        BacklightManager backlight = (BacklightManager) context.getSystemService("backlightmanager");
        // A busy service makes the getters answer defaults instead of throwing: null for the data
        // and false for the on state.
        host.backlight.recorder.failure = new RemoteException("panel busy");
        assertNull(backlight.getBacklightData());
        assertFalse(backlight.isBacklightOn());
        host.backlight.recorder.failure = new DeadObjectException();
        StandInBacklightManager restarted = new StandInBacklightManager();
        ShadowServiceManager.addBinderService("backlightmanager", IBacklightManager.class, restarted);
        backlight.backlightOff();
        backlight.backlightOff();
        assertEquals(Arrays.asList("backlightOff"), restarted.recorder.calls);

        // a manager built before its service registers answers its defaults until it does
        ShadowServiceManager.setServiceAvailability("backlightmanager", false);
        // Built directly rather than through the context, while the service is marked unavailable,
        // so this first brightnessUp reaches nothing and leaves no record.
        BacklightManager early = new BacklightManager(null);
        early.brightnessUp();
        assertNull(early.getBacklightData());
        ShadowServiceManager.setServiceAvailability("backlightmanager", true);
        early.brightnessUp();
        assertEquals(Arrays.asList("backlightOff", "backlightUp"), restarted.recorder.calls);
    }

    /** Hears the content service's callbacks. */
    static class HeardContent implements ContentListener {
        /**
         * Each holds the last list its callback delivered and stays null until that callback
         * arrives.
         */
        List<Content> loaded;
        List<Content> removed;

        @Override
        public void onContentLoaded(List<Content> contentList) {
            loaded = contentList;
        }

        @Override
        public void onContentRemoval(List<Content> contentList) {
            removed = contentList;
        }
    }

    @Test
    public void contentListenersListsAvailabilityLocationSdxcAndSeatConfiguration() throws Exception {
        ContentManager content = (ContentManager) context.getSystemService("contentmanager");
        HeardContent heard = new HeardContent();
        // Registering hands the listener to the service, which keeps it under the category key;
        // invoking that kept listener below stands for the service calling back.
        content.registerListener("MOVIES", heard);
        List<Content> movies = Arrays.asList(new Content("Film", "MOVIES", "film.mp4", "mp4", true, true, false));
        // Calls the service-side listener directly, so heard receiving the same list shows that
        // both callbacks reach the registered listener.
        host.content.listeners.get("MOVIES").onContentLoaded(movies);
        host.content.listeners.get("MOVIES").onContentRemoval(movies);
        assertEquals(movies, heard.loaded);
        assertEquals(movies, heard.removed);

        // Distinct objects are primed so the assertSame checks show each result is the service's
        // own object, passed through unchanged.
        host.content.contentList = new ContentList();
        host.content.sdxcUtilization = new SdxcUtilization();
        host.content.contentLocation = Arrays.asList("/thales/content/film.mp4");
        assertSame(host.content.contentList, content.requestContent("MOVIES"));
        assertSame(host.content.contentList, content.requestContentByFileType("MOVIES", "mp4"));
        assertSame(host.content.sdxcUtilization, content.requestSdxcUtilization("MOVIES"));
        assertTrue(content.isContentAvailable("MOVIES", "Film"));
        assertTrue(content.isFileAvailable("film.mp4"));
        assertEquals(host.content.contentLocation, content.getContentLocation("film.mp4"));
        // Its result is not checked; the recorded list shows it uses the same remote
        // getContentLocation call with the flag true, where getContentLocation sends false.
        content.getIpContentLocation("film.mp4");
        assertTrue(content.setSeatConfiguration());
        assertTrue(content.setSeatConfigurationForIsland(true));
        assertEquals(Arrays.asList("registerListener MOVIES", "requestContent MOVIES",
                "requestContentByFileType MOVIES mp4", "requestSdxcUtilization MOVIES", "isContentAvailable MOVIES Film",
                "isFileAvailable film.mp4", "getContentLocation film.mp4 false", "getContentLocation film.mp4 true",
                "setSeatConfiguration", "setSeatConfigurationForIsland true"), host.content.recorder.calls);

        // With the service refusing, registerListener throws ContentInitializationException and
        // the service keeps no listener for GAMES.
        host.content.accepted = false;
        try {
            content.registerListener("GAMES", heard);
            fail();
        } catch (ContentInitializationException expected) {
            assertNull(host.content.listeners.get("GAMES"));
        }
        // Unlike the backlight getters above, which turn this same failure into defaults,
        // requestContent lets it reach the caller.
        host.content.recorder.failure = new RemoteException("content busy");
        try {
            content.requestContent("MOVIES");
            fail();
        } catch (RemoteException expected) {
            // the content manager hands failures on
        }
    }

    @Test
    public void dssServersIslandModeAndRemoteLruLink() {
        DSSManager dss = (DSSManager) context.getSystemService("dssdatamanager");
        host.dss.availServer = new Server();
        host.dss.availServers = Arrays.asList(host.dss.availServer);
        host.dss.islandMode = true;
        host.dss.lruConnectionStatus = new LruConnectionStatus();
        assertSame(host.dss.availServer, dss.getAvailServer());
        assertEquals(host.dss.availServers, dss.getAvailServers());
        assertTrue(dss.isIslandModeOn());
        // isRemoteLruConnected returns the service's status object itself, not a boolean.
        assertSame(host.dss.lruConnectionStatus, dss.isRemoteLruConnected());

        // Island mode stays primed true, so the false answer below is the manager's failure
        // default and not the service's value.
        host.dss.recorder.failure = new RemoteException("dss busy");
        assertNull(dss.getAvailServer());
        assertFalse(dss.getIslanModeStatus());
        host.dss.recorder.failure = new DeadObjectException();
        // not registered again yet: the manager keeps asking
        ShadowServiceManager.setServiceAvailability("dssdatamanager", false);
        // Null is the getter's default while the dead service has no replacement.
        assertNull(dss.getAvailServers());
        assertNull(dss.getAvailServers());
        StandInDSSManager restarted = new StandInDSSManager();
        restarted.islandMode = true;
        ShadowServiceManager.addBinderService("dssdatamanager", IDSSManager.class, restarted);
        ShadowServiceManager.setServiceAvailability("dssdatamanager", true);
        assertNull(dss.getAvailServers());
        assertTrue(dss.getIslanModeStatus());
    }

    @Test
    public void flightDataSnapshotsTimeAtAPlaceAndIslandModeFlight() {
        FlightDataManager flight = (FlightDataManager) context.getSystemService("flightdataservice");
        host.flightData.aircraftData = new AircraftData();
        host.flightData.flightLeg = new FlightLeg();
        host.flightData.flightPhase = new FlightPhase();
        host.flightData.flightNavigation = new FlightNavigation();
        host.flightData.dateAndTime = new DateAndTime();
        host.flightData.airlineData = new AirlineData();
        // One string answers all three place queries whatever IATA code, ICAO code or coordinates
        // are asked, so these checks show each query reaches the service and hands its result back
        // unchanged.
        host.flightData.dateAndTimeAtPlace = "2026-12-15T21:30+01:00";
        assertSame(host.flightData.aircraftData, flight.getAircraftData());
        assertSame(host.flightData.flightLeg, flight.getFlightLegData());
        assertSame(host.flightData.flightPhase, flight.getFlightPhaseData());
        assertSame(host.flightData.flightNavigation, flight.getFlightNavigationData());
        assertSame(host.flightData.dateAndTime, flight.getDateAndTimeData());
        assertSame(host.flightData.airlineData, flight.getAirlineData());
        assertEquals("2026-12-15T21:30+01:00", flight.getDateAndTimeAtIATALocation("CDG"));
        assertEquals("2026-12-15T21:30+01:00", flight.getDateAndTimeAtICAOLocation("LFPG"));
        assertEquals("2026-12-15T21:30+01:00", flight.getDateAndTimeAtLatLng(49.0, 2.5));
        flight.manageIslandModeFlight("CDG", "TLS");
        assertEquals("manageIslandModeFlight CDG TLS",
                host.flightData.recorder.calls.get(host.flightData.recorder.calls.size() - 1));

        // A null from the service is passed on as null.
        host.flightData.dateAndTime = null;
        assertNull(flight.getDateAndTimeData());

        // While the service is busy, both the snapshot getters and the place queries give null.
        host.flightData.recorder.failure = new RemoteException("flight data busy");
        assertNull(flight.getFlightLegData());
        assertNull(flight.getDateAndTimeAtIATALocation("CDG"));
    }

    @Test
    public void localeReadAndSet() throws Exception {
        LocaleManager locale = (LocaleManager) context.getSystemService("localemanager");
        assertEquals("en-US", locale.getLocale());
        // The tag is stored on the service and the getters split it: fr-CA gives language fr and
        // country CA, with the display names given in French.
        locale.setLocale("fr-CA");
        assertEquals("fr-CA", locale.getLocale());
        assertEquals("fr", locale.getLanguage());
        assertEquals("CA", locale.getCountry());
        assertEquals("français", locale.getDisplayLanguage());
        assertEquals("Canada", locale.getDisplayCountry());

        host.locale.recorder.failure = new DeadObjectException();
        ShadowServiceManager.setServiceAvailability("localemanager", false);
        // Dead and unregistered, the service makes getLocale give null instead of throwing.
        assertNull(locale.getLocale());
        StandInLocaleManager restarted = new StandInLocaleManager();
        ShadowServiceManager.addBinderService("localemanager", ILocaleManager.class, restarted);
        ShadowServiceManager.setServiceAvailability("localemanager", true);
        assertNull(locale.getLocale());
        assertEquals("en-US", locale.getLocale());
        restarted.recorder.failure = new RemoteException("locale busy");
        try {
            locale.getLanguage();
            fail();
        } catch (RemoteException expected) {
            // only a dead service is handled
        }
    }

    /** Hears the offload service's callbacks. */
    static class HeardOffload implements OffloadListener {
        /**
         * Starts at -1, so a delivered status such as 2 can be told apart from no callback at all.
         */
        int completed = -1;
        boolean prepare;

        @Override
        public void onOffloadCompleted(int status) {
            completed = status;
        }

        @Override
        public void prepareForOffload() {
            prepare = true;
        }
    }

    @Test
    public void offloadCallbacksConfigurationConfirmationAndRequest() throws Exception {
        OffloadManager offload = (OffloadManager) context.getSystemService("offloadmanager");
        HeardOffload heard = new HeardOffload();
        // The registration id comes from the service and is the one passed back in the
        // confirmation and offload requests.
        assertEquals("offload-1", offload.registerCallback("com.airline.games", heard));
        // The service keeps the callback it was given; calling it here stands for the service
        // announcing an offload.
        host.offload.callback.prepareForOffload();
        host.offload.callback.onOffloadCompleted(2);
        assertTrue(heard.prepare);
        assertEquals(2, heard.completed);

        host.offload.configurationInformation = "{\"window\":30}";
        assertEquals("{\"window\":30}", offload.requestConfigurationInformation());
        // Recorded under the service-side name receivedPrepareForOffloadConfirmation.
        offload.sendPrepareForOffloadConfirmation("offload-1");
        assertTrue(offload.requestOffload("offload-1"));
        // requestOffload returns the service's answer directly: true while it accepts, false
        // after.
        host.offload.offloadAccepted = false;
        assertFalse(offload.requestOffload("offload-1"));
        assertEquals(Arrays.asList("registerCallback com.airline.games", "requestConfigurationInformation",
                "receivedPrepareForOffloadConfirmation offload-1", "requestOffload offload-1", "requestOffload offload-1"),
                host.offload.recorder.calls);

        // A null registration id from the service makes registerCallback throw
        // OffloadRuntimeException.
        host.offload.registrationId = null;
        try {
            offload.registerCallback("com.airline.games", heard);
            fail();
        } catch (OffloadRuntimeException expected) {
            // a refused registration
        }
    }

    @Test
    public void stateManagerOnTheSeatPath() {
        // On the seat path the context hands out a StateManager while the service is registered
        // and available.
        assertNotNull((StateManager) context.getSystemService("statemanager"));
        ShadowServiceManager.setServiceAvailability("statemanager", false);
        // Once the service is marked unavailable, the context gives null rather than a manager.
        assertNull(context.getSystemService("statemanager"));
    }
}
