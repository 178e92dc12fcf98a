/*
 * Stand-in for the cabin platform's DSS data service (IDSSManager). It is not a rebuild of that
 * host: it records each call and answers with what a test or the example set.
 */
package com.solrania.stubs;

import android.os.RemoteException;

import com.solrania.framework.dssservice.IDSSManager;
import com.solrania.framework.dssservice.LruConnectionStatus;
import com.solrania.framework.dssservice.Server;

import java.util.List;

public class StandInDSSManager extends IDSSManager.Stub {

    public final CallRecorder recorder = new CallRecorder();
    public Server availServer;
    public List<Server> availServers;
    public boolean islandMode;
    public LruConnectionStatus lruConnectionStatus;

    @Override public Server getAvailServer() throws RemoteException { return recorder.answer(availServer, "getAvailServer"); }
    @Override public List<Server> getAvailServers() throws RemoteException { return recorder.answer(availServers, "getAvailServers"); }
    @Override public boolean getIslandModeStatus() throws RemoteException { return recorder.answer(islandMode, "getIslandModeStatus"); }
    @Override public LruConnectionStatus getLruConnnectionStatus() throws RemoteException { return recorder.answer(lruConnectionStatus, "getLruConnnectionStatus"); }
}
