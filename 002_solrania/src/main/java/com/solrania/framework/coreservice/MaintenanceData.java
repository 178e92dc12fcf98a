/*
 * Holds one seat's maintenance snapshot and carries it between Android processes as a Parcelable.
 * processMaintenanceData and processLocalIpAddresses each decode a protobuf message into the
 * shared fields and return an intent action constant. processLocalIpAddresses returns null instead
 * when an address is absent. findMissingData checks the accumulated fields, so it reports complete
 * data only after both messages have been processed, setPartNum has supplied a part number and
 * both servers are reported up. writeToParcel and readFromParcel move the same fields in one fixed
 * order, and toString and toDisplay render them with a space or line separator.
 */
package com.solrania.framework.coreservice;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.protobuf.InvalidProtocolBufferException;
import com.solrania.coresw.gap.GAPICDSEAEnumPTBGen;
import com.solrania.coresw.gap.GAPSeatEndMessages;
import com.solrania.framework.android.ThalesIntentInterface;
import com.solrania.framework.common.log.Logger;
import com.solrania.framework.coreservice.common.ThalesData;

import java.lang.reflect.Field;

public class MaintenanceData extends ThalesData {
    private static final Logger LOGGER = Logger.getLogger(MaintenanceData.class, "CoreManager");
    private static final String TAG = "MaintenanceData-Gap2: ";
    private static final int MAC_ADDRESS =3;
    private static final int SERIAL_NUM =4 ;
    private static final int LOCAL_HOST_NAME =5 ;
    private static final int LOCAL_HOST_PORT =6 ;
    private static final int REMOTE_HOST_NAME= 7;
    private static final int REMOTE_HOST_PORT =8;
    private static final int DB_DESCRIPTION =9;
    private static final int DB_PARTNUMBER =10;
    private static final int PA_AREA =11;
    private static final int VA_AREA =12;
    private static final int PRIMARY_SERVER =13;
    private static final int PRIMARY_SERVER_STATUS =14;
    private static final int SECONDARY_SERVER =15;
    private static final int SECONDARY_SERVER_STATUS =16;
    private static final int MSG_SIZE =16;

    private String seatName;
    private String hostName;
    private String primaryServer;
    private String secondaryServer;
    private String localHostName;
    private String localHostPort;
    private String remoteHostName;
    private String activeIP;
    private String remoteHostPort;
    private String redundantIP;
    private String macAddress;
    private String serialNum;
    private String databasePartNumber;
    private String databaseDescription;
    private String paArea;
    private String vaArea;
    /**
     * Neither process method fills this; only setPartNum and readFromParcel write it, so
     * findMissingData keeps reporting missing data until one of them has run.
     */
    private String lruPartNum;
    /**
     * Address text treated as unassigned: findMissingData flags activeIP as missing whenever it
     * contains this value.
     */
    private static final String NO_IP = "0.0.0.0";
    /**
     * Both statuses start as SERVER_STATUS_UNKNOWN through init and must stay non-null, because
     * buildString and writeToParcel call name() on them.
     */
    private ServerStatusType primaryServerStatus;
    private ServerStatusType secondaryServerStatus;

    public MaintenanceData() {
        init();
    }

    /**
     * Runs init first so the statuses have defaults; readFromParcel then overwrites every field
     * from the parcel.
     */
    public MaintenanceData(Parcel in) {
        init();
        readFromParcel(in);
    }

    private void init() {
        primaryServerStatus = ServerStatusType.SERVER_STATUS_UNKNOWN;
        secondaryServerStatus = ServerStatusType.SERVER_STATUS_UNKNOWN;
    }
    public final String getHostName() {
        return hostName;
        
    }
  
    
    public final String getSeatName() {
        return seatName;
    }

    
    public final String getActiveIp() {
        return activeIP;
    }
    public final String getRedundantIp() {
        return redundantIP;
    }
    
    public final String getMacAddress() {
        return macAddress;
    }
    public final String getSerialNum() {
        return serialNum;
    }
    public final String getPartNum() {
        return lruPartNum;
    }
    /**
     * Ignores null so an existing part number is kept, and strips surrounding whitespace, e.g. "
     * 123-45 " becomes "123-45".
     */
    public final void setPartNum(String val) {
        if (val != null)
            lruPartNum = val.trim();

    }

    public final String getLocalHostName() {
        return localHostName;
    }
    public final String getLocalHostPort() {
        return localHostPort;
    }
    public final String getRemoteHostName() {
        return remoteHostName;
    }
    public final String getRemoteHostPort() {
        return remoteHostPort;
    }
    

    /**
     * Returns the text Unknown for display while the field itself stays null, so findMissingData
     * still counts it as missing.
     */
    public final String getDatabaseDescription() {
        if(databaseDescription==null) return "Unknown";
        else return databaseDescription;
    }
    
