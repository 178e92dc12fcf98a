package com.solrania.framework.coreservice.common;

import com.solrania.framework.common.log.Logger;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

public class ATPRedundanceFactoryInfo {
	
	  private final Logger logger = Logger.getLogger(ATPRedundanceFactoryInfo.class, "CoreManager");
	  
	 /**
	     * Helper method that returns the first IP address of the network interface with the given name.
	     * @return the IP address, or null if the interface has none or is not found.
	     */
	    private String getLocalIpAddress(String ifename) {
	    	try{
	    		// Interfaces without any address never reach the name check, so they count as not
	    		// found.
	    		for (Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces(); networkInterfaces.hasMoreElements(); ) {
	    			NetworkInterface networkInterface = networkInterfaces.nextElement();
	    			for (Enumeration<InetAddress> inetAddresses = networkInterface.getInetAddresses(); inetAddresses.hasMoreElements(); ) {
	    				InetAddress inetAddress = inetAddresses.nextElement();
	    				logger.debug(networkInterface.getName().toString());
	    				// The name match ignores case, and the first address enumerated is
	    				// returned, whether IPv4 or IPv6.
	    				if(networkInterface.getName().equalsIgnoreCase(ifename)){
	    					return inetAddress.getHostAddress().toString();
	    				}
	    			}
	    			// An alias such as "usb0:rdn" is listed only among its parent's sub-interfaces.
	    			for (Enumeration<NetworkInterface> subs = networkInterface.getSubInterfaces(); subs.hasMoreElements(); ) {
	    				NetworkInterface sub = subs.nextElement();
	    				Enumeration<InetAddress> addresses = sub.getInetAddresses();
	    				if (sub.getName().equalsIgnoreCase(ifename) && addresses.hasMoreElements()) {
	    					return addresses.nextElement().getHostAddress();
	    				}
	    			}
	    		}
	    	}catch (SocketException ex) {
	    		// An enumeration failure is only logged, so the caller gets null, the same as for
	    		// not found.
	    		logger.error(ex.toString());
	    	}
	    	return null;
	    }
	    
	    public final String getActiveIp(){
	    	return getLocalIpAddress("usb0");
	    	
	    }
	    
	    public final String getRedundantIp(){
	    	
	    	return getLocalIpAddress("usb0:rdn");
	    }

}
