package com.belrozo.videobox.mainboard.module;

/** The SDK part of the main board: whether the meeting modules are loaded. */
public class ZmSdkMainBoard implements us.zoom.proguard.IZmMainBoard {
    private boolean confModulesLoaded;

    public void loadSDKConfModules() {
        confModulesLoaded = true;
    }

    public boolean isSDKConfModulesLoaded() {
        return confModulesLoaded;
    }
}
