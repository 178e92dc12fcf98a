package com.solrania.framework.dssservice;

import com.solrania.framework.dssservice.LruConnectionStatus;
import com.solrania.framework.dssservice.Server;

/** The DSS data service. */
interface IDSSManager {
    Server getAvailServer();
    List<Server> getAvailServers();
    boolean getIslandModeStatus();
    LruConnectionStatus getLruConnnectionStatus();
}
