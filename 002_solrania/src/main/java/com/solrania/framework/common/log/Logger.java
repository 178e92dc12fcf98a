package com.solrania.framework.common.log;

import java.util.UUID;

import org.slf4j.LoggerFactory;
import org.slf4j.MDC;

/**
 * Wrapper of {@link org.slf4j.Logger}.
 *
 */
public class Logger {

    /**
     * Name of the application if not resolved.
     */
    private static final String UNRESOLVED_APPLICATION_NAME = "UNRESOLVED_APPLICATION_NAME";


    /**
     * Enum for MDC keys.
     *
     */
    private enum MDCKeys {

        /**
         * These names become MDC keys through name(), so renaming a constant changes the key that
         * log layouts read.
         */
        UUID,

        APPLICATION_ID,

        TYPE_LOG;
    }

    /**
     * This is a per-thread correlation id. Nothing here clears it, so every later log on the same
     * thread carries it until setUuid or setNewUuid replaces it.
     */
    private static ThreadLocal<String> uuid = new ThreadLocal<String>();
    /**
     * This value is shared by all Logger instances on a thread; setMDCInfo decides when it is
     * overwritten.
     */
    private static ThreadLocal<String> moduleName = new ThreadLocal<String>();

    /**
     * Logger of slf4j.
     */
    private final org.slf4j.Logger logger;

    /**
     * The name of the application in which this logger is used.
     */
    private final String applicationName;

    /**
     * Get an instance of @{@link Logger}.
     *
     * @param claz
     *            : class to identify the logger
     * @param <T>
     *            : class type
     * @return an instance of @{@link Logger}
     */
    public static <T> Logger getLogger(final Class<T> claz) {
        return new Logger(claz);
    }

    /**
     * Get an instance of @{@link Logger}.
     *
     * @param claz
     *            : class to identify the logger
     * @param applicationName
     *            : the name of the application
     * @param <T>
     *            : class type
     * @return an instance of @{@link Logger}
     */
    public static <T> Logger getLogger(final Class<T> claz, final String applicationName) {
        return new Logger(claz, applicationName);
    }

    /**
     * Default constructor.
     *
     * @param claz
     *            : class to identify the logger
     * @param <T>
     *            : class type
     */
    protected <T> Logger(final Class<T> claz) {
        // A logger built this way takes the application name of the last named logger that logged
        // on the same thread.
        this(claz, UNRESOLVED_APPLICATION_NAME);
    }

    /**
     * Default constructor.
     *
     * @param claz
     *            : class to identify the logger
     * @param applicationName
     *            : the name of the application
     * @param <T>
     *            : class type
     */
    protected <T> Logger(final Class<T> claz, final String applicationName) {
        this.logger = LoggerFactory.getLogger(claz);
        this.applicationName = applicationName;
    }

    /**
     * @return the currently set UUID
     */
    public static String geCurrenttUuid() {
        // Null on a thread that has neither set an id nor logged through this class.
        return uuid.get();
    }

    /**
     * Set a UUID for an action which has taken place, while the application was running.
     *
     * @param newUuid
     * 			: a specific UUID.
     */
    public static void setUuid(final String newUuid) {
        uuid.set(newUuid);
    }

    /**
     * Generates and sets an UUID for the current action which has taken place, while the application was running.
     *
     * @return the uuid set
     */
    public static String setNewUuid() {
        final String newUuid = UUID.randomUUID().toString();
        setUuid(newUuid);
        return newUuid;
    }

    /**
     * Set the required MDC infos for a log.
     *
     * @param logType
     *            : the type of the log
     */
    private void setMDCInfo(final String logType) {
        // The check runs before any MDC entry changes, so a null type leaves the thread's MDC as
        // it was.
        if (logType == null) {
            throw new IllegalArgumentException("The type of the log cannot be null.");
        }
        // MDC entries are not removed after logging, so they also appear on later entries from
        // this thread made directly through slf4j.
        MDC.put(MDCKeys.TYPE_LOG.name(), logType);

        // The first log on a thread creates its id.
        if (uuid.get() == null) {
            setNewUuid();
        }

        MDC.put(MDCKeys.UUID.name(), uuid.get());

        // A named logger always stores its name for the thread, while an unresolved one writes
        // only when the thread has none. If a "CommonUtils" logger logs and then an unresolved one
        // logs on the same thread, both entries carry "CommonUtils".
        if (!UNRESOLVED_APPLICATION_NAME.equals(this.applicationName) || moduleName.get() == null) {
            moduleName.set(this.applicationName);
        }

        MDC.put(MDCKeys.APPLICATION_ID.name(), moduleName.get());
    }

