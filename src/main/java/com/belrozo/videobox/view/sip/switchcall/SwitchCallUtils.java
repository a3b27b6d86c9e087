/*
 * Maps an integer device type, read as an ordinal of SwitchCallDevice, to the caption and icon
 * shown for a call that can be switched to another device. getDeviceText and getDeviceIcon both
 * compare the number against ordinals branch by branch, return at the first match, and fall back
 * to a default for numbers outside the enum. Both are reached through the single INSTANCE; the
 * constructor is private and the class holds no mutable state. Only the unknown caption comes from
 * a localized resource; every other caption is a fixed English string.
 */
package com.belrozo.videobox.view.sip.switchcall;

import logtext.LogStringBuilder;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import org.jetbrains.annotations.NotNull;

import us.zoom.proguard.Logger2;
import us.zoom.videomeetings.R;

public final class SwitchCallUtils {
    private static final String TAG = "SwitchCallUtils";

    /**
     * Equals the ordinal of DEVICE_UNKNOWN, 0.
     */
    public static final int UNKNOWN_TYPE = 0;

    @NotNull
    public static final SwitchCallUtils INSTANCE = new SwitchCallUtils();

    /**
     * Declaration order carries meaning because every int type is an ordinal: DEVICE_UNKNOWN is 0,
     * DEVICE_WEB 5, DEVICE_IPAD 10 and DEVICE_YEALINK 16. Inserting or reordering constants
     * changes what every caller's number maps to.
     */
    public enum SwitchCallDevice {
        DEVICE_UNKNOWN,
        DEVICE_ZPA,
        DEVICE_WINDOWS,
        DEVICE_MAC,
        DEVICE_LINUX,
        DEVICE_WEB,
        DEVICE_ANDROID,
        DEVICE_IOS,
        DEVICE_ANDROID_PAD,
        DEVICE_IOS_PAD,
        DEVICE_IPAD,
        DEVICE_WINDOWS_ZR,
        DEVICE_MAC_ZR,
        DEVICE_IPAD_ZR,
        DEVICE_ANDROID_PAD_ZR,
        DEVICE_POLYCOM,
        DEVICE_YEALINK
    }

    private SwitchCallUtils() {
    }

    @Nullable
    public final String getDeviceText(int i, @Nullable Context context) {

        Logger2.debug(TAG, LogStringBuilder.concat(i,"getDeviceText : type ->>>> "), new Object[0]);
        String str = "";

        /************************* Unknown **************************************/
        if (i == SwitchCallDevice.DEVICE_UNKNOWN.ordinal()) {
            // Only this branch needs the context. A null context yields null here, while every
            // other branch returns a string.
            str = context != null ? context.getString(R.string.zm_single_switch_call_switch_type_unknown_247529) : null;
            return str;
        }

        /************************* ZPA **************************************/
        if (i == SwitchCallDevice.DEVICE_ZPA.ordinal()) {
            str = "On ZPA";
            return str;
        }

        /************************* Windows **************************************/
        if (i == SwitchCallDevice.DEVICE_WINDOWS.ordinal()) {
            str = "On Windows";
            return str;
        }

        /************************* Mac **************************************/
        if (i == SwitchCallDevice.DEVICE_MAC.ordinal()) {
            str = "On Mac";
            return str;
        }

        /************************* Linux **************************************/
        if (i == SwitchCallDevice.DEVICE_LINUX.ordinal()) {
            str = "On Linux";
            return str;
        }

        /************************* Web **************************************/
        if (i == SwitchCallDevice.DEVICE_WEB.ordinal()) {
            str = "On Web App";
            return str;
        }

        /************************* Android **************************************/
        if (i == SwitchCallDevice.DEVICE_ANDROID.ordinal()) {
            str = "On Android";
            return str;
        }

        /************************* Ios **************************************/
        if (i == SwitchCallDevice.DEVICE_IOS.ordinal()) {
            str = "On iPhone";
            return str;
        }

        /************************* IosPad&AndroidPad **************************************/
        if (i == SwitchCallDevice.DEVICE_ANDROID_PAD.ordinal() || i == SwitchCallDevice.DEVICE_IOS_PAD.ordinal()) {
            str = "On Pad";
            return str;
        }

        /************************* Ipad **************************************/
        if (i == SwitchCallDevice.DEVICE_IPAD.ordinal()) {
            str = "On iPad";
            return str;
        }

        /************************* ZR *********************************/
        if(i==SwitchCallDevice.DEVICE_WINDOWS_ZR.ordinal() || i==SwitchCallDevice.DEVICE_MAC_ZR.ordinal() || i==SwitchCallDevice.DEVICE_IPAD_ZR.ordinal() || i==SwitchCallDevice.DEVICE_ANDROID_PAD_ZR.ordinal()) {
            str = "On Zoom Rooms";
            return str;
        }

        /************************* IP Phone *********************************/
        else if (i==SwitchCallDevice.DEVICE_POLYCOM.ordinal() || i==SwitchCallDevice.DEVICE_YEALINK.ordinal()){
            str = "On IP Phone";
            return str;
        }

        /****************** default unknown *********************/
        str = "On an unknown device";
        return str;
    }

