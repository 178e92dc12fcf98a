package com.solrania.framework.android;

/**
 * All of Thales Intent categories should be defined here
 * For Intent filter parts
 */
public enum ThalesIntentCategory
{
// Default category
		UNKNOWN("")

// Common CAtegories
		, CATEGORY_IDLE("com.solrania.intent.category.IDLE")
		, CATEGORY_DECOMPRESSION("com.solrania.intent.category.DECOMPRESSION")
		, CATEGORY_MAINTENANCE("com.solrania.intent.category.MAINTENANCE")
		, CATEGORY_PSS("com.solrania.intent.category.PSS")
		, CATEGORY_SERVICE("com.solrania.intent.category.SERVICE")
		, CATEGORY_PA("com.solrania.intent.category.PA")
		, CATEGORY_VA("com.solrania.intent.category.VA")
		, CATEGORY_VOD("com.solrania.intent.category.VOD")
		, CATEGORY_AOD("com.solrania.intent.category.AOD")
		, CATEGORY_ITEST("com.solrania.intent.category.ITEST")
		, CATEGORY_STATICTEST("com.solrania.intent.category.STATIC_TEST")
		, CATEGORY_HOME("com.solrania.intent.category.HOME")
		, CATEGORY_BLACK("com.solrania.intent.category.BLACK")
		, CATEGORY_VOR("com.solrania.intent.category.VOR")
		, CATEGORY_ENH_VOR("com.solrania.intent.category.EVOR")
		, CATEGORY_VOE("com.solrania.intent.category.VOE")

		, CATEGORY_ATPSCREEN("com.solrania.intent.category.ATPSCREEN")
		, CATEGORY_SERVICE_NOT_AVAILABLE("com.solrania.intent.category.SERVICE_NOT_AVAILABLE")
;

	/**
	 * Holds the full category string given to the constant. No setter exists, so it keeps that
	 * value for the life of the enum.
	 */
	private String intentString;

	ThalesIntentCategory(String intent_string)
	{
		this.intentString = intent_string;
	}

	/**
	 * Returns the category string rather than the constant name. For example, CATEGORY_HOME gives
	 * "com.solrania.intent.category.HOME", so a constant can be passed straight to an intent
	 * filter category.
	 */
	@Override
	public String toString()
	{
		return this.intentString;
	}
}
