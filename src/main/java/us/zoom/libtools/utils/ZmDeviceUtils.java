package us.zoom.libtools.utils;

import java.io.BufferedReader;
import java.io.FileReader;

/**
 * Device facts read from /proc and /sys; 0 when a file cannot be read.
 */
public final class ZmDeviceUtils {
    private ZmDeviceUtils() {
    }

    /** The device can place phone calls. */
    public static boolean isFeatureTelephonySupported(android.content.Context context) {
        return context != null && context.getPackageManager() != null
                && context.getPackageManager().hasSystemFeature(android.content.pm.PackageManager.FEATURE_TELEPHONY);
    }

    /**
     * Frequency of core cpu in kHz: type 0 current, 1 maximum, 2 minimum.
     */
    public static int getCPUKernelFrequency(int cpu, int type) {
        String file = type == 1 ? "cpuinfo_max_freq" : type == 2 ? "cpuinfo_min_freq" : "scaling_cur_freq";
        String line = readFirstLine("/sys/devices/system/cpu/cpu" + cpu + "/cpufreq/" + file);
        try {
            return line == null ? 0 : Integer.parseInt(line.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Average current frequency in kHz over the cores that report one.
     */
    public static long getCpuFreqAvg() {
        int cores = Runtime.getRuntime().availableProcessors();
        long sum = 0;
        int counted = 0;
        for (int i = 0; i < cores; i++) {
            int freq = getCPUKernelFrequency(i, 0);
            if (freq > 0) {
                sum += freq;
                counted++;
            }
        }
        return counted == 0 ? 0 : sum / counted;
    }

    /**
     * MemTotal of /proc/meminfo in kB.
     */
    public static long getTotalMemorySizeInKB() {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/meminfo"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.startsWith("MemTotal:")) {
                    return Long.parseLong(line.replaceAll("[^0-9]", ""));
                }
            }
        } catch (Exception e) {
            return 0;
        }
        return 0;
    }

    private static String readFirstLine(String path) {
        try (BufferedReader reader = new BufferedReader(new FileReader(path))) {
            return reader.readLine();
        } catch (Exception e) {
            return null;
        }
    }

    /** True on tablets: the smallest screen width is at least 600dp. */
    /** isTabletNew for the application context; false before the app exists. */
    public static boolean isTabletNew() {
        android.content.Context context = us.zoom.libtools.ZmBaseApplication.getAppContext();
        return context != null && isTabletNew(context);
    }

    public static boolean isTabletNew(android.content.Context context) {
        return context != null && context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    /** The device is a TV (television UI mode). */
    public static boolean isTV(android.content.Context context) {
        if (context == null) return false;
        int type = context.getResources().getConfiguration().uiMode & android.content.res.Configuration.UI_MODE_TYPE_MASK;
        return type == android.content.res.Configuration.UI_MODE_TYPE_TELEVISION;
    }
}