    /**
     * Uses the same fallback as getDatabaseDescription; setDatabasePartNumber accepts null, which
     * brings the Unknown result back.
     */
    public final String getDatabasePartNumber() {
        if(databasePartNumber==null) return "Unknown";
        else return databasePartNumber;
    }
    public final void setDatabasePartNumber(String partnum) {
        databasePartNumber=partnum;
    }
    
    public final String getPaArea() {
        return paArea;
    }
    public final String getVaArea() {
        return vaArea;
    }

    public final String getPrimaryServer() {
        return primaryServer;
    }
    public final void setPrimaryServer(String server) {
        primaryServer = server;
    }
    public final ServerStatusType getPrimaryServerStatus() {
        return primaryServerStatus;
    }
    public final void setPrimaryServerStatus(ServerStatusType status) {
        primaryServerStatus = status;
    }

    public final String getSecondaryServer() {
        return secondaryServer;
    }
    
    public final ServerStatusType getSecondaryServerStatus() {
        return secondaryServerStatus;
    }    
    public final void setSecondaryServerStatus(ServerStatusType status) {
        secondaryServerStatus = status;
    }

    /**
     * Parses the local maintenance message and copies each value into this object, overwriting
     * what was there. The intent action is returned even when parsing fails; in that case every
     * field keeps its earlier value and only the exception is logged.
     */
    public ThalesIntentInterface processMaintenanceData(byte[] msg) {
        LOGGER.info(TAG + "-> processMaintenanceData ... ");
        
        try {
            GAPSeatEndMessages.GapDynamicDeltaRequestDataLocalMaintenanceData msgBody = GAPSeatEndMessages.GapDynamicDeltaRequestDataLocalMaintenanceData
                    .parseFrom(msg);
            this.seatName = msgBody.getSeatNb();
            this.hostName = msgBody.getSvduName();
            String temp = msgBody.getSvduMac();
            // Normalises the MAC separator, e.g. AA-BB-CC-DD-EE-FF becomes AA:BB:CC:DD:EE:FF,
            // while a colon-separated value passes through unchanged.
            this.macAddress = temp.replace("-", ":");
            this.serialNum = msgBody.getSvduSerialNumber();
            this.localHostName = msgBody.getSvduSeb();
            // Ports and the PA and VA areas are kept as strings through String.valueOf, so every
            // field travels through the parcel as a string.
            this.localHostPort = String.valueOf(msgBody.getSvduSebPort());
            this.remoteHostName = msgBody.getPcuSeb();
            this.remoteHostPort = String.valueOf(msgBody.getPcuSebPort());

            this.databaseDescription = msgBody.getDbDescription();
            this.databasePartNumber = msgBody.getDbPartNumber();
            this.paArea = String.valueOf(msgBody.getPaArea());
            this.vaArea = String.valueOf(msgBody.getVaArea());

            this.primaryServer = msgBody.getPrimaryServer();
            // Maps the protobuf state number to ServerStatusType: UNKNOWN stays unknown, OFF
            // becomes DOWN and ON becomes UP. A number that matches none of the three leaves the
            // previous status in place, so a fresh object keeps SERVER_STATUS_UNKNOWN.
            int pServerStatus = msgBody.getPrimaryServerStatus().getNumber();
            if (pServerStatus == GAPICDSEAEnumPTBGen.GapEnumState.GAP_ICD_V2_STATE_UNKNOWN
                    .getNumber())
                this.primaryServerStatus = ServerStatusType.SERVER_STATUS_UNKNOWN;
            else if (pServerStatus == GAPICDSEAEnumPTBGen.GapEnumState.GAP_ICD_V2_STATE_OFF
                    .getNumber())
                this.primaryServerStatus = ServerStatusType.SERVER_STATUS_DOWN;
            else if (pServerStatus == GAPICDSEAEnumPTBGen.GapEnumState.GAP_ICD_V2_STATE_ON
                    .getNumber())
                this.primaryServerStatus = ServerStatusType.SERVER_STATUS_UP;

            this.secondaryServer = msgBody.getSecondaryServer();
            // Applies the same mapping as for the primary server, this time to the secondary
            // status.
            int sServerStatus = msgBody.getSecondaryServerStatus().getNumber();
            if (sServerStatus == GAPICDSEAEnumPTBGen.GapEnumState.GAP_ICD_V2_STATE_UNKNOWN
                    .getNumber())
                this.secondaryServerStatus = ServerStatusType.SERVER_STATUS_UNKNOWN;
            else if (sServerStatus == GAPICDSEAEnumPTBGen.GapEnumState.GAP_ICD_V2_STATE_OFF
                    .getNumber())
                this.secondaryServerStatus = ServerStatusType.SERVER_STATUS_DOWN;
            else if (sServerStatus == GAPICDSEAEnumPTBGen.GapEnumState.GAP_ICD_V2_STATE_ON
                    .getNumber())
                this.secondaryServerStatus = ServerStatusType.SERVER_STATUS_UP;

            LOGGER.error(TAG + "<- Received: " + toString());
        } catch (InvalidProtocolBufferException e) {
            LOGGER.error(TAG + "Exception in processMaintenanceData : " + e.toString());
           
        }
        return ThalesIntentInterface.ACTION_CSW_LOCAL_MAINTENANCE_DATA;
    }

