/*
 * Keeps the latest seat-side mode and status values (system mode, passenger mode, the PA, VA, VOE
 * and VOR service states, overhead monitor mode and state, MMB display state, heartbeat state,
 * window dimming and shade control, static test script id, and VOE/VOR source details) and carries
 * them between processes as an Android Parcelable. Every processX method except
 * processMultimediaBoxState parses the raw bytes of one protobuf GapDynamicDeltaRequestData
 * message, maps the wire value onto the matching field, and returns the action constant for that
 * change. A parse failure is logged, leaves the fields untouched, and the same action is still
 * returned; processHeartbeatStatus is the only handler that can return null. init gives every
 * field a default before any message arrives, which keeps the enum fields non-null for toString,
 * toDisplay and writeToParcel, all of which call name() on them. writeToParcel and readFromParcel
 * are a pair whose field order must match exactly.
 */
package com.solrania.framework.coreservice;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.protobuf.InvalidProtocolBufferException;
import com.solrania.coresw.gap.GAPICDSEAEnumPTBGen.GapEnumHeartbeatReceived;
import com.solrania.coresw.gap.GAPICDSEAEnumPTBGen.GapEnumPassengerMode;
import com.solrania.coresw.gap.GAPICDSEAEnumPTBGen.GapEnumState;
import com.solrania.coresw.gap.GAPSeatEndMessages;
import com.solrania.framework.android.ThalesIntentInterface;
import com.solrania.framework.common.log.LogTypeCatalog;
import com.solrania.framework.common.log.Logger;
import com.solrania.framework.coreservice.common.PassengerMode;
import com.solrania.framework.coreservice.common.ThalesData;

@SuppressWarnings({"EI_EXPOSE_REP", "EI_EXPOSE_REP2"})
public class ModeData extends ThalesData {
    /**
     * Log tag string.
     */
    private static final String TAG = "ModeData-Gap2: ";
    /**
     * Logger.
     */
    private static final transient Logger LOGGER = Logger.getLogger(ModeData.class, "CoreManager");
    /**
     * System modes.
     */
    private SystemModeTypes currentMode;
    /**
     * Static test Id.
     */
    private int testScriptId;
    /**
     * Voe source type.
     */
    private VoeSourceType voeSourceType;
    /**
     * Vor source type.
     */
    private int vorSourceType;
    /**
     * Voe source Id.
     */
    private String voeSourceId;
    /**
     * Vor source Id.
     */
    private String vorSourceId;
    /**
     * Voe closed caption Pid List.
     */
    private String voeClosedCaptionPidList;
    /**
     * VorClosedCaption Pid List.
     */
    private String vorClosedCaptionPidList;
    /**
     * Passenger modes.
     */
    private PassengerMode passengerMode;
    /**
     * Window Shade control status.
     */
    private boolean windowShadeControlEnabled;
    /**
     * Window Dimming Level.
     */
    private int windowDimmingLevel;


    /**
     * Local Services.
     */
    private ServiceStatus paStatus;
    // VA, VOE and VOR statuses, like paStatus, start as STATE_UNKNOWN in init, and the process
    // methods move them to STATE_ON or STATE_OFF; only the enhanced VOE handler can also set
    // STATE_UNKNOWN.
    private ServiceStatus vaStatus;
    private ServiceStatus voeStatus;
    private ServiceStatus vorStatus;
    // Replaced by processRetractOverheadMode, which chooses the new value by the position of the
    // received wire enum constant.
    private OHMonitorMode ohmMode;
    // Replaced by processRetractOverheadState, which also chooses by wire enum position.
    private LocalOverheadState ohState;
    // No process method assigns this, so it changes only through setMmbState, init or
    // readFromParcel.
    private DisplayState mmbState;
    // Starts as HEARTBEAT_RECEIVED_UNKNOWN and is updated by processHeartbeatStatus or by either
    // pair of heartbeat setters.
    private HeartbeatReceivedState heartbeatState;
    /**
     * CSW_Parcel.
     */
    public static final Parcelable.Creator<ModeData> CREATOR = new Parcelable.Creator<ModeData>() {
        @Override
        public ModeData createFromParcel(final Parcel in) {
            // Delegates to the Parcel constructor, which applies the init defaults first and then
            // overwrites them in the order writeToParcel used.
            return new ModeData(in);
        }

        /**
         * Creates an array of ModeData.
         *
         * @param size array size.
         * @return new array.
         */
        @Override
        public ModeData[] newArray(final int size) {
            // Only allocates the array; every slot is null until the framework fills it.
            return new ModeData[size];
        }
    };

    // Uses the same defaults as the parcel constructor, so a fresh instance reports UNKNOWN
    // states, empty source ids and pid lists, a dimming level of zero and shade control enabled.
    public ModeData() {
        init();
    }

    /**
     * Creates the data from a parcel.
     *
     * @param in parcel to read from.
     */
    @SuppressWarnings("PMD.DataflowAnomalyAnalysis")
    public ModeData(final Parcel in) {
        // init runs before reading so every field holds a default first; readFromParcel then
        // assigns all of them again in writeToParcel's order.
        init();
        readFromParcel(in);
    }

