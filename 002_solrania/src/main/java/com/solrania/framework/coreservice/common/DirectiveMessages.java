/*
 * Binds each user directive to a fixed text message. Each text is a command name followed by
 * semicolon-separated fields, ending in an ACTION=value pair.
 */
package com.solrania.framework.coreservice.common;

public enum DirectiveMessages {
	/**
	 * Unknown carries an empty message.
	 */
	Unknown(""),
	VolumeUp("APP_AVOD_SETTING_SET;VOLUME;ACTION=UP"),
	VolumeDown("APP_AVOD_SETTING_SET;VOLUME;ACTION=DOWN"),
	VolumeMuteToggle("APP_AVOD_SETTING_SET;VOLUME;ACTION=MUTE_TOGGLE"),
	VolumeMute("APP_AVOD_SETTING_SET;VOLUME;ACTION=MUTE_ON"),
	VolumeUnMute("APP_AVOD_SETTING_SET;VOLUME;ACTION=MUTE_OFF"),
	BrightnessUp("APP_AVOD_SETTING_SET;BACKLIGHT;ACTION=UP"),
	BrightnessDown("APP_AVOD_SETTING_SET;BACKLIGHT;ACTION=DOWN"),
	BrightnessToggle("APP_AVOD_SETTING_SET;BRIGHTNESS;ACTION=TOGGLE"),
	FlightAttendantCall("APP_PSS_CONTROL;ACTION=FACALL"),
	FlightAttendantCancelCall("APP_PSS_CONTROL;ACTION=FACALLCANCEL"),
	ReadingLightToggle("APP_PSS_CONTROL;ACTION=TOGGLE");
	
	private String message;
	private DirectiveMessages(String message){
		this.message = message;	
	}
	
	/**
	 * Returns the stored text exactly as it was given to the constructor.
	 */
	public String getGAPMessage(){
		return message;	
	}
}
