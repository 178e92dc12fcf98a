package com.solrania.framework.model.enums;

/**
 * The Enum AVODStatus.
 */
public enum AVODStatus{
	/** The Unknown Status. */
	UNKNOW,
	/**
	 * These are the AVBSStatus values plus INITIALIZING, and the unknown constant is again spelled
	 * UNKNOW.
	 */
	PLAYING,
	STOPPED,
	PAUSED,
	NO_SERVICE,
	MEDIA_NOT_FOUND,
	NOT_RTP,
	INITIALIZING
}
