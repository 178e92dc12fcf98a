/*
 * Routes hardware key events to platform services and broadcasts, and tells the caller whether the
 * key should go on to Android. thalesKeyHandler and thalesKeyHandler_TPMU each branch first on the
 * static mapping mode set by setThalesHardKeyMapping. Next they apply a decompression-mode
 * whitelist that depends on the core manager service, and then they switch on the key code,
 * checking isHardKeyEnabled, whose flags enableHardKey and disableHardKey change. Service proxies
 * are looked up from ServiceManager on each use and can be null; the handlers catch and log the
 * resulting exceptions. thalesKeyHandler also tracks the previous key for two-key combinations and
 * buffers typed characters to detect a maintenance code, while dispatchKey forwards to the TPMU
 * handler.
 */
package com.solrania.framework.android.services;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.RemoteException;
import android.os.ServiceManager;
import android.os.SystemClock;
import android.view.KeyEvent;

import com.solrania.framework.android.ThalesIntentCategory;
import com.solrania.framework.android.ThalesIntentInterface;
import com.solrania.framework.applicationservice.AppManagerMessage;
import com.solrania.framework.applicationservice.ApplicationManager;
import com.solrania.framework.applicationservice.IApplicationManager;
import com.solrania.framework.backlightservice.BacklightManager;
import com.solrania.framework.backlightservice.IBacklightManager;
import com.solrania.framework.common.config.glibc.FrameworkConfig;
import com.solrania.framework.common.config.glibc.FrameworkConfigProperties;
import com.solrania.framework.common.log.LogTypeCatalog;
import com.solrania.framework.common.log.Logger;
import com.solrania.framework.common.types.KeyMappingMode;
import com.solrania.framework.common.utils.CommonUtils;
import com.solrania.framework.coreservice.CoreManager;
import com.solrania.framework.coreservice.ICoreManager;
import com.solrania.framework.coreservice.SystemModeTypes;
import com.solrania.framework.dssservice.DSSManager;
import com.solrania.framework.dssservice.IDSSManager;
import com.solrania.framework.navigationservice.INavigationManager;
import com.solrania.framework.navigationservice.NavigationManager;
import com.solrania.framework.volumeservice.VolumeManager;

import java.util.Arrays;
import java.util.List;

/**
 * Key handler for the hardware keys. The key-enable flags, the mapping mode, the long-press
 * threshold, the PSS pop-up setting and the key-combination state are static, so every instance
 * shares them. inputSecretCode belongs to each instance.
 */
public class ThalesWindowManager implements IThalesWindowManager{
	private final static String TAG = ThalesWindowManager.class.getSimpleName(); 
	private static final Logger logger = Logger.getLogger(ThalesWindowManager.class,
			"CommonUtils");
	
	/**
	 * Incremented once for each thalesKeyHandler call that reaches the end; the early returns skip
	 * it.
	 */
	private static int count = 0;
	
	/**
	 * Set by init. thalesKeyHandler_TPMU reads SHOW_ACTIVITY_PSS from it on every MENU event.
	 */
	private static FrameworkConfig fData;
	
	/**
	 * Key 220 and KEYCODE_ENDCALL share this flag, because the enable, disable and query methods
	 * map both codes to it.
	 */
	private static boolean bklghtpwrKeyEnabled = true;
	private static boolean voldownKeyEnabled = true;
	private static boolean volupKeyEnabled = true;
	private static boolean menuKeyEnabled = true;
	/**
	 * No method in this class assigns this flag, so isHardKeyEnabled reports KEYCODE_SEARCH as
	 * enabled.
	 */
	private static boolean searchKeyEnabled = true;
	private static boolean homeKeyEnabled = true;
	private static boolean backKeyEnabled = true;
	private static boolean gameBbuttonEnabled = true;
	private static boolean gameAbuttonEnabled = true;
	
	/**
	 * Defaults to OPERATION, and setThalesHardKeyMapping changes it for every instance.
	 * thalesKeyHandler treats only TEST separately and thalesKeyHandler_TPMU only ANDROID, so
	 * every other mode takes their main switch.
	 */
	private static KeyMappingMode mapping =  KeyMappingMode.OPERATION;
		
	private static boolean active = false;
	
	public ThalesWindowManager()
	{
		
		// The static guard means only the first instance constructed runs init(). Later instances
		// share the static config it read.
		if(active == false)
		{
			active = true;
			init();
		}
	
	}
	
	public void init()
	{
		int configDuration = 0;
		fData = FrameworkConfig.getInstance();

		if( fData != null)
		{
			configDuration = fData.getIntValue(FrameworkConfigProperties.LONG_PRESS_DURATION);
			// A missing or non-positive value keeps the previous threshold, which starts at 0.
			// With 0, any press held 1 ms or longer counts as long.
			if(configDuration > 0)
			{
				logger.info("Long Pressed Duration sets at : " + configDuration);
				longPressedDuration = configDuration;
			}
			// Assigned only when the config object exists; otherwise the pop-up option keeps its
			// default of false.
			showPssPopUp = fData.getBoolValue(FrameworkConfigProperties.PSS_POP_UP);			
		}
	}
	
	/**
	 * Both handlers clear it at the start, and only an enabled HOME event in thalesKeyHandler's
	 * main branch sets it, so it reflects only the most recent event.
	 */
	private static boolean homeKeyPressed = false;
	public boolean isHomeKeyPressed() {
		return homeKeyPressed;
	}
	

	public void resetHomeKeyPressed() {
		homeKeyPressed = false;
	}

