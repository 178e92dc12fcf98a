/*
 * Gives a content status of unknown, available or not available.
 */
package com.solrania.framework.coreservice.common;

public enum ParentalControlStatus{
	CONETNTSTATUS_UNKNOWN,
	CONETNTSTATUS_AVAILABLE,
	CONETNTSTATUS_NOT_AVAILBALE;
}
