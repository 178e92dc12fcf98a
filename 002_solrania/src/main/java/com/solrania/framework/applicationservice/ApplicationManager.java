package com.solrania.framework.applicationservice;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.ServiceManager;

import com.solrania.framework.common.log.LogTypeCatalog;
import com.solrania.framework.common.log.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Client-side wrapper over IApplicationManager. Remote failures are caught and turned into a
 * default result instead of being thrown: 0 for a long status, false for a boolean status, null
 * for queried data. Where a DeadObjectException triggers reviveService, mService is replaced, so
 * the held binder can change between calls.
 */
public class ApplicationManager {
	private IApplicationManager mService;
	private final Logger log = Logger.getLogger(ApplicationManager.class,"ApplicationManager");
	private static final String TAG = "AppManager";
	/**
	 * Creates a manager backed by the given application manager service.
	 * @param appSvc
	 * 
	 */

	
	public ApplicationManager(IApplicationManager appSvc){
		mService = appSvc;
	}

	/**
	 * This method is used to launch an application
	 * @param msg this parameter is the application Id 
	 * @return Status returns the status of the launch
	 * 
	 */

	public long launchApplication(AppManagerMessage msg){
		log.trace("AppManagerlaunchApplication");
		// Stays 0 when the remote call fails.
		long status = 0;		    	
		try {
			status = mService.launchApplication(msg);
		}
		catch(DeadObjectException ex){
			log.error(LogTypeCatalog.ERR_APP+"In launchApplication DeadObjectException found reviveService");
			reviveService();
		}catch(RemoteException ex){
			log.error(LogTypeCatalog.ERR_APP+"In launchApplication RemoteException found",ex);
		}
		return status;
	}

	/**
	 * This method is used to launch the VOE application
	 * @return boolean : true : if launched successfully
	 * 				  	 false : otherwise
	 * 
	 */
	public boolean startVoe()
	{
		log.trace(TAG, "startVoe");
		boolean status = false;      

		try
		{			
			// On a dead service the binder is looked up again and false is returned.
			status = mService.launchVoe();
		}
		catch(DeadObjectException ex)
		{
			log.error(LogTypeCatalog.ERR_APP,"In startVoe DeadObjectException found reviveService");
			reviveService();
		}
		catch(RemoteException ex)
		{
			log.error(LogTypeCatalog.ERR_APP,"In startVoe RemoteException found",ex);
		}
		return status;
	}

	/**
	 * This method is used to start a Android Application
	 * @param intent this parameter is the android intent object
	 * @return Status returns the status of the action start to the Application Server
	 * @deprecated
	 */

	@Deprecated
	public boolean startApplication(Intent intent){
		boolean status = false;
		log.trace("AppManagerstartApplication");
		try{
			// Passes a null app type; the two-argument overload lets the caller choose one.
			status = mService.startActivityWithIntent(intent,null);
		} 
		catch(DeadObjectException ex){
			log.error(LogTypeCatalog.ERR_APP+"In startApplication DeadObjectException found reviveService");
			reviveService();
		}
		catch(RemoteException ex){
			log.error(LogTypeCatalog.ERR_APP+"In startApplication RemoteException found:"+ex.getMessage());
		}
		return status;
	}

	/**
	 * This method is used to start a Android Application
	 * @param intent this parameter is the android intent object
	 * @param appType the application type
	 * @return Status returns the status of the action start to the Application Server
	 * 
	 */

	public boolean startApplication(Intent intent,String appType){
		boolean status = false;
		log.trace("AppManagerstartApplication");
		try{
			status = mService.startActivityWithIntent(intent,appType);
		} 
		catch(DeadObjectException ex){
			log.error(LogTypeCatalog.ERR_APP+"In startApplication DeadObjectException found reviveService");
			reviveService();
		}
		catch(RemoteException ex){
			log.error(LogTypeCatalog.ERR_APP+"In startApplication RemoteException found");
		}
		return status;
	}

	/**
	 * This method is used to stop an application
	 * @param msg The application Identifier
	 * @return Status returns the status of the stop
	 */

	public long stopApplication(AppManagerMessage msg){
		log.trace("AppManagerstopApplication");
		long status = 0;
		try{
			// A null message skips the remote call and returns 0, the same value a failed call
			// returns.
			if(msg!=null)
				status = mService.stopApplication(msg);
		}

		catch(DeadObjectException ex){
			log.error(LogTypeCatalog.ERR_APP+"In stopApplication DeadObjectException found reviveService");
			reviveService();
		}

		catch(RemoteException ex){
			log.error(LogTypeCatalog.ERR_APP+"In stopApplication RemoteException found");
		}
		return status;
	}

