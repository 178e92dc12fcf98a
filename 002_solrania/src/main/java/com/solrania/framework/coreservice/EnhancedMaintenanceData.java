/*
 * Holds the enhanced local maintenance report for one LRU and its links, filled from a protobuf
 * message and carried between processes as a Parcelable. processEnhancedMaintenanceData parses the
 * message bytes, records this LRU's type and name, and builds a neighbour list plus a name-keyed
 * map. It also copies the first five link entries and the first two status flags into fixed
 * one-element slots. getLinkStatus and getPcuTpmuLinkStatus turn those slots into display text,
 * splitting links by whether the expected neighbour name starts with PCU or TPMU. writeToParcel
 * and readFromParcel must keep the same field order, and the Parcel constructor runs init first so
 * the slots and collections exist before reading.
 */
package com.solrania.framework.coreservice;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.protobuf.InvalidProtocolBufferException;
import com.solrania.coresw.gap.GAPICDSEACompoundTypesPTBGen.GapCompoundLinkStatus;
import com.solrania.coresw.gap.GAPICDSEAEnumPTBGen.GapEnumState;
import com.solrania.coresw.gap.GAPSeatEndMessages.GapDynamicDeltaRequestDataEnhancedLocalMaintenanceData;
import com.solrania.framework.android.ThalesIntentInterface;
import com.solrania.framework.common.log.Logger;
import com.solrania.framework.coreservice.common.ThalesData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EnhancedMaintenanceData extends ThalesData {

	/**
	 * Set to LRU_TYPE_GENERIC by init and replaced by TypeMapping's result on each processed
	 * message; it is parcelled by enum name.
	 */
	private LruType lruType;

	/**
	 * Name of this LRU from the message; stays Unknown until a message is processed or a parcel is
	 * read.
	 */
	private String lruName = UKNOWN_STRING;

	/**
	 * Number of link entries in the last message. When it is zero, getLinkStatus returns Unknown
	 * and getPcuTpmuLinkStatus returns an empty string, and neither looks at the slots.
	 */
	private int linkStatusListCount;

	/// The connector connection name
	private String[] connectorName1 = new String[1];
	/// The expected neighbour
	private String[] expectedNeighbour1 = new String[1];
	/// The connector's switch speed
	private String[] switchSpeed1 = new String[1];
	/// Status of the link
	private String[] linkStatus1 = new String[1];

	/// The connector connection name
	private String[] connectorName2 = new String[1];
	/// The expected neighbour
	private String[] expectedNeighbour2 = new String[1];
	/// The connector's switch speed
	private String[] switchSpeed2 = new String[1];
	/// Status of the link
	private String[] linkStatus2 = new String[1];

	/// The connector connection name
	private String[] connectorName3 = new String[1];
	/// The expected neighbour
	private String[] expectedNeighbour3 = new String[1];
	/// The connector's switch speed
	private String[] switchSpeed3 = new String[1];
	/// Status of the link
	private String[] linkStatus3 = new String[1];

	/// The connector connection name
	private String[] connectorName4 = new String[1];
	/// The expected neighbour
	private String[] expectedNeighbour4 = new String[1];
	/// The connector's switch speed
	private String[] switchSpeed4 = new String[1];
	/// Status of the link 
	private String[] linkStatus4 = new String[1];  

	/// The connector connection name
	private String[] connectorName5 = new String[1];
	/// The expected neighbour
	private String[] expectedNeighbour5 = new String[1];
	/// The connector's switch speed
	private String[] switchSpeed5 = new String[1];
	/// Status of the link 
	private String[] linkStatus5 = new String[1];  

	/// Number of status flags in the list
	private int statusListCount;

	/// The status of the first state flag
	private String[] statusListOne = new String[1]; 

	/// The status of the second state flag
	private String[] statusListTwo = new String[1]; 
	
	/**
	 * Display texts for the three recognised link and flag states; any other state leaves a slot
	 * at its previous text.
	 */
	private final static String CONNECTED_STRING = "Connected";
	private final static String NOT_CONNECTED_STRING = "Not Connected";
	private final static String UKNOWN_STRING = "Unknown";
	/**
	 * Default for the switch-speed slots, as opposed to Unknown for the other slots.
	 */
	private final static String UNK_STRING="UNK";

	/**
	 * Text summary of the status flags, rebuilt from the count on each processed message.
	 */
	private String status = "";


	private static final transient Logger LOGGER = Logger.getLogger(EnhancedMaintenanceData.class , "CoreManager");
	private static final String TAG = "EnhancedMaintenanceData-Gap2: "; 

	/**
	 * Name prefixes that route a link to getPcuTpmuLinkStatus instead of getLinkStatus; matching
	 * is a case-sensitive startsWith.
	 */
	private final static String PCU_STRING="PCU";
	private final static String TPMU_STRING="TPMU";
	/**
	 * Separator between links in getLinkStatus, while END_LINE separates the PCU/TPMU lines.
	 */
	private final static String FORWARD_STRING=" // ";
	private final static String END_LINE = "\n";
	/**
	 * Number of leading characters dropped from the switch-speed enum name before it is stored in
	 * a slot.
	 */
	private static final int SUB_STRING_INDEX = 3;	
	/**
	 * The two headers wrap the slot number in getPcuTpmuLinkStatus, giving a line prefix like
	 * "PCU/TPMU #2 (Host-Port-Status): ".
	 */
	private static final String PCU_TPMU_HEADER_1 = "PCU/TPMU #";
	private static final String PCU_TPMU_HEADER_2 = " (Host-Port-Status): ";

	/**
	 * Neighbour entries keyed by expected-neighbour name. A repeated name keeps only the last
	 * entry, while neighborLruList keeps every entry in message order.
	 */
	private Map<String, NeighborLru> neighborMap;
	/**
	 * Mirrors lruType and lruName for callers of getThisNode. processEnhancedMaintenanceData
	 * updates it in place, while readFromParcel replaces it.
	 */
	private ThisLru thisLru;
	private List<NeighborLru> neighborLruList;
	
	/** The {@code Creator} is required for classes implementing {@code Parcelable}. */
	public static final Parcelable.Creator<EnhancedMaintenanceData> CREATOR =
			new Parcelable.Creator<EnhancedMaintenanceData>() {

		@Override
		public EnhancedMaintenanceData createFromParcel(Parcel in) {
			// Delegates to the Parcel constructor, which resets the defaults before reading.
			return new EnhancedMaintenanceData(in);
		}

		@Override
		public EnhancedMaintenanceData[] newArray(int size) {
			return new EnhancedMaintenanceData[size];
		}
	};


	public EnhancedMaintenanceData() {
		init();
	}

	public EnhancedMaintenanceData(Parcel in) {
		init();
		// init must run first because readFromParcel writes into the existing slot arrays, map and
		// list rather than creating them.
		readFromParcel(in);
	}

	/**
	 * Initialises the EnhancedMaintenanceData data message.
	 */
	private void init() {
		lruType = LruType.LRU_TYPE_GENERIC;

		linkStatusListCount = 0;

		statusListCount = 0;

		connectorName1[0] = UKNOWN_STRING;
		expectedNeighbour1[0] = UKNOWN_STRING;
		switchSpeed1[0] = UNK_STRING;
		linkStatus1[0] = UKNOWN_STRING;

		connectorName2[0] = UKNOWN_STRING;
		expectedNeighbour2[0] = UKNOWN_STRING;
		switchSpeed2[0] = UNK_STRING;
		linkStatus2[0] = UKNOWN_STRING;

		connectorName3[0] = UKNOWN_STRING;
		expectedNeighbour3[0] = UKNOWN_STRING;
		switchSpeed3[0] = UNK_STRING;
		linkStatus3[0] = UKNOWN_STRING;

		connectorName4[0] = UKNOWN_STRING;
		expectedNeighbour4[0] = UKNOWN_STRING;
		switchSpeed4[0] = UNK_STRING;
		linkStatus4[0] = UKNOWN_STRING;

		connectorName5[0] = UKNOWN_STRING;
		expectedNeighbour5[0] = UKNOWN_STRING;
		switchSpeed5[0] = UNK_STRING;
		linkStatus5[0] = UKNOWN_STRING;

		statusListOne[0] = UKNOWN_STRING;
		statusListTwo[0] = UKNOWN_STRING;

		// Created here so readFromParcel has a map to fill; processEnhancedMaintenanceData later
		// replaces it with a new map.
		neighborMap = new HashMap<String, NeighborLru>(4);
		
		thisLru = new ThisLru();		
		neighborLruList = new ArrayList<NeighborLru>(4);
	}


	@Override
	public String toString() {
		// Shows only thisLru and the neighbour list, not the five slots or the status flags.
		StringBuilder sb = new StringBuilder();

		sb.append("EnhancedMaintenanceData:-\n");
		sb.append("thisLru : ");
		sb.append(thisLru);
		sb.append("\nneighborNodesList : ");
		sb.append(neighborLruList);
		
		return sb.toString();
	}

	public List<String> getNeighborLruNames() {
		List<String> names;
		
		// Falls back to an empty list, so callers never receive null; names keep message order and
		// may repeat.
		if (neighborLruList != null) {
			names = new ArrayList<String>(neighborLruList.size());
			
			for (NeighborLru node : neighborLruList) {
				names.add(node.getLruName());
			}
		} else {
			names = new ArrayList<String>(0);
		}
		
		return names;
	}
	
	@Deprecated
	public List<String> getNeighborList() {
		return getNeighborLruNames();
	}
	
	/**
	 * Returns UNKNOWN both for an unreported neighbour and for one whose state mapped to UNKNOWN,
	 * so the two cases cannot be told apart here.
	 */
	public LinkState getNeighborLruLinkStatus(String neighbor) {
		NeighborLru neighborNode = neighborMap.get(neighbor);
		LinkState linkState = LinkState.UNKNOWN;
		
		if (neighborNode != null) {		
			linkState = neighborNode.getLinkState();
		} 
		
		return linkState;
	}
	
	public ThisLru getThisNode() {
		return thisLru;
	}
	
	/**
	 * Returns the field itself, not a copy. The next processed message swaps in a new list, so a
	 * held reference keeps the old entries.
	 */
	public List<NeighborLru> getNeighborLruList() {
		return neighborLruList;
	}
	
	/**
	 * Null when no entry has that expected-neighbour name.
	 */
	public NeighborLru getNeighborLru(String lruName) {
		return neighborMap.get(lruName);
	}
	
	/**
	 * Formats one slot as neighbour-connector-status. It skips slots whose connector is still
	 * Unknown (ignoring case) and slots whose neighbour starts with TPMU or PCU; an empty builder
	 * means the slot was skipped. firstItem suppresses the leading " // " separator.
	 */
	private StringBuilder buildLinkStatus(boolean firstItem, String[] conn, String[] 
			expectdNeighbour,String[] linkStatus){
		StringBuilder str = new StringBuilder("");

		if( (!conn[0].equalsIgnoreCase(UKNOWN_STRING))
				&& !(expectdNeighbour[0].startsWith(TPMU_STRING)
						|| expectdNeighbour[0].startsWith(PCU_STRING))){
			if(!(firstItem)){    			  
				str.append(FORWARD_STRING);	  
			}
			str.append(expectdNeighbour[0]);
			str.append("-");
			str.append(conn[0]);
			str.append("-");
			str.append(linkStatus[0]);
		}

		return str;
	}

	public String getLinkStatus() {

		if (linkStatusListCount == 0) {
			return UKNOWN_STRING;
		}

		final StringBuilder sb = new StringBuilder("");

		sb.append(buildLinkStatus(true, connectorName1, expectedNeighbour1, linkStatus1));
		// The sb.length()==0 test makes the first slot that is actually printed act as the first
		// item. Example: slot 1 is neighbour A1, connector J1, Connected; slot 2 is neighbour
		// PCU2; slot 3 is neighbour A3, connector J3, Not Connected. The result is
		// "A1-J1-Connected // A3-J3-Not Connected".
		sb.append(buildLinkStatus((sb.length()==0), connectorName2, expectedNeighbour2, linkStatus2));
		sb.append(buildLinkStatus((sb.length()==0), connectorName3, expectedNeighbour3, linkStatus3));
		sb.append(buildLinkStatus((sb.length()==0), connectorName4, expectedNeighbour4, linkStatus4));
		sb.append(buildLinkStatus((sb.length()==0), connectorName5, expectedNeighbour5, linkStatus5));

		// Reached when every slot was skipped, for example when all links go to PCU or TPMU units.
		if (sb.length() == 0) {
			 sb.append(UKNOWN_STRING);
		}
		
		LOGGER.info("getLinkStatus() returning " + sb.toString());
		return sb.toString();
	}
	
	/**
	 * Uses the inverted filter, keeping only neighbours that start with TPMU or PCU. It puts
	 * count, the slot number, into the header, so the number is the slot position rather than a
	 * running PCU/TPMU count.
	 */
	private StringBuilder buildPcuTpmuLinkStatus(boolean firstItem, String[] conn, String[] 
			expectedNeighbour,String[] linkStatus,int count){
		StringBuilder str = new StringBuilder("");
		if( (!conn[0].equalsIgnoreCase(UKNOWN_STRING))
				&& ((expectedNeighbour[0].startsWith(TPMU_STRING))
						|| (expectedNeighbour[0].startsWith(PCU_STRING)))){
			if(!(firstItem)){
				str.append(END_LINE);
			}
			str.append(PCU_TPMU_HEADER_1 + count + PCU_TPMU_HEADER_2 );
			str.append(expectedNeighbour[0]);
			str.append("-");
			str.append(conn[0]);
			str.append("-");
			str.append(linkStatus[0]);
		}
		return str;
	}
	
	/**
	 * Unlike getLinkStatus, returns an empty string both when no links were received and when no
	 * slot qualifies. Example: if only slot 2 has neighbour PCU2, connector P1, Connected, the
	 * result is "PCU/TPMU #2 (Host-Port-Status): PCU2-P1-Connected". A second qualifying slot
	 * would follow after a newline.
	 */
	public String getPcuTpmuLinkStatus(){
		if (linkStatusListCount == 0) {
			return "";
		}

		final StringBuilder sb = new StringBuilder("");
		sb.append(buildPcuTpmuLinkStatus(true, connectorName1, expectedNeighbour1, linkStatus1,1));
		sb.append(buildPcuTpmuLinkStatus((sb.length()==0), connectorName2, expectedNeighbour2, linkStatus2,2));
		sb.append(buildPcuTpmuLinkStatus((sb.length()==0), connectorName3, expectedNeighbour3, linkStatus3,3));
		sb.append(buildPcuTpmuLinkStatus((sb.length()==0), connectorName4, expectedNeighbour4, linkStatus4,4));
		sb.append(buildPcuTpmuLinkStatus((sb.length()==0), connectorName5, expectedNeighbour5, linkStatus5,5));
		
		LOGGER.info("getPcuTpmuLinkStatus() returning " + sb.toString());
		return sb.toString();
	}

	/**
	 * The slot getters return what the last processed message or parcel stored. There are five
	 * sets of four; the init defaults are Unknown, and UNK for switch speed.
	 */
	public String getconnectorName1() {
		return connectorName1[0];
	}

	public String getexpectedNeighbour1() {
		return expectedNeighbour1[0];
	}

	public String getLinkStatus1() {
		return linkStatus1[0];
	}

	public String getswitchSpeed1() {
		return switchSpeed1[0];
	}

	public String getconnectorName2() {
		return connectorName2[0];
	}

	public String getexpectedNeighbour2() {
		return expectedNeighbour2[0];
	}

	public String getLinkStatus2() {
		return linkStatus2[0];
	}

	public String getswitchSpeed2() {
		return switchSpeed2[0];
	}

	public String getconnectorName3() {
		return connectorName3[0];
	}

	public String getexpectedNeighbour3() {
		return expectedNeighbour3[0];
	}

	public String getLinkStatus3() {
		return linkStatus3[0];
	}

	public String getswitchSpeed3() {
		return switchSpeed3[0];
	}

	public String getconnectorName4() {
		return connectorName4[0];
	}

	public String getexpectedNeighbour4() {
		return expectedNeighbour4[0];
	}

	public String getLinkStatus4() {
		return linkStatus4[0];
	}

	public String getswitchSpeed4() {
		return switchSpeed4[0];
	}

	public String getconnectorName5() {
		return connectorName5[0];
	}

	public String getexpectedNeighbour5() {
		return expectedNeighbour5[0];
	}

	public String getLinkStatus5() {
		return linkStatus5[0];
	}

	public String getswitchSpeed5() {
		return switchSpeed5[0];
	}

	/**
	 * The write order is a contract with readFromParcel, which reads the same fields back in the
	 * same sequence, so adding or moving a field means changing both. lruType is written by its
	 * enum name.
	 */
	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(lruType.name());
		out.writeString(lruName);
		out.writeInt(linkStatusListCount);
		out.writeString(connectorName1[0]);
		out.writeString(expectedNeighbour1[0]);
		out.writeString(switchSpeed1[0]);
		out.writeString(linkStatus1[0]);
		out.writeString(connectorName2[0]);
		out.writeString(expectedNeighbour2[0]);
		out.writeString(switchSpeed2[0]);
		out.writeString(linkStatus2[0]);
		out.writeString(connectorName3[0]);
		out.writeString(expectedNeighbour3[0]);
		out.writeString(switchSpeed3[0]);
		out.writeString(linkStatus3[0]);
		out.writeString(connectorName4[0]);
		out.writeString(expectedNeighbour4[0]);
		out.writeString(switchSpeed4[0]);
		out.writeString(linkStatus4[0]);
		out.writeString(connectorName5[0]);
		out.writeString(expectedNeighbour5[0]);
		out.writeString(switchSpeed5[0]);
		out.writeString(linkStatus5[0]);

		out.writeInt(statusListCount);
		out.writeString(statusListOne[0]);
		out.writeString(statusListTwo[0]);

		out.writeString(status);
		
		// Neighbour data goes last: the map, then thisLru as a generic value, then the list as
		// typed Parcelables.
		out.writeMap(neighborMap);
		out.writeValue(thisLru);
		out.writeTypedList(neighborLruList);
	}


	/**
	 * Reads the {@code EnhancedMaintenanceData} values from the provided {@code Parcel}. This method is called internally
	 * by the parcel's constructor.
	 * @param in the {@code Parcel} with the values to be inserted
	 */
	@Override
	public final void readFromParcel(Parcel in) {
		// valueOf needs the exact enum name that writeToParcel wrote.
		lruType = LruType.valueOf(in.readString());
		lruName = in.readString();
		linkStatusListCount = in.readInt();
		connectorName1[0] = in.readString();
		expectedNeighbour1[0] = in.readString();
		switchSpeed1[0] = in.readString();
		linkStatus1[0] = in.readString();
		connectorName2[0] = in.readString();
		expectedNeighbour2[0] = in.readString();
		switchSpeed2[0] = in.readString();
		linkStatus2[0] = in.readString();
		connectorName3[0] = in.readString();
		expectedNeighbour3[0] = in.readString();
		switchSpeed3[0] = in.readString();
		linkStatus3[0] = in.readString();
		connectorName4[0] = in.readString();
		expectedNeighbour4[0] = in.readString();
		switchSpeed4[0] = in.readString();
		linkStatus4[0] = in.readString();
		connectorName5[0] = in.readString();
		expectedNeighbour5[0] = in.readString();
		switchSpeed5[0] = in.readString();
		linkStatus5[0] = in.readString();


		statusListCount = in.readInt();
		statusListOne[0] = in.readString();
		statusListTwo[0] = in.readString();

		status = in.readString();
		
		//Restore mapping data
		in.readMap(neighborMap, NeighborLru.class.getClassLoader());
		// readMap adds into the map created by init, readTypedList makes the existing list hold
		// exactly the parcelled entries, and thisLru is replaced by the object read here.
		thisLru = (ThisLru)in.readValue(ThisLru.class.getClassLoader());
		in.readTypedList(neighborLruList, NeighborLru.CREATOR);
	}


	/**
	 * Reparses the whole message and fills the four holders passed in from the link entry at
	 * index; the one-element arrays act as output parameters. swSpeed is the speed enum ordinal,
	 * mapped through TypeMapping and stored minus its first three characters. A link state other
	 * than UNKNOWN, OFF or ON leaves linkStatus as it was, and a parse failure is logged and
	 * leaves all four holders untouched.
	 */
	private void setEnhancedMaintenanceDataLinkStatus(byte[] aMsg, String[] connectName, String[] expectedNeightbour , String [] switchSpeed,
			String [] linkStatus , int index, int swSpeed) {
		try {
			GapDynamicDeltaRequestDataEnhancedLocalMaintenanceData bodyMsg = GapDynamicDeltaRequestDataEnhancedLocalMaintenanceData.parseFrom(aMsg);

			connectName[0] = bodyMsg.getLinkStatusList(index).getConnectorName();
			expectedNeightbour[0] = bodyMsg.getLinkStatusList(index).getExpectedNeighbour();
			switchSpeed[0] = TypeMapping.getLocalSwitchSpeed(swSpeed).name().substring(SUB_STRING_INDEX);
			LOGGER.trace(TAG + connectName[0] +", "+ " switchSpeed"+swSpeed +" is: "+ switchSpeed[0]);
			int linkStatusTemp = bodyMsg.getLinkStatusList(index).getLinkState().getNumber();
			if(linkStatusTemp == GapEnumState.GAP_ICD_V2_STATE_UNKNOWN.getNumber()){
				linkStatus[0]= UKNOWN_STRING;
			}else if(linkStatusTemp == GapEnumState.GAP_ICD_V2_STATE_OFF.getNumber()){
				linkStatus[0]= NOT_CONNECTED_STRING;
			}else if(linkStatusTemp == GapEnumState.GAP_ICD_V2_STATE_ON.getNumber()){
				linkStatus[0]= CONNECTED_STRING;
			}
		} catch (InvalidProtocolBufferException e) {
			LOGGER.error("EnhancedMaintenanceData-Gap2: setEnhancedMaintenanceDataLinkStatus - InvalidProtocolBufferException");
		}
	}

	/**
	 * Same pattern for one status flag: the status-list entry at index becomes Unknown, Not
	 * Connected or Connected in the holder. Other values and parse failures leave the holder
	 * unchanged.
	 */
	private void setEnhancedMaintenanceDataStatusList(byte[] aMsg,int index,String[] statusList) {
		try {
			GapDynamicDeltaRequestDataEnhancedLocalMaintenanceData bodyMsg = GapDynamicDeltaRequestDataEnhancedLocalMaintenanceData.parseFrom(aMsg);

			int statusListTemp = bodyMsg.getStatusList(index).getNumber();
			if(statusListTemp == GapEnumState.GAP_ICD_V2_STATE_UNKNOWN.getNumber()){
				statusList[0]= UKNOWN_STRING;
			}else if(statusListTemp == GapEnumState.GAP_ICD_V2_STATE_OFF.getNumber()){
				statusList[0]= NOT_CONNECTED_STRING;
			}else if(statusListTemp == GapEnumState.GAP_ICD_V2_STATE_ON.getNumber()){
				statusList[0]= CONNECTED_STRING;
			}
		} catch (InvalidProtocolBufferException e) {
			LOGGER.error("EnhancedMaintenanceData-Gap2: setEnhancedMaintenanceDataStatusList - InvalidProtocolBufferException");
		}
	}
	
	/**
	 * Only OFF and ON map to their own LinkState; every other value, including UNKNOWN, gives
	 * LinkState.UNKNOWN.
	 */
	private LinkState getMapping(GapEnumState enumState) {
		LinkState linkState = LinkState.UNKNOWN;
		
		switch (enumState) {
		case GAP_ICD_V2_STATE_OFF:
			linkState = LinkState.OFF;
			break;
		case GAP_ICD_V2_STATE_ON:
			linkState = LinkState.ON;
			break;
		default:
			linkState = LinkState.UNKNOWN;
			break;
		}

		return linkState;
	}

	/**
	 * Parses msg once for the structured data, while the slot helpers parse it again for each
	 * entry. If this first parse fails, the object is left as it was. The same action constant is
	 * returned either way, so the result does not show whether parsing succeeded.
	 */
	public ThalesIntentInterface processEnhancedMaintenanceData(byte[] msg) {
		LOGGER.info(TAG + "-> processEnhancedMaintenanceData ... ");
		GapDynamicDeltaRequestDataEnhancedLocalMaintenanceData bodyMsg;
		try {
			bodyMsg = GapDynamicDeltaRequestDataEnhancedLocalMaintenanceData.parseFrom(msg);
			
			/////////////////////////// Overall LruType / LruName ///////////////////////////////////////
			
			final int lType = bodyMsg.getLruType().ordinal();
			// The protobuf enum ordinal is passed to TypeMapping, so the local LruType depends on
			// the order of the message enum's constants.
			lruType = TypeMapping.getLocalLruType(lType);
			
			LOGGER.info(TAG + "lruType is : " + lruType);

			lruName = bodyMsg.getLruName();

			LOGGER.info(TAG + "lruName is : " + lruName);
			
			/////////////////////////// Link Status Section /////////////////////////////////////////////
						
			thisLru.setLruType(lruType);
			thisLru.setLruName(lruName);
			
			// This count sizes the new collections and bounds the slot loop below.
			linkStatusListCount = bodyMsg.getLinkStatusListCount();
			
			//Construct a Map lookup where key is neighbour name and data is the rest of the data...along with a List version for iterating
			neighborLruList = new ArrayList<NeighborLru>(linkStatusListCount);
			// The collections are fresh for each message, so neighbours from an earlier message
			// are dropped, not merged.
			neighborMap = new HashMap<String, NeighborLru>(linkStatusListCount);

			final List<GapCompoundLinkStatus> linkStatusListList = bodyMsg.getLinkStatusListList();
			
			for (GapCompoundLinkStatus linkStatus : linkStatusListList)
			{
				String neighbour = linkStatus.getExpectedNeighbour();
				String connectorName = linkStatus.getConnectorName();		
				
				NeighborLru node = new NeighborLru();
				node.setLruName(neighbour);
				node.setSwitchSpeed(TypeMapping.getLocalSwitchSpeed(linkStatus.getSpeed().ordinal()));
				node.setConnectorName(connectorName);
				GapEnumState linkState = linkStatus.getLinkState();
				node.setLinkState(getMapping(linkState));
				
				// A repeated expected-neighbour name overwrites the earlier map entry, but both
				// entries stay in the list.
				neighborMap.put(neighbour, node);
				
				LOGGER.debug("Adding Node " + node);
				neighborLruList.add(node);
			}

			LOGGER.info(TAG + "LinkStatusListCount is : "+ linkStatusListCount);
			// Only entries 0 to 4 are copied into slots 1 to 5; any later entries exist only in
			// the map and list. Slots past the received count are emptied first, so a link that
			// is no longer reported leaves no trace.
			for (String[] slot : new String[][] {connectorName1, expectedNeighbour1, linkStatus1, connectorName2,
					expectedNeighbour2, linkStatus2, connectorName3, expectedNeighbour3, linkStatus3, connectorName4,
					expectedNeighbour4, linkStatus4, connectorName5, expectedNeighbour5, linkStatus5}) {
				slot[0] = UKNOWN_STRING;
			}
			// Switch-speed slots reset to UNK rather than Unknown, matching init.
			switchSpeed1[0] = switchSpeed2[0] = switchSpeed3[0] = switchSpeed4[0] = switchSpeed5[0] = UNK_STRING;
			// Example: with three links, slots 1 to 3 are filled from entries 0 to 2, and slots 4
			// and 5 keep the reset values.
			for(int i=0;i<linkStatusListCount;i++){
				LOGGER.info(TAG + "linkStatusList " + i + " is : " + bodyMsg.getLinkStatusList(i).toString());

				// Passed as an ordinal so TypeMapping can convert it inside the helper.
				final int switchSpeed = bodyMsg.getLinkStatusList(i).getSpeed().ordinal();

				if (i == 0) {
					setEnhancedMaintenanceDataLinkStatus(msg, connectorName1, expectedNeighbour1,switchSpeed1,linkStatus1,i,switchSpeed);
				} else if(i == 1) {
					setEnhancedMaintenanceDataLinkStatus(msg, connectorName2, expectedNeighbour2,switchSpeed2,linkStatus2,i,switchSpeed);
				} else if(i == 2) {
					setEnhancedMaintenanceDataLinkStatus(msg, connectorName3, expectedNeighbour3,switchSpeed3,linkStatus3,i,switchSpeed);
				} else if(i == 3) {
					setEnhancedMaintenanceDataLinkStatus(msg, connectorName4, expectedNeighbour4,switchSpeed4,linkStatus4,i,switchSpeed);
				} else if(i == 4) {
					setEnhancedMaintenanceDataLinkStatus(msg, connectorName5, expectedNeighbour5,switchSpeed5,linkStatus5,i,switchSpeed);
				}
			}

			////////////////////////// Status List Section ///////////////////////////////////////////////
			
			statusListCount = bodyMsg.getStatusListCount();

			// With two flags this builds "Count : 2-0 is X -1 is Y ", where X and Y are the enum
			// names of the flags.
			status = ("Count : "+statusListCount);
			for(int j=0;j<statusListCount;j++){
				LOGGER.info(TAG+"StatusList "+j +" is : " + bodyMsg.getStatusList(j).toString());	
				status = status+"-"+j +" is "+bodyMsg.getStatusList(j)+" ";
				// Only the first two flags get their own slots; later flags appear only in status.
				if(j==0){
					setEnhancedMaintenanceDataStatusList(msg, j, statusListOne);
				}else if(j==1){
					setEnhancedMaintenanceDataStatusList(msg, j, statusListTwo);
				}
			}		
		} catch (InvalidProtocolBufferException e) {
			LOGGER.error(TAG + "Exception in processEnhancedMaintenanceData : " + e.toString());
		}

		return ThalesIntentInterface.ACTION_CSW_ENHANCED_LOCAL_MAINTENANCE_DATA;
	}
}