    /**
     * Parses the local IP message into activeIP and redundantIP. Returns null, meaning no intent
     * action, when either address is null or empty. After a parse failure those checks see the
     * earlier values, so on a fresh object both addresses are null and the result is null.
     */
    public ThalesIntentInterface processLocalIpAddresses(byte[] msg) {
        LOGGER.info(TAG + "-> processLocalIpAddresses..."); 
        try{
            GAPSeatEndMessages.GapDynamicDeltaRequestDataLocalIpAddresses bodyMsg =GAPSeatEndMessages.GapDynamicDeltaRequestDataLocalIpAddresses.parseFrom(msg);
            //get ip here
            this.activeIP = String.valueOf(bodyMsg.getNominalIpAddress());
            this.redundantIP = String.valueOf(bodyMsg.getRedundancyIpAddress());
            LOGGER.info(TAG + "Received (nominalIpAddress) is : " + activeIP);
            LOGGER.info(TAG + "Received (redundancyIpAddress) is : " + this.redundantIP);
        }catch(InvalidProtocolBufferException e){
            LOGGER.info(TAG + TAG + "our error exception=" + e.toString());
        }
        if ((activeIP == null) || (activeIP.length() <= 0))
            return null;
        if ((redundantIP == null) || (redundantIP.length() <= 0))
            return null;
        return ThalesIntentInterface.ACTION_CSW_LOCAL_IP_ADDRESS;
    }
    public final boolean findMissingData() {
        boolean hostCondition = (seatName == null || hostName == null || localHostName== null);
        boolean portCondition = (localHostPort == null || remoteHostPort == null || lruPartNum == null);
        boolean serverCondition = (primaryServer == null || secondaryServer == null || remoteHostName == null);
        boolean activeCondition = (activeIP == null || activeIP.contains(NO_IP) || macAddress == null);
        boolean dbCondition = (serialNum == null || databasePartNumber == null || databaseDescription == null);
        boolean paVaCondition = (paArea == null || vaArea == null);
        boolean serverStatusCondition = (primaryServerStatus != ServerStatusType.SERVER_STATUS_UP
                    || secondaryServerStatus != ServerStatusType.SERVER_STATUS_UP);
        // Grouping the checks into three ORs does not change the result: it is true if any one of
        // the seven conditions holds.
        boolean hostPortCondition = hostCondition || portCondition || activeCondition;
        boolean serverCombineStatusCondition = serverCondition || serverStatusCondition || paVaCondition ;
        if (hostPortCondition || dbCondition || serverCombineStatusCondition) {
            LOGGER.info(TAG + "-> found Missing Data!!!");
            return true;
        }
        return false;
    }
    /**
     * Gives the same content as toString, but entries are separated by the inherited NEWLINE
     * constant instead of a space.
     */
    public final String toDisplay() {
        return buildString(NEWLINE);
    }
    public final String toString() {
        return buildString(" ");
    }

