/*
 * Lists the playback states and failures a stream can report, UNKNOW first.
 */
package com.solrania.framework.coreservice.common;

public enum AVBSStatus {
	UNKNOW,
	PLAYING,
	STOPPED,
	PAUSED,
	NO_SERVICE,
	MEDIA_NOT_FOUND,
	NOT_RTP
}