    // Sets the baseline for every field. Every enum field must be non-null here, because
    // buildString, writeToParcel and several debug logs call name() or ordinal() on it without a
    // check.
    private void init() {
        currentMode = SystemModeTypes.UNKNOWN;
        passengerMode = PassengerMode.PASSENGER_MODE_UNKNOWN;
        paStatus = ServiceStatus.STATE_UNKNOWN;
        vaStatus = ServiceStatus.STATE_UNKNOWN;
        voeStatus = ServiceStatus.STATE_UNKNOWN;
        vorStatus = ServiceStatus.STATE_UNKNOWN;
        ohmMode = OHMonitorMode.OVERHEAD_MODE_UNKNOWN;
        setOhState(LocalOverheadState.OVERHEAD_STATE_UNKNOWN);
        setMmbState(DisplayState.DISPLAY_STATE_UNKNOWN);
        // Stays at 0 until processWindowDimmingLevel, setWindowDimmingLevel or a parcel supplies a
        // value.
        windowDimmingLevel = 0;
        heartbeatState = HeartbeatReceivedState.HEARTBEAT_RECEIVED_UNKNOWN;
        voeSourceType = VoeSourceType.VOE_TYPE_UNKNOWN;
        // vorSourceType is a raw int, so 0 is its unknown default. voeSourceType differs: it goes
        // through the VoeSourceType enum.
        vorSourceType = 0;
        voeSourceId = "";
        vorSourceId = "";
        voeClosedCaptionPidList = "";
        vorClosedCaptionPidList = "";
        testScriptId = 0;
        // Shade control is the one flag that defaults to enabled. It stays true until a shade
        // control message reports UNKNOWN or DISABLED.
        windowShadeControlEnabled = true;
    }

    /**
     * 
     * @return System mode.
     */
    public final SystemModeTypes getSystemMode() {
        return currentMode;
    }

    // Callers must pass a non-null mode, since buildString, writeToParcel and the last log line of
    // processSystemMode call currentMode.name().
    public final void setSystemMode(final SystemModeTypes val) {
        this.currentMode = val;
    }

    /**
     * 
     * @return Static test Id.
     */
    public final int getStaticTestScriptId() {
        // Holds the last id parsed by processStaticTestScriptId or read from a parcel, or 0 before
        // either happens.
        return testScriptId;
    }

    /**
     * 
     * @return VOE source type.
     */
    public final VoeSourceType getVoeSourceType() {
        return voeSourceType;
    }

    /**
     * 
     * @return VOE source Id.
     */
    public final String getVoeSourceId() {
        return voeSourceId;
    }

    /**
     * 
     * @param voeclosedcaptionpidlist VOE closed caption pid list.
     */
    public final void setVoeClosedCaptionPidList(final String voeclosedcaptionpidlist) {
        // Only the VOE pid list has a public setter; the VOR list changes only through
        // processEnhancedLocalVorStatus, init or a parcel.
        this.voeClosedCaptionPidList = voeclosedcaptionpidlist;
    }

    /**
     * 
     * @return VOE closed caption Pid List.
     */
    public final String getVoeClosedCaptionPidList() {
        return voeClosedCaptionPidList;
    }

    /**
     * 
     * @return VOR source type.
     */
    public final int getVorSourceType() {
        return vorSourceType;
    }

    /**
     * 
     * @return VOR source Id.
     */
    public final String getVorSourceId() {
        return vorSourceId;
    }

    /**
     * 
     * @return VOR closed caption pid list.
     */
    public final String getVorClosedCaptionPidList() {
        return vorClosedCaptionPidList;
    }

    /**
     * 
     * @return passenger mode.
     */
    public final PassengerMode getPassengerMode() {
        return passengerMode;
    }

    /**
     *
     * @return true if the passenger mode is AOD, false otherwise.
     */
    public final boolean isPassengerModeAOD() {
        // Calls equals on the stored field, so passengerMode must be non-null; init,
        // readFromParcel and setPassengerModeProcess never store null.
        return passengerMode.equals(PassengerMode.PASSENGER_MODE_AOD);
    }

    /**
     * Accessor routine.
     *
     * @param pm PassengerMode
     */
    public void setPassengerMode(final PassengerMode pm) {
        // setPassengerModeProcess also ends here after it maps a wire value.
        passengerMode = pm;
    }


    /**
     * 
     * @return paStatus.
     */
    public ServiceStatus getPaStatus() {
        return paStatus;
    }

    /**
     *
     * @param val ServiceStatus
     */
    public void setPaStatus(final ServiceStatus val) {
        this.paStatus = val;
    }

    /**
     * 
     * @return OHMonitorMode
     */
    public OHMonitorMode getOhmMode() {
        return ohmMode;
    }

    /**
     *
     * @param mode OHMonitorMode
     */
    public void setOhmMode(final OHMonitorMode mode) {
        ohmMode = mode;
    }

    /**
     * 
     * @return LocalOverheadState
     */
    public LocalOverheadState getOhState() {
        return ohState;
    }

    /**
     *
     * @param ohState LocalOverheadState
     */
    public void setOhState(final LocalOverheadState ohState) {
        this.ohState = ohState;
    }

    /**
     * 
     * @param state HeartbeatReceivedState
     */
    public void setHeartbeatReceivedState(final HeartbeatReceivedState state) {
        // Writes heartbeatState, the same field setHeartbeatReceivedStatus writes; the two
        // setter/getter pairs are interchangeable.
        this.heartbeatState = state;
    }

    public HeartbeatReceivedState getHeartbeatReceivedState() {
        return heartbeatState;
    }

    /**
     * 
     * @return windowDimmingLevel
     */
    public int getWindowDimmingLevel() {
        return windowDimmingLevel;
    }

    // The flag is set by processWindowShadeControlStatus, init or readFromParcel; it has no public
    // setter.
    public boolean getWindowShadeControlStatus() {
        return windowShadeControlEnabled;
    }

    // Private, so outside code can change the flag only by feeding a shade control message or a
    // parcel.
    private void setWindowShadeControlEnabled(final boolean status) {
        this.windowShadeControlEnabled = status;
    }

    /**
     * 
     * @param level window dimming level
     */
    public void setWindowDimmingLevel(final int level) {
        this.windowDimmingLevel = level;
    }

    /**
     * 
     * @return vaStatus.
     */
    public ServiceStatus getVaStatus() {
        return vaStatus;
    }

    /**
     *
     * @param val ServiceStatus
     */
    public void setVaStatus(final ServiceStatus val) {
        this.vaStatus = val;
    }

