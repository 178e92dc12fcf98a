/*
 * Names the two content categories, TV and BROADCAST.
 */
package com.solrania.framework.coreservice.common;

public enum MediaContentCategory{
	TV,
	BROADCAST;
}
