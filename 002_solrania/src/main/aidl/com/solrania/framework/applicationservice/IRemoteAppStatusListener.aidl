package com.solrania.framework.applicationservice;

/** Handed to the application launch service by getRemoteAppInfo. */
interface IRemoteAppStatusListener {
}
