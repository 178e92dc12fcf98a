/*
 * Describes one application by its package, type, lifecycle state and the time that state was
 * recorded, and sends it across Android parcels. The constructor and setters reject null or empty
 * strings. The state travels as its enum ordinal, which readFromParcel maps back by comparing it
 * against each constant, so both ends must share the same AppState order for that mapping to hold.
 */
package com.solrania.framework.applicationservice;

import android.os.Parcel;
import android.os.Parcelable;

import com.solrania.framework.common.log.Logger;

/** Application Meta-Data
 * A Parcelable object used for getting the PA/VA/others information
 */
public class ApplicationInfo implements Parcelable{
	private final static Logger LOGGER = Logger.getLogger(ApplicationInfo.class, "ApplicationManager");
	private static final String TAG = "ApplicationInfo";
    
    /**
     * The ordinals are 0 STOPPED, 1 FOREGROUND, 2 BACKGROUND and 3 CRASHED; reordering these
     * constants changes the parcel format.
     */
    public enum AppState {
        STOPPED,
        FOREGROUND,
        BACKGROUND,
        CRASHED
    }
    private String packageName;    
    private String type;
    private AppState state = AppState.STOPPED;
    private String stateTimestamp;

    /**
     * Application meta-data constructor
     * @param packageName Java package-path
     * @param appType Application Type (PA, VA, etc.)
     * @param state Current state (Background, foreground, etc.)
     * @param stateTimestamp Timestamp of the current state
     */
    public ApplicationInfo(String packageName, String appType, 
                             AppState state, String stateTimestamp)
                             throws IllegalArgumentException {
        // An empty appType passes this check, unlike setAppType, which refuses it.
        if ( (packageName==null) || (0==packageName.length()) ||
             (appType==null) || 
             (stateTimestamp==null) || (0==stateTimestamp.length()) ) {
            throw ( new IllegalArgumentException());
        }
        this.packageName = packageName;
        this.type = appType;
        this.state = state;
        this.stateTimestamp = stateTimestamp;
    }
    
    /**
     * Fields that readFromParcel does not set keep their initialisers, so state starts as STOPPED
     * before the parcel is read.
     */
    public ApplicationInfo(Parcel in){
    	readFromParcel(in);
    }
    
    public String getPackageName() {
        return packageName;
    }
    /**
     * Same rule as the constructor: a null or empty name throws IllegalArgumentException and the
     * old value stays.
     */
    public void setPackageName(String packageName) 
                               throws IllegalArgumentException {
        if ( (packageName==null) || (0==packageName.length())) {
            throw ( new IllegalArgumentException());
        }
        this.packageName = packageName;
    }

    public String getAppType() {
        return type;
    }
    /** Application type
     * @param appType Application type (PA, VA, etc.)
     */
    public void setAppType(String appType) 
                          throws IllegalArgumentException  {
        if ( (appType==null) || (0==appType.length()) ) {
            throw ( new IllegalArgumentException());
        }
        this.type = appType;
    }

    public AppState getState() {
        return state;
    }
    /** Current state of the application
     * @param aState State of the application (Background, foreground, etc.)
     */
    public void setState(AppState aState) 
                         throws IllegalArgumentException {
        if (aState == null) {
            throw ( new IllegalArgumentException());
        }
        this.state = aState;
    }

    public String getStateTimestamp() {
        return stateTimestamp;
    }
    /** State Timestamp -- when is the "state" entry updated
     * @param stateTimestamp Time when state was obtained
     */
    public void setStateTimestamp(String stateTimestamp) 
                                 throws IllegalArgumentException {
        // An empty timestamp is refused as in the constructor, so a timestamp set here is never
        // empty.
        if ( (stateTimestamp==null) || (0==stateTimestamp.length()) ) {
            throw ( new IllegalArgumentException());
        }
        this.stateTimestamp = stateTimestamp;
    }

    public void writeToParcel(Parcel out, int flags) {
        LOGGER.debug("DEBUG" + TAG + " - writeToParcel");
    	out.writeString(packageName);
    	out.writeString(type);    	
    	// Sends the ordinal, so state must be non-null when writing; setState refuses null.
    	out.writeInt(state.ordinal());
    	out.writeString(stateTimestamp);
    }

    private void readFromParcel(Parcel in) {
        packageName = in.readString();
        type = in.readString();
        
        // For example, a value of 2 matches BACKGROUND.ordinal() and sets BACKGROUND, while a
        // value outside 0 to 3 matches nothing and state stays STOPPED.
        int stateInInt = in.readInt();
        if(stateInInt == AppState.BACKGROUND.ordinal()){
        	state = AppState.BACKGROUND;
        }
        else if(stateInInt == AppState.FOREGROUND.ordinal()){
        	state = AppState.FOREGROUND;
        }
        else if(stateInInt == AppState.STOPPED.ordinal()){
        	state = AppState.STOPPED;
        }
        else if(stateInInt == AppState.CRASHED.ordinal()){
        	state = AppState.CRASHED;
        }
        // The timestamp is read last because it was written last; the order must mirror
        // writeToParcel.
        stateTimestamp = in.readString();        
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Android uses CREATOR to rebuild instances through the Parcel constructor.
     */
    public static final Parcelable.Creator<ApplicationInfo> CREATOR = new Parcelable.Creator<ApplicationInfo>() {

        public ApplicationInfo createFromParcel(Parcel in) {
            return new ApplicationInfo(in);
        }
 
       public ApplicationInfo[] newArray(int size) {
            return new ApplicationInfo[size];
        }
    };

}
