/*
 * Gives each seat level a name string, and getName() returns the same text as name().
 */
package com.solrania.framework.coreservice.common;

public enum SeatType{
	DECK("DECK"),
	ROW("ROW"),
	SEAT("SEAT");
	
	private String name;
	private SeatType(String name){
		this.name = name;
	}
	
	public String getName(){
		return this.name;
	}
}
