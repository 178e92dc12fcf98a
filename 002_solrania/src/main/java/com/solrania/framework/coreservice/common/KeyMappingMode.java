/*
 * Pairs the modes ANDROID, OPERATION and TEST with codes 0, 1 and 2.
 */
package com.solrania.framework.coreservice.common;

public enum KeyMappingMode {
	ANDROID(0),
	OPERATION(1),
	TEST(2);
	
	private int code;
	private KeyMappingMode(int code){
		this.code = code;
	}
	
	public int getCode(){
		return this.code;
	}
}
