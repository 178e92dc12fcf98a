package com.solrania.framework.common.constants;

/**
 * This class contains configuration constants that are common to the different software entities.
 * 
 */
public final class Configuration {

	/** Secret code which can be used to secure the access */
	public static final String SECRETCODE = "<SECRET_CODE>";
	/** Folder path of the Sysglibc */
	public static final String SYSTEM_GLIBC = "/system/glibc";
	/** Thales Path */
	public static final String THALES_DATA = "/thales/data/";
	/** Tmp path */
	public static final String SYSTEM_GLIBC_TMP = SYSTEM_GLIBC + "/tmp/";
	/** Thales path under Sysglibc */
	public static final String SYSTEM_GLIBC_THALES_DATA = SYSTEM_GLIBC + THALES_DATA;
	/** Thales path under Sysglibc for content data */
	public static final String SYSTEM_GLIBC_THALES_DATA_CONTENT = SYSTEM_GLIBC_THALES_DATA + "contents/";
	/** Default framework path */
	public static final String FRAMEWORK_CONFIG_PATH = "/thales/apps/160framework/config/";
	/** Default location of the checkpoint database */
	public static final String DEFAULT_CHECKPOINT_DATABASE_PATH = "/data/data/com.solrania.framework.mediamanager.test.avod/databases";
	/** Default location of the vatest.ini file */
	public static final String INI_FILE = THALES_DATA + "vatest.ini";
	/** Checkpoint database name */
	public static final String CHECKPOINT_DATABASE_NAME = "checkpoints.db";
	/** Factory file path */
	public static final String FACTORY_FILE = SYSTEM_GLIBC_THALES_DATA + "factory.dat";
	/** SysEvent location and name */
	public static final String SYSEVENT_GEN = "SYSEVENT_GEN.ini";
	/**
	 * Like SYSEVENT_GEN, this is a bare file name with no folder, so callers add the directory
	 * themselves. The composed paths resolve in full: FACTORY_FILE is
	 * "/system/glibc/thales/data/factory.dat" and INI_FILE is "/thales/data/vatest.ini".
	 */
	public static final String SYSEVENT_PAX = "SYSEVENT_PAX.ini";
	/** Default GAP filter file */
	public static final String gapIniFile = THALES_DATA + "GAP_CabinGuiFilter_Spike.ini";
	/** Default file path */
	public static final String DEFAULT_FILE_PATH = "/system/etc";
	/** Default file path */
	public static final String DOWNLOAD_DB_FILE_PATH = SYSTEM_GLIBC_THALES_DATA;
	/** Framework properties file name */
	public static final String FRAMEWORK_DAT = "framework.dat";
	/** FM hosts file */
	public static final String FILE_HOSTS = SYSTEM_GLIBC + "/etc/hosts";

	/** Configuration classes cannot be instantiated. */
	private Configuration() {
		// Only calls Object's constructor. Being private, it stops code outside this class from
		// creating an instance.
		super();
	}

}
