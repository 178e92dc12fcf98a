/*
 * Holds the local seat's identity and configuration (seat and host names, class number, video
 * servers, PCU and LRU types, language and window-dimming flag), decoded from a protobuf message
 * and passed between processes as a Parcelable. processLocalSeatData overwrites the fields from
 * message bytes and returns a fixed intent action, and getters and a few setters expose the
 * fields. writeToParcel and readFromParcel must keep the same field order, and the Parcel
 * constructor and CREATOR both go through readFromParcel. buildString backs both toString and
 * toDisplay.
 */
package com.solrania.framework.coreservice;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.protobuf.InvalidProtocolBufferException;
import com.solrania.coresw.gap.GAPICDSEAEnumPTBGen;
import com.solrania.coresw.gap.GAPSeatEndMessages;
import com.solrania.framework.android.ThalesIntentInterface;
import com.solrania.framework.common.log.Logger;
import com.solrania.framework.coreservice.common.ThalesData;

/**
 * LocalSeatData - static data about the local seat
 * 
 *
 */
public class LocalSeatData extends ThalesData {


	private static final transient Logger LOGGER = Logger.getLogger(LocalSeatData.class, "CoreManager");
	public static final String TAG = "LocalSeatData-gap2: ";

	private static final int MSG_SIZE = 7;
	private static final int MSG_INDEX = 7;

	private String seatName;
	private String hostName;
	/**
	 * -1 marks a class number not yet received; a successfully decoded message replaces it with
	 * the message's value.
	 */
	private int seatClassNumber = -1;
	private String primaryServer;
	private String secondaryServer;
	private int seatLanguageId;
	/**
	 * The type fields default to the GENERIC constants, so the ordinal getters and parceling never
	 * meet a null enum before the first message.
	 */
	private LruType seatPcuType = LruType.LRU_TYPE_GENERIC;
	private LruSubType seatPcuSubType = LruSubType.LRU_SUBTYPE_GENERIC;
	private boolean dimmableStatus;
	private int resolutionWidthInPixels;
	private int resolutionHeightInPixels;
	private LruType lruType = LruType.LRU_TYPE_GENERIC;
	private LruSubType lruSubType = LruSubType.LRU_SUBTYPE_GENERIC;

	public LocalSeatData() {
		super();
	}

	public LocalSeatData(Parcel in) {
		readFromParcel(in);
	}

	/**
	 * @return seatName
	 */
	public String getSeatName() {
		return seatName;
	}

	/**
	 * @return resolutionWidthInPixels
	 */
	public int getResolutionWidthInPixels() {
		return resolutionWidthInPixels;
	}

	/**
	 * @return resolutionHeightInPixels
	 */
	public int getResolutionHeightInPixels() {
		return resolutionHeightInPixels;
	}

	/**
	 * @return hostName
	 */
	public String getHostName() {
		return hostName;
	}

	/**
	 * @return seatClassNumber
	 */
	public int getSeatClassNumber() {
		return seatClassNumber;
	}

	/**
	 * @return primaryServer
	 */
	public String getPrimaryServer() {
		return primaryServer;
	}

	/**
	 * @return secondaryServer
	 */
	public String getSecondaryServer() {
		return secondaryServer;
	}

	/**
	 * @return seatPcuType
	 */
	public int getSeatPcuType() {
		// Returns the ordinal position rather than the enum, so reordering LruType's constants
		// changes the number that callers receive.
		return seatPcuType.ordinal();
	}

	/**
	 * @return seatPcuSubType
	 */
	public int getSeatPcuSubType() {
		return seatPcuSubType.ordinal();
	}

	/**
	 * @return seatLanguageId
	 */
	public int getSeatLanguageId() {
		return seatLanguageId;
	}

	/**
	 * @param seatLanguageId
	 *            seat language id
	 */
	public void setSeatLanguageId(int seatLanguageId) {
		this.seatLanguageId = seatLanguageId;
	}
	
	/**
	 * @return dimmableStatus
	 */
	public boolean isWindowDimmingEnabled() {
		return dimmableStatus;
	}
	