    /**
     * 
     * @param val vorStatus.
     */
    public void setVorStatus(final ServiceStatus val) {
        this.vorStatus = val;
    }

    /**
     * 
     * @param vorSourceId VOR source Id
     */
    public void setVorSourceId(final String vorSourceId) {
        this.vorSourceId = vorSourceId;
    }

    /**
     * 
     * @param val voeStatus.
     */
    public void setVoeStatus(final ServiceStatus val) {
        this.voeStatus = val;
    }

    /**
     * 
     * @param voeSourceId VOE source Id
     */
    public void setVoeSourceId(final String voeSourceId) {
        this.voeSourceId = voeSourceId;
    }

    /**
     * 
     * @return voeStatus.
     */
    public ServiceStatus getVoeStatus() {
        return voeStatus;
    }

    /**
     * 
     * @return vorStatus.
     */
    public ServiceStatus getVorStatus() {
        return vorStatus;
    }

    /**
     * 
     * @return mmb status.
     */
    public DisplayState getMmbState() {
        return mmbState;
    }

    /**
     * 
     * @param mmbState mmb state
     */
    public void setMmbState(final DisplayState mmbState) {
        this.mmbState = mmbState;
    }

    /**
     * 
     * @param val heartbeat state
     */
    public void setHeartbeatReceivedStatus(final HeartbeatReceivedState val) {
        this.heartbeatState = val;
    }

    /**
     * 
     * @return heartbeat state
     */
    public HeartbeatReceivedState getHeartbeatReceivedStatus() {
        return heartbeatState;
    }




    /**
     * This method processes the static test Id.
     * 
     * @param msg is received message.
     * @return intent.
     */
    public ThalesIntentInterface processStaticTestScriptId(final byte[] msg) {
        LOGGER.trace(TAG + "processStaticTestScriptId");

        GAPSeatEndMessages.GapDynamicDeltaRequestDataStaticTestScriptId bodyMsg;
        try {
            // If parsing fails, testScriptId keeps its previous value, yet the static test action
            // below is still returned.
            bodyMsg = GAPSeatEndMessages.GapDynamicDeltaRequestDataStaticTestScriptId.parseFrom(msg);
            testScriptId = bodyMsg.getScriptId();
            LOGGER.debug(TAG + "processStaticTestScriptId done...,scriptId=" + testScriptId);

        } catch (final InvalidProtocolBufferException e) {
            LOGGER.error(LogTypeCatalog.ERR_RESOURCE, e, TAG + "Exception in processStaticTestScriptId : " + e);
        }

        // Returned whether or not parsing succeeded, so receivers that call getStaticTestScriptId
        // may see the earlier id.
        return ThalesIntentInterface.ACTION_CSW_MAINTENANCE_STATIC_TEST;
    }

    /**
     * This method processes voe status.
     * 
     * @param msg is received message.
     * @return intent.
     */
    public ThalesIntentInterface processVoeStatus(final byte[] msg) {
        LOGGER.trace(TAG + "-> processVoeStatus ...");
        GAPSeatEndMessages.GapDynamicDeltaRequestDataLocalVoeStatus bodyMsg;
        try {
            bodyMsg = GAPSeatEndMessages.GapDynamicDeltaRequestDataLocalVoeStatus.parseFrom(msg);
            final int status = bodyMsg.getVoeStatus().getNumber();

            // Only GAP_ICD_V2_STATE_ON maps to STATE_ON; every other wire value, unknown included,
            // becomes STATE_OFF. processEnhancedLocalVoeStatus instead keeps unknown as
            // STATE_UNKNOWN.
            if (status == GapEnumState.GAP_ICD_V2_STATE_ON.getNumber()) {
                voeStatus = ServiceStatus.STATE_ON;
            } else {
                voeStatus = ServiceStatus.STATE_OFF;
            }

            LOGGER.debug(TAG + "Processed GapDynamicDeltaRequestDataLocalVoeStatus : " + voeStatus.getCode());
        } catch (final InvalidProtocolBufferException e) {
            LOGGER.error(LogTypeCatalog.ERR_RESOURCE, e, TAG + "Exception in processVoeStatus : " + e);
        }
        return ThalesIntentInterface.ACTION_CSW_LOCAL_VOE_STATUS;
    }

    /**
     * This method processes enhanced local voe status.
     * 
     * @param msg is received message.
     * @return intent.
     */
    public ThalesIntentInterface processEnhancedLocalVoeStatus(final byte[] msg) {
        LOGGER.trace(TAG + "-> processEnhancedLocalVoeStatus ... ");
        GAPSeatEndMessages.GapDynamicDeltaRequestDataEnhancedLocalVoeStatus bodyMsg;
        try {
            bodyMsg = GAPSeatEndMessages.GapDynamicDeltaRequestDataEnhancedLocalVoeStatus.parseFrom(msg);
            final int status = bodyMsg.getVoeStatus().getNumber();

            // Three-way mapping: ON and OFF map directly and anything else becomes STATE_UNKNOWN.
            if (status == GapEnumState.GAP_ICD_V2_STATE_ON.getNumber()) {
                voeStatus = ServiceStatus.STATE_ON;
            } else if (status == GapEnumState.GAP_ICD_V2_STATE_OFF.getNumber()) {
                voeStatus = ServiceStatus.STATE_OFF;
            } else {
                voeStatus = ServiceStatus.STATE_UNKNOWN;
            }

            // The source type passes through its numeric wire value, so VoeSourceType.fromInt must
            // accept the numbers the message uses; writeToParcel later stores it back with toInt.
            voeSourceType = VoeSourceType.fromInt(bodyMsg.getSourceType().getNumber());
            // String.valueOf turns the source id field into text whatever its wire type, so
            // voeSourceId always ends up a String.
            voeSourceId = String.valueOf(bodyMsg.getSourceId());
            // The repeated closed caption field is stored as the List's toString form: two pids
            // 256 and 257 become "[256, 257]", and an empty list becomes "[]".
            voeClosedCaptionPidList = String.valueOf(bodyMsg.getClosedCaptionListList());
            LOGGER.trace(TAG + "processEnhancedLocalVoeStatus ");

            // log
            LOGGER.debug(TAG + "processEnhancedLocalVoeStatus - setVoeStatus=" + voeStatus);
            LOGGER.debug(TAG + "processEnhancedLocalVoeStatus - setVoeSourceType=" + voeSourceType.name());
            LOGGER.debug(TAG + "processEnhancedLocalVoeStatus - setVoeSourceId=" + voeSourceId);
            LOGGER.debug(TAG + "processEnhancedLocalVoeStatus - setVoeClosedCaptionPidList=" + voeClosedCaptionPidList);
        } catch (final InvalidProtocolBufferException e) {
            LOGGER.error(LogTypeCatalog.ERR_RESOURCE, e, TAG + "Exception in processEnhancedLocalVoeStatus : " + e);
        }
        return ThalesIntentInterface.ACTION_CSW_LOCAL_VOE_STATUS;
    }

