package com.solrania.framework.contentservice;

import com.solrania.framework.contentservice.Content;

/** Called back by the content service. */
oneway interface IContentListener {
    void onContentLoaded(in List<Content> contentList);
    void onContentRemoval(in List<Content> contentList);
}
