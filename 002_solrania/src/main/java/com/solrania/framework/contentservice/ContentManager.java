/*
 * Client-side facade over an IContentManager service: each query method logs its arguments and
 * forwards the call unchanged, letting RemoteException reach the caller. Listener registration
 * wraps the caller's ContentListener in a ListenerTransport stub that the service can invoke, and
 * turns a refused registration into a checked exception. The service reference is fixed at
 * construction.
 */
package com.solrania.framework.contentservice;

import android.os.RemoteException;

import com.solrania.framework.common.log.Logger;

import java.util.List;

public class ContentManager {

	private final static Logger LOGGER = Logger.getLogger(
			ContentManager.class, "ContentManager");

	public static final String LOCALHOST = "LOCAL";
	private static final String TAG = "ContentManager-API: ";
	private final IContentManager mService;

	public ContentManager(IContentManager service) {
		mService = service;
	}

	/**
	 * A new transport is created on every call, so registering the same listener twice hands the
	 * service two distinct stubs; when the service returns false a ContentInitializationException
	 * is thrown and nothing is kept locally.
	 */
	public final void registerListener(String contentType,
			ContentListener listener) throws ContentInitializationException,
			RemoteException {
		ListenerTransport listenerTransport = new ListenerTransport(listener);
		boolean result = mService.registerListener(contentType,
				listenerTransport);
		if (!result) {
			throw new ContentInitializationException("failed registration");
		}

	}

	/**
	 * Inner stub that receives service callbacks and passes each content list straight to the
	 * wrapped listener without copying or filtering it.
	 */
	private class ListenerTransport extends IContentListener.Stub {
		private final ContentListener mListener;

		ListenerTransport(ContentListener listener) {
			mListener = listener;
		}

		@Override
		public void onContentLoaded(List<Content> contentList) {
			mListener.onContentLoaded(contentList);

		}

		@Override
		public void onContentRemoval(List<Content> contentList) {
			mListener.onContentRemoval(contentList);

		}
	}

	public final ContentList requestContent(String contentType) throws RemoteException {
		LOGGER.debug(TAG + "requestContent - is Calling with contentType=" + contentType);
		return mService.requestContent(contentType);
	}

	public boolean setSeatConfigurationForIsland(boolean isIsland)
			throws RemoteException {
		LOGGER.debug(TAG + "setSeatConfigurationForIsland() - is Calling ...");
		return mService.setSeatConfigurationForIsland(isIsland);
	}

	public boolean setSeatConfiguration() throws RemoteException {
		LOGGER.debug(TAG + "setSeatConfiguration() - is Calling ...");
		return mService.setSeatConfiguration();
	}

	/**
	 * Returns the SdxcUtilization figures the service reports for contentType.
	 */
	public final SdxcUtilization requestSdxcUtilization(String contentType)
			throws RemoteException {
		LOGGER.debug(TAG + "requestSdxcUtilization() - is Calling ...");
		return mService.requestSdxcUtilization(contentType);
	}

	public final ContentList requestContentByFileType(String contentType,
			String fileType) throws RemoteException {
		LOGGER.debug(TAG + "requestContentByFileType() - is Calling ..." + "with contentType="
				+ contentType + " and fileType=" + fileType);
		return mService.requestContentByFileType(contentType, fileType);
	}

	/**
	 * Passes both arguments through unchanged; the service decides how contentType and uniqueName
	 * are matched.
	 */
	public final boolean isContentAvailable(String contentType,
			String uniqueName) throws RemoteException {
		LOGGER.debug(TAG + "isContentAvailable() - is Calling ..."
				+ "with contentType=" + contentType + " and uniqueName="
				+ uniqueName);
		return mService.isContentAvailable(contentType, uniqueName);
	}

	public final boolean isFileAvailable(String fileName) throws RemoteException {
		LOGGER.debug(TAG + "isFileAvailable() - is Calling ..."
				+ "with fileName=" + fileName);
		return mService.isFileAvailable(fileName);
	}

	/**
	 * Asks for the locations of a file with the flag false; getIpContentLocation below is
	 * identical except that it passes true.
	 */
	public final List<String> getContentLocation(String fileName)
			throws RemoteException {
		LOGGER.debug(TAG + "getContentLocation() - is Calling ..."
				+ " with fileName=" + fileName + "..by passing 'false' ..");
		return mService.getContentLocation(fileName, false);
	}

	public final List<String> getIpContentLocation(String fileName)
			throws RemoteException {
		LOGGER.debug(TAG + "getContentLocation() - is Calling ..."
				+ " with fileName=" + fileName + "..by passing 'true' ..");
		return mService.getContentLocation(fileName, true);
	}

}
