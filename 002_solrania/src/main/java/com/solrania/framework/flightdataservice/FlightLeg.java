/*
 * Holds the flight number and the airport, city, longitude and latitude of a flight leg's
 * departure and arrival as strings, in two parallel sets (fmc and crew) plus a crew reroute
 * arrival, each string paired with its own Validity value. An instance is either built empty by
 * the no-argument constructor and filled through setters, or rebuilt from an Android Parcel
 * through CREATOR and the Parcel constructor. writeToParcel and the Parcel constructor are a
 * matched pair: one int for the leg type, then 42 strings in a fixed order, so adding, removing or
 * moving a field means changing both in the same way. Getters return the stored fields as they
 * are, and toString prints every field on one line.
 */
package com.solrania.framework.flightdataservice;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Each value is a String field followed by its own Validity field, and the two are independent: a
 * value setter never touches the matching validity, so a caller changing a reading must set both.
 */
public class FlightLeg implements Parcelable{

    /**
     * Kind of leg, each constant carrying an int code; the codes 0, 1 and 2 equal the declaration
     * order, which the parcel code relies on because writeToParcel writes ordinal() and the Parcel
     * constructor decodes it with valueOf(int). Reordering the constants or changing a code would
     * make a parcelled leg come back as a different kind or as null.
     */
    public enum Type{
        REAL(0),
        TEST(1),
        ENGINEERING(2);

        /**
         * Code given in each constant's declaration and returned by getType; the parcel code in
         * this class does not read it and uses ordinal() instead.
         */
        private int type;
        /**
         * Maps a code back to its constant, e.g. 1 gives TEST; any other value, such as 3 or -1,
         * gives null rather than throwing. It takes an int, so it sits beside the built-in
         * valueOf(String) that looks constants up by name.
         */
        public static Type valueOf(int val) {
            switch (val) {
                case 0: return Type.REAL;
                case 1: return Type.TEST;
                case 2: return Type.ENGINEERING;
                default:
                    return null;
            }
        }
        /**
         * Enum constructors are implicitly private; this one only stores the code from the
         * constant's declaration.
         */
        private Type(int val) { type = val; }
        public  int getType() { return type; }
    }
    /**
     * Starts as REAL, but becomes null when a parcel carries a code that valueOf(int) does not
     * know or when setFlightLegType(null) is called; writeToParcel requires it to be non-null
     * because it calls ordinal() on it.
     */
    private Type flightLegType;

	/**
	 * Field order from here down matches the order writeToParcel writes and the Parcel constructor
	 * reads: flight number, then fmc departure, fmc arrival, crew departure, crew arrival and crew
	 * reroute arrival, each as airport, city, longitude and latitude, with a Validity after every
	 * string.
	 */
	private String flightNumber;
	
	/**
	 * Only the no-argument constructor guarantees this is non-null; the Parcel constructor and the
	 * setter can both leave it null.
	 */
	private Validity flightNumberValidity;
	
	private String fmcDepartureAirport;
	
	private Validity fmcDepartureAirportValidity;
	
	private String fmcDepartureAirportCity;
	
	private Validity fmcDepartureCityValidity;
	
	/**
	 * Longitude and latitude are kept as strings and never parsed in this class, so whatever text
	 * the producer supplies is carried through unchanged.
	 */
	private String fmcDepartureAirportLongitude;
	
	private Validity fmcDepartureLongitudeValidity;
	
	private String fmcDepartureAirportLatitude;
	
	private Validity fmcDepartureLatitudeValidity;
	
	/**
	 * The fmc arrival block repeats the departure layout and is written to the parcel right after
	 * fmcDepartureLatitudeValidity.
	 */
	private String fmcArrivalAirport;
	
	private Validity fmcArrivalAirportValidity;
	
	private String fmcArrivalAirportCity;
	
	private Validity fmcArrivalCityValidity;
	
	private String fmcArrivalAirportLongitude;
	
	private Validity fmcArrivalLongitudeValidity;
	
	private String fmcArrivalAirportLatitude;
	
	private Validity fmcArrivalLatitudeValidity;
	
	/**
	 * The crew set repeats the fmc layout field for field; the two sets are stored side by side,
	 * and nothing in this class compares or reconciles them.
	 */
	private String crewDepartureAirport;

	private Validity crewDepartureAirportValidity;
	
	private String crewDepartureAirportCity;
	
	private Validity crewDepartureCityValidity;

	private String crewDepartureAirportLongitude;
	
	private Validity crewDepartureLongitudeValidity;
	
	private String crewDepartureAirportLatitude;
	
	private Validity crewDepartureLatitudeValidity;

	/**
	 * The crew arrival block has the same four strings and validities as crew departure and
	 * follows it in the parcel.
	 */
	private String crewArrivalAirport;
	
	private Validity crewArrivalAirportValidity;

	private String crewArrivalAirportCity;
	
	private Validity crewArrivalCityValidity;
	
