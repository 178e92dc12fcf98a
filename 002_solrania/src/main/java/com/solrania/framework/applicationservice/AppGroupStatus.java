/*
 * Carries a list of app group names plus a per-name enabled flag across Android parcels. The list
 * and the Bundle of flags are written and read separately, in the same order, and looking up the
 * flag for a name that was never set yields false.
 */
package com.solrania.framework.applicationservice;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.solrania.framework.common.log.Logger;

import java.util.ArrayList;
import java.util.List;

public class AppGroupStatus implements Parcelable{
	private final static Logger LOGGER = Logger.getLogger(AppGroupStatus.class, "ApplicationManager");
	private static final String TAG = "AppGroupStatus";
	private List<String> appGroup = null;
	private Bundle enabled = null;
	
	public AppGroupStatus(){
		appGroup = new ArrayList<String>();
		enabled = new Bundle();
	}
	
	/**
	 * this() must run first so the list exists for readStringList to fill.
	 */
	public AppGroupStatus(Parcel in) {
        this();
        readFromParcel(in);
    }

	@Override
    public void writeToParcel(Parcel out, int flags) {
        LOGGER.debug("DEBUG" + TAG + " - writeToParcel");
        out.writeStringList(appGroup);
        out.writeBundle(enabled);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AppGroupStatus> CREATOR = new Parcelable.Creator<AppGroupStatus>() {
        public AppGroupStatus createFromParcel(Parcel in) {
            return new AppGroupStatus(in);
        }

        public AppGroupStatus[] newArray(int size) {
            return new AppGroupStatus[size];
        }
    };

    /**
     * Reads in the order writeToParcel wrote, the string list first and then the Bundle, which
     * replaces the one made by the constructor.
     */
    private void readFromParcel(Parcel in) {
        in.readStringList(appGroup);
        enabled = in.readBundle();
    }
    
    public void setAppGroup(List<String> l){
    	appGroup = l;
    }
    
    public void setEnabled(String s, boolean b){
    	enabled.putBoolean(s, b);
    }
    
    public List<String> getAppGroup() {
		return appGroup;
	}
    
    /**
     * Bundle.getBoolean gives false for a missing key.
     */
    public boolean isEnabled(String s){
    	return enabled.getBoolean(s);
    }

}
