/*
 * Lists three heartbeat-received states, each carrying a fixed integer code from 1 to 3 that
 * getCode returns.
 */
package com.solrania.framework.coreservice;

/**
 * Enumeration of possible heartbeat states
 *
 */
public enum HeartbeatReceivedState {
	
	HEARTBEAT_RECEIVED_UNKNOWN (1),
	HEARTBEAT_RECEIVED_NO (2),
	HEARTBEAT_RECEIVED_YES (3);
	
	/**
	 * These IDs run from 0 to 2 and are separate from the enum codes; nothing shown converts
	 * between them.
	 */
	public static final int HEARTBEAT_RECEIVED_STATE_UNKNOWN_ID = 0;
	public static final int HEARTBEAT_RECEIVED_STATE_OFF_ID = 1;
	public static final int HEARTBEAT_RECEIVED_STATE_ON_ID = 2;
	
	private int code;
	
	HeartbeatReceivedState(final int c) { 
		code = c; 
	}
	
	public int getCode() { return code; } 

}
