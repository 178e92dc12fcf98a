/*
 * Carries one snapshot of navigation readings between Android components through a Parcel. Each of
 * fifteen readings is stored as text and paired with a Validity, and a long timestamp follows
 * them. A sender either fills an instance through the setters or starts from the no-argument
 * constructor, which sets empty strings and UNKNOWN validities. writeToParcel then writes the
 * fields in a fixed order, and CREATOR rebuilds the object through the Parcel constructor, which
 * reads them back in that same order. Validities travel as their enum names: a null validity is
 * written as an empty string and comes back as null. No method parses, converts or checks the text
 * values, so getters return exactly what was set or read.
 */
package com.solrania.framework.flightdataservice;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Instances are mutable and have no synchronization. The parcel layout comes from the order of
 * statements in writeToParcel and in the Parcel constructor, not from the order of these field
 * declarations.
 */
public class FlightNavigation implements Parcelable {

    /**
     * Each reading is a plain String with no unit or format enforced, so producers and consumers
     * must agree on the text. The field right after each reading holds that reading's Validity,
     * and the two are always written and read as a pair.
     */
    private String altitude;
    /**
     * A Validity field is UNKNOWN after the blank constructor. It can become null through a setter
     * called with null, or after reading a parcel whose name string matched no constant.
     */
    private Validity altitudeValidity;
    private String groundSpeed;
    private Validity groundSpeedValidity;
    private String machSpeed;
    private Validity machSpeedValidity;
    private String airSpeed;
    private Validity airSpeedValidity;
    private String staticAirTemperature;
    private Validity staticAirTemperatureValidity;
    private String latitude;
    private Validity latitudeValidity;
    private String longitude;
    private Validity longitudeValidity;
    private String heading;
    private Validity headingValidity;
    private String trackAngle;
    private Validity trackAngleValidity;
    private String directionToDestination;
    private Validity directionToDestinationValidity;
    private String windSpeed;
    private Validity windSpeedValidity;
    private String windDirection;
    private Validity windDirectionValidity;
    private String timeToDestination;
    private Validity timeToDestinationValidity;
    private String distanceToDestination;
    private Validity distanceToDestinationValidity;
    private String estimatedTimeOfArrival;
    private Validity estimatedTimeOfArrivalValidity;
    
    /**
     * Stored and parceled as a raw long after all thirty strings. It is 0 unless set or
     * unparceled, and nothing here fixes its unit or range.
     */
    private long timestamp;

