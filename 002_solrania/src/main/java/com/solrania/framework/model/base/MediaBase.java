package com.solrania.framework.model.base;

/**
 * Base for media items. Fields are protected so subclasses such as Audio can override the
 * accessors while sharing the same storage. All three fields stay null until set.
 */
public abstract class MediaBase {

    /** The title. */
    protected String title;
    
    /** The format. */
    protected String format;

    /** The filename. */
    protected String filename;

    /**
     * Get the value for format.
     * @return format
     */
    public String getFormat() {
        return format;
    }

    /**
     * Set the value for format.
     * @param format Value for format
     */
    public void setFormat(String format) {
        this.format = format;
    }

	
	/**
	 * Get the value for title.
	 * @return title
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * Set the value for title.
	 * @param title Value for title
	 */
	public void setTitle(String title) {
		this.title = title;
	}

	/**
     * Get the value for filename.
     * @return filename
     */
    public String getFilename() {
        return filename;
    }

    /**
     * Set the value for filename.
     * @param filename Value for filename
     */
    public void setFilename(String filename) {
        this.filename = filename;
    }
}