	/**
	 * PASS_BACK lets the key continue to Android and DONT_PASS_BACK consumes it. DONT_PASS_BACK
	 * has the same value, 0, as INJECT_FAILED.
	 */
	private static int PASS_BACK = 1;
	private static int DONT_PASS_BACK = 0;
	/**
	 * Returns PASS_BACK or DONT_PASS_BACK. Most actions fire on the up event, while the down event
	 * is consumed or passed according to the key's case.
	 */
	public int thalesKeyHandler(Context context, KeyEvent event ) throws RemoteException
	{
			boolean up = (event.getAction() == KeyEvent.ACTION_UP);
			int keyCode = event.getKeyCode();
			// current_key_pressed holds the code during a down event and 0 during an up event, and
			// at the end it is copied into previous_key_pressed. A combination is therefore seen
			// only when the second key's down directly follows the first key's down or repeat.
			// Example: a 172 down leaves previous at 172 and a MENU down next matches, but
			// releasing 172 first sends an up that resets previous to 0.
			if(!up)
			{
				current_key_pressed = keyCode;
			}
			else
			{
				current_key_pressed = 0;
			}
		logger.debug(TAG + "-> thalesKeyHandler() keyCode ="
						+ keyCode + " ACTION_UP = "
						+ up);

		// Default result, so an exception in the main switch leaves the key consumed.
		int retCode = DONT_PASS_BACK;
		homeKeyPressed = false;

		// Returning from TEST mode skips the secret-code buffer, the counter and the previous-key
		// update.
		if( getThalesHardKeyMapping() == KeyMappingMode.TEST.getCode()){
			switch (keyCode) {

				case KeyEvent.KEYCODE_HOME:
				{

					// Broadcasts a different action for HOME down and HOME up, so a receiver sees
					// both edges; the key is then consumed.
					try{
						//if mapping mode is test
						Intent broadcastIntent = new Intent();

						if(up){
							broadcastIntent.setAction("com.solrania.framework.platformui.hardtest.HOME.UP");
						}
						else{
							broadcastIntent.setAction("com.solrania.framework.platformui.hardtest.HOME.DOWN");
						}

						logger.trace(TAG+"----> to send intent for HOME Keycode");
						context.sendBroadcast(broadcastIntent);
					}catch(Exception e){
						e.printStackTrace();
					}

					return DONT_PASS_BACK ;
				}
				// In TEST mode ENDCALL is consumed without any action.
				case KeyEvent.KEYCODE_ENDCALL: {
					return DONT_PASS_BACK ;
				}
				default:
				{
					logger.warn(TAG + " --- unhandled event "+ keyCode);
				  	logger.trace(TAG + "thalesKeyHandler - hacking hacking ..."
							+ " NON HOME/ENDCALL");
				    return PASS_BACK;
				}
			}
		}
		else{
		    // getCoreManager returns null when the service isn't registered; the
		    // NullPointerException is then caught below and the key stays consumed.
		    try {
		        // in decompression mode only the whitelisted keys are processed
		        if (getCoreManager().getModeData().getSystemMode().equals(SystemModeTypes.DECOMPRESSION)) {
		                logger.info("@@@@@@@@@@ ==> Decompression mode is enabled disable key processing");
		                // Only F11, F12 and keys 170, 172 and 173 pass this check. The early
		                // return skips secret-code collection and the previous-key update.
		                List<Integer> allowedKeyCodes=Arrays.asList(KeyEvent.KEYCODE_F12,KeyEvent.KEYCODE_F11,170,172,173);
		                if (!allowedKeyCodes.contains(keyCode)) {
		                    logger.debug("@@@@@@@@@@ ==> Key not in white list keycode=" + keyCode);
		                    return DONT_PASS_BACK;
		                }
		        }
		        switch (keyCode) {
				case KeyEvent.KEYCODE_HOME:
					// HOME is passed back on both edges and marks homeKeyPressed, but the
					// ACTION_HOME broadcast is sent only on the up event.
					if (isHardKeyEnabled(event)){
						retCode = PASS_BACK;
						homeKeyPressed = true;
						if(up){
							Intent homeIntent = new Intent(ThalesIntentInterface.ACTION_HOME.getValue());
							context.sendBroadcast(homeIntent);
						}
					}
					break;
				case KeyEvent.KEYCODE_ENDCALL: {
					if (isHardKeyEnabled(event)){
						// The toggle runs only on the up event, and the down event is consumed. If
						// the backlight service is missing, the null manager throws, and the catch
						// below logs it.
						if (up) {
							logger.trace(TAG
									+ " KEYCODE_ENDCALL is Pressed. Calling backlightToggle");
							getBacklightManager().backlightToggle();
						}
					}
					break;
				}
				// These keys are only passed back. isHardKeyEnabled has no flag for DPAD_UP,
				// DPAD_DOWN or 160, so for those it logs an error and returns true.
				case KeyEvent.KEYCODE_DPAD_UP:
				case KeyEvent.KEYCODE_DPAD_DOWN:
				case KeyEvent.KEYCODE_DPAD_LEFT:
				case KeyEvent.KEYCODE_DPAD_RIGHT:
				case 160: {
					if (isHardKeyEnabled(event)){
						logger.trace(TAG + "---" + event.getCharacters()
								+ "---." + " pass it to Android");
						retCode = PASS_BACK;
					}
					break;
				}
				case KeyEvent.KEYCODE_MENU:{
					if (isHardKeyEnabled(event)){
					 logger.trace(TAG + "---KEYCODE_MENU---");
					 // cancel call attendant held down, then menu: maintenance shortcut
					 if (!up && previous_key_pressed == 172) { 
						 logger.info(TAG +"Key Combination detected : KEYCODE_CANCEL_CALL_ATTENDANT , KEYCODE_MENU");
						 launchMaintenanceIfNoHeartBeat(context);
					 }
					 else
					 {
						 // Any MENU event that is not part of the combination, including its up
						 // event, is passed back, while the combination itself consumes MENU.
						 retCode = PASS_BACK;
					 }
					}
					break;
				}
				// Consumed on both edges, with the toggle broadcast sent only on the up event.
				case 171:{ // moving map key
					if (isHardKeyEnabled(event)){
						if (up) {
							logger.trace(TAG + "---KEYCODE_MOVING_MAP---");
							Intent broadcastIntent = new Intent();
							broadcastIntent.setAction(ThalesIntentInterface.ACTION_MOVING_MAP_TOGGLE
									.toString());
							context.sendBroadcast(broadcastIntent);
						}
					}
					break;
				}
				case 220: {
					if (isHardKeyEnabled(event)){
						// Like ENDCALL, which shares its flag, the toggle acts on the up event only.
						if (up) {
							logger.trace(TAG + " 220 is Pressed: KeyEvent.KEYCODE_SVDU_BKLGHTPWR");
							getBacklightManager().backlightToggle();
						}
					}
					break;
				}
				case 194: { // backlight cycle key
					if (isHardKeyEnabled(event)){
						if (up) {
							logger.trace(TAG + "---KEYCODE_BACKLIGHT_CYCLE---");
							// The 194, 168 and 169 keys fetch the binder directly and check it for
							// null, so a missing service is only traced and no exception reaches
							// the catch.
							IBacklightManager mService = IBacklightManager.Stub
									.asInterface(ServiceManager.getService("backlightmanager"));
							if (mService != null) {
								mService.backlightCycle();
							}
							else
							{
								logger.trace(TAG + "---KEYCODE_BACKLIGHT_CYCLE---, service is not available.");
							}
						}
					}
					break;
				}
				case 168: { // backlight up key
					if (isHardKeyEnabled(event)){
						if (up) {
							logger.trace(TAG + "---KEYCODE_BACKLIGHT_UP---");
							IBacklightManager mService = IBacklightManager.Stub
									.asInterface(ServiceManager.getService("backlightmanager"));
							if (mService != null) {
								mService.backlightUp();
							}
							else
							{

								logger.trace(TAG + "---KEYCODE_BACKLIGHT_UP---: mService is not available");
							}
						}
					}
					break;
				}
				case 169: { // backlight down key
					if (isHardKeyEnabled(event)){
						if (up) {
							logger.trace(TAG + "---KEYCODE_BACKLIGHT_DOWN---");
							IBacklightManager mService = IBacklightManager.Stub
									.asInterface(ServiceManager.getService("backlightmanager"));
							if (mService != null) {
								mService.backlightDown();
							}
							else
							{

								logger.trace(TAG + "---KEYCODE_BACKLIGHT_DOWN---: mService is not available");
							}
						}
					}
					break;
				}
				// Media keys broadcast on the up event only; their down events are consumed
				// without action.
				case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE: {
					if (isHardKeyEnabled(event)){
						if (up) {
							logger.trace(TAG + "---KEYCODE_MEDIA_PLAY_PAUSE---");
							Intent broadcastIntent = new Intent();
							broadcastIntent.setAction(ThalesIntentInterface.ACTION_MEDIA_PLAYPAUSE_TOGGLE
									.toString());
							context.sendBroadcast(broadcastIntent);
						}
					}
					break;
				}
				case KeyEvent.KEYCODE_MEDIA_NEXT: {
					if (isHardKeyEnabled(event)){
						if (up) {
							logger.trace(TAG + "---KEYCODE_MEDIA_NEXT---");
							Intent broadcastIntent = new Intent();
							broadcastIntent.setAction(ThalesIntentInterface.ACTION_MEDIA_FASTFWD
									.toString());
							context.sendBroadcast(broadcastIntent);
						}
					}
					break;
				}
				case KeyEvent.KEYCODE_MEDIA_PREVIOUS: {
					if (isHardKeyEnabled(event)){
						if (up) {
							logger.trace(TAG + "---KEYCODE_MEDIA_PREVIOUS---");
							Intent broadcastIntent = new Intent();
							broadcastIntent.setAction(ThalesIntentInterface.ACTION_MEDIA_FASTREV
									.toString());
							context.sendBroadcast(broadcastIntent);
						}
					}
					break;
				}
				case KeyEvent.KEYCODE_MEDIA_STOP: {
					if (isHardKeyEnabled(event)){

						if (up) {
							logger.trace(TAG + "---KEYCODE_MEDIA_STOP---");
							Intent broadcastIntent = new Intent();
							broadcastIntent.setAction(ThalesIntentInterface.ACTION_MEDIA_STOP
									.toString());
							context.sendBroadcast(broadcastIntent);
						}
					}
					break;
				}
				// The volume keys act on the up event only. F11 and F12 are also the only standard
				// keys the decompression whitelist lets through.
				case KeyEvent.KEYCODE_F11: {
					if (isHardKeyEnabled(event)){
						if (up) {
							logger.trace("---KEYCODE_F11-VOLUME-DOWN--");
							getVolumeManager().decreaseVolume();
						}
					}
					break;
				}
				case KeyEvent.KEYCODE_F12: {
					if (isHardKeyEnabled(event)){
						if (up) {
							logger.trace("---KEYCODE_F12-VOLUME-UP--");
							getVolumeManager().increaseVolume();
						}
					}
					break;
				}
				case 165: { // search key
						if (isHardKeyEnabled(event)){

							if (up) {
								logger.trace(TAG + "---KEYCODE_SEARCH---");

								// On an enabled up event this throws, the catch below logs it, and
								// retCode stays DONT_PASS_BACK. The secret-code step still runs,
								// because the catch sits inside the else branch.
								throw new UnsupportedOperationException("KEYCODE_SEARCH");
							}
						}
					break;
				}
			     case 170: { // call attendant key
			    	 logger.trace(TAG + " show PSS pop up: "+ showPssPopUp);
						if (isHardKeyEnabled(event)){
							if (up) {
								logger.trace("---KEYCODE_CALL_ATTENDANT---");
								// The hold time is measured when the up event is handled. Example:
								// with a threshold of 2000 from config, a key down at uptime 10000
								// and an up handled at 12500 give 2500 > 2000, which counts as a
								// long press; an up at 11800 is only traced. Because the
								// comparison is strict, a hold of exactly the threshold counts as
								// short.
								long pressedDuration =  SystemClock.uptimeMillis() - event.getDownTime();				
								if (pressedDuration > longPressedDuration) {
									logger.trace("---KEYCODE_CALL_ATTENDANT-LONG-PRESSED---");
									// With the pop-up option on, the pop-up broadcast replaces the
									// direct service call; keys 172 and 173 make the same choice.
									if(showPssPopUp)
									{
										Intent broadcastIntent = new Intent();
										broadcastIntent.setAction(ThalesIntentInterface.ACTION_PSS_POP_UP.toString());
										context.sendBroadcast(broadcastIntent);
									}
									else
									{
										getCoreManager().callFlightAttendance();
									}
								}
								else
								{
									logger.trace("---KEYCODE_CALL_ATTENDANT-NOT-LONG-PRESSED---");
								}
							}
						}
						break;
				 }
			     case 172: { // cancel call attendant key
			    	 logger.trace(TAG + " show PSS pop up: "+ showPssPopUp);
					if (isHardKeyEnabled(event)){
						if (up) {
							logger.trace("---KEYCODE_CANCEL_CALL_ATTENDANT---");
							long pressedDuration =  SystemClock.uptimeMillis() - event.getDownTime();

							if (pressedDuration > longPressedDuration) {
								logger.trace("---KEYCODE_CANCEL_CALL_ATTENDANT-LONG-PRESSED---");
								if(showPssPopUp)
								{
									Intent broadcastIntent = new Intent();
									broadcastIntent.setAction(ThalesIntentInterface.ACTION_PSS_POP_UP.toString());
									context.sendBroadcast(broadcastIntent);
								}
								else
								{
									getCoreManager().cancelFlightAttendance();
								}
							}
							else
							{
								logger.trace("---KEYCODE_CANCEL_CALL_ATTENDANT-NOT-LONG-PRESSED---");
							}
							// This break leaves the switch after the up handling, so the else-if
							// below sees only down events.
							break;
						}
						else if (!up && previous_key_pressed == KeyEvent.KEYCODE_MENU) { 
							logger.info(TAG +"Key Combination detected : KEYCODE_MENU, KEYCODE_CANCEL_CALL_ATTENDANT");
							launchMaintenanceIfNoHeartBeat(context);
						}
					}
			    	 break;
			     }
			     case 173: { // reading light key
			    	 logger.trace(TAG + " show PSS pop up: "+ showPssPopUp);
						if (isHardKeyEnabled(event)){
							if (up) {
								logger.trace("---KEYCODE_READING_LIGHT---");
								long pressedDuration =  SystemClock.uptimeMillis() - event.getDownTime();
								if (pressedDuration > longPressedDuration) {
									logger.trace("---KEYCODE_READING_LIGHT-LONG-PRESSED---");

									if(showPssPopUp)
									{
										Intent broadcastIntent = new Intent();
										broadcastIntent.setAction(ThalesIntentInterface.ACTION_PSS_POP_UP.toString());
										context.sendBroadcast(broadcastIntent);
									}
									else
									{
										getCoreManager().toggleReadingLight();
									}

								}
								else
								{
									logger.trace("---KEYCODE_READING_LIGHT-NOT-LONG-PRESSED---");
								}
							}
						}
			    	 break;
			     }
			     case 184: { // channel up key
						if (isHardKeyEnabled(event)){
							if (up) {
								logger.trace(TAG + "---CHANNEL_UP---");
								Intent broadcastIntent = new Intent();
								broadcastIntent.setAction(ThalesIntentInterface.ACTION_CHANNEL_UP
										.toString());
								context.sendBroadcast(broadcastIntent);
							}
						}
						break;
				 }
			     case 183: { // channel down key
						if (isHardKeyEnabled(event)){
							if (up) {
								logger.trace(TAG + "---CHANNEL_DOWN---");
								Intent broadcastIntent = new Intent();
								broadcastIntent.setAction(ThalesIntentInterface.ACTION_CHANNEL_DOWN
										.toString());
								context.sendBroadcast(broadcastIntent);
							}
						}
			    	 break;
			     }
			     // Back and the A/B buttons are passed back only when their flags allow it; a
			     // disabled key is consumed silently.
			     case KeyEvent.KEYCODE_BACK:
			     case KeyEvent.KEYCODE_BUTTON_A:
			     case KeyEvent.KEYCODE_BUTTON_B: {
						if (isHardKeyEnabled(event)){
							retCode = PASS_BACK;
						}
				     break;
			     }
			     case 185:
			     case 186: {
						if (isHardKeyEnabled(event)){
							logger.trace(TAG + "---" + event.getCharacters()
									+ "---." + " pass it to Android");
							retCode = PASS_BACK;
						}
				     break;
			     }
			     
			     // Unlisted keys pass through without consulting isHardKeyEnabled.
			     default: {
					logger.trace(TAG + "thalesKeyHandler: KEY=" + keyCode + "STR=" + KeyEvent.keyCodeToString(keyCode) + 
							"return the key to the ANDROID USERS");
					retCode = PASS_BACK;
				}
			}
			
		}
		catch (Exception e) {
			logger.error(LogTypeCatalog.ERR_APP, e, TAG + "thalesKeyHandler");
		}
		}
        
		// collect typed characters to detect the maintenance code
		if (up) {
			char pressedKey = (char) event.getUnicodeChar();
			inputSecretCode.append(pressedKey);
			logger.debug(TAG + "matcherTempString length=" + inputSecretCode.length());
			if (CommonUtils.checkThalesSecretCode(inputSecretCode.toString())) {
				logger.trace("Checking for Thales Secret Code");
				// The comparison ignores case. An accepted prefix that doesn't yet match stays in
				// the buffer for the next key.
				if (inputSecretCode.toString().equalsIgnoreCase("MAINTENANCE_CODE_PLACEHOLDER")) {
					logger.trace(TAG + "Matched Passwd");
					logger.trace(TAG + "Launching Maintenance Screen as the passwd matched");
					launchMaintenanceIfNoHeartBeat(context);
					inputSecretCode.setLength(0);
				}
				else {
					logger.trace(TAG + "PASSWD NOT COMPLETE : length=" + inputSecretCode.length() );
				}
			} 
			else {
				inputSecretCode.setLength(0);
				logger.trace(TAG + "Resetting Input String");
			}
		}
		count++;
		
		logger.trace(TAG + "---------------thalesKeyHandler: retCode =" + retCode);
		// This update runs only when the method reaches the end, so early returns leave
		// previous_key_pressed unchanged even though current_key_pressed was already updated.
		previous_key_pressed = current_key_pressed;
		return retCode;
	}	
	/**
	 * The long-press threshold in milliseconds, compared against differences of
	 * SystemClock.uptimeMillis; init sets it.
	 */
	private static long longPressedDuration = 0;
	private static int previous_key_pressed = 0;
	private static int current_key_pressed = 0;
	/**
	 * The buffer of characters typed on up events, one per instance.
	 */
	private final StringBuilder inputSecretCode = new StringBuilder();
	
