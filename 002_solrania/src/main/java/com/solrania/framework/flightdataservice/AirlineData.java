/*
 * Carries an airline's ICAO code across an Android Parcel as a single string, which writeToParcel
 * writes and the Parcel constructor reads back; the no-argument constructor starts it as an empty
 * string.
 */
package com.solrania.framework.flightdataservice;

import android.os.Parcel;
import android.os.Parcelable;

public class AirlineData implements Parcelable {

    /**
     * Define the icaoCode of the airline
     */
    private String icaoCode;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(icaoCode);

    }

    public AirlineData(Parcel in) {
        this.icaoCode = in.readString();

    }

    public AirlineData() {

        this.icaoCode = "";

    }

    public String getIcaoCode() {
        return icaoCode;
    }

    public void setIcaoCode(String icaoCode) {
        this.icaoCode = icaoCode;
    }

    /**
     * createFromParcel delegates to the Parcel constructor and newArray allocates a typed array.
     */
    public static final Parcelable.Creator<AirlineData> CREATOR = new Parcelable.Creator<AirlineData>() {
        public AirlineData createFromParcel(Parcel in) {
            return new AirlineData(in);
        }

        public AirlineData[] newArray(int size) {
            return new AirlineData[size];
        }
    };

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("AirlineData ").append("icaoCode=").append(icaoCode);
        return builder.toString();
    }

}
