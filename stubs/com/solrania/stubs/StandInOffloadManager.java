/*
 * Stand-in for the cabin platform's offload service (IOffloadManager). It is not a rebuild of that
 * host: it keeps the callback it was handed, so that a test or the example can call it back,
 * records each call and answers with what was set.
 */
package com.solrania.stubs;

import android.os.RemoteException;

import com.solrania.framework.offloadservice.IOffloadManager;
import com.solrania.framework.offloadservice.IOffloadServiceCallback;

public class StandInOffloadManager extends IOffloadManager.Stub {

    public final CallRecorder recorder = new CallRecorder();
    /** The id registerCallback answers; null refuses the registration. */
    public String registrationId = "offload-1";
    public String configurationInformation;
    public boolean offloadAccepted = true;
    public IOffloadServiceCallback callback;

    @Override
    public String registerCallback(String appDetails, IOffloadServiceCallback callback) throws RemoteException {
        this.callback = callback;
        return recorder.answer(registrationId, "registerCallback", appDetails);
    }

    @Override public String requestConfigurationInformation() throws RemoteException { return recorder.answer(configurationInformation, "requestConfigurationInformation"); }
    @Override public void receivedPrepareForOffloadConfirmation(String offloadId) throws RemoteException { recorder.record("receivedPrepareForOffloadConfirmation", offloadId); }
    @Override public boolean requestOffload(String offloadId) throws RemoteException { return recorder.answer(offloadAccepted, "requestOffload", offloadId); }
}
