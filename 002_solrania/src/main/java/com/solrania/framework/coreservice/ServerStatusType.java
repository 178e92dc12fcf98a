/*
 * Three server states, unknown, down and up, with no codes attached.
 */
package com.solrania.framework.coreservice;

public enum ServerStatusType {
    SERVER_STATUS_UNKNOWN, SERVER_STATUS_DOWN, SERVER_STATUS_UP

}
