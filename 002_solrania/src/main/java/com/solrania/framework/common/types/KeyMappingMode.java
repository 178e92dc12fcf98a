/*
 * Three key mapping modes, each paired with a fixed integer code from 0 to 2.
 */
package com.solrania.framework.common.types;

public enum KeyMappingMode {
	ANDROID(0), OPERATION(1), TEST(2);

	private int code;

	private KeyMappingMode(int code) {
		this.code = code;
	}

	public int getCode() {
		return code;
	}
}
