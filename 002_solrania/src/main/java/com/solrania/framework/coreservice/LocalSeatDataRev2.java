/*
 * Holds one seat's configuration record and moves it between a protobuf message, an Android Parcel
 * and text. processLocalSeatDataRev2 parses raw bytes and copies each message field into the
 * instance. It turns remote enum numbers into local enum constants by position. writeToParcel and
 * readFromParcel carry the same fields in one fixed order, and CREATOR rebuilds instances through
 * the Parcel constructor. init() gives the enum fields non-null defaults before either source is
 * read, which lets toString, toDisplay and writeToParcel call name() on them; several String
 * getters report Unknown in place of null.
 */
package com.solrania.framework.coreservice;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.protobuf.InvalidProtocolBufferException;
import com.solrania.coresw.gap.GAPSeatEndMessages;
import com.solrania.framework.android.ThalesIntentInterface;
import com.solrania.framework.common.log.LogTypeCatalog;
import com.solrania.framework.common.log.Logger;
import com.solrania.framework.coreservice.common.ThalesData;

/**
 * Contains Seat data. Transformed from GapDynamicRequestDataSeatDataRev2 protobuf
 */
public class LocalSeatDataRev2 extends ThalesData {

    /**
     * One logger shared by all instances, filed under the CoreManager category.
     * processLocalSeatDataRev2 reports through it each value it has just assigned, so a log shows
     * how far the copy got.
     */
    private static final transient Logger LOGGER =  Logger.getLogger(LocalSeatDataRev2.class, "CoreManager");
    public static final String TAG = "LocalSeatDataRev2-gap2: ";
    /**
     * Text the audio-control and USB-control String getters return instead of null. Null is the
     * state of those fields before any message or parcel has filled them. An empty string is not
     * replaced by this text.
     */
    private static final String UNK = "Unknown";

    /**
     * Set by processLocalSeatDataRev2 from the message or by readFromParcel from a parcel. Like
     * every int field here, it is 0 until one of them runs.
     */
    private int pax;
    /**
     * Like every enum field in this class, it starts at the constant init() assigns and is only
     * ever replaced by another constant, so it is never null. This is what lets buildString and
     * writeToParcel call name() without a check.
     */
    private LruType hostType;
    private String seat;
    private String acDeckType;
    private CabinType acCabinType;
    private int acCabinNb;
    private int acClassId;
    private String acClassName;
    private String acClassAbbr;
    private int acSeatRowNb;
    private String acSeatLetter;
    /**
     * Held as a String, while the X position in the next field is an int, because each field takes
     * the exact type its message getter returns, with no conversion.
     */
    private String acSeatLopaYPos;
    private int acSeatLopaXPos;
    private int areaMapIndex;
    private int paArea;
    private int pavamapRow;
    private int vaArea;
    /**
     * String fields such as this one stay null until filled. After processLocalSeatDataRev2 they
     * hold the message text, which protobuf-java getters give as an empty string, not null, when
     * the field was never set.
     */
    private String pssServer;
    private String audioControlHost1LRU;
    private String audioControlHost1Port;
    private String audioControlHost2LRU;
    private String audioControlHost2Port;
    private String externalAudioLru;
    private String externalAudioPort;
    private String externalVideoLru;
    private String externalVideoPort;
    private String usbControlHost1;
    private String usbControlPort1;
    /**
     * Starts at VOLTAGE_UNKNOWN from init(). It is replaced by position from the remote voltage
     * number, or by name when read from a parcel.
     */
    private Voltage usbControlHost1Voltage;
    private String usbControlHost2;
    private String usbControlPort2;
    private Voltage usbControlHost2Voltage;
    private String pcu1HostLru;
    private String pcu1HostPort;
    private Voltage pcu1HostPortVoltage;
    private LruType pcu1Type;
    private LruSubType pcu1SubType;
    private String pcu2HostLru;
    private String pcu2HostPort;
    private Voltage pcu2HostPortVoltage;
    private LruType pcu2Type;
    private LruSubType pcu2SubType;
    private TouchScreenType touchScreenType;
    private int usbdDiKeyIndex;
    private int vduPortNbr;
    private LruType vduType;
    private LruSubType vduSubType;
    private String svduPowerHost;
    private String sacControlHost;
    private int sacDropAddress;
    private ProtocolType sacRS485Protocol;
    private String sacVendor;
    private String sacBITFaultTableIndex;
    private String seatPowerControlHost;
    private LruType seatPowerSupplyType;
    private int seatPowerSupplyLruDropAddress;
    private ProtocolType seatPowerSupply485Protocol;
    private int seatPwSupply485BitFaultTableId;
    private int seatPowerSupplyPortNbr;
    private int rpoOutletNumber;
    private String priMediaServerForSVDU;
    /**
     * Last field in every ordering the class uses: message copy, text output, parcel write and
     * parcel read.
     */
    private String secMediaServerForSVDU;

    /**
     * Constructor
     */
    public LocalSeatDataRev2() {
        // init() sets the enum defaults, so a fresh object can be displayed or parcelled before
        // any message is processed without a NullPointerException from name().
        super();
        this.init();
    }

    /**
     * Constructor from a Parcel
     *
     * @param in the parcel to read from
     */
    public LocalSeatDataRev2(Parcel in) {
        // The implicit super() runs first. init() then sets defaults, which readFromParcel
        // overwrites field by field, each enum either from its stored name or from its fallback
        // constant.
        this.init();
        // readFromParcel is declared final. Calling it from a constructor therefore cannot
        // dispatch to a subclass override that would run before the subclass's own fields are set
        // up.
        readFromParcel(in);
    }

