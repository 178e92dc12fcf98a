package com.solrania.framework.model.base;

/**
 * Basic descriptive information of a media item, such as a video's genre.
 */
public class BasicInfo {
}
