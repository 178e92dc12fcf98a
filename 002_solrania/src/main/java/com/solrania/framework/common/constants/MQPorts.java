package com.solrania.framework.common.constants;

/**
 * This class contains different port numbers/range for specific services and functions.
 * 
 */
public final class MQPorts {
    public static final int AVOD_SERVER_PORT = 1542;
    public static final int APP_MANAGER_SVDU = 56730;
    public static final int APP_MANAGER_TPMU = 53300;
    public static final int APP_MANAGER_NOTIFY = 56731;
    /** Port for the Offload Manager. */
    public static final int OFFLOAD_MANAGER = 5675;

    /** port used to update ARTS client list */
    public static final int ARTSGET_PORT_NUMBER = 5990;
    public static final int CORESW_ROUTER_PORT_NUMBER = 10410;
    public static final int CORESW_PUB_PORT_NUMBER = 10411;

    /** Ports for GAP client */
    public static final int GAP_RCV_PORT_NUMBER = 10404;
    public static final int GAP_SEND_TO_PORT_NUMBER = 10401;

    public static final int GAP_EVENT_DISPATCHER_PORT = 32101;

    /**
     * Together with AVAILABLE_PORT_HIGH this bounds a port range from 32500 to 32999, which is 500
     * ports if both ends are included.
     */
    public static final int AVAILABLE_PORT_LOW = 32500;
    public static final int AVAILABLE_PORT_HIGH = 32999;


    /** SSM Port for Flightlink client */
    public static final int FLIGHTDATA_MANAGER = 53311;

    /** NavManager | PAXD pub port */
    public static final int NAV_MANAGER_PAX_PORT = 30999;

    /** DSS Server Port numbers */
    public static final int DSS_SERVER_PORT_NUMBER = 8889;
    public static final int DSS_TPMU_SVDU_PORT_NUMBER = 8888;

    public static final int CMAS_PROXY_DEALER_PORT_NUMBER = 5491;

    /**
     * Constant classes cannot be instantiated.
     */
    private MQPorts() {
        // Private, so these constants are reached only through the class, never through an
        // instance.
        super();
    }

}
