package com.solrania.framework.usbaccessservice;

/**
 * Sent across parcels by name(), so constant names, not declaration order, must match on both
 * ends.
 */
public enum UsbState {
	/**
	 * USB state when usb key is inserted and mounted.
	 */
	USB_STATE_MOUNT_OK,

	/**
	 * USB state when usb key is unmounted.
	 */
	USB_STATE_UMOUNT_OK,

	/**
	 * USB state when an error occurred on Usb key insertion.
	 */
	USB_STATE_MOUNT_ERROR;
}
