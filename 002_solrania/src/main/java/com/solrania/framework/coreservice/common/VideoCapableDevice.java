/*
 * Describes one device by its part number, serial number, host name and active and redundant IPs,
 * plus a display resolution set by callers. The no-argument constructor reads the factory data
 * file, scans the network interfaces for a host name, and then fetches both IPs. A Parcel holds
 * the fields as two ints followed by five strings, and writeToParcel and readFromParcel must keep
 * that order. The Parcel constructor and CREATOR rebuild an instance from that data alone, without
 * the file read or the network scan.
 */
package com.solrania.framework.coreservice.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.solrania.framework.common.log.Logger;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.Enumeration;

public class VideoCapableDevice
{
    private static final String TAG = "VideoCapableDevice";
    private static Logger logger = Logger.getLogger(VideoCapableDevice.class,
        "CoreManager");

    /**
     * Neither the factory file nor the interface scan sets these, so they stay 0 until a setter
     * runs or a Parcel is read.
     */
    private int resolutionWidthInPixels;
    private int resolutionHeightInPixels;

    private String hostName;
    private String activeIp;
    private String redundantIp;
    private String partNumber;
    private String serialNumber;

    public VideoCapableDevice()
    {
        String path = "/system/glibc/thales/data/factory.dat";
        DeviceInfoReader myReader = new DeviceInfoReader(path);
        DeviceFactoryInfo myFactory = myReader.getDeviceFactoryInfo();
        // Returning here leaves the part and serial numbers, the host name and both IPs null, so
        // each getter for them returns null.
        if(myFactory==null){
            logger.error("Error reading /system/glibc/thales/data/factory.dat");
            return;
        }
        partNumber = myFactory.getPartNum();
        serialNumber = myFactory.getSerialNum();
        // The host name comes only from the interface scan and does not depend on the factory
        // values.
        setHostName();
        ATPRedundanceFactoryInfo myLru = new ATPRedundanceFactoryInfo();
        activeIp= myLru.getActiveIp();
        redundantIp=myLru.getRedundantIp();

    }

    public VideoCapableDevice(Parcel in)
    {
        readFromParcel(in);
    }

    /**
     * Looks up the local host on every call, apart from the cached hostName field; returns null
     * when the lookup throws UnknownHostException.
     */
    public final String getSeatName(){
        String hostName = null;
        try
        {
            InetAddress ia = InetAddress.getLocalHost();
            hostName = ia.getHostName();
        }
        catch (UnknownHostException e)
        {

            logger.error(e.toString());
        }

        return hostName;
    }
    public String getHostName(){
        return hostName;
    }

    // Takes the host name of the last non-loopback, non-link-local IPv4 address found.
    private void setHostName(){  logger.info("VideoCapableDevice++++++++++++++++++++++++++++++++++++++++++>>>> im here at getHostName()");

        InetAddress ia = null;

        NetworkInterface iface = null;
        try {
            Enumeration<NetworkInterface> ifaces =
                    NetworkInterface.getNetworkInterfaces();

            while (ifaces.hasMoreElements()) {
                iface = ifaces.nextElement();

                Enumeration<InetAddress> ips = iface.getInetAddresses();
                while (ips.hasMoreElements()) {
                    ia = ips.nextElement();
                    // IPv6 addresses, loopback addresses and link-local addresses are all passed
                    // over.
                    if (!ia.isLoopbackAddress() && !ia.isLinkLocalAddress()&&(ia instanceof Inet4Address)) {
                        // If no address passes the test, hostName keeps its earlier value, which
                        // is null on a new instance.
                        hostName = ia.getHostName();
                    }
                }
            }
        } catch (SocketException e) {
            // A failure here keeps any host name already found before the exception.
            logger.error(e.toString());
        }
        logger.info("VideoCapableDevice<- getHostName=" + hostName);
    }

    public String getMacAddress()
    {
        logger.error("using jni to get mac address");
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

    public String getActiveIp(){
        return activeIp;
    }
    public String getRedundantIp(){
        return redundantIp;
    }

    public int getResolutionHeightInPixels()
    {
        return resolutionHeightInPixels;
    }

    public int getResolutionWidthInPixels()
    {
        return resolutionWidthInPixels;
    }

    public void setResolutionHeightInPixels(int height)
    {
        logger.info("VideoCapableDevicesetResolutionHeightInPixels ");
        resolutionHeightInPixels = height;
    }

    public void setResolutionWidthInPixels(int width)
    {
        logger.info("VideoCapableDevicesetResolutionWidthInPixels ");
        resolutionWidthInPixels = width;
    }

    public void writeToParcel(Parcel out, int flags)
    {
        // readFromParcel reads back in this exact sequence; adding or reordering a field on only
        // one side shifts every value after it.
        out.writeInt(resolutionWidthInPixels);
        out.writeInt(resolutionHeightInPixels);
        out.writeString(partNumber);
        out.writeString(serialNumber);
        out.writeString(hostName);
        out.writeString(activeIp);
        out.writeString(redundantIp);
    }

    public final void readFromParcel(Parcel in)
    {
        resolutionWidthInPixels = in.readInt();
        resolutionHeightInPixels = in.readInt();
        partNumber = in.readString();
        serialNumber = in.readString();
        hostName = in.readString();
        activeIp = in.readString();
        redundantIp = in.readString();
    }

    public static final Parcelable.Creator<VideoCapableDevice> CREATOR
        = new Parcelable.Creator<VideoCapableDevice>()
        {
            public VideoCapableDevice createFromParcel(Parcel in)
            {
                return new VideoCapableDevice(in);
            }

            public VideoCapableDevice[] newArray(int size)
            {
                return new VideoCapableDevice[size];
            }
        };
}
