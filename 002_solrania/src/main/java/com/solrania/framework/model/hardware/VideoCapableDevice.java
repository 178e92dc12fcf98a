/*
 * Describes a display device: its factory part and serial numbers, a host name taken from the
 * local network interfaces, active and redundant addresses, and a pixel resolution that callers
 * set. The no-argument constructor reads the factory data file, then resolves the host name and
 * the addresses. The Parcel constructor and CREATOR instead restore all seven fields from a
 * parcel, in the order writeToParcel wrote them. The resolution setters only store the value and
 * log the call.
 */
package com.solrania.framework.model.hardware;

import android.os.Parcel;
import android.os.Parcelable;

import com.solrania.framework.common.log.LogTypeCatalog;
import com.solrania.framework.common.log.Logger;
import com.solrania.framework.common.utils.ATPRedundanceFactoryInfo;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.Enumeration;

public class VideoCapableDevice {
	 private static final String TAG = VideoCapableDevice.class.getSimpleName();

	private static final Logger logger = Logger.getLogger(VideoCapableDevice.class, "CommonUtils");

	private int resolutionWidthInPixels;

	private int resolutionHeightInPixels;
	
	private String partNumber,serialNumber,hostName;
	
	
	private String activeIp,redundantIp;
	
	public VideoCapableDevice() {

		String filePath = "/system/glibc/thales/data/factory.dat";
		DeviceInfoReader reader = new DeviceInfoReader(filePath);
		DeviceFactoryInfo myFactory = reader.getDeviceFactoryInfo();
		// When the factory file can't be read, the constructor returns at once. Part number,
		// serial number, host name and both addresses are then left null.
		if (myFactory == null) {
			logger.error(LogTypeCatalog.ERR_INPUT, TAG + "Error reading " + filePath);
			return;
		}
		partNumber = myFactory.getPartNum();
		serialNumber = myFactory.getSerialNum();
		setHostName();
		ATPRedundanceFactoryInfo myLru= new ATPRedundanceFactoryInfo();
		activeIp= myLru.getActiveIp();
		redundantIp= myLru.getRedundantIp();
	}

	/**
	 * Resolved on every call rather than stored, and returns null if the local host can't be
	 * looked up. This is a separate lookup from the interface scan that sets hostName.
	 */
	public final String getSeatName() {
		String seatname = null;
		try {
			InetAddress addr = InetAddress.getLocalHost();
			 seatname = addr.getHostName();

		} catch (UnknownHostException e) {
			logger.error(LogTypeCatalog.ERR_RESOURCE, e, TAG + " Exception in getSeatName");
		}
		return seatname;
	}

	 
	public VideoCapableDevice(Parcel in) {
		readFromParcel(in);
	}

	public static final Parcelable.Creator<VideoCapableDevice> CREATOR = new Parcelable.Creator<VideoCapableDevice>() {
		public VideoCapableDevice createFromParcel(Parcel in) {
			return new VideoCapableDevice(in);
		}

		public VideoCapableDevice[] newArray(int size) {
			return new VideoCapableDevice[size];
		}
	};

	


	public String getHostName() {

		return hostName ;
	}

	
	private void  setHostName() {
		logger.info ( TAG + "++++++++++++++++++++++++++++++++++++++++++>>>> im here at getHostName()");
		 NetworkInterface iface = null;

		try {
			Enumeration interfaces = NetworkInterface.getNetworkInterfaces();
			Enumeration ips = null;
			
			// Scans every interface and every address without stopping early. When several
			// non-loopback, non-link-local IPv4 addresses exist, hostName ends up as the last one
			// enumerated; with none it stays null.
			while (interfaces.hasMoreElements()) {
				iface = (NetworkInterface) interfaces.nextElement();

				InetAddress ia = null;
				ips = iface.getInetAddresses();

				while (ips.hasMoreElements()) {
					ia = (InetAddress) ips.nextElement();
				
					if (!ia.isLoopbackAddress() && !ia.isLinkLocalAddress() && ia instanceof Inet4Address)
					{
						hostName = ia.getHostName();
					}

				}
			}

		} catch (SocketException ex) {
			// A socket error stops the scan, and hostName keeps whatever it already held, possibly
			// null.
			ex.printStackTrace();
		}		
		logger.info (TAG + "<- getHostName=" + hostName);
	

	}

	public String getMacAddress() {
	    logger.debug(TAG + "using jni to get mac address");
		return null;
	}

	public String getPartNumber()
	{
		return partNumber;
	}

	public String getSerialNum()
	{
		return serialNumber;
	}

	public String getActiveIp()
	{
		return activeIp;
	}

	public String getRedundantIp()
	{
		return redundantIp;
	}


	public int getResolutionHeightInPixels() {
		return resolutionHeightInPixels;
	}

	public int getResolutionWidthInPixels() {
		return resolutionWidthInPixels;
	}

	public void setResolutionHeightInPixels(int resolutionHeightInPixels) {
	    logger.info(TAG + "setResolutionHeightInPixels ");
		this.resolutionHeightInPixels = resolutionHeightInPixels;
	}

	public void setResolutionWidthInPixels(int resolutionWidthInPixels) {
	    logger.info(TAG + "setResolutionWidthInPixels ");
		this.resolutionWidthInPixels = resolutionWidthInPixels;
	}

	/**
	 * Writes two ints first, then five strings; readFromParcel must read them in exactly this
	 * order.
	 */
	public void writeToParcel(Parcel out, int flags) {
		out.writeInt(this.resolutionWidthInPixels);
		out.writeInt(this.resolutionHeightInPixels);
		out.writeString(this.partNumber);
		out.writeString(this.serialNumber);
		out.writeString(this.hostName );
		out.writeString(this.activeIp);
		out.writeString(this.redundantIp);
	}

	public void readFromParcel(Parcel in) {
		this.resolutionWidthInPixels = in.readInt();
		this.resolutionHeightInPixels = in.readInt();
		this.partNumber = in.readString();
		this.serialNumber = in.readString();
		this.hostName=in.readString();
		this.activeIp=in.readString();
		this.redundantIp=in.readString();
	}
}
