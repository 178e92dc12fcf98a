/*
 * Ties each screen kind to an intent category string, which toString returns, so a constant can
 * stand in wherever that category text is expected; UNKNOWN carries the plain text UNKNOWN instead
 * of a category.
 */
package com.solrania.framework.common.config.glibc;

public enum ScreenTypes
{
    UNKNOWN("UNKNOWN"),
    IDLE("com.solrania.intent.category.IDLE"),
    MAINTENANCE(
            "com.solrania.intent.category.MAINTENANCE"),
    SERVICE("com.solrania.intent.category.SERVICE"),
    PA("com.solrania.intent.category.PA"),
    VA("com.solrania.intent.category.VA"),
    VOD("com.solrania.intent.category.VOD"),
    AOD("com.solrania.intent.category.AOD"),
    ITEST("com.solrania.intent.category.ITEST"),
    HOME("com.solrania.intent.category.HOME"),
    BLACK("com.solrania.intent.category.BLACK"),
    VOR(
            "com.solrania.intent.category.VOR"),
    VOE("com.solrania.intent.category.VOE"),
    BGM("com.solrania.intent.category.BGM");

    @Override
    public String toString()
    {
        return intentString;
    }

    ScreenTypes(String intentString)
    {
        this.intentString = intentString;
    }

    /**
     * Set once by the constructor and read only by toString.
     */
    private String intentString;
}
