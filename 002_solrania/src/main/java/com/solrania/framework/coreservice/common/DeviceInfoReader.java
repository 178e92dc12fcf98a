/*
 * Reads a device factory record from a text file and exposes it as a DeviceFactoryInfo. The
 * constructor does all the work. It opens the file as UTF-8, takes only the first line, and cuts
 * that line into fields at fixed character offsets built up from the FACTORY_SIZE_ widths. File
 * errors are logged rather than thrown, and a missing or empty file leaves a DeviceFactoryInfo
 * with every field null.
 */
package com.solrania.framework.coreservice.common;

import com.solrania.framework.common.log.Logger;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;

public class DeviceInfoReader {
	private static final transient Logger LOGGER=Logger.getLogger(DeviceInfoReader.class,"CoreManager");
	
	private DeviceFactoryInfo info;
	
	/**
	 * These are field widths in characters, in record order; RESERVED is never stored but still
	 * pushes the checksum's start further along.
	 */
	private static final int FACTORY_SIZE_PARTNUM = 12;
	private static final int FACTORY_SIZE_LRU_TYPENAME = 12;
	private static final int FACTORY_SIZE_LRU_TYPENUM = 2;
	private static final int FACTORY_SIZE_LRU_SUBTYPENAME = 12;
	private static final int FACTORY_SIZE_LRU_SUBTYPENUM = 2;
	private static final int FACTORY_SIZE_SRU_TYPENAME = 12;
	private static final int FACTORY_SIZE_SRU_TYPENUM = 2;
	private static final int FACTORY_SIZE_REVISION = 2;
	private static final int FACTORY_SIZE_MOD = 12;
	private static final int FACTORY_SIZE_DATE_DAY = 2;
	private static final int FACTORY_SIZE_DATE_MONTH = 3;
	private static final int FACTORY_SIZE_DATE_YEAR = 4;
	private static final int FACTORY_SIZE_SERIALNUM = 8;
	private static final int FACTORY_SIZE_RESERVED = 41;
	private static final int FACTORY_SIZE_CHECKSUM = 2;

	/**
	 * SIZE_TEMP_n is the end offset of field n. For example, SIZE_TEMP_2 = 12 + 12 = 24, so the
	 * LRU type name is characters 12 to 23. The sums reach 126 before the checksum and 128 after
	 * it.
	 */
	private static final int SIZE_TEMP_2 = FACTORY_SIZE_PARTNUM + FACTORY_SIZE_LRU_TYPENAME;
	private static final int SIZE_TEMP_3 = SIZE_TEMP_2 + FACTORY_SIZE_LRU_TYPENUM;
	private static final int SIZE_TEMP_4 = SIZE_TEMP_3 + FACTORY_SIZE_LRU_SUBTYPENAME;
	private static final int SIZE_TEMP_5 = SIZE_TEMP_4 + FACTORY_SIZE_LRU_SUBTYPENUM;
	private static final int SIZE_TEMP_6 = SIZE_TEMP_5 + FACTORY_SIZE_SRU_TYPENAME;
	private static final int SIZE_TEMP_7 = SIZE_TEMP_6 + FACTORY_SIZE_SRU_TYPENUM;
	private static final int SIZE_TEMP_8 = SIZE_TEMP_7 + FACTORY_SIZE_REVISION;
	private static final int SIZE_TEMP_9 = SIZE_TEMP_8 + FACTORY_SIZE_MOD;
	private static final int SIZE_TEMP_10 = SIZE_TEMP_9 + FACTORY_SIZE_DATE_DAY;
	private static final int SIZE_TEMP_11 = SIZE_TEMP_10 + FACTORY_SIZE_DATE_MONTH;
	private static final int SIZE_TEMP_12 = SIZE_TEMP_11 + FACTORY_SIZE_DATE_YEAR;
	private static final int SIZE_TEMP_13 = SIZE_TEMP_12 + FACTORY_SIZE_SERIALNUM;
	private static final int SIZE_TEMP_14 = SIZE_TEMP_13 + FACTORY_SIZE_RESERVED;
	private static final int SIZE_TEMP_15 = SIZE_TEMP_14 + FACTORY_SIZE_CHECKSUM;

	private static final String UTF8_ENCODED = "UTF-8";

	public DeviceInfoReader(String fichier) {

		LOGGER.debug("-> DeviceInfoReader Constructor reading "+fichier);

		try {
			setFactorInfo(fichier);
		} catch (IOException e) {
			LOGGER.error(e.toString());
		}
		
	}
	
	public DeviceFactoryInfo getDeviceFactoryInfo() {
		return info;
	}
	
	private void setFactorInfo(String fichier) throws IOException {

		BufferedReader lReader = null;
		String monRecord = null;

		// The record is created before the file is opened, so getDeviceFactoryInfo returns an
		// object with null fields, not null, when the file is absent or has no lines.
		info = new DeviceFactoryInfo();

		try {
			lReader = new BufferedReader(new InputStreamReader(new FileInputStream(
					fichier), UTF8_ENCODED));
			// readLine decodes UTF-8, so the offsets count characters, not bytes. A first line
			// shorter than 128 characters makes substring throw StringIndexOutOfBoundsException,
			// which neither this method nor the constructor catches.
			monRecord = lReader.readLine();

			// The first line holds the fixed-width factory record
			if (monRecord != null) {

				info.setPartNum(monRecord.substring(0, FACTORY_SIZE_PARTNUM));
				info.setLRUTypeName(monRecord.substring(FACTORY_SIZE_PARTNUM,
						SIZE_TEMP_2));
				info.setLRUTypeNum(monRecord.substring(SIZE_TEMP_2, SIZE_TEMP_3));
				info.setLRUSubtypeName(monRecord.substring(SIZE_TEMP_3,
						SIZE_TEMP_4));
				info.setLRUSubtypeNum(monRecord.substring(SIZE_TEMP_4,
						SIZE_TEMP_5));
				info.setSRUTypeName(monRecord.substring(SIZE_TEMP_5, SIZE_TEMP_6));
				info.setSRUTypeNum(monRecord.substring(SIZE_TEMP_6, SIZE_TEMP_7));
				info.setLRURevision(monRecord
						.substring(SIZE_TEMP_7, SIZE_TEMP_8));
				info.setModeDot(monRecord.substring(SIZE_TEMP_8, SIZE_TEMP_9));
				info.setDay(monRecord.substring(SIZE_TEMP_9, SIZE_TEMP_10));
				info.setMonth(monRecord.substring(SIZE_TEMP_10, SIZE_TEMP_11));
				info.setYear(monRecord.substring(SIZE_TEMP_11, SIZE_TEMP_12));
				info.setSerialNum(monRecord.substring(SIZE_TEMP_12, SIZE_TEMP_13));
				// Characters 85 to 125 are reserved and not stored; the checksum comes from
				// characters 126 and 127.
				info.setCheckSum(monRecord.substring(SIZE_TEMP_14, SIZE_TEMP_15));
			}
		} catch (FileNotFoundException e) {
			// Only a missing file is handled here; other IOExceptions from reading or closing
			// reach the constructor, which logs them.
			LOGGER.error("FileNotFoundException "+fichier + ":"
				+ e.getMessage());
		} finally {
			if (lReader != null) {
				// Closing the outer reader also closes the wrapped InputStreamReader and
				// FileInputStream.
				lReader.close();
			}
		}

	}

}
