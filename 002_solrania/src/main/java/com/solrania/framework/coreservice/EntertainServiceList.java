package com.solrania.framework.coreservice;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.protobuf.InvalidProtocolBufferException;
import com.solrania.coresw.gap.GAPSeatEndMessages;
import com.solrania.framework.android.ThalesIntentInterface;
import com.solrania.framework.common.log.Logger;
import com.solrania.framework.coreservice.common.EntertainServiceType;
import com.solrania.framework.coreservice.common.ThalesData;

import java.util.ArrayList;
import java.util.List;

/**
 * this message will contain 0 value or
 * 1 or more values of entertainment 
 * service identifiers.
 * 0 value refers to deactivating all
 * entertainment services.
 */
public class EntertainServiceList extends ThalesData {
	
	// Gap2 related strings
	private static final String TAG = "EntertainServiceList-gap2: ";
	private static final Logger LOGGER = Logger.getLogger(EntertainServiceList.class, "CoreManager");
	/**
	 * This is the exclusive upper bound of the ids that getListOnNonactiveServices can switch off.
	 * With 15 the range is 2 to 14, the thirteen services of init().
	 */
	private static final int LIST_NON_ACTIVE_SERIVCES_SIZE = 15;

	private boolean doDeactivateAllServices = false;
	private String errorMessage;
	private List<EntertainService> servicePlatform;
	
	/**
	 * Constructor.
	 */
	public EntertainServiceList () {
		super();
		init();
	}

	/**
	 * Constructor.
	 * @param in Parcel
	 */
	public EntertainServiceList(final Parcel in) {
		// The list must exist before readTypedList fills it. init is skipped here, so the list
		// holds only what came in the parcel.
		servicePlatform = new ArrayList<EntertainService>();
		readFromParcel(in);
	}
	/**
	 * Init.
	 */
	private void init() {
		// Populate the list of all available services
		servicePlatform = new ArrayList<EntertainService>();
		// The thirteen services fix the order of getAllServices and of the parcel. Lookups by id
		// use the type ordinal, not the position in this list.
		servicePlatform.add(new EntertainService(EntertainServiceType.AUDIO_ON_DEMAND));
		servicePlatform.add(new EntertainService(EntertainServiceType.AUDIO_BROADCAST));
		servicePlatform.add(new EntertainService(EntertainServiceType.BROADCAST_LEGACY));
		servicePlatform.add(new EntertainService(EntertainServiceType.BROADCAST_CAMERA));
		servicePlatform.add(new EntertainService(EntertainServiceType.CREW_REST_AUDIO));
		servicePlatform.add(new EntertainService(EntertainServiceType.GAMES));
		servicePlatform.add(new EntertainService(EntertainServiceType.INTERNET));
		servicePlatform.add(new EntertainService(EntertainServiceType.MOVING_MAP));
		servicePlatform.add(new EntertainService(EntertainServiceType.SATELITE_TV));
		servicePlatform.add(new EntertainService(EntertainServiceType.TELEFONY));
		servicePlatform.add(new EntertainService(EntertainServiceType.VIDEO_BROADCAST));
		servicePlatform.add(new EntertainService(EntertainServiceType.VIDEO_ON_DEMAND));
		servicePlatform.add(new EntertainService(EntertainServiceType.RC4200D));
		LOGGER.debug(TAG + toString());
	}
	
    /**
     * get value indicating that all entertainment services need to be deactivated.
     * @return boolean
     */
	public boolean getDoDeactivateAllServices() { return doDeactivateAllServices; }
    /**
     * get error message.
     * @return String error message
     */
	public String getErrorMessage() { return errorMessage; }
    /**
     * get all entertainment services.
     * @return List of EntertainService
     */
	public List<EntertainService> getAllServices() { return servicePlatform; }

	/**
     * get list of entertainment services where service has been modified.
     * @return List of EntertainService
     */
	public List<EntertainService> getUpdatedServices() { 
		// get the services that are either turning on or off
		List<EntertainService> turnOnOffServices = new ArrayList<EntertainService>(); 
		for(EntertainService each : servicePlatform) {
			// resetMembers clears every flag at the start of each process call, so this returns
			// only the services flipped by the last message.
			if(each.getServiceUpdated() ) turnOnOffServices.add(each);			
		}
		return turnOnOffServices;
	}
	/**
	 * Reset all changed services.
	 */
	private void resetUpdatedServices() {
		for(EntertainService each : servicePlatform) {
			each.setServiceUpdated(false);			
		}
	}
	
    /**
     * Get list of all entertainment services that are on.
     * @return List of EntertainService
     */
	public final List<EntertainService> getActiveServices() { 
		List<EntertainService> activeServices = new ArrayList<EntertainService>(); 
		for(EntertainService each : servicePlatform) {
			// A new list is built on each call, but it holds the same EntertainService objects as
			// servicePlatform.
			if(each.getServiceIsOn() ) activeServices.add(each);			
		}
		return activeServices;
	}
	
