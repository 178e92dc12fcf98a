/*
 * Holds the USB storage devices and matching URIs decoded from a protobuf USB status message, and
 * tracks four ports' last known mount state to detect attach and detach. processUsbStorageInfo
 * clears both lists, parses the message, and builds one UsbDevice and one Uri per reported port.
 * It compares each port's new state with listOfUsbStateUpdate and returns an attach or detach
 * intent only when some port has changed since it last returned one. Only the device list crosses
 * Binder through writeToParcel and readFromParcel.
 */
package com.solrania.framework.usbaccessservice;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.protobuf.InvalidProtocolBufferException;
import com.solrania.coresw.gap.GAPICDSEACompoundTypesPTBGen;
import com.solrania.coresw.gap.GAPICDSEAEnumPTBGen;
import com.solrania.coresw.gap.GAPSeatEndMessages;
import com.solrania.framework.android.ThalesIntentInterface;
import com.solrania.framework.common.log.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Parcelable list of USB storage devices and their URIs.
 *
 */
public class UsbDataList implements Parcelable
{
	private static final transient Logger LOGGER =
			Logger.getLogger(UsbDataList.class, "CoreManager");

	/**
	 * Devices in message order; after processUsbStorageInfo, index i here matches index i in
	 * uriList.
	 */
	private List<UsbDevice> list;
	private List<Uri> uriList;
	
    private static final String TAG = "UsbDataList-gap2: ";

    /**
     * Prefix put before mount paths reported as MOUNT_OK or UMOUNT_OK to form local file paths.
     */
    private String glibcPath = "/system/glibc";

    /**
     * Set in updateUsbPluginStatus and all cleared together only when processUsbStorageInfo
     * returns an intent, so they stay true across calls until then.
     */
    private boolean usb0StateChanged = false;
    private boolean usb1StateChanged = false;
    private boolean usb2StateChanged = false;
    private boolean usb3StateChanged = false;

    /**
     * Last known state of ports 0 to 3, indexed by position in the message; init seeds all four
     * with USB_STATE_MOUNT_ERROR, so the first MOUNT_OK or UMOUNT_OK report for a port counts as a
     * change.
     */
    private List<UsbState> listOfUsbStateUpdate = new ArrayList<UsbState>();

    /**
     * Constructor to create the object
     */

	public UsbDataList()
	{
		// init only seeds listOfUsbStateUpdate, so it can run before the two lists exist.
		init();
		list = new ArrayList<UsbDevice>();
		uriList = new ArrayList<Uri>();
	}

	public UsbDataList(Parcel in)
	{
		init();
		list = new ArrayList<UsbDevice>();
		uriList = new ArrayList<Uri>();
		// Fills only the device list, so uriList stays empty because writeToParcel never sends it.
		readFromParcel(in);
	}

	// --- publics ---------------------------------------------------------
	public void add(UsbDevice c)
	{
		list.add(c);
	}

	public List<UsbDevice> getList()
	{
		// Returns the live list rather than a copy, so the next processUsbStorageInfo call also
		// clears what a caller holds.
		return list;
	}

	public List<Uri> getUsbUriList()
	{
		return uriList;
	}	

	public int size()
	{
		return list.size();
	}

	// ---- private -------------------------------------------------------------------

    private void init() {
        LOGGER.info(TAG + "-> init() ....");

        // usb0 to usb3
        listOfUsbStateUpdate.add(0,UsbState.USB_STATE_MOUNT_ERROR);
        listOfUsbStateUpdate.add(1,UsbState.USB_STATE_MOUNT_ERROR);
        listOfUsbStateUpdate.add(2,UsbState.USB_STATE_MOUNT_ERROR);
        listOfUsbStateUpdate.add(3,UsbState.USB_STATE_MOUNT_ERROR);

    }

