package com.solrania.framework.coreservice;

// This class represents the protocol type

public enum ProtocolType 
{
    /**
     * Codes start at 1, so getCode() equals ordinal() + 1; use getCode() for the numeric value.
     */
    PROTOCOL_TYPE_UNKNOWN(1),
    PROTOCOL_TYPE_ARINC(2),
	PROTOCOL_TYPE_AIRBUS(3);

	private int code;

	private ProtocolType(int c) 
	{
		code = c;
	}

	public int getCode() 
	{
		return code;
	}
}
