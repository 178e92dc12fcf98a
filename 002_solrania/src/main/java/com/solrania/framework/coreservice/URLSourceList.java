package com.solrania.framework.coreservice;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.protobuf.InvalidProtocolBufferException;
import com.solrania.coresw.gap.GAPSeatEndMessages;
import com.solrania.framework.android.ThalesIntentInterface;
import com.solrania.framework.common.log.LogTypeCatalog;
import com.solrania.framework.common.log.Logger;
import com.solrania.framework.coreservice.common.ThalesData;

import java.util.ArrayList;
import java.util.List;

/**
 * The Class URLSourceList.
 */
public class URLSourceList extends ThalesData {
	
	// ------------------------------------------------------------------------------------
	// Static and member constants, attributes.
	// ------------------------------------------------------------------------------------
	private static final transient Logger LOGGER = Logger.getLogger(URLSourceList.class, "CoreManager");
	private static final String TAG = "URLSourceList: ";
	
	/** The uri source list. */
	private List<URLSource> uriSourceList;
	
	// ------------------------------------------------------------------------------------
	// Constructor/destructor and initialization methods.
	// ------------------------------------------------------------------------------------
	/**
	 * Instantiates a new uRL source list.
	 */
	public URLSourceList(){
		// This runs before init() so that init's empty list is not replaced by anything the
		// superclass constructor sets up.
		super();
		init();
	}
	
	/**
	 * Instantiates a new uRL source list.
	 *
	 * @param parcel the parcel
	 */
	public URLSourceList(Parcel parcel){
		super();
		init();
		readFromParcel(parcel);
	}
	
	/**
	 * Initialize.
	 */
	private void init(){
		// Both constructors call this first, so the list is never null for the other methods.
		uriSourceList = new ArrayList<URLSource>();
	}
	
	/**
	 * Initialize audio video broadcast channel info.
	 */
	public final void initializeAudioVideoBroadcastChannelInfo() {
		// Swaps in a new empty list; a caller still holding the list from getUriSourceList keeps
		// the old entries.
		init();
	}
	
	/**
	 * Gets the uri source list.
	 *
	 * @return the uri source list
	 */
	public final List<URLSource> getUriSourceList() {
		// Returns the live list, so changes made by the caller show up here and in writeToParcel.
		return uriSourceList;
	}
	
	/**
	 * Gets the uRL source.
	 *
	 * @param sourceID the source id
	 * @return the uRL source
	 */
	public URLSource getURLSource(int sourceID){
	
		// Scans in order and returns the first source with a matching id. It returns null when
		// none matches, including when the list is empty.
		for (URLSource src:uriSourceList){
			if(sourceID == src.getSourceId()) return src;
		}
		return null;
	}

	// ------------------------------------------------------------------------------------
	// Methods.
	// ------------------------------------------------------------------------------------
	public ThalesIntentInterface processMessage(byte[] msg) {
		LOGGER.info(TAG
				+ "-> processMessage... GAP_DYNAMIC_REQUEST_URL_SOURCES");
		ThalesIntentInterface action = null;
		try {
			GAPSeatEndMessages.GapDynamicRequestDataAllUrlSources bodyMsg = GAPSeatEndMessages.GapDynamicRequestDataAllUrlSources
					.parseFrom(msg);
			// We get bodyMsg which contains the body message of GapMessage
			if (bodyMsg != null) {
				LOGGER.info("URLSources body message :" + bodyMsg.toString());
				// Entries are appended to what the list already holds. A second message adds to
				// the first unless initializeAudioVideoBroadcastChannelInfo runs between them.
				for (GAPSeatEndMessages.GapDynamicRequestDataUrlSources uriSource : bodyMsg
						.getUrlSourcesList()) {
					URLSource urSource = new URLSource(uriSource.getSourceId(),
							uriSource.getDisplayedName(),
							uriSource.getUrlPath());
					LOGGER.info("<- processMessage(): get uriSource : "
							+ urSource.toDisplay());
					uriSourceList.add(urSource);

				}
				// Set only after every entry from the message has been added.
				action = ThalesIntentInterface.ACTION_CSW_URL_SOURCES;
			}
		} catch (InvalidProtocolBufferException e) {
			LOGGER.error(LogTypeCatalog.ERR_RESOURCE, e,TAG
					+ "Exception in processMessage : " + e.toString());
			// On a parse error nothing is added and null is returned in place of an action.
			return null;
		}

		return action;
	}

	public List<URLSource> getAudioChannels() {
		// This is a shallow copy. Adding or removing entries here leaves uriSourceList unchanged,
		// but the URLSource objects are the same ones.
		List<URLSource> audioList = new ArrayList<URLSource>();
		for (URLSource audio : uriSourceList) {
			audioList.add(audio);
		}
		return audioList;
	}

	// ------------------------------------------------------------------------------------
	// Quality.
	// ------------------------------------------------------------------------------------
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.solrania.framework.coreservice.common.ThalesData#toDisplay()
	 */
	@Override
	public String toDisplay() {
		// The output is the same as toString, because buildString always splits lines with
		// NEWLINE.
		return buildString(NEWLINE);
	}
	
	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString(){
		return buildString(" ");
	}
	
	/**
	 * Builds the string.
	 *
	 * @param newLine the separator, only logged; lines are always split with NEWLINE
	 * @return the string
	 */
	private String buildString(String newLine){
		
		LOGGER.debug(newLine);
		
		StringBuilder strBuilder = new StringBuilder();

		strBuilder.append(NEWLINE);
		strBuilder.append("URL Sources");
		strBuilder.append(NEWLINE);
		strBuilder.append(NEWLINE);
		
		for (URLSource src:uriSourceList){
			strBuilder.append(src.toString());
			strBuilder.append(NEWLINE);
			strBuilder.append(NEWLINE);
		}
		
		return strBuilder.toString();
	}

	// ------------------------------------------------------------------------------------
	// Parcelable.
	// ------------------------------------------------------------------------------------
	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.solrania.framework.coreservice.common.ThalesData#writeToParcel(android
	 * .os.Parcel, int)
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		LOGGER.info(TAG + "-> writeToParcel ");
		// This must stay in step with readFromParcel, which reads the same typed list with
		// URLSource.CREATOR.
		dest.writeTypedList(uriSourceList);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.solrania.framework.coreservice.common.ThalesData#readFromParcel(android
	 * .os.Parcel)
	 */
	@Override
	public final void readFromParcel(Parcel source) {
		LOGGER.info(TAG + "-> readFromParcel ");
		// Reads into the list created by init(), so init must run before this in the Parcel
		// constructor.
		source.readTypedList(uriSourceList, URLSource.CREATOR);
	}

	/** The Constant CREATOR. */
	public static final Parcelable.Creator<URLSourceList> CREATOR = new Parcelable.Creator<URLSourceList>() {

		/* (non-Javadoc)
		 * @see android.os.Parcelable.Creator#createFromParcel(android.os.Parcel)
		 */
		@Override
		public URLSourceList createFromParcel(Parcel parcel) {
			return new URLSourceList(parcel);
		}

		/* (non-Javadoc)
		 * @see android.os.Parcelable.Creator#newArray(int)
		 */
		@Override
		public URLSourceList[] newArray(int size) {
			return new URLSourceList[size];
		}
	};

	
}
