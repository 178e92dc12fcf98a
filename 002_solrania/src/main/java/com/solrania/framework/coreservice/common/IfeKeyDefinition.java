/*
 * Maps each named key to an integer code. Declaration order does not follow code order; blank
 * lines only group the keys, for example arrows, volume, lighting, playback and joystick.
 */
package com.solrania.framework.coreservice.common;

public enum IfeKeyDefinition {
	Up(66),
	Down(67),
	Left(64),
	Right(65),
	Select(68),
	
	ChannelUp(87),
	ChannelDown(88),
	
	VolumeUp(93),
	MuteOn(115),
	MuteOff(114),
	MuteToggle(113),
	VolumeDown(124),
	
	AttendantCall(92),
	AttendantCallCancel(94),
	ReadingLight(95),
	
	BacklightToggle(193),
	Brightness(194),
	BrightnessUp(85),
	BrightnessDown(89),
	
	Mmap(189),
	Home(190),
	
	PlayPauseToggle(122),
	Stop(123),
	Forward(191),
	Rewind(192),
	
	UpperRight(183),
	LowerRight(184),
	LowerLeft(185),
	UpperLeft(186),
	
	MouseLeftClick(272),
	MouseRightClick(273),
	
	JoystickStart(295),
	JoystickSelect(294),
	JoystickA(291),
	JoystickB(289),
	JoystickX(290),
	JoystickY(288),
	JoystickLeftFire(293),
	JoystickRightFire(292);
	
	/**
	 * Every code in the list is distinct, so scanning values() for a code finds at most one
	 * constant.
	 */
	private int code;
	private IfeKeyDefinition(final int code) {
		this.code = code;
	}
	
	public int getCode(){
		return this.code;
	}

}
