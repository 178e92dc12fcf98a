/*
 * Holds the primary and secondary server names, addresses and up/down states decoded from a
 * protobuf delta message, and carries them between processes as a Parcelable.
 * processLocalAvodServers fills the fields from raw message bytes and returns the fixed intent
 * action under which the result is published, and the getters read those fields back.
 * writeToParcel and readFromParcel share one field order, and the Parcel constructor and CREATOR
 * rebuild an instance through readFromParcel. buildString renders the same fields for toString and
 * toDisplay, which differ only in the delimiter.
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
 * Container class to hold information for the main server(name/ip) and backup server(name/ip).
 *
 */
public class LocalAvodServers extends ThalesData{

	private static final transient Logger LOGGER = Logger.getLogger(LocalAvodServers.class, "CoreManager");
    
	private static final String TAG = "LocalAvodServers-gap2: ";

	/**
	 * Both states start as SERVER_STATUS_DOWN, so an instance that no message has filled reports
	 * both servers down rather than null.
	 */
	private ServerStatusType primaryServerStatus = ServerStatusType.SERVER_STATUS_DOWN;
	private ServerStatusType secondaryServerStatus = ServerStatusType.SERVER_STATUS_DOWN;
	private String primaryServerName;
	private String secondaryServerName;
	private String primaryServerIp;
	private String secondaryServerIp;

	public LocalAvodServers() {
		super();
	}
	
	/**
	 * readFromParcel is final, so this call cannot dispatch to a subclass override while the
	 * object is still being built; it must read fields in the order writeToParcel wrote them.
	 */
	public LocalAvodServers(Parcel in) {
		readFromParcel(in);
	}


	/**
	 * @return primaryServer
	 */
	public String getPrimaryServer() {
		return primaryServerName;
	}

	/**
	 * @return primaryServerIp
	 */		
	public String getPrimaryServerIp() {
		return primaryServerIp;
	}

	/**
	 * @return primaryServerstatus
	 */		
	public ServerStatusType getPrimaryServerStatus() {
		return primaryServerStatus;
	}

	/**
	 * @return secondaryServer
	 */
	public String getSecondaryServer() {
		return secondaryServerName;
	}

	/**
	 * @return secondaryServerIp
	 */		
	public String getSecondaryServerIp() {
		return secondaryServerIp;
	}

