package com.solrania.framework.android.services;

/**
 * This interface exposes PowerManager services
 */
public interface IThalesPowerManager {
	
	/**
	 * This function return screen backlight minimum brightness level 
	 * @return backlight minimum brightness level 
	 */
	public int getBacklightBrightness();
	
}
