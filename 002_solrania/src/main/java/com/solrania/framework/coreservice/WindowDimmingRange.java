/*
 * Holds a low/high window dimming pair that comes from a constructor, a Parcel or a parsed GAP
 * protobuf message, and renders it as text. Every constructor runs init first, so any value not
 * supplied stays at low 0 and high 10. processWindowDimmingRange overwrites both values from the
 * message and returns the range-changed action. writeToParcel and readFromParcel must keep the
 * same field order, low then high.
 */
package com.solrania.framework.coreservice;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.protobuf.InvalidProtocolBufferException;
import com.solrania.coresw.gap.GAPSeatEndMessages;
import com.solrania.framework.android.ThalesIntentInterface;
import com.solrania.framework.common.log.Logger;
import com.solrania.framework.coreservice.common.ThalesData;

/**
 * The Class WindowDimmingRange.
 */
public class WindowDimmingRange extends ThalesData {

	// ------------------------------------------------------------------------------------
	// Static and member constants, attributes.
	// ------------------------------------------------------------------------------------
	/** The logger. */
	private static final transient Logger LOGGER = Logger.getLogger(
			WindowDimmingRange.class, "CoreManager");

	// Tag
	private static final String TAG = "WindowDimmingRange-Gap2: ";

	/** The Constant WINDOW_DIMMING_HIGH_INITIAL. */
	private static final int WINDOW_DIMMING_HIGH_INITIAL = 10;
	
	/** The windows dimming low. */
	private int windowsDimmingLow;
	
	/** The window dimming high. */
	private int windowDimmingHigh;

	// ------------------------------------------------------------------------------------
	// Initialization methods.
	// ------------------------------------------------------------------------------------
	
	/**
	 * Instantiates a new window dimming range.
	 *
	 * @param windowsDimmingLow the windows dimming low
	 * @param windowDimmingHigh the window dimming high
	 */
	public WindowDimmingRange(int windowsDimmingLow, int windowDimmingHigh) {
		super();
		init();
		setWindowDimming(windowsDimmingLow, windowDimmingHigh);
		LOGGER.debug("INITIAL - Passenger: windowsDimmingLow="
				+ this.windowsDimmingLow);
		LOGGER.debug("INITIAL - Passenger: windowDimmingHigh="
				+ this.windowDimmingHigh);
	}
	
	/**
	 * Instantiates a new window dimming range.
	 */
	public WindowDimmingRange() {
		super();
		init();
	}

	/**
	 * Instantiates a new window dimming range.
	 *
	 * @param parcel the parcel
	 */
	public WindowDimmingRange(Parcel parcel) {
		super();
		init();
		// readFromParcel is final, so calling it from this constructor cannot reach a subclass
		// override on a half-built object.
		readFromParcel(parcel);
	}

	/**
	 * Inits the.
	 */
	private void init() {
		windowsDimmingLow = 0;
		windowDimmingHigh = WINDOW_DIMMING_HIGH_INITIAL;
	}
	
	/**
	 * Gets the windows dimming low.
	 *
	 * @return the windows dimming low
	 */
	public int getWindowsDimmingLow() {
		return windowsDimmingLow;
	}
	
	/**
	 * Sets the window dimming.
	 *
	 * @param windowsDimmingLow the windows dimming low
	 * @param windowDimmingHigh the window dimming high
	 */
	private void setWindowDimming(int windowsDimmingLow, int windowDimmingHigh) {
		// Stores both values as given, with no check that low is below high.
		this.windowsDimmingLow = windowsDimmingLow;
		this.windowDimmingHigh = windowDimmingHigh;
	}
	
	/**
	 * Gets the window dimming high.
	 *
	 * @return the window dimming high
	 */
	public int getWindowDimmingHigh() {
		return windowDimmingHigh;
	}


	@Override
	public String toString() {
		// Multi-line form for logs: a header line, then low and high, each on its own labeled
		// line.
		StringBuilder strBuilder = new StringBuilder();
		strBuilder.append("WindowsDimmingRange : \n");
		strBuilder.append("windowsDimmingLow : ");
		strBuilder.append(this.windowsDimmingLow);
		strBuilder.append("\n");
		strBuilder.append("windowDimmingHigh : ");
		strBuilder.append(this.windowDimmingHigh);
		return strBuilder.toString();
	}
	
