/*
 * Gives typed access to required entries of one Properties object. Each getter looks the name up,
 * throws ConfigurationException when the name is absent, then returns the value as boolean, int,
 * URL, String or raw Object. Nothing here loads entries, so they must be put into the object
 * returned by getProperties first.
 */
package com.solrania.framework.coreservice.common;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Properties;

import com.solrania.framework.common.utils.ConfigurationException;

public abstract class FileProperties {

	private final Properties properties = new Properties();

	public FileProperties() {
	}

	public final boolean getBooleanValue(String propertyName)
			throws ConfigurationException {
		// The cast assumes String values; a non-String entry put into the map raises
		// ClassCastException here.
		String propertyValue = (String) properties.get(propertyName);
		validatePresence(propertyName, propertyValue);
		// parseBoolean returns true only for "true" in any letter case, so "yes" or "1" give
		// false.
		return Boolean.parseBoolean(propertyValue);
	}

	public final int getIntValue(final String propertyName)
			throws ConfigurationException {
		final String propertyValue = (String) properties.get(propertyName);
		validatePresence(propertyName, propertyValue);
		// A present but non-numeric value such as "12a" throws NumberFormatException, not
		// ConfigurationException.
		return Integer.parseInt(propertyValue);
	}

	public final Object getObjectValue(final String propertyName)
			throws ConfigurationException {
		final Object propertyValue = properties.get(propertyName);
		validatePresence(propertyName, propertyValue);
		return propertyValue;
	}

	public final String getStringValue(final String propertyName)
			throws ConfigurationException {
		final String propertyValue = (String) properties.get(propertyName);
		if (propertyValue == null)
			throw new ConfigurationException(propertyName
					+ " not found in configuration file..");
		return propertyValue;
	}

	public final URL getURL(final String propertyName)
			throws ConfigurationException {
		final String propertyValue = (String) properties.get(propertyName);
		validatePresence(propertyName, propertyValue);
		URL url = null;
		try {
			// Malformed text is wrapped in a ConfigurationException, so callers see one exception
			// type.
			url = new URL(propertyValue);
		} catch (MalformedURLException e) {
			throw new ConfigurationException("can not get URL:", e);
		}
		return url;
	}

	public final Properties getProperties() {
		return properties;
	}

	private void validatePresence(final String propertyName,
			final Object propertyValue) throws ConfigurationException {
		if (propertyValue == null)
			throw new ConfigurationException(propertyName
					+ " not found in configuration file..");
	}
}
