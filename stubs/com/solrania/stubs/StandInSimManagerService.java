/*
 * Stand-in for the SIM manager service of the SDK device service app (ISimManagerService). It is
 * not a rebuild of that host: it records each call, keeps the seat it was handed and answers with
 * it and with what a test or the example set.
 */
package com.solrania.stubs;

import android.os.RemoteException;

import com.solrania.sdkproduct.service.aidl.ISimManagerService;

public class StandInSimManagerService extends ISimManagerService.Stub {

    public final CallRecorder recorder = new CallRecorder();
    /** The answer of the server status, reconnect, disconnect and seat change calls. */
    public boolean serverUp = true;
    /** The seat status: the seat last handed to CommServiceClientSeatChange. */
    public String seat = "1A";

    @Override public boolean CommServiceGetSimServerStatus() throws RemoteException { return recorder.answer(serverUp, "CommServiceGetSimServerStatus"); }
    @Override public boolean CommServiceClientReconnect() throws RemoteException { return recorder.answer(serverUp, "CommServiceClientReconnect"); }
    @Override public boolean CommServiceClientDisconnect() throws RemoteException { return recorder.answer(serverUp, "CommServiceClientDisconnect"); }
    @Override public String CommServiceClientSeatStatus() throws RemoteException { return recorder.answer(seat, "CommServiceClientSeatStatus"); }

    @Override
    public boolean CommServiceClientSeatChange(String newSeat) throws RemoteException {
        recorder.record("CommServiceClientSeatChange", newSeat);
        if (serverUp) {
            seat = newSeat;
        }
        return serverUp;
    }
}