    /*
     * Default parcelable constructor
     * @param source
     */
    public FlightNavigation(Parcel source) {
        // Reads must mirror writeToParcel exactly: the value string, then its validity name, for
        // all fifteen pairs, then the long. Swapping any two steps on either side shifts every
        // later field, so that a reading would receive a validity name and a validity slot would
        // receive reading text.
        this.altitude = source.readString();
        // valueOf accepts only an exact constant name. writeToParcel writes an empty string for a
        // null validity, and no enum constant can have an empty name, so valueOf throws
        // IllegalArgumentException and the catch restores null. Any other unmatched name also
        // becomes null. Only IllegalArgumentException is caught, so a null string here would
        // propagate as NullPointerException; writeToParcel never writes null into these slots.
        try {
            this.altitudeValidity = Validity.valueOf(source.readString());
        } catch (IllegalArgumentException x) {
            this.altitudeValidity = null;
        }
        // readString runs before valueOf, so even when the name fails to match, the read position
        // has already moved past it. A bad name therefore affects only its own field, and later
        // pairs still line up.
        this.groundSpeed = source.readString();
        try {
            this.groundSpeedValidity = Validity.valueOf(source.readString());
        } catch (IllegalArgumentException x) {
            this.groundSpeedValidity = null;
        }
        this.machSpeed = source.readString();
        try {
            this.machSpeedValidity = Validity.valueOf(source.readString());
        } catch (IllegalArgumentException x) {
            this.machSpeedValidity = null;
        }
        this.airSpeed = source.readString();
        try {
            this.airSpeedValidity = Validity.valueOf(source.readString());
        } catch (IllegalArgumentException x) {
            this.airSpeedValidity = null;
        }
        this.staticAirTemperature = source.readString();
        try {
            this.staticAirTemperatureValidity = Validity.valueOf(source.readString());
        } catch (IllegalArgumentException x) {
            this.staticAirTemperatureValidity = null;
        }
        // Latitude and longitude are read as separate pairs, so after unparceling one can carry a
        // validity while the other's validity is null.
        this.latitude = source.readString();
        try {
            this.latitudeValidity = Validity.valueOf(source.readString());
        } catch (IllegalArgumentException x) {
            this.latitudeValidity = null;
        }
        this.longitude = source.readString();
        try {
            this.longitudeValidity = Validity.valueOf(source.readString());
        } catch (IllegalArgumentException x) {
            this.longitudeValidity = null;
        }
        this.heading = source.readString();
        try {
            this.headingValidity = Validity.valueOf(source.readString());
        } catch (IllegalArgumentException x) {
            this.headingValidity = null;
        }
        this.trackAngle = source.readString();
        try {
            this.trackAngleValidity = Validity.valueOf(source.readString());
        } catch (IllegalArgumentException x) {
            this.trackAngleValidity = null;
        }
        this.directionToDestination = source.readString();
        try {
            this.directionToDestinationValidity = Validity.valueOf(source.readString());
        } catch (IllegalArgumentException x) {
            this.directionToDestinationValidity = null;
        }
        this.windSpeed = source.readString();
        try {
            this.windSpeedValidity = Validity.valueOf(source.readString());
        } catch (IllegalArgumentException x) {
            this.windSpeedValidity = null;
        }
        this.windDirection = source.readString();
        try {
            this.windDirectionValidity = Validity.valueOf(source.readString());
        } catch (IllegalArgumentException x) {
            this.windDirectionValidity = null;
        }
        this.timeToDestination = source.readString();
        try {
            this.timeToDestinationValidity = Validity.valueOf(source.readString());
        } catch (IllegalArgumentException x) {
            this.timeToDestinationValidity = null;
        }
        this.distanceToDestination = source.readString();
        try {
            this.distanceToDestinationValidity = Validity.valueOf(source.readString());
        } catch (IllegalArgumentException x) {
            this.distanceToDestinationValidity = null;
        }
        this.estimatedTimeOfArrival = source.readString();
        try {
            this.estimatedTimeOfArrivalValidity = Validity.valueOf(source.readString());
        } catch (IllegalArgumentException x) {
            this.estimatedTimeOfArrivalValidity = null;
        }
        // The timestamp is the final entry, read with readLong to match the writeLong at the end
        // of writeToParcel.
        this.timestamp = source.readLong();
    }

