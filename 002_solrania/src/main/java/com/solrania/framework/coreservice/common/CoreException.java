/*
 * Checked exception with only a message constructor, so no cause is ever chained. Everything
 * needed to diagnose the failed command must go into the message text.
 */
package com.solrania.framework.coreservice.common;

/**
 * Thrown by CoreManager when the core service answers a command with an error code other than
 * NO_ERROR. The message names the command and the code.
 */
public class CoreException extends Exception {

    /**
     * Default serial version UID.
     */
    private static final long serialVersionUID = 4920345810728319165L;

    /**
     * Constructs a new exception with the specified detailed message.
     * @param message the detail message.
     */
    public CoreException(final String message) {
        super(message);
    }
}