    /*
    * Stores the new state of the USB port at usb_index and flags
    * that port as changed when the state differs from the stored one.
    */
    private void updateUsbPluginStatus(UsbState currentState, int usb_index) {
        LOGGER.info(TAG +  "-> updateUsbPluginStatus ...");

        // When the state is unchanged, nothing is stored and no flag is set, so repeated identical
        // reports produce no intent.
        if (listOfUsbStateUpdate.get(usb_index) != currentState) {
            listOfUsbStateUpdate.set(usb_index,currentState);
            LOGGER.info(TAG +  "-> updateUsbPluginStatus ...Usb" + usb_index + " status had been changed");

            switch (usb_index) {
                case 0:
                    usb0StateChanged = true;
                    LOGGER.info(TAG +  "-> usb0 updateUsbPluginStatus ...usb0StateChanged is true");
                    break;
                case 1:
                    usb1StateChanged = true;
                    LOGGER.info(TAG +  "-> usb1 updateUsbPluginStatus ...usb0StateChanged is true");
                    break;
                case 2:
                    usb2StateChanged = true;
                    LOGGER.info(TAG +  "-> usb2 updateUsbPluginStatus ...usb0StateChanged is true");
                    break;
                case 3:
                    usb3StateChanged = true;
                    LOGGER.info(TAG +  "-> usb3 updateUsbPluginStatus ...usb0StateChanged is true");
                    break;
                default:
                    break;
            }
        } else {
            LOGGER.info(TAG +  "-> updateUsbPluginStatus ...Usb" + usb_index + " status had NOT been changed");
        }
    }

