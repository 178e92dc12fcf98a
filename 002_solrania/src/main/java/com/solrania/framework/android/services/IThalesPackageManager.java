package com.solrania.framework.android.services;

import com.solrania.framework.android.ThalesIntentCategory;

/**
 * This interface exposes PackageManager services except the unwanted.
 * 
 */
public interface IThalesPackageManager {
	
	/**
	 * This function return lifecycle application information 
	 * @return ThalesHome: Lifecycle application 
	 */
	public ThalesIntentCategory getThalesHomeBasedOnMode();
	
}