	/**
	 * This method is used to stop an Android Application
	 * @param intent This is the android intent which holds the package name which has the application launcher activity
	 */

	public void stopApplication(Intent intent){
		log.trace("AppManagerstopApplication");
		String packageName = null;
		packageName = intent.getPackage();
		String randMsg= "AppManagerstopApplication";
		log.debug(randMsg+packageName);
		// The intent's explicit package takes precedence. Only when it is null or empty is the
		// package taken from the component. With neither, nothing is stopped and no remote call is
		// made.
		if(packageName==null || packageName.equals("")){
			ComponentName componentName = intent.getComponent();
			packageName = componentName != null ? componentName.getPackageName() : null;
			if(packageName != null && !(packageName.equals("")))
				stopApplication(packageName);
		}
		else 
			stopApplication(packageName);						
	}

	/**
	 * This method is used to stop an Android Application
	 * @param packagename Package Name of the application which is to be stopped
	 */

	public void stopApplication(String packagename){
		String randMsg= "AppManagerstopApplication";
		log.debug(randMsg+packagename);
		// Null or empty package names are ignored without a remote call.
		if(packagename!=null && !packagename.equals("")){
			try{
				mService.stopPackage(packagename);
			}
			catch(DeadObjectException ex){
				log.error(LogTypeCatalog.ERR_APP+"In stopApplication DeadObjectException found reviveService");
				reviveService();
			}
			catch(RemoteException ex){
				log.error(LogTypeCatalog.ERR_APP+"In stopApplication RemoteException found");
			}
		}			
	}

	public void stopAllRunningApplications(){
		String randMsg= "AppManagerstopAllRunningApplications";
		log.debug(randMsg);
			try{
				mService.stopAllRunningApplications();
			}
			catch(DeadObjectException ex){
				log.error(LogTypeCatalog.ERR_APP+"In stopApplication DeadObjectException found reviveService");
				reviveService();
			}
			catch(RemoteException ex){
				log.error(LogTypeCatalog.ERR_APP+"In stopApplication RemoteException found");
			}
	}

	/**
	 * This method is used to Pause a Application
	 * @param msg The application Identifier
	 * @return Status returns the status of the pause
	 */

	public long pauseApplication(AppManagerMessage msg){
		log.trace("AppManagerpauseApplication");
		long status = 0;
		try{
			status = mService.pauseApplication(msg);
		}

		catch(DeadObjectException ex){
			log.error(LogTypeCatalog.ERR_APP+"In pauseApplication DeadObjectException found reviveService");
			reviveService();
		}

		catch(RemoteException ex){
			log.error(LogTypeCatalog.ERR_APP+"In pauseApplication RemoteException found");
		}
		return status;
	}

	/**
	 * This method is used to resume a Application
	 * @param msg The application Identifier
	 * @return Status returns the status of the resume
	 */

	public long resumeApplication(AppManagerMessage msg){
		log.trace("AppManagerresumeApplication");
		long status = 0;
		try{
			status = mService.resumeApplication(msg);
		}

		catch(DeadObjectException ex){
			log.error(LogTypeCatalog.ERR_APP+"In resumeApplication DeadObjectException found reviveService");
			reviveService();
		}

		catch(RemoteException ex){
			log.error(LogTypeCatalog.ERR_APP+"In resumeApplication RemoteException found");
		}
		return status;
	}


	/**
	 * Enables the application group named by appType. Returns 0 if the remote call fails.
	 */
	public long enableApplication(String appType){
		log.trace("AppManagerenableApplication");
		long status = 0;
		try{
			status = mService.enableAppGroup(appType);
		}

		catch(DeadObjectException ex){
			log.error(LogTypeCatalog.ERR_APP+"In enableApplication DeadObjectException found reviveService");
			reviveService();
		}

		catch(RemoteException ex){
			log.error(LogTypeCatalog.ERR_APP+"In enableApplication RemoteException found");
		}
		return status;
	}


	/**
	 * Disables the application group named by appType. Returns 0 if the remote call fails.
	 */
	public long disableApplication(String appType){
		log.trace("AppManagerdisableApplication");
		long status = 0;
		try{
			status = mService.disableAppGroup(appType);
		}

		catch(DeadObjectException ex){
			log.error(LogTypeCatalog.ERR_APP+"In disableApplication DeadObjectException found reviveService");
			reviveService();
		}

		catch(RemoteException ex){
			log.error(LogTypeCatalog.ERR_APP+"In disableApplication RemoteException found");
		}
		return status;
	}


