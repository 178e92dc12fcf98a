package com.solrania.framework.applicationservice.remote;

/**
 * enum for different types of requests supported.
 * 
 * 
 */
public enum Request {
	/** The UNKNOWN. */
	UNKNOWN, // 0

	/** The START. */
	START, // 1

	/** The STOP. */
	STOP, // 2

	/** The PAUSE. */
	PAUSE, // 3

	/** The RESUME. */
	RESUME, // 4

	/** The TOGGLE. */
	TOGGLE, // 5

	/** The ENABLE. */
	ENABLE,// 6

	/** The DISABLE. */
	DISABLE,// 7

	/** The RESET. */
	RESET, // 8

	/**
	 * Ordinal 9. setRequestType looks constants up by ordinal, so new ones must be added at the
	 * end.
	 */
	BROADCASTINTENT
}
