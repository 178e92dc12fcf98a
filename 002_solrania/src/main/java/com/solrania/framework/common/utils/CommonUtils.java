package com.solrania.framework.common.utils;

import com.solrania.framework.common.log.Logger;

import java.net.UnknownHostException;

public class CommonUtils {

	private static final Logger LOGGER = Logger.getLogger(CommonUtils.class,
			"CommonUtils");

	/**
	 * Null or empty input returns false; otherwise only a case-insensitive match of the fixed code
	 * returns true.
	 */
	public static boolean checkThalesSecretCode(String keys) {
		LOGGER.info("checkThalesSecretCode called");

		// Accepts the complete secret code, compared case-insensitively
		if (keys != null && keys.length() > 0
				&& keys.equalsIgnoreCase("SECRET_CODE_PLACEHOLDER")) {

			LOGGER.info("Return TRUE for checkThalesSecretCode");
			return true;
		}

		LOGGER.debug("Return FALSE for checkThalesSecretCode");
		return false;

	}

	/**
	 * Returns whether this ATR is in master or not .
	 * 
	 * @return boolean , true or false.
	 */
	public boolean isMaster() throws UnknownHostException {
		// Only the exact lowercase property value "true" yields true; an unset property or any
		// other value, such as "TRUE", gives false.
		boolean isMaster = false;
		if ("true".equals(System.getProperty("isMaster")))
			isMaster = true;
		return isMaster;
	}

}
