/*
 * Holds registration outcomes ACK and NACK, with STATUS_UNKNOWN before either.
 */
package com.solrania.framework.coreservice.common;

public enum RegistrationStatus {
STATUS_UNKNOWN,
STATUS_ACK,
STATUS_NACK;
}
