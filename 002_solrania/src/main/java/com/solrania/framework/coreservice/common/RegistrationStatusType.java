/*
 * Holds ACK and NACK outcomes, with NULL as the first constant.
 */
package com.solrania.framework.coreservice.common;

public enum RegistrationStatusType {
	NULL,
	ACK,
	NACK;
}
