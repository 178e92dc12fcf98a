/*
 * Holds flight date-time strings, each with a Validity flag, plus three location-based date-time
 * strings, and carries them across an Android Parcel. Four value and validity pairs have setters:
 * UTC time, time since departure, departure time and arrival time. The three location strings are
 * final and set only by the constructors, and the deprecated getters return them without using
 * their arguments. The Parcel constructor must read its eleven strings in exactly the order
 * writeToParcel writes them, with each validity sent as its constant name or as an empty string
 * for null.
 */
package com.solrania.framework.flightdataservice;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * API to hold the UTC date time
 */

public class DateAndTime implements Parcelable {

    /**
     * Define Date and time in UTC format
     */
    private String utcDateAndTime;

    /**
     * Define the validity of the UTC date time element
     */

    private Validity utcDateAndTimeValidity;

    /**
     * Time spent since departure time
     */
    private String timeSinceDeparture;

    /**
     * Define the validity of the time spent since departure element
     */

    private Validity timeSinceDepartureValidity;

    /**
     * Define date and time of departure in local time format
     */
    private String dateAndTimeAtDeparture;

    /**
     * Define the validity of the date and time at departure element
     */

    private Validity dateAndTimeAtDepartureValidity;

    /**
     * Define date and time of arrival in local time format
     */
    private String dateAndTimeAtArrival;

    /**
     * Define the validity of the date time ete at arrival element
     */

    private Validity dateAndTimeAtArrivalValidity;

    /**
     * Date and time at the ICAO airport location.
     */
    private final String dateAndTimeAtICAOLocation;

    /**
     * Date and time at the IATA airport location.
     */
    private final String dateAndTimeAtIATALocation;

    /**
     * Date-time for a latitude and longitude position; final like the two location fields above,
     * so only a constructor sets it.
     */
    private final String dateAndTimeAtLatLng;

    /**
     * Constructor
     */

    public DateAndTime() {
        // Every string starts empty and every validity UNKNOWN, so no field is null and the object
        // can be parceled immediately.
        this.utcDateAndTime = "";
        this.utcDateAndTimeValidity = Validity.UNKNOWN;
        this.timeSinceDeparture = "";
        this.timeSinceDepartureValidity = Validity.UNKNOWN;
        this.dateAndTimeAtDeparture = "";
        this.dateAndTimeAtDepartureValidity = Validity.UNKNOWN;
        this.dateAndTimeAtArrival = "";
        this.dateAndTimeAtArrivalValidity = Validity.UNKNOWN;
        this.dateAndTimeAtICAOLocation = "";
        this.dateAndTimeAtIATALocation = "";
        this.dateAndTimeAtLatLng = "";
    }

