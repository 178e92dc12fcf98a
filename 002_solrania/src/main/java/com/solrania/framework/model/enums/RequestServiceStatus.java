package com.solrania.framework.model.enums;

/**
 * Indicate the status of a service request.
 */
public enum RequestServiceStatus {
	
	/**
	 * NULL and UNKNOWN are separate constants, with ordinals 0 and 1.
	 */
	NULL, UNKNOWN, FAILED, SUCCEEDED;
}
