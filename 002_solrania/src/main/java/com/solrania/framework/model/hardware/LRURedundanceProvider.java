/*
 * Supplies the active and redundant addresses as fixed constants and holds three DSU objects. The
 * constructor either builds them empty or reads each in turn from one Parcel.
 */
package com.solrania.framework.model.hardware;

import android.os.Parcel;

import com.solrania.framework.common.log.Logger;

public class LRURedundanceProvider {

    private static final Logger log = Logger.getLogger(LRURedundanceProvider.class, "CommonUtils");

	private static final String REDUNDANT_IP = "172.17.3.129";

	private static final String ACTIVE_IP = "172.17.3.128";
	
	private final DSU primaryServer;
	private final DSU secondaryServer;
	private final DSU activeServer;
	
	public LRURedundanceProvider()
	{   
		
		primaryServer = new DSU();
		secondaryServer = new DSU();
		activeServer = new DSU(); 
	}
	
	/**
	 * Reads the three servers from the same parcel in primary, secondary, active order, so
	 * whatever wrote the parcel must use that order.
	 */
	public LRURedundanceProvider (Parcel in )
	{
		primaryServer = new DSU( in);
		secondaryServer = new DSU( in);
		activeServer = new DSU(in);
	}

	
	public final String getRedundantIp() {
		return REDUNDANT_IP;
	}

	public final String getActiveIp() {
		log.info("TODO: get from GAP");
		return ACTIVE_IP;
	}

	public final DSU getPrimaryServer() {
		return null;
	}

	public final DSU getSecondaryServer() {
		return null;
	}

	public final DSU getActiveServer() {
		return null;
	}


}
