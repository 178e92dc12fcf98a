package com.solrania.framework.model.enums;

/**
 * The Enum ApplicationType.
 * This enum gathers the names of the applications, each with a numeric code.
 */
public enum ApplicationType {
	APPLICATION_NAME_UNKNOWN(0), APPLICATION_NAME_ASXI(1), APPLICATION_NAME_3DMAP(2);
	/**
	 * These are compile-time copies of each code, so they can serve as switch case labels. Keep
	 * each one equal to its constant's code.
	 */
	public static final int APPLICATION_NAME_UNKNOWN_ID = 0;
	public static final int APPLICATION_NAME_ASXI_ID = 1;
	public static final int APPLICATION_NAME_3DMAP_ID = 2;

	private int code;

	public int getCode() {
		return code;
	}

	private ApplicationType(int code) {
		this.code = code;
	}
}
