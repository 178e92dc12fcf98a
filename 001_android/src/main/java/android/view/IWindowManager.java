/*
 * Declares window-manager key controls: switching a hard-key mapping on, off or to an int mode,
 * injecting key events, enabling or disabling single hard keys given as a KeyEvent, and turning
 * the hardware keyboard on or off.
 */
package android.view;

import android.os.IBinder;

public interface IWindowManager {

	void disableThalesHardKeyMapping();
	
	void enableThalesHardKeyMapping();
	
	boolean isThalesHardKeyMappingEnabled();
	
	
	
    /**
     * Takes the key mapping mode as an int, unlike the enable and disable methods above.
     */
    void setThalesHardKeyMapping(int mode);

    int getThalesHardKeyMapping();
    
	
	

    boolean injectKeyEvent(android.view.KeyEvent event, boolean sync);
	
    
    void disableHardKey(KeyEvent key);
	
	void enableHardKey(KeyEvent key);
	
	boolean isHardKeyEnabled(KeyEvent key);
	
	void setHardKeyboardEnabled(boolean enabled);
    boolean isHardKeyboardEnabled();
    
    public static class Stub {
    	public void stub() {
    	}
    	

        /**
         * Returns null for any binder, so no IWindowManager is obtained from it.
         */
        public static IWindowManager asInterface(IBinder binder) {
        	return null;
        }
    }
}
