package com.solrania.framework.flightdataservice;

import com.solrania.framework.flightdataservice.AircraftData;
import com.solrania.framework.flightdataservice.AirlineData;
import com.solrania.framework.flightdataservice.DateAndTime;
import com.solrania.framework.flightdataservice.FlightLeg;
import com.solrania.framework.flightdataservice.FlightNavigation;
import com.solrania.framework.flightdataservice.FlightPhase;

/** The flight data service. */
interface IFlightDataManager {
    AircraftData getAircraftData();
    FlightLeg getFlightLegData();
    FlightPhase getFlightPhaseData();
    FlightNavigation getFlightNavigationData();
    DateAndTime getDateAndTimeData();
    String getDateAndTimeAtIATALocation(String iataAirportCode);
    String getDateAndTimeAtICAOLocation(String icaoAirportCode);
    String getDateAndTimeAtLatLng(double latitude, double longitude);
    AirlineData getAirlineData();
    void manageIslandModeFlight(String arrivalAirport, String departureAirport);
}
