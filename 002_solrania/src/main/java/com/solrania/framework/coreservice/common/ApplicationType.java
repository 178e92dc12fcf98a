/*
 * Pairs each application type with an integer code, from 0 to 2.
 */
package com.solrania.framework.coreservice.common;

public enum ApplicationType {
	APPLICATION_NAME_UNKNOWN(0),
	APPLICATION_NAME_ASXI(1),
	APPLICATION_NAME_3DMAP(2);
	
	/**
	 * These int copies of the codes are constant expressions, so they can be case labels; keep
	 * them equal to the constructor arguments by hand.
	 */
	public static final int APPLICATION_NAME_UNKNOWN_ID=0;
	public static final int APPLICATION_NAME_ASXI_ID=1;
	public static final int APPLICATION_NAME_3DMAP_ID=2;
	
	
	private int code;
	private ApplicationType(int code){
		this.code = code;
	}
	
	public int getCode(){
		return this.code;
	}
}
