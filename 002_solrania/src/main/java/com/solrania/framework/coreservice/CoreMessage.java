/*
 * Carries two ints and a text message across a Binder boundary as a ThalesData subclass. Writing
 * and reading go field by field in the fixed order item1, item2, message. CREATOR rebuilds
 * instances through the Parcel constructor, which reads in that same order. The private fields can
 * be set only from a parcel; the getters expose them read-only, and buildString renders them for
 * logs or display.
 */
package com.solrania.framework.coreservice;

import android.os.Parcel;
import android.os.Parcelable;

import com.solrania.framework.common.log.Logger;
import com.solrania.framework.coreservice.common.ThalesData;

/**
 * Parcelable message exchanged with the core service.
 *
 */
public class CoreMessage extends ThalesData {

    private static final transient Logger LOGGER = Logger.getLogger(CoreMessage.class, "CoreManager");
    private int item1;
    private int item2;

    private String message;

    /**
     * Constructor.
     */
    public CoreMessage() {}

    /**
     * Instantiates a new core message.
     *
     * @param inThalesData in Parcel
     */
    public CoreMessage(Parcel inThalesData) {

        // Fills every field straight from the parcel, so the parcel must have been written by
        // writeToParcel.
        readFromParcel(inThalesData);
    }

	/**
	 * @return the item1
	 */
	public int getItem1() {
		return item1;
	}

	/**
	 * @return the item2
	 */
	public int getItem2() {
		return item2;
	}

	/**
	 * @return the message
	 */
	public String getMessage() {
		return message;
	}

    /**
     * Uses the NEWLINE separator from ThalesData, so each part lands on its own line.
     */
    @Override
    public String toDisplay() {

        return buildString(NEWLINE);
    }

    @Override
    public String toString() {

        return buildString(" ");
    }

    private String buildString(String separator) {

        // Example with item1 3, item2 4, message "hi" and separator " ": the result is
        // "CoreMessage  item1: 3  item2:4  message:hi", with a doubled space after the class name
        // because the separator is appended twice.
        StringBuilder sb = new StringBuilder();
        sb.append("CoreMessage");
        sb.append(separator);
        sb.append(separator);
        sb.append("item1: ");
        sb.append(item1);
        sb.append(separator);
        sb.append(" item2:");
        sb.append(item2);
        sb.append(separator);
        sb.append(" message:");
        sb.append(message);

        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {

        // This order must match readFromParcel exactly. Reordering either method makes a reader
        // assign item2's int to item1 or read the string from the wrong position.
        out.writeInt(item1);
        out.writeInt(item2);
        out.writeString(message);
    }

    /**
     * Final because the constructor calls it, so a subclass cannot override a method that runs
     * while the object is still being built.
     */
    @Override
    public final void readFromParcel(Parcel in) {

        item1 = in.readInt();
        item2 = in.readInt();
        message = in.readString();
    }

    /**
     * Creates Parcelable Object for CoreMessage.
     */
    public static final Parcelable.Creator<CoreMessage> CREATOR = new Parcelable.Creator<CoreMessage>() {
        public CoreMessage createFromParcel(Parcel in) {
            return new CoreMessage(in);
        }

        public CoreMessage[] newArray(int size) {
            return new CoreMessage[size];
        }
    };
}
