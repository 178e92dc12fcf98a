package com.solrania.framework.coreservice;

/**
 * Codes run from 1 to 3 and do not match ordinal(), which starts at 0.
 */
public enum CabinType {
    /**
     * Cabin Type Unknown.
     */
    CABIN_TYPE_UNKNOWN(1),
    /**
     * Cabin Type Zone.
     */
    CABIN_TYPE_ZONE(2),
    /**
     * Cabin Type Room.
     */
    CABIN_TYPE_ROOM(3);

    private int code;

    private CabinType(int code) {
        this.code = code;
    }

    /**
     * Get the internal Code corresponding to that Enum.
     * @return the enum Code
     */
    public int getCode() {
        return code;
    }
}