    /**
     * This method processes enhanced local vor status.
     * 
     * @param msg is received message.
     * @return intent.
     */
    public ThalesIntentInterface processEnhancedLocalVorStatus(final byte[] msg) {
        LOGGER.trace(TAG + "-> processEnhancedLocalVorStatus ... ");
        GAPSeatEndMessages.GapDynamicDeltaRequestDataEnhancedLocalVorStatus bodyMsg;
        try {
            bodyMsg = GAPSeatEndMessages.GapDynamicDeltaRequestDataEnhancedLocalVorStatus.parseFrom(msg);
            final int status = bodyMsg.getVorStatus().getNumber();

            // Unlike the enhanced VOE handler, any value other than STATE_ON becomes STATE_OFF
            // here.
            if (status == GapEnumState.GAP_ICD_V2_STATE_ON.getNumber()) {
                vorStatus = ServiceStatus.STATE_ON;
            } else {
                vorStatus = ServiceStatus.STATE_OFF;
            }

            // Kept as the raw wire number with no local enum mapping; a source type numbered 2 is
            // stored, logged and parcelled as 2.
            vorSourceType = bodyMsg.getSourceType().getNumber();
            vorSourceId = String.valueOf(bodyMsg.getSourceId());
            // Uses the same List-to-text form as the VOE pid list, so a message without pids
            // stores "[]".
            vorClosedCaptionPidList = String.valueOf(bodyMsg.getClosedCaptionListList());

            // log
            LOGGER.debug(TAG + "Received - VorStatus=" + vorStatus);
            LOGGER.debug(TAG + "Received - VorSourceType=" + vorSourceType);
            LOGGER.debug(TAG + "Received - VorSourceId=" + vorSourceId);
            LOGGER.debug(TAG + "Received - VorClosedCaptionPidList=" + vorClosedCaptionPidList);
        } catch (final InvalidProtocolBufferException e) {
            LOGGER.error(LogTypeCatalog.ERR_RESOURCE, e, TAG + "Exception in processEnhancedLocalVorStatus : " + e);
        }
        return ThalesIntentInterface.ACTION_CSW_LOCAL_VOR_STATUS;
    }

    /**
     * This method processes pa status.
     * 
     * @param msg is received message.
     * @return intent.
     */
    public ThalesIntentInterface processPaStatus(final byte[] msg) {
        LOGGER.trace(TAG + "-> processPaStatus ...");
        GAPSeatEndMessages.GapDynamicDeltaRequestDataLocalPaStatus bodyMsg;
        try {
            bodyMsg = GAPSeatEndMessages.GapDynamicDeltaRequestDataLocalPaStatus.parseFrom(msg);
            final int state = bodyMsg.getPaStatus().getNumber();
            // Two-way mapping: ON stays ON and anything else is stored as OFF.
            if (state == GapEnumState.GAP_ICD_V2_STATE_ON.getNumber()) {
                paStatus = ServiceStatus.STATE_ON;
            } else {
                paStatus = ServiceStatus.STATE_OFF;
            }
            LOGGER.debug(TAG + "Received (PASTATUS) is : " + paStatus);
        } catch (final InvalidProtocolBufferException e) {
            LOGGER.error(LogTypeCatalog.ERR_RESOURCE, e, TAG + "Exception in processPaStatus = " + e);
        }
        return ThalesIntentInterface.ACTION_CSW_LOCAL_PA_STATUS;
    }

    /**
     * This method processes Overhead Monitor Mode change commands.
     * 
     * @param msg is received message.
     * @return intent.
     */
    public ThalesIntentInterface processRetractOverheadMode(final byte[] msg) {
        if (LOGGER.isTraceEnabled()) {
            LOGGER.trace(" processRetractOverheadMode()");
        }
        GAPSeatEndMessages.GapDynamicDeltaRequestDataOhMonitorMode bodyMsg;
        try {
            final int myOrdinal;
            // Logs before parsing, so the previous mode is recorded even when the message turns
            // out to be invalid.
            LOGGER.debug("processRetractOverheadMode() Current mode={} mode.ord={}", ohmMode, ohmMode.ordinal());
            bodyMsg = GAPSeatEndMessages.GapDynamicDeltaRequestDataOhMonitorMode.parseFrom(msg);
            // Takes ordinal(), the declaration position in the wire enum, not getNumber(), and
            // OHMonitorMode.getEnumByValue receives that position. The third wire constant
            // therefore passes 2 whatever number it carries, so both enums must keep matching
            // declaration order.
            myOrdinal = bodyMsg.getMode().ordinal();
            setOhmMode(OHMonitorMode.getEnumByValue(myOrdinal));
            LOGGER.debug("processRetractOverheadMode() new mode={} mode.ord{}", ohmMode, ohmMode.ordinal());
        } catch (final InvalidProtocolBufferException e) {
            // A parse failure leaves ohmMode unchanged, but the mode-changed action is still
            // returned.
            LOGGER.error(LogTypeCatalog.ERR_INPUT, e, "processRetractOverheadMode");
        }
        return ThalesIntentInterface.ACTION_OH_MONITOR_MODE_CHANGED;
    }

