/*
 * Five video format values: unknown, fullscreen, 4:3, 16:9 and toggle.
 */
package com.solrania.framework.model.enums;

/**
 * The Enum VideoFormatType.
 */
public enum VideoFormatType{

	UNKNOWN, FULLSCREEN, SIZE_4_BY_3, SIZE_16_BY_9, TOGGLE
		
}
