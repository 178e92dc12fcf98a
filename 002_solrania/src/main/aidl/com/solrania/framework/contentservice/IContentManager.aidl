package com.solrania.framework.contentservice;

import com.solrania.framework.contentservice.ContentList;
import com.solrania.framework.contentservice.IContentListener;
import com.solrania.framework.contentservice.SdxcUtilization;

/** The content service. */
interface IContentManager {
    boolean registerListener(String contentType, IContentListener listener);
    ContentList requestContent(String contentType);
    boolean setSeatConfigurationForIsland(boolean isIsland);
    boolean setSeatConfiguration();
    SdxcUtilization requestSdxcUtilization(String contentType);
    ContentList requestContentByFileType(String contentType, String fileType);
    boolean isContentAvailable(String contentType, String uniqueName);
    boolean isFileAvailable(String fileName);
    List<String> getContentLocation(String fileName, boolean ip);
}