    /**
     * Is this logger instance enabled for the DEBUG level?
     *
     * @return True if this Logger is enabled for the DEBUG level, false otherwise.
     */
    public final boolean isDebugEnabled() {
        return this.logger.isDebugEnabled();
    }

    /**
     * Is this logger instance enabled for the INFO level?
     *
     * @return True if this Logger is enabled for the INFO level, false otherwise.
     */
    public final boolean isInfoEnabled() {
        return this.logger.isInfoEnabled();
    }

    /**
     * Is this logger instance enabled for the WARN level?
     *
     * @return True if this Logger is enabled for the WARN level, false otherwise.
     */
    public final boolean isWarnEnabled() {
        return this.logger.isWarnEnabled();
    }

    /**
     * Is this logger instance enabled for the ERROR level?
     *
     * @return True if this Logger is enabled for the ERROR level, false otherwise.
     */
    public final boolean isErrorEnabled() {
        return this.logger.isErrorEnabled();
    }

    /**
     * Is this logger instance enabled for the TRACE level?
     *
     * @return True if this Logger is enabled for the TRACE level, false otherwise.
     */
    public final boolean isTraceEnabled() {
        return this.logger.isTraceEnabled();
    }

    /**
     * This method takes the provided message item and logs all the available info in the common template.
     *
     * @deprecated try to use Slf4j
     * @param message
     *            - an integer corresponding to the message to output
     */
    @Deprecated
    public final void trace(final int message) {
        // The int overloads only turn the number into text, so 42 becomes "42", and log it with
        // NO_TYPE and no arguments.
        trace(Integer.toString(message));
    }

    /**
     * This method takes the provided string parameter and logs all the available info in the common template.
     *
     * @param message
     *            - The message string to output
     * @param argArray
     *            an array of arguments to format the output string
     */
    public final void trace(final String message, final Object... argArray) {
        // The level is checked first, so a disabled level touches no MDC state. The MDC is filled
        // before the call so that the entry carries it. Trace and debug always use NO_TYPE.
        if (isTraceEnabled()) {
            setMDCInfo(LogTypeCatalog.NO_TYPE.name());
            this.logger.trace(message, argArray);
        }
    }

    /**
     * This method takes the provided message item and logs all the available info in the common template.
     *
     * @deprecated try to use Slf4j
     * @param message
     *            int message to output.
     */
    @Deprecated
    public final void debug(final int message) {
        debug(Integer.toString(message));
    }

    /**
     * This method takes the provided string parameter and logs all the available info in the common template.
     *
     * @param message
     *            the message string to be logged
     * @param argArray
     *            an array of arguments
     */
    public final void debug(final String message, final Object... argArray) {
        if (isDebugEnabled()) {
            setMDCInfo(LogTypeCatalog.NO_TYPE.name());
            this.logger.debug(message, argArray);
        }
    }

    /**
     * This method takes the provided message item and logs all the available info in the common template.
     *
     * @deprecated try to use Slf4j
     * @param message
     *            int message to output.
     */
    @Deprecated
    public final void info(final int message) {
        info(Integer.toString(message));
    }

    /**
     * This method takes the provided string parameter and logs all the available info in the common template.
     * LogType will be {@link LogTypeCatalog#NO_TYPE}.
     *
     * @param message
     *            the message string to be logged
     * @param argArray
     *            an array of arguments
     */
    public final void info(final String message, final Object... argArray) {
        info(LogTypeCatalog.NO_TYPE, message, argArray);
    }

