package com.solrania.framework.coreservice;

/**
 * The Enum VoeSourceType.
 */
public enum VoeSourceType {
	
	/** The Voe type unknown. */
	VOE_TYPE_UNKNOWN (1),
	/** The Voe type audio file. */
	VOE_TYPE_AUDIO_FILE (2),
	/** The Voe type video file. */
	VOE_TYPE_VIDEO_FILE (3),
	/** The Voe type analog external device. */
	VOE_TYPE_ANALOG_EXTERNAL_DEVICE (4),
	/** The Voe type image. */
	VOE_TYPE_IMAGE (5),
	/** The Voe type url. */
	VOE_TYPE_URL (6),
	/** The Voe type digital external device. */
	VOE_TYPE_DIGITAL_EXTERNAL_DEVICE (7);
	
	/** The value. */
	private int value;
	
	/**
	 * Instantiates a new voe source type.
	 *
	 * @param type the type
	 */
	private VoeSourceType(int type){
		// Codes start at 1, so toInt() equals ordinal() + 1. Don't use ordinal() in place of
		// toInt().
		value = type;
	}
	
	/**
	 * To int.
	 *
	 * @return the int
	 */
	public int toInt(){
		return value;
	}
	
	/**
	 * From int.
	 *
	 * @param value the int value
	 * @return the voe source type
	 */
	public static VoeSourceType fromInt(int value){
		for (VoeSourceType f : VoeSourceType.values()){
			if (f.toInt() == value)
				return f;
		}
        // Any unmatched code, for example 0 or 8, falls back to VOE_TYPE_UNKNOWN.
        return VOE_TYPE_UNKNOWN;
	}
}
