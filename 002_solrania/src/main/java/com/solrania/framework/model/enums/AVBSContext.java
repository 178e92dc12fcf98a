package com.solrania.framework.model.enums;

/**
 * The Enum AVBSContext.
 */
public enum AVBSContext{
	/** The Unknown Context. */
	UNKNOWN,
	/**
	 * Declaration order fixes ordinal(), so add new contexts after VOR to keep existing ordinals.
	 */
	ABS,
	VBS,
	VOE,
	VOR
}
