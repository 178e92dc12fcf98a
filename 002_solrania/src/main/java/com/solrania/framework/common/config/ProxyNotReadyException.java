package com.solrania.framework.common.config;

/**
 * A specialized exception indicating that an operation could not be completed
 * due to the fact the proxied class is not ready.
 *
 */
public class ProxyNotReadyException extends Exception
{
    /**
     * Constructor requiring a message indicating the reason
     * for the exception.
     *
     * @param msg a message detailing the error
     */
    public ProxyNotReadyException(final String msg)
    {
        // This is a checked exception, so callers must catch or declare it.
        super(msg);
    }

    /**
     * Constructor
     */
    public ProxyNotReadyException()
    {
        super();
    }
}