    /**
     * Sets only the enum-typed fields, each to a generic or unknown constant. Ints stay 0 and
     * Strings stay null, so the String getters that check for null can tell an unfilled object
     * from a filled one.
     */
    private void init() {
        this.hostType = LruType.LRU_TYPE_GENERIC;
        this.acCabinType = CabinType.CABIN_TYPE_UNKNOWN;
        this.usbControlHost1Voltage = Voltage.VOLTAGE_UNKNOWN;
        this.usbControlHost2Voltage = Voltage.VOLTAGE_UNKNOWN;
        this.pcu1HostPortVoltage = Voltage.VOLTAGE_UNKNOWN;
        this.pcu1Type = LruType.LRU_TYPE_GENERIC;
        this.pcu1SubType = LruSubType.LRU_SUBTYPE_GENERIC;
        this.pcu2HostPortVoltage = Voltage.VOLTAGE_UNKNOWN;
        this.pcu2Type = LruType.LRU_TYPE_GENERIC;
        this.pcu2SubType = LruSubType.LRU_SUBTYPE_GENERIC;
        this.touchScreenType = TouchScreenType.TOUCH_SCREEN_TYPE_GENERIC;
        this.vduType = LruType.LRU_TYPE_GENERIC;
        this.vduSubType = LruSubType.LRU_SUBTYPE_GENERIC;
        this.sacRS485Protocol = ProtocolType.PROTOCOL_TYPE_UNKNOWN;
        this.seatPowerSupplyType = LruType.LRU_TYPE_GENERIC;
        this.seatPowerSupply485Protocol = ProtocolType.PROTOCOL_TYPE_UNKNOWN;
    }
    /**
    * Get the local LRU type
    */
    private LruType getLocalLruType(final int remoteLruType){
        // Maps a zero-based index onto LruType by declaration order. It adds no offset of its own,
        // so the caller must already have subtracted one from the remote number. For example,
        // remote 3 arrives as 2 and yields the third declared constant. An index below 0, or at or
        // past LruType.values().length, raises ArrayIndexOutOfBoundsException.
        return LruType.values()[remoteLruType];
    }

    /**
     * Get the local LRU sub type
     */
    private LruSubType getLocalLruSubType(final int remoteLruSubType){
        // Same positional lookup as getLocalLruType, but over LruSubType. The caller passes the
        // remote subtype number already reduced by one, and an index outside the enum's length
        // throws ArrayIndexOutOfBoundsException.
        return LruSubType.values()[remoteLruSubType];
    }

