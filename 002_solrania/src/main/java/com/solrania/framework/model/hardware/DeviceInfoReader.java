/*
 * Reads the first line of a factory info file and slices it at fixed character offsets into a
 * DeviceFactoryInfo. The constructor does all the work through setFactorInfo, so
 * getDeviceFactoryInfo returns the record parsed at that time. A missing or empty file leaves
 * every field null, and I/O errors are logged rather than thrown. A first line shorter than the
 * layout throws out of the constructor.
 */
package com.solrania.framework.model.hardware;

import com.solrania.framework.common.log.LogTypeCatalog;
import com.solrania.framework.common.log.Logger;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;

public class DeviceInfoReader{
	private static final Logger LOGGER = Logger.getLogger(DeviceInfoReader.class,
			"CommonUtils");
	
	/**
	 * Assigned before the file is opened, so it is non-null once the constructor returns normally.
	 */
	private DeviceFactoryInfo info;

	
	
	// Factory Info
	private static final int FACTORY_SIZE_PARTNUM=12;
	/**
	 * Field widths in characters, in the order they appear on the line; the reserved block is
	 * skipped and none of it is copied.
	 */
	private static final int FACTORY_SIZE_LRU_TYPENAME=12;
	private static final int FACTORY_SIZE_LRU_TYPENUM=2;
	private static final int FACTORY_SIZE_LRU_SUBTYPENAME=12;
	private static final int FACTORY_SIZE_LRU_SUBTYPENUM=2;
	private static final int FACTORY_SIZE_SRU_TYPENAME=12;
	private static final int FACTORY_SIZE_SRU_TYPENUM=2;
	private static final int FACTORY_SIZE_REVISION=2;
	private static final int FACTORY_SIZE_MOD=12;
	private static final int FACTORY_SIZE_DATE_DAY=2;
	private static final int FACTORY_SIZE_DATE_MONTH=3;
	private static final int FACTORY_SIZE_DATE_YEAR=4;
	private static final int FACTORY_SIZE_SERIALNUM=8;
	private static final int FACTORY_SIZE_RESERVED=41;
	private static final int FACTORY_SIZE_CHECKSUM=2;
	/**
	 * Running end offsets, each adding one width to the one before: 12+12=24, 24+2=26, and so on
	 * up to 126+2=128 for the end of the checksum.
	 */
	private static final int SIZE_TEMP_2=FACTORY_SIZE_PARTNUM + FACTORY_SIZE_LRU_TYPENAME;
	private static final int SIZE_TEMP_3=SIZE_TEMP_2 + FACTORY_SIZE_LRU_TYPENUM;
	private static final int SIZE_TEMP_4=SIZE_TEMP_3 + FACTORY_SIZE_LRU_SUBTYPENAME;
	private static final int SIZE_TEMP_5=SIZE_TEMP_4 + FACTORY_SIZE_LRU_SUBTYPENUM;
	private static final int SIZE_TEMP_6=SIZE_TEMP_5 + FACTORY_SIZE_SRU_TYPENAME;
	private static final int SIZE_TEMP_7=SIZE_TEMP_6 + FACTORY_SIZE_SRU_TYPENUM;
	private static final int SIZE_TEMP_8=SIZE_TEMP_7 + FACTORY_SIZE_REVISION;
	private static final int SIZE_TEMP_9=SIZE_TEMP_8 + FACTORY_SIZE_MOD;
	private static final int SIZE_TEMP_10=SIZE_TEMP_9 + FACTORY_SIZE_DATE_DAY;
	private static final int SIZE_TEMP_11=SIZE_TEMP_10 + FACTORY_SIZE_DATE_MONTH;
	private static final int SIZE_TEMP_12=SIZE_TEMP_11 + FACTORY_SIZE_DATE_YEAR;
	private static final int SIZE_TEMP_13=SIZE_TEMP_12 + FACTORY_SIZE_SERIALNUM;
	/**
	 * Ends the reserved block at 85+41=126, so the checksum takes characters 126 and 127.
	 */
	private static final int SIZE_TEMP_14=SIZE_TEMP_13 + FACTORY_SIZE_RESERVED;
	private static final int SIZE_TEMP_15=SIZE_TEMP_14 + FACTORY_SIZE_CHECKSUM;
	

	/**
	 * Instantiates a new device info reader.
	 * 
	 * @param hwInfoFile
	 * path of the factory info file
	 */
	public DeviceInfoReader(String hwInfoFile) {
		super();
		LOGGER.debug("-> DeviceInfoReader Constructor reading "+hwInfoFile);
		try {	
			// Only IOException is caught here; a StringIndexOutOfBoundsException from a short line
			// leaves the constructor.
			setFactorInfo(hwInfoFile);
		} catch (IOException e) {
			LOGGER.error(LogTypeCatalog.ERR_INPUT, e);
		}
	}
	
	
	/**
	 * @return the factory information read from the file
	 */
	public DeviceFactoryInfo getDeviceFactoryInfo(){
		return this.info;
	}
	
	/**
	 * Sets the factory information from the first line of the given file.
	 * 
	 * @throws IOException
	 *             Signals that an I/O exception has occurred.
	 */
	private void setFactorInfo(String filename) throws IOException {

		info = new DeviceFactoryInfo();

		BufferedReader reader = null;
		String line = null;

		try {
			// Offsets count decoded UTF-8 characters, not bytes, because substring works on the
			// String.
			reader = new BufferedReader(new InputStreamReader(new FileInputStream(filename), "UTF-8"));
			line = reader.readLine();
			if (line != null) {
				// The line needs at least 128 characters; any characters after 128 are ignored.
				info.setPartNum(line.substring(0, FACTORY_SIZE_PARTNUM));
				info.setLRUTypeName(line.substring(FACTORY_SIZE_PARTNUM, SIZE_TEMP_2));
				info.setLRUTypeNum(line.substring(SIZE_TEMP_2, SIZE_TEMP_3));
				info.setLRUSubtypeName(line.substring(SIZE_TEMP_3, SIZE_TEMP_4));
				info.setLRUSubtypeNum(line.substring(SIZE_TEMP_4, SIZE_TEMP_5));
				info.setSRUTypeName(line.substring(SIZE_TEMP_5, SIZE_TEMP_6));
				info.setSRUTypeNum(line.substring(SIZE_TEMP_6, SIZE_TEMP_7));
				info.setLRURevision(line.substring(SIZE_TEMP_7, SIZE_TEMP_8));
				info.setModeDot(line.substring(SIZE_TEMP_8, SIZE_TEMP_9));
				info.setDay(line.substring(SIZE_TEMP_9, SIZE_TEMP_10));
				info.setMonth(line.substring(SIZE_TEMP_10, SIZE_TEMP_11));
				info.setYear(line.substring(SIZE_TEMP_11, SIZE_TEMP_12));
				info.setSerialNum(line.substring(SIZE_TEMP_12, SIZE_TEMP_13));
				// Starts at SIZE_TEMP_14, stepping over the reserved characters 85 to 125.
				info.setCheckSum(line.substring(SIZE_TEMP_14, SIZE_TEMP_15));

			}//End if
					
			
		} catch (FileNotFoundException e) {
			// Logged and not rethrown, so a missing file gives the same empty record as an empty
			// file.
			LOGGER.error(LogTypeCatalog.ERR_RESOURCE, e, "FileNotFoundException "+filename+":"+e.getMessage());
		} finally {
			// The close runs even when parsing throws; an IOException from the close itself goes
			// to the constructor's catch.
			if(reader!=null){
				reader.close();
			}
		}

	}
}
