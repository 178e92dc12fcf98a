/*
 * Carries an acknowledgement made of an int status (item1), an int id (item2), a message string
 * and a registration status string, and passes it through an Android Parcel. CREATOR builds an
 * instance by reading the four values in the same order writeToParcel wrote them. toString and
 * toDisplay render the same fields, separated by a space or by NEWLINE.
 */
package com.solrania.framework.coreservice;

import android.os.Parcel;
import android.os.Parcelable;

import com.solrania.framework.common.log.Logger;
import com.solrania.framework.coreservice.common.ThalesData;

public class CoreAcknowledgement extends ThalesData {

    /** Core Library logger. */
    private static final transient Logger LOGGER = Logger.getLogger(CoreAcknowledgement.class,
            "CoreManager");

    private static final int MSG_LENGTH_3 = 3;
    private static final int MSG_LENGTH_4 = 4;
    private static final int MSG_INDEX_3 = 3;

    /** Status of the request. */
    private int item1;

    /** Id carried by the acknowledgement. */
    private int item2;
    /** Message data string. */
    private String message;
    /** Registration status. */
    private String registrationStatus;

    public CoreAcknowledgement() {
    }

    /**
     * Fills all four fields from the Parcel with no default step, so the Parcel must hold the
     * layout written by writeToParcel.
     */
    public CoreAcknowledgement(Parcel in) {
        readFromParcel(in);
    }

    /**
     * Status of the request.
     * @return the item1
     */
    public int getItem1() {
        return item1;
    }

    /**
     * Id carried by the acknowledgement.
     * @return the item2
     */
    public int getItem2() {
        return item2;
    }

    /**
     * Message data string.
     * @return the message
     */
    public String getMessage() {
        return message;
    }

    /**
     * Registration status.
     * @return the registration status
     */
    public String getRegistrationStatus() {
        return registrationStatus;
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
     * Labels item1 as status and item2 as id; the separator appears twice after the heading, so
     * toDisplay leaves a blank line there.
     */
    private String buildString(String sep) {
        StringBuilder builder = new StringBuilder();
        builder.append("CoreMessage");
        builder.append(sep);
        builder.append(sep);
        builder.append("status: ").append(item1);
        builder.append(sep);
        builder.append(" id:").append(item2);
        builder.append(sep);
        builder.append(" message:").append(message);
        builder.append(sep);
        builder.append(" registrationStatus:").append(registrationStatus);
        return builder.toString();
    }

    /**
     * Two ints, then two strings; writeString accepts null, so a null message or
     * registrationStatus comes back as null from readString.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(item1);
        out.writeInt(item2);
        out.writeString(message);
        out.writeString(registrationStatus);
    }

    /**
     * Reads in exactly the order of writeToParcel; reordering either side would put the id into
     * the status or swap the two strings.
     */
    @Override
    public final void readFromParcel(Parcel in) {
        item1 = in.readInt();
        item2 = in.readInt();
        message = in.readString();
        registrationStatus = in.readString();
    }

    /**
     * Parcelable Creator, mandatory.
     */
    public static final Parcelable.Creator<CoreAcknowledgement> CREATOR = new Parcelable.Creator<CoreAcknowledgement>() {
        @Override
        public CoreAcknowledgement createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor, which reads every field directly.
            return new CoreAcknowledgement(in);
        }

        @Override
        public CoreAcknowledgement[] newArray(int size) {
            return new CoreAcknowledgement[size];
        }
    };
}