    // ******* ************************ *******
    // following is based on sequence flow:
    // processUsbStorageInfo ---> updateUsbPluginStatus ---> listOfUsbStateUpdate.set(0,UsbState.USB_STATE_MOUNT_OK);
    // ******* ************************ *******
    public  ThalesIntentInterface processUsbStorageInfo(byte[] msg)
	{
        LOGGER.info(TAG + "-> processUsbStorageInfo ... ");

        ThalesIntentInterface usbIntent = null;
		// Both lists are rebuilt on each message, so ports absent from a new message drop out.
		list.clear();
		uriList.clear();

		try
		{
            // On malformed bytes parseFrom throws before the loop, both lists stay empty, and
            // control falls through to the change check.
            GAPSeatEndMessages.GapDynamicDeltaRequestDataUsbStorageDeviceInformation myUsbStorageInfoClass =  GAPSeatEndMessages.GapDynamicDeltaRequestDataUsbStorageDeviceInformation.parseFrom(msg);

			int count = myUsbStorageInfoClass.getUsbStateCount();
			LOGGER.info(TAG + "-> processUsbStorageInfo ...count=" + count);

            for (int i = 0; i < count; ++i) {
                UsbDevice myUsbData = new UsbDevice();
                GAPICDSEACompoundTypesPTBGen.GapCompoundUsbPortStatus anUsbStorageInfo = myUsbStorageInfoClass.getUsbState(i);
                LOGGER.info(TAG + "-> processUsbStorageInfo ...USB-" + i);
                LOGGER.info(TAG + "-> An Usb - processUsbStorageInfo: " + anUsbStorageInfo.toString());

                //set hostname
                String hostName = anUsbStorageInfo.getHostname();
                myUsbData.setHostName(hostName);

                //set device name
                String manufacturerName = anUsbStorageInfo.getManufacturerName();
                LOGGER.info(TAG + "-> processUsbStorageInfo ... manufacturerName=" + manufacturerName);
                // A null or empty manufacturer name leaves the device name as the new UsbDevice
                // holds it.
                if (manufacturerName != null && manufacturerName.length() > 0) {
                    myUsbData.setDeviceName(manufacturerName);
                }

                // set port number
                int gapUsbPort = anUsbStorageInfo.getUsbPort().getNumber();
                LOGGER.info(TAG + "-> processUsbStorageInfo ...gapUsbPort=" + gapUsbPort);

                //then get port name from the port number
                UsbPort usbPort = UsbPort.fromInt(gapUsbPort);
                LOGGER.info(TAG + "-> processUsbStorageInfo ... usbPort=" + usbPort.name());
                myUsbData.setUsbPort(usbPort);

                // set total available space
                int availableSpace = anUsbStorageInfo.getAvailableSpace();
                myUsbData.setAvailableSpace(availableSpace);

                //set Usb Host LRU Name
                String usbHostLruName = anUsbStorageInfo.getUsbHostLruName();
                myUsbData.setUsbHostLruName(usbHostLruName);

                //for getMountPath and getwritablePath
                GAPICDSEAEnumPTBGen.GapEnumUsbState gapUsbState = anUsbStorageInfo.getState();
                LOGGER.info(TAG + "-> processUsbStorageInfo ...gapUsbState=" + gapUsbState.name());

                String mountuPath, writeablePath;
                mountuPath = writeablePath = "";
                // Starts from an error state with empty paths; each branch below overrides what
                // applies to it.
                UsbState usbState = UsbState.USB_STATE_MOUNT_ERROR;

                String airlineName =  myUsbData.getAirlineName();

                if (gapUsbState == GAPICDSEAEnumPTBGen.GapEnumUsbState.GAP_ICD_V2_USB_STATE_MOUNT_OK) {
                    usbState = UsbState.USB_STATE_MOUNT_OK;

                    // The stored state is looked up by message position i, so ports must appear in
                    // a fixed order within the four seeded slots.
                    if (listOfUsbStateUpdate.get(i) != usbState) {
                        LOGGER.info(TAG + "USB State changed from UMOUNT to MOUNT");
                        // If several ports change in one message, the method returns the intent
                        // set for the last changed port in the loop.
                        usbIntent = ThalesIntentInterface.ACTION_UAS_USB_DEVICE_ATTACHED;
                        updateUsbPluginStatus(usbState, i);
                    } else {
                        LOGGER.info(TAG + "USB Previous State also MOUNT");
                    }

                    LOGGER.info(TAG + "-> USB mount OK!!!");

                    String midContent = anUsbStorageInfo.getMountPath();
                    // Example: mount path "/mnt/usb0" at position 1 gives "/system/glibc/mnt/usb0"
                    // and a writable path of that plus "/", the airline name and "1".
                    mountuPath = glibcPath + midContent;
                    writeablePath = mountuPath + "/" + airlineName + i;
                    File f = new File(writeablePath);
                    // A path containing a ".." segment is refused before any directory is created;
                    // the writable path is cleared but the mount path is kept.
                    if (hasParentSegment(writeablePath)) {
                        LOGGER.error(TAG + "-> USB mount path leaves " + glibcPath + ", writeablePath=" + writeablePath);
                        writeablePath = "";
                    }
                    // mount but write file path is not exists , so create write file path
                    else if (!f.exists())
                    {
                        boolean isCreated = false;
                        try {
                            // mkdir creates only the last segment, so if the mount directory is
                            // missing it returns false and the writable path is cleared.
                            isCreated = f.mkdir();
                            if (isCreated) {
                                LOGGER.info(TAG + "-> USB mount then create writeablePath=" + writeablePath);
                            } else {
                                LOGGER.info(TAG + "-> USB mount but could not create writeablePath=" + writeablePath);
                                writeablePath = "";
                            }
                        } catch (Exception e){
                            LOGGER.error(TAG + "created directory failure.." + e.toString());
                            writeablePath = "";
                        }
                    }
                } else if (gapUsbState == GAPICDSEAEnumPTBGen.GapEnumUsbState.GAP_ICD_V2_USB_STATE_UMOUNT_OK) {
                    usbState = UsbState.USB_STATE_UMOUNT_OK;
                    if (listOfUsbStateUpdate.get(i) != usbState) {
                        LOGGER.info(TAG + "USB State changed from MOUNT to UMOUNT");
                        usbIntent = ThalesIntentInterface.ACTION_UAS_USB_DEVICE_DETACHED;
                        updateUsbPluginStatus(usbState, i);
                    } else {
                        LOGGER.info(TAG + "USB Previous State also UMOUNT");
                    }
                    String midContent = anUsbStorageInfo.getMountPath();
                    // An unmounted port keeps a prefixed mount path for its URI but no writable
                    // path.
                    mountuPath = glibcPath + midContent;
                    LOGGER.info(TAG+"-> USB Umount OK!!!");
                } else {
                    usbState = UsbState.USB_STATE_MOUNT_ERROR;
                    // In the error case, the reported path is used without the glibcPath prefix.
                    mountuPath = anUsbStorageInfo.getMountPath();
                    writeablePath = "";
                    LOGGER.info(TAG + "-> USB mount is ERROR!!! ...");
                }

                myUsbData.setUsbState(usbState);
                myUsbData.setMountPath(mountuPath);
                myUsbData.setWriteablePath(writeablePath);

                // set usbType
                int gapUsbType = anUsbStorageInfo.getUsbType().getNumber();
                LOGGER.info(TAG + "-> processUsbStorageInfo ...gapUsbType=" + gapUsbType);

                UsbType usbType = UsbType.fromInt(gapUsbType);
                LOGGER.info(TAG + "-> processUsbStorageInfo ... usbType=" + usbType.name());
                myUsbData.setUsbType(usbType);

                displayUsbData(myUsbData);

                // Since the list was cleared and i counts up from 0, add(i, …) appends.
                list.add(i,myUsbData);

                // URI of the form <usbHostLruName>://<usbPort><mountPath>?<parameters>: the port is
                // the authority, so setting the path keeps it
				final Uri.Builder b = new Uri.Builder().scheme(myUsbData.getUsbHostLruName())
						.authority(myUsbData.getUsbPort() + "");

				// Gives a URI such as
				// "<lru>://<port>/system/glibc/mnt/usb0?usbstate=…&writeablepath=…&availablespace=…".
				b.path(myUsbData.getMountPath());

                //set query parameters = usb state and writeable path and available space
				b.appendQueryParameter("usbstate", myUsbData.getUsbState().name());
                b.appendQueryParameter("writeablepath", myUsbData.getWriteablePath());
                b.appendQueryParameter("availablespace", myUsbData.getAvailableSpace() + "");

				final Uri myUri = b.build();
				uriList.add(i,myUri);
			}
		}
		catch(InvalidProtocolBufferException e)
		{
			LOGGER.info(TAG + "processUsbStorageInfo - our error exception=" + e.toString());
		}

        LOGGER.info(TAG + "<- processUsbStorageInfo - done, it is ready to send out an usb storage intent if any change..");
        // The flags, not usbIntent, decide the return; a flag is set only inside
        // updateUsbPluginStatus, which runs right after usbIntent is assigned in the same call.
        if(usb0StateChanged || usb1StateChanged || usb2StateChanged || usb3StateChanged) {
            // Clearing all four flags means the next message without a state change returns null.
            usb0StateChanged = usb1StateChanged =
                    usb2StateChanged = usb3StateChanged = false;
            LOGGER.info(TAG + "processUsbStorageInfo - return intent=" + usbIntent.toString());
            return usbIntent;
        } else {
            LOGGER.info(TAG + "processUsbStorageInfo - return intent=null");
            return null;
        }

	}

