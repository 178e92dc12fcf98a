/*
 * Lists result codes: NO_ERROR is the first constant, with ordinal zero, and the rest name
 * failures.
 */
package com.solrania.framework.coreservice.common;

public enum GAPErrorCode {

	NO_ERROR,

	CODE_ERROR,

	MEDIA_NOT_FOUND,

	CHECKPOINT_FOUND,

	ENTERTAINMENT_NOT_ACTIVATED,

	CORRUPTED_MEDIA,

	LANGUAGE_NOT_FOUND,

	GAME_NOT_FOUND,

	TRICK_MODE_NOT_AVAILABLE,

	CODE_MIN_ERROR,

	DATA_SIZE_ERROR,

	OUT_OF_RANGE,

	NOT_FOR_GAP,

	APP_NOT_REGISTERED,

	UNKNOWN_HOST,

	IO_ERROR

}
