/*
 * Touch-screen presence as two states with codes 1 and 2, each its ordinal plus one.
 */
package com.solrania.framework.coreservice;

public enum TouchScreenType {
    TOUCH_SCREEN_TYPE_NO(1), TOUCH_SCREEN_TYPE_GENERIC(2);
    private int code;

    private TouchScreenType(final int c) {
        this.code = c;
    }

    public int getCode() {
        return this.code;
    }
}