	private final String PSS_POP_UP = "PSS_POP_UP";
	private static boolean showPssPopUp = false;
	
	/**
	 * The return codes of thalesKeyHandler_TPMU and dispatchKey.
	 */
	int INJECT_FAILED = 0;
	int INJECT_SUCCEEDED = 1;
	int INJECT_BY_PASSED = 2;
	/**
	 * A static toggle for MENU on the TPMU path, shared by every instance. It starts true, so the
	 * first press calls the attendant, the next cancels, and they keep alternating.
	 */
	private static boolean callAttendantOn = true;
	/**
	 * Returns INJECT_BY_PASSED to let a key through and INJECT_SUCCEEDED when it was handled or
	 * swallowed. It returns INJECT_FAILED on down events of MENU and SEARCH, on disabled keys and
	 * after a caught exception.
	 */
	public int thalesKeyHandler_TPMU(Context context, KeyEvent event ) throws RemoteException
	{
			boolean up = (event.getAction() == KeyEvent.ACTION_UP);
			int keyCode = event.getKeyCode();
			if (up) {
				logger.trace(TAG + "thalesKeyHandler_TPMU() keyCode =" + keyCode + " ACTION_UP");
			}

			 
		int retCode = INJECT_FAILED;
		homeKeyPressed = false;

		if( getThalesHardKeyMapping() == KeyMappingMode.ANDROID.getCode()){
			if(keyCode == KeyEvent.KEYCODE_HOME){
				logger.trace(TAG + "thalesKeyHandler_TPMU() - KEYCODE_HOME");
				logger.trace(TAG+ "thalesKeyHandler_TPMU() - hacking hacking ..." + "handle special case for HOME key in backlight/button test of TPMU maintenance screen");
				// On API level 10 HOME returns DONT_PASS_BACK, whose value 0 equals INJECT_FAILED;
				// on other levels it returns INJECT_SUCCEEDED. Every other key in ANDROID mode
				// returns INJECT_BY_PASSED.
				if (Build.VERSION.SDK_INT == Build.VERSION_CODES.GINGERBREAD_MR1) {
					logger.debug("This is GB DONT_PASS_BACK key to user");
					return DONT_PASS_BACK;
				}
				else {
					return INJECT_SUCCEEDED;
				}
	        }
	        else{
	        	return INJECT_BY_PASSED;
	        }
		}
		else{
		    try {
		        // in decompression mode only the whitelisted keys are processed
		        if (getCoreManager().getModeData().getSystemMode().equals(SystemModeTypes.DECOMPRESSION)) {
		                logger.info("@@@@@@@@@@ ==> Decompression mode is enabled disable key processing");
		                // Here only MENU and SEARCH pass. Any other key is reported as
		                // INJECT_SUCCEEDED, meaning it is treated as handled.
		                List<Integer> allowedKeyCodes=Arrays.asList(KeyEvent.KEYCODE_MENU,KeyEvent.KEYCODE_SEARCH);
		                if (!allowedKeyCodes.contains(keyCode)) {
		                    logger.debug("@@@@@@@@@@ ==> Key not in white list keycode=" + keyCode);
		                    return INJECT_SUCCEEDED;
		                }
		        }
		        switch (keyCode) {
				case KeyEvent.KEYCODE_HOME:{
					if (isHardKeyEnabled(event)){
						logger.trace(TAG + "---KEYCODE_HOME---");
						retCode = INJECT_BY_PASSED;
					}
					break;
				}
				case KeyEvent.KEYCODE_BACK:
				{
					if (isHardKeyEnabled(event)){
						logger.trace(TAG + "---KEYCODE_BACK---");
						retCode = INJECT_BY_PASSED;
					}
					break;
				}
				case KeyEvent.KEYCODE_MENU:{
					// Read from config on every MENU event, down and up. If
					// FrameworkConfig.getInstance returned null in init, this throws, and the
					// catch leaves INJECT_FAILED.
					boolean showPSSActivity  = fData.getBoolValue(FrameworkConfigProperties.SHOW_ACTIVITY_PSS);
					logger.trace(TAG + " showPSSActivity : " + showPSSActivity);
					logger.trace(TAG + " show PSS pop up: "+ showPssPopUp);
					if (isHardKeyEnabled(event)){
							if (up) {								
								// The PSS activity takes priority, then the pop-up broadcast, then
								// the call/cancel toggle. Whichever branch runs, the up event
								// reports INJECT_SUCCEEDED.
								if(showPSSActivity)
								{
									logger.trace(TAG + "---KEYCODE_CALL_ATTENDANT--- . Launching PSS Activity.");
									launchPSS();
								}
								else if(showPssPopUp)
								{
									Intent broadcastIntent = new Intent();
									broadcastIntent.setAction(ThalesIntentInterface.ACTION_PSS_POP_UP.toString());
									context.sendBroadcast(broadcastIntent);
								}
								else
								{
									// the key toggles between calling and cancelling the attendant
									if(callAttendantOn == true)
									{
										logger.trace(TAG + "---KEYCODE_CALL_ATTENDANT---");
										logger.trace(TAG + "Call FlightAttendance.");
										getCoreManager().callFlightAttendance();
										callAttendantOn = false;
									}
									else
									{
										logger.trace(TAG + "---KEYCODE_CANCEL_CALL_ATTENDANT---");
										logger.trace(TAG + "Cancel FlightAttendance.");
										getCoreManager().cancelFlightAttendance();
										callAttendantOn = true;
									}
								}
								retCode = INJECT_SUCCEEDED;							
							}
					}
					break;
				}
				case KeyEvent.KEYCODE_SEARCH:{					
					if (isHardKeyEnabled(event)){
							if (up) {
								logger.trace(TAG + "---KEYCODE_READING_LIGHT---");
								
								// The pop-up path leaves retCode at INJECT_FAILED, while the
								// reading-light path reports INJECT_SUCCEEDED.
								if(showPssPopUp)
								{
									Intent broadcastIntent = new Intent();
									broadcastIntent.setAction(ThalesIntentInterface.ACTION_PSS_POP_UP.toString());
									context.sendBroadcast(broadcastIntent);
								}
								else
								{
									getCoreManager().toggleReadingLight();
									retCode = INJECT_SUCCEEDED;
								}
							}
					}
					break;
				}
				default:{
					logger.trace(TAG + "thalesKeyHandler_TPMU: KEY=" + keyCode + " return the key to the ANDROID USERS");
					retCode = INJECT_BY_PASSED;
				}
			}
			
		}
		catch (Exception e) {
			logger.error(LogTypeCatalog.ERR_APP, e, TAG + "thalesKeyHandler_TPMU");
		}
		}
		
		if (up) {
			logger.debug(TAG + "thalesKeyHandler_TPMU: retCode =" + retCode);
		}

		return retCode;
	}	

