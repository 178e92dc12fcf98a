package com.solrania.framework.common.zmq;

/**
 * ZMQ messages notification listener. When a message arrvies at the ZMQ
 * component where this listener is attached to, the corresponding methood of the
 * listener will be called.
 * 
 */
public interface ZMessageListener {

	/**
	 * Method called when a messaged is received by the ZMQ
	 * 
	 * @param message
	 *            is the arrived message
	 */
	public abstract void onMessage(ZMsg message);

}
