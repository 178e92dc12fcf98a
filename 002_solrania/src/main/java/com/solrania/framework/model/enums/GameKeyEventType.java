package com.solrania.framework.model.enums;

/**
 * This enum references the key used by the user in a game.
 */
public enum GameKeyEventType {
	/**
	 * There are only four keys, with ordinals 0 to 3 in declaration order.
	 */
	EVENT_A, EVENT_B, EVENT_C, EVENT_D;
}
