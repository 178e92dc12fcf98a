/*
 * Fills a ModeData and a LocalSeatData from serialized GAP protobuf messages and places them on a
 * core service behind a plain Binder. CoreManager calls therefore travel through the ICoreManager
 * Proxy and the Stub's onTransact as parcels. The test asserts that the objects come back as new
 * instances carrying the same values, and that a BiteFault sent the other way arrives as an equal
 * copy field by field.
 */
package com.solrania.framework.coreservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.solrania.coresw.gap.GAPICDSEAEnumPTBGen.GapEnumLruSubType;
import com.solrania.coresw.gap.GAPICDSEAEnumPTBGen.GapEnumSystemMode;
import com.solrania.coresw.gap.GAPSeatEndMessages;
import com.solrania.framework.coreservice.common.BITEApplicationName;
import com.solrania.stubs.StandInCoreManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Parcelables cross a binder both ways through the generated Proxy and Stub. */
@RunWith(RobolectricTestRunner.class)
public class CoreManagerBinderTest {

    @Test
    public void parcelablesCrossTheBinderBothWays() throws Exception {
        final StandInCoreManager service = new StandInCoreManager();
        service.modeData = new ModeData();
        // processSystemMode parses the protobuf bytes, and the IDLE enum value maps to
        // SystemModeTypes.IDLE in the read-back below.
        service.modeData.processSystemMode(GAPSeatEndMessages.GapDynamicDeltaRequestDataSystemMode.newBuilder()
                .setSystemMode(GapEnumSystemMode.GAP_ICD_V2_SYSTEM_MODE_IDLE).build().toByteArray());
        service.localSeatData = new LocalSeatData();
        // The seat number "23F" and the LRU subtype are checked after the round trip.
        service.localSeatData.processLocalSeatData(GAPSeatEndMessages.GapDynamicRequestDataLocalSeatData.newBuilder()
                .setSeatNb("23F").setLruSubtype(GapEnumLruSubType.GAP_ICD_V2_LRU_SUBTYPE_SVDU_IN_ARM)
                .build().toByteArray(), "v340");

        // A binder that does not hand out the service's local interface: calls go through the
        // Proxy, which marshals, and the Stub's onTransact, which unmarshals.
        IBinder remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                // Passing the raw transaction to service.transact makes the Stub unmarshal the
                // request exactly as it would for a remote caller.
                return service.transact(code, data, reply, flags);
            }
        };
        // A plain Binder has no local interface attached, so asInterface returns a Proxy, which
        // assertNotSame confirms.
        ICoreManager proxy = ICoreManager.Stub.asInterface(remote);
        assertNotSame(service, proxy);
        CoreManager manager = new CoreManager(proxy);

        ModeData mode = manager.getModeData();
        // The result is a fresh object unparcelled from the reply.
        assertNotSame(service.modeData, mode);
        assertEquals(SystemModeTypes.IDLE, mode.getSystemMode());
        LocalSeatData seat = manager.getLocalSeatData();
        assertEquals("23F", seat.getSeatName());
        assertEquals(LruSubType.LRU_SUBTYPE_SVDU_IN_ARM, seat.getLruSubType());

        BiteFault fault = new BiteFault(BITEApplicationName.TMM, 12, ServiceStatus.STATE_ON, "overheat");
        // The hostname is set outside the constructor, so checking it shows that it is written to
        // the parcel too.
        fault.setAccusedLruHostname("svdu-23F");
        manager.reportBiteFault(fault);
        assertTrue(service.recorder.calls.contains("reportBiteFault"));
        // The service receives a copy, so every field is compared on its own in addition to
        // toString.
        assertNotSame(fault, service.biteFault);
        assertEquals(fault.toString(), service.biteFault.toString());
        assertEquals("TMM", service.biteFault.getApplicationName());
        assertEquals("svdu-23F", service.biteFault.getAccusedLruHostname());
        assertEquals(12, service.biteFault.getFaultIndex());
        assertEquals(ServiceStatus.STATE_ON, service.biteFault.getFaultStatus());
        assertEquals("overheat", service.biteFault.getFaultParameter());
    }
}
