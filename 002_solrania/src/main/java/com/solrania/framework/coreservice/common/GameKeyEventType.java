/*
 * Names four game key events, EVENT_A through EVENT_D, in that order.
 */
package com.solrania.framework.coreservice.common;

public enum GameKeyEventType {
	EVENT_A,
	EVENT_B,
	EVENT_C,
	EVENT_D;
}
