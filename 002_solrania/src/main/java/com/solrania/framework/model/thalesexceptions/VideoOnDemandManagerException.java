package com.solrania.framework.model.thalesexceptions;

/**
 * This is Video On Demand exception class.
 * 
 */
public class VideoOnDemandManagerException extends Exception {

	/**
	 * serial version id for serialization.
	 */
	private static final long serialVersionUID = 4259299338403729903L;

	/**
	 * Default constructor for VideoOnDemandManagerException.
	 */
	public VideoOnDemandManagerException() {
		// Leaves both message and cause null.
		super();
	}

	/**
	 * Parameterized constructor of VideoOnDemandManagerException.
	 * 
	 * @param detailMessage - message to be displayed.
	 * @param throwable - throwable exception
	 */
	public VideoOnDemandManagerException(String detailMessage, Throwable throwable) {
		// The cause is kept, so getCause() and the printed stack trace show the underlying
		// failure.
		super(detailMessage, throwable);
	}

	/**
	 * Parameterized constructor of VideoOnDemandManagerException.
	 * 
	 * @param detailMessage - message to be displayed.
	 */
	public VideoOnDemandManagerException(String detailMessage) {
		super(detailMessage);
	}

	/**
	 * Parameterized constructor of VideoOnDemandManagerException.
	 * 
	 * @param throwable - throwable exception
	 */
	public VideoOnDemandManagerException(Throwable throwable) {
		// The message becomes throwable.toString(), or null when throwable is null.
		super(throwable);
	}
}
