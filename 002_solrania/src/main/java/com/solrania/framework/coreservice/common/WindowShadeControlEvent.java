package com.solrania.framework.coreservice.common;

/**
 * The WindowShadeEvent provides that available window shade control events that can be generated through WindowShade hardware.
 * 
 */
public enum WindowShadeControlEvent {
		
	WINDOW_SHADE_CONTROL_UP_BUTTON_PRESSED ("WINDOW_SHADE_CONTROL_UP_BUTTON_PRESSED"),

	WINDOW_SHADE_CONTROL_UP_BUTTON_RELEASED ("WINDOW_SHADE_CONTROL_UP_BUTTON_RELEASED"),

	WINDOW_SHADE_CONTROL_DOWN_BUTTON_PRESSED ("WINDOW_SHADE_CONTROL_DOWN_BUTTON_PRESSED"),

	WINDOW_SHADE_CONTROL_DOWN_BUTTON_RELEASED ("WINDOW_SHADE_CONTROL_DOWN_BUTTON_RELEASED"),

	WINDOW_SHADE_CONTROL_STOP ("WINDOW_SHADE_CONTROL_STOP");

	/** The event. */
	private String event; 
	
	/**
	 * Constructor for WindowShadeControlEvent enum. 
	 * Accepts various possible events that can be generated through WindowShade hardware
	 * 
	 */
	WindowShadeControlEvent(final String event) { 
            // Each event string is spelled the same as its constant, so getEventName() returns the
            // same text as name().
            this.event = event;
	}

	/**
	 * Gets the event name.
	 * 
	 * @return the event name
	 */
	public String getEventName() {
		return event;
	}
	
}
