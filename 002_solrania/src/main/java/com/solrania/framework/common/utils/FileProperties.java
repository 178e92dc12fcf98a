package com.solrania.framework.common.utils;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Properties;

/**
 * Required-key, typed access over one Properties object that subclasses fill. Every getter throws
 * ConfigurationException for a missing key rather than returning null.
 */
public abstract class FileProperties {

    /** Configuration properties. */
    private Properties properties;

    /**
     * Constructor.
     */
    public FileProperties() {
        properties = new Properties();
    }

    /**
     * Get the value for the specified key as boolean.
     *
     * @param key the configuration key
     * @return property value
     * @throws ConfigurationException if a given configuration property does not exist
     */
    public final boolean getBooleanValue(final String key) throws ConfigurationException {
        // The cast assumes string values; a non-string value stored in the Properties throws
        // ClassCastException here.
        String obj = (String) properties.get(key);
        validatePresence(key, obj);
        // A present value other than "true" in any case parses to false rather than throwing.
        return Boolean.parseBoolean(obj);
    }

    /**
     * Get the value for the specified key as an int.
     *
     * @param key the configuration key
     * @return property value
     * @throws ConfigurationException if a given configuration property does not exists
     */
    public final int getIntValue(final String key) throws ConfigurationException {
        String obj = (String) properties.get(key);
        validatePresence(key, obj);
        // A present but non-numeric value throws NumberFormatException, not
        // ConfigurationException.
        return Integer.parseInt(obj);
    }

    /**
     * Get the value for the specified key as an object.
     *
     * @param key the configuration key
     * @return property object
     * @throws ConfigurationException if a given configuration property does not exist
     */
    public final Object getObjectValue(final String key) throws ConfigurationException {
        // No cast here, so unlike the other getters any stored value type is returned as is.
        Object obj = properties.get(key);
        validatePresence(key, obj);
        return obj;
    }

    /**
     * Get the value for the specified key as a string.
     *
     * @param key the configuration key
     * @return property value
     * @throws ConfigurationException if a given configuration property does not exist
     */
    public final String getStringValue(final String key) throws ConfigurationException {
        String obj = (String) properties.get(key);
        if (obj == null) {
            throw new ConfigurationException(key + " not found in configuration file..");
        }
        return obj;
    }

    /**
     * Get the value for the specified key as an url.
     *
     * @param key the configuration key
     * @return property url value
     * @throws ConfigurationException if the given property value is not a valid url
     */
    public final URL getURL(final String key) throws ConfigurationException {
        String obj = (String) properties.get(key);
        validatePresence(key, obj);

        URL url = null;
        try {
            // A value without a known protocol, such as a bare file path, is rejected here.
            url = new URL(obj);
        } catch (MalformedURLException e) {
            throw new ConfigurationException("can not get URL:", e);
        }
        return url;
    }

    /**
     * Get the properties.
     *
     * @return properties that loaded from configuration file
     */
    public final Properties getProperties() {
        // Returns the live object held by this instance; loading into it is how subclasses
        // populate the values.
        return properties;
    }

    /**
     * Validate that the given object is present.
     * @param key the name of the configuration property
     * @param obj the configuration property to be validated
     * @throws ConfigurationException if the given object is not present
     */
    private void validatePresence(final String key, final Object obj) throws ConfigurationException {
    	
        if (obj == null) {
            throw new ConfigurationException(key + " not found in configuration file..");
        }
    }

}