    /**
     * This method takes the provided string parameter and logs all the available info in the common template.
     *
     * @param type
     *            the type of log {@link LogTypeCatalog}
     * @param message
     *            the message string to be logged
     * @param argArray
     *            an array of arguments
     */
    public final void info(final LogTypeCatalog type, final String message, final Object... argArray) {
        // A null type fails here with NullPointerException from name(), before setMDCInfo's own
        // check.
        info(type.name(), message, argArray);
    }

    /**
     * This method takes the provided string parameter and logs all the available info in the common template.
     *
     * @param type
     *            the type of log {@link LogTypeCatalog} in String
     * @param message
     *            the message string to be logged
     * @param argArray
     *            an array of arguments
     */
    public final void info(final String type, final String message, final Object... argArray) {
        // A call with two String arguments, such as info("Seat {}", "12C"), resolves to this
        // overload as the most specific one. A first text that names no LogTypeCatalog constant
        // is then the message, and the call is logged as the slf4j-style call it is. The same
        // holds for warn and error.
        if (isMessage(type)) {
            info(LogTypeCatalog.NO_TYPE, type, withMessage(message, argArray));
            return;
        }
        if (isInfoEnabled()) {
            setMDCInfo(type);
            this.logger.info(message, argArray);
        }
    }

    /**
     * This method takes the provided string parameter and logs all the available info in the common template.
     *
     * @param type
     *            the type of log {@link LogTypeCatalog} in String
     * @param message
     *            the message string to be logged
     * @param argArray
     *            an array of arguments
     */
    public final void warn(final String type, final String message, final Object... argArray) {
        if (isMessage(type)) {
            warn(LogTypeCatalog.NO_TYPE, type, withMessage(message, argArray));
            return;
        }
        if (isWarnEnabled()) {
            setMDCInfo(type);
            this.logger.warn(message, argArray);
        }
    }

    /**
     * This method takes the provided message item and logs all the available info in the common template.
     *
     * @param message
     *            int message to output.
     * @deprecated try to use Slf4j
     */
    @Deprecated
    public final void warn(final int message) {
        warn(Integer.toString(message));
    }

    /**
     * This method takes the provided string parameter and logs all the available info in the common template.
     * LogType will be {@link LogTypeCatalog#NO_TYPE}.
     *
     * @param message
     *            the message string to be logged
     * @param argArray
     *            an array of arguments
     */
    public final void warn(final String message, final Object... argArray) {
        warn(LogTypeCatalog.NO_TYPE, message, argArray);
    }

    /**
     * This method takes the provided string parameter and logs all the available info in the common template.
     *
     * @param type
     *            the type of log {@link LogTypeCatalog}
     * @param message
     *            the message string to be logged
     * @param argArray
     *            an array of arguments
     */
    public final void warn(final LogTypeCatalog type, final String message, final Object... argArray) {
        warn(type.name(), message, argArray);
    }

    /**
     * This method takes the provided message item and logs all the available info in the common template.
     *
     * @deprecated try to use Slf4j
     * @param message
     *            message to be logged
     */
    @Deprecated
    public final void error(final int message) {
        error(Integer.toString(message));
    }

    /**
     * This method takes the provided string parameter and logs all the available info in the common template.
     * LogType will be {@link LogTypeCatalog#NO_TYPE}.
     *
     * @param message
     *            the message string to be logged
     * @param argArray
     *            an array of arguments
     */
    public final void error(final String message, final Object... argArray) {
        // No exception is passed, so only the message is logged, as one entry.
        error(LogTypeCatalog.NO_TYPE, null, message, argArray);
    }

    /**
     * This method takes the provided string parameter and logs all the available info in the common template.
     *
     * @param type
     *            : Type of the log {@link LogTypeCatalog}
     * @param message
     *            the message string to be logged
     * @param argArray
     *            an array of arguments
     */
    public final void error(final LogTypeCatalog type, final String message, final Object... argArray) {
        error(type, null, message, argArray);
    }

