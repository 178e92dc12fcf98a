/*
 * Holds one unit's seat, host, port, network, database and area details as plain strings plus a
 * class number, and copies them to and from an Android Parcel. Both constructors first try to
 * build a DeviceFactoryInfo. If that fails they log the error and leave it null. The Parcel
 * constructor then fills the fields by reading the parcel. The redundance provider is a single
 * static instance handed to every caller. writeToParcel and readFromParcel must keep the same
 * field order, since a parcel carries no field names.
 */
package com.solrania.framework.model.hardware;

import android.os.Parcel;

import com.solrania.framework.common.log.LogTypeCatalog;
import com.solrania.framework.common.log.Logger;

import java.io.IOException;
import java.net.NetworkInterface;
import java.util.List;

/**
 * Carries a unit's seat, host, port, database and area details. Factory info is built locally and
 * never written to a parcel; the redundance provider holds no per-unit state and is shared by all.
 */
public class LRU  {

	private static final Logger LOGGER = Logger.getLogger(LRU.class, "CommonUtils");

	/**
	 * Created once when the class loads and returned by getRedundanceProvider, so every LRU
	 * instance shares this one object.
	 */
	private static final LRURedundanceProvider gapInfo = new LRURedundanceProvider();
	private String  seatName, hostName, localHostName,localHostPort, remoteHostName,remoteHostPort,macAddress,operatingSystem;
	private String  databasePartNumber, databaseDescription,paArea,vaArea;
	private int classNumber;
	/**
	 * Stays null when the DeviceFactoryInfo constructor throws IOException, and getFactoryInfo
	 * then returns null.
	 */
	private DeviceFactoryInfo myFactory = null;

	public LRU()
	{
		getSoftwareAndDeviceFactoryInfo();

	}



	public LRU(Parcel in)
	{
		getSoftwareAndDeviceFactoryInfo();
		// Runs after the factory lookup, so factory info always comes from this device and never
		// from the parcel.
		readFromParcel(in);
	}

	private void getSoftwareAndDeviceFactoryInfo()
	{

		try {
			myFactory = new DeviceFactoryInfo();
		} catch (IOException e1) {
			LOGGER.error(LogTypeCatalog.ERR_RESOURCE, e1, "Failed to get DeviceFactoryInfoBase ");
		}

	}

	public final String getSeatName() {
		return seatName;
	}


	public final String getHostname(){
		return hostName;
	}


	public final String getLocalHostName(){
		return localHostName;
	}

	public final String getLocalHostPort(){
		return localHostPort;
	}


	public final String getRemoteHostName() {
		return remoteHostName;
	}


	public final String getRemoteHostPort() {
		return remoteHostPort;
	}

	public final String getMacAddress(){
		return macAddress;
	}

	public final String getOperatingSystem() {
		return operatingSystem;
	}


	public final int getClassNumber() {
		return classNumber;
	}


	public final LRU[] getNeighboors(){
		return null;
	}

	public final String getDatabasePartNumber() {
		return databasePartNumber;
	}
	public final String getDatabaseDescription() {
		return databaseDescription;
	}

	public final String getPaArea() {
		return paArea;
	}

	public final String getVaArea() {
		return vaArea;
	}

	//From DeviceFactoryInfo
	public final DeviceFactoryInfo getFactoryInfo() {
		return myFactory;
	}
	public final LRURedundanceProvider getRedundanceProvider(){
		return gapInfo;
	}
	public final List < NetworkInterface> getNetworkInterfaces(){
		return null;
	}

	public int describeContents() {
		return 0;
	}
	/**
	 * Writes twelve strings and one int. classNumber sits ninth, between operatingSystem and
	 * databasePartNumber, and readFromParcel reads it at the same place. Factory info and the
	 * redundance provider are not written.
	 */
	public void writeToParcel(Parcel out, int flags) {

		out.writeString(this.seatName);
		out.writeString(this.hostName);
		out.writeString (  this.localHostName);
		out.writeString(  this.localHostPort);
		out.writeString(  this.remoteHostName );
		out.writeString(    this.remoteHostPort );
		out.writeString(  this.macAddress );
		out.writeString(   this.operatingSystem );
		out.writeInt	(this.classNumber );
		out.writeString(  this.databasePartNumber );
		out.writeString(  this.databaseDescription) ;
		out.writeString(  this.paArea );
		out.writeString(  this.vaArea );

	}

	/**
	 * Mirrors writeToParcel field for field. Adding a field to one method without the other shifts
	 * every later read onto the wrong field.
	 */
	public void readFromParcel(Parcel in) {
		this.seatName=in.readString();
		this.hostName=in.readString();
		this.localHostName=in.readString();
		this.localHostPort=in.readString();
		this.remoteHostName=in.readString();
		this.remoteHostPort=in.readString();
		this.macAddress=in.readString();
		this.operatingSystem=in.readString();
		this.classNumber=in.readInt();
		this.databasePartNumber=in.readString();
		this.databaseDescription=in.readString();
		this.paArea=in.readString();
		this.vaArea=in.readString();
	}

	
}
