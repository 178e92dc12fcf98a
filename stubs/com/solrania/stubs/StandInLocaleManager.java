/*
 * Stand-in for the cabin platform's locale service (ILocaleManager). It is not a rebuild of that
 * host: it keeps the locale it was handed (a tag such as "fr-CA") and answers from it.
 */
package com.solrania.stubs;

import android.os.RemoteException;

import com.solrania.framework.localeservice.ILocaleManager;

import java.util.Locale;

public class StandInLocaleManager extends ILocaleManager.Stub {

    public final CallRecorder recorder = new CallRecorder();
    public Locale locale = Locale.US;

    @Override public String getLocale() throws RemoteException { return recorder.answer(locale.toLanguageTag(), "getLocale"); }
    @Override public String getLanguage() throws RemoteException { return recorder.answer(locale.getLanguage(), "getLanguage"); }
    @Override public String getCountry() throws RemoteException { return recorder.answer(locale.getCountry(), "getCountry"); }
    @Override public String getDisplayLanguage() throws RemoteException { return recorder.answer(locale.getDisplayLanguage(locale), "getDisplayLanguage"); }
    @Override public String getDisplayCountry() throws RemoteException { return recorder.answer(locale.getDisplayCountry(locale), "getDisplayCountry"); }

    @Override
    public void setLocale(String locale) throws RemoteException {
        recorder.record("setLocale", locale);
        this.locale = Locale.forLanguageTag(locale);
    }
}
