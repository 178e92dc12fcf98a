package com.solrania.framework.coreservice.common;

/**
 * An exception to use when there is an error
 * in initializing the volume.
 *
 */
public class VolumeInitializationException extends Exception {

    /**
     * Default serial version UID.
     */
    private static final long serialVersionUID = -1310475953877241178L;

    /**
     * Constructs a new exception.
     */
    public VolumeInitializationException() {
        // With no message and no cause, getMessage() returns null.
        super();
    }

    /**
     * Constructs a new exception with the specified detailed message.
     * @param message the detail message.
     */
    public VolumeInitializationException(final String message) {
        super(message);
    }

    /**
     * Constructs a new exception with the specified cause.
     * @param cause the cause (which is saved for later retrieval by the Throwable.getCause()).
     */
    public VolumeInitializationException(final Throwable cause) {
        // As Throwable defines it, the detail message becomes cause.toString(), or null when the
        // cause is null.
        super(cause);
    }

    /**
     * Constructs a new exception with the specified detail message and cause.
     * @param message the detail message.
     * @param cause the cause (which is saved for later retrieval by the Throwable.getCause()).
     */
    public VolumeInitializationException(final String message, final Throwable cause) {
        super(message, cause);
    }

}
