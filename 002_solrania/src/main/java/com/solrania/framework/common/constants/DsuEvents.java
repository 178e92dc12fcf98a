package com.solrania.framework.common.constants;

/**
 * <b>Name</b> DSU events.
 * <p><b>Description</b> This interface contains event topics and keys which can be published or subscribed to.</p>
 * 
 *
 */
public interface DsuEvents {
	
	/** Event topic which specifies that a SIF name has changed */
	String SIF_EVENT_TOPIC = "com/solrania/framework/contentmanager/sif/NAMECHANGED";
	
	/** Key of the file name attached to the event */
	String SIF_FILENAME_KEY = "filename";

}