	private String crewArrivalAirportLongitude;
	
	private Validity crewArrivalLongitudeValidity;
	
	private String crewArrivalAirportLatitude;
	
	private Validity crewArrivalLatitudeValidity;
	
	/**
	 * Reroute data covers an arrival only: airport, city, longitude and latitude with their
	 * validities, and no matching departure fields.
	 */
	private String crewRerouteArrivalAirport;
	
	private Validity crewRerouteArrivalAirportValidity;
	
	private String crewRerouteArrivalAirportCity;
	
	private Validity crewRerouteArrivalCityValidity;
	
	private String crewRerouteArrivalAirportLongitude;
	
	private Validity crewRerouteArrivalLongitudeValidity;
	
	private String crewRerouteArrivalAirportLatitude;
	
	private Validity crewRerouteArrivalLatitudeValidity;
	
	/**
	 * Builds a REAL leg with every string empty and every validity UNKNOWN, so a fresh instance
	 * has no null field and can be written to a parcel at once.
	 */
	public FlightLeg(){
        this.flightLegType = Type.REAL;
		// Empty strings keep toString from printing null, and they are written to a parcel and
		// read back as empty strings.
		this.flightNumber = "";
        // UNKNOWN is written to a parcel by its name and so survives the round trip, unlike a null
        // validity, which is encoded as an empty string.
        this.flightNumberValidity = Validity.UNKNOWN;
        this.fmcDepartureAirport = "";
        this.fmcDepartureAirportValidity = Validity.UNKNOWN;
        this.fmcDepartureAirportCity = "";
        this.fmcDepartureCityValidity = Validity.UNKNOWN;
        this.fmcDepartureAirportLongitude = "";
        this.fmcDepartureLongitudeValidity = Validity.UNKNOWN;
        this.fmcDepartureAirportLatitude = "";
        this.fmcDepartureLatitudeValidity = Validity.UNKNOWN;
        this.fmcArrivalAirport = "";
        this.fmcArrivalAirportValidity = Validity.UNKNOWN;
        this.fmcArrivalAirportCity = "";
        this.fmcArrivalCityValidity = Validity.UNKNOWN;
        this.fmcArrivalAirportLongitude = "";
        this.fmcArrivalLongitudeValidity = Validity.UNKNOWN;
        this.fmcArrivalAirportLatitude = "";
        this.fmcArrivalLatitudeValidity = Validity.UNKNOWN;
        this.crewDepartureAirport = "";
        this.crewDepartureAirportValidity = Validity.UNKNOWN;
        this.crewDepartureAirportCity = "";
        this.crewDepartureCityValidity = Validity.UNKNOWN;
        this.crewDepartureAirportLongitude = "";
        this.crewDepartureLongitudeValidity = Validity.UNKNOWN;
        this.crewDepartureAirportLatitude = "";
        this.crewDepartureLatitudeValidity = Validity.UNKNOWN;
        this.crewArrivalAirport = "";
        this.crewArrivalAirportValidity = Validity.UNKNOWN;
        this.crewArrivalAirportCity = "";
        this.crewArrivalCityValidity = Validity.UNKNOWN;
        this.crewArrivalAirportLongitude = "";
        this.crewArrivalLongitudeValidity = Validity.UNKNOWN;
        this.crewArrivalAirportLatitude = "";
        this.crewArrivalLatitudeValidity = Validity.UNKNOWN;
        this.crewRerouteArrivalAirport = "";
        this.crewRerouteArrivalAirportValidity = Validity.UNKNOWN;
        this.crewRerouteArrivalAirportCity = "";
        this.crewRerouteArrivalCityValidity = Validity.UNKNOWN;
        this.crewRerouteArrivalAirportLongitude = "";
        this.crewRerouteArrivalLongitudeValidity = Validity.UNKNOWN;
        this.crewRerouteArrivalAirportLatitude = "";
        this.crewRerouteArrivalLatitudeValidity = Validity.UNKNOWN;
	}

