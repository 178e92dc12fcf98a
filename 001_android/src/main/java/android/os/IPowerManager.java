/*
 * Declares power and display controls: wake locks, backlight and LCD brightness, dimming value,
 * minimum and maximum brightness, dim-to-off and dimming timeouts, key backlights chosen by
 * position, and screen state. Most setters have a matching getter, and only the backlight
 * brightness pair declares RemoteException.
 */
package android.os;

public interface IPowerManager {
	public void acquireWakeLock(int flags, IBinder lock, String tag);
	public void setBacklightBrightness(int brightness) throws RemoteException;
	public int getBacklightBrightness() throws RemoteException;
	public void turnLcdBacklightOff(boolean on);
	public int getLcdBacklightStatus();
	public void turnKeyBacklightOff(int position, boolean on);
	public int getKeyBacklightStatus(int position);
	public void setLcdBrightness(int value);
	public int getLcdBrightness();
	public void setLcdDimmingValue(int value);
	public int getLcdDimmingValue();
	public void setLcdMinBrightness(int brightness);
	public int getLcdMinBrightness();
	public void setLcdMaxBrightness(int brightness);
	public int getLcdMaxBrightness();
	
	public void setDimToOffTimeout(int time);
	public int getDimToOffTimeout();
	public void setLcdDimmingTimeout(int time);
	public int getLcdDimmingTimeout();
	public void setDimToOffFeature(boolean enable);
	public boolean getDimToOffFeature();
	
	public boolean isScreenOn();
    public static class Stub {
		public void stub() {}
		
        /**
         * Returns null for any binder, so callers get no IPowerManager from it.
         */
        public static IPowerManager asInterface(IBinder obj) {
        	return null;
        }
    }

}
