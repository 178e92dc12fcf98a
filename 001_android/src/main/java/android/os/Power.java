/*
 * Holds backlight state codes 0 to 3 and brightness levels: full on is 255, dim is 1.
 */
package android.os;

public interface Power {
	final int BL_STATE_OFF=0;
	final int BL_STATE_ON=1;
	final int BL_STATE_UNKNOWN=2;
	final int BL_STATE_SCREENSAVER_OFF=3;
	
	final static int BRIGHTNESS_ON=255;
    final static int BRIGHTNESS_DIM=1;
}