    /**
     * Returns 0 because the parcel carries only an int and strings, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes one int and then 42 strings. The Parcel constructor must read them back in exactly
     * this sequence, because a Parcel holds no field names and a shifted read would put every
     * later value into the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the ordinal, which equals the code that Type.valueOf(int) decodes only while the
        // constants stay in 0, 1, 2 order; e.g. ENGINEERING is written as 2 and read back through
        // case 2. Throws NullPointerException if flightLegType is null.
        int temp = this.flightLegType.ordinal();
        dest.writeInt(temp);
        // Strings may be null; Parcel.writeString records a null and readString returns null for
        // it, so null values survive the round trip.
        dest.writeString(flightNumber);
        // A null validity is written as the empty string, which the reader's catch of
        // IllegalArgumentException turns back into null; any other validity is written by its
        // name, e.g. UNKNOWN as the string UNKNOWN.
        dest.writeString(this.flightNumberValidity == null ? "" : this.flightNumberValidity.name());
        dest.writeString(fmcDepartureAirport);
        dest.writeString(this.fmcDepartureAirportValidity == null ? "" : fmcDepartureAirportValidity.name());
        dest.writeString(fmcDepartureAirportCity);
        dest.writeString(this.fmcDepartureCityValidity == null ? "" : this.fmcDepartureCityValidity.name());
        dest.writeString(fmcDepartureAirportLongitude);
        dest.writeString(this.fmcDepartureLongitudeValidity == null ? "" :this.fmcDepartureLongitudeValidity.name());
        dest.writeString(fmcDepartureAirportLatitude);
        dest.writeString(this.fmcDepartureLatitudeValidity == null ? "" : this.fmcDepartureLatitudeValidity.name());
        dest.writeString(fmcArrivalAirport);
        dest.writeString(this.fmcArrivalAirportValidity == null ? "" : this.fmcArrivalAirportValidity.name());
        dest.writeString(fmcArrivalAirportCity);
        dest.writeString(this.fmcArrivalCityValidity == null ? "" : this.fmcArrivalCityValidity.name());
        dest.writeString(fmcArrivalAirportLongitude);
        dest.writeString(this.fmcArrivalLongitudeValidity == null ? "" : this.fmcArrivalLongitudeValidity.name());
        dest.writeString(fmcArrivalAirportLatitude);
        dest.writeString(this.fmcArrivalLatitudeValidity == null ? "" :this.fmcArrivalLatitudeValidity.name());
        // Crew departure fields follow the last fmc field; this position must match the read that
        // follows fmcArrivalLatitudeValidity in the Parcel constructor.
        dest.writeString(crewDepartureAirport);
        dest.writeString(this.crewDepartureAirportValidity == null ? "" :this.crewDepartureAirportValidity.name());
        dest.writeString(crewDepartureAirportCity);
        dest.writeString(this.crewDepartureCityValidity== null ? "" :this.crewDepartureCityValidity.name());
        dest.writeString(crewDepartureAirportLongitude);
        dest.writeString(this.crewDepartureLongitudeValidity== null ? "" :this.crewDepartureLongitudeValidity.name());
        dest.writeString(crewDepartureAirportLatitude);
        dest.writeString(this.crewDepartureLatitudeValidity== null ? "" :this.crewDepartureLatitudeValidity.name());
        dest.writeString(crewArrivalAirport);
        dest.writeString(this.crewArrivalAirportValidity== null ? "" :this.crewArrivalAirportValidity.name());
        dest.writeString(crewArrivalAirportCity);
        dest.writeString(this.crewArrivalCityValidity== null ? "" :this.crewArrivalCityValidity.name());
        dest.writeString(crewArrivalAirportLongitude);
        dest.writeString(this.crewArrivalLongitudeValidity== null ? "" :this.crewArrivalLongitudeValidity.name());
        dest.writeString(crewArrivalAirportLatitude);
        dest.writeString(this.crewArrivalLatitudeValidity== null ? "" :this.crewArrivalLatitudeValidity.name());
        // Reroute arrival fields are written last, so a new field pair can go after the last write
        // here and after the last read in the Parcel constructor without shifting any existing
        // field.
        dest.writeString(crewRerouteArrivalAirport);
        dest.writeString(this.crewRerouteArrivalAirportValidity== null ? "" :this.crewRerouteArrivalAirportValidity.name());
        dest.writeString(crewRerouteArrivalAirportCity);
        dest.writeString(this.crewRerouteArrivalCityValidity== null ? "" :this.crewRerouteArrivalCityValidity.name());
        dest.writeString(crewRerouteArrivalAirportLongitude);
        dest.writeString(this.crewRerouteArrivalLongitudeValidity== null ? "" :this.crewRerouteArrivalLongitudeValidity.name());
        dest.writeString(crewRerouteArrivalAirportLatitude);
        dest.writeString(this.crewRerouteArrivalLatitudeValidity== null ? "" :this.crewRerouteArrivalLatitudeValidity.name());
    }

    /**
     * Rebuilds a leg from data written by writeToParcel, reading the same int and 42 strings in
     * the same order. CREATOR calls it, and it expects the parcel's read position to be at the
     * start of that data.
     */
    public FlightLeg(Parcel in){
        int temp = in.readInt();
        // An unknown code, e.g. 7, yields a null leg type without an error, and a later
        // writeToParcel on this instance would then throw.
        this.flightLegType = Type.valueOf(temp);
        // Strings are stored exactly as read, so a null that writeToParcel recorded comes back as
        // null, not as the empty default.
        this.flightNumber = in.readString();
        // Each validity is read by name. readString has already consumed the string when valueOf
        // throws, so the read position stays aligned, and catching IllegalArgumentException, as
        // for the empty string written for a null validity, nulls only that field and reading goes
        // on with the next string.
        try {
            this.flightNumberValidity = Validity.valueOf(in.readString());
        }catch(IllegalArgumentException x){
            // Null, not UNKNOWN, restores what writeToParcel encoded as an empty string, so a
            // round trip keeps null validities null.
            this.flightNumberValidity = null;
        }
        this.fmcDepartureAirport = in.readString();
        try {
            this.fmcDepartureAirportValidity = Validity.valueOf(in.readString());
        }catch(IllegalArgumentException x){
            this.fmcDepartureAirportValidity = null;
        }
        this.fmcDepartureAirportCity = in.readString();
        try {
            this.fmcDepartureCityValidity = Validity.valueOf(in.readString());
        }catch(IllegalArgumentException x){
            this.fmcDepartureCityValidity = null;
        }
        this.fmcDepartureAirportLongitude = in.readString();
        try {
            this.fmcDepartureLongitudeValidity = Validity.valueOf(in.readString());
        }catch(IllegalArgumentException x){
            this.fmcDepartureLongitudeValidity = null;
        }
        this.fmcDepartureAirportLatitude = in.readString();
        try {
            this.fmcDepartureLatitudeValidity = Validity.valueOf(in.readString());
        }catch(IllegalArgumentException x){
            this.fmcDepartureLatitudeValidity = null;
        }
        this.fmcArrivalAirport = in.readString();
        try {
            this.fmcArrivalAirportValidity = Validity.valueOf(in.readString());
        }catch(IllegalArgumentException x){
            this.fmcArrivalAirportValidity = null;
        }
        this.fmcArrivalAirportCity = in.readString();
        try {
            this.fmcArrivalCityValidity = Validity.valueOf(in.readString());
        }catch(IllegalArgumentException x){
            this.fmcArrivalCityValidity = null;
        }
        this.fmcArrivalAirportLongitude = in.readString();
        try {
            this.fmcArrivalLongitudeValidity = Validity.valueOf(in.readString());
        }catch(IllegalArgumentException x){
            this.fmcArrivalLongitudeValidity = null;
        }
        this.fmcArrivalAirportLatitude = in.readString();
        try {
            this.fmcArrivalLatitudeValidity = Validity.valueOf(in.readString());
        }catch(IllegalArgumentException x){
            this.fmcArrivalLatitudeValidity = null;
        }
        // Crew departure reads begin here, matching the writes that follow
        // fmcArrivalLatitudeValidity.
        this.crewDepartureAirport = in.readString();
        try {
            this.crewDepartureAirportValidity = Validity.valueOf(in.readString());
        }catch(IllegalArgumentException x){
            this.crewDepartureAirportValidity = null;
        }
        this.crewDepartureAirportCity = in.readString();
        try {
            this.crewDepartureCityValidity = Validity.valueOf(in.readString());
        }catch(IllegalArgumentException x){
            this.crewDepartureCityValidity = null;
        }
        this.crewDepartureAirportLongitude = in.readString();
        try {
            this.crewDepartureLongitudeValidity = Validity.valueOf(in.readString());
        }catch(IllegalArgumentException x){
            this.crewDepartureLongitudeValidity = null;
        }
        this.crewDepartureAirportLatitude = in.readString();
        try {
            this.crewDepartureLatitudeValidity = Validity.valueOf(in.readString());
        }catch(IllegalArgumentException x){
            this.crewDepartureLatitudeValidity = null;
        }
        this.crewArrivalAirport = in.readString();
        try {
            this.crewArrivalAirportValidity = Validity.valueOf(in.readString());
        }catch(IllegalArgumentException x){
            this.crewArrivalAirportValidity = null;
        }
        this.crewArrivalAirportCity = in.readString();
        try {
            this.crewArrivalCityValidity = Validity.valueOf(in.readString());
        }catch(IllegalArgumentException x){
            this.crewArrivalCityValidity = null;
        }
        this.crewArrivalAirportLongitude = in.readString();
        try {
            this.crewArrivalLongitudeValidity = Validity.valueOf(in.readString());
        }catch(IllegalArgumentException x){
            this.crewArrivalLongitudeValidity = null;
        }
        this.crewArrivalAirportLatitude = in.readString();
        try {
            this.crewArrivalLatitudeValidity = Validity.valueOf(in.readString());
        }catch(IllegalArgumentException x){
            this.crewArrivalLatitudeValidity = null;
        }
        // Reroute arrival reads come last, mirroring the final writes in writeToParcel.
        this.crewRerouteArrivalAirport = in.readString();
        try {
            this.crewRerouteArrivalAirportValidity = Validity.valueOf(in.readString());
        }catch(IllegalArgumentException x){
            this.crewRerouteArrivalAirportValidity = null;
        }
        this.crewRerouteArrivalAirportCity = in.readString();
        try {
            this.crewRerouteArrivalCityValidity = Validity.valueOf(in.readString());
        }catch(IllegalArgumentException x){
            this.crewRerouteArrivalCityValidity = null;
        }
        this.crewRerouteArrivalAirportLongitude = in.readString();
        try {
            this.crewRerouteArrivalLongitudeValidity = Validity.valueOf(in.readString());
        }catch(IllegalArgumentException x){
            this.crewRerouteArrivalLongitudeValidity = null;
        }
        this.crewRerouteArrivalAirportLatitude = in.readString();
        try {
            this.crewRerouteArrivalLatitudeValidity = Validity.valueOf(in.readString());
        }catch(IllegalArgumentException x){
            this.crewRerouteArrivalLatitudeValidity = null;
        }

    }
    /**
     * Android looks up this static CREATOR field by name to unparcel FlightLeg objects, so it must
     * stay public, static and named CREATOR.
     */
    public static final Parcelable.Creator<FlightLeg> CREATOR
            = new Parcelable.Creator<FlightLeg>() {
        // Delegates to the Parcel constructor, which reads the whole leg.
        public FlightLeg createFromParcel(Parcel in) {
            return new FlightLeg(in);
        }

        // Returns an array of the requested size holding only nulls, for the framework to fill.
        public FlightLeg[] newArray(int size) {
            return new FlightLeg[size];
        }
    };
    
    
	/**
	 * May return null after unparcelling an unknown type code or after setFlightLegType(null).
	 */
	public Type getFlightLegType() {
		return flightLegType;
	}

