/*
 * Forwards locale, language, country and display-name queries, plus setLocale, to an
 * ILocaleManager binder, logging entry to each call at info level. Each method catches
 * DeadObjectException, logs it, calls reviveService and then returns null, or for setLocale
 * returns with nothing applied, without retrying the call. Any other RemoteException passes
 * straight to the caller. mService is the only shared state and is swapped in place when the
 * service is looked up again.
 */
package com.solrania.framework.localeservice;

import android.os.DeadObjectException;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.ServiceManager;

import com.solrania.framework.common.log.LogTypeCatalog;
import com.solrania.framework.common.log.Logger;

public class LocaleManager {
	private Logger logger = Logger.getLogger(LocaleManager.class, "LocaleManager");
	
	/**
	 * Starts as the binder passed to the constructor and is replaced only by reviveService after a
	 * dead-object failure.
	 */
	private ILocaleManager mService;
	
	public LocaleManager(ILocaleManager service) {
		mService = service;
	}
	
	public String getLocale() throws RemoteException {
		
		if (logger.isInfoEnabled()) {
			logger.info("ENTRY : getLocale()");
		}
		
		// Stays null when the binder was dead, so a null result can mean the call never reached a
		// live service.
		String language = null;
		
		try {
			language = mService.getLocale();
		} catch (DeadObjectException e) {
			if (logger.isErrorEnabled()) {
				logger.error(LogTypeCatalog.ERR_APP, e, "caught Dead Object exception in getLocale()");
			}
			// Reviving here lets the next call reach a restarted service; the result of this call
			// is still lost.
			reviveService();
		}
		return language;
	}
	
	public String getLanguage() throws RemoteException {
		if (logger.isInfoEnabled()) {
			logger.info("ENTRY : getLanguage()");
		}
		
		String language = null;
		
		try {
			language = mService.getLanguage();
		} catch (DeadObjectException e) {
			if (logger.isErrorEnabled()) {
				logger.error(LogTypeCatalog.ERR_APP, e, "caught Dead Object exception in getLanguage()");
			}
			reviveService();
		}
		return language;
	}
	
	public String getCountry() throws RemoteException {
		if (logger.isInfoEnabled()) {
			logger.info("ENTRY : getCountry()");
		}
		
		String language = null;
		
		try {
			language = mService.getCountry();
		} catch (DeadObjectException e) {
			if (logger.isErrorEnabled()) {
				logger.error(LogTypeCatalog.ERR_APP, e, "caught Dead Object exception in getCountry()");
			}
			reviveService();
		}
		return language;
	}
	
	public String getDisplayLanguage() throws RemoteException {
		if (logger.isInfoEnabled()) {
			logger.info("ENTRY : getDisplayLanguage()");
		}
		
		String language = null;
		
		try {
			language = mService.getDisplayLanguage();
		} catch (DeadObjectException e) {
			if (logger.isErrorEnabled()) {
				logger.error(LogTypeCatalog.ERR_APP, e, "caught Dead Object exception in getDisplayLanguage()");
			}
			reviveService();
		}
		return language;
	}
	
	public String getDisplayCountry() throws RemoteException {
		if (logger.isInfoEnabled()) {
			logger.info("ENTRY : getDisplayCountry()");
		}
		
		String language = null;
		
		try {
			language = mService.getDisplayCountry();
		} catch (DeadObjectException e) {
			if (logger.isErrorEnabled()) {
				logger.error(LogTypeCatalog.ERR_APP, e, "caught Dead Object exception in getDisplayCountry()");
			}
			reviveService();
		}
		return language;
	}
	
	/**
	 * Returns normally even when the binder was dead and the locale was never passed on, so a
	 * clean return does not prove the locale changed.
	 */
	public void setLocale(String locale) throws RemoteException {
		
		if (logger.isInfoEnabled()) {
			logger.info("ENTRY : setLocale()");
		}
		
		try {
			mService.setLocale(locale);
		} catch (DeadObjectException e) {
			if (logger.isErrorEnabled()) {
				logger.error(LogTypeCatalog.ERR_APP, e, "caught Dead Object exception in setLocale()");
			}
			reviveService();
		}
	}
	
	/**
	 * Looks the service up again by its registered name so the next call goes to a fresh binder.
	 * The call that failed is not repeated. While the restarted service is not registered yet the
	 * dead binder is kept, so the next call looks it up once more.
	 */
	private void reviveService() {
		IBinder binder = ServiceManager.getService("localemanager");
		if (binder != null) {
			mService = ILocaleManager.Stub.asInterface(binder);
		}
	}
}
