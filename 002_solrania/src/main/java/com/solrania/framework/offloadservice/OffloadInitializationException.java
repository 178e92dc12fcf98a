/*
 * Checked exception with an optional message and cause. Constructors that take arguments pass them
 * to Exception, and the no-argument constructor leaves both null.
 */
package com.solrania.framework.offloadservice;

public class OffloadInitializationException extends Exception {
	/**
	 * A fixed id keeps serialized instances compatible across recompiles.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Default constructor of OffloadInitializationException.
	 */
	public OffloadInitializationException() {
	}

	/**
	 * Constructor of OffloadInitializationException.
	 * 
	 */

	public OffloadInitializationException(String message, Throwable cause) {
		super(message, cause);
	}

	/**
	 * Constructor of OffloadInitializationException.
	 * 
	 */
	public OffloadInitializationException(String message) {
		super(message);
	}

	/**
	 * Constructor of OffloadInitializationException.
	 * 
	 */
	public OffloadInitializationException(Throwable cause) {
		super(cause);
	}

}