	/**
	 * Clears the flag of a supported key; key 220 and ENDCALL share one flag. Codes without a
	 * flag, such as SEARCH or 170 to 173, only log an error, and isHardKeyEnabled keeps reporting
	 * them as enabled.
	 */
	public void disableHardKey(KeyEvent keycode) {

		logger.trace(TAG + "disableHardKey Key= " + keycode.getKeyCode());
		switch (keycode.getKeyCode()) {
			case 220:
			case KeyEvent.KEYCODE_ENDCALL:
			{
				bklghtpwrKeyEnabled = false; 
				break;
			}
			case KeyEvent.KEYCODE_F11:
			{
				voldownKeyEnabled = false;
				break;
			}
			case KeyEvent.KEYCODE_F12:
			{
				volupKeyEnabled = false;
				break;
			}
			case KeyEvent.KEYCODE_MENU:
			{
				menuKeyEnabled = false;
				break;
			}
			case KeyEvent.KEYCODE_BACK:
			{
				backKeyEnabled = false;
				break;
			}
			case KeyEvent.KEYCODE_HOME:
			{
				homeKeyEnabled = false;
				break;
			}
			case KeyEvent.KEYCODE_BUTTON_B:
			{
				gameBbuttonEnabled = false;
				break;
			}
			case KeyEvent.KEYCODE_BUTTON_A:
			{
				gameAbuttonEnabled = false;
				break;
			}		
			default:
				logger.error(LogTypeCatalog.ERR_RESOURCE,TAG + "hard key not mapped, enable this hard key by default: " + keycode.getKeyCode());
				break;
	}
	}