	public boolean isAppEnabled(String pkgName)
	{
		// Defaults to true, so a failed remote query reports the app as enabled. A dead service is
		// looked up again for the next call.
		boolean result=true;
		try{
			result = mService.isAppEnabled(pkgName);
		}
		catch(DeadObjectException ex){
			log.error(LogTypeCatalog.ERR_APP+"In isAppEnabled DeadObjectException found reviveService");
			reviveService();
		}
		catch(RemoteException ex){
			log.error(LogTypeCatalog.ERR_APP+"In isAppEnabled RemoteException found");
		}

		return result;
	}


	public boolean isAppTypeEnabled(String appType)
	{
		// Same rule as isAppEnabled: the result is true on failure, and a dead service is looked up again.
		boolean result=true;
		try{
			result = mService.isAppTypeEnabled(appType);
		}
		catch(DeadObjectException ex){
			log.error(LogTypeCatalog.ERR_APP+"In isAppTypeEnabled DeadObjectException found reviveService");
			reviveService();
		}
		catch(RemoteException ex){
			log.error(LogTypeCatalog.ERR_APP+"In isAppTypeEnabled RemoteException found");
		}

		return result;
	}


	/**
	 * This method is used to Toggle a application
	 * @param msg This is ApplicationManager Message which holds the application Identifier
	 * @return status Returns the status value of the operation
	 */

	public long toggleApplication(AppManagerMessage msg){
		log.trace("AppManagertoggleApplication");
		long status = 0;
		try{
			status = mService.toggleApplication(msg);
		}

		catch(DeadObjectException ex){
			log.error(LogTypeCatalog.ERR_APP+"In toggleApplication DeadObjectException found reviveService");
			reviveService();
		}

		catch(RemoteException ex){
			log.error(LogTypeCatalog.ERR_APP+"In toggleApplication RemoteException found");
		}
		return status;
	}


	 /**
	  * Use this method to send broadcast to Remote OS with all extras of the intent
	  * @param callingIntent : This carries the intent action
	  */
	 public void sendRemoteBroadcast(Intent callingIntent){

		 // A null intent sends nothing and logs nothing. Otherwise the action, one category, the
		 // target package and class, the data string and the whole extras Bundle are forwarded.
		 if(callingIntent!=null){

			 Set<String> categories = callingIntent.getCategories();
			 String packageName= null,className=null,category=null;
			 packageName = callingIntent.getPackage();
			 Bundle intentExtras = callingIntent.getExtras(); 

			 // Only one category is forwarded. When there are several, which one is chosen follows
			 // the set's iteration order.
			 if((categories != null) && (categories.toArray().length > 0)) {
				 category = (String)categories.toArray()[0];
			 }

			 // The class name is filled only when the intent has no explicit package. An intent
			 // carrying both a package and a component therefore forwards a null class name.
			 if(packageName == null){
				 ComponentName componentName = callingIntent.getComponent();

				 if(componentName != null){
					 packageName = componentName.getPackageName();
					 className = componentName.getClassName();

				 }
			 }

			 try {	
				 mService.thalesSendRemoteBroadcastWithMultipleExtras(callingIntent.getAction(),
						 category,
						 packageName,
						 className,
						 callingIntent.getDataString(),
						 intentExtras);		
			 }

			 catch(DeadObjectException ex){
				 log.error(LogTypeCatalog.ERR_APP+"In sendRemoteBroadcast DeadObjectException found reviveService");
				 reviveService();
			 }

			 catch(RemoteException ex){
				 log.error(LogTypeCatalog.ERR_APP+"In sendRemoteBroadcast RemoteException found",ex);
			 }	
		 }
	 }


