/*
 * Decodes protobuf volume messages into the volume state of the CP and carries that state between
 * processes as a Parcelable. processVolumeLevels updates only the min and max bounds, and
 * processVolumeLevel updates only the current level and mute status. An instance therefore builds
 * up both halves over successive calls. Both methods return ACTION_VOLUME_CHANGED whether or not
 * parsing succeeded, and a failed parse keeps the previous values. The four ints pass through the
 * Parcel in one fixed order.
 */
package com.solrania.framework.volumeservice;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.protobuf.InvalidProtocolBufferException;
import com.solrania.coresw.gap.GAPSeatEndMessages;
import com.solrania.framework.android.ThalesIntentInterface;
import com.solrania.framework.common.log.Logger;
import com.solrania.framework.coreservice.common.ThalesData;

public class VolumeData extends ThalesData {

	private static final transient Logger LOGGER = Logger.getLogger(VolumeData.class, "CoreManager");
	private static final String TAG = "VolumeData-gap2: ";

	/**
	 * The min value for volume on the CP.
	 */
	private int minVolume;

	/**
	 * The max value for volume on the CP.
	 */
	private int maxVolume;

	/**
	 * The current volume level on the CP.
	 */
	private int currentVolume;

	/**
	 * The current state of Mute of the CP.
	 */
	private int muteStatus;

	/**
	 * @return minVolume
	 */
	public int getMinVolume()
	{
		return minVolume;
	}

	/**
	 * @return maxVolume
	 */
	public int getMaxVolume()
	{
		return maxVolume;
	}

	/**
	 * @return currentVolume
	 */
	public int getCurrentVolume()
	{
		return currentVolume;
	}

	/**
	 * @return muteStatus
	 */
	public int getMuteStatus()
	{
		return muteStatus;
	}

	/**
	 * All four fields stay 0 until a process method or readFromParcel sets them.
	 */
	public VolumeData()
	{
		/* intentionally blank */
	}

	/**
	 * Used by CREATOR, this reads the four ints in the order writeToParcel wrote them.
	 */
	public VolumeData(Parcel source)
	{
		readFromParcel(source);
	}

	public ThalesIntentInterface processVolumeLevels(byte[] msg){

		LOGGER.info("VolumeData-gap2: -> processVolumeLevels ... ");

		try {
			// parseFrom throws before either field is assigned, so bad bytes leave the old bounds
			// untouched.
			final GAPSeatEndMessages.GapDynamicRequestDataVolumeLevels bodyMsg = GAPSeatEndMessages.GapDynamicRequestDataVolumeLevels.parseFrom(msg);

			minVolume = bodyMsg.getMinVolume();
			maxVolume = bodyMsg.getMaxVolume();

			LOGGER.info("VolumeData-gap2: minVolume=" + minVolume);
			LOGGER.info("VolumeData-gap2: maxVolume=" + maxVolume);
		}
		catch(InvalidProtocolBufferException ex)
		{
			LOGGER.info("VolumeData-gap2: " + TAG + "processVolumeLevels - our error exception=" + ex.toString());
		}

		LOGGER.info("VolumeData-gap2: <- processVolumeLevels - done");
		// Returned on both the success path and the parse-failure path.
		return ThalesIntentInterface.ACTION_VOLUME_CHANGED;
	}


	public ThalesIntentInterface processVolumeLevel(byte[] msg){

		LOGGER.info("VolumeData-gap2: -> processVolumeLevel ... ");

		try {
			final GAPSeatEndMessages.GapDynamicDeltaRequestDataVolumeLevel msgBody = GAPSeatEndMessages.GapDynamicDeltaRequestDataVolumeLevel.parseFrom(msg);

			currentVolume = msgBody.getCurrentVolumeLevel();
			// Stores the protobuf enum's number, not the enum itself. That int is what
			// getMuteStatus, the Parcel and the string forms carry.
			muteStatus = msgBody.getMuteStatus().getNumber();

			LOGGER.info("VolumeData-gap2: currentVolume=" + currentVolume);
			LOGGER.info("VolumeData-gap2: muteStatus=" + muteStatus);

		}
		catch(InvalidProtocolBufferException ex)
		{
			LOGGER.info("VolumeData-gap2: " + TAG + "processVolumeLevel - our error exception=" + ex.toString());
		}

		LOGGER.info("VolumeData-gap2: <- processVolumeLevel - done");
		return ThalesIntentInterface.ACTION_VOLUME_CHANGED;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The order minVolume, maxVolume, currentVolume, muteStatus must match readFromParcel.
		dest.writeInt(minVolume);
		dest.writeInt(maxVolume);
		dest.writeInt(currentVolume);
		dest.writeInt(muteStatus);
	}

	@Override
	public final void readFromParcel(Parcel src) {
		// readFromParcel is final because the Parcel constructor calls it, so a subclass cannot
		// override it during construction.
		minVolume = src.readInt();
		maxVolume = src.readInt();
		currentVolume = src.readInt();
		muteStatus = src.readInt();
	}

	@Override
	public String toDisplay()
	{
		return buildString(NEWLINE);
	}

	@Override
	public String toString()
	{
		return buildString(" ");
	}

	/**
	 * With " " and all fields 0, this gives "VolumeLevels  minVolume:0 maxVolume:0 currentVolume:0
	 * muteStatus:0".
	 */
	private String buildString(String aFiller)
	{
        StringBuilder builder = new StringBuilder();

        builder.append("VolumeLevels");
        builder.append(aFiller).append(aFiller);

        builder.append("minVolume:").append(minVolume);
        builder.append(aFiller);
        builder.append("maxVolume:").append(maxVolume);
        builder.append(aFiller);
        builder.append("currentVolume:").append(currentVolume);
        builder.append(aFiller);
        builder.append("muteStatus:").append(muteStatus);

        return builder.toString();
	}

	/**
	 * createFromParcel delegates to the Parcel constructor, which reads all four ints.
	 */
	public static final Parcelable.Creator<VolumeData> CREATOR = new Parcelable.Creator<VolumeData>()
	{
		@Override
		public VolumeData createFromParcel(Parcel source)
		{
			return new VolumeData(source);
		}

		@Override
		public VolumeData[] newArray(int size)
		{
			return new VolumeData[size];
		}
	};

}
