/*
 * Thirteen system modes that cross processes as a Parcel holding the constant's name, and that can
 * also be looked up by ordinal.
 */
package com.solrania.framework.coreservice;

import android.os.Parcel;
import android.os.Parcelable;

public enum SystemModeTypes implements Parcelable {

    UNKNOWN,
    START_UP,
    IDLE,
    SERVICE,
    DECOMPRESSION,
    MAINTENANCE,
    STATIC_TEST,
    INTRUSIVE_TEST,
    DOWNLOAD,
    CONTENT_DOWNLOAD,
    IP_SEQUENCE,
    POWER_DOWN,
    ISLAND;

    public static final Parcelable.Creator<SystemModeTypes> CREATOR = new Creator<SystemModeTypes>() {
        public SystemModeTypes createFromParcel(final Parcel source) {
            // valueOf rejects a string that names no constant with IllegalArgumentException, so
            // the Parcel must come from writeToParcel.
            return SystemModeTypes.valueOf(source.readString());
        }

        public SystemModeTypes[] newArray(final int size) {
            return new SystemModeTypes[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel out, final int flags) {
        out.writeString(name());
    }

    // Looks up the mode by ordinal; unknown values map to UNKNOWN
    public static SystemModeTypes getEnumByValue(final int value) {
        // Linear scan over the thirteen constants: 2 gives IDLE and 12 gives ISLAND, while 13 or
        // -1 match nothing and keep UNKNOWN.
        SystemModeTypes type = SystemModeTypes.UNKNOWN;
        for (final SystemModeTypes types : SystemModeTypes.values()) {
            if (value == types.ordinal()) {
                type = types;
                break;
            }
        }
        return type;
    }
}