	 /**
	  * Use this method to send broadcast to Remote OS with single extra
	  * @param callingIntent : This carries the intent action
	  * @param extraKey: This carries the extra parameter key
	  * @param extraType: This carries the extra type
	  */
	 public void sendRemoteBroadcast(Intent callingIntent, String extraKey, int extraType){

		 if(callingIntent!=null){
			 Set<String> categories = callingIntent.getCategories();
			 String packageName= null,className=null,category=null,extraValue = null;
			 packageName = callingIntent.getPackage();
			 Bundle intentExtras = callingIntent.getExtras(); 

			 if((categories != null) && (categories.toArray().length > 0)) {
				 category = (String)categories.toArray()[0];
			 }

			 if(packageName == null){
				 ComponentName componentName = callingIntent.getComponent();

				 if(componentName != null){
					 packageName = componentName.getPackageName();
					 className = componentName.getClassName();
				 }
			 }

			 // extra types: 0 boolean, 1 int, 2 long, 4 string
			 if(intentExtras!= null){
				 if(extraType == 0)	
					 extraValue = String.valueOf(intentExtras.getBoolean(extraKey));	        	
				 else if(extraType == 1)
					 extraValue = String.valueOf(intentExtras.getInt(extraKey));	        
				 else if(extraType == 2)
					 extraValue = String.valueOf(intentExtras.getLong(extraKey));	        
				 else if(extraType == 4)
					 extraValue = intentExtras.getString(extraKey);	        
			 }

			 try {    	       
				 mService.thalesSendRemoteBroadcast(callingIntent.getAction(),
						 category,
						 packageName,
						 className,
						 callingIntent.getDataString(),
						 extraKey,
						 extraValue,
						 extraType);

			 }
			 catch(DeadObjectException ex){
				 log.error(LogTypeCatalog.ERR_APP+"In sendRemoteBroadcast DeadObjectException found reviveService");
				 reviveService();
			 }
			 catch(RemoteException ex){
				 log.error(LogTypeCatalog.ERR_APP+"In sendRemoteBroadcast RemoteException found",ex);
			 }		    
		 }
	 }


	 /**
	  * Use this method to send broadcast to Remote OS; the given keys and types are ignored
	  * and all extras of the intent are sent
	  * @param callingIntent : This carries the intent action
	  * @param extrasKeys: This carries the extra parameter keys
	  * @param extrasTypes: This carries the extra type set
	  */
	 public void sendRemoteBroadcast(Intent callingIntent, ArrayList<String> extrasKeys,Map<String,Integer> extrasTypes){
		 // The keys and types are not used; every extra of the intent is forwarded through the
		 // single-argument overload.
		 sendRemoteBroadcast(callingIntent);
	 }


	 public void startRemoteActivity(Intent callingIntent) {
		 // Defaults the application type to "APP".
		 startRemoteActivity(callingIntent, "APP");
	 }

	 /**
	  * Extracts the package, class and category the same way as sendRemoteBroadcast, and forwards
	  * the whole extras Bundle with the given app type. A null intent does nothing.
	  */
	 public void startRemoteActivity(Intent callingIntent, String appType) {
		 if(callingIntent!=null){

			 Set<String> categories = callingIntent.getCategories();
			 String packageName= null,className=null,category=null;
			 packageName = callingIntent.getPackage();
			 Bundle intentExtras = callingIntent.getExtras(); 

			 // Get one category of the remote app component
			 if((categories != null) && (categories.toArray().length > 0)) {
				 category = (String)categories.toArray()[0];
			 }

			 // Get package name and class name of the remote app component
			 if(packageName == null){
				 ComponentName componentName = callingIntent.getComponent();

				 if(componentName != null){
					 packageName = componentName.getPackageName();
					 className = componentName.getClassName();
				 }
			 }

			 // Every forwarded argument is logged, including the extras Bundle.
			 log.info(TAG + "argument 1: " + callingIntent.getAction());
			 log.info(TAG + "argument 2: " + category);
			 log.info(TAG + "argument 3: " + packageName);
			 log.info(TAG + "argument 4: " + className);
			 log.info(TAG + "argument 5: " + intentExtras);
			 log.info(TAG + "app Type: " + appType);

			 try {	            
				 mService.startRemoteActivityWithMultipleExtras(
						 callingIntent.getAction(),
						 category,
						 packageName,
						 className,
						 callingIntent.getDataString(),
						 intentExtras,
						 appType);
			 }
			 catch(DeadObjectException ex){
				 log.error(LogTypeCatalog.ERR_APP+"In sendRemoteBroadcast DeadObjectException found reviveService");
				 reviveService();
			 }
			 catch(RemoteException ex){
				 log.error(LogTypeCatalog.ERR_APP+"In sendRemoteBroadcast RemoteException found",ex);
			 }	
		 }
	 }

	 /**
	  * Use this method to start activity of a different component
	  * @param intentString: This is the action string being passed
	  * @param category: Will carry the category of the activity being launched
	  * @param packageName: will carry the package name
	  * @param className: will carry the class name
	  * @param dataString: will carry the data string
	  * @param hasExtras: Set it to true if there is an extra , or else false
	  * @param extras: will carry the extra key
	  * @param extrasType: will carry the extra value
	  * @return boolean value indicating if the activity was started successfully
	  */
	 public boolean startRemoteActivity(String intentString, String category, String packageName,
			 String className, String dataString, boolean hasExtras, String extras, int extrasType){

		 // Stays false when the remote call fails. The extra is described by its key and type code
		 // only, and hasExtras tells the service whether one is present.
		 boolean status = false;
		 log.trace("AppManagerstartRemoteActivity");
		 try{
			 status = mService.startRemoteActivity(intentString, category, packageName, className, dataString,hasExtras, extras, extrasType);
		 } 
		 catch(DeadObjectException ex){
			 log.error(LogTypeCatalog.ERR_APP+"In startRemoteActivity DeadObjectException found reviveService");
			 reviveService();
		 }
		 catch(RemoteException ex){
			 log.error(LogTypeCatalog.ERR_APP+"In startRemoteActivity RemoteException found",ex);
		 }
		 return status;
	 }

