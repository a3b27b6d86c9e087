package com.belrozo.cmmlib;

import android.content.Context;
import android.content.res.Configuration;

import us.zoom.libtools.ZmBaseApplication;
import us.zoom.libtools.utils.ZmDeviceUtils;

/** Facts about the device the app runs on. */
public final class AppUtil {
    private AppUtil() {
    }

    /** True on tablets (smallest width 600dp or more) and on TVs (television UI mode). */
    public static boolean isTabletOrTV() {
        if (ZmDeviceUtils.isTabletNew()) {
            return true;
        }
        Context context = ZmBaseApplication.getAppContext();
        return context != null && (context.getResources().getConfiguration().uiMode
                & Configuration.UI_MODE_TYPE_MASK) == Configuration.UI_MODE_TYPE_TELEVISION;
    }
}
