package com.solrania.sdkproduct.android;

import com.solrania.stubs.CabinPlatformHost;

import org.junit.rules.ExternalResource;
import org.junit.rules.TemporaryFolder;

/** Each test on the seat platform as a new process would start, its stand-in services registered. */
public final class SeatPlatform extends ExternalResource {

    public final CabinPlatformHost host = new CabinPlatformHost();
    private final TemporaryFolder sdkconfigDir = new TemporaryFolder();

    @Override
    protected void before() throws Throwable {
        sdkconfigDir.create();
        SdkProcess.start(sdkconfigDir.getRoot(), "PLATFORM=system");
        host.registerSeatServices();
    }

    @Override
    protected void after() {
        SdkProcess.stop();
        sdkconfigDir.delete();
    }
}