	/**
	 * The inverse of disableHardKey over the same set of keys, so calling it on a key that is
	 * already enabled changes nothing.
	 */
	public void enableHardKey(KeyEvent keycode) {
		logger.trace(TAG + "enableHardKey Key= " + keycode.getKeyCode());
		switch (keycode.getKeyCode()) {
			case 220:
			case KeyEvent.KEYCODE_ENDCALL:
			{
				bklghtpwrKeyEnabled = true; 
				break;
			}
			case KeyEvent.KEYCODE_F11:
			{
				voldownKeyEnabled = true;
				break;
			}
			case KeyEvent.KEYCODE_F12:
			{
				volupKeyEnabled = true;
				break;
			}
			case KeyEvent.KEYCODE_MENU:
			{
				menuKeyEnabled = true;
				break;
			}
			case KeyEvent.KEYCODE_BACK:
			{
				backKeyEnabled = true;
				break;
			}
			case KeyEvent.KEYCODE_HOME:
			{
				homeKeyEnabled = true;
				break;
			}
			case KeyEvent.KEYCODE_BUTTON_B:
			{
				gameBbuttonEnabled = true;
				break;
			}
			case KeyEvent.KEYCODE_BUTTON_A:
			{
				gameAbuttonEnabled = true;
				break;
			}
			default:
				logger.error(LogTypeCatalog.ERR_RESOURCE,TAG + "hard key not mapped, enable this hard key by default: " + keycode.getKeyCode());
				break;
	}
	}

