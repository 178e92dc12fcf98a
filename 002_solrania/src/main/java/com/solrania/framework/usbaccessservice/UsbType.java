/*
 * Gives USB device types int codes 1 to 4, and fromInt returns USB_TYPE_UNKNOWN for any unmatched
 * code.
 */
package com.solrania.framework.usbaccessservice;

public enum UsbType {
	USB_TYPE_UNKNOWN(1),
	USB_TYPE_UMS(2),
	USB_TYPE_MTP(3),
	USB_TYPE_PTP(4);

	private int code;

	private UsbType(int c) {
	 code = c;
	}

	public int getCode() {
	 return code;
	}

	public static UsbType fromInt(int value)
	{
		for ( UsbType e : values())
		{
			if ( e.getCode() == value ) return e;
		}
		return USB_TYPE_UNKNOWN;
	}

}
