package com.solrania.framework.model.enums;

/**
 * The Enum SeatType.
 * Each enumerated constant carries its string name.
 */
public enum SeatType{
	
	DECK ("DECK"),
	ROW ("ROW"),
	SEAT ("SEAT");
	
	/**
	 * Each stored string equals the constant's name(), so getName() and name() always agree.
	 */
	private String name;
	
	private SeatType(String name){
		this.name = name;
	}
	
	/**
	 * @return string name of the given enum.
	 */
	public String getName(){
		return this.name;
	}
	
}
