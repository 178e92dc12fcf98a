/*
 * Checked exception with an optional message and cause. Each constructor only delegates to the
 * matching Exception constructor.
 */
package com.solrania.framework.model.thalesexceptions;

public class ProviderFactoryException extends Exception {

	/**
	 * A fixed id keeps serialized instances compatible across recompiles.
	 */
	private static final long serialVersionUID = -5059877265208337103L;

	public ProviderFactoryException() {
		super();
	}

	public ProviderFactoryException(String detailMessage) {
		super(detailMessage);
	}

	public ProviderFactoryException(Throwable throwable) {
		super(throwable);
	}

	public ProviderFactoryException(String detailMessage, Throwable throwable) {
		super(detailMessage, throwable);
	}

}
