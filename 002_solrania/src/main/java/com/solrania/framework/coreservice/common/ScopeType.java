/*
 * Lists the scope kinds VA_AREA, ICMT, SEAT, PA_AREA and ROOM, after UNKNOWN.
 */
package com.solrania.framework.coreservice.common;

public enum ScopeType{
	UNKNOWN,
	VA_AREA,
	ICMT,
	SEAT,
	PA_AREA,
	ROOM;
}
