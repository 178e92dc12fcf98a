package com.solrania.framework.applicationservice.remote;

/**
 * To hold information about extras to be passed while sending the java intent.
 * 
 */
public class Extras {
	/**
	 * Sets the <key, value> to the intent in addition to basic information like
	 * action, category, uri. keys and values are sent as string. values will be
	 * converted to the requested dataType before putting it in the intent
	 */
	public enum DataType {
		/** The Boolean. */
		BOOLEAN,
		/** The Integer. */
		INT,
		/** The Long. */
		LONG,
		/** The Uri. */
		URI,
		/** The String. */
		STRING,
	}

	/** The key. */
	private final String key;

	/** The value. */
	private final String value;

	/** The data type. */
	private final DataType dataType;

	/**
	 * Extras to be sent to App Manager
	 * 
	 * @param pKey
	 *            Key
	 * @param pValue
	 *            Value
	 * @param pDataType
	 *            ordinal of the DataType
	 */
	public Extras(String pKey, String pValue, int pDataType) {
		key = pKey;
		value = pValue;
		// The int is a DataType ordinal, 0 for BOOLEAN up to 4 for STRING. Any other value throws
		// ArrayIndexOutOfBoundsException, and reordering the constants changes what every sender's
		// number means.
		dataType = DataType.values()[pDataType];
	}

	/**
	 * Returns key
	 * 
	 * @return key
	 */
	public String getKey() {
		return key;
	}

	/**
	 * @return value
	 */
	public String getValue() {
		return value;
	}

	/**
	 * @return dataType
	 */
	public DataType getDataType() {
		return dataType;
	}
}
