package com.solrania.framework.dssservice;

/**
 * The enum ServerType which is used to fetch the servertypes of the DSS servers
 */
public enum ServerType {

       /** The value is returned if the server is unknown. */
           SERVER_TYPE_UNKNOWN("UNKNOWN"),
       
       /** The value is returned if the server is primarytype. */
    SERVER_TYPE_PRIMARY("PRIMARY"),

    /** The value is returned if the server is secondarytype. */
    SERVER_TYPE_SECONDARY("SECONDARY"),
    
    /** The value is returned if the server is localserver. */
    SERVER_TYPE_LOCAL("LOCAL");

    /** It represents the Server type string value. */
    private String serverTypeString;

    /**
     * Constructor for serverType enums. Provides the String value of the
     * serverType.
     *
     * @param msg the msg to the constructor
     */
    private ServerType(final String msg) {
                serverTypeString = msg;
    }

    /* (non-Javadoc)
     * @see java.lang.Enum#toString()
     */
    public String toString() {
                // Returns the wire value, for example "LOCAL", not the constant name. Use name()
                // and valueOf when the constant name is needed.
                return serverTypeString;
    }

    /**
     * Gets the value.
     *
     * @return the value
     */
    public String getValue() {
                return serverTypeString;
    }

    /**
     * Returns the ServerType matching the given string value, or
     * SERVER_TYPE_UNKNOWN if there is no match.
     *
     * @param value the string value of the server type
     * @return the enum by value
     */
    public static ServerType getEnumByValue(final String value) {
                
        // Null or unmatched text yields SERVER_TYPE_UNKNOWN, and this method never throws. The
        // match is case-sensitive, so "primary" also gives SERVER_TYPE_UNKNOWN.
        ServerType type = SERVER_TYPE_UNKNOWN;
        
        if (null == value) {
                        return type;
        }
        
        for (ServerType val : values()) {
                        if ( value.equals(val.getValue()) ) {
                            type = val;
                            break;
                        }
        }
        
        return type;
    }
}
