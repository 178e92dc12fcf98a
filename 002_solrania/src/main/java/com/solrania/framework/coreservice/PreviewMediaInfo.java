/*
 * Holds the preview stream details from a preview-display-info protobuf message: the play status,
 * the multicast address and port, the requester name and the caption PID. processPreviewMediaInfo
 * parses the message, copies its first entry into the fields, logs every entry, and returns the
 * matching intent action. All fields except the status cross process boundaries through
 * writeToParcel, readFromParcel and CREATOR, and after unparcelling the status is reset to
 * unknown. toString and toDisplay render the same fields, separated by a space or by a newline.
 */
package com.solrania.framework.coreservice;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.protobuf.InvalidProtocolBufferException;
import com.solrania.coresw.gap.GAPICDSEACompoundTypesPTBGen;
import com.solrania.coresw.gap.GAPICDSEAEnumPTBGen;
import com.solrania.coresw.gap.GAPSeatEndMessages;
import com.solrania.framework.android.ThalesIntentInterface;
import com.solrania.framework.common.log.Logger;
import com.solrania.framework.coreservice.common.ThalesData;

import java.util.List;

public class PreviewMediaInfo extends ThalesData 
{

    private static final transient Logger LOGGER = Logger.getLogger(PreviewMediaInfo.class, "CoreManager");
    private static final String TAG="fdl PreviewDisplayInfo-gap2: ";
	
	public static final int SERVICE_TYPE = 0;
	public static final int STATUS = 1;
	public static final int ADDRESS = 2;
	public static final int PORT = 3;
	public static final int CAPTION_PID = 4;

	/**
	 * init sets it in both constructors so that buildString, which calls name() on it, has a
	 * value.
	 */
	private ServiceStatus status;
	/**
	 * Null until a message is processed or a Parcel supplies a value.
	 */
	private String multicastAddress = null;
	private String requesterHostName = null;
	private int multicastPort;
	private int captionPid;
		
	
	public PreviewMediaInfo(Parcel in) 
	{
        readFromParcel(in);
        // Runs after the read, so the status, which is not part of the Parcel, ends up
        // STATE_UNKNOWN.
        init();
	}
	
	public PreviewMediaInfo()
	{
	    init();
	}

	private void init()
	{
	    status = ServiceStatus.STATE_UNKNOWN;
	}
	
	
	/**
	 * Returns ACTION_CSW_PREVIEW_MEDIA_INFO on both success and parse failure; on failure no field
	 * changes.
	 */
	public ThalesIntentInterface processPreviewMediaInfo(byte[] msg)
	{
		LOGGER.info(TAG+"processPreviewMediaInfo");
		try
		{
			GAPSeatEndMessages.GapDynamicDeltaRequestDataPreviewDisplayInfo bodyMsg =  GAPSeatEndMessages.GapDynamicDeltaRequestDataPreviewDisplayInfo.parseFrom(msg);

			// Only the first entry feeds the fields; the loop below only logs the later entries.
			GAPICDSEACompoundTypesPTBGen.GapCompoundPreviewDisplayInfo previewMediaInfo = bodyMsg.getPreviewDisplayInfo(0);

			multicastAddress = previewMediaInfo.getMulticastAddress();
			requesterHostName = previewMediaInfo.getRequester();

			GAPICDSEAEnumPTBGen.GapEnumPlayStatus playStatus = previewMediaInfo.getStatus();
			// Three-way mapping: UNKNOWN gives STATE_UNKNOWN, STOPPED gives STATE_OFF, and every
			// other play status gives STATE_ON.
			switch (playStatus) 
            {
                case GAP_ICD_V2_PLAY_STATUS_UNKNOWN:
                    status = ServiceStatus.STATE_UNKNOWN;
                    break;
                case GAP_ICD_V2_PLAY_STATUS_STOPPED:
                    status = ServiceStatus.STATE_OFF;
                    break;
                default:
                    status = ServiceStatus.STATE_ON;
                    break;
            }

			multicastPort = previewMediaInfo.getMulticastPort();
			captionPid = previewMediaInfo.getCloseCaptionPID();

			// Walks all entries for logging only and changes no state.
			List<GAPICDSEACompoundTypesPTBGen.GapCompoundPreviewDisplayInfo> lPreviewMediaInfo = bodyMsg.getPreviewDisplayInfoList();
			for (GAPICDSEACompoundTypesPTBGen.GapCompoundPreviewDisplayInfo pMediaInfo : lPreviewMediaInfo)
			{
			    LOGGER.info(TAG+"pMediaInfo="+pMediaInfo.toString());
			}

		} 
		catch (InvalidProtocolBufferException e) 
		{
			// malformed message: keep the previous values
		}
		return ThalesIntentInterface.ACTION_CSW_PREVIEW_MEDIA_INFO;
	}

	public ServiceStatus getStatus() 
	{
		return this.status;
	}

	public int getMulticastPort()
	{
		return multicastPort;
	}

	public String getMulticastAddress()
	{
		return multicastAddress;
	}

	public int getCaptionPid()
	{
		return captionPid;
	}

	public String getRequester()
	{
		return requesterHostName;
	}

	@Override
	public void writeToParcel(Parcel out, int flags)
	{
		
		// The order must match readFromParcel: port, address, requester, then caption PID. The
		// status is not written.
		out.writeInt(multicastPort);
		out.writeString(multicastAddress);
		out.writeString(requesterHostName);
		out.writeInt(captionPid);
	}
	
	public final void readFromParcel(Parcel in) 
	{
		multicastPort = in.readInt();
		multicastAddress = in.readString();
		requesterHostName = in.readString();
		captionPid = in.readInt();
	}
	
	@Override
    public String toDisplay()
    {
        // Same layout as toString, with each field on its own line.
        return buildString("\n");
    }
	
    @Override
	public String toString()
	{
	    return buildString(" ");
	}
    
	private String buildString(String sep) 
	{
        // Two separators follow the label before the first field, so toString begins
        // "PreviewDisplayInfo  status:" with two spaces. A null address or requester prints as
        // "null".
        StringBuilder sb = new StringBuilder("PreviewDisplayInfo");
    
        sb.append(sep);
        sb.append(sep);
        
        sb.append("status:");
        sb.append(status.name());

        sb.append(sep);
        sb.append("multicastPort:");
        sb.append(multicastPort);

        sb.append(sep);
        sb.append("multicastAddress:");
        sb.append(multicastAddress);
      
        sb.append(sep);
        sb.append("requester:");
        sb.append(requesterHostName);
    
        sb.append(sep);
        sb.append("captionPid:");
        sb.append(captionPid);
         
        return sb.toString();
    }
    
    /**
     * Android calls this to rebuild instances and arrays; createFromParcel goes through the Parcel
     * constructor, which leaves the status unknown.
     */
    public static final Parcelable.Creator<PreviewMediaInfo> CREATOR = new Parcelable.Creator<PreviewMediaInfo>()
    {
        public PreviewMediaInfo createFromParcel(Parcel in) 
        {
            return new PreviewMediaInfo(in);
        }
    
        public PreviewMediaInfo[] newArray(int size) 
        {
            return new PreviewMediaInfo[size];
        }
    };

}
