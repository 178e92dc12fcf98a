package com.solrania.framework.model.enums;

/**
 * The Enum RegistrationStatusType.
 */
public enum RegistrationStatusType {
	/**
	 * NULL is an ordinary constant, distinct from a null reference.
	 */
	NULL, ACK, NACK;
		
}