    /*
     * Default blank constructor
     */
    public FlightNavigation() {
        // Unlike the Parcel constructor, this one leaves no field null: every reading is an empty
        // string and every validity UNKNOWN. Callers can use the values without null checks until
        // a setter or unparceling changes them.
        this.altitude = "";
        this.altitudeValidity = Validity.UNKNOWN;
        this.groundSpeed = "";
        this.groundSpeedValidity = Validity.UNKNOWN;
        this.machSpeed = "";
        this.machSpeedValidity = Validity.UNKNOWN;
        this.airSpeed = "";
        this.airSpeedValidity = Validity.UNKNOWN;
        this.staticAirTemperature = "";
        this.staticAirTemperatureValidity = Validity.UNKNOWN;
        this.latitude = "";
        this.latitudeValidity = Validity.UNKNOWN;
        this.longitude = "";
        this.longitudeValidity = Validity.UNKNOWN;
        this.heading = "";
        this.headingValidity = Validity.UNKNOWN;
        this.trackAngle = "";
        this.trackAngleValidity = Validity.UNKNOWN;
        this.directionToDestination = "";
        this.directionToDestinationValidity = Validity.UNKNOWN;
        this.windSpeed = "";
        this.windSpeedValidity = Validity.UNKNOWN;
        this.windDirection = "";
        this.windDirectionValidity = Validity.UNKNOWN;
        this.timeToDestination = "";
        this.timeToDestinationValidity = Validity.UNKNOWN;
        this.distanceToDestination = "";
        this.distanceToDestinationValidity = Validity.UNKNOWN;
        this.estimatedTimeOfArrival = "";
        this.estimatedTimeOfArrivalValidity = Validity.UNKNOWN;
        // Here 0 only means no timestamp has been set yet. writeToParcel sends it unchanged, so a
        // receiver sees 0 as well.
        this.timestamp = 0L;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the object holds only strings, enum names and a long, with no file
        // descriptors for the Parcel to track.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each reading is written first, and then its validity as name(), or as an empty string
        // when it is null, so name() is never called on null. Readings go straight to writeString,
        // which accepts null, and readString returns null for them. For example, altitude "350"
        // with a null altitudeValidity produces the entries "350" and "", and the reader restores
        // "350" and null.
        dest.writeString(this.altitude);
        dest.writeString((this.altitudeValidity == null) ? "" : this.altitudeValidity.name());
        dest.writeString(this.groundSpeed);
        dest.writeString((this.groundSpeedValidity == null) ? "" : this.groundSpeedValidity.name());
        dest.writeString(this.machSpeed);
        dest.writeString((this.machSpeedValidity == null) ? "" : this.machSpeedValidity.name());
        dest.writeString(this.airSpeed);
        dest.writeString((this.airSpeedValidity == null) ? "" : this.airSpeedValidity.name());
        dest.writeString(this.staticAirTemperature);
        dest.writeString((this.staticAirTemperatureValidity == null) ? "" : this.staticAirTemperatureValidity.name());
        dest.writeString(this.latitude);
        dest.writeString((this.latitudeValidity == null) ? "" : this.latitudeValidity.name());
        dest.writeString(this.longitude);
        dest.writeString((this.longitudeValidity == null) ? "" : this.longitudeValidity.name());
        dest.writeString(this.heading);
        dest.writeString((this.headingValidity == null) ? "" : this.headingValidity.name());
        dest.writeString(this.trackAngle);
        dest.writeString((this.trackAngleValidity == null) ? "" : this.trackAngleValidity.name());
        dest.writeString(this.directionToDestination);
        dest.writeString((this.directionToDestinationValidity == null) ? "" : this.directionToDestinationValidity.name());
        dest.writeString(this.windSpeed);
        dest.writeString((this.windSpeedValidity == null) ? "" : this.windSpeedValidity.name());
        dest.writeString(this.windDirection);
        dest.writeString((this.windDirectionValidity == null) ? "" : this.windDirectionValidity.name());
        dest.writeString(this.timeToDestination);
        dest.writeString((this.timeToDestinationValidity == null) ? "" : this.timeToDestinationValidity.name());
        dest.writeString(this.distanceToDestination);
        dest.writeString((this.distanceToDestinationValidity == null) ? "" : this.distanceToDestinationValidity.name());
        dest.writeString(this.estimatedTimeOfArrival);
        dest.writeString((this.estimatedTimeOfArrivalValidity == null) ? "" : this.estimatedTimeOfArrivalValidity.name());
        // The long goes last to match the final readLong. The flags argument is not used, so every
        // write produces the same layout of thirty strings and one long.
        dest.writeLong(this.timestamp);
    }

    /**
     * Android finds this public static field named CREATOR when it unmarshals the class, so its
     * name and modifiers must stay as they are.
     */
    public static final Parcelable.Creator<FlightNavigation> CREATOR = new Creator<FlightNavigation>() {

        @Override
        public FlightNavigation createFromParcel(Parcel source) {
            // Leaves all reading to the Parcel constructor, which consumes exactly the thirty-one
            // entries that writeToParcel produced.
            return new FlightNavigation(source);
        }

        @Override
        public FlightNavigation[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null, for the framework
            // to fill.
            return new FlightNavigation[size];
        }      
    };

    /**
     * @return the altitude
     */
    public String getAltitude() {
        // Returns the stored reference unchanged. It starts as an empty string in the blank
        // constructor but can be null after a setter call or after reading a parcel that carried
        // null.
        return altitude;
    }

    /**
     * @return the altitudeValidity
     */
    public Validity getAltitudeValidity() {
        // This can be null after unparceling or after a setter call with null, so check for null
        // before calling methods on it. Every other validity getter below behaves the same way.
        return altitudeValidity;
    }

    /**
     * @return the groundSpeed
     */
    public String getGroundSpeed() {
        return groundSpeed;
    }

    /**
     * @return the groundSpeedValidity
     */
    public Validity getGroundSpeedValidity() {
        return groundSpeedValidity;
    }

    /**
     * @return the machSpeed
     */
    public String getMachSpeed() {
        return machSpeed;
    }

