package com.solrania.framework.common.config.glibc;

import com.solrania.framework.common.log.LogTypeCatalog;
import com.solrania.framework.common.log.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Properties;

/**
 * The FrameworkConfig reads the framework.dat properties file to get the user defined data.<br>
 *
 *
 */

public class FrameworkConfig
{

    private static final String FILE_IS_NULL = "File is null ";

    private static final String COULD_NOT_FIND_VALUE_FOR_KEY = "Could not find value for key ";

    // singleton instance.
    private static FrameworkConfig active = null;

    /* private variables */
    private Properties properties = new Properties();

    /* private static final variables */
    private static final String TAG = FrameworkConfig.class.getSimpleName();

    private static final Logger LOGGER = Logger.getLogger(FrameworkConfig.class,
            "CommonUtils");
 
    /**
     * Lazy singleton. It is synchronized so two threads cannot both construct it and load the file
     * twice. The file is read once, so later edits to framework.dat are not seen.
     */
    public synchronized static  FrameworkConfig getInstance()
    {
        if (active == null)
        {
            active = new FrameworkConfig();
        }
        return active;
    }

 
    private FrameworkConfig()
    {       
        // load the Config File first
        load();
    }

    /* This method will load the framework config file. */
    private void load()
    {
        // The data directory is tried first, then /system/etc. If neither file exists, properties
        // stays empty, and every getter then takes its missing-key path.
        File f = new File(
                "/system/glibc/thales/data/","framework.dat");
        if(f == null || !f.exists())
        {
            LOGGER.error(LogTypeCatalog.ERR_RESOURCE, TAG
                    + "DL DB versioin not found at"+"/system/glibc/thales/data/");
            f = new File("/system/etc", "framework.dat");
            if (!f.exists())
            {
                LOGGER.error(LogTypeCatalog.ERR_RESOURCE, TAG
                        + "DEFAULT DB not found at"+"/system/etc");
                return;    
            }
        }
        FileInputStream in = null;

        // Each failure is only logged, so the constructor never throws. Callers see missing keys
        // instead of an error.
        try
        {
            in = new FileInputStream(f);
            properties.load(in);
            in.close();
        }
        catch (FileNotFoundException e)
        {
            LOGGER.error(LogTypeCatalog.ERR_INPUT, TAG + e.getMessage());
        }
        catch (SecurityException e)
        {
            LOGGER.error(LogTypeCatalog.ERR_INPUT, TAG + e.getMessage());
        }
        catch (IOException e)
        {
            LOGGER.error(LogTypeCatalog.ERR_INPUT, TAG + e.getMessage());
        }
        catch (IllegalArgumentException e)
        {
            LOGGER.error(LogTypeCatalog.ERR_INPUT, TAG + e.getMessage());
        }
        finally
        {
            // Closing again after the close in the try has no effect on a FileInputStream. It
            // matters only when load threw before that close.
            if (in != null)
            {
                try
                {
                    in.close();
                }
                catch (IOException e)
                {
                    LOGGER.error(LogTypeCatalog.ERR_INPUT, e, TAG
                            + "Failed to close in");
                }
            }
        }

    }

    /**
     * A missing key gives defaultValue. A present but non-numeric value still throws
     * NumberFormatException, because the default does not guard the parse.
     */
    public int getIntValue(final FrameworkConfigProperties type,
            final int defaultValue)
    {
        // if load failed we have a serious error
        if (properties == null)
        {
            LOGGER.error(LogTypeCatalog.ERR_RESOURCE, TAG + FILE_IS_NULL);
            return defaultValue;
        }

        return Integer.parseInt(properties.getProperty(type.name(),
                String.valueOf(defaultValue)).toString());
}

    /**
     * A missing key returns -1, which cannot be told apart from a stored -1. A non-numeric value
     * throws NumberFormatException.
     */
    public int getIntValue(final FrameworkConfigProperties type)
    {
        // if load failed we have a serious error
        if (properties == null)
        {
            LOGGER.error(LogTypeCatalog.ERR_RESOURCE, TAG + FILE_IS_NULL);
            return -1;
        }

        // get property stored this way to save default
        // properties in config manager.
        String temp = properties.getProperty(type.name(), null);

        // ensure property was not null
        if (temp == null)
        {
            LOGGER.error(LogTypeCatalog.ERR_RESOURCE, TAG
                    + COULD_NOT_FIND_VALUE_FOR_KEY + type.name());
            return -1;
        }

        return Integer.parseInt(temp);
    }

    /**
     * The int is looked up by its decimal text, so 5 reads key "5".
     */
    public int getIntValue(final int type)
    {
        // if load failed we have a serious error
        if (properties == null)
        {
            LOGGER.error(LogTypeCatalog.ERR_RESOURCE, TAG + FILE_IS_NULL);
            return -1;
        }

        // get property stored this way to save default
        // properties in config manager.
        String temp = properties.getProperty(Integer.toString(type), null);

        // ensure property was not null
        if (temp == null)
        {
            LOGGER.error(LogTypeCatalog.ERR_RESOURCE, TAG
                    + COULD_NOT_FIND_VALUE_FOR_KEY + type);
            return -1;
        }

        return Integer.parseInt(temp);
    }
  
    /**
     * Boolean.valueOf is true only for "true" in any case. "yes" or "1" gives false, the same as a
     * missing key.
     */
    public boolean getBoolValue(final FrameworkConfigProperties type)
    {
        // if load failed we have a serious error
        if (properties == null)
        {
            LOGGER.error(LogTypeCatalog.ERR_RESOURCE, TAG + FILE_IS_NULL);
            return false;
        }

        // get property stored this way to save default
        // properties in config manager.
        String temp = properties.getProperty(type.name(), null);

        // ensure property was not null
        if (temp == null)
        {
            LOGGER.error(LogTypeCatalog.ERR_RESOURCE, TAG
                    + COULD_NOT_FIND_VALUE_FOR_KEY + type.name());
            return false;
        }

        return Boolean.valueOf(temp);
    }

