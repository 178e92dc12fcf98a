/*
 * Names an LRU and records its LruType, defaulting to "Unknown" and LRU_TYPE_GENERIC, and carries
 * both across processes as a Parcel. The name and the type's constant name are written as two
 * strings and read back in the same order. equals and hashCode use the same two fields, so equal
 * objects hash alike.
 */
package com.solrania.framework.coreservice;

import android.os.Parcel;
import android.os.Parcelable;

public class ThisLru implements Parcelable {

    public static final String UKNOWN_STRING = "Unknown";

    private String lruName = UKNOWN_STRING;

    private LruType lruType = LruType.LRU_TYPE_GENERIC;

    public ThisLru() {
    }

    /**
     * Used by CREATOR; the Parcel must hold data written by writeToParcel.
     */
    public ThisLru(final Parcel in) {
        readFromParcel(in);
    }

    public void writeToParcel(final Parcel out, final int flags) {
        out.writeString(this.lruName);
        out.writeString(this.lruType.name());
    }

    /**
     * The type is rebuilt from its constant name, so a string naming no LruType constant makes
     * valueOf throw IllegalArgumentException and construction fails.
     */
    private void readFromParcel(final Parcel in) {
        this.lruName = in.readString();
        final String readString = in.readString();
        this.lruType = LruType.valueOf(readString);
    }

    public String getLruName() {
        return this.lruName;
    }

    public void setLruName(final String lruName) {
        this.lruName = lruName;
    }

    @Override
    public String toString() {

        final StringBuilder builder = new StringBuilder();
        builder.append("ThisLru [lruName=");
        builder.append(this.lruName);
        builder.append(", lruType=");
        builder.append(this.lruType);
        builder.append("]");
        return builder.toString();
    }

    /**
     * Combines the two fields with multiplier 31 and uses 0 for a null field; a null name and a
     * null type give 31*(31*1+0)+0 = 961.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((this.lruName == null) ? 0 : this.lruName.hashCode());
        result = prime * result + ((this.lruType == null) ? 0 : this.lruType.hashCode());
        return result;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final ThisLru other = (ThisLru) obj;
        // Names compare with equals and count as equal when both are null; types compare by
        // identity, which is exact for enum constants.
        if (this.lruName == null) {
            if (other.lruName != null) {
                return false;
            }
        } else if (!this.lruName.equals(other.lruName)) {
            return false;
        }
        if (this.lruType != other.lruType) {
            return false;
        }
        return true;
    }

    public LruType getLruType() {
        return this.lruType;
    }

    public void setLruType(final LruType lruType) {
        this.lruType = lruType;
    }

    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ThisLru> CREATOR = new Parcelable.Creator<ThisLru>() {
        public ThisLru createFromParcel(final Parcel in) {
            return new ThisLru(in);
        }

        public ThisLru[] newArray(final int size) {
            return new ThisLru[size];
        }
    };

}
