package com.solrania.framework.model.enums;

/**
 * The Enum SenderType.
 */
public enum SenderType {
	
	/**
	 * ID_NULL is an ordinary constant with ordinal 0, not a null reference.
	 */
	ID_NULL, ID_CORE, ID_CABIN_GUI;
		
}
