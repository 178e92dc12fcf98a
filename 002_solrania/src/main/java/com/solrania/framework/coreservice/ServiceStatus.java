/*
 * Four service states, each carrying an int code from 0 to 3; the three ID constants repeat the
 * codes of the first three states.
 */
package com.solrania.framework.coreservice;

public enum ServiceStatus {
    STATE_UNKNOWN(0),
    STATE_OFF(1),
    STATE_ON(2),
    STATE_OFF_START_REQUESTED(3);

    public static final int SERVICES_STATE_UNKNOWN_ID = 0;
    public static final int SERVICES_STATE_OFF_ID = 1;
    public static final int SERVICES_STATE_ON_ID = 2;

    private int code;

    private ServiceStatus(final int c) {
        this.code = c;
    }

    public int getCode() {
        return this.code;
    }
}