	/**
	 * Both edges of a key get the same answer. Keys without a flag return true, and the explicit
	 * true cases differ from the default only in not logging an error.
	 */
	public boolean isHardKeyEnabled(KeyEvent keycode) {
		boolean retCode = true;
		logger.trace(TAG + "isHardKeyEnabled Key= " + keycode.getKeyCode());
		switch (keycode.getKeyCode()) {
			case 220:
			case KeyEvent.KEYCODE_ENDCALL:
			{
				retCode = bklghtpwrKeyEnabled; 
				break;
			}
			case KeyEvent.KEYCODE_F11:
			{
				retCode = voldownKeyEnabled;
				break;
			}
			case KeyEvent.KEYCODE_F12:
			{
				retCode = volupKeyEnabled;
				break;
			}
			case KeyEvent.KEYCODE_MENU:
			{
				retCode = menuKeyEnabled;
				break;
			}
			case KeyEvent.KEYCODE_BACK:
			{
				retCode = backKeyEnabled;
				break;
			}
			case KeyEvent.KEYCODE_HOME:
			{
				retCode = homeKeyEnabled;
				break;
			}
			case KeyEvent.KEYCODE_SEARCH:
			{
				retCode = searchKeyEnabled;
				break;
			}
			case KeyEvent.KEYCODE_BUTTON_B:
			{
				retCode = gameBbuttonEnabled;
				break;
			}
			case KeyEvent.KEYCODE_BUTTON_A:
			{
				retCode = gameAbuttonEnabled;
				break;
			}
			case KeyEvent.KEYCODE_DPAD_LEFT:
			{
				retCode = true;
				break;
			}
			case KeyEvent.KEYCODE_DPAD_RIGHT:
			{
				retCode = true;
				break;
			}
			case KeyEvent.KEYCODE_ENTER:
			{
				retCode = true;
				break;
			}
			case 184:
			{
				retCode = true;
				break;
			}
			case 183:
			{
				retCode = true;
				break;
			}		
			default:
				// enable this hard key by default
				retCode = true;
				logger.error(LogTypeCatalog.ERR_RESOURCE,TAG + "hard key not mapped, enable this hard key by default: " + keycode.getKeyCode());
				break;
	}
		logger.debug(TAG + " ---------- isHardKeyEnabled retCode = " + retCode);
		return retCode;
	}