    /**
     * Same rules as the enum overload, keyed by the decimal text of type.
     */
    public boolean getBoolValue(final int type)
    {
        // if load failed we have a serious error
        if (properties == null)
        {
            LOGGER.error(LogTypeCatalog.ERR_RESOURCE, TAG + FILE_IS_NULL);
            return false;
        }

        // get property stored this way to save default
        // properties in config manager.
        String temp = properties.getProperty(Integer.toString(type), null);

        // ensure property was not null
        if (temp == null)
        {
            LOGGER.error(LogTypeCatalog.ERR_RESOURCE, TAG
                    + COULD_NOT_FIND_VALUE_FOR_KEY + type);
            return false;
        }

        return Boolean.valueOf(temp);
    }
    /*
     * the caller of this method should check for null return to make
     * sure it is valid. The does not have default since the caller
     * will choose has they see fit for the value.
     */

    public String getValue(final FrameworkConfigProperties type)
    {
        // if load failed we have a serious error
        if (properties == null)
        {
            LOGGER.error(LogTypeCatalog.ERR_RESOURCE, TAG + FILE_IS_NULL);
            return null;
        }

        // get property stored this way to save default
        // properties in config manager.
        String temp = properties.getProperty(type.name(), null);

        // ensure property was not null
        if (temp == null)
        {
            LOGGER.error(LogTypeCatalog.ERR_RESOURCE, TAG
                    + COULD_NOT_FIND_VALUE_FOR_KEY + type.name());
            return null;
        }

        return temp;
    }

    /**
     * The key is used as given, with no trimming or case change.
     */
    public String getValue(final String type)
    {
        // if load failed we have a serious error
        if (properties == null)
        {
            LOGGER.error(LogTypeCatalog.ERR_RESOURCE, TAG + FILE_IS_NULL);
            return null;
        }

        // get property stored this way to save default
        // properties in config manager.
        String temp = properties.getProperty(type, null);

        // ensure property was not null
        if (temp == null)
        {
            LOGGER.error(LogTypeCatalog.ERR_RESOURCE, TAG
                    + COULD_NOT_FIND_VALUE_FOR_KEY + type);
            return null;
        }

        return temp;
    }
    
    /**
     * This method will check if the sound effect of Button
     * should enable or not.
     */
    public boolean isSoundEffectOn()
    {
        LOGGER.trace(TAG + " -> isSoundEffectOn.");
        boolean isSoundEffectOn = false;
        String value = getValue(FrameworkConfigProperties.SOUNDEFFECTS_ON);
        LOGGER.debug(TAG
                + " String from the configuration file is  : " + value);
        if (value == null)
        {
            return false;
        }
        isSoundEffectOn = Boolean.valueOf(value);
        LOGGER.debug(TAG
                + " isSoundEffectOn is  : " + isSoundEffectOn);
        return isSoundEffectOn;
    }

    /**
     * This method will check if the heartbeat island is in use or not.
     */
    public boolean isHeartbeatIslandOn()
    {
        LOGGER.trace(TAG + " -> isHeartbeatIslandOn");
        boolean isHeartbeatIslandTurnOn = false;
        String value = getValue(FrameworkConfigProperties.HEARTBEAT_ISLAND_ON);
        LOGGER.debug(TAG
                + " String from the configuration file is  : " + value);
        if (value == null)
        {
            return false;
        }

        isHeartbeatIslandTurnOn = Boolean.valueOf(value);
        LOGGER.debug(TAG
                + " isHeartbeatIslandTurnOn is  : " + isHeartbeatIslandTurnOn);
        return isHeartbeatIslandTurnOn;
    }

    /**
     * A missing value or anything other than "true" means ATP mode is off. Both results are logged
     * at info level.
     */
    public boolean isATPMode()
    {
        LOGGER.trace(TAG + " -> onATPMode.");
        boolean isATPMode = false;
        String value = getValue(FrameworkConfigProperties.ATP_MODE);
        LOGGER.info(TAG
                + " String from the configuration file is  : " + value);
        if (value == null)
        {
            return false;
        }

        isATPMode = Boolean.valueOf(value);
        LOGGER.info(TAG
                + " ATP Mode is  : " + isATPMode);
        return isATPMode;
    }

    /**
     * Unlike the other flags, this defaults to true when the key is missing. Once present, only
     * "true" in any case keeps it on.
     */
    public boolean turnOnTheBacklightOnPA()
    {
        boolean result = true;
        String value = getValue(FrameworkConfigProperties.TURN_ON_BACKLIGHT_ON_PA);
        if (value == null)
        {
            // getValue has already logged the missing key, so a missing key logs two errors.
            LOGGER.error(TAG
                            + " value from the configuration file is NULL, CORRECT framework.dat file");
            return result;
        }
        result = Boolean.valueOf(value);
        LOGGER.debug(TAG
                + " turnOnTheBacklightOnPA = " + result);
        return result;
    }

    public boolean turnOnTheBacklightOnVA()
    {
        boolean result = true;
        String value = getValue(FrameworkConfigProperties.TURN_ON_BACKLIGHT_ON_VA);
        if (value == null)
        {
            LOGGER.error(TAG
                            + " value from the configuration file is NULL, CORRECT framework.dat file");
            return result;
        }
        result = Boolean.valueOf(value);
        LOGGER.debug(TAG
                + " turnOnTheBacklightOnVA = " + result);
        return result;
    }
}