    /**
     * This method takes the provided string parameter and logs all the available info in the common template.
     *
     * @param type
     *            the type of log {@link LogTypeCatalog} in String
     * @param message
     *            the message string to be logged
     * @param argArray
     *            an array of arguments
     */
    public final void error(final String type, final String message, final Object... argArray) {
        if (isMessage(type)) {
            error(LogTypeCatalog.NO_TYPE, type, withMessage(message, argArray));
            return;
        }
        error(type, null, message, argArray);
    }

    /**
     * This method takes the provided exception and logs all the available info in the common template.
     * LogType will be {@link LogTypeCatalog#NO_TYPE}.
     *
     * @param error
     *            : {@link Exception} to be logged
     */
    public final void error(final Exception error) {
        // With no message, both entries carry only the exception's message.
        error(LogTypeCatalog.NO_TYPE, error, null);
    }

    /**
     * This method takes the provided string or exception and logs all the available info in the common template.
     *
     * @param type
     *            : Type of the log {@link LogTypeCatalog}
     * @param error
     *            : {@link Exception} to be logged
     */
    public final void error(final LogTypeCatalog type, final Exception error) {
        error(type, error, null);
    }

    /**
     * This method takes the provided string and exception and logs all the available info in the common template.
     *
     * @param type
     *            : Type of the log {@link LogTypeCatalog}
     * @param error
     *            : {@link Exception} to be logged
     * @param message
     *            the message string to be logged
     * @param argArray
     *            an array of arguments
     */
    public final void error(final LogTypeCatalog type, final Exception error, final String message,
            final Object... argArray) {
        error(type.name(), error, message, argArray);
    }

    /**
     * This method takes the provided string and exception and logs all the available info in the common template.
     *
     * @param type
     *            : Type of the log {@link LogTypeCatalog} in String
     * @param error
     *            : {@link Exception} to be logged
     * @param message
     *            the message string to be logged
     * @param argArray
     *            an array of arguments
     */
    public final void error(final String type, final Exception error, final String message, final Object... argArray) {
        // When an exception is given, two entries are written: first its message with the stack
        // trace, then the combined text. Message "Read failed" with exception message "disk full"
        // gives "disk full" plus the trace, then "Read failed | disk full".
        if (isErrorEnabled()) {
            setMDCInfo(type);
            final StringBuffer errorMessage = new StringBuffer();

            if (isNotEmpty(message)) {
                errorMessage.append(message);
            }

            if (error != null) {

                if (isNotEmpty(error.getMessage())) {
                    if (isNotEmpty(message)) {
                        errorMessage.append(" | ");
                    }
                    errorMessage.append(error.getMessage());
                }
                // argArray fills placeholders only in the second entry. Any "{}" inside the
                // exception message also becomes part of that format string.
                this.logger.error(error.getMessage(), error);
            }
            // This entry is written even when both texts are empty, and then its text is empty.
            this.logger.error(errorMessage.toString(), argArray);
        }
    }


    /**
     * @param type
     *            the first text of a call
     * @return true when the text names no LogTypeCatalog constant, as in info("Seat {}", "12C").
     *         A null type is no message, so setMDCInfo still refuses it.
     */
    private static boolean isMessage(final String type) {
        if (type == null) {
            return false;
        }
        for (final LogTypeCatalog logType : LogTypeCatalog.values()) {
            if (logType.name().equals(type)) {
                return false;
            }
        }
        return true;
    }

    /**
     * @return the arguments of an slf4j-style call: its second text, then the other arguments.
     */
    private static Object[] withMessage(final String message, final Object[] argArray) {
        final Object[] args = new Object[argArray.length + 1];
        args[0] = message;
        System.arraycopy(argArray, 0, args, 1, argArray.length);
        return args;
    }

    /**
     * @param str
     *            the string to test
     * @return true is the string is not empty nor null.
     */
    public static boolean isNotEmpty(final String str) {
        // Null, empty and whitespace-only strings all count as empty, so "  " returns false.
        return (str != null && str.trim().length() != 0);
    }

    /**
     * @return underlying logger (for test purpose)
     */
    org.slf4j.Logger getUnderlyingLogger() {
        // Package-private, so tests in this package can inspect the slf4j logger.
        return this.logger;
    }
}
