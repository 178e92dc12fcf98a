package com.solrania.framework.model.enums;

/**
 * The Enum MediaContentCategory.
 */
public enum MediaContentCategory {
	
	/**
	 * There are only two categories, and valueOf() throws IllegalArgumentException for any other
	 * name.
	 */
	TV, BROADCAST;

}