	/**
	 * 0, 1 and 2 select ANDROID, OPERATION and TEST. Any other value is logged and keeps the
	 * current mode.
	 */
	public void setThalesHardKeyMapping(int type) {
		logger.trace(TAG + "setThalesHardKeyMapping");
		switch(type){
		case 0:
			mapping = KeyMappingMode.ANDROID;
			break;
		case 1:
			mapping = KeyMappingMode.OPERATION;
			break;
		case 2:
			mapping = KeyMappingMode.TEST;
			break;
		default:
			logger.error(LogTypeCatalog.ERR_RESOURCE,TAG + "Unknow Key Mapping Mode! Ignore");
			break;
		}
	}

	/**
	 * The handlers compare this code against KeyMappingMode.TEST and KeyMappingMode.ANDROID codes.
	 */
	public int getThalesHardKeyMapping() {
		logger.trace(TAG + "getThalesHardKeyMapping : " + mapping.getCode());
		return mapping.getCode();
	}

	public boolean isCheckInjectionEventPermissionEnabled() {
		logger.trace(TAG + "isCheckInjectionEventPermissionEnabled");
		return false;
	}

	/**
	 * These only trace the call and change no state, so the mode stays whatever
	 * setThalesHardKeyMapping last chose.
	 */
	public void disableThalesHardKeyMapping() {
		logger.trace(TAG + "disableThalesHardKeyMapping");
	}

	public void enableThalesHardKeyMapping() {
		logger.trace(TAG + "enableThalesHardKeyMapping");
	}

	
	
	public void isThalesHardKeyMappingEnabled() {
		logger.trace(TAG + "isThalesHardKeyMappingEnabled");	
	}
	
	public boolean isCheckInjectEventPermissionEnabled()
	{
		return false;
	}
	
	/**
	 * Result starts at 1 (INJECT_SUCCEEDED), and that value is returned if a RemoteException
	 * escapes the handler. Other exceptions in the handler's switch are already caught there.
	 */
	public int dispatchKey(Context context,KeyEvent event)
	{
		int Result = 1;
		try{
			Result = thalesKeyHandler_TPMU(context, event);
		}
		catch(RemoteException e)
		{
			e.printStackTrace();
		}
		return Result;
	}
	
