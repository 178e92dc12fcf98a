/*
 * Lists the overhead monitor modes and passes each one between processes as its constant name,
 * which createFromParcel turns back into a mode with valueOf.
 */
package com.solrania.framework.coreservice;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * This defines the overhead monitor mode
 * 
 */
public enum OHMonitorMode implements Parcelable {
    OVERHEAD_MODE_UNKNOWN, OVERHEAD_MODE_STOWED,OVERHEAD_MODE_DEPLOYED,OVERHEAD_MODE_AUTO;
    public static final Parcelable.Creator<OHMonitorMode> CREATOR = new Parcelable.Creator<OHMonitorMode>() {
        public OHMonitorMode createFromParcel(Parcel source) {
            return OHMonitorMode.valueOf(source.readString());
        }
        public OHMonitorMode[] newArray(int size) {
            return new OHMonitorMode[size];
        }
    };
    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(name());
    }
    
    /**
     * Turns an integer into the mode at that ordinal: 0 is UNKNOWN, 1 STOWED, 2 DEPLOYED and 3
     * AUTO. Any other value, negative ones included, falls back to OVERHEAD_MODE_UNKNOWN.
     * Inserting or reordering constants shifts these numbers.
     */
    public static OHMonitorMode getEnumByValue(int value) {
        // Return OVERHEAD_MODE_UNKNOWN by default
        OHMonitorMode type = OHMonitorMode.OVERHEAD_MODE_UNKNOWN;
        for (OHMonitorMode types : OHMonitorMode.values()) {
            if (value == types.ordinal()) {
                type = types;
                break;
            }
        }
        return type;
    }
}
