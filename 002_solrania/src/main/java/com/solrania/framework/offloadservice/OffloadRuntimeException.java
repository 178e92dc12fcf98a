package com.solrania.framework.offloadservice;

/**
 * The  OffloadRuntimeException is thrown to indicate that offloading
 * request failed at run time at some point.
 */
public class OffloadRuntimeException extends Exception {

	/**
	 * Extends Exception, not RuntimeException, so callers must catch or declare it.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Default constructor of OffloadRuntimeException.
	 */
	public OffloadRuntimeException() {
	}

	/**
	 * Constructor of OffloadRuntimeException.
	 * 
	 */

	public OffloadRuntimeException(String message, Throwable cause) {
		super(message, cause);
	}

	/**
	 * Constructor of OffloadRuntimeException.
	 * 
	 */
	public OffloadRuntimeException(String message) {
		super(message);
	}

	/**
	 * Constructor of OffloadRuntimeException.
	 * 
	 */
	public OffloadRuntimeException(Throwable cause) {
		// The message becomes cause.toString(), or null when cause is null.
		super(cause);
	}

}