    /**
     * @return the machSpeedValidity
     */
    public Validity getMachSpeedValidity() {
        return machSpeedValidity;
    }

    /**
     * @return the airSpeed
     */
    public String getAirSpeed() {
        return airSpeed;
    }

    /**
     * @return the airSpeedValidity
     */
    public Validity getAirSpeedValidity() {
        return airSpeedValidity;
    }

    /**
     * @return the staticAirTemperature
     */
    public String getStaticAirTemperature() {
        return staticAirTemperature;
    }

    /**
     * @return the staticAirTemperatureValidity
     */
    public Validity getStaticAirTemperatureValidity() {
        return staticAirTemperatureValidity;
    }

    /**
     * @return the latitude
     */
    public String getLatitude() {
        // Returned as written by the sender, with no range check or conversion to a number.
        return latitude;
    }

    /**
     * @return the latitudeValidity
     */
    public Validity getLatitudeValidity() {
        return latitudeValidity;
    }

    /**
     * @return the longitude
     */
    public String getLongitude() {
        return longitude;
    }

    /**
     * @return the longitudeValidity
     */
    public Validity getLongitudeValidity() {
        return longitudeValidity;
    }

    /**
     * @return the heading
     */
    public String getHeading() {
        return heading;
    }

    /**
     * @return the headingValidity
     */
    public Validity getHeadingValidity() {
        return headingValidity;
    }

    /**
     * @return the trackAngle
     */
    public String getTrackAngle() {
        return trackAngle;
    }

    /**
     * @return the trackAngleValidity
     */
    public Validity getTrackAngleValidity() {
        return trackAngleValidity;
    }

    /**
     * @return the directionToDestination
     */
    public String getDirectionToDestination() {
        return directionToDestination;
    }

    /**
     * @return the directionToDestinationValidity
     */
    public Validity getDirectionToDestinationValidity() {
        // Like every validity here, this can be null even when the matching reading holds text,
        // because the two fields are set and parceled separately.
        return directionToDestinationValidity;
    }

    /**
     * @return the windSpeed
     */
    public String getWindSpeed() {
        return windSpeed;
    }

    /**
     * @return the windSpeedValidity
     */
    public Validity getWindSpeedValidity() {
        return windSpeedValidity;
    }

    /**
     * @return the windDirection
     */
    public String getWindDirection() {
        return windDirection;
    }

    /**
     * @return the windDirectionValidity
     */
    public Validity getWindDirectionValidity() {
        return windDirectionValidity;
    }

    /**
     * @return the timeToDestination
     */
    public String getTimeToDestination() {
        return timeToDestination;
    }

    /**
     * @return the timeToDestinationValidity
     */
    public Validity getTimeToDestinationValidity() {
        return timeToDestinationValidity;
    }

    /**
     * @return the distanceToDestination
     */
    public String getDistanceToDestination() {
        return distanceToDestination;
    }

    /**
     * @return the distanceToDestinationValidity
     */
    public Validity getDistanceToDestinationValidity() {
        return distanceToDestinationValidity;
    }

    /**
     * @return the estimatedTimeOfArrival
     */
    public String getEstimatedTimeOfArrival() {
        return estimatedTimeOfArrival;
    }

    /**
     * @return the estimatedTimeOfArrivalValidity
     */
    public Validity getEstimatedTimeOfArrivalValidity() {
        return estimatedTimeOfArrivalValidity;
    }

    /**
     * @return the timestamp
     */
    public long getTimestamp() {
        // Returns the raw long with no conversion: 0 unless it was set or read from a parcel.
        return timestamp;
    }


    /**
     * @param altitude the altitude to set
     */
    public void setAltitude(String altitude) {
        // Stores the argument as given, with no trimming, parsing or null check. The same value is
        // later written to the parcel unchanged.
        this.altitude = altitude;
    }

    /**
     * @param altitudeValidity the altitudeValidity to set
     */
    public void setAltitudeValidity(Validity altitudeValidity) {
        // Accepts null. writeToParcel writes it as an empty string, and the Parcel constructor
        // turns that back into null.
        this.altitudeValidity = altitudeValidity;
    }

    /**
     * @param groundSpeed the groundSpeed to set
     */
    public void setGroundSpeed(String groundSpeed) {
        this.groundSpeed = groundSpeed;
    }

