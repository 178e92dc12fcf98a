package com.solrania.framework.common.types;

/**
 * @defgroup        Types  Framework Types
 * @{
 */ 

/**
 * Entertainment Service Type.
 */
public enum EntertainServiceType
{
	/** Unknown type */
	UNKNOWN, 
	
	/** All Service */
	ALL,
	
	/** Audio Broadcast */
	AUDIO_BROADCAST,
	
	/** Video Broadcast */
	VIDEO_BROADCAST,
	
	/** Audio on Demand */
	AUDIO_ON_DEMAND,
	
	/** Video on Demand */
	VIDEO_ON_DEMAND,
	
	/** Games */
	GAMES,
	
	/** Moving Map */
	MOVING_MAP,
	
	/** Telefony */
	TELEFONY,
	
	/** Internet */
	INTERNET,
	
	/** Crew Rest Audio */
	CREW_REST_AUDIO,
	
	/** Satellite TV */
	SATELITE_TV,
	
	/** BroadCast Camera */
	BROADCAST_CAMERA,
	
	/** BroadCast Legacy */
	BROADCAST_LEGACY,
	
	/**
	 * No constant here carries an explicit code, so any use of ordinal() shifts if entries are
	 * inserted or reordered.
	 */
	RC4200D;
}
/** @}*/