	private static boolean hasParentSegment(String path)
	{
		if (path == null) {
			return false;
		}
		// Splits on both slash and backslash: "/system/glibc/a/../b" yields a ".." segment and
		// returns true, while "a..b" is a single segment and returns false.
		for (String segment : path.split("[/\\\\]")) {
			if ("..".equals(segment)) {
				return true;
			}
		}
		return false;
	}

	private void displayUsbData(UsbDevice myUsbData)
	{
		LOGGER.info(TAG + "-> --------------- begin ----------------");

        LOGGER.info(TAG + "-> State =" + myUsbData.getUsbState());
        LOGGER.info(TAG + "-> UsbType =" + myUsbData.getUsbType());
        LOGGER.info(TAG + "-> hostName =" + myUsbData.getHostName());
        LOGGER.info(TAG + "-> usbPort =" + myUsbData.getUsbPort());
		LOGGER.info(TAG + "-> mountPath =" + myUsbData.getMountPath());
		LOGGER.info(TAG + "-> availableSpace =" + myUsbData.getAvailableSpace());
		LOGGER.info(TAG + "-> usbHostLruName =" + myUsbData.getUsbHostLruName());
        LOGGER.info(TAG + "-> deviceName =" + myUsbData.getDeviceName());
        LOGGER.info(TAG + "-> writeablePath =" + myUsbData.getWriteablePath());
        LOGGER.info(TAG + "-> airlineName =" + myUsbData.getAirlineName());

		LOGGER.info(TAG + "-> --------------- done ----------------");
        LOGGER.info(TAG + "-> ---------------******----------------");
	}

	


	// Parcelable implementation --------------------------------------------------------------------------

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags)
	{
		// Writes only the device list; URIs and port states are not parcelled.
		out.writeTypedList(list);
	}

	public final void readFromParcel(Parcel in)
	{
		in.readTypedList(list, UsbDevice.CREATOR);
	}

	public static final Parcelable.Creator<UsbDataList> CREATOR = new Parcelable.Creator<UsbDataList>()
	{
		@Override
		public UsbDataList createFromParcel(Parcel in)
		{
			// Builds through the Parcel constructor, which reseeds the port states before reading
			// the devices.
			return new UsbDataList(in);
		}

		@Override
		public UsbDataList[] newArray(int size)
		{
			return new UsbDataList[size];
		}
	};
}
