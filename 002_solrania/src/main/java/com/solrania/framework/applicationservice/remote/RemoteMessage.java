package com.solrania.framework.applicationservice.remote;

import com.solrania.framework.applicationservice.AppManagerMessage;

import java.util.List;

/**
 * class that holds the intent information.
 * 
 * 
 */
public class RemoteMessage extends AppManagerMessage {
	/** the action of the java intent. */
	private String action;

	/** the category. */
	private String category;

	/** the uri. */
	private String uri;

	/** the request type. */
	private Request requestType;

	private List<Extras> extras;

	/**
	 * Sets the action.
	 * 
	 * @param val
	 *            the new action
	 */
	public void setAction(final String val) {
		action = val;
	}

	/**
	 * Gets the action.
	 * 
	 * @return the action
	 */
	public String getAction() {
		return action;
	}

	/**
	 * Sets the category.
	 * 
	 * @param val
	 *            the new category
	 */
	public void setCategory(final String val) {
		category = val;
	}

	/**
	 * Gets the category.
	 * 
	 * @return the category
	 */
	public String getCategory() {
		return category;
	}

	/**
	 * Sets the uri.
	 * 
	 * @param val
	 *            the new uri
	 */
	public void setUri(final String val) {
		uri = val;
	}

	/**
	 * Gets the uri.
	 * 
	 * @return the uri
	 */
	public String getUri() {
		return uri;
	}

	/**
	 * Sets the request type.
	 * 
	 * @param val
	 *            the new request type
	 */
	public void setRequestType(final int val) {
		// val is a Request ordinal, e.g. 1 gives START and 9 gives BROADCASTINTENT. Values outside
		// 0..9 throw ArrayIndexOutOfBoundsException.
		requestType = Request.values()[val];
	}

	/**
	 * Gets the request type.
	 * 
	 * @return the request type
	 */
	public Request getRequestType() {
		return requestType;
	}

	/**
	 * Despite the name this takes a List, not a map. The caller's list is kept by reference and
	 * null is accepted.
	 */
	public void setExtrasMap(List<Extras> val) {
		extras = val;
	}

	public List<Extras> getExtrasMap() {
		return extras;
	}
}