    /**
     * This method processes Overhead State change commands from ICD.
     * 
     * @param rawMsg is received message.
     * @return intent.
     */
    public ThalesIntentInterface processRetractOverheadState(final byte[] rawMsg) {
        if (LOGGER.isTraceEnabled()) {
            LOGGER.trace(" processRetractOverheadState()");
        }
        try {
            final int myOrdinal;

            // ohState is non-null at this point because init sets it through setOhState and
            // readFromParcel always assigns it; ordinal() depends on that.
            LOGGER.debug("processRetractOverheadState() Current state={} state.ord={}", ohState, ohState.ordinal());
            // extract data field and use its ordinal for the new state
            GAPSeatEndMessages.GapDynamicDeltaRequestDataLocalOverheadState bodyMsg =
                    GAPSeatEndMessages.GapDynamicDeltaRequestDataLocalOverheadState.parseFrom(rawMsg);

            // Because the position selects the LocalOverheadState constant, reordering either enum
            // changes which local state a given wire constant produces.
            myOrdinal = bodyMsg.getState().ordinal();
            setOhState(LocalOverheadState.getEnumByValue(myOrdinal));
            LOGGER.debug("processRetractOverheadState() new state={} state.ord={}", ohState, ohState.ordinal());
        } catch (InvalidProtocolBufferException e) {
            LOGGER.error(LogTypeCatalog.ERR_APP, e, "processRetractOverheadState Caught InvalidProtocolBufferException ");
        }
        return ThalesIntentInterface.ACTION_LOCAL_OVERHEAD_STATE_CHANGED;
    }

    /**
     * This method handles the MMB state message; the message is not parsed, only the current state is logged.
     * 
     * @param rawMsg is received message.
     * @return intent.
     */
    public ThalesIntentInterface processMultimediaBoxState(final byte[] rawMsg) {
        if (LOGGER.isTraceEnabled()) {
            LOGGER.trace(" processMultimediaBoxState()");
        }
        try {
            // rawMsg is never read and mmbState is left as it was, so receivers of the returned
            // action see whatever setMmbState, init or a parcel last stored.
            LOGGER.debug("Current state={} state.ord={}", mmbState, mmbState.ordinal());
        } catch (Exception e) {
            LOGGER.error(LogTypeCatalog.ERR_APP, e, "processMultimediaBoxState Caught InvalidProtocolBufferException ");
        }
        return ThalesIntentInterface.ACTION_LOCAL_MULTIMEDIABOX_STATE_CHANGED;
    }

    /**
     * This method processes window dimming level change.
     * 
     * @param msg is received message.
     * @return intent.
     */
    public ThalesIntentInterface processWindowDimmingLevel(final byte[] msg) {
        LOGGER.trace(TAG + "-> processWindowDimmingLevel ..."); 
        GAPSeatEndMessages.GapDynamicDeltaRequestDataWindowDimmingCurrentLevel bodyMsg;
        try {
            // The previous level is logged before parsing, so the log shows both sides of the
            // change.
            LOGGER.debug(TAG + "Previous (windowDimmingLevel) is : " + getWindowDimmingLevel());
            bodyMsg = GAPSeatEndMessages.GapDynamicDeltaRequestDataWindowDimmingCurrentLevel.parseFrom(msg);
    
            // The level is stored as received with no range check; zero, negative or large ints
            // all pass through to the field and the parcel.
            final int level = bodyMsg.getWindowDimmingLevel();
    
            setWindowDimmingLevel(level);
            LOGGER.debug(TAG + "Received (windowDimmingLevel) is : " + getWindowDimmingLevel() + " : " + level);
        } catch (final InvalidProtocolBufferException e) {
            LOGGER.error(LogTypeCatalog.ERR_RESOURCE, e, TAG + "Exception in processWindowDimmingLevel = " + e);
        }
        return ThalesIntentInterface.ACTION_WINDOW_DIMMING_LEVEL_CHANGED;
    }

    /**
     * This method processes window shadecontrol enabled status fromICD
     * 
     * @param msg is received message.
     * @return intent.
     */
    public ThalesIntentInterface processWindowShadeControlStatus(final byte[] msg) {
        LOGGER.trace(TAG + "-> processWindowShadeControlStatus ...");
        try {
            LOGGER.debug(TAG + "Previous (processWindowShadeControlStatus status) is : " + getWindowShadeControlStatus());

            final GAPSeatEndMessages.GapDynamicDeltaRequestDataWindowShadeControlEnabled bodyMsg =
                    GAPSeatEndMessages.GapDynamicDeltaRequestDataWindowShadeControlEnabled.parseFrom(msg);

            // UNKNOWN and DISABLED both clear the flag and ENABLED sets it. Any other constant
            // reaches the empty default and leaves the previous value, which init starts at true.
            switch (bodyMsg.getWindowsShadeControl()) {
            case GAP_ICD_V2_WINDOW_SHADE_CONTROL_STATUS_UNKNOWN:
                setWindowShadeControlEnabled(false);
                break;
            case GAP_ICD_V2_WINDOW_SHADE_CONTROL_STATUS_DISABLED:
                setWindowShadeControlEnabled(false);
                break;
            case GAP_ICD_V2_WINDOW_SHADE_CONTROL_STATUS_ENABLED:
                setWindowShadeControlEnabled(true);
                break;
            default:
            }

            LOGGER.info(TAG + "Received (windowshadeControlEnabled status) is : " + getWindowShadeControlStatus());
        } catch (final InvalidProtocolBufferException e) {
            // The parse failure is logged at info level, and windowShadeControlEnabled keeps its
            // previous value.
            LOGGER.info(TAG + "Exception in processWindowShadeControlStatus = " + e);
        }
        return ThalesIntentInterface.ACTION_WINDOW_SHADE_CONTROL_STATUS_CHANGED;
    }

