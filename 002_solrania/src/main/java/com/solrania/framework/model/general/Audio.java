package com.solrania.framework.model.general;

import com.solrania.framework.model.base.MediaBase;

import java.util.Map;

/**
 * The Class Audio.
 */
public class Audio extends MediaBase {
	
	
	/** The Constant SerialVersionUID. */
	private static final long serialVersionUID = 1L;
	
	/** The audio pid. */
	private float audioPid;
	
	/** The trick mode. */
	private String trickMode;
	
	/** The vod panel. */
	private boolean vodPanel;
	
	private String mediaGenre;
    /**
     * Get the value for audioPid.
     * @return audioPid
     */
    public float getAudioPid() {
        return audioPid;
    }

    /**
     * Set the value for audioPid.
     * @param audioPid Value for audioPid
     */
    public void setAudioPid(float audioPid) {
        this.audioPid = audioPid;
    }

    /** {@inheritDoc} */
    @Override
    public String getFilename() {
        // Both filename overrides read and write the same inherited MediaBase field, so they
        // behave exactly like the base accessors.
        return filename;
    }

    /** {@inheritDoc} */
    @Override
    public void setFilename(String filename) {
        this.filename = filename;
    }

	/**
	 * Gets the trick mode.
	 * 
	 * @return the trickMode
	 */
	public String getTrickMode() {
		// This is null until setTrickMode is called, and any string is accepted.
		return trickMode;
	}

	/**
	 * Sets the trick mode.
	 * 
	 * @param trickMode the trickMode to set
	 */
	public void setTrickMode(String trickMode) {
		this.trickMode = trickMode;
	}

	/**
	 * Checks if is vod panel.
	 * 
	 * @return true, if is vodPanel
	 */
	public boolean isVodPanel() {
		// This is false until setVodPanel(true) is called.
		return vodPanel;
	}

	/**
	 * Sets the vod panel.
	 * 
	 * @param vodPanel the vodPanel to set
	 */
	public void setVodPanel(boolean vodPanel) {
		this.vodPanel = vodPanel;
	}

	public String getLanguage() {
		return null;
	}

	public void setLanguage(String language) {
		
	}

	public String[] getAvailableLanguages() {
		return null;
	}

	public Map<String, String> getRuntimeParameters() {
		return null;
	}

	public void setRuntimeParameters(Map<String, String> runtimeParameters) {
		
	}

	public int getDuration() {
		return 0;
	}

	public int getElapsedTime() {
		return 0;
	}
}
