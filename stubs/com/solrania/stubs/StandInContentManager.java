/*
 * Stand-in for the cabin platform's content service (IContentManager). It is not a rebuild of
 * that host: it keeps the listeners it was handed, so that a test or the example can call them
 * back, records each call and answers with what was set.
 */
package com.solrania.stubs;

import android.os.RemoteException;

import com.solrania.framework.contentservice.ContentList;
import com.solrania.framework.contentservice.IContentListener;
import com.solrania.framework.contentservice.IContentManager;
import com.solrania.framework.contentservice.SdxcUtilization;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StandInContentManager extends IContentManager.Stub {

    public final CallRecorder recorder = new CallRecorder();
    /** The listeners handed to registerListener, by content type. */
    public final Map<String, IContentListener> listeners = new HashMap<String, IContentListener>();
    /** The answer of registerListener and of the other boolean calls. */
    public boolean accepted = true;
    public ContentList contentList;
    public SdxcUtilization sdxcUtilization;
    public List<String> contentLocation;

    @Override
    public boolean registerListener(String contentType, IContentListener listener) throws RemoteException {
        recorder.record("registerListener", contentType);
        if (accepted) {
            listeners.put(contentType, listener);
        }
        return accepted;
    }

    @Override public ContentList requestContent(String contentType) throws RemoteException { return recorder.answer(contentList, "requestContent", contentType); }
    @Override public boolean setSeatConfigurationForIsland(boolean isIsland) throws RemoteException { return recorder.answer(accepted, "setSeatConfigurationForIsland", isIsland); }
    @Override public boolean setSeatConfiguration() throws RemoteException { return recorder.answer(accepted, "setSeatConfiguration"); }
    @Override public SdxcUtilization requestSdxcUtilization(String contentType) throws RemoteException { return recorder.answer(sdxcUtilization, "requestSdxcUtilization", contentType); }
    @Override public ContentList requestContentByFileType(String contentType, String fileType) throws RemoteException { return recorder.answer(contentList, "requestContentByFileType", contentType, fileType); }
    @Override public boolean isContentAvailable(String contentType, String uniqueName) throws RemoteException { return recorder.answer(accepted, "isContentAvailable", contentType, uniqueName); }
    @Override public boolean isFileAvailable(String fileName) throws RemoteException { return recorder.answer(accepted, "isFileAvailable", fileName); }
    @Override public List<String> getContentLocation(String fileName, boolean ip) throws RemoteException { return recorder.answer(contentLocation, "getContentLocation", fileName, ip); }
}
