/*
 * Supplies the backlight brightness, taken once from the framework configuration's minimum slider
 * value when the first instance is constructed. The value and the guard are static, so later
 * instances and getBacklightBrightness all see what that first init() stored.
 */
package com.solrania.framework.android.services;

import com.solrania.framework.common.config.glibc.FrameworkConfig;
import com.solrania.framework.common.config.glibc.FrameworkConfigProperties;
import com.solrania.framework.common.log.Logger;

public class ThalesPowerManager implements IThalesPowerManager {

	// Debugging
    private final static String TAG = ThalesPowerManager.class.getSimpleName();
    private final static Logger logger = Logger.getLogger(ThalesPowerManager.class, "CommonUtils");
    
    // singleton guard
    private static boolean active = false;

    // Default brightness value
    private static final int MIN_BRIGHTNESS = 10;
    private static int brightness = MIN_BRIGHTNESS;
    
	// Menu framework configuration file interface
	private static FrameworkConfig fData = null;

    /**************************************************************** 
     * Implementation
     ***************************************************************/
    public ThalesPowerManager() {
    	// singleton guard
    	if (active == false) {
    		// The guard is never reset, so init() runs once per process.
    		active = true;
    		init();
    	}
    }
	
	public final void init() {
				
		fData = FrameworkConfig.getInstance();			
		if(fData != null) {
			// Get backlight minimum brightness value
			int minBrightness = fData.getIntValue(FrameworkConfigProperties.SLIDER_BRIGHTNESS_MIN);
			// Example: a configured 25 gives 25, while a value of 0, a negative value or a missing
			// configuration keeps the default of 10.
			if(minBrightness > 0) {
				logger.trace(TAG + "Minimum brightness sets at : " + minBrightness);
				// Set pre-defined minimum brightness
				brightness = minBrightness;
			}
		}
		
	}
    
	@Override
	public final int getBacklightBrightness() {
		
        // Todo : implementation
		logger.trace(TAG + "TODO, return minimum brightness for now");
		// Returns the configured minimum, not a live brightness reading.
		return brightness; 

 	}

}