    @Nullable
    public final Drawable getDeviceIcon(int i, @Nullable Context context) {
        Logger2.debug(TAG, LogStringBuilder.concat(i,"getDeviceIcon : type ->>>> "), new Object[0]);

        // Unlike getDeviceText, a null context returns null for every type, including the unknown
        // one.
        if (context == null) {
            return null;
        }

        /************************* Mobile & Pad **************************************/
        if (i == SwitchCallDevice.DEVICE_UNKNOWN.ordinal() || i == SwitchCallDevice.DEVICE_ANDROID.ordinal() ||
                i == SwitchCallDevice.DEVICE_IOS.ordinal() || i == SwitchCallDevice.DEVICE_ANDROID_PAD.ordinal() ||
                i == SwitchCallDevice.DEVICE_IOS_PAD.ordinal() || i == SwitchCallDevice.DEVICE_IPAD.ordinal()) {
            return ContextCompat.getDrawable(context, R.drawable.zm_pbx_switch_call_mobile);
        }

        /************************* ZPA **************************************/
        if (i == SwitchCallDevice.DEVICE_ZPA.ordinal() || i == SwitchCallDevice.DEVICE_POLYCOM.ordinal() ||
                i == SwitchCallDevice.DEVICE_YEALINK.ordinal()) {
            return ContextCompat.getDrawable(context, R.drawable.zm_pbx_switch_call_zpa);
        }

        /************************* Laptop **************************************/
        if (i == SwitchCallDevice.DEVICE_LINUX.ordinal() || i == SwitchCallDevice.DEVICE_WINDOWS.ordinal() ||
                i == SwitchCallDevice.DEVICE_MAC.ordinal()) {
            return ContextCompat.getDrawable(context, R.drawable.zm_pbx_switch_call_laptop);
        }

        /************************* Web **************************************/
        if (i == SwitchCallDevice.DEVICE_WEB.ordinal()) {
            return ContextCompat.getDrawable(context, R.drawable.zm_pbx_switch_call_web);
        }

        /************************* ZR *********************************/
        if (i == SwitchCallDevice.DEVICE_WINDOWS_ZR.ordinal()
                || i == SwitchCallDevice.DEVICE_MAC_ZR.ordinal()
                || i == SwitchCallDevice.DEVICE_IPAD_ZR.ordinal()
                || i == SwitchCallDevice.DEVICE_ANDROID_PAD_ZR.ordinal()) {

            return ContextCompat.getDrawable(context, R.drawable.zm_pbx_switch_call_room);
        }

        /************************* default mobile **************************************/
        return ContextCompat.getDrawable(context, R.drawable.zm_pbx_switch_call_mobile);
    }

}
