/*
 * Holds one snapshot of flight state and carries it between Android processes as a Parcelable: the
 * current phase, a weight-on-wheels flag and a doors-open flag, each paired with a Validity, plus
 * an open/closed status and one long per status change and per phase. writeToParcel and the Parcel
 * constructor handle the same fields in the same fixed order, so adding, removing or moving a
 * field means changing both together. Phase and Status travel as int codes, the flags as 1 or 0,
 * and each Validity by its constant name. CREATOR is the hook Android uses to rebuild an instance
 * on the receiving side.
 */
package com.solrania.framework.flightdataservice;

import android.os.Parcel;
import android.os.Parcelable;

public class FlightPhase implements android.os.Parcelable {

	/**
	 * Each constant's code equals its declaration position, 0 to 9, so ordinal() and getPhase()
	 * give the same number; writeToParcel sends ordinal() and the reader decodes it with
	 * valueOf(int), which agree only while order and codes stay in step.
	 */
	public enum Phase {
		UNKNOWN(0), 
		PRE_FLIGHT_GROUND(1), 
		TAXI_OUT(2), 
		TAKEOFF(3), 
		CLIMB(4), 
		CRUISE(5), 
		DESCENT_APPROACH(6), 
		TOUCHDOWN(7), 
		TAXI_IN(8), 
		POST_FLIGHT_GROUND(9);

		private int phase;

		/**
		 * Maps a parcel code back to a constant, e.g. 6 gives DESCENT_APPROACH; a code outside 0
		 * to 9 gives null rather than an exception, so a decoded phase can be null.
		 */
		public static Phase valueOf(int val) {
			Phase temp;
			switch(val) {
			case 0:
				temp = Phase.UNKNOWN;
				break;
			case 1:
				temp = Phase.PRE_FLIGHT_GROUND;
				break;
			case 2:
				temp = Phase.TAXI_OUT;
				break;
			case 3:
				temp = Phase.TAKEOFF;
				break;
			case 4:
				temp = Phase.CLIMB;
				break;
			case 5:
				temp = Phase.CRUISE;
				break;
			case 6:
				temp = Phase.DESCENT_APPROACH;
				break;
			case 7:
				temp = Phase.TOUCHDOWN;
				break;
			case 8:
				temp = Phase.TAXI_IN;
				break;
			case 9:
				temp = Phase.POST_FLIGHT_GROUND;
				break;
			default:
				temp = null;
				break;
			}
			return temp;
		}
		
		Phase(int ph) {
			phase = ph;
		}

		public int getPhase() {
			return phase;
		}
	}

	/**
	 * As with Phase, codes 0 and 1 equal the ordinals, which lets writeToParcel send ordinal() and
	 * the reader decode it with valueOf(int); any other code decodes to null.
	 */
	public enum Status {
		OPEN(0), 
		CLOSED(1);

		private int status;

		public static Status valueOf(int val) {
			Status temp;
			switch(val) {
			case 0:
				temp = Status.OPEN;
				break;
			case 1:
				temp = Status.CLOSED;
				break;
			default:
				temp = null;
				break;
			}
			return temp;
		}
		
		Status(int st) {
			status = st;
		}

		public int getStatus() {
			return status;
		}
	}

	private Phase flightPhase = Phase.UNKNOWN;
	private Validity flightPhaseValidity = Validity.UNKNOWN;
	
	private boolean weightOnWheels = true;
	private Validity weightOnWheelsValidity = Validity.UNKNOWN;
	
	private boolean doorsOpen = true;
	private Validity doorsOpenValidity = Validity.UNKNOWN;	
	
	/**
	 * Null by declaration; the no-argument constructor sets CLOSED and the Parcel constructor sets
	 * whatever its code decodes to.
	 */
	private Status flightStatus;

	/**
	 * All 0 until set; the parcel carries them in this declaration order, open and closed first,
	 * then the nine phases from pre-flight ground to post-flight ground.
	 */
	private long openTime, closedTime, preFlightGroundTime, taxiOutTime,
			takeoffTime, climbTime, cruiseTime, descentApproachTime,
			touchdownTime, taxiInTime, postFlightGroundTime;
	
