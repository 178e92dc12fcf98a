/*
 * Callbacks that receive the list of content entries loaded or removed.
 */
package com.solrania.framework.contentservice;

import java.util.List;

public interface ContentListener {

	void onContentLoaded(List<Content> contentList);

	void onContentRemoval(List<Content> contentList);
}
