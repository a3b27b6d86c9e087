/*
 * Reports whether VirtualBackgroundUtil.isSupported holds on this device, answering false when
 * called off the main thread or when the check throws.
 */
package us.zoom.reflection.utils;

import androidx.annotation.Keep;

import us.zoom.proguard.ErrorLogger;
import us.zoom.proguard.Logger2;
import us.zoom.proguard.LogTagHelper;
import us.zoom.proguard.VirtualBackgroundUtil;

@Keep
public class CustomReflection {
    private static final String TAG = "CustomReflection";

    public static boolean isDeviceSupportVB() {
        Logger2.info(TAG, "[isDeviceSupportVB] is called");
        boolean isDeviceSupport = false;
        try {
            // Off the main thread the support check is never made: an error is reported and false
            // is returned. Anything thrown goes to the default uncaught exception handler instead
            // of the caller.
            if (!LogTagHelper.isMainThread()) {
                ErrorLogger.report(
                        "isDeviceSupportVB must be called from the main thread");
            } else {
                isDeviceSupport = VirtualBackgroundUtil.isSupported();
            }
        } catch (Throwable t) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(),
                    t);
        }
        return isDeviceSupport;
    }

}
