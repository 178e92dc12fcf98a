package com.solrania.framework.coreservice;

/**
 * Constants carry no explicit code; UNKNOWN is first, at ordinal 0.
 */
public enum SourceType {

    UNKNOWN,
    AUDIO_FILE,
    /**
     * Reflects predefined video files
     */
    VIDEO_FILE,

    /**
     * Reflects an analogue player connected to CSW Device. 
     */
    ANALOG_EXTERNAL_DEVICE,

    IMAGE,
    URL,

    /**
     * Reflects a digital player connected to CSW Device
     */
    DIGITAL_EXTERNAL_DEVICE;
}
