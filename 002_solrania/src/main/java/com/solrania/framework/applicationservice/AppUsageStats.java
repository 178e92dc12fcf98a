/*
 * Holds usage numbers for one app activity and moves them across Android parcels: package and
 * activity names, a launch count and a list of duration strings. writeToParcel and readFromParcel
 * use the same field order, and a new object starts with an empty list.
 */
package com.solrania.framework.applicationservice;

import android.os.Parcel;
import android.os.Parcelable;

import com.solrania.framework.common.log.Logger;

import java.util.ArrayList;
import java.util.List;

public class AppUsageStats  implements Parcelable{
	private final static Logger LOGGER = Logger.getLogger(AppUsageStats.class, "ApplicationManager");
	private static final String TAG = "AppUsageStats";
    private String pkgName;
    private String activityName;
    /**
     * Starts at 0, so a stats object whose count was never set still crosses a parcel.
     */
    private Integer launchCount = 0;
    /**
     * Created here so that readStringList has a list to fill when reading from a parcel.
     */
    private List<String> durations = new ArrayList<String>();
    
    public AppUsageStats(){
    }

    public AppUsageStats(Parcel in) {
        this();
        readFromParcel(in);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
    	LOGGER.debug(TAG + " - writeToParcel");
        out.writeString(pkgName);
        out.writeString(activityName);
        // Unboxes the Integer; setLaunchCount takes an int, so the field never becomes null
        // through this class.
        out.writeInt(launchCount);
        out.writeStringList(durations);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AppUsageStats> CREATOR = new Parcelable.Creator<AppUsageStats>() {
        public AppUsageStats createFromParcel(Parcel in) {
            return new AppUsageStats(in);
        }

        public AppUsageStats[] newArray(int size) {
            return new AppUsageStats[size];
        }
    };

    /**
     * Reads the names, the count and then the durations in the order they were written;
     * readStringList fills the existing list in place.
     */
    private void readFromParcel(Parcel in) {    
    	this.pkgName = in.readString();
    	this.activityName = in.readString();
        this.launchCount = in.readInt();
        in.readStringList(durations);
    }
    
    public void setPkgName(String pName){
    	pkgName = pName;
    }
    
    public void setActivityName(String aName){
    	activityName = aName;
    }
    
    public String getPkgName(){
    	return pkgName;
    }
    
    public String getActivityName(){
    	return activityName;
    }
    
    public void setLaunchCount(int lCount){
    	launchCount = lCount;
    }
    
    /**
     * Stores the caller's list itself, so later changes to that list show up here and in the next
     * parcel.
     */
    public void setDurations(List<String> durList){
    	durations = durList;
    }
    
    public int getLaunchCount(){
    	return launchCount;
    }
    
    public List<String> getDurations(){
    	return durations;
    }

}
