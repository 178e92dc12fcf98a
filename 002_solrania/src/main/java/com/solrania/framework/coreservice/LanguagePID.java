package com.solrania.framework.coreservice;

/**
 * enumeration of possible pids and 
 * text associated. 
 * 
 * Note:
 * "IW" is used for "Hebrew" as the 
 * ISO 639 code for that language is "IW."
 */
public enum LanguagePID {
	
	/**
	 * Codes are independent of ordinals and must stay unique, because fromInt returns the first
	 * constant whose code matches.
	 */
	UNKNOWN (0, "UNKNOWN", "Unknown"),
	// sorted by shortName	
	AR (52, "AR", "Arabic"),
	DA (54, "DA", "Danish"),
	DE (56, "DE", "German"),
	EL (64, "EL", "Greek"),
	EN (66, "EN", "English"),
	ESC (68, "ESC", "Spanish Castillian"),
	FA (72, "FA", "Persian"),
	FI (80, "FI", "Finnish"),
	FRP (84, "FRP", "French Parisian"),
	HI (86, "HI", "Hindi"),
	IN (88, "IN", "Indonesian"),
	IT (96, "IT", "Italian"),
	IW (98, "IW", "Hebrew"),
	JA (100, "JA", "Japanese"),
	KO (102, "KO", "Korean"),
	MS (104, "MS", "Malay"),
	NL (112, "NL", "Dutch"),
	NO (114, "NO", "Norwegian"),
	PT (116, "PT", "Portuguese"),
	RU (118, "RU", "Russian"),
	SW (120, "SW", "Swedish"),
	TH (128, "TH", "Thai"),
	ZHM (130, "ZHM", "Chinese Mandarin"),
	ZHC (132, "ZHC", "Chinese Cantonese"),
	
	// not sorted by shortname
	ES (70, "ES", "Latin Spanish"),	
	FRC (82, "FRC", "French Canadian"),
	TAM (376, "TAM", "Tamil"),
	OTHER (152, "OTHER", "Other");
	
	private int code;
	private String shortName;
	private String fullName;
	
	LanguagePID(final int c, final String shortName, final String fullName) { 
		this.code = c; 
		this.shortName = shortName;
		this.fullName = fullName;
	}
	
	public int getCode() { return code; } 
	public String getShortName() { return shortName; } 
	public String getFullName() { return fullName; } 
	
	/**
	 * Method to get the enum type associated with the
	 * given value.  Returns UNKNOWN if no matches are found.
	 * @param value Integer  pid
	 * @return Data Type.
	 */
	public static LanguagePID fromInt(final int value) {
		for(LanguagePID e:values()) {
	        if(e.getCode() == value) return e;
	    }
	    // Any unmatched code maps to UNKNOWN, and so does code 0.
	    return UNKNOWN;
	} 
}
