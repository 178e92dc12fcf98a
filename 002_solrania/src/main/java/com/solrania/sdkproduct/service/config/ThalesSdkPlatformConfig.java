package com.solrania.sdkproduct.service.config;

import android.util.Log;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

// This class holds the properties read from the sdkconfig file
public class ThalesSdkPlatformConfig {
    /**
     * Tag for every log line in this class.
     */
    final private static String TAG = "ThalesSdkPlatformConfig";

    // PLATFORM value: device|system|syssim|svduemu|unk
    final private static String SDKPLATFORM_UNKNOWN="unk";
    final private static String SDKPLATFORM_SVDUEMU="svduemu";
    final private static String SDKPLATFORM_DEVICE="device";
    final private static String SDKPLATFORM_SYS="system";
    final private static String SDKPLATFORM_SYSSIM="syssim";
    private static String SDKPLATFORM_DEFAULT=SDKPLATFORM_SYS;
    /**
     * "unk" means not yet read. The getters re-read the config while this still equals "unk",
     * ignoring case. So a file that sets PLATFORM=unk makes every call read the file again.
     */
    private static String sdkPlatform=SDKPLATFORM_UNKNOWN;

    // LRUTYPE value: SVDU4|TPMU
    final private static String SDKLRUTYPE_UNKNOWN="unk";
    final private static String SDKLRUTYPE_SVDU4="SVDU4";
    final private static String SDKLRUTYPE_TPMU="TPMU";
    final private static String SDKLRUTYPE_DEFAULT=SDKLRUTYPE_SVDU4; // default SVDU4
    private static String lruType=SDKLRUTYPE_UNKNOWN;

    // FWVER value
    final private static String SDKFWVER_UNKNOWN="unk";
    final private static String SDKFWVER_DEFAULT="0.1.3"; // default 0.1.3
    private static String fwVer=SDKFWVER_UNKNOWN;

    // SEATNUM value
    final private static String SDKSEATNUM_UNKNOWN="unk";
    final private static String SDKSEATNUM_DEFAULT="1A"; // default 1A
    private static String seatNum=SDKSEATNUM_UNKNOWN;

    /**
     * These are tried in this order by getSDKConfigPath. Each holds a directory, and "/sdkconfig"
     * is appended to it, giving "/data/data//sdkconfig" for the first one.
     */
    private static String SDKCONFIGPATH_1="/data/data/";
    private static String SDKCONFIGPATH_2="/sdcard/data/";
    private static String SDKCONFIGPATH_3="/system/glibc/thales/data/";

    // return the sdkconfig location, or null if none is found
    public static  String getSDKConfigPath()
    {
        // The first directory whose sdkconfig exists wins. Later checks run only while this is
        // still null.
        String sdkConfigPath=null;

        // 1st choice for sdkconfig - on data data
        String indicatorfile1 = SDKCONFIGPATH_1+"/sdkconfig";
        File file1 = new File(indicatorfile1);
        if (file1.exists())
        {
            Log.d(TAG,"getSDKConfigPath: found "+indicatorfile1);
            sdkConfigPath=SDKCONFIGPATH_1;
        }

        // 2nd choice for sdkconfig - on sdcard data
        if (sdkConfigPath==null)
        {
            String indicatorfile2 = SDKCONFIGPATH_2+"/sdkconfig";
            File file2 = new File(indicatorfile2);
            if (file2.exists())
            {
                Log.d(TAG,"getSDKConfigPath: found "+indicatorfile2);
                sdkConfigPath=SDKCONFIGPATH_2;
            }
        }

        // 3rd choice for sdkconfig - on system glibc thales data
        if (sdkConfigPath==null)
        {
            String indicatorfile3 = SDKCONFIGPATH_3+"/sdkconfig";
            File file3 = new File(indicatorfile3);
            if (file3.exists())
            {
                Log.d(TAG,"getSDKConfigPath: found "+indicatorfile3);
                sdkConfigPath=SDKCONFIGPATH_3;
            }
        }

        // fall back to the ThalesSdkConfigPath system property
        if (sdkConfigPath==null)
        {
            // This property is returned without checking that a file exists there. If the file is
            // missing, readSDKPlatformConfig reports FileNotFoundException and keeps the defaults.
            String sdkConfigFilePath=System.getProperty("ThalesSdkConfigPath");
            if (sdkConfigFilePath!=null)
            {
                Log.d(TAG,"getSDKConfigPath: found env ThalesSdkConfigPath="+sdkConfigFilePath);
                sdkConfigPath=sdkConfigFilePath;
            }
        }

        Log.d(TAG,"getSDKConfigPath: returning "+sdkConfigPath);
        return sdkConfigPath;
    }