    /**
    * Fill the structure with data coming from the GAP.
    */
    public ThalesIntentInterface processLocalSeatDataRev2(byte[] msg) {

        // The returned action constant is the same whether parsing succeeds or fails, so it names
        // the kind of data, not the outcome. Callers needing to know about failure must look
        // elsewhere, since the failure is only logged.
        LOGGER.info("LocalSeatDataRev2-gap2: -> processLocalSeatDataRev2 ... ");
        try {
            // parseFrom either returns a complete message or throws before any assignment below. A
            // malformed buffer therefore leaves every field exactly as it was before the call,
            // either init() defaults or the previous message's values.
            GAPSeatEndMessages.GapDynamicRequestDataSeatDataRev2 msgBody = GAPSeatEndMessages.GapDynamicRequestDataSeatDataRev2.parseFrom(msg);

            // Plain copy. An int field absent from the message reads as 0 under protobuf defaults,
            // so a missing value cannot be told apart from a real zero here.
            pax = msgBody.getPax();
            LOGGER.info("LocalSeatDataRev2-gap2: pax is : " + pax);
            // Remote enum numbers are shifted down by one and used as local ordinals. The mapping
            // assumes remote numbering starts at 1 and that the local enum declares its constants
            // in the same order. Remote 1 gives index 0, the first local constant; remote 0 would
            // give index -1.
            int hType = msgBody.getHostType().getNumber() - 1;
            hostType = getLocalLruType(hType);
            LOGGER.info("LocalSeatDataRev2-gap2: hostType is : " + hostType);
            seat = msgBody.getSeat();
            LOGGER.info("LocalSeatDataRev2-gap2: seat is : " + seat);
            acDeckType = msgBody.getAcDeckType();
            LOGGER.info("LocalSeatDataRev2-gap2: acDeckType is : " + acDeckType);
            int accType = msgBody.getAcCabinType().getNumber() - 1;
            // CabinType is indexed directly, with the same minus-one rule and no helper. A remote
            // cabin number of 4 selects the fourth declared CabinType constant.
            acCabinType = CabinType.values()[accType];
            LOGGER.info("LocalSeatDataRev2-gap2: acCabinType is : " + acCabinType);
            acCabinNb = msgBody.getAcCabinNb();
            LOGGER.info("LocalSeatDataRev2-gap2: acCabinNb is : " + acCabinNb);
            acClassId = msgBody.getAcClassId();
            LOGGER.info("LocalSeatDataRev2-gap2: acClassId is : " + acClassId);
            acClassName = msgBody.getAcClassName();
            LOGGER.info("LocalSeatDataRev2-gap2: acClassName is : " + acClassName);
            acClassAbbr = msgBody.getAcClassAbbr();
            LOGGER.info("LocalSeatDataRev2-gap2: acClassAbbr is : " + acClassAbbr);
            acSeatRowNb = msgBody.getAcSeatRowNb();
            LOGGER.info("LocalSeatDataRev2-gap2: acSeatRowNb is : " + acSeatRowNb);
            acSeatLetter = msgBody.getAcSeatLetter();
            LOGGER.info("LocalSeatDataRev2-gap2: acSeatLetter is : " + acSeatLetter);
            acSeatLopaYPos = msgBody.getAcSeatLopaYPos();
            LOGGER.info("LocalSeatDataRev2-gap2: acSeatLopaYPos is : " + acSeatLopaYPos);
            // Unlike the Y position above, this one is an int, so its log line prints a number,
            // not text.
            acSeatLopaXPos = msgBody.getAcSeatLopaXPos();
            LOGGER.info("LocalSeatDataRev2-gap2: acSeatLopaXPos is : " + acSeatLopaXPos);
            areaMapIndex = msgBody.getAreaMapIndex();
            LOGGER.info("LocalSeatDataRev2-gap2: areaMapIndex is : " + areaMapIndex);
            paArea = msgBody.getPaArea();
            LOGGER.info("LocalSeatDataRev2-gap2: paArea is : " + paArea);
            pavamapRow = msgBody.getPavamapRow();
            LOGGER.info("LocalSeatDataRev2-gap2: pavamapRow is : " + pavamapRow);
            vaArea = msgBody.getVaArea();
            LOGGER.info("LocalSeatDataRev2-gap2: vaArea is : " + vaArea);
            pssServer = msgBody.getPssServer();
            LOGGER.info("LocalSeatDataRev2-gap2: pssServer is : " + pssServer);
            // This and the next three fields are later read through getters that turn null into
            // UNK. After this copy they are never null, since protobuf string getters return empty
            // text instead.
            audioControlHost1LRU = msgBody.getAudioControlHost1LRU();
            LOGGER.info("LocalSeatDataRev2-gap2: audioControlHost1LRU is : " + audioControlHost1LRU);
            audioControlHost1Port = msgBody.getAudioControlHost1Port();
            LOGGER.info("LocalSeatDataRev2-gap2: audioControlHost1Port is : " + audioControlHost1Port);
            audioControlHost2LRU = msgBody.getAudioControlHost2LRU();
            LOGGER.info("LocalSeatDataRev2-gap2: audioControlHost2LRU is : " + audioControlHost2LRU);
            audioControlHost2Port = msgBody.getAudioControlHost2Port();
            LOGGER.info("LocalSeatDataRev2-gap2: audioControlHost2Port is : " + audioControlHost2Port);
            externalAudioLru = msgBody.getExternalAudioLru();
            LOGGER.info("LocalSeatDataRev2-gap2: externalAudioLru is : " + externalAudioLru);
            externalAudioPort = msgBody.getExternalAudioPort();
            LOGGER.info("LocalSeatDataRev2-gap2: externalAudioPort is : " + externalAudioPort);
            externalVideoLru = msgBody.getExternalVideoLru();
            LOGGER.info("LocalSeatDataRev2-gap2: externalVideoLru is : " + externalVideoLru);
            externalVideoPort = msgBody.getExternalVideoPort();
            LOGGER.info("LocalSeatDataRev2-gap2: externalVideoPort is : " + externalVideoPort);
            usbControlHost1 = msgBody.getUsbControlHost1();
            LOGGER.info("LocalSeatDataRev2-gap2: usbControlHost1 is : " + usbControlHost1);
            usbControlPort1 = msgBody.getUsbControlPort1();
            LOGGER.info("LocalSeatDataRev2-gap2: usbControlPort1 is : " + usbControlPort1);
            // v is reused in turn for all four voltage fields. Each takes the remote number minus
            // one as a Voltage ordinal; for example, remote 2 selects the second declared Voltage
            // constant.
            int v = msgBody.getUsbControlHost1Voltage().getNumber() - 1;
            // Only this first voltage lookup logs the computed index before use. If the lookup
            // throws, this debug line is the last record of the value that caused it.
            LOGGER.debug("LocalSeatDataRev2-gap2: ==================>>>>> new v=" + v);
            usbControlHost1Voltage = Voltage.values()[v];
            LOGGER.info("LocalSeatDataRev2-gap2: usbControlHost1Voltage is : " + usbControlHost1Voltage);
            usbControlHost2 = msgBody.getUsbControlHost2();
            LOGGER.info("LocalSeatDataRev2-gap2: usbControlHost2 is : " + usbControlHost2);
            usbControlPort2 = msgBody.getUsbControlPort2();
            LOGGER.info("LocalSeatDataRev2-gap2: usbControlPort2 is : " + usbControlPort2);
            // Same minus-one mapping as the first USB voltage, but with no debug line.
            v = msgBody.getUsbControlHost2Voltage().getNumber() - 1;
            usbControlHost2Voltage = Voltage.values()[v];
            LOGGER.info("LocalSeatDataRev2-gap2: usbControlHost2Voltage is : " + usbControlHost2Voltage);
            pcu1HostLru = msgBody.getPcu1HostLru();
            LOGGER.info("LocalSeatDataRev2-gap2: pcu1HostLru is : " + pcu1HostLru);
            pcu1HostPort = msgBody.getPcu1HostPort();
            LOGGER.info("LocalSeatDataRev2-gap2: pcu1HostPort is : " + pcu1HostPort);
            v = msgBody.getPcu1HostPortVoltage().getNumber() - 1;
            pcu1HostPortVoltage = Voltage.values()[v];
            LOGGER.info("LocalSeatDataRev2-gap2: pcu1HostPortVoltage is : " + pcu1HostPortVoltage);
            // hType is reused now that hostType is set, this time for pcu1Type. The subtraction
            // here is the only offset, because getLocalLruType indexes as given.
            hType = msgBody.getPcu1Type().getNumber() - 1;
            pcu1Type = getLocalLruType(hType);
            LOGGER.info("LocalSeatDataRev2-gap2: pcu1Type is : " + pcu1Type);
            // st carries subtype indices for the first PCU, then for the second PCU and for the
            // VDU. Each is the remote number minus one, handed to getLocalLruSubType.
            int st = msgBody.getPcu1SubType().getNumber() - 1;
            pcu1SubType = getLocalLruSubType(st);
            LOGGER.info("LocalSeatDataRev2-gap2: pcu1SubType is : " + pcu1SubType);
            pcu2HostLru = msgBody.getPcu2HostLru();
            LOGGER.info("LocalSeatDataRev2-gap2: pcu2HostLru is : " + pcu2HostLru);
            pcu2HostPort = msgBody.getPcu2HostPort();
            LOGGER.info("LocalSeatDataRev2-gap2: pcu2HostPort is : " + pcu2HostPort);
            v = msgBody.getPcu2HostPortVoltage().getNumber() - 1;
            pcu2HostPortVoltage = Voltage.values()[v];
            LOGGER.info("LocalSeatDataRev2-gap2: pcu2HostPortVoltage is : " + pcu2HostPortVoltage);
            hType = msgBody.getPcu2Type().getNumber() - 1;
            pcu2Type = getLocalLruType(hType);
            LOGGER.info("LocalSeatDataRev2-gap2: pcu2Type is : " + pcu2Type);
            st = msgBody.getPcu2SubType().getNumber() - 1;
            pcu2SubType = getLocalLruSubType(st);
            LOGGER.info("LocalSeatDataRev2-gap2: pcu2SubType is : " + pcu2SubType);
            // TouchScreenType is indexed directly by the remote number minus one. Remote 1 maps to
            // the first declared constant.
            int tct = msgBody.getTouchScreenType().getNumber() - 1;
            touchScreenType = TouchScreenType.values()[tct];
            LOGGER.info("LocalSeatDataRev2-gap2: touchScreenType is : " + touchScreenType);
            usbdDiKeyIndex = msgBody.getUsbdDiKeyIndex();
            LOGGER.info("LocalSeatDataRev2-gap2: usbdDiKeyIndex is : " + usbdDiKeyIndex);
            vduPortNbr = msgBody.getVduPortNbr();
            LOGGER.info("LocalSeatDataRev2-gap2: vduPortNbr is : " + vduPortNbr);
            // Third use of hType. The VDU type goes through the same LruType position table as the
            // host and PCU types.
            hType = msgBody.getVduType().getNumber() - 1;
            vduType = getLocalLruType(hType);
            LOGGER.info("LocalSeatDataRev2-gap2: vduType is : " + vduType);
            st = msgBody.getVduSubType().getNumber() - 1;
            vduSubType = getLocalLruSubType(st);
            LOGGER.info("LocalSeatDataRev2-gap2: vduSubType is : " + vduSubType);
            svduPowerHost = msgBody.getSvduPowerHost();
            LOGGER.info("LocalSeatDataRev2-gap2: svduPowerHost is : " + svduPowerHost);
            sacControlHost = msgBody.getSacControlHost();
            LOGGER.info("LocalSeatDataRev2-gap2: sacControlHost is : " + sacControlHost);
            sacDropAddress = msgBody.getSacDropAddress();
            LOGGER.info("LocalSeatDataRev2-gap2: sacDropAddress is : " + sacDropAddress);
            // pct holds ProtocolType ordinals for the two RS485 protocol fields, again the remote
            // number minus one.
            int pct = msgBody.getSacRS485Protocol().getNumber() - 1;
            sacRS485Protocol = ProtocolType.values()[pct];
            LOGGER.info("LocalSeatDataRev2-gap2: sacRS485Protocol is : " + sacRS485Protocol);
            sacVendor = msgBody.getSacVendor();
            LOGGER.info("LocalSeatDataRev2-gap2: sacVendor is : " + sacVendor);
            // Copied as a String even though the RS485 power supply fault table identifier further
            // down is an int. Each field keeps the type its message getter returns.
            sacBITFaultTableIndex = msgBody.getSacBITFaultTableIndex();
            LOGGER.info("LocalSeatDataRev2-gap2: sacBITFaultTableIndex is : " + sacBITFaultTableIndex);
            seatPowerControlHost = msgBody.getSeatPowerControlHost();
            LOGGER.info("LocalSeatDataRev2-gap2: seatPowerControlHost is : " + seatPowerControlHost);
            // Last use of hType. The seat power supply type shares the LruType table with the
            // host, PCU and VDU types.
            hType = msgBody.getSeatPowerSupplyType().getNumber() - 1;
            seatPowerSupplyType = getLocalLruType(hType);
            LOGGER.info("LocalSeatDataRev2-gap2: seatPowerSupplyType is : " + seatPowerSupplyType);
            seatPowerSupplyLruDropAddress = msgBody.getSeatPowerSupplyLruDropAddress();
            LOGGER.info("LocalSeatDataRev2-gap2: seatPowerSupplyLruDropAddress is : " + seatPowerSupplyLruDropAddress);
            pct = msgBody.getSeatPowerSupply485Protocol().getNumber() - 1;
            seatPowerSupply485Protocol = ProtocolType.values()[pct];
            LOGGER.info("LocalSeatDataRev2-gap2: seatPowerSupply485Protocol is : " + seatPowerSupply485Protocol);
            // Plain int copy, with no offset applied; only enum-valued fields are shifted.
            seatPwSupply485BitFaultTableId = msgBody.getSeatPwSupply485BitFaultTableId();
            LOGGER.info("LocalSeatDataRev2-gap2: seatPwSupply485BitFaultTableId is : " + seatPwSupply485BitFaultTableId);
            seatPowerSupplyPortNbr = msgBody.getSeatPowerSupplyPortNbr();
            LOGGER.info("LocalSeatDataRev2-gap2: seatPowerSupplyPortNbr is : " + seatPowerSupplyPortNbr);
            rpoOutletNumber = msgBody.getRpoOutletNumber();
            LOGGER.info("LocalSeatDataRev2-gap2: rpoOutletNumber is : " + rpoOutletNumber);
            priMediaServerForSVDU = msgBody.getPriMediaServerForSVDU();
            LOGGER.info("LocalSeatDataRev2-gap2: priMediaServerForSVDU is : " + priMediaServerForSVDU);
            secMediaServerForSVDU = msgBody.getSecMediaServerForSVDU();
            LOGGER.info("LocalSeatDataRev2-gap2: secMediaServerForSVDU is : " + secMediaServerForSVDU);

            // Logged only when every assignment above has completed without an exception.
            LOGGER.info("LocalSeatDataRev2-gap2: <- processLocalSeatDataRev2 - done");

        } catch (InvalidProtocolBufferException e) {
            // Only a parse failure is caught. An enum index outside its local enum's range raises
            // ArrayIndexOutOfBoundsException, which passes to the caller. The fields assigned
            // before that point keep their new values.
            LOGGER.error(LogTypeCatalog.ERR_RESOURCE, e, "LocalSeatDataRev2-gap2: Exception in processLocalSeatDataRev2 : " + e.toString());
        }

        // Reached after a successful copy and after a caught parse failure alike.
        return ThalesIntentInterface.ACTION_CSW_LOCAL_SEAT_DATA_REV2;
    }