    /**
     * @param groundSpeedValidity the groundSpeedValidity to set
     */
    public void setGroundSpeedValidity(Validity groundSpeedValidity) {
        this.groundSpeedValidity = groundSpeedValidity;
    }

    /**
     * @param machSpeed the machSpeed to set
     */
    public void setMachSpeed(String machSpeed) {
        this.machSpeed = machSpeed;
    }

    /**
     * @param machSpeedValidity the machSpeedValidity to set
     */
    public void setMachSpeedValidity(Validity machSpeedValidity) {
        this.machSpeedValidity = machSpeedValidity;
    }

    /**
     * @param airSpeed the airSpeed to set
     */
    public void setAirSpeed(String airSpeed) {
        this.airSpeed = airSpeed;
    }

    /**
     * @param airSpeedValidity the airSpeedValidity to set
     */
    public void setAirSpeedValidity(Validity airSpeedValidity) {
        this.airSpeedValidity = airSpeedValidity;
    }

    /**
     * @param staticAirTemperature the staticAirTemperature to set
     */
    public void setStaticAirTemperature(String staticAirTemperature) {
        this.staticAirTemperature = staticAirTemperature;
    }

    /**
     * @param staticAirTemperatureValidity the staticAirTemperatureValidity to set
     */
    public void setStaticAirTemperatureValidity(Validity staticAirTemperatureValidity) {
        this.staticAirTemperatureValidity = staticAirTemperatureValidity;
    }

    /**
     * @param latitude the latitude to set
     */
    public void setLatitude(String latitude) {
        // Latitude and longitude have separate setters and validities, so nothing here keeps the
        // pair consistent. A caller updating a position has to set all four fields.
        this.latitude = latitude;
    }

    /**
     * @param latitudeValidity the latitudeValidity to set
     */
    public void setLatitudeValidity(Validity latitudeValidity) {
        this.latitudeValidity = latitudeValidity;
    }

    /**
     * @param longitude the longitude to set
     */
    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    /**
     * @param longitudeValidity the longitudeValidity to set
     */
    public void setLongitudeValidity(Validity longitudeValidity) {
        this.longitudeValidity = longitudeValidity;
    }

    /**
     * @param heading the heading to set
     */
    public void setHeading(String heading) {
        this.heading = heading;
    }

    /**
     * @param headingValidity the headingValidity to set
     */
    public void setHeadingValidity(Validity headingValidity) {
        this.headingValidity = headingValidity;
    }

    /**
     * @param trackAngle the trackAngle to set
     */
    public void setTrackAngle(String trackAngle) {
        this.trackAngle = trackAngle;
    }

    /**
     * @param trackAngleValidity the trackAngleValidity to set
     */
    public void setTrackAngleValidity(Validity trackAngleValidity) {
        this.trackAngleValidity = trackAngleValidity;
    }

    /**
     * @param directionToDestination the directionToDestination to set
     */
    public void setDirectionToDestination(String directionToDestination) {
        this.directionToDestination = directionToDestination;
    }

    /**
     * @param directionToDestinationValidity the directionToDestinationValidity to set
     */
    public void setDirectionToDestinationValidity(Validity directionToDestinationValidity) {
        this.directionToDestinationValidity = directionToDestinationValidity;
    }

    /**
     * @param windSpeed the windSpeed to set
     */
    public void setWindSpeed(String windSpeed) {
        // Any text is accepted, including an empty string. The blank constructor uses an empty
        // string as its default, so the value alone does not show whether it was ever set.
        this.windSpeed = windSpeed;
    }

    /**
     * @param windSpeedValidity the windSpeedValidity to set
     */
    public void setWindSpeedValidity(Validity windSpeedValidity) {
        this.windSpeedValidity = windSpeedValidity;
    }

    /**
     * @param windDirection the windDirection to set
     */
    public void setWindDirection(String windDirection) {
        this.windDirection = windDirection;
    }

    /**
     * @param windDirectionValidity the windDirectionValidity to set
     */
    public void setWindDirectionValidity(Validity windDirectionValidity) {
        this.windDirectionValidity = windDirectionValidity;
    }

    /**
     * @param timeToDestination the timeToDestination to set
     */
    public void setTimeToDestination(String timeToDestination) {
        this.timeToDestination = timeToDestination;
    }

