/*
 * Looks up the address string of a named local network interface to find the active and redundant
 * addresses of this device. Both public getters call one private scan with a fixed interface name,
 * and get null when nothing matches.
 */
package com.solrania.framework.common.utils;

import com.solrania.framework.common.log.Logger;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

public class ATPRedundanceFactoryInfo {
	private final static Logger logger = Logger.getLogger(
			ATPRedundanceFactoryInfo.class, "CommonUtils");

	/**
	 * Returns the first address of the first interface, top-level or alias, whose name equals
	 * interfaceName ignoring case; a SocketException is logged and yields null.
	 */
	private String getLocalIpAddress(String interfaceName) {
		try {
			for (Enumeration<NetworkInterface> en = NetworkInterface
					.getNetworkInterfaces(); en.hasMoreElements();) {
				NetworkInterface intf = en.nextElement();
				for (Enumeration<InetAddress> enumIpAddr = intf
						.getInetAddresses(); enumIpAddr.hasMoreElements();) {
					InetAddress inetAddress = enumIpAddr.nextElement();

					logger.debug(intf.getName().toString());

					// The name is checked only inside the address loop, so a top-level interface
					// with a matching name but no addresses is not returned here.
					if (intf.getName().equalsIgnoreCase(interfaceName)) {

						return inetAddress.getHostAddress().toString();
					}
				}
				// An alias such as "usb0:rdn" is listed only among its parent's sub-interfaces.
				for (Enumeration<NetworkInterface> subs = intf.getSubInterfaces(); subs.hasMoreElements();) {
					NetworkInterface sub = subs.nextElement();
					Enumeration<InetAddress> addresses = sub.getInetAddresses();
					if (sub.getName().equalsIgnoreCase(interfaceName) && addresses.hasMoreElements()) {
						return addresses.nextElement().getHostAddress();
					}
				}
			}
		} catch (SocketException ex) {
			logger.error(ex.toString());
		}
		return null;
	}

	public final String getActiveIp() {

		return getLocalIpAddress("usb0");

	}

	public final String getRedundantIp() {

		return getLocalIpAddress("usb0:rdn");

	}

}
