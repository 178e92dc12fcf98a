/*
 * Stand-in for the cabin platform's flight data service (IFlightDataManager). It is not a rebuild
 * of that host: it records each call and answers with what a test or the example set.
 */
package com.solrania.stubs;

import android.os.RemoteException;

import com.solrania.framework.flightdataservice.AircraftData;
import com.solrania.framework.flightdataservice.AirlineData;
import com.solrania.framework.flightdataservice.DateAndTime;
import com.solrania.framework.flightdataservice.FlightLeg;
import com.solrania.framework.flightdataservice.FlightNavigation;
import com.solrania.framework.flightdataservice.FlightPhase;
import com.solrania.framework.flightdataservice.IFlightDataManager;

public class StandInFlightDataManager extends IFlightDataManager.Stub {

    public final CallRecorder recorder = new CallRecorder();
    public AircraftData aircraftData;
    public FlightLeg flightLeg;
    public FlightPhase flightPhase;
    public FlightNavigation flightNavigation;
    public DateAndTime dateAndTime;
    public AirlineData airlineData;
    /** The answer of the three time-at-a-place queries. */
    public String dateAndTimeAtPlace;

    @Override public AircraftData getAircraftData() throws RemoteException { return recorder.answer(aircraftData, "getAircraftData"); }
    @Override public FlightLeg getFlightLegData() throws RemoteException { return recorder.answer(flightLeg, "getFlightLegData"); }
    @Override public FlightPhase getFlightPhaseData() throws RemoteException { return recorder.answer(flightPhase, "getFlightPhaseData"); }
    @Override public FlightNavigation getFlightNavigationData() throws RemoteException { return recorder.answer(flightNavigation, "getFlightNavigationData"); }
    @Override public DateAndTime getDateAndTimeData() throws RemoteException { return recorder.answer(dateAndTime, "getDateAndTimeData"); }
    /**
     * All three place queries answer the same dateAndTimeAtPlace, whatever code or coordinates
     * they get; the arguments only go into the record.
     */
    @Override public String getDateAndTimeAtIATALocation(String iataAirportCode) throws RemoteException { return recorder.answer(dateAndTimeAtPlace, "getDateAndTimeAtIATALocation", iataAirportCode); }
    @Override public String getDateAndTimeAtICAOLocation(String icaoAirportCode) throws RemoteException { return recorder.answer(dateAndTimeAtPlace, "getDateAndTimeAtICAOLocation", icaoAirportCode); }
    @Override public String getDateAndTimeAtLatLng(double latitude, double longitude) throws RemoteException { return recorder.answer(dateAndTimeAtPlace, "getDateAndTimeAtLatLng", latitude, longitude); }
    @Override public AirlineData getAirlineData() throws RemoteException { return recorder.answer(airlineData, "getAirlineData"); }
    @Override public void manageIslandModeFlight(String arrivalAirport, String departureAirport) throws RemoteException { recorder.record("manageIslandModeFlight", arrivalAirport, departureAirport); }
}
