package com.solrania.framework.common.filehandlying;

import com.solrania.framework.common.constants.Configuration;
import com.solrania.framework.common.log.LogTypeCatalog;
import com.solrania.framework.common.log.Logger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

/**
 * Collects the part numbers and descriptions of the SWP files.
 * 
 */
public class SoftwareInfo {

    private static final String TAG = SoftwareInfo.class.getSimpleName();

    private static final Logger LOGGER = Logger.getLogger(SoftwareInfo.class, "CommonUtils");

    /**
     * The list which contains for each DisplayableItem : the partNumber (which is the key) and the description..
     */
    private final DisplayableList listSWPartNumber = new DisplayableList();

    /**
     * @throws IOException
     */
    public SoftwareInfo() throws IOException {
        super();
        try {
            // Any failure is logged rather than thrown, so construction succeeds with a partial or
            // empty list.
            readDirectory(Configuration.DOWNLOAD_DB_FILE_PATH);
        } catch (Exception e) {
            LOGGER.error(LogTypeCatalog.ERR_RESOURCE, e, TAG + "Error with Exception in constructor: " + e.toString());
        }
    }

    /**
     * @return the listSWPartNumber
     */
    public final DisplayableList getSoftwarePartNumberList() {
        return listSWPartNumber;
    }

    /**
     * <p>Method name: readDirectory</p>
     * <p>Description: Scan a folder and return the list of file that fit to the filter.</p>
     */
    protected final void readDirectory(String directory) {
        String[] filesList = null;
        try {
            File dir = new File(directory);

            // File.list returns null when the folder is missing or unreadable. The loop then
            // throws NullPointerException, which the catch below logs, and the list stays empty.
            filesList = dir.list(new FileFilter());

            for (final String element : filesList) {
                // A line with nothing after "=" is caught for its own file; another runtime
                // exception from one file ends this loop.
                generateSWPartNumberList(directory, element);
            }

        } catch (Exception e) {
            LOGGER.error(LogTypeCatalog.ERR_RESOURCE, e, TAG + "Error with Exception" + e.toString());
        }
    }

    /**
     * <p>Method name: generateSWPartNumberList</p>
     * <p>Description: Reads the part number and the description of the given SW file and adds them to the
     * list.</p>
     * 
     * @param inDir
     *            - the path to the directory.
     * @param inFilename
     *            - the name of the file in the directory.
     */
    public final void generateSWPartNumberList(String inDir, String inFilename) throws IOException {

        BufferedReader fileBuffer = null;
        File filename = null;
        String partNum = null;
        String desc = null;

        try {
            String fullFileName = inDir + "/" + inFilename;
            filename = new File(fullFileName);

            fileBuffer = new BufferedReader(new InputStreamReader(new FileInputStream(filename), "UTF-8"));
            String aline = null;

            //Read File Line By Line
            while ((aline = fileBuffer.readLine()) != null) {
                // Lines match by substring anywhere, and a later match overwrites an earlier one.
                // A line holding both words counts only as a part number.
                if (aline.contains("partNumber")) {
                    partNum = getValueOfParam(aline, "=").trim();
                } else {
                    // Unlike the part number, the description keeps its surrounding spaces.
                    if (aline.contains("description"))
                        desc = getValueOfParam(aline, "=");
                }
            }
            // A file lacking either value adds nothing.
            if (partNum != null && desc != null) {
                listSWPartNumber.add(new DisplayableItem(partNum, desc));
            }

        } catch (IOException | NoSuchElementException e) {
            // A line with no value skips this file only; readDirectory goes on with the others.
            LOGGER.error(LogTypeCatalog.ERR_RESOURCE, e, TAG + "Error with file I/O: " + inFilename);
        } finally {
            try {
                if (fileBuffer != null) {
                    fileBuffer.close();
                }
                fileBuffer = null;

            } catch (Exception e1) {
                LOGGER.error(LogTypeCatalog.ERR_RESOURCE, e1, TAG + " Exception in generateSWPartNumberList  ");
            }
        }

    }

    /**
     * <p>Method name: getValueOfParam</p>
     * <p>Description: For a "key = value" paire, this function will separate the value.</p>
     * 
     * @param aPair
     *            the line of the SWP file received.
     * @param delimiter
     *            - The delimiter "="
     * @return the value after the '=' sign.
     */
    protected final String getValueOfParam(String aPair, String delimiter) {
        // Every character of delimiter splits, empty tokens are skipped, and only the second token
        // is kept: "partNumber = A=B" gives " A". A line with no text after "=" throws
        // NoSuchElementException.
        final StringTokenizer st = new StringTokenizer(aPair, delimiter);
        String result = null;

        result = st.nextToken(); // get the first token (test_param)
        String param = result;
        result = st.nextToken(); // get the second token (value of test_param)

        String value = result;
        // Quotes, commas and semicolons are removed anywhere in the value: ' "Main, app";' becomes
        // ' Main app'.
        result = value.replaceAll("\"", "");

        result = result.replaceAll(",", "");

        result = result.replaceAll(";", "");

        LOGGER.info("param=" + param);
        LOGGER.info("value=" + value);
        LOGGER.info("result=" + result);
        return result;
    }
}