    /**
     * Maps the received passenger mode onto PassengerMode and stores it.
     * 
     * @param mode (Gap Enum)
     */
    private void setPassengerModeProcess(final GapEnumPassengerMode mode) {
        // Starts as unknown, so a wire value that fails the check below replaces the old mode with
        // PASSENGER_MODE_UNKNOWN instead of keeping it.
        PassengerMode pm = PassengerMode.PASSENGER_MODE_UNKNOWN;

        // Wire numbers sit one above array positions, so wire 1 means index 0; wire 0 gives -1,
        // which the bounds check rejects.
        final int i = mode.getNumber() - 1;
        final PassengerMode[] modes = PassengerMode.values();
        // The index is accepted only when it lies inside PassengerMode.values() and the constant
        // at that position reports the wire number as its code. This means the wire numbering and
        // the declaration order of PassengerMode must stay aligned. For example, wire number 3
        // gives index 2, which maps to values()[2] only if that constant's getCode() returns 3;
        // otherwise the mode stays PASSENGER_MODE_UNKNOWN.
        if (i >= 0 && i < modes.length && mode.getNumber() == modes[i].getCode()) {
            pm = modes[i];
        }
        setPassengerMode(pm);
    }

    /**
     * This method processes passenger mode change.
     * 
     * @param msg is received message.
     * @return intent.
     */
    public ThalesIntentInterface processPassengerMode(final byte[] msg) {
        LOGGER.trace(TAG + "-> processPassengerMode ... ");
        GAPSeatEndMessages.GapDynamicDeltaRequestDataPassengerMode bodyMsg;
        try {
            LOGGER.debug(TAG + "-> passengerMode before processing is : " + getPassengerMode());
            bodyMsg = GAPSeatEndMessages.GapDynamicDeltaRequestDataPassengerMode.parseFrom(msg);
            // setPassengerModeProcess always stores a value, falling back to
            // PASSENGER_MODE_UNKNOWN, so a successfully parsed message always overwrites
            // passengerMode.
            setPassengerModeProcess(bodyMsg.getPassengerMode());
            LOGGER.debug(TAG + "-> passengerMode after processing is : " + getPassengerMode());
        } catch (final InvalidProtocolBufferException e) {
            LOGGER.error(LogTypeCatalog.ERR_RESOURCE, e, TAG + "Exception in processPassengerMode : " + e);
        }
        return ThalesIntentInterface.ACTION_PASSENGER_MODE_CHANGED;
    }

    /**
     * This method processes video announcement status.
     * 
     * @param msg is received message.
     * @return intent.
     */
    public ThalesIntentInterface processVaStatus(final byte[] msg) {
        LOGGER.trace(TAG + "-> processVaStatus ..."); 
        GAPSeatEndMessages.GapDynamicDeltaRequestDataLocalVaStatus bodyMsg;
        try {
            bodyMsg = GAPSeatEndMessages.GapDynamicDeltaRequestDataLocalVaStatus.parseFrom(msg);
            final int status = bodyMsg.getVaStatus().getNumber();
            // Two-way mapping: only STATE_ON gives STATE_ON, and any other value, unknown
            // included, gives STATE_OFF.
            if (status == GapEnumState.GAP_ICD_V2_STATE_ON.getNumber()) {
                vaStatus = ServiceStatus.STATE_ON;
            } else {
                vaStatus = ServiceStatus.STATE_OFF;
            }
            LOGGER.debug(TAG + "Received (VA STATUS) is : " + vaStatus);
        } catch (final InvalidProtocolBufferException e) {
            LOGGER.error(LogTypeCatalog.ERR_RESOURCE, e, TAG + "Exception in processVaStatus : " + e);
        }
        return ThalesIntentInterface.ACTION_CSW_LOCAL_VA_STATUS;
    }

    /**
     * This method processes vor status fromICD.
     * 
     * @param msg is received message.
     * @return intent.
     */
    public ThalesIntentInterface processVorStatus(final byte[] msg) {
        LOGGER.trace(TAG + "-> processVorStatus ... "); 
        GAPSeatEndMessages.GapDynamicDeltaRequestDataLocalVorStatus bodyMsg;
        try {
            bodyMsg = GAPSeatEndMessages.GapDynamicDeltaRequestDataLocalVorStatus.parseFrom(msg);
            final int status = bodyMsg.getVorStatus().getNumber();
            // Uses the same two-way mapping as processEnhancedLocalVorStatus, but leaves the VOR
            // source type, source id and pid list untouched.
            if (status == GapEnumState.GAP_ICD_V2_STATE_ON.getNumber()) {
                vorStatus = ServiceStatus.STATE_ON;
            } else {
                vorStatus = ServiceStatus.STATE_OFF;
            }
            LOGGER.debug(TAG + "Received - (VorStatus) is : " + vorStatus);
        } catch (final InvalidProtocolBufferException e) {
            LOGGER.error(LogTypeCatalog.ERR_RESOURCE, e, TAG + "Exception in processVorStatus : " + e);
        }
        return ThalesIntentInterface.ACTION_CSW_LOCAL_VOR_STATUS;
    }

