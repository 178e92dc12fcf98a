/*
 * Stand-in for the cabin platform's navigation (input injection) service (INavigationManager). It
 * is not a rebuild of that host: it records each input it was handed and keeps the soft keyboard
 * setting.
 */
package com.solrania.stubs;

import android.os.RemoteException;

import com.solrania.framework.navigationservice.INavigationManager;

public class StandInNavigationManager extends INavigationManager.Stub {

    public final CallRecorder recorder = new CallRecorder();
    public boolean softKeyboardEnabled;

    @Override public void sendKeyCode(int keycode) throws RemoteException { recorder.record("sendKeyCode", keycode); }
    @Override public void sendKeyPressed(int keycode) throws RemoteException { recorder.record("sendKeyPressed", keycode); }
    @Override public void sendKeyReleased(int keycode) throws RemoteException { recorder.record("sendKeyReleased", keycode); }
    @Override public void sendRelativePosition(int axis, int move) throws RemoteException { recorder.record("sendRelativePosition", axis, move); }
    @Override public void sendAbsolutePosition(int axis, int position) throws RemoteException { recorder.record("sendAbsolutePosition", axis, position); }
    @Override public void attendantCall() throws RemoteException { recorder.record("attendantCall"); }
    @Override public void attendantCallCancel() throws RemoteException { recorder.record("attendantCallCancel"); }
    @Override public void readingLight() throws RemoteException { recorder.record("readingLight"); }
    @Override public void start(boolean buttonPressed) throws RemoteException { recorder.record("start", buttonPressed); }
    @Override public void select(boolean buttonPressed) throws RemoteException { recorder.record("select", buttonPressed); }
    @Override public void a(boolean buttonPressed) throws RemoteException { recorder.record("a", buttonPressed); }
    @Override public void b(boolean buttonPressed) throws RemoteException { recorder.record("b", buttonPressed); }
    @Override public void x(boolean buttonPressed) throws RemoteException { recorder.record("x", buttonPressed); }
    @Override public void y(boolean buttonPressed) throws RemoteException { recorder.record("y", buttonPressed); }
    @Override public void leftTrigger(boolean buttonPressed) throws RemoteException { recorder.record("leftTrigger", buttonPressed); }
    @Override public void rightTrigger(boolean buttonPressed) throws RemoteException { recorder.record("rightTrigger", buttonPressed); }
    @Override public void left(int axis, int position) throws RemoteException { recorder.record("left", axis, position); }
    @Override public void right(int axis, int position) throws RemoteException { recorder.record("right", axis, position); }
    @Override public void up(int axis, int position) throws RemoteException { recorder.record("up", axis, position); }
    @Override public void down(int axis, int position) throws RemoteException { recorder.record("down", axis, position); }
    @Override public void navMoveUp() throws RemoteException { recorder.record("navMoveUp"); }
    @Override public void navMoveDown() throws RemoteException { recorder.record("navMoveDown"); }
    @Override public void navMoveLeft() throws RemoteException { recorder.record("navMoveLeft"); }
    @Override public void navMoveRight() throws RemoteException { recorder.record("navMoveRight"); }
    @Override public void navSelect() throws RemoteException { recorder.record("navSelect"); }
    @Override public void navClick() throws RemoteException { recorder.record("navClick"); }
    @Override public void navBack() throws RemoteException { recorder.record("navBack"); }
    @Override public void navUpperRight() throws RemoteException { recorder.record("navUpperRight"); }
    @Override public void navLowerRight() throws RemoteException { recorder.record("navLowerRight"); }
    @Override public void navLowerLeft() throws RemoteException { recorder.record("navLowerLeft"); }
    @Override public void navUpperLeft() throws RemoteException { recorder.record("navUpperLeft"); }
    @Override public void playPauseToggle() throws RemoteException { recorder.record("playPauseToggle"); }
    @Override public void stop() throws RemoteException { recorder.record("stop"); }
    @Override public void rewind() throws RemoteException { recorder.record("rewind"); }
    @Override public void forward() throws RemoteException { recorder.record("forward"); }
    @Override public void home() throws RemoteException { recorder.record("home"); }
    @Override public void map() throws RemoteException { recorder.record("map"); }
    @Override public void volumeUp() throws RemoteException { recorder.record("volumeUp"); }
    @Override public void volumeDown() throws RemoteException { recorder.record("volumeDown"); }
    @Override public void brightnessDown() throws RemoteException { recorder.record("brightnessDown"); }
    @Override public void brightnessUp() throws RemoteException { recorder.record("brightnessUp"); }
    @Override public void volumeMuteToggle() throws RemoteException { recorder.record("volumeMuteToggle"); }
    @Override public void backlightToggle() throws RemoteException { recorder.record("backlightToggle"); }
    @Override public boolean isSoftKeyboardEnabled() throws RemoteException { return recorder.answer(softKeyboardEnabled, "isSoftKeyboardEnabled"); }

    @Override
    public void setSoftKeyboardEnabled(boolean enable) throws RemoteException {
        recorder.record("setSoftKeyboardEnabled", enable);
        softKeyboardEnabled = enable;
    }

    @Override public void channelUp() throws RemoteException { recorder.record("channelUp"); }
    @Override public void channelDown() throws RemoteException { recorder.record("channelDown"); }
    @Override public void pcuGameMode(boolean enable) throws RemoteException { recorder.record("pcuGameMode", enable); }
    @Override public void pcuMouseMode(boolean enable) throws RemoteException { recorder.record("pcuMouseMode", enable); }
}
