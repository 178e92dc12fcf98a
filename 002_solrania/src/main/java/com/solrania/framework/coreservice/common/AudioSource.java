/*
 * Names the audio sources SVDU and CURRENT, plus UNKNOWN.
 */
package com.solrania.framework.coreservice.common;

public enum AudioSource {
    UNKNOWN,
    SVDU,
    CURRENT
};
