package com.solrania.framework.common.types;

/**
 * Enum to define states
 *
 */
public enum StateStatus{
	/**
	 * No explicit codes; ordinals run from 0 for RUNNING to 5 for DISABLED.
	 */
	RUNNING,
	IDLE,
	PAUSED,
	ONHOLD,
	ENABLED,
	DISABLED
}
