/*
 * Lists the announcement kinds with a priority each; PA, PRAM and BGM share priority 1 and EVOR
 * has the highest value, 5. A constant can cross process boundaries as a Parcelable.
 */
package com.solrania.framework.coreservice;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Announcement Type Priority Unknown 0 PA, PRAM, BGM 1 VA 2 VOR 3 VOE 4 EVOR 5
 * 
 */
public enum AnnouncementTypes implements Parcelable{

    UNKNOWN(0), PA(1), PRAM(1), BGM(1), VA(2), VOR(3), VOE(4), EVOR(5);

    private int priority;

    private AnnouncementTypes(int thePriority){
        priority = thePriority;
    }

    public int getPriority() {
        return priority;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The constant travels as its name and CREATOR rebuilds it with valueOf, so renaming a
     * constant breaks reading parcels written under the old name.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(name());
    }

    public static final Parcelable.Creator<AnnouncementTypes> CREATOR = new Parcelable.Creator<AnnouncementTypes>() {
        @Override
        public AnnouncementTypes createFromParcel(Parcel source) {
            return AnnouncementTypes.valueOf(source.readString());
        }

        @Override
        public AnnouncementTypes[] newArray(int size) {
            return new AnnouncementTypes[size];
        }
    };
}
