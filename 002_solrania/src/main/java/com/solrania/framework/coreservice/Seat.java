/*
 * Holds one seat's language and window-dimming settings and carries them across processes as a
 * Parcel. writeToParcel and readFromParcel move the five fields in one fixed order, and the Parcel
 * constructor and CREATOR rely on that order. toString and toDisplay share one text builder that
 * differs only in separator.
 */
package com.solrania.framework.coreservice;

import android.os.Parcel;
import android.os.Parcelable;

import com.solrania.framework.coreservice.common.SeatType;
import com.solrania.framework.coreservice.common.ThalesData;

/**
 * The Class Seat. This class contains information and settings for each seat and can be passed between processes as a Parcel.
 */
public class Seat extends ThalesData {

    private String language;
    private int dimminglevel;
    private int dimmingRangeMin;
    private int dimmingRangeMax;

    private boolean dimmingEnabled;

    /**
     * Starts with language "en" and dimming disabled; the level and both range ends stay at 0.
     */
    public Seat() {
        language = "en";
        dimmingEnabled = false;
    }

    /**
     * Fills every field from the Parcel, so the Parcel must be positioned at data written by
     * writeToParcel.
     */
    public Seat(Parcel in) {
        readFromParcel(in);
    }

    public String getLanguage() {
        return this.language;
    }
    public int getColumn() {
        throw new UnsupportedOperationException("this function had not been implemented yet!!!");
    }

    public int getRow() {
        throw new UnsupportedOperationException("this function had not been implemented yet!!!");

    }

    public SeatType getSeatType() {
        throw new UnsupportedOperationException("this function had not been implemented yet!!!");
    }

    public int getWindowDimmingLevel() {
        return dimminglevel;
    }

    public boolean isWindowDimmingEnabled() {
        return dimmingEnabled;
    }

    /**
     * Set Window Dimming Enabled
     */
    public void setWindowDimmingEnabled(boolean status) {
        this.dimmingEnabled = status;
    }

    public int getWindowDimmingRangeMin() {
        return dimmingRangeMin;
    }

    public int getWindowDimmingRangeMax() {
        return dimmingRangeMax;
    }

    
    @Override
    public String toDisplay() {
        return buildString(NEWLINE);
    }

    @Override
    public String toString() {
        return buildString(" ");
    }

    /**
     * Emits "Seat", the separator twice, then each field as label:value with no trailing
     * separator; with a space, a default seat gives "Seat  language:en dimminglevel:0
     * dimmingEnabled:false dimmingRangeMin:0 dimmingRangeMax:0".
     */
    private String buildString(final String sep) {
        final StringBuilder sb = new StringBuilder();
        sb.append("Seat");
        sb.append(sep);
        sb.append(sep);
        sb.append("language:").append(this.language).append(sep);
        sb.append("dimminglevel:").append(this.dimminglevel).append(sep);
        sb.append("dimmingEnabled:").append(this.dimmingEnabled).append(sep);
        sb.append("dimmingRangeMin:").append(this.dimmingRangeMin).append(sep);
        sb.append("dimmingRangeMax:").append(this.dimmingRangeMax);
        return sb.toString();
    }

    /**
     * Writes language, level, range minimum and range maximum, then the flag as int 1 or 0;
     * readFromParcel reads in this exact order, so changing one side alone shifts every later
     * field.
     */
    @Override
    public void writeToParcel(final Parcel out, final int flags) {
        out.writeString(this.language);
        out.writeInt(this.dimminglevel);
        out.writeInt(this.dimmingRangeMin);
        out.writeInt(this.dimmingRangeMax);
        if (this.dimmingEnabled) {
            out.writeInt(1);
        } else {
            out.writeInt(0);
        }
    }

    @Override
    public final void readFromParcel(final Parcel in) {
        this.language = in.readString();
        this.dimminglevel = in.readInt();
        this.dimmingRangeMin = in.readInt();
        this.dimmingRangeMax = in.readInt();
        // Any nonzero int reads as enabled, so the 1 written for true and the 0 written for false
        // round-trip.
        this.dimmingEnabled = in.readInt() != 0;
    }

    /**
     * Rebuilds a Seat object from a Parcel.
     */
    public static final Parcelable.Creator<Seat> CREATOR = new Parcelable.Creator<Seat>() {
        public Seat createFromParcel(final Parcel source) {
            return new Seat(source);
        }

        public Seat[] newArray(final int size) {
            return new Seat[size];
        }

    };
}
