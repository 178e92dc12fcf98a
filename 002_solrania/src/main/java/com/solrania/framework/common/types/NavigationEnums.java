/*
 * Four navigation kinds, each paired with a fixed integer code from 0 to 3, with UNKNOWN at 0.
 */
package com.solrania.framework.common.types;

public enum NavigationEnums
{
	UNKNOWN(0),

	KEY(1),

	RELATIVE(2),
	
	ABSOLUTE(3);
	
	private int code;

	private NavigationEnums(int code)
	{
		this.code = code;
	}

	public int getCode()
	{
		return code;
	}
	
}
