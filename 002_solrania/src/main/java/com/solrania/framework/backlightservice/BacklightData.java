package com.solrania.framework.backlightservice;

import android.os.Parcel;
import android.os.Parcelable;

import com.solrania.framework.common.log.Logger;
import com.solrania.framework.coreservice.common.ThalesData;

/**
 * The parcelable message object is designed to send backlight values from the
 * backlight service to the application.
 * 
 * The values sent back are "current state". That is, their values are true at
 * the time that the message is retrieved, but can be changed while the
 * application is running.
 * 
 */
public final class BacklightData extends ThalesData {
    /** Logger object */
    private static final Logger LOGGER = Logger.getLogger(BacklightData.class, "BackLightManager");

    private int backlightTimeoutValue = 0;
    private int currentBrightness = 0;
    private int currentMinBrightness = 0;
    private int maxBrightness = 0;
    /**
     * Has no initializer, so it starts false until a constructor or readFromParcel sets it.
     */
    private boolean isBacklightOn;

    /**
     * Backlight data value constructor
     * 
     * @param backlightTimeoutValue
     *            Current timeout for the backlight state
     * @param currentBrightness
     *            "On" level
     * @param currentMinBrightness
     *            "Off" level
     * @param maxBrightness
     *            Maximum backlight "On" level
     * @param isBacklightOn
     *            Send false if the backlight state is "off".
     */
    public BacklightData(final int backlightTimeoutValue, final int currentBrightness, final int currentMinBrightness,
            final int maxBrightness, final boolean isBacklightOn) {
        this.backlightTimeoutValue = backlightTimeoutValue;
        this.currentBrightness = currentBrightness;
        this.currentMinBrightness = currentMinBrightness;
        this.maxBrightness = maxBrightness;
        this.isBacklightOn = isBacklightOn;
    }

    /**
     * Backlight data value constructor; timeout and minimum level are set to 0
     * 
     * @param currentBrightness
     *            "On" level
     * @param maxBrightness
     *            Maximum backlight "On" level
     * @param isBacklightOn
     *            Send false if the backlight state is "off".
     */
    public BacklightData(final int currentBrightness, final int maxBrightness, final boolean isBacklightOn) {
        this.currentBrightness = currentBrightness;
        this.isBacklightOn = isBacklightOn;

        this.maxBrightness = maxBrightness;
        this.backlightTimeoutValue = 0;
        this.currentMinBrightness = 0;

    }

    /**
     * Creates and reads a BacklightData object from a parcel
     * 
     * @param in
     *            A parcel containing a BacklightData object
     */
    public BacklightData(final Parcel in) {
        // Field initializers have already set every int to 0. readFromParcel then overwrites all
        // five fields.
        LOGGER.trace("BackLightValues: Reading from Parcel");
        readFromParcel(in);
    }

    /**
     * Get the current backlight state.
     * 
     * @return 1 if the backlight is on, otherwise 0
     * @see #getIsBacklightOn()
     */
    @Deprecated
    public int getBacklightStatus() {
        int retVal;
        if (isBacklightOn == true) {
            retVal = 1;
        } else {
            retVal = 0;
        }

        return retVal;
    }

    /**
     * @return Whether the backlight state is "on"
     */
    public boolean getIsBacklightOn() {
        return isBacklightOn;
    }

    /**
     * Get the current brightness level (which is in effect as long as the
     * backlight state is "on").
     * 
     * @return "On" level
     */
    public int getCurrentBrightness() {
        return currentBrightness;
    }

    /**
     * Get the current minimum brightness level (which is in effect as long as
     * the backlight state is "off").
     * 
     * @return "Off" level
     */
    public int getCurrentMinBrightness() {
        return currentMinBrightness;
    }

    /**
     * Get the current timeout for the backlight "on" state.
     * 
     * @return Timeout
     */
    public int getBacklightTimeoutValue() {
        return backlightTimeoutValue;
    }

    /**
     * @return Maximum backlight "On" level
     */
    public int getMaxBrightness() {
        return maxBrightness;
    }

    /**
     * This method returns getCurrentMinBrightness()
     * 
     * @return "Off" level
     */
    public int getMinBrightness() {
        return currentMinBrightness;
    }

    /**
     * used for parcable
     */
    @Override
    public int describeContents() {
        // 0 means the parcel carries no special objects such as file descriptors.
        return 0;
    }

    @Override
    public String toString() {
        return buildString(" ");
    }

    /**
     * token separates the fields, and toString passes a space. With min 0, max 255, current 128,
     * on, and timeout 0 the result is "BacklightData: Mininum 0 Maximum 255 Current128 On true
     * Timeout 0".
     */
    private String buildString(String token) {
        StringBuilder builder = new StringBuilder();

        builder.append("BacklightData: ");

        builder.append("Mininum " + String.valueOf(currentMinBrightness));
        builder.append(token);
        builder.append("Maximum " + String.valueOf(maxBrightness));
        builder.append(token);
        builder.append("Current" + String.valueOf(currentBrightness));
        builder.append(token);
        builder.append("On " + String.valueOf(isBacklightOn));
        builder.append(token);
        builder.append("Timeout " + String.valueOf(backlightTimeoutValue));

        return builder.toString();
    }

    /**
     * used for parcable
     */
    @Override
    public void writeToParcel(Parcel pDest, int pFlags) {
        // The write order here (max, current, on, min, timeout) must match readFromParcel exactly.
        // Changing one side without the other shifts every later field.
        pDest.writeInt(maxBrightness);
        pDest.writeInt(currentBrightness);
        // The flag goes over as a single byte, 1 for on and 0 for off.
        pDest.writeByte((byte) (isBacklightOn ? 1 : 0));
        pDest.writeInt(currentMinBrightness);
        pDest.writeInt(backlightTimeoutValue);

        return;
    }

    /**
     * used for parcable
     */
    @Override
    public void readFromParcel(Parcel pSource) {
        // Object must be read in the order they're written!
        maxBrightness = pSource.readInt();
        currentBrightness = pSource.readInt();
        // Only a byte equal to 1 reads as on. Any other value reads as off.
        isBacklightOn = (pSource.readByte() == 1);
        currentMinBrightness = pSource.readInt();
        backlightTimeoutValue = pSource.readInt();

        return;
    }

    /**
     * used for parcable, creates BacklightData objects from a parcel.
     * 
     */
    public static final Parcelable.Creator<BacklightData> CREATOR = new Parcelable.Creator<BacklightData>() {
        // Android finds this creator through the field name CREATOR when unmarshalling, so it must
        // stay public, static and named so.
        @Override
        public BacklightData createFromParcel(Parcel pIn) {
            return new BacklightData(pIn);
        }

        @Override
        public BacklightData[] newArray(int pSize) {
            // Slots start as null, and the caller fills them.
            return new BacklightData[pSize];
        }
    };

}