    /**
     * Get list of all entertainment services that are off.
     * @return List of EntertainService
     */
	public List<EntertainService> getNonActiveServices() { 
		List<EntertainService> activeServices = new ArrayList<EntertainService>(); 
		for(EntertainService each : servicePlatform) {
			if(!each.getServiceIsOn() ) activeServices.add(each);			
		}
		return activeServices;
	}
	
	private void resetMembers() {
		doDeactivateAllServices = false;
		
		// errorMessage is not cleared here, so it keeps its value across later messages.
		resetUpdatedServices();
		
	}
	
	/**
	 *  A proprietary Dynamic Delta message processing method.  Tokens will contain 0 or
	 * 1 or more values of entertainment service identifiers.
	 * 0 value refers to deactivating all entertainment services.
	 * @param msg String
	 * @return ThalesIntentInterface
	 */
	public ThalesIntentInterface processLocalEntertainmentServices(final String msg) {
		LOGGER.info(TAG + "-> processLocalEntertainmentServices msg:" + msg);

		// The reset comes first so that the updated flags and the deactivate flag describe only
		// this message. A msg without '=' makes GAPMessage throw, and nothing here catches it.
		resetMembers(); // Set the default values

		// Parse the message into a GAPMessage and parse kvp tokens
		GAPMessage message = new GAPMessage(msg, ",");
		LOGGER.debug(TAG + "tokens are " + message.toString());
		
		// A lone 0 (or a lone token that is no number) is handled here; a lone service id is one
		// active service, and is handled with the lists below.
		if(message.size() == 1 && message.getTokenAsInt(0) <= 0){
			LOGGER.debug(TAG + "only one index from core");
			// A non-numeric token comes back as -1 and takes the error branch.
			int activeServiceCount = message.getTokenAsInt(0);
			// 0 value refers to deactivating all entertainment services.
			if(activeServiceCount == 0){
				// set the flag indicating to "deactivate all Services"
				LOGGER.debug(TAG + " deactivate all services");
				doDeactivateAllServices = true;
				
			}else { // a lone token that is no number
				errorMessage = " error processing one index value from core : " + message.toString();
				LOGGER.error(TAG + errorMessage);				
			}

			// turn off all services
			for(EntertainService each : servicePlatform) {
				// Both branches switch everything off through setServiceStatus, which does not
				// mark services updated. After the reset, getUpdatedServices is therefore empty.
				each.setServiceStatus(false);
			}
		}else {

			// get the actives
			List<Integer> actives = new ArrayList<Integer>();
			for(String token : message.getTokens()){
				try {
					LOGGER.debug(TAG + "entertainment code: "+token);
					// A token that is not an integer is logged and skipped. The remaining ids are
					// still applied.
					int activeId = Integer.parseInt(token);
					actives.add(activeId);
				}catch(Exception ex){
					LOGGER.error(TAG + "Error Parsing Integer");
				}
			}
			LOGGER.debug(TAG + " actives "+actives.size()+"  "+actives.toString());

			// calculate the deltas
			List<Integer> nonActives = getListOnNonactiveServices(actives);

			// Update the model for the actives
			updateActiveService(actives);
			// Ids that match no service ordinal are ignored by both updates.
			updateNonActiveService(nonActives);
		}
		LOGGER.debug(TAG + " <- processLocalEntertainmentServices: " + servicePlatform.toString());

		return ThalesIntentInterface.ACTION_CSW_LOCAL_ENTERTAINMENT_SERVICES;
	}
	
	/**
	 *  A proprietary Dynamic Delta message processing method.  Tokens will contain 0 or
	 * 1 or more values of entertainment service identifiers.
	 * 0 value refers to deactivating all entertainment services.
	 * @param msg byte array
	 * @return ThalesIntentInterface
	 */
	public ThalesIntentInterface processLocalEntertainmentServices(final byte[] msg) {
		LOGGER.info(TAG + "-> processLocalEntertainmentServices ...");

		// parse msg into a msgBody type
		try {
			// If parsing fails, the catch below runs before the reset. The model and its flags
			// then stay as the previous message left them, and the same action is still returned.
			GAPSeatEndMessages.GapDynamicDeltaRequestDataLocalEntertainmentServices msgBody= GAPSeatEndMessages.GapDynamicDeltaRequestDataLocalEntertainmentServices.parseFrom(msg);
			
			resetMembers(); // Set the default values
			
			// A lone 0 is handled here; a lone service id is one active service, and is handled
			// with the lists below.
			if(msgBody.getEntertainmentServiceListCount() == 1 && msgBody.getEntertainmentServiceList(0).getNumber() <= 0){
				LOGGER.debug(TAG + "only one index from core");
				// getNumber is the protobuf enum number, and it is compared to the
				// EntertainServiceType ordinal below.
				int activeServiceCount = msgBody.getEntertainmentServiceList(0).getNumber();
				// 0 value refers to deactivating all entertainment services.
				if(activeServiceCount == 0){
					// set the flag indicating to "deactivate all Services"
					LOGGER.debug(TAG + " deactivate all services");
					doDeactivateAllServices = true;
					
				}else { // should not get other values
					 errorMessage = " error processing one index value from core ... ";
					LOGGER.error(TAG + errorMessage);			
				}
				
				// turn off all services
				for(EntertainService each : servicePlatform) {
					each.setServiceStatus(false);
				}
			}else {
	
				// get the actives
				List<Integer> actives = new ArrayList<Integer>();
				for(int i =0; i < msgBody.getEntertainmentServiceListCount(); i++){
					try {
						int activeId =  msgBody.getEntertainmentServiceList(i).getNumber();
						actives.add(activeId);
					}catch(Exception ex){
						LOGGER.error(TAG + "Error Parsing Integer");
					}
				}
				LOGGER.debug(TAG + " actives "+actives.size()+"  "+actives.toString());
	
				// calculate the deltas
				List<Integer> nonActives = getListOnNonactiveServices(actives);
	
				// Update the model for the actives
				updateActiveService(actives);
				updateNonActiveService(nonActives);
			}
			LOGGER.debug(TAG + " <- processLocalEntertainmentServices: " + servicePlatform.toString());
		}catch(InvalidProtocolBufferException ibe){
			LOGGER.error(TAG + "Exception in processLocalEntertainmentServices : "+ibe.toString());
		}
		return ThalesIntentInterface.ACTION_CSW_LOCAL_ENTERTAINMENT_SERVICES;
	}
	
