package com.belrozo.videobox.ptapp;

import android.content.Context;
import android.provider.Settings;

import us.zoom.libtools.ZmBaseApplication;

/** Facts about the device that reports carry. */
public final class SystemInfoHelper {
    private SystemInfoHelper() {
    }

    /** The device's Android id, "" before the app exists. */
    public static String getDeviceId() {
        Context context = ZmBaseApplication.getAppContext();
        if (context == null) {
            return "";
        }
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
