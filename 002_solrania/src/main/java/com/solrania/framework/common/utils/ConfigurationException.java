/*
 * Checked exception for a configuration property that is missing or cannot be read. The
 * two-argument form keeps the underlying failure as the cause. For example, a URL value with no
 * scheme is wrapped so that callers can inspect getCause().
 */
package com.solrania.framework.common.utils;

/**
 * Thrown by FileProperties when a configuration property is missing or cannot be read.
 */
public class ConfigurationException extends Exception {

    /**
     * Default serial version UID.
     */
    private static final long serialVersionUID = -6311790386245924877L;

    /**
     * Constructs a new exception with the specified detailed message.
     * @param message the detail message.
     */
    public ConfigurationException(final String message) {
        super(message);
    }

    /**
     * Constructs a new exception with the specified detail message and cause.
     * @param message the detail message.
     * @param cause the cause (which is saved for later retrieval by the Throwable.getCause()).
     */
    public ConfigurationException(final String message, final Throwable cause) {
        super(message, cause);
    }
}
