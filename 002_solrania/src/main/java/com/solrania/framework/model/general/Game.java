package com.solrania.framework.model.general;

import android.os.Parcel;
import android.os.Parcelable;

import com.solrania.framework.common.types.StateStatus;

/**
 * The Class Game.
 */
public class Game implements Parcelable {
	
	/**
	 * The Constant SerialVersionUID.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * The CAI service name giving access to the current game.
	 */
	private String gameCaiName;
	
	/**
	 * This is the name of the current game to be run.
	 */
	private String gameExecutableName;
	
	/**
	 * The parameter string used to run the game.
	 */
	private String gameParameter;
	/**
	 * GameStateStatus.
	 */
	private StateStatus gameStateStatus = StateStatus.DISABLED;
		
	/**
	 * The language (i.e. eng).
	 */
	private String language;
	
	/**
	 * Instantiates a new game from parcelable.
	 * 
	 * @param in
	 *            the in
	 */
	public Game(Parcel in) {
		// Fields are read back in the exact order writeToParcel wrote them.
		readFromParcel(in);
	}
	
	/**
	 * Instantiates a new game.
	 */
	public Game() {}

	/**
	 * Sets the game caiName.
	 * @param name the gameCaiName to set
	 */
	public void setGameCaiName(String name) {
		this.gameCaiName = name;
	}
	
	/**
	 * Gets the game caiName.
	 * @return the gameCaiName
	 */
	public String getGameCaiName() {
		return this.gameCaiName;
	}
	
	/**
	 * Sets the gameExecutableName.
	 * 
	 * @param gameExecutableName
	 *            the gameExecutableName to set
	 */
	public void setGameExecutableName(String gameExecutableName) {
		this.gameExecutableName = gameExecutableName;
	}
	
	/**
	 * Gets the gameExecutableName.
	 * 
	 * @return the gameExecutableName
	 */
	public String getGameExecutableName() {
		return this.gameExecutableName;
	}
	
	/**
	 * Sets the game gameParameter.
	 * 
	 * @param gameParameter
	 *            the gameParameter to set
	 */
	public void setGameParameter(String gameParameter) {
		this.gameParameter = gameParameter;
	}
	
	/**
	 * Gets the game game parameter.
	 * 
	 * @return the gameParameter
	 */
	public String getGameParameter() {
		return this.gameParameter;
	}
	
	/**
	 * Sets the game game state status.
	 * 
	 * @param gameStateStatus
	 *            the new gameStateStatus
	 */
	public void setGameStateStatus(StateStatus gameStateStatus) {
		this.gameStateStatus = gameStateStatus;
	}
	
	/**
	 * Gets the game state status.
	 * 
	 * @return the gameStateStatus
	 */
	public StateStatus getGameStateStatus() {
		// This is DISABLED unless set, or unless a parcel supplied another valid name.
		return this.gameStateStatus;
	}

	/**
	 * Gets the language.
	 * 
	 * @return the language
	 */
	public String getLanguage() {
		return language;
	}

	/**
	 * Sets the language.
	 * 
	 * @param language
	 *            the language to set
	 */
	public void setLanguage(String language) {
		this.language = language;
	}

	/**
	 * Write to parcel.
	 * 
	 * @param out
	 *            the out
	 * @param flags
	 *            the flags
	 */
	public void writeToParcel(Parcel out, int flags) {
		// The field order here must match readFromParcel exactly, because Parcel strings carry no
		// names. Note that language is written before gameParameter. Changing either side alone
		// shifts every later field.
		out.writeString(this.gameCaiName);
		out.writeString(this.gameExecutableName);
		out.writeString(this.language);
		out.writeString(this.gameParameter);
		// gameStateStatus must be non-null here, since the enum travels as its name() string.
		out.writeString(this.gameStateStatus.name());
	}
	
	/**
	 * Read from parcel.
	 * 
	 * @param in
	 *            the in
	 */
	public void readFromParcel(Parcel in) {
		this.gameCaiName = in.readString();
		this.gameExecutableName = in.readString();
		this.language = in.readString();
		this.gameParameter = in.readString();
		// A name matching no StateStatus constant falls back to DISABLED, the same value a new
		// Game starts with.
		try {
			this.gameStateStatus = StateStatus.valueOf(in.readString());
		} catch (IllegalArgumentException e) {
			this.gameStateStatus = StateStatus.DISABLED;
		}
	}
	
	/** The Constant CREATOR. */
	public static final Parcelable.Creator<Game> CREATOR =
		new Parcelable.Creator<Game>() {
		
		// Android rebuilds Game objects from a Parcel through this public static field, which must
		// be named CREATOR.
		@Override
		public Game createFromParcel(Parcel in) {
			return new Game(in);
		}
		
		@Override
		public Game[] newArray(int size) {
			return new Game[size];
		}
	};
	
	/** {@inheritDoc} */
	public int describeContents() {
		// Returning 0 means no file descriptors or other special contents are written.
		return 0;
	}
}
