/*
 * Callback through which SDK clients learn that a named service connected or disconnected.
 */
package com.solrania.sdkproduct.android;

public interface ThalesSDKConnection {
    public void onServiceConnected(String name, Object service);
    public void onServiceDisconnected(String name);
}
