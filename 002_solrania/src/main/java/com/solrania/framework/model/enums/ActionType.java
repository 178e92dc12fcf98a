package com.solrania.framework.model.enums;

/**
 * The Enum ActionType.
 * Defines the type of action this object is referring
 */
public enum ActionType {
	/**
	 * NONE is an ordinary constant with ordinal 0, not a null reference.
	 */
	NONE,
	HTTP,
	ACTIVITY_LAUNCH
}