	/**
	 * @param dimmableStatus
	 *            whether window dimming is enabled
	 */
	public void setWindowDimmingEnabled(boolean dimmableStatus) {
		this.dimmableStatus = dimmableStatus;
	}
	

	/**
	 * Decodes msgBody and overwrites the fields in place; coreSWversion must be non-null because
	 * it is searched for a substring. On InvalidProtocolBufferException, only an error is logged,
	 * earlier values stay, and the same action is still returned.
	 */
	public ThalesIntentInterface processLocalSeatData(byte[] msgBody, String coreSWversion) {

		LOGGER.info(TAG+"-> processLocalSeatData ... ");


		try {

			GAPSeatEndMessages.GapDynamicRequestDataLocalSeatData msg = GAPSeatEndMessages.GapDynamicRequestDataLocalSeatData.parseFrom(msgBody);

			seatName = msg.getSeatNb();
			LOGGER.info(TAG+"-->> seatName="+seatName);

			hostName = msg.getHostname();
			LOGGER.info(TAG+"-->> hostName="+ hostName);

			seatClassNumber = msg.getClassNb();
			LOGGER.info(TAG+"-->> seatClassNumber="+seatClassNumber);

			primaryServer = msg.getPrimVideoServer();
			LOGGER.info(TAG+"-->> primaryServer="+primaryServer);

			secondaryServer = msg.getSecVideoServer();
			LOGGER.info(TAG+"-->> secondaryServer="+secondaryServer);		

			// Converts between two enum types by position: the message enum's ordinal indexes
			// LruType.values(), so both must declare matching constants in the same order. An
			// ordinal past the end of LruType throws ArrayIndexOutOfBoundsException, which the
			// catch below does not handle. The same rule holds for the three conversions that
			// follow.
			seatPcuType = LruType.values()[msg.getPcuType().ordinal()];
			LOGGER.info(TAG+"-->> seatPcuType="+seatPcuType + " " + seatPcuType.ordinal() + " message = " + msg.getPcuType().ordinal() );

			seatPcuSubType = LruSubType.values()[msg.getPcuSubtype().ordinal()];
			LOGGER.info(TAG+"--> seatPcuSubType="+seatPcuSubType + " " + seatPcuSubType.ordinal() + " message =" + msg.getPcuSubtype().ordinal());

			// Stores the language enum's wire number, not its ordinal as with the type fields.
			seatLanguageId = msg.getLanguage().getNumber();
			LOGGER.info(TAG+"--> seatLanguageId="+seatLanguageId);

			lruType = LruType.values()[msg.getLruType().ordinal()];
			LOGGER.info(TAG+"--> lruType="+lruType + " " + lruType.ordinal() + " message =" + msg.getLruType().ordinal());

			lruSubType = LruSubType.values()[msg.getLruSubtype().ordinal()];
			LOGGER.info(TAG+"--> lruSubType="+lruSubType + " " + lruSubType.ordinal() + " message =" + msg.getLruSubtype().ordinal() );
					
			// The dimming flag is read only when the version string contains "v350"; for any other
			// version dimmableStatus keeps its previous value, which is false on a fresh instance.
			// Within the branch, only the ON state gives true, and OFF, UNKNOWN or any other
			// number give false.
			if (coreSWversion.contains("v350")) {
				LOGGER.info(TAG+"processLocalSeatData, coreSWVersion=" + coreSWversion);

				int dimmingStatus = msg.getWindowDimmingEnable().getNumber();
				LOGGER.info(TAG+"processLocalSeatData, windowDimmingEnable=" + dimmingStatus);
					if (dimmingStatus == GAPICDSEAEnumPTBGen.GapEnumState.GAP_ICD_V2_STATE_ON.getNumber()) {
						dimmableStatus = true;
					} else {
						dimmableStatus = false;
					}
			}
			LOGGER.info(TAG+"<- processLocalSeatData - done");



		}catch (InvalidProtocolBufferException e) {
			LOGGER.error(TAG+"Exception in processVorStatus : " + e.toString());
		}


		return ThalesIntentInterface.ACTION_CSW_LOCAL_SEAT_DATA;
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
	 * This field order defines the parcel layout that readFromParcel mirrors. Enums are written as
	 * names and the boolean as 1 or 0. The two resolution fields are not written, so an instance
	 * rebuilt from a parcel has them at 0.
	 */
	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(seatName);
		out.writeString(hostName);
		out.writeString(primaryServer);
		out.writeString(secondaryServer);
		out.writeInt(seatClassNumber);
		out.writeString(seatPcuType.name());
		out.writeString(seatPcuSubType.name());
		out.writeInt(seatLanguageId);
		out.writeString(lruType.name());
		out.writeString(lruSubType.name());
		out.writeInt(this.dimmableStatus ? 1 : 0);
	}

