/*
 * Tracks the current navigation mode of a passenger control unit and updates it from protobuf
 * messages. processPcuMode parses a navigation-mode delta request, translates the protocol enum
 * into the matching PcuMode constant, stores it, and returns the intent action that announces the
 * change. The mode travels between processes as its constant name in a Parcel and is read back
 * through CREATOR and readFromParcel. An empty instance, or one read from a Parcel with an unknown
 * name, holds PCU_NAVIGATION_MODE_UNKNOWN.
 */
package com.solrania.framework.coreservice;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.protobuf.InvalidProtocolBufferException;
import com.solrania.coresw.gap.GAPICDSEAEnumPTBGen;
import com.solrania.coresw.gap.GAPSeatEndMessages;
import com.solrania.framework.android.ThalesIntentInterface;
import com.solrania.framework.common.log.Logger;
import com.solrania.framework.coreservice.common.PcuMode;
import com.solrania.framework.coreservice.common.ThalesData;

public class PcuData extends ThalesData 
{

	/**
	 * Prefix put in front of the processPcuMode log messages.
	 */
	private static final String TAG="PcuData-Gap2: ";
	
    private static final transient Logger LOGGER = Logger.getLogger(PcuData.class, "CoreManager");
    
    /**
     * The only state of the class; every getter, setter and parcel method reads or writes this
     * field.
     */
    private PcuMode currentPcuMode;

	// Constructor
	public PcuData()
	{
		 currentPcuMode = PcuMode.PCU_NAVIGATION_MODE_UNKNOWN;
	}

	public PcuMode getPcuMode()
	{
		return currentPcuMode;
	}
	
	public void setPcuMode(PcuMode mode)
	{
		currentPcuMode = mode;
	}
	
