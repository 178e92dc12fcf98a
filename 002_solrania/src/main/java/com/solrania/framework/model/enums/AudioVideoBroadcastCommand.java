/*
 * Five broadcast commands: start, stop, move up or down, and select.
 */
package com.solrania.framework.model.enums;

/**
 * The Enum AudioVideoBroadcastCommand.
 */
public enum AudioVideoBroadcastCommand{
	START,
	STOP,
	UP,
	DOWN,
	SELECT
}
