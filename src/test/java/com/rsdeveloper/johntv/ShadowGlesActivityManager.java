package com.rsdeveloper.johntv;

import android.app.ActivityManager;
import android.content.pm.ConfigurationInfo;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;

/** The host device reports OpenGL ES 3.0, as the meeting SDK's device check asks. */
@Implements(ActivityManager.class)
public class ShadowGlesActivityManager extends ShadowActivityManager {
    @Implementation
    @Override
    protected ConfigurationInfo getDeviceConfigurationInfo() {
        ConfigurationInfo info = new ConfigurationInfo();
        info.reqGlEsVersion = 0x30000;
        return info;
    }
}
