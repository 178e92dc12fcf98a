package com.solrania.framework.model.enums;

/**
 * The Enum AudioSource.
 */
public enum AudioSource{
	/** The Unknown Source. */
	UNKNOWN,
	/**
	 * Declaration order fixes ordinal(), and UNKNOWN holds ordinal 0.
	 */
	SVDU,
	CURRENT
}
