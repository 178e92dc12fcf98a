package com.solrania.framework.dssservice;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The Class IslandMode.
 */
public class IslandMode implements Parcelable {

	/**
	 * The flag islandMode.
	 */
	private boolean islandMode = false;

	/**
	 * Instantiates a new island mode.
	 */
	public IslandMode() {
	}

	/**
	 * Instantiates a new island mode.
	 * 
	 * @param in
	 *            the in
	 */
	public IslandMode(Parcel in) {
		// Pairs with writeValue, which writes a type tag before the value. The Boolean read here
		// is unboxed, so the parcel must hold a non-null Boolean.
		islandMode = (Boolean) in.readValue(Boolean.class.getClassLoader());
	}

	/* (non-Javadoc)
	 * @see android.os.Parcelable#describeContents()
	 */
	public int describeContents() {
		return 0;
	}

	/* (non-Javadoc)
	 * @see android.os.Parcelable#writeToParcel(android.os.Parcel, int)
	 */
	public void writeToParcel(Parcel out, int flags) {
		// The flag is autoboxed and written with a type tag, so it can only be read back with
		// readValue.
		out.writeValue(islandMode);
	}

	/** The Constant CREATOR. */
	public static final Parcelable.Creator<IslandMode> CREATOR =
        new Parcelable.Creator<IslandMode>() {
            public IslandMode createFromParcel(Parcel in) {
                return new IslandMode(in);
            }

            public IslandMode[] newArray(int size) {
                return new IslandMode[size];
            }
        };

	/**
	 * Gets the island mode.
	 * 
	 * @return the islandMode
	 */
	public boolean getIslandMode() {
		return islandMode;
	}

	/**
	 * Sets the island mode.
	 * 
	 * @param islandMode
	 *            the islandMode to set
	 */
	public void setIslandMode(boolean islandMode) {
		this.islandMode = islandMode;
	}

}