    /**
     * This method processes HeartbeatStatus fromICD.
     * 
     * @param msg is received message.
     * @return intent.
     */
    public ThalesIntentInterface processHeartbeatStatus(final byte[] msg) {

        LOGGER.trace(TAG + "-> processHeartbeatStatus ...");
        GAPSeatEndMessages.GapDynamicDeltaRequestDataHeartbeatReceived bodyMsg = null;
        try {
            bodyMsg = GAPSeatEndMessages.GapDynamicDeltaRequestDataHeartbeatReceived.parseFrom(msg);
            final GapEnumHeartbeatReceived state = bodyMsg.getHeartbeatReceived();
            //
            // If the heartbeat status send by ICD is unknown, we will use our own logic to track heartbeat status !!!
            //
            if (state == GapEnumHeartbeatReceived.GAP_ICD_V2_HEARTBEAT_RECEIVED_UNKNOWN) {
                // This case stores unknown and returns null instead of an action, so callers must
                // handle a null return; no heartbeat-changed action is produced for it.
                heartbeatState = HeartbeatReceivedState.HEARTBEAT_RECEIVED_UNKNOWN;
                LOGGER.trace(TAG
                        + "Heartbeat status is Unknown, CORE will handle this timer!!!..return here!");
                return null;
            } else if (state == GapEnumHeartbeatReceived.GAP_ICD_V2_HEARTBEAT_RECEIVED_NO) {
                heartbeatState = HeartbeatReceivedState.HEARTBEAT_RECEIVED_NO;
            } else if (state == GapEnumHeartbeatReceived.GAP_ICD_V2_HEARTBEAT_RECEIVED_YES) {
                heartbeatState = HeartbeatReceivedState.HEARTBEAT_RECEIVED_YES;
            }
            // Reached for NO, for YES, or for any other constant; the last case leaves
            // heartbeatState unchanged but still returns the changed action.
            LOGGER.debug(TAG + "Received (Heatbeat State) is : " + heartbeatState);
        } catch (final InvalidProtocolBufferException e) {
            LOGGER.error(LogTypeCatalog.ERR_RESOURCE, e, TAG + "Exception in processHeartbeatStatus : " + e);
        }
        return ThalesIntentInterface.ACTION_CSW_HEARTBEAT_CHANGED;
    }

    /**
     * This method processes currentMode.
     * 
     * @param msg is received message.
     * @return intent.
     */
    public ThalesIntentInterface processSystemMode(final byte[] msg) {
        LOGGER.trace(TAG + "-> processSystemMode ... "); 
        GAPSeatEndMessages.GapDynamicDeltaRequestDataSystemMode bodyMsg;
        try {
            bodyMsg = GAPSeatEndMessages.GapDynamicDeltaRequestDataSystemMode.parseFrom(msg);
            LOGGER.debug(TAG + "-> processSystemMode - sysMode to string=" + bodyMsg.getSystemMode()); 
            // The wire number is shifted down by one before lookup, so wire value 1 passes 0 and
            // wire value 3 passes 2 to SystemModeTypes.getEnumByValue. The overhead handlers
            // differ: they use ordinal() instead of the number.
            final int mode = bodyMsg.getSystemMode().getNumber() - 1;
            LOGGER.debug(TAG + "-> processSystemMode - sysMode=" + mode); 
            setSystemMode(SystemModeTypes.getEnumByValue(mode));
            LOGGER.debug(TAG + "-> Received - (SystemMode) is : " + getSystemMode());
        } catch (final InvalidProtocolBufferException e) {
            LOGGER.error(LogTypeCatalog.ERR_RESOURCE, e, TAG + "Exception in processSystemMode = " + e);
        }
        // Sits after the try block, so it logs the resulting mode on both success and parse
        // failure.
        LOGGER.debug(TAG + "<-  processSystemMode: " + currentMode.name()); 
        return ThalesIntentInterface.ACTION_CSW_SYSTEM_MODE;
    }

    @Override
    public String toDisplay() {
        // Multi-line form for display; toString uses the same builder with a space as separator.
        return buildString(NEWLINE);
    }

    public String toString() {
        return buildString(" ");
    }

    // Emits label:value pairs in a fixed order, each followed by sep, and doubles sep after the
    // class name and before the announcement block to group the output. With sep " ", a fresh
    // instance begins "ModeData  currentMode:UNKNOWN testScriptId:0". Each enum field goes through
    // name(), so each must be non-null.
    private String buildString(final String sep) {
        final StringBuilder sb = new StringBuilder();
        sb.append(ModeData.class.getSimpleName());
        sb.append(sep);
        sb.append(sep);
        sb.append("currentMode:");
        sb.append(currentMode.name());
        sb.append(sep);
        sb.append("testScriptId:");
        sb.append(testScriptId);
        sb.append(sep);
        sb.append("voeSourceType:");
        sb.append(voeSourceType.name());
        sb.append(sep);
        sb.append("vorSourceType:");
        sb.append(vorSourceType);
        sb.append(sep);
        sb.append("voeSourceId:");
        sb.append(voeSourceId);
        sb.append(sep);
        sb.append("voeClosedCaptionPidList:");
        sb.append(voeClosedCaptionPidList);
        sb.append(sep);
        sb.append("vorClosedCaptionPidList:");
        sb.append(vorClosedCaptionPidList);
        sb.append(sep);
        sb.append("passengerMode:");
        sb.append(passengerMode.name());
        sb.append(sep);
        sb.append("windowShadeControlEnabled:");
        if (windowShadeControlEnabled) {
            sb.append("true");
        } else {
            sb.append("false");
        }
        sb.append(sep);
        sb.append("windowDimmingLevel:");
        sb.append(windowDimmingLevel);
        sb.append(sep);
        sb.append(sep);
        sb.append("Announcement Status:");
        sb.append(sep);
        sb.append("paStatus:");
        sb.append(paStatus.name());
        sb.append(sep);
        sb.append("vaStatus:");
        sb.append(vaStatus.name());
        sb.append(sep);
        sb.append("voeStatus:");
        sb.append(voeStatus.name());
        sb.append(sep);
        sb.append("vorStatus:");
        sb.append(vorStatus.name());
        sb.append(sep);
        sb.append("ohmMode:");
        sb.append(ohmMode.name());
        sb.append(sep);
        sb.append("heartbeatState:");
        sb.append(heartbeatState.name());
        sb.append(sep);
        sb.append("ohState:");
        sb.append(ohState.name());
        sb.append(sep);
        sb.append("mmbState:");
        sb.append(mmbState.name());
        sb.append(sep);
        return sb.toString();
    }

