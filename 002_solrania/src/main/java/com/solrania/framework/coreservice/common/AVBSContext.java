/*
 * Names the broadcast contexts ABS, VBS, VOE and VOR, with UNKNOWN first.
 */
package com.solrania.framework.coreservice.common;

public enum AVBSContext {
    UNKNOWN,
    ABS,
    VBS,
    VOE,
    VOR,
}
