package com.solrania.framework.backlightservice;

/**
 * Class for Backlight Manager Runtime etc
 */
public class BacklightManagerRuntimeException extends Exception {
    /**
     * serial Version id
     */
    private static final long serialVersionUID = 4897472208080117765L;

    /**
     * Creates Backlight Manager Exception
     */
    public BacklightManagerRuntimeException() {
        // Despite the name, this class extends Exception, so it is a checked exception. Any method
        // declaring it, such as BacklightManager.setBrightnessLevel, forces its callers to catch
        // or declare it.
        super();
    }

    /**
     * Creates Backlight Manager Exception
     * 
     * @param message
     *            Exception message
     * @param cause
     *            Exception Cause
     */
    public BacklightManagerRuntimeException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * Creates Backlight Manager Exception
     * 
     * @param message
     *            Exception message
     */
    public BacklightManagerRuntimeException(String message) {
        super(message);
    }

    /**
     * Creates Backlight Manager Exception
     * 
     * @param cause
     *            Exception Cause
     */
    public BacklightManagerRuntimeException(Throwable cause) {
        super(cause);
    }

}
