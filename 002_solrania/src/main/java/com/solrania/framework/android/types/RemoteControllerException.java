/*
 * A checked exception whose four constructors only pass an optional message and cause on to
 * Exception, so callers must catch or declare it.
 */
package com.solrania.framework.android.types;

public class RemoteControllerException extends Exception {
	private static final long serialVersionUID = 2529783071137959393L;
	public RemoteControllerException() {
		super();
	}

	public RemoteControllerException(String message) {
		super(message);
	}

	public RemoteControllerException(Throwable cause) {
		super(cause);
	}

	public RemoteControllerException(String message, Throwable cause) {
		super(message, cause);
	}

}
