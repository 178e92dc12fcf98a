package com.solrania.framework.offloadservice;

import com.solrania.framework.offloadservice.IOffloadServiceCallback;

/** The offload service. */
interface IOffloadManager {
    String registerCallback(String appDetails, IOffloadServiceCallback callback);
    String requestConfigurationInformation();
    void receivedPrepareForOffloadConfirmation(String offloadId);
    boolean requestOffload(String offloadId);
}
