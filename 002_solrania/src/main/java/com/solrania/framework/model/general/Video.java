package com.solrania.framework.model.general;

import com.solrania.framework.model.base.BasicInfo;
import com.solrania.framework.model.base.MediaBase;

import java.util.Map;

/**
 * The Class Video.
 */
public class Video extends MediaBase {

    private String albumId;
    private String contentId;
    private String playlistId;
    private String audioPid;
    private String transparency;
    private String checkpoint;
    private String pip;
    private String mediaGenre;
    
    
    /**
     * Get the value for albumId.
     * @return albumId
     */
    public String getAlbumId() {
        return albumId;
    }

    /**
     * Set the value for albumId.
     * @param albumId Value for albumId
     */
    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }

    /**
     * Get the value for contentId.
     * @return contentId
     */
    public String getContentId() {
        return contentId;
    }

    /**
     * Set the value for contentId.
     * @param contentId Value for contentId
     */
    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    /**
     * Get the value for playlistId.
     * @return playlistId
     */
    public String getPlaylistId() {
        return playlistId;
    }

    /**
     * Set the value for playlistId.
     * @param playlistId Value for playlistId
     */
    public void setPlaylistId(String playlistId) {
        this.playlistId = playlistId;
    }

	public String getLanguage() {
		return null;
	}

	public void setLanguage(String language) {
		
	}

	public String[] getAvailableLanguages() {
		return null;
	}

	public BasicInfo getGenre() {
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

	public String[] getAvailableCloseCaptionLanguage() {
		return null;
	}

	/**
	 * Video stores the audio pid as a String, unlike Audio, which uses a float.
	 */
	public String getAudioPid() {
		return audioPid;
	}

	public void setAudioPid(String audioPid) {
		this.audioPid = audioPid;
	}

	public String getTransparency() {
		return transparency;
	}

	public void setTransparency(String transparency) {
		this.transparency = transparency;
	}

	public String getCheckpoint() {
		// This is null until setCheckpoint is called, and afterwards always "ON" or "OFF".
		return checkpoint;
	}

	public void setCheckpoint(boolean checkpoint) {
		// The boolean is stored as the text "ON" or "OFF", so getCheckpoint returns a String, not
		// a boolean.
		if(checkpoint){
			this.checkpoint = "ON";
		}else{
			this.checkpoint = "OFF";
		}
	}

	public String getPIP() {
		return pip;
	}

	public void setPIP(String pip) {
		this.pip = pip;
	}
}