	/**
	 * Each getter looks up its binder by service name on every call and wraps it. It returns null
	 * and logs an error when the service isn't registered, so callers either check for null or
	 * rely on a catch.
	 */
	private NavigationManager getNavigationManager() {
		logger.trace(TAG + " !!!!!!    GET NAVIGATION MANAGER ");
		NavigationManager navigationManager = null;
		INavigationManager mService = INavigationManager.Stub.asInterface(ServiceManager.getService("navigatormanager"));
		if (mService != null) {
			navigationManager = new NavigationManager(mService);
		} else {
			logger.error(LogTypeCatalog.ERR_RESOURCE,TAG + "NavigationManager - Navigation manager service is not running");
		}
		return navigationManager;
	}
	
	private CoreManager getCoreManager()
	{
		logger.trace(TAG + " !!!!!!    GET CORE MANAGER ");
		CoreManager	coreManager = null;
		ICoreManager mService = ICoreManager.Stub
								.asInterface(ServiceManager
										.getService("coremanager"));

		if (mService != null) {
			coreManager = new CoreManager(mService);
		} 
		else 
		{
			logger.error(LogTypeCatalog.ERR_RESOURCE,TAG + "CoreManager  :  Core manager service is not running");
		}
		return coreManager;									
	}
	
	private DSSManager getDSSManager()
	{
		logger.trace(TAG + " !!!!!!    GET DSS MANAGER ");
		DSSManager dssManager = null;
		IDSSManager mService = IDSSManager.Stub
			.asInterface(ServiceManager
					.getService("dssdatamanager"));

		if (mService != null) {
			dssManager = new DSSManager(mService);
		}
		else
		{
			logger.error(LogTypeCatalog.ERR_RESOURCE,TAG + "DSSManager  :  DSS manager service is not running");
		}
		return dssManager;									
	}
	
	private BacklightManager getBacklightManager()
	{
		logger.trace(TAG + " !!!!!!    GET BACKLIGHT MANAGER ");
		BacklightManager backlightManager = null;
		IBacklightManager mService = IBacklightManager.Stub.asInterface(ServiceManager.getService("backlightmanager"));
		if (mService != null) {
			backlightManager = new BacklightManager(mService);
		} else {
			logger.error(LogTypeCatalog.ERR_RESOURCE,TAG + "Backlight Manager - backlight manager service is not running");
		}
		return backlightManager;
	}

	private VolumeManager getVolumeManager()
	{
		logger.trace(TAG + " !!!!!!    GET VOLUME MANAGER ");
		VolumeManager volumeManager = null;
		// VolumeManager is built on the core manager's binder, looked up under "coremanager".
		ICoreManager mService = ICoreManager.Stub.asInterface(ServiceManager.getService("coremanager"));
		if( mService != null)
		{
			volumeManager = new VolumeManager(mService);
		}
		else
		{
			logger.error(LogTypeCatalog.ERR_RESOURCE,TAG + "Volume Manager  :  volume manager service is not running");
		}
		return volumeManager;
	}
	
	private ApplicationManager getApplicationManager()
	{
		logger.trace(TAG + " !!!!!!    GET APPLICATION MANAGER ");
		ApplicationManager applicationManager = null;
		IApplicationManager mService = IApplicationManager.Stub.asInterface(ServiceManager.getService("applaunchmanager"));
		if( mService != null)
		{
			applicationManager = new ApplicationManager(mService);
		}
		else
		{
			logger.error(LogTypeCatalog.ERR_RESOURCE,TAG + "Application Manager  :  Application manager service is not running");
		}
		return applicationManager;
	}
	
	
	/**
	 * Opens the maintenance activity only when the DSS service reports island mode. A missing DSS
	 * service leaves isIsland false, so nothing is launched.
	 */
	private void launchMaintenanceIfNoHeartBeat(Context context) {
		logger.trace(TAG + "!!!! launchMaintenanceIfNoHeartBeat !!!!");
		DSSManager dssMgr = null;
		boolean isIsland = false;
		
		dssMgr = getDSSManager();
		if (dssMgr != null) {
			isIsland = dssMgr.isIslandModeOn();
			logger.debug(TAG + "isIsland : " + isIsland);
		} 
		else
		{
			logger.error(LogTypeCatalog.ERR_RESOURCE,TAG  + "dssMgr is null!");	
		}  
		
        if(isIsland)
        {
		  Intent maintenanceIntent = new Intent(Intent.ACTION_MAIN);
		  maintenanceIntent.addCategory(ThalesIntentCategory.CATEGORY_MAINTENANCE.toString());
		  // NEW_TASK lets startActivity work from a non-Activity context. CLEAR_TOP reuses an
		  // existing maintenance activity in the task by finishing the activities above it.
		  maintenanceIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		  maintenanceIntent.putExtra("fromShortCut", true);
		  context.startActivity(maintenanceIntent);
        }
   }

	private void launchPSS()
	{
		// getApplicationManager can return null; the resulting NullPointerException is caught and
		// logged below, and no application is launched.
		ApplicationManager am = getApplicationManager();
		AppManagerMessage appManagerMessage = new AppManagerMessage(ThalesIntentCategory.CATEGORY_PSS.toString());
		try {
			am.launchApplication(appManagerMessage);
		}catch(Exception e)
		{
			logger.error(LogTypeCatalog.ERR_APP, e,TAG + "Exception when call launchApplication");
		}
	}	
	
}