    /**
     * @return the pax
     */
    public int getPax() {
        return pax;
    }

    /**
     * @return the hostType
     */
    public LruType getHostType() {
        // Never null: init() sets a default, and every later assignment stores a constant.
        return hostType;
    }

    /**
     * @return the seat
     */
    public String getSeat() {
        return seat;
    }

    /**
     * @return the acDeckType
     */
    public String getAcDeckType() {
        return acDeckType;
    }

    /**
     * @return the acCabinType
     */
    public CabinType getAcCabinType() {
        return acCabinType;
    }

    /**
     * @return the acCabinNb
     */
    public int getAcCabinNb() {
        return acCabinNb;
    }

    /**
     * @return the acClassId
     */
    public int getAcClassId() {
        return acClassId;
    }

    /**
     * @return the acClassName
     */
    public String getAcClassName() {
        return acClassName;
    }

    /**
     * @return the acClassAbbr
     */
    public String getAcClassAbbr() {
        return acClassAbbr;
    }

    /**
     * @return the acSeatRowNb
     */
    public int getAcSeatRowNb() {
        return acSeatRowNb;
    }

    /**
     * @return the acSeatLetter
     */
    public String getAcSeatLetter() {
        return acSeatLetter;
    }

    /**
     * @return the acSeatLopaYPos
     */
    public String getAcSeatLopaYPos() {
        return acSeatLopaYPos;
    }

    /**
     * @return the acSeatLopaXPos
     */
    public int getAcSeatLopaXPos() {
        return acSeatLopaXPos;
    }

    /**
     * @return the areaMapIndex
     */
    public int getAreaMapIndex() {
        return areaMapIndex;
    }

    /**
     * @return the paArea
     */
    public int getPaArea() {
        return paArea;
    }

    /**
     * @return the pavamapRow
     */
    public int getPavamapRow() {
        return pavamapRow;
    }

    /**
     * @return the vaArea
     */
    public int getVaArea() {
        return vaArea;
    }

    /**
     * @return the pssServer
     */
    public String getPssServer() {
        return pssServer;
    }

