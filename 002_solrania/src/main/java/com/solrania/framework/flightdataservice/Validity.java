/*
 * Defines five validity states, each holding an int code from 1 to 5 returned by value().
 */
package com.solrania.framework.flightdataservice;

public enum Validity {
	UNKNOWN(1),
	UP_TO_DATE(2),
	OUT_OF_DATE(3),
	UP_TO_DATE_OVERRIDEN(4),
	COMPUTED(5);
	
	private int value;
	
	Validity(int value) {
		this.value = value;
	}
	
	public int value() {
		return value;
	}
}
