/*
 * Wraps a flight data service object and exposes its queries as plain calls that never throw
 * RemoteException. Each method forwards to the matching service method. When the remote call
 * fails, the exception is logged or printed and null is returned, so callers must null-check every
 * result. manageIslandModeFlight returns nothing and swallows a failure in the same way.
 */
package com.solrania.framework.flightdataservice;

import android.os.RemoteException;

import com.solrania.framework.common.log.Logger;

public class FlightDataManager {

    private final static Logger LOGGER = Logger.getLogger(FlightDataManager.class,
            "FlightDataManager");
    
    /**
     * Flight data service implementation.
     */
    private final IFlightDataManager mService;

    /**
     * service must be non-null: a null here makes every later call throw NullPointerException,
     * which the RemoteException handlers do not catch.
     */
    public FlightDataManager(IFlightDataManager service) {
        this.mService = service;
    }

    public AircraftData getAircraftData() {

        AircraftData data = null;

        try {
            data = this.mService.getAircraftData();
        } catch (RemoteException e) {
            // On failure the error is logged and data stays null.
            LOGGER.error(e);
        }

        return data;
    }

    public FlightLeg getFlightLegData() {

        FlightLeg data = null;

        try {
            data = this.mService.getFlightLegData();
        } catch (RemoteException e) {
            LOGGER.error(e);
        }

        return data;

    }

    public FlightPhase getFlightPhaseData() {
        FlightPhase data = null;

        try {
            // The service result returns straight from the try, so data is returned only when the
            // call throws, and is then null.
            return this.mService.getFlightPhaseData();
        } catch (RemoteException e) {
            LOGGER.error(e);
        }

        return data;
    }

    public FlightNavigation getFlightNavigationData() {

        FlightNavigation data = null;

        try {
            data = this.mService.getFlightNavigationData();
        } catch (RemoteException e) {
            LOGGER.error(e);
        }

        return data;
    }

    public DateAndTime getDateAndTimeData() {
        DateAndTime data = null;

        try {
            data = this.mService.getDateAndTimeData();
            // Guards against a null result before reading the UTC string for the debug line.
            LOGGER.debug("FlightDataManager--------"+(data == null ? null : data.getUtcDateAndTime()));
        } catch (RemoteException e) {
            LOGGER.error(e);
        }

        return data;
    }

    public String getDateAndTimeAtIATALocation(String iataAirportCode) {
        String dateAndTimeAtIATALocation = null;

        try {
            // This call and the ones below print the stack trace instead of using LOGGER, then
            // return null.
            dateAndTimeAtIATALocation = mService.getDateAndTimeAtIATALocation(iataAirportCode);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return dateAndTimeAtIATALocation;
    }

    public String getDateAndTimeAtICAOLocation(String icaoAirportCode) {
        String dateAndTimeAtICAOLocation = null;

        try {
            dateAndTimeAtICAOLocation = mService.getDateAndTimeAtICAOLocation(icaoAirportCode);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return dateAndTimeAtICAOLocation;
    }

    public String getDateAndTimeAtLatLng(double latitude, double longitude) {
        String dateAndTimeAtLatLng = null;

        try {
            dateAndTimeAtLatLng = mService.getDateAndTimeAtLatLng(latitude, longitude);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return dateAndTimeAtLatLng;
    }

    public AirlineData getAirlineData() {
        AirlineData airlineData = null;

        try {
            airlineData = this.mService.getAirlineData();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return airlineData;
    }

    public void manageIslandModeFlight(String arrivalAirport, String departuteAirport) {

        try {
            // Arrival airport is passed first and departure second, matching this method's
            // parameter order; call sites must keep that order.
            this.mService.manageIslandModeFlight(arrivalAirport, departuteAirport);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

    }

}