	/**
	 * String getters return the stored reference, which is empty for a fresh instance but may be
	 * null after unparcelling or after a setter is given null.
	 */
	public String getFlightNumber() {
		return flightNumber;
	}

	/**
	 * Validity getters can return null after unparcelling a null or unrecognised name, not only
	 * UNKNOWN, so callers need to handle both.
	 */
	public Validity getFlightNumberValidity() {
		return flightNumberValidity;
	}

	public String getFmcDepartureAirport() {
		return fmcDepartureAirport;
	}

	public Validity getFmcDepartureAirportValidity() {
		return fmcDepartureAirportValidity;
	}

	public String getFmcArrivalAirport() {
		return fmcArrivalAirport;
	}

	public Validity getFmcArrivalAirportValidity() {
		return fmcArrivalAirportValidity;
	}

	public String getCrewDepartureAirport() {
		return crewDepartureAirport;
	}

	public Validity getCrewDepartureAirportValidity() {
		return crewDepartureAirportValidity;
	}

	public String getCrewArrivalAirport() {
		return crewArrivalAirport;
	}

	public Validity getCrewArrivalAirportValidity() {
		return crewArrivalAirportValidity;
	}

	/**
	 * Reroute getters exist only for the arrival side, matching the fields.
	 */
	public String getCrewRerouteArrivalAirport() {
		return crewRerouteArrivalAirport;
	}

