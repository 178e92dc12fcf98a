/*
 * Holds the same states as AVBSStatus, with INITIALIZING added as the last value.
 */
package com.solrania.framework.coreservice.common;

public enum AVODStatus {
	UNKNOW,
	PLAYING,
	STOPPED,
	PAUSED,
	NO_SERVICE,
	MEDIA_NOT_FOUND,
	NOT_RTP,
	INITIALIZING
}