    /**
     * @return the audioControlHost1LRU
     */
    public String getAudioControlHost1LRU() {
        // Null means neither a message nor a parcel has set this field, and UNK is returned
        // instead. An empty string from a message is returned unchanged.
        if (audioControlHost1LRU == null) {
            return UNK;
        }
        return audioControlHost1LRU;
    }

    /**
     * @return the audioControlHost1Port
     */
    public String getAudioControlHost1Port() {
        // Same null-to-UNK substitution as the first audio-control host getter.
        if (audioControlHost1Port == null) {
            return UNK;
        }
        return audioControlHost1Port;
    }

    /**
     * @return the audioControlHost2LRU
     */
    public String getAudioControlHost2LRU() {
        if (audioControlHost2LRU == null) {
            return UNK;
        }
        return audioControlHost2LRU;
    }

    /**
     * @return the audioControlHost2Port
     */
    public String getAudioControlHost2Port() {
        if (audioControlHost2Port == null) {
            return UNK;
        }
        return audioControlHost2Port;
    }

    /**
     * @return the externalAudioLru
     */
    public String getExternalAudioLru() {
        // Unlike the audio-control and USB-control getters, this one returns null unchanged when
        // the field is unset.
        return externalAudioLru;
    }

    /**
     * @return the externalAudioPort
     */
    public String getExternalAudioPort() {
        return externalAudioPort;
    }

    /**
     * @return the externalVideoLru
     */
    public String getExternalVideoLru() {
        return externalVideoLru;
    }

    /**
     * @return the externalVideoPort
     */
    public String getExternalVideoPort() {
        return externalVideoPort;
    }

    /**
     * @return the usbControlHost1
     */
    public String getUsbControlHost1() {
        // Applies the UNK substitution, as do the port and second-host USB getters. The voltage
        // getters need none because their fields are never null.
        if (usbControlHost1 == null) {
            return UNK;
        }
        return usbControlHost1;
    }

    /**
     * @return the usbControlPort1
     */
    public String getUsbControlPort1() {
        if (usbControlPort1 == null) {
            return UNK;
        }
        return usbControlPort1;
    }

    /**
     * @return the usbControlHost1Voltage
     */
    public Voltage getUsbControlHost1Voltage() {
        return usbControlHost1Voltage;
    }

    /**
     * @return the usbControlHost2
     */
    public String getUsbControlHost2() {
        if (usbControlHost2 == null) {
            return UNK;
        }
        return usbControlHost2;
    }

    /**
     * @return the usbControlPort2
     */
    public String getUsbControlPort2() {
        if (usbControlPort2 == null) {
            return UNK;
        }
        return usbControlPort2;
    }

    /**
     * @return the usbControlHost2Voltage
     */
    public Voltage getUsbControlHost2Voltage() {
        return usbControlHost2Voltage;
    }

    /**
     * @return the pcu1HostLru
     */
    public String getPcu1HostLru() {
        // Returns the raw field, so a caller may see null on an object that has not been filled.
        return pcu1HostLru;
    }

    /**
     * @return the pcu1HostPort
     */
    public String getPcu1HostPort() {
        return pcu1HostPort;
    }

    /**
     * @return the pcu1HostPortVoltage
     */
    public Voltage getPcu1HostPortVoltage() {
        return pcu1HostPortVoltage;
    }

    /**
     * @return the pcu1Type
     */
    public LruType getPcu1Type() {
        return pcu1Type;
    }

    /**
     * @return the pcu1SubType
     */
    public LruSubType getPcu1SubType() {
        return pcu1SubType;
    }

    /**
     * @return the pcu2HostLru
     */
    public String getPcu2HostLru() {
        return pcu2HostLru;
    }

    /**
     * @return the pcu2HostPort
     */
    public String getPcu2HostPort() {
        return pcu2HostPort;
    }

    /**
     * @return the pcu2HostPortVoltage
     */
    public Voltage getPcu2HostPortVoltage() {
        return pcu2HostPortVoltage;
    }

    /**
     * @return the pcu2Type
     */
    public LruType getPcu2Type() {
        return pcu2Type;
    }

    /**
     * @return the pcu2SubType
     */
    public LruSubType getPcu2SubType() {
        return pcu2SubType;
    }

    /**
     * @return the touchScreenType
     */
    public TouchScreenType getTouchScreenType() {
        return touchScreenType;
    }

    /**
     * @return the usbdDiKeyIndex
     */
    public int getUsbdDiKeyIndex() {
        return usbdDiKeyIndex;
    }

    /**
     * @return the vduPortNbr
     */
    public int getVduPortNbr() {
        return vduPortNbr;
    }

    /**
     * @return the vduType
     */
    public LruType getVduType() {
        return vduType;
    }

    /**
     * @return the vduSubType
     */
    public LruSubType getVduSubType() {
        return vduSubType;
    }

    /**
     * @return the svduPowerHost
     */
    public String getSvduPowerHost() {
        return svduPowerHost;
    }

    /**
     * @return the sacControlHost
     */
    public String getSacControlHost() {
        return sacControlHost;
    }

    /**
     * @return the sacDropAddress
     */
    public int getSacDropAddress() {
        return sacDropAddress;
    }

    /**
     * @return the sacRS485Protocol
     */
    public ProtocolType getSacRS485Protocol() {
        return sacRS485Protocol;
    }

    /**
     * @return the sacVendor
     */
    public String getSacVendor() {
        return sacVendor;
    }

    /**
     * @return the sacBITFaultTableIndex
     */
    public String getSacBITFaultTableIndex() {
        return sacBITFaultTableIndex;
    }

    /**
     * @return the seatPowerControlHost
     */
    public String getSeatPowerControlHost() {
        return seatPowerControlHost;
    }

    /**
     * @return the seatPowerSupplyType
     */
    public LruType getSeatPowerSupplyType() {
        return seatPowerSupplyType;
    }

    /**
     * @return the seatPowerSupplyLruDropAddress
     */
    public int getSeatPowerSupplyLruDropAddress() {
        return seatPowerSupplyLruDropAddress;
    }

    /**
     * @return the seatPowerSupply485Protocol
     */
    public ProtocolType getSeatPowerSupply485Protocol() {
        return seatPowerSupply485Protocol;
    }

    /**
     * @return the seatPwSupply485BitFaultTableId
     */
    public int getSeatPwSupply485BitFaultTableId() {
        return seatPwSupply485BitFaultTableId;
    }

    /**
     * @return the seatPowerSupplyPortNbr
     */
    public int getSeatPowerSupplyPortNbr() {
        return seatPowerSupplyPortNbr;
    }

