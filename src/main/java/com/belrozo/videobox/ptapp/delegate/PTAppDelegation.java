package com.belrozo.videobox.ptapp.delegate;

import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;

import com.belrozo.videobox.VideoBoxApplication;

/** App-side state the meeting asks for: whether the device runs in a car. */
public final class PTAppDelegation {
    private static final PTAppDelegation INSTANCE = new PTAppDelegation();

    private boolean carConnected;

    private PTAppDelegation() {
    }

    public static PTAppDelegation getInstance() {
        return INSTANCE;
    }

    /** Reads the device's UI mode again: car mode means a car is connected. */
    public void updateCarConnectState() {
        Context context = VideoBoxApplication.getInstance();
        UiModeManager uiModeManager = context == null ? null : (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        carConnected = uiModeManager != null && uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_CAR;
    }

    public boolean isCarConnected() {
        return carConnected;
    }
}
