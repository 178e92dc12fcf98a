/*
 * Stand-in for the cabin platform's backlight service (IBacklightManager). It is not a rebuild of
 * that host: it records each call and answers with the data a test or the example set.
 */
package com.solrania.stubs;

import android.os.RemoteException;

import com.solrania.framework.backlightservice.BacklightData;
import com.solrania.framework.backlightservice.IBacklightManager;

public class StandInBacklightManager extends IBacklightManager.Stub {

    public final CallRecorder recorder = new CallRecorder();
    public BacklightData backlightData;
    public BacklightData remoteBacklightData;
    public boolean backlightOn;

    /**
     * No backlight command here changes backlightData, remoteBacklightData or backlightOn, so the
     * getters keep answering what the test set, whatever was called before.
     */
    @Override public void backlightUp() throws RemoteException { recorder.record("backlightUp"); }
    @Override public void backlightDown() throws RemoteException { recorder.record("backlightDown"); }
    @Override public void setBrightnessLevel(int level) throws RemoteException { recorder.record("setBrightnessLevel", level); }
    @Override public BacklightData getBacklightData() throws RemoteException { return recorder.answer(backlightData, "getBacklightData"); }
    @Override public void backlightOn() throws RemoteException { recorder.record("backlightOn"); }
    @Override public void backlightOff() throws RemoteException { recorder.record("backlightOff"); }
    @Override public void backlightToggle() throws RemoteException { recorder.record("backlightToggle"); }
    @Override public void backlightCycle() throws RemoteException { recorder.record("backlightCycle"); }
    @Override public void remoteBacklightUp() throws RemoteException { recorder.record("remoteBacklightUp"); }
    @Override public void remoteBacklightDown() throws RemoteException { recorder.record("remoteBacklightDown"); }
    @Override public void remoteBacklightOn() throws RemoteException { recorder.record("remoteBacklightOn"); }
    @Override public void remoteBacklightOff() throws RemoteException { recorder.record("remoteBacklightOff"); }
    @Override public void remoteBacklightToggle() throws RemoteException { recorder.record("remoteBacklightToggle"); }
    @Override public void remoteSetBrightnessLevel(int level) throws RemoteException { recorder.record("remoteSetBrightnessLevel", level); }
    @Override public BacklightData remoteGetBacklightData() throws RemoteException { return recorder.answer(remoteBacklightData, "remoteGetBacklightData"); }
    @Override public boolean isBacklightOn() throws RemoteException { return recorder.answer(backlightOn, "isBacklightOn"); }
}