    /**
     * @return the rpoOutletNumber
     */
    public int getRpoOutletNumber() {
        return rpoOutletNumber;
    }

    /**
     * @return the priMediaServerForSVDU
     */
    public String getPriMediaServerForSVDU() {
        return priMediaServerForSVDU;
    }

    /**
     * @return the secMediaServerForSVDU
     */
    public String getSecMediaServerForSVDU() {
        return secMediaServerForSVDU;
    }

    /**
     * Human readable, one data per line.
     *
     * @return a String containing data
     */
    @Override
    public String toDisplay() {
        // NEWLINE is inherited from ThalesData, so each label and value lands on its own line. The
        // two separators after the class name leave one blank line before the first field.
        return buildString(NEWLINE);
    }

    /**
     * Human readable, data separated by a space.
     *
     * @return a String containing data
     */
    @Override
    public String toString() {
        // A single space separates each label-and-value pair. This keeps the whole record on one
        // line for logging.
        return buildString(" ");
    }

    /**
     * Emits the class name, two separators, then each field as label, value and separator, in the
     * same order as writeToParcel. It closes with an extra separator. For a fresh object and a
     * space separator, the output begins with the class name, two spaces, then pax: 0 hostType:
     * LRU_TYPE_GENERIC.
     */
    private String buildString(String sep) {
        StringBuilder sb = new StringBuilder();
        // object name
        sb.append("LocalSeatDataRev2");
        sb.append(sep);
        sb.append(sep);

        sb.append("pax: ");
        sb.append(this.pax);
        sb.append(sep);
        sb.append("hostType: ");
        // name() is called with no null check. This holds only because init() guarantees every
        // enum field a constant.
        sb.append(this.hostType.name());
        sb.append(sep);
        sb.append("seat: ");
        // StringBuilder appends a null String as the text null. Unset fields therefore show here
        // as null, even where the getter would report Unknown.
        sb.append(this.seat);
        sb.append(sep);
        sb.append("acDeckType: ");
        sb.append(this.acDeckType);
        sb.append(sep);
        sb.append("acCabinType: ");
        sb.append(this.acCabinType.name());
        sb.append(sep);
        sb.append("acCabinNb: ");
        sb.append(this.acCabinNb);
        sb.append(sep);
        sb.append("acClassId: ");
        sb.append(this.acClassId);
        sb.append(sep);
        sb.append("acClassName: ");
        sb.append(this.acClassName);
        sb.append(sep);
        sb.append("acClassAbbr: ");
        sb.append(this.acClassAbbr);
        sb.append(sep);
        sb.append("acSeatRowNb: ");
        sb.append(this.acSeatRowNb);
        sb.append(sep);
        sb.append("acSeatLetter: ");
        sb.append(this.acSeatLetter);
        sb.append(sep);
        sb.append("acSeatLopaYPos: ");
        sb.append(this.acSeatLopaYPos);
        sb.append(sep);
        sb.append("acSeatLopaXPos: ");
        sb.append(this.acSeatLopaXPos);
        sb.append(sep);
        sb.append("areaMapIndex: ");
        sb.append(this.areaMapIndex);
        sb.append(sep);
        sb.append("paArea: ");
        sb.append(this.paArea);
        sb.append(sep);
        sb.append("pavamapRow: ");
        sb.append(this.pavamapRow);
        sb.append(sep);
        sb.append("vaArea: ");
        sb.append(this.vaArea);
        sb.append(sep);
        sb.append("pssServer: ");
        sb.append(this.pssServer);
        sb.append(sep);
        sb.append("audioControlHost1LRU: ");
        // Reads the field directly, not through getAudioControlHost1LRU, so no UNK substitution
        // happens in the text output.
        sb.append(this.audioControlHost1LRU);
        sb.append(sep);
        sb.append("audioControlHost1Port: ");
        sb.append(this.audioControlHost1Port);
        sb.append(sep);
        sb.append("audioControlHost2LRU: ");
        sb.append(this.audioControlHost2LRU);
        sb.append(sep);
        sb.append("audioControlHost2Port: ");
        sb.append(this.audioControlHost2Port);
        sb.append(sep);
        sb.append("externalAudioLru: ");
        sb.append(this.externalAudioLru);
        sb.append(sep);
        sb.append("externalAudioPort: ");
        sb.append(this.externalAudioPort);
        sb.append(sep);
        sb.append("externalVideoLru: ");
        sb.append(this.externalVideoLru);
        sb.append(sep);
        sb.append("externalVideoPort: ");
        sb.append(this.externalVideoPort);
        sb.append(sep);
        sb.append("usbControlHost1: ");
        sb.append(this.usbControlHost1);
        sb.append(sep);
        sb.append("usbControlPort1: ");
        sb.append(this.usbControlPort1);
        sb.append(sep);
        sb.append("usbControlHost1Voltage: ");
        sb.append(this.usbControlHost1Voltage.name());
        sb.append(sep);
        sb.append("usbControlHost2: ");
        sb.append(this.usbControlHost2);
        sb.append(sep);
        sb.append("usbControlPort2: ");
        sb.append(this.usbControlPort2);
        sb.append(sep);
        sb.append("usbControlHost2Voltage: ");
        sb.append(this.usbControlHost2Voltage.name());
        sb.append(sep);
        sb.append("pcu1HostLru: ");
        sb.append(this.pcu1HostLru);
        sb.append(sep);
        sb.append("pcu1HostPort: ");
        sb.append(this.pcu1HostPort);
        sb.append(sep);
        sb.append("pcu1HostPortVoltage: ");
        sb.append(this.pcu1HostPortVoltage.name());
        sb.append(sep);
        sb.append("pcu1Type: ");
        sb.append(this.pcu1Type.name());
        sb.append(sep);
        sb.append("pcu1SubType: ");
        sb.append(this.pcu1SubType.name());
        sb.append(sep);
        sb.append("pcu2HostLru: ");
        sb.append(this.pcu2HostLru);
        sb.append(sep);
        sb.append("pcu2HostPort: ");
        sb.append(this.pcu2HostPort);
        sb.append(sep);
        sb.append("pcu2HostPortVoltage: ");
        sb.append(this.pcu2HostPortVoltage.name());
        sb.append(sep);
        sb.append("pcu2Type: ");
        sb.append(this.pcu2Type.name());
        sb.append(sep);
        sb.append("pcu2SubType: ");
        sb.append(this.pcu2SubType.name());
        sb.append(sep);
        sb.append("touchScreenType: ");
        sb.append(this.touchScreenType.name());
        sb.append(sep);
        sb.append("usbdDiKeyIndex: ");
        sb.append(this.usbdDiKeyIndex);
        sb.append(sep);
        sb.append("vduPortNbr: ");
        sb.append(this.vduPortNbr);
        sb.append(sep);
        sb.append("vduType: ");
        sb.append(this.vduType.name());
        sb.append(sep);
        sb.append("vduSubType: ");
        sb.append(this.vduSubType.name());
        sb.append(sep);
        sb.append("svduPowerHost: ");
        sb.append(this.svduPowerHost);
        sb.append(sep);
        sb.append("sacControlHost: ");
        sb.append(this.sacControlHost);
        sb.append(sep);
        sb.append("sacDropAddress: ");
        sb.append(this.sacDropAddress);
        sb.append(sep);
        sb.append("sacRS485Protocol: ");
        sb.append(this.sacRS485Protocol.name());
        sb.append(sep);
        sb.append("sacVendor: ");
        sb.append(this.sacVendor);
        sb.append(sep);
        sb.append("sacBITFaultTableIndex: ");
        sb.append(this.sacBITFaultTableIndex);
        sb.append(sep);
        sb.append("seatPowerControlHost: ");
        sb.append(this.seatPowerControlHost);
        sb.append(sep);
        sb.append("seatPowerSupplyType: ");
        sb.append(this.seatPowerSupplyType.name());
        sb.append(sep);
        sb.append("seatPowerSupplyLruDropAddress: ");
        sb.append(this.seatPowerSupplyLruDropAddress);
        sb.append(sep);
        sb.append("seatPowerSupply485Protocol: ");
        sb.append(this.seatPowerSupply485Protocol.name());
        sb.append(sep);
        sb.append("seatPwSupply485BitFaultTableId: ");
        sb.append(this.seatPwSupply485BitFaultTableId);
        sb.append(sep);
        sb.append("seatPowerSupplyPortNbr: ");
        sb.append(this.seatPowerSupplyPortNbr);
        sb.append(sep);
        sb.append("rpoOutletNumber: ");
        sb.append(this.rpoOutletNumber);
        sb.append(sep);
        sb.append("priMediaServerForSVDU: ");
        sb.append(this.priMediaServerForSVDU);
        sb.append(sep);
        sb.append("secMediaServerForSVDU: ");
        sb.append(this.secMediaServerForSVDU);
        sb.append(sep);
        // The trailing doubled separator mirrors the pair after the class name. With NEWLINE the
        // record ends in a blank line.
        sb.append(sep);

        return sb.toString();
    }

