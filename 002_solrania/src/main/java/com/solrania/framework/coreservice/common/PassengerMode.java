/*
 * Pairs each passenger mode with a code starting at 1, so getCode() is always ordinal() plus one;
 * for example, PASSENGER_MODE_VOR has ordinal 9 and code 10.
 */
package com.solrania.framework.coreservice.common;

public enum PassengerMode {
	PASSENGER_MODE_UNKNOWN(1),
	PASSENGER_MODE_AOD(2),
	PASSENGER_MODE_VOD(3),
	PASSENGER_MODE_ABS(4),
	PASSENGER_MODE_VBS(5),
	PASSENGER_MODE_VOE(6),
	PASSENGER_MODE_GENERIC_APPLICATION(7),
	PASSENGER_MODE_HOME(8),
	PASSENGER_MODE_RCA(9),
	PASSENGER_MODE_VOR(10),
	PASSENGER_MODE_GAME(11);
	
	private int code;
	private PassengerMode(int code){
		this.code = code;
	}
	
	public int getCode(){
		return this.code;
	}
	
}