	/**
	 * @return secondaryServerStatus
	 */
	public ServerStatusType getSecondaryServerStatus() {
		return secondaryServerStatus;
	}

	
	/**
	 * Decodes msgBody and overwrites all six fields in place. If parsing throws
	 * InvalidProtocolBufferException, only an error is logged, every field keeps its previous
	 * value, and the same action constant is still returned, so the return value does not show
	 * whether the decode succeeded.
	 */
	public ThalesIntentInterface processLocalAvodServers(byte[] msgBody) {
			LOGGER.info(TAG+"-> processLocalAvodServers ... ");
        
		try {
			GAPSeatEndMessages.GapDynamicDeltaRequestDataLocalAvodServers msg = GAPSeatEndMessages.GapDynamicDeltaRequestDataLocalAvodServers.parseFrom(msgBody);

			primaryServerName = String.valueOf(msg.getPrimaryServer());
			primaryServerIp = msg.getPrimaryServerIp();
			// Compares wire numbers rather than enum identity: UNKNOWN and OFF both map to DOWN
			// and ON maps to UP. Any other number matches no branch and leaves primaryServerStatus
			// at whatever it held before this message.
			int pserverStatus = msg.getPrimaryServerStatus().getNumber();
			if (pserverStatus == GAPICDSEAEnumPTBGen.GapEnumState.GAP_ICD_V2_STATE_UNKNOWN.getNumber()) {
				primaryServerStatus = ServerStatusType.SERVER_STATUS_DOWN;
			}
			else if (pserverStatus == GAPICDSEAEnumPTBGen.GapEnumState.GAP_ICD_V2_STATE_OFF.getNumber()) {
				primaryServerStatus = ServerStatusType.SERVER_STATUS_DOWN;
			}
			else if (pserverStatus == GAPICDSEAEnumPTBGen.GapEnumState.GAP_ICD_V2_STATE_ON.getNumber()) {
				primaryServerStatus = ServerStatusType.SERVER_STATUS_UP;
			}
 					
			LOGGER.info(TAG+"-> processLocalAvodServers, primaryServerName="+primaryServerName);
			LOGGER.info(TAG+"-> processLocalAvodServers, primaryServerIp="+primaryServerIp);
			LOGGER.info(TAG+"-> processLocalAvodServers, primaryServerStatus="+ primaryServerStatus);

			// The secondary server is decoded by the same rules as the primary but independently,
			// so one may be UP while the other is DOWN.
			secondaryServerName = String.valueOf(msg.getSecondaryServer());
			secondaryServerIp = msg.getSecondaryServerIp();
			int sserverStatus = msg.getSecondaryServerStatus().getNumber();
			if (sserverStatus == GAPICDSEAEnumPTBGen.GapEnumState.GAP_ICD_V2_STATE_UNKNOWN.getNumber()) {
				secondaryServerStatus = ServerStatusType.SERVER_STATUS_DOWN;
			}
			else if (sserverStatus == GAPICDSEAEnumPTBGen.GapEnumState.GAP_ICD_V2_STATE_OFF.getNumber()) {
				secondaryServerStatus = ServerStatusType.SERVER_STATUS_DOWN;
			}
			else if (sserverStatus == GAPICDSEAEnumPTBGen.GapEnumState.GAP_ICD_V2_STATE_ON.getNumber()) {
				secondaryServerStatus = ServerStatusType.SERVER_STATUS_UP;
			}
					
			LOGGER.info(TAG+"-> processLocalAvodServers, secondaryServerName="+ secondaryServerName);
			LOGGER.info(TAG+"-> processLocalAvodServers, secondaryServerIp="+ secondaryServerIp);
			LOGGER.info(TAG+"-> processLocalAvodServers, secondaryServerStatus="+ secondaryServerStatus);		

		}catch (InvalidProtocolBufferException e) {
			LOGGER.error(TAG+"Exception in processVorStatus : " + e.toString());
		}
		return ThalesIntentInterface.ACTION_CSW_LOCAL_AVOD_SERVERS;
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
	 * Build String out of the fields (field names and values), separated by delimiter
	 * 
	 * @param delim
	 *            delimiter
	 * @return payload as String
	 */
	private String buildString(String delim) {
		StringBuilder sb = new StringBuilder();
		sb.append("LocalAvodServers").append(delim);
		// The delimiter is appended twice after the class name, so toDisplay puts a blank line
		// after the header, and toString begins "LocalAvodServers  primaryServerStatus :
		// SERVER_STATUS_DOWN " on a fresh instance.
		sb.append(delim);
		sb.append("primaryServerStatus : ").append(primaryServerStatus.name()).append(delim);
		sb.append("secondaryServerStatus : ").append(secondaryServerStatus.name()).append(delim);
		sb.append("primaryServerName : ").append(primaryServerName).append(delim);
		sb.append("secondaryServerName : ").append(secondaryServerName).append(delim);
		sb.append("primaryServerIp : ").append(primaryServerIp).append(delim);
		sb.append("secondaryServerIp : ").append(secondaryServerIp).append(delim);

		return sb.toString();
	}



	/**
	 * Writes the two states as enum names, then the names, then the addresses; readFromParcel must
	 * read in exactly this order, so adding a field means changing both methods together.
	 */
	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(primaryServerStatus.name());
		out.writeString(secondaryServerStatus.name());
		out.writeString(primaryServerName);
		out.writeString(secondaryServerName);
		out.writeString(primaryServerIp);
		out.writeString(secondaryServerIp);
	}
	@Override
	public final void readFromParcel(Parcel in) {
		try {
			// A status name that ServerStatusType no longer declares becomes SERVER_STATUS_UNKNOWN
			// instead of failing the whole read, and the string has already been consumed, so the
			// reads that follow stay aligned.
			primaryServerStatus = ServerStatusType.valueOf(in.readString());
		} catch (IllegalArgumentException e) {
			// handle unknown enum value(s) gracefully
			primaryServerStatus = ServerStatusType.SERVER_STATUS_UNKNOWN;
		}
		try {
			secondaryServerStatus = ServerStatusType.valueOf(in.readString());
		} catch (IllegalArgumentException e) {
			// handle unknown enum value(s) gracefully
			secondaryServerStatus = ServerStatusType.SERVER_STATUS_UNKNOWN;
		}
		primaryServerName = in.readString();
		secondaryServerName = in.readString();
		primaryServerIp = in.readString();
		secondaryServerIp = in.readString();
	}

	/**
	 * This method is needed by Android SDK in order to create objects based on
	 * the content of Parcel
	 */
	public static final Parcelable.Creator<LocalAvodServers> CREATOR = new Parcelable.Creator<LocalAvodServers>() {

		// Called by the Android framework when unmarshalling; it delegates to the Parcel
		// constructor so the parcel layout is defined in one place.
		@Override
		public LocalAvodServers createFromParcel(final Parcel in) {
			return new LocalAvodServers(in);
		}

		@Override
		public LocalAvodServers[] newArray(final int size) {
			return new LocalAvodServers[size];
		}

	};
}
