package com.solrania.framework.common.filehandlying;

/**
 * An item made of an id and a label key.
 *
 */
public class DisplayableItem {

	private String key = null;

	private String value = null;

	/**
	 * 
	 * @param aId the id of the item
	 * @param labelKey the label key of the item
	 */
	public DisplayableItem(String aId, String labelKey) {
		// Both values are stored as given, null included; getId returns aId and getLabelKey
		// returns labelKey.
		this.key = aId;
		this.value = labelKey;

	}

	/** @return Associate Id */
	public final String getId() {
		return key;
	}

	/** @return the labelKey */
	public final String getLabelKey() {
		return this.value;
	}

}
