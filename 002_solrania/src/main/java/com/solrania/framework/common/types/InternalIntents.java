package com.solrania.framework.common.types;

/**
 * Intent action strings, each built as PREFIX plus the constant's own name; for example,
 * RECEIVED_MANAGE_VOLUME becomes com.solrania.intent.action.RECEIVED_MANAGE_VOLUME.
 */
public final class InternalIntents
{
	/** prefix string which is added to each pre-defined intent string */
	private static final String PREFIX="com.solrania.intent.action.";
	
	/** Manage volume received intent */
	public static final String RECEIVED_MANAGE_VOLUME = PREFIX + "RECEIVED_MANAGE_VOLUME";

	/** Manage passenger PSS received intent */
	public static final String RECEIVED_MANAGE_PASSENGER_PSS = PREFIX + "RECEIVED_MANAGE_PASSENGER_PSS";

	/** Core Acknowledgement intent */
	public static final String RECEIVED_CORE_ACKNOWLEDGEMENT = PREFIX + "RECEIVED_CORE_ACKNOWLEDGEMENT";

    /**
     * Not to be instantiated.
     */
    private InternalIntents() {
       // no instances, this is a class of constants
    }
}