    /**
     * Reads eleven strings in write order. Each value is followed by its validity, for UTC time,
     * time since departure, departure and arrival. The ICAO, IATA and latitude-longitude strings
     * come last.
     */
    public DateAndTime(Parcel in) {

        this.utcDateAndTime = in.readString();

        try {
            // An empty string, written for a null validity, or any other name Validity.valueOf
            // rejects throws IllegalArgumentException, and the catch sets the validity to null;
            // the next three validities repeat this pattern.
            this.utcDateAndTimeValidity = Validity.valueOf(in.readString());
        } catch (IllegalArgumentException x) {
            this.utcDateAndTimeValidity = null;
        }

        this.timeSinceDeparture = in.readString();

        try {
            this.timeSinceDepartureValidity = Validity.valueOf(in.readString());
        } catch (IllegalArgumentException x) {
            this.timeSinceDepartureValidity = null;
        }

        this.dateAndTimeAtDeparture = in.readString();

        try {
            this.dateAndTimeAtDepartureValidity = Validity.valueOf(in.readString());
        } catch (IllegalArgumentException x) {
            this.dateAndTimeAtDepartureValidity = null;
        }

        this.dateAndTimeAtArrival = in.readString();

        try {
            this.dateAndTimeAtArrivalValidity = Validity.valueOf(in.readString());
        } catch (IllegalArgumentException x) {
            this.dateAndTimeAtArrivalValidity = null;
        }

        // The three location strings have no validity slot.
        this.dateAndTimeAtICAOLocation = in.readString();

        this.dateAndTimeAtIATALocation = in.readString();

        this.dateAndTimeAtLatLng = in.readString();

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getDateAndTimeAtArrival() {
        return dateAndTimeAtArrival;
    }

    public Validity getDateAndTimeAtArrivalValidity() {
        return dateAndTimeAtArrivalValidity;
    }

    public String getDateAndTimeAtDeparture() {
        return dateAndTimeAtDeparture;
    }

    public Validity getDateAndTimeAtDepartureValidity() {
        return dateAndTimeAtDepartureValidity;
    }

    /**
     * The airport code is ignored; the stored value is returned.
     */
    @Deprecated
    public String getDateAndTimeAtIATALocation(String iataAirportCode) {
        return dateAndTimeAtIATALocation;
    }

    /**
     * The airport code is ignored; the stored value is returned.
     */
    @Deprecated
    public String getDateAndTimeAtICAOLocation(String icaoAirportCode) {
        return dateAndTimeAtICAOLocation;
    }

    /**
     * The coordinates are ignored; the stored value is returned.
     */
    @Deprecated
    public String getDateAndTimeAtLatLng(double latitude, double longitude) {
        return dateAndTimeAtLatLng;
    }

    /**
     * Get time spent since departure time
     */
    public String getTimeSinceDeparture() {
        return timeSinceDeparture;
    }

    public Validity getTimeSinceDepartureValidity() {
        return timeSinceDepartureValidity;
    }

    public String getUtcDateAndTime() {
        return utcDateAndTime;
    }

    public Validity getUtcDateAndTimeValidity() {
        return utcDateAndTimeValidity;
    }

    public void setTimeSinceDeparture(String timeSinceDeparture) {
        this.timeSinceDeparture = timeSinceDeparture;
    }

    public void setTimeSinceDepartureValidity(Validity timeSinceDepartureValidity) {
        this.timeSinceDepartureValidity = timeSinceDepartureValidity;
    }

    public void setUtcDateAndTime(String utcDateAndTime) {
        this.utcDateAndTime = utcDateAndTime;
    }

    public void setUtcDateAndTimeValidity(Validity utcDateAndTimeValidity) {
        this.utcDateAndTimeValidity = utcDateAndTimeValidity;
    }

    public void setDateAndTimeAtDeparture(String dateAndTimeAtDeparture) {
        this.dateAndTimeAtDeparture = dateAndTimeAtDeparture;
    }

    public void setDateAndTimeAtDepartureValidity(Validity dateAndTimeAtDepartureValidity) {
        this.dateAndTimeAtDepartureValidity = dateAndTimeAtDepartureValidity;
    }

    public void setDateAndTimeAtArrival(String dateAndTimeAtArrival) {
        this.dateAndTimeAtArrival = dateAndTimeAtArrival;
    }

    public void setDateAndTimeAtArrivalValidity(Validity dateAndTimeAtArrivalValidity) {
        this.dateAndTimeAtArrivalValidity = dateAndTimeAtArrivalValidity;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // Value and validity are written in pairs; a null validity becomes an empty string so
        // every slot is filled and the reader stays aligned.
        dest.writeString(utcDateAndTime);
        dest.writeString(utcDateAndTimeValidity == null ? "" : utcDateAndTimeValidity.name());

        dest.writeString(timeSinceDeparture);
        dest.writeString(timeSinceDepartureValidity == null ? "" : timeSinceDepartureValidity
                .name());

        dest.writeString(dateAndTimeAtDeparture);
        dest.writeString(dateAndTimeAtDepartureValidity == null ? ""
                : dateAndTimeAtDepartureValidity.name());

        dest.writeString(dateAndTimeAtArrival);
        dest.writeString(dateAndTimeAtArrivalValidity == null ? "" : dateAndTimeAtArrivalValidity
                .name());

        // Written after the four pairs, matching the position the Parcel constructor reads them
        // from.
        dest.writeString(dateAndTimeAtICAOLocation);

        dest.writeString(dateAndTimeAtIATALocation);

        dest.writeString(dateAndTimeAtLatLng);

    }

    /**
     * createFromParcel delegates to the Parcel constructor and newArray allocates a typed array.
     */
    public static final Parcelable.Creator<DateAndTime> CREATOR = new Parcelable.Creator<DateAndTime>() {
        public DateAndTime createFromParcel(Parcel in) {
            return new DateAndTime(in);
        }

        public DateAndTime[] newArray(int size) {
            return new DateAndTime[size];
        }
    };

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Field order here differs from the parcel order, with time since departure printed last;
        // null fields print as the word null.
        builder.append("DateAndTime [utcDateAndTime=").append(utcDateAndTime)
                .append(", utcDateAndTimeValidity=").append(utcDateAndTimeValidity)
                .append(", dateAndTimeAtDeparture=").append(dateAndTimeAtDeparture)
                .append(", dateAndTimeAtDepartureValidity=").append(dateAndTimeAtDepartureValidity)
                .append(", dateAndTimeAtArrival=").append(dateAndTimeAtArrival)
                .append(", dateAndTimeAtArrivalValidity=").append(dateAndTimeAtArrivalValidity)
                .append(", dateAndTimeAtICAOLocation=").append(dateAndTimeAtICAOLocation)
                .append(", dateAndTimeAtIATALocation=").append(dateAndTimeAtIATALocation)
                .append(", dateAndTimeAtLatLng=").append(dateAndTimeAtLatLng)
                .append(", timeSinceDeparture=").append(timeSinceDeparture)
                .append(", timeSinceDepartureValidity=").append(timeSinceDepartureValidity)
                .append("]");
        return builder.toString();
    }

}