	/**
	 * Parses msg and maps its navigation mode onto the stored PcuMode. The result is
	 * ACTION_PCU_NAVIGATION_MODE_CHANGED in every case, even when parsing fails and the mode stays
	 * as it was, so a caller cannot tell from the result whether anything changed.
	 */
	public ThalesIntentInterface processPcuMode(byte[] msg)
	{
		LOGGER.info(TAG + "-> processPcuMode ... ");
		try
		{
			// parseFrom throws InvalidProtocolBufferException when the bytes do not form this
			// message, and that path skips every assignment below.
			GAPSeatEndMessages.GapDynamicDeltaRequestDataPcuNavigationMode bodyMsg =  GAPSeatEndMessages.GapDynamicDeltaRequestDataPcuNavigationMode.parseFrom(msg);

			GAPICDSEAEnumPTBGen.GapEnumPcuNavigationMode pcuMode = bodyMsg.getPcuNavigationMode();
			
			// Each of the twelve protocol values maps to the PcuMode constant with the same
			// suffix; for example, GAP_ICD_V2_PCU_NAVIGATION_MODE_DPAD_AS_MOUSE becomes
			// PCU_NAVIGATION_MODE_DPAD_AS_MOUSE. A value that matches no branch keeps the previous
			// mode.
			if(pcuMode  == GAPICDSEAEnumPTBGen.GapEnumPcuNavigationMode.GAP_ICD_V2_PCU_NAVIGATION_MODE_UNKNOWN)
			{
				setPcuMode(PcuMode.PCU_NAVIGATION_MODE_UNKNOWN);
			}
			else if(pcuMode == GAPICDSEAEnumPTBGen.GapEnumPcuNavigationMode.GAP_ICD_V2_PCU_NAVIGATION_MODE_DPAD_AS_KEY)
			{
				setPcuMode(PcuMode.PCU_NAVIGATION_MODE_DPAD_AS_KEY);
			}
			else if(pcuMode == GAPICDSEAEnumPTBGen.GapEnumPcuNavigationMode.GAP_ICD_V2_PCU_NAVIGATION_MODE_DPAD_AS_MOUSE)
			{
				setPcuMode(PcuMode.PCU_NAVIGATION_MODE_DPAD_AS_MOUSE);
			}
			else if(pcuMode == GAPICDSEAEnumPTBGen.GapEnumPcuNavigationMode.GAP_ICD_V2_PCU_NAVIGATION_MODE_JOYSTICK_AS_JOYSTICK)
			{
				setPcuMode(PcuMode.PCU_NAVIGATION_MODE_JOYSTICK_AS_JOYSTICK);
			}
			else if(pcuMode == GAPICDSEAEnumPTBGen.GapEnumPcuNavigationMode.GAP_ICD_V2_PCU_NAVIGATION_MODE_JOYSTICK_AS_MOUSE)
			{
				setPcuMode(PcuMode.PCU_NAVIGATION_MODE_JOYSTICK_AS_MOUSE);
			}
			else if(pcuMode == GAPICDSEAEnumPTBGen.GapEnumPcuNavigationMode.GAP_ICD_V2_PCU_NAVIGATION_MODE_JOYSTICK_AS_KEY)
			{
				setPcuMode(PcuMode.PCU_NAVIGATION_MODE_JOYSTICK_AS_KEY);
			}
			else if(pcuMode == GAPICDSEAEnumPTBGen.GapEnumPcuNavigationMode.GAP_ICD_V2_PCU_NAVIGATION_MODE_DPAD_AS_KEY_AND_JOYSTICK_AS_JOYSTICK)
			{
				setPcuMode(PcuMode.PCU_NAVIGATION_MODE_DPAD_AS_KEY_AND_JOYSTICK_AS_JOYSTICK);
			}
			else if(pcuMode == GAPICDSEAEnumPTBGen.GapEnumPcuNavigationMode.GAP_ICD_V2_PCU_NAVIGATION_MODE_DPAD_AS_KEY_AND_JOYSTICK_AS_KEY)
			{
				setPcuMode(PcuMode.PCU_NAVIGATION_MODE_DPAD_AS_KEY_AND_JOYSTICK_AS_KEY);
			}
			else if(pcuMode == GAPICDSEAEnumPTBGen.GapEnumPcuNavigationMode.GAP_ICD_V2_PCU_NAVIGATION_MODE_DPAD_AS_KEY_AND_JOYSTICK_AS_MOUSE)
			{
				setPcuMode(PcuMode.PCU_NAVIGATION_MODE_DPAD_AS_KEY_AND_JOYSTICK_AS_MOUSE);
			}
			else if(pcuMode == GAPICDSEAEnumPTBGen.GapEnumPcuNavigationMode.GAP_ICD_V2_PCU_NAVIGATION_MODE_DPAD_AS_MOUSE_AND_JOYSTICK_AS_JOYSTICK)
			{
				setPcuMode(PcuMode.PCU_NAVIGATION_MODE_DPAD_AS_MOUSE_AND_JOYSTICK_AS_JOYSTICK);
			}
			else if(pcuMode == GAPICDSEAEnumPTBGen.GapEnumPcuNavigationMode.GAP_ICD_V2_PCU_NAVIGATION_MODE_DPAD_AS_MOUSE_AND_JOYSTICK_AS_KEY)
			{
				setPcuMode(PcuMode.PCU_NAVIGATION_MODE_DPAD_AS_MOUSE_AND_JOYSTICK_AS_KEY);
			}
			else if(pcuMode == GAPICDSEAEnumPTBGen.GapEnumPcuNavigationMode.GAP_ICD_V2_PCU_NAVIGATION_MODE_DPAD_AS_MOUSE_AND_JOYSTICK_AS_MOUSE)
			{
				setPcuMode(PcuMode.PCU_NAVIGATION_MODE_DPAD_AS_MOUSE_AND_JOYSTICK_AS_MOUSE);
			}

			// Logs the mode after the update, which is the old mode when no branch matched.
			LOGGER.info(TAG + "-> processPcuMode, received pcuMode="+ getPcuMode());
		} 
		catch (InvalidProtocolBufferException e) 
		{
			LOGGER.error(TAG+"Exception in processPcuMode : "+e.toString());
		}
		// Reached after both the success path and the error path.
		return ThalesIntentInterface.ACTION_PCU_NAVIGATION_MODE_CHANGED;
	}

	/**
	 * Sets no default first, because readFromParcel assigns the field on every path that
	 * completes.
	 */
	public PcuData(Parcel in) 
	{
	    readFromParcel(in);
	}

	public final void readFromParcel(Parcel in)
	{
		LOGGER.info("-> readFromParcel ");
		try
		{
		    // Reads the single string written by writeToParcel; a name unknown to PcuMode throws
		    // IllegalArgumentException and falls back to unknown below.
		    currentPcuMode = PcuMode.valueOf(in.readString());
        }
		catch (IllegalArgumentException e)
		{
		    currentPcuMode = PcuMode.PCU_NAVIGATION_MODE_UNKNOWN;
        }
	}

	public void writeToParcel(Parcel out, int flags)
	{
		// Only the constant name is written, so the Parcel holds exactly one string for this
		// object.
		out.writeString(currentPcuMode.name());
		LOGGER.debug("currentPcuMode.name()="+currentPcuMode.name());
	}	
	

	    
	/**
	 * Android uses this to recreate PcuData objects and arrays from a Parcel through the Parcel
	 * constructor.
	 */
	public static final Parcelable.Creator<PcuData> CREATOR = new Parcelable.Creator<PcuData>()
    {
        public PcuData createFromParcel(Parcel in)
        {
            return new PcuData(in);
        }
        public PcuData[] newArray(int size)
        {
            return new PcuData[size];
        }
    };

}
