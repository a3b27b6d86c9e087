package com.belrozo.videobox;

import us.zoom.proguard.ConfAppMode;

/**
 * Which meeting UI the SDK runs with: the app's own (customized) or the SDK's default one.
 */
public final class SDKUIModeHelper {
    private SDKUIModeHelper() {
    }

    public static boolean isSDKCustomizeUIMode() {
        return ConfAppMode.isWithoutDefaultUi();
    }

    public static boolean isSDKZoomUIMode() {
        return !isSDKCustomizeUIMode();
    }
}
