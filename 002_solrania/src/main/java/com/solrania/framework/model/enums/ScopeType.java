/*
 * Six scope kinds with no fields; UNKNOWN is declared first, so its ordinal is zero.
 */
package com.solrania.framework.model.enums;

public enum ScopeType {
	UNKNOWN, VA_AREA, ICMT, SEAT, PA_AREA, ROOM;
}