	/**
	 * Reads in exactly the order writeToParcel wrote; a Parcel has no field tags, so any mismatch
	 * shifts every later value.
	 */
	public FlightPhase(final Parcel in){
		
		int temp;
		
		temp = in.readInt();
		flightPhase = Phase.valueOf(temp);
		
		// A null validity arrives as an empty string, which matches no constant name, so
		// Enum.valueOf throws IllegalArgumentException and the field becomes null again.
		try {
			flightPhaseValidity = Validity.valueOf(in.readString());
		} catch(IllegalArgumentException x) {
			flightPhaseValidity = null;
		}
		
		temp = in.readInt();
		// Only 1 reads as true; any other int reads as false.
		if(temp == 1) {
			weightOnWheels = true;
		} else {
			weightOnWheels = false;
		}
		
		try {
			weightOnWheelsValidity = Validity.valueOf(in.readString());
		} catch(IllegalArgumentException x) {
			weightOnWheelsValidity = null;
		}
		
		temp = in.readInt();
		if(temp == 1) {
			doorsOpen = true;
		} else {
			doorsOpen = false;
		}
		
		try {
			doorsOpenValidity = Validity.valueOf(in.readString());
		} catch(IllegalArgumentException x) {
			doorsOpenValidity = null;
		}
		
		temp = in.readInt();
		flightStatus = Status.valueOf(temp);
		
		openTime = in.readLong();
		closedTime = in.readLong();
		preFlightGroundTime = in.readLong();
		taxiOutTime = in.readLong();
		takeoffTime = in.readLong();
		climbTime = in.readLong();
		cruiseTime = in.readLong();
		descentApproachTime = in.readLong();
		touchdownTime = in.readLong();
		taxiInTime = in.readLong();
		postFlightGroundTime = in.readLong();
	}
	
	/**
	 * Starts a blank record: phase and all validities UNKNOWN, both flags true, status CLOSED and
	 * every time 0.
	 */
	public FlightPhase() {
		flightPhase = Phase.UNKNOWN;
		flightPhaseValidity = Validity.UNKNOWN;		
		weightOnWheels = true;
		weightOnWheelsValidity = Validity.UNKNOWN;		
		doorsOpen = true;
		doorsOpenValidity = Validity.UNKNOWN;
		flightStatus = Status.CLOSED;
		openTime = 0;
		closedTime = 0;
		preFlightGroundTime = 0;
		taxiOutTime = 0;
		takeoffTime = 0;
		climbTime = 0;
		cruiseTime = 0;
		descentApproachTime = 0;
		touchdownTime = 0;
		taxiInTime = 0;
		postFlightGroundTime = 0;
	}
	
	
	
	@Override
	public int describeContents() {
		// 0 tells Android the parcel holds no file descriptors.
		return 0;
	}
	
	@Override
	public void writeToParcel(final Parcel out, int flags) {
		
		int temp;
		
		// ordinal() equals the Phase code, so the reader's Phase.valueOf(int) maps it back to the
		// same constant.
		temp = flightPhase.ordinal();
		out.writeInt(temp);
		
		// Validities are sent by name, not by their value() code; null becomes an empty string
		// that the reader turns back into null.
		out.writeString(flightPhaseValidity == null ? "" : flightPhaseValidity.name());
		
		if(weightOnWheels) {
			temp = 1;
		} else {
			temp = 0;
		}
		out.writeInt(temp);
		
		out.writeString(weightOnWheelsValidity == null ? "" : weightOnWheelsValidity.name());
		
		if(doorsOpen) {
			temp = 1;
		} else {
			temp = 0;
		}
		out.writeInt(temp);
		
		out.writeString(doorsOpenValidity == null ? "" : doorsOpenValidity.name());
		
		temp = flightStatus.ordinal();
		out.writeInt(temp);
		
		// Must match the read order in the Parcel constructor exactly.
		out.writeLong(openTime);
		out.writeLong(closedTime);
		out.writeLong(preFlightGroundTime);
		out.writeLong(taxiOutTime);
		out.writeLong(takeoffTime);
		out.writeLong(climbTime);
		out.writeLong(cruiseTime);
		out.writeLong(descentApproachTime);
		out.writeLong(touchdownTime);
		out.writeLong(taxiInTime);
		out.writeLong(postFlightGroundTime);
	}
	
	/**
	 * Android looks this field up by name when unparcelling; createFromParcel hands the parcel to
	 * the reading constructor.
	 */
	public static final Parcelable.Creator<FlightPhase> CREATOR = new Parcelable.Creator<FlightPhase>(){
		@Override
		public FlightPhase createFromParcel(Parcel in){
			return new FlightPhase(in);
		}
		
		@Override
		public FlightPhase[] newArray(int size){
			return new FlightPhase[size];
		}
	};
	
	public Phase getFlightPhase() {
		return flightPhase;
	}

	public Validity getFlightPhaseValidity() {
		return flightPhaseValidity;
	}
	
	public boolean isWeightOnWheels() {
		return weightOnWheels;
	}

	public Validity getWeightOnWheelsValidity() {
		return weightOnWheelsValidity;
	}
	
