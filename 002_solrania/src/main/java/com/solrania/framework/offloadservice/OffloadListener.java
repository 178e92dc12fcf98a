/*
 * Client callbacks that the transport inside OffloadManager calls when IOffloadServiceCallback
 * binder calls arrive.
 */
package com.solrania.framework.offloadservice;

public abstract interface OffloadListener {
	public abstract void onOffloadCompleted(int status);
	public abstract void prepareForOffload();
}
