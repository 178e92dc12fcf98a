/*
 * Holds a list of extra keys plus two Bundles that map each key to a string value and to an
 * integer type code, and carries all three across a Parcel. writeToParcel and readFromParcel must
 * use the same order: keys, then values, then types.
 */
package com.solrania.framework.applicationservice;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.solrania.framework.common.log.Logger;

import java.util.ArrayList;
import java.util.List;

public class RemoteExtras implements Parcelable{

	static final Logger LOGGER = Logger.getLogger(RemoteExtras.class,"ApplicationManager");
	private static final String TAG = "RemoteExtras";
	private  List<String> extrasKeys = null;
    private  Bundle extrasValues = null;
    private  Bundle extrasTypes = null;
    
	public RemoteExtras() {
		extrasKeys = new ArrayList<String>();
		extrasValues = new Bundle();
		extrasTypes = new Bundle();

	}

	public RemoteExtras(Parcel in) {

		// readStringList fills the existing extrasKeys list, so this() must create that list
		// before reading starts.
		this();
		readFromParcel(in);
	}

	public void writeToParcel (Parcel out, int flags){
		LOGGER.debug("DEBUGRemoteExtras - writeToParcel");
		// Any change to this write order must be matched in readFromParcel.
		out.writeStringList(extrasKeys);
		out.writeBundle(extrasValues);
		out.writeBundle(extrasTypes);

	}

	public int describeContents(){
		return 0;
	}

	public static final Parcelable.Creator<RemoteExtras> CREATOR = new Parcelable.Creator<RemoteExtras>(){
		@Override
		public RemoteExtras createFromParcel(Parcel source){
			return new RemoteExtras(source);
		}

		@Override
		public RemoteExtras[] newArray(int size){
			return new RemoteExtras[size];
		}
	};


	private void readFromParcel (Parcel in){
		in.readStringList(extrasKeys);
		extrasValues = in.readBundle();
		extrasTypes = in.readBundle();
	}


	/**
	 * Stores the caller's list itself, so later changes the caller makes to it show up here.
	 */
	public void setExtrasKeys(List<String> extrasKeys) {
		this.extrasKeys = extrasKeys;
	}


	public void setExtrasValue(String key , String value) {		
		extrasValues.putString(key,value);
	}


	public void setExtrasType(String key , Integer type) {
		extrasTypes.putInt(key,type);
	}


	public List<String> getExtrasKeys() {
		return extrasKeys;
	}


	public String getExtrasValue(String key) {
		return extrasValues.getString(key);
	}


	public Integer getExtrasType(String key) {		
		// Bundle.getInt returns 0 for a missing key, so an unset type reads as 0, never null.
		return extrasTypes.getInt(key);
	}

}
