package com.solrania.framework.model.enums;

/**
 * The Enum AVODCommand.
 */
public enum AVODCommand{
	/** The Unknown Command. */
	UNKNOWN,
	/**
	 * Constants are matched by exact name through valueOf(), and declaration order fixes
	 * ordinal().
	 */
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