	@Override
	public final void readFromParcel(Parcel in) {

		seatName = in.readString();
		hostName = in.readString();
		primaryServer = in.readString();
		secondaryServer = in.readString();
		seatClassNumber = in.readInt();
		// These valueOf calls have no fallback: a name that LruType or LruSubType does not declare
		// throws IllegalArgumentException and stops the rebuild.
		seatPcuType = LruType.valueOf(in.readString());
		seatPcuSubType = LruSubType.valueOf(in.readString());
		seatLanguageId = in.readInt();
		lruType = LruType.valueOf(in.readString());
		lruSubType = LruSubType.valueOf(in.readString());
		// Any nonzero int reads back as true, which matches the 1 written for true.
		this.dimmableStatus = in.readInt() != 0;
	}

	/**
	 * This method is needed by Android SDK in order to create objects based on
	 * the content of Parcel
	 */
	public static final Parcelable.Creator<LocalSeatData> CREATOR = new Parcelable.Creator<LocalSeatData>() {

		@Override
		public LocalSeatData createFromParcel(final Parcel in) {
			return new LocalSeatData(in);
		}

		@Override
		public LocalSeatData[] newArray(final int size) {
			return new LocalSeatData[size];
		}

	};

	/**
	 * Build String out of the fields (field names and values), separated by delimiter
	 * 
	 * @param delim
	 *            delimiter
	 * @return payload as String
	 */
	private String buildString(String delim) {
		StringBuilder sb = new StringBuilder();
		sb.append("LocalSeatData").append(delim);
		// The doubled delimiter leaves a blank line after the header in toDisplay; the enum fields
		// are appended through their toString.
		sb.append(delim);
		sb.append("seatName: ").append(seatName).append(delim);
		sb.append(" hostName:").append(hostName).append(delim);
		sb.append(" seatClassNumber:").append(seatClassNumber).append(delim);
		sb.append(" primaryServer: ").append(primaryServer).append(delim);
		sb.append(" secondaryServer: ").append(secondaryServer).append(delim);
		sb.append(" seatPcuType: ").append(seatPcuType).append(delim);
		sb.append(" seatPcuSubType: ").append(seatPcuSubType).append(delim);
		sb.append(" seatLanguageId: ").append(seatLanguageId).append(delim);
		sb.append(" lruType: ").append(lruType).append(delim);
		sb.append(" lruSubType: ").append(lruSubType).append(delim);
		sb.append(" dimmableStatus: ").append(dimmableStatus).append(delim);
		sb.append(" resolutionWidthInPixels: ").append(resolutionWidthInPixels).append(delim);
		sb.append(" resolutionHeightInPixels: ").append(resolutionHeightInPixels).append(delim);

		return sb.toString();
	}

	public LruType getLruType() {
		return lruType;
	}

	/**
	 * Lets callers replace the decoded LRU type; the next successful processLocalSeatData call
	 * overwrites it.
	 */
	public void setLruType(LruType lruType) {
		this.lruType = lruType;
	}

	public LruSubType getLruSubType() {
		return lruSubType;
	}

	public void setLruSubType(LruSubType lruSubType) {
		this.lruSubType = lruSubType;
	}
}
