/*
 * Lists the five commands that can be issued for audio or video broadcast.
 */
package com.solrania.framework.coreservice.common;

public enum AudioVideoBroadcastCommand {
	START,
	STOP,
	UP,
	DOWN,
	SELECT
}