    /**
     * Writes fields in a fixed order that readFromParcel must mirror exactly, because a Parcel
     * carries no field names. Adding, removing or reordering a write without the matching read
     * shifts every later value. Enums travel as name() strings rather than ordinals. Reordering
     * enum constants keeps parcels readable, but renaming one sends it to the reader's fallback.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(this.pax);
        // Each enum is written as its constant name, which is why the reader uses valueOf and
        // catches IllegalArgumentException.
        out.writeString(this.hostType.name());
        // writeString accepts null, and readString returns it as null. An unset String survives
        // the round trip as null, not as an empty string.
        out.writeString(this.seat);
        out.writeString(this.acDeckType);
        out.writeString(this.acCabinType.name());
        out.writeInt(this.acCabinNb);
        out.writeInt(this.acClassId);
        out.writeString(this.acClassName);
        out.writeString(this.acClassAbbr);
        out.writeInt(this.acSeatRowNb);
        out.writeString(this.acSeatLetter);
        out.writeString(this.acSeatLopaYPos);
        out.writeInt(this.acSeatLopaXPos);
        out.writeInt(this.areaMapIndex);
        out.writeInt(this.paArea);
        out.writeInt(this.pavamapRow);
        out.writeInt(this.vaArea);
        out.writeString(this.pssServer);
        out.writeString(this.audioControlHost1LRU);
        out.writeString(this.audioControlHost1Port);
        out.writeString(this.audioControlHost2LRU);
        out.writeString(this.audioControlHost2Port);
        out.writeString(this.externalAudioLru);
        out.writeString(this.externalAudioPort);
        out.writeString(this.externalVideoLru);
        out.writeString(this.externalVideoPort);
        out.writeString(this.usbControlHost1);
        out.writeString(this.usbControlPort1);
        out.writeString(this.usbControlHost1Voltage.name());
        out.writeString(this.usbControlHost2);
        out.writeString(this.usbControlPort2);
        out.writeString(this.usbControlHost2Voltage.name());
        out.writeString(this.pcu1HostLru);
        out.writeString(this.pcu1HostPort);
        out.writeString(this.pcu1HostPortVoltage.name());
        out.writeString(this.pcu1Type.name());
        out.writeString(this.pcu1SubType.name());
        out.writeString(this.pcu2HostLru);
        out.writeString(this.pcu2HostPort);
        out.writeString(this.pcu2HostPortVoltage.name());
        out.writeString(this.pcu2Type.name());
        out.writeString(this.pcu2SubType.name());
        out.writeString(this.touchScreenType.name());
        out.writeInt(this.usbdDiKeyIndex);
        out.writeInt(this.vduPortNbr);
        out.writeString(this.vduType.name());
        out.writeString(this.vduSubType.name());
        out.writeString(this.svduPowerHost);
        out.writeString(this.sacControlHost);
        out.writeInt(this.sacDropAddress);
        out.writeString(this.sacRS485Protocol.name());
        out.writeString(this.sacVendor);
        out.writeString(this.sacBITFaultTableIndex);
        out.writeString(this.seatPowerControlHost);
        out.writeString(this.seatPowerSupplyType.name());
        out.writeInt(this.seatPowerSupplyLruDropAddress);
        out.writeString(this.seatPowerSupply485Protocol.name());
        out.writeInt(this.seatPwSupply485BitFaultTableId);
        out.writeInt(this.seatPowerSupplyPortNbr);
        out.writeInt(this.rpoOutletNumber);
        out.writeString(this.priMediaServerForSVDU);
        out.writeString(this.secMediaServerForSVDU);
    }

    /**
     * Reads in exactly writeToParcel's order. Each enum read is wrapped so that a name matching no
     * constant falls back to a default, and the read moves on to the next value rather than
     * failing.
     */
    @Override
    public final void readFromParcel(Parcel in) {
        pax = in.readInt();
        try {
            // valueOf throws IllegalArgumentException when the text names no LruType constant. The
            // fallback is the same generic constant init() uses.
            hostType = LruType.valueOf(in.readString());
        } catch (IllegalArgumentException e) {
            hostType = LruType.LRU_TYPE_GENERIC;
        }
        seat = in.readString();
        acDeckType = in.readString();
        try {
            // The CabinType fallback equals the init() default, so an unrecognised name reads back
            // like an unfilled field.
            acCabinType = CabinType.valueOf(in.readString());
        } catch (IllegalArgumentException e) {
            acCabinType = CabinType.CABIN_TYPE_UNKNOWN;
        }
        acCabinNb = in.readInt();
        acClassId = in.readInt();
        acClassName = in.readString();
        acClassAbbr = in.readString();
        acSeatRowNb = in.readInt();
        acSeatLetter = in.readString();
        acSeatLopaYPos = in.readString();
        acSeatLopaXPos = in.readInt();
        areaMapIndex = in.readInt();
        paArea = in.readInt();
        pavamapRow = in.readInt();
        vaArea = in.readInt();
        pssServer = in.readString();
        audioControlHost1LRU = in.readString();
        audioControlHost1Port = in.readString();
        audioControlHost2LRU = in.readString();
        audioControlHost2Port = in.readString();
        externalAudioLru = in.readString();
        externalAudioPort = in.readString();
        externalVideoLru = in.readString();
        externalVideoPort = in.readString();
        usbControlHost1 = in.readString();
        usbControlPort1 = in.readString();
        try {
            // An unknown voltage name becomes VOLTAGE_UNKNOWN, matching the init() default for all
            // four voltage fields.
            usbControlHost1Voltage = Voltage.valueOf(in.readString());
        } catch (IllegalArgumentException e) {
            usbControlHost1Voltage = Voltage.VOLTAGE_UNKNOWN;
        }
        usbControlHost2 = in.readString();
        usbControlPort2 = in.readString();
        try {
            usbControlHost2Voltage = Voltage.valueOf(in.readString());
        } catch (IllegalArgumentException e) {
            usbControlHost2Voltage = Voltage.VOLTAGE_UNKNOWN;
        }
        pcu1HostLru = in.readString();
        pcu1HostPort = in.readString();
        try {
            pcu1HostPortVoltage = Voltage.valueOf(in.readString());
        } catch (IllegalArgumentException e) {
            pcu1HostPortVoltage = Voltage.VOLTAGE_UNKNOWN;
        }
        try {
            pcu1Type = LruType.valueOf(in.readString());
        } catch (IllegalArgumentException e) {
            pcu1Type = LruType.LRU_TYPE_GENERIC;
        }
        try {
            pcu1SubType = LruSubType.valueOf(in.readString());
        } catch (IllegalArgumentException e) {
            pcu1SubType = LruSubType.LRU_SUBTYPE_GENERIC;
        }
        pcu2HostLru = in.readString();
        pcu2HostPort = in.readString();
        try {
            pcu2HostPortVoltage = Voltage.valueOf(in.readString());
        } catch (IllegalArgumentException e) {
            pcu2HostPortVoltage = Voltage.VOLTAGE_UNKNOWN;
        }
        try {
            pcu2Type = LruType.valueOf(in.readString());
        } catch (IllegalArgumentException e) {
            pcu2Type = LruType.LRU_TYPE_GENERIC;
        }
        try {
            pcu2SubType = LruSubType.valueOf(in.readString());
        } catch (IllegalArgumentException e) {
            pcu2SubType = LruSubType.LRU_SUBTYPE_GENERIC;
        }
        try {
            touchScreenType = TouchScreenType.valueOf(in.readString());
        } catch (IllegalArgumentException e) {
            // The fallback here is TOUCH_SCREEN_TYPE_NO, not the TOUCH_SCREEN_TYPE_GENERIC
            // constant init() assigns. An unrecognised name therefore reads back differently from
            // a fresh object.
            touchScreenType = TouchScreenType.TOUCH_SCREEN_TYPE_NO;
        }
        usbdDiKeyIndex = in.readInt();
        vduPortNbr = in.readInt();
        try {
            vduType = LruType.valueOf(in.readString());
        } catch (IllegalArgumentException e) {
            vduType = LruType.LRU_TYPE_GENERIC;
        }
        try {
            vduSubType = LruSubType.valueOf(in.readString());
        } catch (IllegalArgumentException e) {
            vduSubType = LruSubType.LRU_SUBTYPE_GENERIC;
        }
        svduPowerHost = in.readString();
        sacControlHost = in.readString();
        sacDropAddress = in.readInt();
        try {
            // Both RS485 protocol fields fall back to PROTOCOL_TYPE_UNKNOWN, the same constant
            // init() sets.
            sacRS485Protocol = ProtocolType.valueOf(in.readString());
        } catch (IllegalArgumentException e) {
            sacRS485Protocol = ProtocolType.PROTOCOL_TYPE_UNKNOWN;
        }
        sacVendor = in.readString();
        sacBITFaultTableIndex = in.readString();
        seatPowerControlHost = in.readString();
        try {
            seatPowerSupplyType = LruType.valueOf(in.readString());
        } catch (IllegalArgumentException e) {
            seatPowerSupplyType = LruType.LRU_TYPE_GENERIC;
        }
        seatPowerSupplyLruDropAddress = in.readInt();
        try {
            seatPowerSupply485Protocol = ProtocolType.valueOf(in.readString());
        } catch (IllegalArgumentException e) {
            seatPowerSupply485Protocol = ProtocolType.PROTOCOL_TYPE_UNKNOWN;
        }
        seatPwSupply485BitFaultTableId = in.readInt();
        seatPowerSupplyPortNbr = in.readInt();
        rpoOutletNumber = in.readInt();
        priMediaServerForSVDU = in.readString();
        // The last read pairs with the last write. Any field added later must be appended at the
        // same position in both methods.
        secMediaServerForSVDU = in.readString();
    }

    /**
     * Required by the Parcelable contract, under which Android looks up a public static field
     * named CREATOR. createFromParcel goes through the Parcel constructor, so init() defaults are
     * in place before readFromParcel runs.
     */
    public static final Parcelable.Creator<LocalSeatDataRev2> CREATOR = new Parcelable.Creator<LocalSeatDataRev2>() {
        public LocalSeatDataRev2 createFromParcel(Parcel in) {
            return new LocalSeatDataRev2(in);
        }

        // Returns an array of the requested length with every slot null. No instances are created
        // here.
        public LocalSeatDataRev2[] newArray(int size) {
            return new LocalSeatDataRev2[size];
        }
    };
}