    /**
     * @param timeToDestinationValidity the timeToDestinationValidity to set
     */
    public void setTimeToDestinationValidity(Validity timeToDestinationValidity) {
        this.timeToDestinationValidity = timeToDestinationValidity;
    }

    /**
     * @param distanceToDestination the distanceToDestination to set
     */
    public void setDistanceToDestination(String distanceToDestination) {
        this.distanceToDestination = distanceToDestination;
    }

    /**
     * @param distanceToDestinationValidity the distanceToDestinationValidity to set
     */
    public void setDistanceToDestinationValidity(Validity distanceToDestinationValidity) {
        this.distanceToDestinationValidity = distanceToDestinationValidity;
    }

    /**
     * @param estimatedTimeOfArrival the estimatedTimeOfArrival to set
     */
    public void setEstimatedTimeOfArrival(String estimatedTimeOfArrival) {
        this.estimatedTimeOfArrival = estimatedTimeOfArrival;
    }

    /**
     * @param estimatedTimeOfArrivalValidity the estimatedTimeOfArrivalValidity to set
     */
    public void setEstimatedTimeOfArrivalValidity(Validity estimatedTimeOfArrivalValidity) {
        // Passing UNKNOWN restores the blank-constructor state, while null leads to null on the
        // receiving side after parceling.
        this.estimatedTimeOfArrivalValidity = estimatedTimeOfArrivalValidity;
    }

    /**
     * @param timestamp the timestamp to set
     */
    public void setTimestamp(long timestamp) {
        // Any long is accepted, including negative values. It is only stored, parceled and
        // printed.
        this.timestamp = timestamp;
    }

    
    /*
     * (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        // Builds a single line listing every field in declaration order. StringBuilder.append
        // writes a null reading or validity as the text null, and an empty string as nothing after
        // the equals sign.
        StringBuilder builder = new StringBuilder();
        builder.append("FlightNavigation [");
        builder.append("altitude=").append(altitude);
        // A validity is appended through its toString, so a null validity shows as null and an
        // unchanged default shows as UNKNOWN's text.
        builder.append(", altitudeValidity=").append(altitudeValidity);
        builder.append(", groundSpeed=").append(groundSpeed);
        builder.append(", groundSpeedValidity=").append(groundSpeedValidity);
        builder.append(", machSpeed=").append(machSpeed);
        builder.append(", machSpeedValidity=").append(machSpeedValidity);
        builder.append(", airSpeed=").append(airSpeed);
        builder.append(", airSpeedValidity=").append(airSpeedValidity);
        builder.append(", staticAirTemperature=").append(staticAirTemperature);
        builder.append(", staticAirTemperatureValidity=").append(staticAirTemperatureValidity);
        builder.append(", latitude=").append(latitude);
        builder.append(", latitudeValidity=").append(latitudeValidity);
        builder.append(", longitude=").append(longitude);
        builder.append(", longitudeValidity=").append(longitudeValidity);
        builder.append(", heading=").append(heading);
        builder.append(", headingValidity=").append(headingValidity);
        builder.append(", trackAngle=").append(trackAngle);
        builder.append(", trackAngleValidity=").append(trackAngleValidity);
        builder.append(", directionToDestination=").append(directionToDestination);
        builder.append(", directionToDestinationValidity=").append(directionToDestinationValidity);
        builder.append(", windSpeed=").append(windSpeed);
        builder.append(", windSpeedValidity=").append(windSpeedValidity);
        builder.append(", windDirection=").append(windDirection);
        builder.append(", windDirectionValidity=").append(windDirectionValidity);
        builder.append(", timeToDestination=").append(timeToDestination);
        builder.append(", timeToDestinationValidity=").append(timeToDestinationValidity);
        builder.append(", distanceToDestination=").append(distanceToDestination);
        builder.append(", distanceToDestinationValidity=").append(distanceToDestinationValidity);
        builder.append(", estimatedTimeOfArrival=").append(estimatedTimeOfArrival);
        builder.append(", estimatedTimeOfArrivalValidity=").append(estimatedTimeOfArrivalValidity);
        // The timestamp is printed as a plain decimal number, with no date formatting.
        builder.append(", timestamp=").append(timestamp);
        builder.append("]");

        // Each call builds a new string from the current fields, so output taken before a setter
        // call does not reflect that change.
        return builder.toString();
    }
}
