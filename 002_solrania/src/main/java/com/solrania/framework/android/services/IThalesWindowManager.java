package com.solrania.framework.android.services;

import android.content.Context;
import android.view.KeyEvent;

/**
 * This interface exposes WindowManager services except Thales Security feature.
 * 
 */
public interface IThalesWindowManager {

	/**
	 * This function checks if the check the inject event permission flag has been enabled
	 *
	 * @return true if enabled otherwise false
	 *  
	 */
	public boolean isCheckInjectEventPermissionEnabled();
	
	/**
	 * Dispatches a key event to the current focus, as if it was dispatched
	 * from the event injector, and returns information that provided by the caller
	 */
	public int dispatchKey(Context context, KeyEvent event);
	
	/**
	 * This function disables Thales hard key mapping
	 */
	public void disableThalesHardKeyMapping();

	/**
	 * This function enables Thales hard key mapping
	 */
	public void enableThalesHardKeyMapping();
		
	/**
	 * This function queries Thales hard key mapping status (enable/disables)
	 */
	public void isThalesHardKeyMappingEnabled();
	
	/**
	 * This function disables hard key
	 * @param keyevent use to check key code received by dispatchKeyEvent in BPAActivity
	 */
	public void disableHardKey(KeyEvent keyevent);
	
	/**
	 * This function enables hard key
	 * @param keyevent use to check key code received by dispatchKeyEvent in BPAActivity
	 */
	public void enableHardKey(KeyEvent keyevent);
	
	/**
	 * This function checks hard key status
	 * @param keyevent use to check key code received by dispatchKeyEvent in BPAActivity
	 */
	public boolean isHardKeyEnabled(KeyEvent keyevent);
	
	/**
	 * This function sets hard key mapping 
	 * @param mode 0: default mapping  otherwise Thales mapping
	 */
	public void setThalesHardKeyMapping(int mode);
	
	/**
	 * This function returns hard key mapping mode (0: default, otherwise Thales mapping)
	 */
	public int getThalesHardKeyMapping();
	
	/**
	 * This function return home key pressed value
	 * @return true when the home key is pressed otherwise false 
	 */
	public boolean isHomeKeyPressed();
	
	/**
	 * This function reset home key pressed value to false
	 */
	public void resetHomeKeyPressed();

}
