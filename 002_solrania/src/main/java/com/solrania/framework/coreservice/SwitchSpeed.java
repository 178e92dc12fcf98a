/*
 * Link speeds with codes 1 to 4, so each code is its ordinal plus one.
 */
package com.solrania.framework.coreservice;

public enum SwitchSpeed {
    SS_UNK(1), SS_10Mbps(2), SS_100Mbps(3), SS_1000Mbps(
            4);
    private int code;

    private SwitchSpeed(final int c) {
        this.code = c;
    }

    public int getCode() {
        return this.code;
    }
}