    /**
     * Emits a fixed label followed by two separators, then each field as name:value plus a
     * separator, ending with a trailing one; null strings print as null. With a space separator
     * the result starts "Maintenance  seatName:". Both status fields are dereferenced with name(),
     * so they must be non-null.
     */
    private String buildString(String sep) {
        StringBuilder sb = new StringBuilder();
        sb.append("Maintenance");
        sb.append(sep);
        sb.append(sep);
        sb.append("seatName:");
        sb.append(seatName);
        sb.append(sep);
        sb.append("hostName:");
        sb.append(hostName);
        sb.append(sep);
        sb.append("primaryServer:");
        sb.append(primaryServer);
        sb.append(sep);
        sb.append("secondaryServer:");
        sb.append(secondaryServer);
        sb.append(sep);
        sb.append("localHostName:");
        sb.append(localHostName);
        sb.append(sep);
        sb.append("localHostPort:");
        sb.append(localHostPort);
        sb.append(sep);
        sb.append("remoteHostName:");
        sb.append(remoteHostName);
        sb.append(sep);
        sb.append("activeIP:");
        sb.append(activeIP);
        sb.append(sep);
        sb.append("remoteHostPort:");
        sb.append(remoteHostPort);
        sb.append(sep);
        sb.append("redundantIP:");
        sb.append(redundantIP);
        sb.append(sep);
        sb.append("macAddress:");
        sb.append(macAddress);
        sb.append(sep);
        sb.append("serialNum:");
        sb.append(serialNum);
        sb.append(sep);
        sb.append("databasePartNumber:");
        sb.append(databasePartNumber);
        sb.append(sep);
        sb.append("databaseDescription:");
        sb.append(databaseDescription);
        sb.append(sep);
        sb.append("paArea:");
        sb.append(paArea);
        sb.append(sep);
        sb.append("vaArea:");
        sb.append(vaArea);
        sb.append(sep);
        sb.append("lruPartNum:");
        sb.append(lruPartNum);
        sb.append(sep);
        sb.append("primaryServerStatus:");
        sb.append(primaryServerStatus.name());
        sb.append(sep);
        sb.append("secondaryServerStatus:");
        sb.append(secondaryServerStatus.name());
        sb.append(sep);
        return sb.toString();
    }

    private void checkFields() {
        Field[] fieldlist = getClass().getDeclaredFields();
        StringBuilder sb = new StringBuilder();
        // return an array containing Field objects reflecting all the fields
        // declared
        // by the class or interface represented by this Class object.
        for (Field f : fieldlist) {
            sb.append(f.getName());
            sb.append(" ");
            // Returns an integer that represents the Java language modifiers
            // for the member represented by this Member.
            int mod = f.getModifiers();
            sb.append(mod);
            sb.append(" ");

        }
        LOGGER.info(TAG + "-> Fields =" + sb.toString());

    }

    /**
     * Writes 19 strings: the 17 string fields, then both status names. readFromParcel reads them
     * back by position, so adding, removing or reordering a field must change both methods in the
     * same way.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        // write all fields to Parcel
        out.writeString(seatName);
        out.writeString(hostName);

        out.writeString(primaryServer);
        out.writeString(secondaryServer);
        out.writeString(localHostName);
        out.writeString(localHostPort);
        out.writeString(remoteHostName);
        out.writeString(activeIP);
        out.writeString(remoteHostPort);
        out.writeString(redundantIP);

        out.writeString(macAddress);
        out.writeString(serialNum);
        out.writeString(databasePartNumber);
        out.writeString(databaseDescription);
        out.writeString(paArea);

        out.writeString(vaArea);
        out.writeString(lruPartNum);
        // Statuses are written as enum names, and the reader maps them back with
        // ServerStatusType.valueOf.
        out.writeString(primaryServerStatus.name());
        out.writeString(secondaryServerStatus.name());

    }

    /**
     * Declared final, so no subclass override can run while the parcel constructor calls it.
     */
    @Override
    public final void readFromParcel(Parcel in) {
        // Read in the order in which you wrote
        seatName = in.readString();
        hostName = in.readString();
        primaryServer = in.readString();
        secondaryServer = in.readString();
        localHostName = in.readString();
        localHostPort = in.readString();
        remoteHostName = in.readString();
        activeIP = in.readString();
        remoteHostPort = in.readString();
        redundantIP = in.readString();
        macAddress = in.readString();
        serialNum = in.readString();
        databasePartNumber = in.readString();
        databaseDescription = in.readString();
        paArea = in.readString();
        vaArea = in.readString();
        lruPartNum = in.readString();
        // A status name that matches no ServerStatusType constant makes valueOf throw
        // IllegalArgumentException. It is caught and mapped to SERVER_STATUS_UNKNOWN rather than
        // failing the whole read.
        try {
            primaryServerStatus = ServerStatusType.valueOf(in.readString());
        } catch (IllegalArgumentException iae) {
            primaryServerStatus = ServerStatusType.SERVER_STATUS_UNKNOWN;
        }
        try {
            secondaryServerStatus = ServerStatusType.valueOf(in.readString());
        } catch (IllegalArgumentException iae) {
            secondaryServerStatus = ServerStatusType.SERVER_STATUS_UNKNOWN;
        }
    }

    /**
     * The Android Parcelable contract looks up this public static CREATOR field to rebuild
     * objects; createFromParcel delegates to the parcel constructor.
     */
    public static final Parcelable.Creator<MaintenanceData> CREATOR = new Parcelable.Creator<MaintenanceData>() {
        public MaintenanceData createFromParcel(Parcel in) {
            return new MaintenanceData(in);
        }

        // Only allocates the array; its slots stay null until filled.
        public MaintenanceData[] newArray(int size) {
            return new MaintenanceData[size];
        }
    };
}
