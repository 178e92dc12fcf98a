/*
 * Lists entertainment service kinds, with UNKNOWN and ALL ahead of the specific services.
 */
package com.solrania.framework.coreservice.common;

public enum EntertainServiceType{
	UNKNOWN,
	ALL,
	AUDIO_BROADCAST,
	VIDEO_BROADCAST,
	AUDIO_ON_DEMAND,
	VIDEO_ON_DEMAND,
	GAMES,
	MOVING_MAP,
	TELEFONY,
	INTERNET,
	CREW_REST_AUDIO,
	SATELITE_TV,
	BROADCAST_CAMERA,
	BROADCAST_LEGACY,
	RC4200D
}