	public Validity getCrewRerouteArrivalAirportValidity() {
		return crewRerouteArrivalAirportValidity;
	}

	public String getFmcDepartureAirportCity() {
		return fmcDepartureAirportCity;
	}

	public Validity getFmcDepartureCityValidity() {
		return fmcDepartureCityValidity;
	}

	public String getFmcDepartureAirportLongitude() {
		return fmcDepartureAirportLongitude;
	}

	public Validity getFmcDepartureLongitudeValidity() {
		return fmcDepartureLongitudeValidity;
	}

	public String getFmcDepartureAirportLatitude() {
		return fmcDepartureAirportLatitude;
	}

	public Validity getFmcDepartureLatitudeValidity() {
		return fmcDepartureLatitudeValidity;
	}

	public String getFmcArrivalAirportCity() {
		return fmcArrivalAirportCity;
	}

	public Validity getFmcArrivalCityValidity() {
		return fmcArrivalCityValidity;
	}

	public String getFmcArrivalAirportLongitude() {
		return fmcArrivalAirportLongitude;
	}

	public Validity getFmcArrivalLongitudeValidity() {
		return fmcArrivalLongitudeValidity;
	}

	public String getFmcArrivalAirportLatitude() {
		return fmcArrivalAirportLatitude;
	}

	public Validity getFmcArrivalLatitudeValidity() {
		return fmcArrivalLatitudeValidity;
	}

	public String getCrewDepartureAirportCity() {
		return crewDepartureAirportCity;
	}

	public Validity getCrewDepartureCityValidity() {
		return crewDepartureCityValidity;
	}

	public String getCrewDepartureAirportLongitude() {
		return crewDepartureAirportLongitude;
	}

	public Validity getCrewDepartureLongitudeValidity() {
		return crewDepartureLongitudeValidity;
	}

	public String getCrewDepartureAirportLatitude() {
		return crewDepartureAirportLatitude;
	}

	public Validity getCrewDepartureLatitudeValidity() {
		return crewDepartureLatitudeValidity;
	}

	public String getCrewArrivalAirportCity() {
		return crewArrivalAirportCity;
	}

	public Validity getCrewArrivalCityValidity() {
		return crewArrivalCityValidity;
	}

