package com.solrania.framework.model.hardware;

import android.os.Parcel;

import com.solrania.framework.common.log.Logger;

/**
 * This class extends LRU with an IP address and an active flag, and both travel through the
 * Parcel.
 */
public class DSU extends LRU {

	private static final Logger log = Logger.getLogger(DSU.class,
			"CommonUtils");
	
	private String ip;
	private boolean isActive=false;
	
	
	/** Instantiates a new dsu device lru info. */
	public DSU() {
	}
	
	/**
	 * Instantiates a new dsu device lru info.
	 * 
	 * @param in
	 *            the in Parcel
	 */
	public DSU(Parcel in) {
		// The factory info is read as LRU(Parcel) does; readFromParcel then reads this class's
		// fields and the LRU fields after them, in writeToParcel's order.
		super();
		readFromParcel(in);
	}

	
	public final void setIp(String ip) {
		this.ip = ip;
	}
	public final void setActive(boolean isActive){
		this.isActive = isActive;
	}

	public final String getIp(){
		return this.ip;
	}
	
	public final boolean isActive(){
		return this.isActive;
	}
	
	/** {@inheritDoc} */
	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(ip);
		// The flag is written as an int, with true as 1 and false as 0.
		if(isActive){
			out.writeInt(1);
		}else{
			out.writeInt(0);
		}
		super.writeToParcel(out, flags);

	}

	/**
	 * Read from parcel.
	 * 
	 * @param in
	 *            the in
	 */
	@Override
	public void readFromParcel(Parcel in) {
		ip = in.readString();
		// Any non-zero int reads back as true.
		isActive = in.readInt()!= 0?true:false;
		super.readFromParcel(in);
	}

}
