/*
 * Holds integer application identifiers: 0 for unknown, then 101 through 110 with no gaps.
 */
package com.solrania.framework.coreservice.common;

public final class ApplicationConstants {

	/**
	 * A private constructor means the class is never instantiated; callers use the constants only.
	 */
	private ApplicationConstants(){}
	
	public static final int APP_ID_UNKNOWN = 0;
	public static final int APP_ID_3DMAP = 101;
	public static final int APP_ID_DTIGAMES = 102;
	public static final int APP_ID_AOD = 103;
	public static final int APP_ID_VOD = 104;
	
	public static final int APP_ID_PIP = 105;
	public static final int APP_ID_INVIEW = 106;
	public static final int APP_ID_CHAT = 107;
	public static final int APP_ID_CIP = 108;
	public static final int APP_ID_PWB = 109;
	public static final int APP_ID_PAXGUI = 110;
	
}