    // return all candidate sdkconfig locations
    public static List<String> getSDKConfigPaths()
    {
        // Same order as getSDKConfigPath, but without the system property fallback and without
        // checking existence. A new list is built on each call.
        List<String> sdkConfigPaths=new ArrayList<String>();
        // choice for sdkconfig - on data data
        sdkConfigPaths.add(SDKCONFIGPATH_1);
        // choice for sdkconfig - on sdcard data
        sdkConfigPaths.add(SDKCONFIGPATH_2);
        // choice for sdkconfig - on system glibc thales data
        sdkConfigPaths.add(SDKCONFIGPATH_3);
        return sdkConfigPaths;
    }

    // retrieve the platform settings from the sdkconfig file, or from the system property
    private static String readSDKPlatformConfig() {
        // start from the defaults
        sdkPlatform=SDKPLATFORM_DEFAULT;
        // All four values are reset to their defaults before reading, so a re-read discards
        // earlier values. Keys missing from the file keep these defaults.
        fwVer=SDKFWVER_DEFAULT;
        lruType=SDKLRUTYPE_DEFAULT;
        seatNum=SDKSEATNUM_DEFAULT;

        String sdkConfigPath=getSDKConfigPath();
        if (sdkConfigPath!=null)
        {
            String platformconfigfile=sdkConfigPath + "/sdkconfig";
            Log.d(TAG,"read sdkconfig from " + platformconfigfile);

            try {
                FileInputStream fstream = new FileInputStream(platformconfigfile);
                // Get the object of DataInputStream
                DataInputStream in = new DataInputStream(fstream);
                BufferedReader br = new BufferedReader(new InputStreamReader(in));
                String strLine;
                // Keys match by case-sensitive prefix with no trimming. A repeated key keeps its
                // last value, and other lines are ignored.
                while ((strLine = br.readLine()) != null) {
                    if (strLine.startsWith("PLATFORM=")) {
                        // Only the text between the first and second '=' is kept, so
                        // "PLATFORM=a=b" gives "a". A line like "PLATFORM=" with no value gives
                        // an empty value, and the lines after it are still read.
                        sdkPlatform = strLine.split("=", -1)[1];
                        Log.d(TAG,"sdkconfig="+strLine+",sdkPlatform="+sdkPlatform);
                    }
                    if (strLine.startsWith("FWVER=")) {
                        fwVer = strLine.split("=", -1)[1];
                        Log.d(TAG,"sdkconfig="+strLine+",fwVer="+fwVer);
                    }
                    if (strLine.startsWith("LRUTYPE=")) {
                        lruType = strLine.split("=", -1)[1];
                        Log.d(TAG,"sdkconfig="+strLine+",lruType="+lruType);
                    }
                    if (strLine.startsWith("SEATNUM=")) {
                        seatNum = strLine.split("=", -1)[1];
                        Log.d(TAG,"sdkconfig="+strLine+",seatNum="+seatNum);
                    }
                }
                in.close();
            } catch (FileNotFoundException e1) {
                System.err.println("Error: " + platformconfigfile + " not found"+e1.getMessage());
            } catch (Exception e) {
                System.err.println("Error: " + e.getMessage());
            }
        }
        else
        {
            // Reached only when no sdkconfig file and no ThalesSdkConfigPath property were found.
            // Only PLATFORM can come from a property here; the other three keep their defaults.
            Log.i(TAG,"sdkConfigPath not set, read from env");

            String sdkPlatformProp=System.getProperty("ThalesSdkConfigPLATFORM");
            if (sdkPlatformProp!=null)
            { // get PLATFORM from env
                sdkPlatform=sdkPlatformProp;
                Log.d(TAG,"get env ThalesSdkConfigPLATFORM="+sdkPlatform);
            }else{
                Log.d(TAG,"no sdkConfig found");
            }
        }
        return sdkPlatform;
    }

