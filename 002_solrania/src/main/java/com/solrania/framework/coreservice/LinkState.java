package com.solrania.framework.coreservice;

/**
 * Link state enumeration type.
 */
public enum LinkState {
	
	/**
	 * Ordinals follow this order: UNKNOWN 0, OFF 1, ON 2.
	 */
	UNKNOWN,
	OFF,
	ON;
	
}
