package com.solrania.framework.model.enums;

/**
 * The Enum AVODContext.
 */
public enum AVODContext{
	/** The Unknown Context. */
	UNKNOWN,
	/**
	 * Declaration order fixes ordinal(), so UNKNOWN stays at ordinal 0.
	 */
	AOD,
	VOD
}
