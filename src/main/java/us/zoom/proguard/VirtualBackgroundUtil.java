package us.zoom.proguard;

import android.os.Build;

/**
 * Whether this device can run a virtual background: a 64-bit ABI and at least four cores.
 */
public final class VirtualBackgroundUtil {
    private VirtualBackgroundUtil() {
    }

    public static boolean isSupported() {
        return Build.SUPPORTED_64_BIT_ABIS != null && Build.SUPPORTED_64_BIT_ABIS.length > 0
                && Runtime.getRuntime().availableProcessors() >= 4;
    }
}
