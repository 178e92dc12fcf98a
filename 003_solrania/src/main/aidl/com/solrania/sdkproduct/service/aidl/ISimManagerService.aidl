package com.solrania.sdkproduct.service.aidl;

/** The SIM manager service of the SDK device service app. */
interface ISimManagerService {
    boolean CommServiceGetSimServerStatus();
    boolean CommServiceClientReconnect();
    boolean CommServiceClientDisconnect();
    String CommServiceClientSeatStatus();
    boolean CommServiceClientSeatChange(String newSeat);
}
