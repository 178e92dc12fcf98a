package com.solrania.framework.coreservice;

/**
 * The Enum Voltage.
 */
public enum Voltage {

    /**
     * The Voltage unknown.
     */
    VOLTAGE_UNKNOWN(1),
    /**
     * The Voltage5 v.
     */
    VOLTAGE_5V(2),
    /**
     * The Voltage32 v.
     */
    VOLTAGE_32V(3);

    /**
     * The code.
     */
    private int code;

    /**
     * Instantiates a new voltage.
     *
     * @param code
     *            the code
     */
    private Voltage(int code) {
        // Codes start at 1, so getCode() equals ordinal() + 1; VOLTAGE_5V gives 2, not 1.
        this.code = code;
    }

    /**
     * Gets the code.
     *
     * @return the code
     */
    public int getCode() {
        return code;
    }
}