    /**
     * Writes this data to the parcel.
     */
    @Override
    public void writeToParcel(final Parcel out, final int flags) {
        LOGGER.trace(TAG + "-> writeToParcel ");
        // This sequence is the parcel format: readFromParcel consumes values in exactly this
        // order, so adding, removing or reordering a field must be mirrored there, or every later
        // value is read into the wrong field. Enum fields travel as their name() strings.
        out.writeString(currentMode.name());
        out.writeInt(testScriptId);

        // The VOE source type travels as VoeSourceType.toInt and is rebuilt with fromInt, while
        // vorSourceType is already an int and is written directly.
        out.writeInt(voeSourceType.toInt());
        out.writeInt(vorSourceType);
        out.writeString(voeSourceId);
        out.writeString(vorSourceId);
        out.writeString(voeClosedCaptionPidList);
        out.writeString(vorClosedCaptionPidList);

        out.writeString(passengerMode.name());
        // Screen control
        out.writeInt(windowDimmingLevel);
        // The flag is written as one byte, 1 for true and 0 for false; readFromParcel treats any
        // non-zero byte as true.
        out.writeByte((byte) (windowShadeControlEnabled ? 1 : 0));
        // Announce Status
        out.writeString(paStatus.name());
        out.writeString(vaStatus.name());
        out.writeString(voeStatus.name());
        out.writeString(vorStatus.name());
        out.writeString(ohmMode.name());
        out.writeString(heartbeatState.name());
        // Overhead State
        out.writeString(ohState.name());
        // MMB State
        out.writeString(mmbState.name());
    }

    @Override
    @SuppressWarnings("PMD.DataflowAnomalyAnalysis")
    public final void readFromParcel(final Parcel in) {

        LOGGER.trace(TAG + "-> readFromParcel ");

        try {
            // Enum names are restored with valueOf; a name that SystemModeTypes does not declare
            // falls back to UNKNOWN instead of failing the whole read.
            currentMode = SystemModeTypes.valueOf(in.readString());
        } catch (final IllegalArgumentException e) {
            currentMode = SystemModeTypes.UNKNOWN;
        }
        LOGGER.debug(TAG + "currentMode " + currentMode.name());

        // Reads proceed strictly in writeToParcel's order; each read consumes the next value
        // whether or not an earlier enum fell back to its default.
        testScriptId = in.readInt();

        voeSourceType = VoeSourceType.fromInt(in.readInt());
        vorSourceType = in.readInt();
        voeSourceId = in.readString();
        vorSourceId = in.readString();
        voeClosedCaptionPidList = in.readString();
        vorClosedCaptionPidList = in.readString();
        try {
            // A name PassengerMode does not declare falls back to PASSENGER_MODE_UNKNOWN, as with
            // the system mode above.
            passengerMode = PassengerMode.valueOf(in.readString());
        } catch (final IllegalArgumentException e) {
            passengerMode = PassengerMode.PASSENGER_MODE_UNKNOWN;
        }

        // Screen Control
        windowDimmingLevel = in.readInt();
        // Any non-zero byte counts as enabled, matching the 1/0 byte that writeToParcel writes.
        windowShadeControlEnabled = in.readByte() != 0;

        // Announce Status
        try {
            // Each status string is decoded in its own try, so one unrecognised name resets only
            // that status to STATE_UNKNOWN and the reads after it go on.
            paStatus = ServiceStatus.valueOf(in.readString());
        } catch (final IllegalArgumentException e) {
            paStatus = ServiceStatus.STATE_UNKNOWN;
        }
        try {
            vaStatus = ServiceStatus.valueOf(in.readString());
        } catch (final IllegalArgumentException e) {
            vaStatus = ServiceStatus.STATE_UNKNOWN;
        }
        try {
            voeStatus = ServiceStatus.valueOf(in.readString());
        } catch (final IllegalArgumentException e) {
            voeStatus = ServiceStatus.STATE_UNKNOWN;
        }
        try {
            vorStatus = ServiceStatus.valueOf(in.readString());
        } catch (final IllegalArgumentException e) {
            vorStatus = ServiceStatus.STATE_UNKNOWN;
        }
        try {
            ohmMode = OHMonitorMode.valueOf(in.readString());
        } catch (final IllegalArgumentException e) {
            ohmMode = OHMonitorMode.OVERHEAD_MODE_UNKNOWN;
        }
        try {
            heartbeatState = HeartbeatReceivedState.valueOf(in.readString());
        } catch (final IllegalArgumentException e) {
            heartbeatState = HeartbeatReceivedState.HEARTBEAT_RECEIVED_UNKNOWN;
        }
        try {
            ohState = LocalOverheadState.valueOf(in.readString());
        } catch (final IllegalArgumentException e) {
            ohState = LocalOverheadState.OVERHEAD_STATE_UNKNOWN;
        }
        try {
            // This last catch takes any Exception, so any failure decoding the MMB state, not only
            // an unknown name, yields DISPLAY_STATE_UNKNOWN.
            mmbState = DisplayState.valueOf(in.readString());
        } catch (final Exception e) {
            mmbState = DisplayState.DISPLAY_STATE_UNKNOWN;
        }
    }
}