	/**
	 * Formats the argument, not this instance, as low:high, e.g. low 2 and high 8 give "2:8"; a
	 * null argument throws NullPointerException on the field access.
	 */
	public String getData(WindowDimmingRange wdr) {
		StringBuilder strBuilder = new StringBuilder();
		strBuilder.append(wdr.windowsDimmingLow);		
		strBuilder.append(":");
		strBuilder.append(wdr.windowDimmingHigh);
		LOGGER.debug("getData - WindowDimmingRange: string ="
				+ strBuilder.toString());
		return strBuilder.toString();
	}
	
	/**
	 * Same low:high format for this instance, without logging; defaults give "0:10".
	 */
	public String getData() {
		StringBuilder strBuilder = new StringBuilder();
		strBuilder.append(windowsDimmingLow);		
		strBuilder.append(":");
		strBuilder.append(windowDimmingHigh);
		return strBuilder.toString();
	}
	
	

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Writes low then high; readFromParcel reads in the same order, so changing one side
		// requires changing the other.
		dest.writeInt(windowsDimmingLow);
		dest.writeInt(windowDimmingHigh);
		LOGGER.debug("windowsDimmingLow="
				+ this.windowsDimmingLow);
		LOGGER.debug("windowDimmingHigh="
				+ this.windowDimmingHigh);
	}

	@Override
	public final void readFromParcel(Parcel source) {
		// Reads low before high to mirror writeToParcel; swapping these reads would exchange the
		// two values.
		windowsDimmingLow = source.readInt();
		LOGGER.debug("WindowDimmingRange: windowsDimmingLow = "
				+ windowsDimmingLow);
		windowDimmingHigh = source.readInt();
		LOGGER.debug("WindowDimmingRange: windowDimmingHigh = "
				+ windowDimmingHigh);
	}
	
	public ThalesIntentInterface processWindowDimmingRange(byte[] msg){
		
		LOGGER.info(TAG + "-> processWindowDimmingRange ... ");
		
		try {
			LOGGER.info(TAG + "-> windowsDimmingLow before processing is : "+ getWindowsDimmingLow());
			LOGGER.info(TAG + "-> windowDimmingHigh before processing is : "+ getWindowDimmingHigh());

		// Malformed bytes make parseFrom throw InvalidProtocolBufferException, handled by the
		// catch below.
		GAPSeatEndMessages.GapDynamicDeltaRequestDataWindowDimmingRange bodyMsg = GAPSeatEndMessages.GapDynamicDeltaRequestDataWindowDimmingRange
				.parseFrom(msg);
		// Both values are replaced in one call, so they change together.
		setWindowDimming(bodyMsg.getWindowsDimmingLow(), bodyMsg.getWindowDimmingHigh());
		
		LOGGER.info(TAG + "-> windowsDimmingLow after processing is : "+ getWindowsDimmingLow());
		LOGGER.info(TAG + "-> windowDimmingHigh after processing is : "+ getWindowDimmingHigh());
		} catch (InvalidProtocolBufferException e) {
			// On a parse failure the fields keep whatever they held before the call.
			LOGGER.error(TAG
					+ "Exception in processWindowDimmingRange : " + e.toString());
		}  
		// Returned on both the success and the parse-failure path, so the result does not show
		// whether the message parsed.
		return ThalesIntentInterface.ACTION_WINDOW_DIMMING_RANGE_CHANGED;
	}

	// ------------------------------------------------------------------------------------
	// Parcelable.
	// ------------------------------------------------------------------------------------
	/** The Constant CREATOR. */
	public static final Parcelable.Creator<WindowDimmingRange> CREATOR = new Parcelable.Creator<WindowDimmingRange>() {
		@Override
		public WindowDimmingRange createFromParcel(Parcel parcel) {
			// Delegates to the Parcel constructor, which starts from defaults and then reads low
			// and high.
			return new WindowDimmingRange(parcel);
		}

		@Override
		public WindowDimmingRange[] newArray(int size) {
			return new WindowDimmingRange[size];
		}
	};



}
