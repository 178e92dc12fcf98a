/*
 * Names the applications TMM and OBC, with UNKNOWN as the first value.
 */
package com.solrania.framework.coreservice.common;

public enum BITEApplicationName {
	UNKNOWN,
	TMM,
	OBC
}