	public String getCrewArrivalAirportLongitude() {
		return crewArrivalAirportLongitude;
	}

	public Validity getCrewArrivalLongitudeValidity() {
		return crewArrivalLongitudeValidity;
	}

	public String getCrewArrivalAirportLatitude() {
		return crewArrivalAirportLatitude;
	}

	public Validity getCrewArrivalLatitudeValidity() {
		return crewArrivalLatitudeValidity;
	}

	public String getCrewRerouteArrivalAirportCity() {
		return crewRerouteArrivalAirportCity;
	}

	public Validity getCrewRerouteArrivalCityValidity() {
		return crewRerouteArrivalCityValidity;
	}

	public String getCrewRerouteArrivalAirportLongitude() {
		return crewRerouteArrivalAirportLongitude;
	}

	public Validity getCrewRerouteArrivalLongitudeValidity() {
		return crewRerouteArrivalLongitudeValidity;
	}

	public String getCrewRerouteArrivalAirportLatitude() {
		return crewRerouteArrivalAirportLatitude;
	}

	public Validity getCrewRerouteArrivalLatitudeValidity() {
		return crewRerouteArrivalLatitudeValidity;
	}

	/**
	 * Accepts null, which leaves the instance unable to be written to a parcel until a non-null
	 * type is set.
	 */
	public void setFlightLegType(Type flightLegType) {
		this.flightLegType = flightLegType;
	}

	/**
	 * Stores the value as given, with no checking or trimming, and leaves flightNumberValidity as
	 * it was.
	 */
	public void setFlightNumber(String flightNumber) {
		this.flightNumber = flightNumber;
	}

	/**
	 * A null set here is written to a parcel as the empty string and read back as null.
	 */
	public void setFlightNumberValidity(Validity flightNumberValidity) {
		this.flightNumberValidity = flightNumberValidity;
	}

	public void setFmcDepartureAirport(String fmcDepartureAirport) {
		this.fmcDepartureAirport = fmcDepartureAirport;
	}

	public void setFmcDepartureAirportValidity(
			Validity fmcDepartureAirportValidity) {
		this.fmcDepartureAirportValidity = fmcDepartureAirportValidity;
	}

	public void setFmcArrivalAirport(String fmcArrivalAirport) {
		this.fmcArrivalAirport = fmcArrivalAirport;
	}

	public void setFmcArrivalAirportValidity(
			Validity fmcArrivalAirportValidity) {
		this.fmcArrivalAirportValidity = fmcArrivalAirportValidity;
	}

	public void setCrewDepartureAirport(String crewDepartureAirport) {
		this.crewDepartureAirport = crewDepartureAirport;
	}

	public void setCrewDepartureAirportValidity(
			Validity crewDepartureAirportValidity) {
		this.crewDepartureAirportValidity = crewDepartureAirportValidity;
	}

	public void setCrewArrivalAirport(String crewArrivalAirport) {
		this.crewArrivalAirport = crewArrivalAirport;
	}

	public void setCrewArrivalAirportValidity(
			Validity crewArrivalAirportValidity) {
		this.crewArrivalAirportValidity = crewArrivalAirportValidity;
	}

	/**
	 * Reroute setters are separate from the crew arrival setters, so setting a reroute airport
	 * leaves crewArrivalAirport and every other field unchanged.
	 */
	public void setCrewRerouteArrivalAirport(String crewRerouteArrivalAirport) {
		this.crewRerouteArrivalAirport = crewRerouteArrivalAirport;
	}

	public void setCrewRerouteArrivalAirportValidity(
			Validity crewRerouteArrivalAirportValidity) {
		this.crewRerouteArrivalAirportValidity = crewRerouteArrivalAirportValidity;
	}

	/**
	 * City, longitude and latitude setters follow the same rule as the airport setters: each one
	 * changes a single field.
	 */
	public void setFmcDepartureAirportCity(String fmcDepartureAirportCity) {
		this.fmcDepartureAirportCity = fmcDepartureAirportCity;
	}

	public void setFmcDepartureCityValidity(Validity fmcDepartureCityValidity) {
		this.fmcDepartureCityValidity = fmcDepartureCityValidity;
	}

	public void setFmcDepartureAirportLongitude(String fmcDepartureAirportLongitude) {
		this.fmcDepartureAirportLongitude = fmcDepartureAirportLongitude;
	}

	public void setFmcDepartureLongitudeValidity(
			Validity fmcDepartureLongitudeValidity) {
		this.fmcDepartureLongitudeValidity = fmcDepartureLongitudeValidity;
	}

	public void setFmcDepartureAirportLatitude(String fmcDepartureAirportLatitude) {
		this.fmcDepartureAirportLatitude = fmcDepartureAirportLatitude;
	}

	public void setFmcDepartureLatitudeValidity(
			Validity fmcDepartureLatitudeValidity) {
		this.fmcDepartureLatitudeValidity = fmcDepartureLatitudeValidity;
	}

