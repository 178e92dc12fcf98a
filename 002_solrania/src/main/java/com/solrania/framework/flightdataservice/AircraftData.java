/*
 * Holds an aircraft's type, manufacturer, a validity flag for each, and three identifier strings,
 * and carries them across an Android Parcel. The two nested enums pair each constant with an int
 * code and decode codes with valueOf(int). writeToParcel writes each enum's ordinal and the Parcel
 * constructor decodes it with that valueOf, so both directions depend on ordinal and code being
 * equal. Validity fields travel by constant name, with an empty string standing for null. The
 * Parcel constructor must read in exactly the order writeToParcel writes: type code, type
 * validity, manufacturer code, manufacturer validity, tail number, ICAO code, nose number.
 */
package com.solrania.framework.flightdataservice;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * API to hold the aircraft information
 * 
 * AIRCRAFT_MANUFACTURER_UNKNOWN, AIRCRAFT_MANUFACTURER_AIRBUS, AIRCRAFT_MANUFACTURER_BOEING,
 * AIRCRAFT_MANUFACTURER_BOMBARDIER, AIRCRAFT_MANUFACTURER_EMBRAER, AIRCRAFT_MANUFACTURER_COMAC
 * 
 * AIRCRAFT_TYPE_UNKNOWN, AIRCRAFT_TYPE_A310, AIRCRAFT_TYPE_A318, AIRCRAFT_TYPE_A319,
 * AIRCRAFT_TYPE_A320, AIRCRAFT_TYPE_A321, AIRCRAFT_TYPE_A330, AIRCRAFT_TYPE_A340,
 * AIRCRAFT_TYPE_A350, AIRCRAFT_TYPE_A380, AIRCRAFT_TYPE_B737, AIRCRAFT_TYPE_B747,
 * AIRCRAFT_TYPE_B757, AIRCRAFT_TYPE_B767, AIRCRAFT_TYPE_B777, AIRCRAFT_TYPE_B787,
 * AIRCRAFT_TYPE_C200, AIRCRAFT_TYPE_C700, AIRCRAFT_TYPE_C705, AIRCRAFT_TYPE_C900,
 * AIRCRAFT_TYPE_E170, AIRCRAFT_TYPE_E175, AIRCRAFT_TYPE_E190, AIRCRAFT_TYPE_E195
 */

public class AircraftData implements Parcelable {

    /**
     * Each constant's int code equals its declaration position, which is what lets writeToParcel
     * send ordinal() and the Parcel constructor decode it through valueOf(int); inserting or
     * reordering constants breaks that equality.
     */
    public enum AircraftManufacturer {

        // UnKnown Value
        AIRCRAFT_MANUFACTURER_UNKNOWN(0),

        // Aircraft manufacture Names
        AIRCRAFT_MANUFACTURER_AIRBUS(1),
        AIRCRAFT_MANUFACTURER_BOEING(2),
        AIRCRAFT_MANUFACTURER_BOMBARDIER(3),
        AIRCRAFT_MANUFACTURER_EMBRAER(4),
        AIRCRAFT_MANUFACTURER_COMAC(5);

        private int aircraftManufacturer;

        private AircraftManufacturer(int acftManufacturer) {
            aircraftManufacturer = acftManufacturer;
        }

        public int getAircraftManufacturer() {
            return aircraftManufacturer;
        }

        /**
         * Overloads the enum's built-in valueOf(String) to decode the numeric code instead of a
         * name; codes outside 0 to 5 return null rather than throwing, so 2 gives
         * AIRCRAFT_MANUFACTURER_BOEING and 6 gives null.
         */
        public static AircraftManufacturer valueOf(int val) {
            switch (val) {
            case 0:
                return AIRCRAFT_MANUFACTURER_UNKNOWN;
            case 1:
                return AIRCRAFT_MANUFACTURER_AIRBUS;
            case 2:
                return AIRCRAFT_MANUFACTURER_BOEING;
            case 3:
                return AIRCRAFT_MANUFACTURER_BOMBARDIER;
            case 4:
                return AIRCRAFT_MANUFACTURER_EMBRAER;
            case 5:
                return AIRCRAFT_MANUFACTURER_COMAC;
            default:
                return null;
            }
        }
    }

