/*
 * Holds request outcomes FAILED and SUCCEEDED, preceded by NULL and UNKNOWN.
 */
package com.solrania.framework.coreservice.common;

public enum RequestServiceStatus {
	NULL,
	UNKNOWN,
	FAILED,
	SUCCEEDED;
}
