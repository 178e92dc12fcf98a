/*
 * Three content availability states: unknown, available and not available, with no extra data.
 */
package com.solrania.framework.model.enums;

/**
 * The Enum ParentalControlStatus.
 */
public enum ParentalControlStatus{
	CONETNTSTATUS_UNKNOWN,
	CONETNTSTATUS_AVAILABLE,
	CONETNTSTATUS_NOT_AVAILBALE
}