	 /**
	  * 
	  * Stops the remote activity
	  * @param packageName package of the remote activity
	  * @return the result reported by the service
	  */

	 public boolean stopRemoteActivity(String packageName){
		 boolean status = false;
		 log.trace("AppManagerstopRemoteActivity");
		 try{
			 status = mService.stopRemoteActivity(packageName);
		 } 
		 catch(DeadObjectException ex){
			 log.error(LogTypeCatalog.ERR_APP+"In startRemoteActivity DeadObjectException found reviveService");
			 reviveService();
		 }
		 catch(RemoteException ex){
			 log.error(LogTypeCatalog.ERR_APP+"In startRemoteActivity RemoteException found",ex);
		 }
		 return status;
	 }

	 /**
	  * 
	  * Requests the remote app info, reported to the given listener
	  * @return the result reported by the service
	  */

	 public boolean getRemoteAppInfo(IRemoteAppStatusListener listener){
		 boolean status = false;
		 log.trace("AppManagergetRemoteAppInfo");
		 try{
			 // The listener is handed to the service, which reports the remote app info through
			 // it. The returned flag is false if the call fails.
			 status = mService.getRemoteAppInfo(listener);
		 } 
		 catch(DeadObjectException ex){
			 log.error(LogTypeCatalog.ERR_APP+"In getRemoteAppInfo DeadObjectException found reviveService");
			 reviveService();
		 }
		 catch(RemoteException ex){
			 log.error(LogTypeCatalog.ERR_APP+"In getRemoteAppInfo RemoteException found",ex);
		 }
		 return status;
	 }

	 public String getAndroidUsageStatsRaw() {
		 // Null is returned when the remote call fails.
		 String result = null;
		 log.trace("AppManagergetAndroidUsageStatsRaw");
		 try {
			 result = mService.getAndroidUsageStatsRaw();

		 } catch (DeadObjectException deadObjectException) {
			 log.error(LogTypeCatalog.ERR_APP+"In getAndroidUsageStatsRaw DeadObjectException found reviveService");
			 reviveService();
		 } catch (RemoteException remoteException) {
			 log.error(LogTypeCatalog.ERR_APP+"In getAndroidUsageStatsRaw RemoteException found",remoteException);
		 }
		 return result;
	 }

	 public List<AppUsageStats> getAndroidUsageStats() {
		 // Null, not an empty list, is returned when the remote call fails.
		 List<AppUsageStats> result = null;
		 log.trace("AppManagergetAndroidUsageStats");
		 try {
			 result = mService.getAndroidUsageStats();
		 } catch (DeadObjectException deadObjectException) {
			 log.error(LogTypeCatalog.ERR_APP+"In getAndroidUsageStats DeadObjectException found reviveService");
			 reviveService();
		 } catch (RemoteException remoteException) {
			 log.error(LogTypeCatalog.ERR_APP+"In getAndroidUsageStats RemoteException found",remoteException);
		 }
		 return result;
	 }

	 public void cleanAndroidUsageStats() {
		 log.trace("AppManagercleanAndroidUsageStats");
		 try {
			 mService.cleanAndroidUsageStats();
		 } catch (DeadObjectException deadObjectException) {
			 log.error(LogTypeCatalog.ERR_APP+"In cleanAndroidUsageStats DeadObjectException found reviveService");
			 reviveService();
		 } catch (RemoteException remoteException) {
			 log.error(LogTypeCatalog.ERR_APP+"In cleanAndroidUsageStats RemoteException found",remoteException);
		 }
	 }

	 private void reviveService() {
		 // Rebinds to the "applaunchmanager" system service after the old binder died. The
		 // failed call is not retried, so its caller still gets that call's default result. Only
		 // later calls go through the new binder. While the restarted service is not registered
		 // yet the dead binder is kept, so the next call looks it up once more.
		 IBinder binder = ServiceManager.getService("applaunchmanager");
		 if (binder != null) {
			 mService = IApplicationManager.Stub.asInterface(binder);
		 }
	 }
}