	public void setFmcArrivalAirportCity(String fmcArrivalAirportCity) {
		this.fmcArrivalAirportCity = fmcArrivalAirportCity;
	}

	public void setFmcArrivalCityValidity(Validity fmcArrivalCityValidity) {
		this.fmcArrivalCityValidity = fmcArrivalCityValidity;
	}

	public void setFmcArrivalAirportLongitude(String fmcArrivalAirportLongitude) {
		this.fmcArrivalAirportLongitude = fmcArrivalAirportLongitude;
	}

	public void setFmcArrivalLongitudeValidity(
			Validity fmcArrivalLongitudeValidity) {
		this.fmcArrivalLongitudeValidity = fmcArrivalLongitudeValidity;
	}

	public void setFmcArrivalAirportLatitude(String fmcArrivalAirportLatitude) {
		this.fmcArrivalAirportLatitude = fmcArrivalAirportLatitude;
	}

	public void setFmcArrivalLatitudeValidity(
			Validity fmcArrivalLatitudeValidity) {
		this.fmcArrivalLatitudeValidity = fmcArrivalLatitudeValidity;
	}

	public void setCrewDepartureAirportCity(String crewDepartureAirportCity) {
		this.crewDepartureAirportCity = crewDepartureAirportCity;
	}

	public void setCrewDepartureCityValidity(
			Validity crewDepartureCityValidity) {
		this.crewDepartureCityValidity = crewDepartureCityValidity;
	}

	public void setCrewDepartureAirportLongitude(
			String crewDepartureAirportLongitude) {
		this.crewDepartureAirportLongitude = crewDepartureAirportLongitude;
	}

	public void setCrewDepartureLongitudeValidity(
			Validity crewDepartureLongitudeValidity) {
		this.crewDepartureLongitudeValidity = crewDepartureLongitudeValidity;
	}

	public void setCrewDepartureAirportLatitude(
			String crewDepartureAirportLatitude) {
		this.crewDepartureAirportLatitude = crewDepartureAirportLatitude;
	}

	public void setCrewDepartureLatitudeValidity(
			Validity crewDepartureLatitudeValidity) {
		this.crewDepartureLatitudeValidity = crewDepartureLatitudeValidity;
	}

	public void setCrewArrivalAirportCity(String crewArrivalAirportCity) {
		this.crewArrivalAirportCity = crewArrivalAirportCity;
	}

	public void setCrewArrivalCityValidity(Validity crewArrivalCityValidity) {
		this.crewArrivalCityValidity = crewArrivalCityValidity;
	}

	public void setCrewArrivalAirportLongitude(String crewArrivalAirportLongitude) {
		this.crewArrivalAirportLongitude = crewArrivalAirportLongitude;
	}

	public void setCrewArrivalLongitudeValidity(
			Validity crewArrivalLongitudeValidity) {
		this.crewArrivalLongitudeValidity = crewArrivalLongitudeValidity;
	}

	public void setCrewArrivalAirportLatitude(String crewArrivalAirportLatitude) {
		this.crewArrivalAirportLatitude = crewArrivalAirportLatitude;
	}

	public void setCrewArrivalLatitudeValidity(
			Validity crewArrivalLatitudeValidity) {
		this.crewArrivalLatitudeValidity = crewArrivalLatitudeValidity;
	}

	public void setCrewRerouteArrivalAirportCity(
			String crewRerouteArrivalAirportCity) {
		this.crewRerouteArrivalAirportCity = crewRerouteArrivalAirportCity;
	}

	public void setCrewRerouteArrivalCityValidity(
			Validity crewRerouteArrivalCityValidity) {
		this.crewRerouteArrivalCityValidity = crewRerouteArrivalCityValidity;
	}

	public void setCrewRerouteArrivalAirportLongitude(
			String crewRerouteArrivalAirportLongitude) {
		this.crewRerouteArrivalAirportLongitude = crewRerouteArrivalAirportLongitude;
	}

	public void setCrewRerouteArrivalLongitudeValidity(
			Validity crewRerouteArrivalLongitudeValidity) {
		this.crewRerouteArrivalLongitudeValidity = crewRerouteArrivalLongitudeValidity;
	}

	public void setCrewRerouteArrivalAirportLatitude(
			String crewRerouteArrivalAirportLatitude) {
		this.crewRerouteArrivalAirportLatitude = crewRerouteArrivalAirportLatitude;
	}

	public void setCrewRerouteArrivalLatitudeValidity(
			Validity crewRerouteArrivalLatitudeValidity) {
		this.crewRerouteArrivalLatitudeValidity = crewRerouteArrivalLatitudeValidity;
	}


