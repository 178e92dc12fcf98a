/*
 * Four validity states, reachable from an int code either as a constant or as its name string.
 */
package com.solrania.framework.coreservice;

/**
 * The Enum ValidityEnum.
 */
public enum ValidityEnum {

    UNKNOWN,

    UP_TO_DATE,

    OUT_OF_DATE,

    UP_TO_DATE_OVERRIDDEN;

    /**
     * Indexes by ordinal, so 2 gives OUT_OF_DATE; a code outside 0..3 throws
     * ArrayIndexOutOfBoundsException.
     */
    public static ValidityEnum get(int code) {
        return ValidityEnum.class.getEnumConstants()[code];
    }

 	public static String valueOf(int value) {
 		switch (value) {
 		case 1:
 			return UP_TO_DATE.name();
 		case 2:
 			return OUT_OF_DATE.name();
 		case 3:
 			return UP_TO_DATE_OVERRIDDEN.name();		
 		default:
 			return UNKNOWN.name();
 		}
 	}

}