	/**
	 * Method to get the list of non-actives services.  Compare the
	 * list of active services passed with all possible values and 
	 * return those items that are not contained in the active list.
	 * @param actives List
	 * @return List of non active services.
	 */	
	private List<Integer> getListOnNonactiveServices(final List<Integer> actives) {
		List<Integer> nonActives = new ArrayList<Integer>();
		for(int i=2; i< LIST_NON_ACTIVE_SERIVCES_SIZE; i++){
			if(!actives.contains(i)){
				nonActives.add(i);
			}
		}
		return nonActives;
	}
	
	/**
	 * Turn on and mark as updated the services whose type ordinal is in the list.
	 * @param actives List
	 */	
	private void updateActiveService(final List<Integer> actives) {
		for(int id: actives){
			for(EntertainService each : servicePlatform) {
				// A duplicate id does no harm: the second match finds the service already on and
				// leaves it.
				if(each.getType().ordinal() == id){
					// If the item in the currently turned off	
					if(!each.getServiceIsOn()) {
						each.setServiceIsOn(true);
						each.setServiceUpdated(true);
					}
				}
			}
		}
	}
	/**
	 * Turn off and mark as updated the services whose type ordinal is in the list.
	 * @param nonactives List
	 */	
	private void updateNonActiveService(final List<Integer> nonactives) {
		for(int id: nonactives){
			for(EntertainService each : servicePlatform) {
				if(each.getType().ordinal() == id){					
					// If the item in the currently turned on	
					if(each.getServiceIsOn()) {
						each.setServiceIsOn(false);
						each.setServiceUpdated(true);
					}

				}
			}
		}	
	}
	
	@Override
	public String toDisplay() {
		return buildString(NEWLINE);
	}
	
	@Override
	public final String toString() {
		return buildString(" ");
	}

	/**
	 * Method to generate a printable string.
	 * @param sep String
	 * @return String
	 */
	private String buildString(final String sep) {
		StringBuilder sb  = new StringBuilder();
		sb.append("EntertainServiceList size:"+ servicePlatform.size());
		sb.append(sep);
		for(EntertainService each: servicePlatform) {
			sb.append(sep).append(each.toDisplay());
		}
		return sb.toString();
	}
	
	//Parcelable Interface implementation
	/**
	 * Describe contents of this.
	 * @return Integer
	 */
	@Override
    public int describeContents() {
        return 0;
    }

	/**
	 * Write self to parcel.
	 * @param out Parcel
	 * @param flags Integer
	 */
	@Override
    public void writeToParcel(final Parcel out, final int flags) {
		LOGGER.debug(TAG + "-> writeToParcel size: " + servicePlatform.size());
		
		// The list is written first, then the flag, matching readFromParcel. errorMessage is not
		// carried across the parcel.
		out.writeTypedList(servicePlatform);		
		if(doDeactivateAllServices) out.writeInt(1);
		else out.writeInt(0);
    }
 
	/**
	 * Read self from the
	 * supplied parcel.
     * @param in Parcel
	 */
    @Override
	public final void readFromParcel(final Parcel in) {
		LOGGER.debug(TAG + "-> readFromParcel");
    
		// readTypedList replaces the contents of servicePlatform with the parcelled services.
		in.readTypedList(servicePlatform, EntertainService.CREATOR);
		LOGGER.debug(TAG + "servicePlatform " + servicePlatform.size());
		
		int statusInt = in.readInt();
		// Any non-zero value reads as true here, unlike EntertainService, which accepts only 1.
		if(statusInt != 0) doDeactivateAllServices = true;
		else doDeactivateAllServices = false;			
	}
 
    public static final Parcelable.Creator<EntertainServiceList> CREATOR 
    				= new Parcelable.Creator<EntertainServiceList>() {
        @Override
        public EntertainServiceList createFromParcel(final Parcel in) {
            return new EntertainServiceList(in);
        }
 
        @Override
        public EntertainServiceList[] newArray(final int size) {
            return new EntertainServiceList[size];
        }
    };
}
