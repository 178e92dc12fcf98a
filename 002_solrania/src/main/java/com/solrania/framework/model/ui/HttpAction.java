package com.solrania.framework.model.ui;

import com.solrania.framework.model.enums.ActionType;

import java.net.MalformedURLException;
import java.net.URL;

public class HttpAction extends Action {

	private URL url = null; // The url associated to this action.
	
	/**
	 * Provides the URL contained in this action.
	 * 
	 * @return the URL.
	 */
	public final URL getURL() {
		return url;
	}
	
	/**
	 * Constructor.
	 * 
	 * @param url A valid url.
	 * @throws MalformedURLException if the url is invalid.
	 */
	public HttpAction(String url) throws MalformedURLException {
		super(ActionType.HTTP);
		this.url = new URL(url);
	}
	
	/**
	 * Constructor.
	 * 
	 * @param serverAddress the server address prepended to the url
	 * @param url A semi-valid url (without the server address).
	 * @throws MalformedURLException if the url is invalid.
	 */
	public HttpAction(String serverAddress, String url) throws MalformedURLException {
		super(ActionType.HTTP);
		this.url = new URL(serverAddress + url);
	}

	@Override
	public final String toString() {
		// url is never null here, since both constructors either assign it or throw.
		return this.url.toString();
	}
	
	


}
