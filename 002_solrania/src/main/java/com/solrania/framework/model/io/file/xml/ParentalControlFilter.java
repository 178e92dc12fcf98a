/*
 * Answers whether a cmsid is in a list file of available content, returning one of three
 * ParentalControlStatus values. initialize loads the file once into a sorted list, and isAvailable
 * then binary-searches it. filestatus starts true and turns false when the file is empty or can't
 * be read. After that, every query reports unknown.
 */
package com.solrania.framework.model.io.file.xml;

import com.solrania.framework.common.log.Logger;
import com.solrania.framework.model.enums.ParentalControlStatus;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ParentalControlFilter {

/** Logger */
private static final Logger LOGGER =
        Logger.getLogger(ParentalControlFilter.class, "CommonUtils");
	// init variable for cmsid
	private final List<String> cmsidlist = new ArrayList<String>();
	// init variable for the file used
	private boolean filestatus=true;


	public ParentalControlFilter() {
		super();
	}


	public void initialize() {
		// Uses the user.dir system property when it is set and falls back to the given directory
		// otherwise; the file name is appended after a slash.
		final String directory = System.getProperty("user.dir", "/system/glibc/thales/data/");
		final String filteredContentList = directory + "/TPMUfilteredcontentlist.dat";
			
		
		LOGGER.debug("filteredContentList file is  : " + filteredContentList);

		try {
			createCMSIDlist(filteredContentList);
		} catch (Exception e) {
			LOGGER.error( e);
		}
	}

	public ParentalControlStatus isAvailable(final String cmsid) {
		int index = 0;

		if (!filestatus )
			return ParentalControlStatus.CONETNTSTATUS_UNKNOWN;

		LOGGER.debug("Searching " + cmsid);

		// Sorting in createCMSIDlist is what makes this search valid; a non-negative index means
		// the cmsid was found.
		index = Collections.binarySearch(cmsidlist, cmsid);

		if (index >= 0)
			return ParentalControlStatus.CONETNTSTATUS_AVAILABLE;


		return ParentalControlStatus.CONETNTSTATUS_NOT_AVAILBALE;
	}



	public void createCMSIDlist(final String inputPath) throws Exception {
		// Read the lines of a UTF-8 file into cmsidlist using
		// FileInputStream/InputStreamReader/BufferedReader.

		FileInputStream reader = null;
		BufferedReader br = null;
		try {
			 reader = new FileInputStream(inputPath);
			br = new BufferedReader(new InputStreamReader(reader, "UTF-8"));
			// peek at the first character without consuming it
			br.mark(1);
			int d = br.read();
			br.reset();
	        if (d == -1)
			{
	            LOGGER.debug("!!File " + inputPath  + " empty!!");
	        	filestatus=false;
	        }
	        else
	        	LOGGER.debug("!!File " + inputPath  + " not empty!!");


	        String strLine;

			// Read File Line By Line
			while ((strLine = br.readLine()) != null)
			{
				// Add the current available cmsid into cmsidlist
				cmsidlist.add(strLine);

			}

			Collections.sort(cmsidlist);


			LOGGER.debug("Sorted list: [length: " + cmsidlist.size() + "]");

		} catch (Exception e) {
			// A read error also sets filestatus false, so later isAvailable calls return unknown
			// rather than not available. Lines added before the error stay in the list.
			filestatus=false;
			LOGGER.error( "Error: " + e.getMessage());
			throw e;
		}finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e) {
					LOGGER.error(e);
				}
			}
			if (br != null) {
				try {
					br.close();
				} catch (IOException e) {
					LOGGER.error(e);
				}
			}

			}
	}
}
