/*
 * Lists playback commands, from play and stop through track skips to seeking by seconds.
 */
package com.solrania.framework.coreservice.common;

public enum AVODCommand {
	UNKNOWN,
	PLAY,
	STOP,
	PAUSE,
	RESUME,
	SKIP_NEXT,
	SKIP_PREVIOUS,
	SKIP_RESTART,
	SKIP_TO_INDEX,
	FAST_FORWARD,
	FAST_BACKWARD,
	SKIP_NEXT_N_SECONDS,
	SKIP_PREVIOUS_N_SECONDS
}