    // return true if the platform is device or syssim
    public static boolean getIsSDKSimPlatform() {
        boolean issimplatform = false;
        // Any getter that finds its value unread triggers a full read, which sets all four values
        // at once.
        if (sdkPlatform.equalsIgnoreCase(SDKPLATFORM_UNKNOWN)) {
            // not yet initialized
            readSDKPlatformConfig();
        }
        // Comparison ignores case. "device" counts as a sim platform here, and as a device
        // platform in getIsSDKDevicePlatform. Any unlisted value gives false.
        if (sdkPlatform.equalsIgnoreCase(SDKPLATFORM_DEVICE) || sdkPlatform.equalsIgnoreCase(SDKPLATFORM_SYSSIM)) {
            Log.i(TAG,"getIsSDKSimPlatform: platform=device or syssim");
            issimplatform = true;
        }else if (sdkPlatform.equalsIgnoreCase(SDKPLATFORM_SYS) || sdkPlatform.equalsIgnoreCase(SDKPLATFORM_SVDUEMU)) {
            Log.i(TAG,"getIsSDKDevicePlatform: platform="+SDKPLATFORM_SYS);
            issimplatform = false;
        }else{
            Log.i(TAG,"getIsSDKDevicePlatform: platform unknown, return "+issimplatform);
        }

        return issimplatform;
    }

    // return true if the platform is device
    public static boolean getIsSDKDevicePlatform() {
        boolean isdeviceplatform = false;
        if (sdkPlatform.equalsIgnoreCase(SDKPLATFORM_UNKNOWN)) {
            // not yet initialized
            readSDKPlatformConfig();
        }
        // Only "device" gives true. "syssim" is a sim platform but not a device platform.
        if (sdkPlatform.equalsIgnoreCase(SDKPLATFORM_DEVICE)) {
            Log.i(TAG,"getIsSDKDevicePlatform: platform="+SDKPLATFORM_DEVICE);
            isdeviceplatform = true;
        }else if (sdkPlatform.equalsIgnoreCase(SDKPLATFORM_SYS) || sdkPlatform.equalsIgnoreCase(SDKPLATFORM_SYSSIM) || sdkPlatform.equalsIgnoreCase(SDKPLATFORM_SVDUEMU)) {
            Log.i(TAG,"getIsSDKDevicePlatform: platform="+SDKPLATFORM_SYS);
            isdeviceplatform = false;
        }else{
            Log.i(TAG,"getIsSDKDevicePlatform: platform unknown, return "+isdeviceplatform);
        }

        return isdeviceplatform;
    }

    private static String getSDKPlatform() {
        if (sdkPlatform.equalsIgnoreCase(SDKPLATFORM_UNKNOWN)) {
            // not yet initialized
            readSDKPlatformConfig();
        }
        Log.d(TAG,"getSDKPlatform:"+sdkPlatform);
        return sdkPlatform;
    }

    // return lrutype
    public static String getSDKLruType() {
        if (lruType.equalsIgnoreCase(SDKLRUTYPE_UNKNOWN)) {
            // not yet initialized
            readSDKPlatformConfig();
        }
        Log.d(TAG,"getSDKLruType:"+lruType);
        return lruType;
    }

    // return fwver
    public static String getSDKFwVer() {
        if (fwVer.equalsIgnoreCase(SDKFWVER_UNKNOWN)) {
            // not yet initialized
            readSDKPlatformConfig();
        }
        Log.d(TAG,"getSDKFwVer:"+fwVer);
        return fwVer;
    }

    // return seatnum
    public static String getSDKSeatNum() {
        if (seatNum.equalsIgnoreCase(SDKSEATNUM_UNKNOWN)) {
            // not yet initialized
            readSDKPlatformConfig();
        }
        Log.d(TAG,"getSDKSeatNum:"+seatNum);
        return seatNum;
    }

    public static String getSDKSimPackageName()
    {
        // Same package as AIDL_SERVICE_PACKAGE in the connectors.
        String packagename="com.solrania.sdkproduct.service.device";
        Log.d(TAG,"getSDKSimPackageName="+packagename);
        return packagename;
    }

    // Class name of AidlCasUsage service
    public static String getSDKSimUsageClassName()
    {
        String classname="com.solrania.sdkproduct.cas.usage.AidlCasUsage";
        return classname;
    }

    // Class name of AidlCasFlightconnect service
    public static String getSDKSimFlightconnClassName()
    {
        String classname="com.solrania.sdkproduct.cas.flightconnect.AidlCasFlightconnect";
        return classname;
    }

    // Class name of AidlCasParentalcontrol service
    public static String getSDKSimParentalcontrolClassName()
    {
        String classname="com.solrania.sdkproduct.cas.parentalcontrol.AidlCasParentalcontrol";
        return classname;
    }

    // Class name of AidlCasPedAndroid service
    public static String getSDKSimPedAndroidClassName()
    {
        String classname="com.solrania.sdkproduct.cas.PedAndroid.AidlCasPedAndroid";
        return classname;
    }

}