    /**
     * Codes run 0 to 23 in declaration order, so code and ordinal agree; AIRCRAFT_TYPE_B737, for
     * example, has code 10 and ordinal 10. The parcel format depends on this, so a new constant
     * belongs at the end with the next code and a matching case in valueOf(int).
     */
    public enum AircraftType {
        // UnKnown Value
        AIRCRAFT_TYPE_UNKNOWN(0),
        // Aircraft type Names
        AIRCRAFT_TYPE_A310(1),
        AIRCRAFT_TYPE_A318(2),
        AIRCRAFT_TYPE_A319(3),
        AIRCRAFT_TYPE_A320(4),
        AIRCRAFT_TYPE_A321(5),
        AIRCRAFT_TYPE_A330(6),
        AIRCRAFT_TYPE_A340(7),
        AIRCRAFT_TYPE_A350(8),
        AIRCRAFT_TYPE_A380(9),
        AIRCRAFT_TYPE_B737(10),
        AIRCRAFT_TYPE_B747(11),
        AIRCRAFT_TYPE_B757(12),
        AIRCRAFT_TYPE_B767(13),
        AIRCRAFT_TYPE_B777(14),
        AIRCRAFT_TYPE_B787(15),
        AIRCRAFT_TYPE_C200(16),
        AIRCRAFT_TYPE_C700(17),
        AIRCRAFT_TYPE_C705(18),
        AIRCRAFT_TYPE_C900(19),
        AIRCRAFT_TYPE_E170(20),
        AIRCRAFT_TYPE_E175(21),
        AIRCRAFT_TYPE_E190(22),
        AIRCRAFT_TYPE_E195(23);

        private int aircraftType;

        private AircraftType(int acftType) {
            aircraftType = acftType;
        }

        public int getAircraftType() {
            return aircraftType;
        }

        /**
         * Decodes a numeric code read back from a Parcel; any value outside 0 to 23 falls to the
         * default and returns null, so an unknown code raises no exception.
         */
        public static AircraftType valueOf(int val) {
            switch (val) {
            case 0:
                return AIRCRAFT_TYPE_UNKNOWN;
            case 1:
                return AIRCRAFT_TYPE_A310;
            case 2:
                return AIRCRAFT_TYPE_A318;
            case 3:
                return AIRCRAFT_TYPE_A319;
            case 4:
                return AIRCRAFT_TYPE_A320;
            case 5:
                return AIRCRAFT_TYPE_A321;
            case 6:
                return AIRCRAFT_TYPE_A330;
            case 7:
                return AIRCRAFT_TYPE_A340;
            case 8:
                return AIRCRAFT_TYPE_A350;
            case 9:
                return AIRCRAFT_TYPE_A380;
            case 10:
                return AIRCRAFT_TYPE_B737;
            case 11:
                return AIRCRAFT_TYPE_B747;
            case 12:
                return AIRCRAFT_TYPE_B757;
            case 13:
                return AIRCRAFT_TYPE_B767;
            case 14:
                return AIRCRAFT_TYPE_B777;
            case 15:
                return AIRCRAFT_TYPE_B787;
            case 16:
                return AIRCRAFT_TYPE_C200;
            case 17:
                return AIRCRAFT_TYPE_C700;
            case 18:
                return AIRCRAFT_TYPE_C705;
            case 19:
                return AIRCRAFT_TYPE_C900;
            case 20:
                return AIRCRAFT_TYPE_E170;
            case 21:
                return AIRCRAFT_TYPE_E175;
            case 22:
                return AIRCRAFT_TYPE_E190;
            case 23:
                return AIRCRAFT_TYPE_E195;
            default:
                return null;
            }
        }
    }

    /**
     * Define the type of the aircraft
     */

    private AircraftType type = AircraftType.AIRCRAFT_TYPE_UNKNOWN;

    /**
     * Define the validity of the type element
     */

    private Validity typeValidity;

    /**
     * Define the aircraft manufacturer
     */

    private AircraftManufacturer manufacturer = AircraftManufacturer.AIRCRAFT_MANUFACTURER_UNKNOWN;

    /**
     * Define the validity of the manufacturer element
     */

    private Validity manufacturerValidity;

    /**
     * Define the tail number of the aircraft
     */

    private String tailNumber;

    /**
     * Define the ICAO aircraft code
     */

    private String ICAO;

    /**
     * Define the nose number of the aircraft
     */

    private String noseNumber;

    /**
     * Constructor
     */

    public AircraftData() {

        // Starts from the unknown type and manufacturer with UNKNOWN validity and empty identifier
        // strings, so a fresh object has no null field and can be written to a Parcel at once.
        this.type = AircraftType.AIRCRAFT_TYPE_UNKNOWN;
        this.typeValidity = Validity.UNKNOWN;
        this.manufacturer = AircraftManufacturer.AIRCRAFT_MANUFACTURER_UNKNOWN;
        this.manufacturerValidity = Validity.UNKNOWN;
        this.tailNumber = "";
        this.ICAO = "";
        this.noseNumber = "";

    }

