/*
 * Holds the action strings that name the test broadcasts for the back, home, search and menu keys,
 * one constant per key.
 */
package com.solrania.framework.android.types;

/**
 * Enumerated list of supported key chords
 * 
 * 
 */
public class KeyPressIntent {

	//keypress intents
	public static final String ACTION_TEST_KEY_BACK = "com.solrania.key.back.TEST";
	public static final String ACTION_TEST_KEY_HOME = "com.solrania.key.home.TEST";	
	public static final String ACTION_TEST_KEY_SEARCH = "com.solrania.key.search.TEST";
	public static final String ACTION_TEST_KEY_MENU = "com.solrania.key.menu.TEST";

}
