package com.solrania.framework.localeservice;

/** The locale service. */
interface ILocaleManager {
    String getLocale();
    String getLanguage();
    String getCountry();
    String getDisplayLanguage();
    String getDisplayCountry();
    void setLocale(String locale);
}