    /**
     * Each read consumes the next value in the Parcel, so the sequence here must match
     * writeToParcel exactly or every later field is read from the wrong slot.
     */
    public AircraftData(Parcel in) {

        int temp = in.readInt();
        // A code outside 0 to 23 leaves type null here.
        this.type = AircraftType.valueOf(temp);

        try {
            // writeToParcel writes an empty string for a null validity; any name Validity.valueOf
            // rejects, that empty string included, throws IllegalArgumentException and the catch
            // sets the field back to null.
            this.typeValidity = Validity.valueOf(in.readString());
        } catch (IllegalArgumentException x) {
            this.typeValidity = null;
        }

        temp = in.readInt();
        this.manufacturer = AircraftManufacturer.valueOf(temp);

        try {
            this.manufacturerValidity = Validity.valueOf(in.readString());
        } catch (IllegalArgumentException x) {
            this.manufacturerValidity = null;
        }

        this.tailNumber = in.readString();
        this.ICAO = in.readString();
        this.noseNumber = in.readString();

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // type must be non-null because ordinal() is called on it directly. The int written is the
        // declaration position, which is the code valueOf(int) expects: AIRCRAFT_TYPE_A320 writes
        // 4 and reads back as AIRCRAFT_TYPE_A320.
        int temp = this.type.ordinal();
        dest.writeInt(temp);

        // A null validity still fills its slot as an empty string, keeping the reader aligned.
        dest.writeString(typeValidity == null ? "" : typeValidity.name());

        // Same rule as for type: manufacturer must be non-null, and its ordinal doubles as its
        // code.
        temp = this.manufacturer.ordinal();
        dest.writeInt(temp);

        dest.writeString(manufacturerValidity == null ? "" : manufacturerValidity.name());

        // The three identifier strings go last, in the order the Parcel constructor reads them.
        dest.writeString(tailNumber);

        dest.writeString(ICAO);

        dest.writeString(noseNumber);

    }

    /**
     * createFromParcel delegates to the Parcel constructor and newArray allocates an empty typed
     * array.
     */
    public static final Parcelable.Creator<AircraftData> CREATOR = new Parcelable.Creator<AircraftData>() {
        public AircraftData createFromParcel(Parcel in) {
            return new AircraftData(in);
        }

        public AircraftData[] newArray(int size) {
            return new AircraftData[size];
        }
    };

    /**
     * Returns the same field as getType.
     */
    public AircraftType getAircraftType() {
        return type;
    }

    public AircraftManufacturer getAircraftManufacturer() {
        return manufacturer;
    }

    public String getTailNumber() {
        return tailNumber;
    }

    public String getICAO() {
        return ICAO;
    }

    public String getNoseNumber() {
        return noseNumber;
    }

    /**
     * @return AircraftType
     */
    public AircraftType getType() {
        return type;
    }

    /**
     * @return Validity
     */
    public Validity getTypeValidity() {
        return typeValidity;
    }

    /**
     * Accepts null, but a null type makes writeToParcel fail when it calls ordinal().
     */
    public void setType(AircraftType type) {
        this.type = type;
    }

    /**
     * null is allowed; it is parceled as an empty string and read back as null.
     */
    public void setTypeValidity(Validity typeValidity) {
        this.typeValidity = typeValidity;
    }

    /**
     * @return AircraftManufacturer
     */
    public AircraftManufacturer getManufacturer() {
        return manufacturer;
    }

    /**
     * @return Validity
     */
    public Validity getManufacturerValidity() {
        return manufacturerValidity;
    }

    public void setManufacturer(AircraftManufacturer manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setManufacturerValidity(Validity manufacturerValidity) {
        this.manufacturerValidity = manufacturerValidity;
    }

    public void setTailNumber(String tailNumber) {
        this.tailNumber = tailNumber;
    }

    public void setICAO(String iCAO) {
        ICAO = iCAO;
    }

    public void setNoseNumber(String noseNumber) {
        this.noseNumber = noseNumber;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("AircraftData [type=").append(type).append(", typeValidity=")
                .append(typeValidity).append(", manufacturer=").append(manufacturer)
                .append(", manufacturerValidity=").append(manufacturerValidity)
                .append(", tailNumber=").append(tailNumber).append(", ICAO=").append(ICAO)
                .append(", noseNumber=").append(noseNumber).append("]");
        return builder.toString();
    }

}
