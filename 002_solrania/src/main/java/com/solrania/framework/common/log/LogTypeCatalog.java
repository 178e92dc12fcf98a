package com.solrania.framework.common.log;

/**
 * This class defines the type of logs that can handle by Log Manager.
 * 
 *
 */
public enum LogTypeCatalog {

    /** No specific type */
    NO_TYPE,
    /** Application initialization messages */
    APP_INIT,
    /** Application start messages */
    APP_START,
    /** Application stop messages */
    APP_STOP,
    /** Application configuration messages */
    APP_CONF,
    /** Application supervision messages */
    APP_SUPERVISION,
    /** Application errors messages */
    ERR_APP,
    /** Resource errors messages */
    ERR_RESOURCE,
    /** Input errors messages */
    ERR_INPUT,
    /** Output errors messages */
    ERR_OUTPUT,
    /** an error accessing a db */
    ERROR_DB;

}
