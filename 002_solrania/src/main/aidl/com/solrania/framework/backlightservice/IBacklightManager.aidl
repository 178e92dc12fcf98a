package com.solrania.framework.backlightservice;

import com.solrania.framework.backlightservice.BacklightData;

/** The backlight service: the local screen, and the remote one (the remote* calls). */
interface IBacklightManager {
    void backlightUp();
    void backlightDown();
    void setBrightnessLevel(int level);
    BacklightData getBacklightData();
    void backlightOn();
    void backlightOff();
    void backlightToggle();
    void backlightCycle();
    void remoteBacklightUp();
    void remoteBacklightDown();
    void remoteBacklightOn();
    void remoteBacklightOff();
    void remoteBacklightToggle();
    void remoteSetBrightnessLevel(int level);
    BacklightData remoteGetBacklightData();
    boolean isBacklightOn();
}