	public boolean isDoorsOpen() {
		return doorsOpen;
	}
	
	public Validity getDoorsOpenValidity() {
		return doorsOpenValidity;
	}
	
	public Status getFlightStatus() {
		return flightStatus;
	}

	public long getOpenTime() {
		return openTime;
	}

	public long getClosedTime() {
		return closedTime;
	}

	public long getPreFlightGroundTime() {
		return preFlightGroundTime;
	}

	public long getTaxiOutTime() {
		return taxiOutTime;
	}

	public long getTakeoffTime() {
		return takeoffTime;
	}

	public long getClimbTime() {
		return climbTime;
	}

	public long getCruiseTime() {
		return cruiseTime;
	}

	public long getDescentApproachTime() {
		return descentApproachTime;
	}

	public long getTouchdownTime() {
		return touchdownTime;
	}

	public long getTaxiInTime() {
		return taxiInTime;
	}

	public long getPostFlightGroundTime() {
		return postFlightGroundTime;
	}

	public void setFlightPhase(Phase flightPhase) {
		this.flightPhase = flightPhase;
	}

	public void setFlightPhaseValidity(Validity flightPhaseValidity) {
		this.flightPhaseValidity = flightPhaseValidity;
	}

	public void setWeightOnWheels(boolean weightOnWheels) {
		this.weightOnWheels = weightOnWheels;
	}

	public void setWeightOnWheelsValidity(Validity weightOnWheelsValidity) {
		this.weightOnWheelsValidity = weightOnWheelsValidity;
	}
	
	public void setDoorsOpen(boolean doorsOpen) {
		this.doorsOpen = doorsOpen;
	}
	
	public void setDoorsOpenValidity(Validity doorsOpenValidity) {
		this.doorsOpenValidity = doorsOpenValidity;
	}
	
	public void setFlightStatus(Status flightStatus) {
		this.flightStatus = flightStatus;
	}

	public void setOpenTime(long openTime) {
		this.openTime = openTime;
	}

	public void setClosedTime(long closedTime) {
		this.closedTime = closedTime;
	}

	public void setPreFlightGroundTime(long preFlightGroundTime) {
		this.preFlightGroundTime = preFlightGroundTime;
	}

	public void setTaxiOutTime(long taxiOutTime) {
		this.taxiOutTime = taxiOutTime;
	}

	public void setTakeoffTime(long takeOffTime) {
		this.takeoffTime = takeOffTime;
	}

	public void setClimbTime(long climbTime) {
		this.climbTime = climbTime;
	}

	public void setCruiseTime(long cruiseTime) {
		this.cruiseTime = cruiseTime;
	}

	public void setDescentApproachTime(long descentApproachTime) {
		this.descentApproachTime = descentApproachTime;
	}

	public void setTouchdownTime(long touchDownTime) {
		this.touchdownTime = touchDownTime;
	}

	public void setTaxiInTime(long taxiInTime) {
		this.taxiInTime = taxiInTime;
	}

	public void setPostFlightGroundTime(long postFlightGroundTime) {
		this.postFlightGroundTime = postFlightGroundTime;
	}

	/**
	 * Null phase, status or validity fields print as the text null, as StringBuilder.append does
	 * for null objects.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("FlightPhase [flightPhase=");
		builder.append(flightPhase);
		builder.append(", flightPhaseValidity=");
		builder.append(flightPhaseValidity);
		builder.append(", weightOnWheels=");
		builder.append(weightOnWheels);
		builder.append(", weightOnWheelsValidity=");
		builder.append(weightOnWheelsValidity);
		builder.append(", doorsOpen=");
		builder.append(doorsOpen);
		builder.append(", doorsOpenValidity=");
		builder.append(doorsOpenValidity);
		builder.append(", flightStatus=");
		builder.append(flightStatus);
		builder.append(", openTime=");
		builder.append(openTime);
		builder.append(", closedTime=");
		builder.append(closedTime);
		builder.append(", preFlightGroundTime=");
		builder.append(preFlightGroundTime);
		builder.append(", taxiOutTime=");
		builder.append(taxiOutTime);
		builder.append(", takeoffTime=");
		builder.append(takeoffTime);
		builder.append(", climbTime=");
		builder.append(climbTime);
		builder.append(", cruiseTime=");
		builder.append(cruiseTime);
		builder.append(", descentApproachTime=");
		builder.append(descentApproachTime);
		builder.append(", touchdownTime=");
		builder.append(touchdownTime);
		builder.append(", taxiInTime=");
		builder.append(taxiInTime);
		builder.append(", postFlightGroundTime=");
		builder.append(postFlightGroundTime);
		builder.append("]");
		return builder.toString();
	}	
}