	/**
	 * Builds one line of the form FlightLeg [flightLegType=REAL, flightNumber=..., ...] with the
	 * fields in parcel order. StringBuilder.append prints null fields as the text null, and Type
	 * prints its constant name.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("FlightLeg [flightLegType=");
        builder.append(flightLegType);
		builder.append(", flightNumber=");
		builder.append(flightNumber);
		builder.append(", flightNumberValidity=");
		builder.append(flightNumberValidity);
		builder.append(", fmcDepartureAirport=");
		builder.append(fmcDepartureAirport);
		builder.append(", fmcDepartureAirportValidity=");
		builder.append(fmcDepartureAirportValidity);
		builder.append(", fmcDepartureAirportCity=");
		builder.append(fmcDepartureAirportCity);
		builder.append(", fmcDepartureCityValidity=");
		builder.append(fmcDepartureCityValidity);
		builder.append(", fmcDepartureAirportLongitude=");
		builder.append(fmcDepartureAirportLongitude);
		builder.append(", fmcDepartureLongitudeValidity=");
		builder.append(fmcDepartureLongitudeValidity);
		builder.append(", fmcDepartureAirportLatitude=");
		builder.append(fmcDepartureAirportLatitude);
		builder.append(", fmcDepartureLatitudeValidity=");
		builder.append(fmcDepartureLatitudeValidity);
		builder.append(", fmcArrivalAirport=");
		builder.append(fmcArrivalAirport);
		builder.append(", fmcArrivalAirportValidity=");
		builder.append(fmcArrivalAirportValidity);
		builder.append(", fmcArrivalAirportCity=");
		builder.append(fmcArrivalAirportCity);
		builder.append(", FmcArrivalCityValidity=");
		builder.append(fmcArrivalCityValidity);
		builder.append(", fmcArrivalAirportLongitude=");
		builder.append(fmcArrivalAirportLongitude);
		builder.append(", fmcArrivalLongitudeValidity=");
		builder.append(fmcArrivalLongitudeValidity);
		builder.append(", fmcArrivalAirportLatitude=");
		builder.append(fmcArrivalAirportLatitude);
		builder.append(", fmcArrivalLatitudeValidity=");
		builder.append(fmcArrivalLatitudeValidity);
		builder.append(", crewDepartureAirport=");
		builder.append(crewDepartureAirport);
		builder.append(", crewDepartureAirportValidity=");
		builder.append(crewDepartureAirportValidity);
		builder.append(", crewDepartureAirportCity=");
		builder.append(crewDepartureAirportCity);
		builder.append(", crewDepartureCityValidity=");
		builder.append(crewDepartureCityValidity);
		builder.append(", crewDepartureAirportLongitude=");
		builder.append(crewDepartureAirportLongitude);
		builder.append(", crewDepartureLongitudeValidity=");
		builder.append(crewDepartureLongitudeValidity);
		builder.append(", crewDepartureAirportLatitude=");
		builder.append(crewDepartureAirportLatitude);
		builder.append(", crewDepartureLatitudeValidity=");
		builder.append(crewDepartureLatitudeValidity);
		builder.append(", crewArrivalAirport=");
		builder.append(crewArrivalAirport);
		builder.append(", crewArrivalAirportValidity=");
		builder.append(crewArrivalAirportValidity);
		builder.append(", crewArrivalAirportCity=");
		builder.append(crewArrivalAirportCity);
		builder.append(", crewArrivalCityValidity=");
		builder.append(crewArrivalCityValidity);
		builder.append(", crewArrivalAirportLongitude=");
		builder.append(crewArrivalAirportLongitude);
		builder.append(", crewArrivalLongitudeValidity=");
		builder.append(crewArrivalLongitudeValidity);
		builder.append(", crewArrivalAirportLatitude=");
		builder.append(crewArrivalAirportLatitude);
		builder.append(", crewArrivalLatitudeValidity=");
		builder.append(crewArrivalLatitudeValidity);
		builder.append(", crewRerouteArrivalAirport=");
		builder.append(crewRerouteArrivalAirport);
		builder.append(", crewRerouteArrivalAirportValidity=");
		builder.append(crewRerouteArrivalAirportValidity);
		builder.append(", crewRerouteArrivalAirportCity=");
		builder.append(crewRerouteArrivalAirportCity);
		builder.append(", crewRerouteArrivalCityValidity=");
		builder.append(crewRerouteArrivalCityValidity);
		builder.append(", crewRerouteArrivalAirportLongitude=");
		builder.append(crewRerouteArrivalAirportLongitude);
		builder.append(", crewRerouteArrivalLongitudeValidity=");
		builder.append(crewRerouteArrivalLongitudeValidity);
		builder.append(", crewRerouteArrivalAirportLatitude=");
		builder.append(crewRerouteArrivalAirportLatitude);
		builder.append(", crewRerouteArrivalLatitudeValidity=");
		builder.append(crewRerouteArrivalLatitudeValidity);
		// The closing bracket ends the single-line form; no line breaks are added anywhere in the
		// output.
		builder.append("]");
		return builder.toString();
	}

	
	
}
