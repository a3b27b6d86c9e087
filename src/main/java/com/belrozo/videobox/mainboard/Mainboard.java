package com.belrozo.videobox.mainboard;

import android.content.Context;

import com.belrozo.videobox.mainboard.module.ZmSdkMainBoard;
import com.belrozo.videobox.ptapp.ZmPTApp;

/** The main board: set up with the SDK, it loads the meeting modules and runs meeting links. */
public class Mainboard implements IMainBoard {
    private final ZmSdkMainBoard sdkMainBoard = new ZmSdkMainBoard();
    private Context context;
    private boolean initialized;

    public void initialize(Context context) {
        this.context = context;
        initialized = true;
        sdkMainBoard.loadSDKConfModules();
    }

    public void unInitialize() {
        initialized = false;
        context = null;
    }

    public boolean isInitialized() {
        return initialized;
    }

    @Override
    public ZmSdkMainBoard getSdkMainBoard() {
        return sdkMainBoard;
    }

    /** Hands a meeting link (join or start) to the engine; ignored before initialize. */
    public boolean notifyUrlAction(String url) {
        if (!initialized) {
            return false;
        }
        return ZmPTApp.getInstance().getConfApp().onUrlAction(url);
    }
}
