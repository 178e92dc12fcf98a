/*
 * Checked exception with an optional message and cause. Each constructor passes its arguments
 * straight to Exception, so callers must catch or declare it.
 */
package com.solrania.framework.model.thalesexceptions;

public class BroadcastMediaListenerException extends Exception {

	/**
	 * A fixed id keeps serialized instances readable after the class is recompiled.
	 */
	private static final long serialVersionUID = -5542066869409073225L;

	public BroadcastMediaListenerException() {
		super();
	}

	public BroadcastMediaListenerException(String detailMessage, Throwable throwable) {
		super(detailMessage, throwable);
	}

	public BroadcastMediaListenerException(String detailMessage) {
		super(detailMessage);
	}

	public BroadcastMediaListenerException(Throwable throwable) {
		super(throwable);
	}
}
