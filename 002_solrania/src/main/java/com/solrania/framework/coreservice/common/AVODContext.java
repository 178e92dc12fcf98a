/*
 * Names the contexts AOD and VOD, with UNKNOWN ahead of both.
 */
package com.solrania.framework.coreservice.common;

public enum AVODContext {
	UNKNOWN,
	AOD,
	VOD,
}
