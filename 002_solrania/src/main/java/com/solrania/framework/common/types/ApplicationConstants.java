package com.solrania.framework.common.types;

/**
 * @defgroup        AppConstants Application Constants
 * @{
 * Class definition  
 * \details This class contains the application identifier constants.
 */
public final class ApplicationConstants
{

	/** Unknown application.*/
	public static final int APP_ID_UNKNOWN      = 0;
	
	/** 3D-Map Application */
	public static final int APP_ID_3DMAP        = 101;
	
	/** DTI games application.*/
	public static final int APP_ID_DTIGAMES     = 102;
	
	/** Audio On Demand Application.*/
	public static final int APP_ID_AOD          = 103;
	
	/** Video on Demand Application.*/
	public static final int APP_ID_VOD          = 104;
	
	/** Picture in Picture Application.*/
	public static final int APP_ID_PIP          = 105;
	
	/** Inview Application*/
	public static final int APP_ID_INVIEW       = 106;
	
	/** Chat Application*/
	public static final int APP_ID_CHAT         = 107;
	
	/** Crew Interphone Panel*/
	public static final int APP_ID_CIP          = 108;
	
	/** Passenger Web Browser*/
	public static final int APP_ID_PWB          = 109;
	
	/** Passenger Payment GUI*/
	public static final int APP_ID_PAXGUI       = 110;
	
	/**
	 * Not to be instantiated.
	 */
    private ApplicationConstants() {
       // no instances, this is a class of constants
    }
}
/** @}*/
