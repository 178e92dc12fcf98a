/*
 * Checked exception with an optional message and cause. Each constructor only delegates to the
 * matching Exception constructor.
 */
package com.solrania.framework.model.thalesexceptions;

public class InitilizationException extends Exception {

	/**
	 * A fixed id keeps serialized instances compatible across recompiles.
	 */
	private static final long serialVersionUID = 5997221643106629200L;

	public InitilizationException() {
		super();
	}

	public InitilizationException(String detailMessage) {
		super(detailMessage);
	}

	public InitilizationException(Throwable throwable) {
		super(throwable);
	}

	public InitilizationException(String detailMessage, Throwable throwable) {
		super(detailMessage, throwable);
	}

}
