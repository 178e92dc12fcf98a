/*
 * Carries the target of a launch request, a package and class name with an optional intent
 * category, across Android parcels. One constructor sets package and class, another sets only the
 * category, and setters fill in the rest; the no-argument constructor leaves every field null.
 */
package com.solrania.framework.applicationservice;

import android.os.Parcel;
import android.os.Parcelable;

import com.solrania.framework.common.log.Logger;

public class AppManagerMessage implements Parcelable{
	private final static Logger LOGGER = Logger.getLogger(AppManagerMessage.class, "ApplicationManager");
	private static final String TAG = "AppManagerMessage";
	private String packageName = null;
	private String className = null;
	private String intentCategory = null;
	
	/**
	 * The second argument is stored as the class name.
	 */
	public AppManagerMessage(String pName, String cResID){
		this.packageName = pName;
		this.className = cResID;
	}
	
	public AppManagerMessage(){
	}
	
	public AppManagerMessage(String category){
		intentCategory = category;
	}
	
	/**
	 * Reads category, package and class in that order; it must match writeToParcel or the fields
	 * swap.
	 */
	public AppManagerMessage(Parcel in) {
		LOGGER.debug("DEBUG" + TAG + " - AppManagerMessage(Parcel in)");
		this.intentCategory = in.readString();
		this.packageName = in.readString();
		this.className = in.readString();
    }
	
	public void setClassName(String val){
		this.className = val;
	}
	
	public void setPackageName(String val){
		this.packageName = val;
	}

	@Override
    public void writeToParcel(Parcel out, int flags) {
        LOGGER.debug("DEBUG" + TAG + " - writeToParcel");
        // Parcel.writeString accepts null, so unset fields pass through and come back as null.
        out.writeString(intentCategory);
        out.writeString(packageName);
        out.writeString(className);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The CREATOR field is what Android looks up to rebuild this type from a parcel.
     */
    public static final Parcelable.Creator<AppManagerMessage> CREATOR = new Parcelable.Creator<AppManagerMessage>() {
        public AppManagerMessage createFromParcel(Parcel in) {
            return new AppManagerMessage(in);
        }

        public AppManagerMessage[] newArray(int size) {
            return new AppManagerMessage[size];
        }
    };
    
    public String getPackageName(){
        return packageName;
    }
    
    public String getClassName(){
        return className;
    }

	public void setIntentCategory(String intentCategory) {
		this.intentCategory = intentCategory;
	}
	
	public String getIntentCategory(){
		return intentCategory;
	}

}
