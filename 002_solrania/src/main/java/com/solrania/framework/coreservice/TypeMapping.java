/*
 * Converts remote numeric values to local enums by using each value directly as an index into
 * values().
 */
package com.solrania.framework.coreservice;

import com.solrania.framework.common.log.Logger;

/**
 * The Class TypeMapping. Maps remote type values onto the local enums.
 */
public class TypeMapping {

    public static final String TAG = "TypeMapping-gap2: ";

    private static final transient Logger LOGGER = Logger.getLogger(TypeMapping.class, "CoreManager");

    public TypeMapping() {
        LOGGER.info(TAG + "TypeMapping Constructor!!!...");
    }

    public static LruType getLocalLruType(final int remoteLruType) {

        return LruType.values()[remoteLruType];
    }

    public static SwitchSpeed getLocalSwitchSpeed(final int remoteSwitchSpeed) {

        // The value is an index, not a code: remote 2 gives SS_100Mbps, whose getCode is 3, and an
        // index past 3 throws ArrayIndexOutOfBoundsException.
        return SwitchSpeed.values()[remoteSwitchSpeed];
    }

}
