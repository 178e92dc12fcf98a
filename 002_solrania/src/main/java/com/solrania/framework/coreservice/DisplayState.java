/*
 * Three display states sent through a Parcel by constant name rather than by ordinal, so CREATOR's
 * valueOf must find that exact name. getEnumByValue maps an int ordinal back to a state and falls
 * back to DISPLAY_STATE_UNKNOWN.
 */
package com.solrania.framework.coreservice;

import android.os.Parcel;
import android.os.Parcelable;

public enum DisplayState implements Parcelable {
	DISPLAY_STATE_UNKNOWN,
	DISPLAY_STATE_ON,
	DISPLAY_STATE_OFF;

    public int describeContents() {
        return 0;
    }

    /* (non-Javadoc)
     * @see android.os.Parcelable#writeToParcel(android.os.Parcel, int)
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {

    	out.writeString(name());
    }
    
    /**
     * Gets the enum by value.
     *
     * @param value the value
     * @return the enum by value
     */
    public static DisplayState getEnumByValue(int value) {
    	DisplayState type = DISPLAY_STATE_UNKNOWN;
    	// Example: 1 returns DISPLAY_STATE_ON, while 5 or -1 match no ordinal and return
    	// DISPLAY_STATE_UNKNOWN. Reordering the constants changes this mapping but not the parcel
    	// format.
    	for (DisplayState element : values()) {
    		if (value == element.ordinal()) {
    			type = element;
    			break;
    		}
    	}

    	return type;
    }

    /**
     * Creates Parcelable Object for DisplayState.
     */
    public static final Parcelable.Creator<DisplayState> CREATOR =
            new Parcelable.Creator<DisplayState>() {
            public DisplayState createFromParcel(Parcel source) {
                // A string that names no constant makes valueOf throw IllegalArgumentException,
                // and a null string makes it throw NullPointerException.
                return DisplayState.valueOf(source.readString());
            }

            public DisplayState[] newArray(int size) {
                return new DisplayState[size];
            }
        };
}
