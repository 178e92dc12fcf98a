package com.solrania.framework.coreservice.common;

/**
 * Enum class describing types of Video Format Type.
 *
 */
public enum VideoFormatType{

        /**
         * Default Video output format setting(unknown).
         */
        UNKNOWN,

        /**
         * Full Screen Mode
         */
        FULLSCREEN,

        /**
         * 4 by 3 Size
         */
        SIZE_4_BY_3,

        /**
         * 16 by 9 Size
         */
        SIZE_16_BY_9,

        /**
         * Toggle
         */
        TOGGLE;

                /**
                 * Enum constructors are always private. Ordinals follow the declaration order,
                 * with UNKNOWN at 0.
                 */
                private VideoFormatType() {
                }

}
