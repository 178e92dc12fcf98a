package com.solrania.framework.model.enums;

/**
 * The Enum AVBSStatus.
 */
public enum AVBSStatus{
	/** The Unknown Status. */
	UNKNOW,
	/**
	 * The unknown constant above is spelled UNKNOW, and valueOf() needs that exact text.
	 */
	PLAYING,
	STOPPED,
	PAUSED,
	NO_SERVICE,
	MEDIA_NOT_FOUND,
	NOT_RTP
}
