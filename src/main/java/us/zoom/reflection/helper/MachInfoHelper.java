/*
 * Gathers memory and CPU figures for a process from Android APIs, the Java runtime and /proc
 * files, mostly to write them to the log. The public memory usage and summary code getters first
 * call updateCmmMachInfo, which asks ActivityManager for the pid's Debug.MemoryInfo and passes it
 * to build on the shared CmmMachInfo singleton. They then read from that singleton.
 * getMemoryInfoTest runs the logging probes in turn, and CPU usage comes from the CpuUsageMonitor
 * singleton after a refresh.
 */
package us.zoom.reflection.helper;

import logtext.LogStringBuilder;
import logformat.LogStringAppender;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;
import android.os.Process;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.Map;

import us.zoom.libtools.utils.ZmDeviceUtils;
import us.zoom.proguard.AppContextProvider;
import us.zoom.proguard.CpuUsageMonitor;
import us.zoom.proguard.Logger2;
import us.zoom.proguard.MessageFormatHelper;
import us.zoom.reflection.model.CmmMachInfo;

public class MachInfoHelper {
    private static final String TAG = "MachInfoHelper";

    /**
     * Returns the first /proc/cpuinfo line that contains the key as a substring, label included.
     * It returns an empty string both when no line matches and when reading throws, so callers
     * cannot tell those two cases apart.
     */
    private static String getCPUInfo(String key) {
        // Try-with-resources closes the reader on every path, including the early returns inside
        // the loop.
        try (BufferedReader bufferedReader = new BufferedReader(new FileReader("/proc/cpuinfo"))) {
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    return "";
                }
                if (readLine.contains(key)) {
                    return readLine;
                }
            }
        } catch (Exception e) {
            Logger2.log(TAG, MessageFormatHelper.formatException("getCPUInfo: Exception ", e));
            return "";
        }
    }

    /**
     * Refreshes the singleton for pid and returns it. If the refresh exits early, the returned
     * object still holds whatever it held before.
     */
    public static CmmMachInfo getCmmMachInfo(int type, int pid) {
        updateCmmMachInfo(pid);
        return CmmMachInfo.getInstance();
    }

    @Deprecated
    private static long getCpuFreqAvg() {
        return ZmDeviceUtils.getCpuFreqAvg();
    }

    /**
     * Logs system-wide memory from ActivityManager.MemoryInfo.
     */
    private static void getMemoryInfoByActivityManager(ActivityManager activityManager) {
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        long totalMem = memoryInfo.totalMem;
        long availMem = memoryInfo.availMem;
        boolean lowMemory = memoryInfo.lowMemory;
        long threshold = memoryInfo.threshold;
        StringBuilder builder = LogStringBuilder.start("totalMem=", totalMem, ", availMem=");
        builder.append(availMem);
        // useMem is derived as totalMem minus availMem. For example, 8000000000 total with
        // 3000000000 available logs 5000000000. lowMemory and threshold are appended afterwards,
        // so they follow useMem in the message.
        LogStringAppender.appendField(builder, ", useMem=", totalMem - availMem, ", lowMemory=");
        Logger2.log(TAG, "getMemoryInfoByActivityManager: %s\n", builder.append(lowMemory).append(", threshold=").append(threshold).toString());
    }

    /**
     * Logs this process's PSS and dirty page counts, first as totals and then split into Dalvik,
     * native and other. It follows these with the CmmMachInfo rendering of the same info and each
     * memory stat pair.
     */
    private static void getMemoryInfoByDebug(ActivityManager activityManager) {
        Debug.MemoryInfo[] processMemoryInfo = activityManager.getProcessMemoryInfo(new int[]{Process.myPid()});
        // One pid was requested, so exactly one entry is expected. Anything else, or a null entry,
        // ends the method before any logging.
        if (processMemoryInfo == null || processMemoryInfo.length != 1) {
            return;
        }
        Debug.MemoryInfo memoryInfo = processMemoryInfo[0];
        if (memoryInfo == null) {
            return;
        }
        int totalPss = memoryInfo.getTotalPss();
        int totalSharedDirty = memoryInfo.getTotalSharedDirty();
        int totalPrivateDirty = memoryInfo.getTotalPrivateDirty();
        int dalvikPss = memoryInfo.dalvikPss;
        int dalvikSharedDirty = memoryInfo.dalvikSharedDirty;
        int dalvikPrivateDirty = memoryInfo.dalvikPrivateDirty;
        int nativePss = memoryInfo.nativePss;
        int nativeSharedDirty = memoryInfo.nativeSharedDirty;
        int nativePrivateDirty = memoryInfo.nativePrivateDirty;
        int otherPss = memoryInfo.otherPss;
        int otherSharedDirty = memoryInfo.otherSharedDirty;
        int otherPrivateDirty = memoryInfo.otherPrivateDirty;
        StringBuilder sb = new StringBuilder("=========== Debug.MemoryInfo start ===========\n");
        sb.append(LogStringAppender.start("Mem: PSS=", totalPss, ", SharedDirty=", totalSharedDirty, ", PrivateDirty=").append(totalPrivateDirty).append("\n").toString());
        sb.append(LogStringAppender.start("Dalvik:[", dalvikPss, ", ", dalvikSharedDirty, ", ").append(dalvikPrivateDirty).append("]\n").toString());
        sb.append(LogStringAppender.start("Native:[", nativePss, ", ", nativeSharedDirty, ", ").append(nativePrivateDirty).append("]\n").toString());
        sb.append(LogStringAppender.start("Other:[", otherPss, ", ", otherSharedDirty, ", ").append(otherPrivateDirty).append("]\n").toString());
        // Makes the same singleton build call that updateCmmMachInfo makes, then appends its
        // string form.
        sb.append(CmmMachInfo.getInstance().build(memoryInfo).toString());
        sb.append("=========== Debug.MemoryInfo end ===========\n");
        Logger2.log(TAG, "getMemoryInfoByDebug: %s\n", sb.toString());
        Map<String, String> memoryStats = memoryInfo.getMemoryStats();
        for (String key : memoryStats.keySet()) {
            Logger2.log(TAG, "getMemoryInfoByDebug: memoryStats key=%s, value=%s", key, memoryStats.get(key));
        }
    }

    /**
     * Logs native heap size, free and allocated figures and the process PSS from static Debug
     * calls, then each runtime stat. The null check keeps the loop from running on a missing map.
     */
    private static void getMemoryInfoByDebugNative() {
        long nativeHeapSize = Debug.getNativeHeapSize();
        long nativeHeapFreeSize = Debug.getNativeHeapFreeSize();
        long nativeHeapAllocatedSize = Debug.getNativeHeapAllocatedSize();
        long pss = Debug.getPss();
        StringBuilder builder = LogStringBuilder.start("nativeHeap=", nativeHeapSize, ", nativeFree=");
        builder.append(nativeHeapFreeSize);
        LogStringAppender.appendField(builder, ", nativeAlloc=", nativeHeapAllocatedSize, ", Pss=");
        Logger2.log(TAG, "getMemoryInfoByDebugNative: %s\n", builder.append(pss).toString());
        Map<String, String> runtimeStats = Debug.getRuntimeStats();
        if (runtimeStats != null) {
            for (String key : runtimeStats.keySet()) {
                Logger2.log(TAG, "getMemoryInfoByDebugNative: getRuntimeStats key=%s, value=%s", key, runtimeStats.get(key));
            }
        }
    }

    /**
     * Copies /proc/meminfo to the log one line at a time. The nested try blocks close the buffered
     * reader and then the file reader on both normal and exceptional exit. A failure during close
     * is attached as suppressed to the first throwable. The outer catch logs any Exception so the
     * method returns normally, but an Error still propagates.
     */
    private static void getMemoryInfoByProMeminfoFile() {
        try {
            FileReader fileReader = new FileReader("/proc/meminfo");
            try {
                BufferedReader bufferedReader = new BufferedReader(fileReader);
                try {
                    while (true) {
                        String readLine = bufferedReader.readLine();
                        if (readLine == null) {
                            break;
                        } else {
                            Logger2.log(TAG, "getMemoryInfoByProMeminfoFile: %s", readLine);
                        }
                    }
                    bufferedReader.close();
                    fileReader.close();
                } catch (Throwable th) {
                    try {
                        bufferedReader.close();
                    } catch (Throwable th2) {
                        th.addSuppressed(th2);
                    }
                    throw th;
                }
            } catch (Throwable th3) {
                try {
                    fileReader.close();
                } catch (Throwable th4) {
                    th3.addSuppressed(th4);
                }
                throw th3;
            }
        } catch (Exception e) {
            Logger2.log(TAG, MessageFormatHelper.formatException("getMemoryInfoByProMeminfoFile: Exception ", e));
        }
    }

    /**
     * Logs JVM heap figures. allocatedMemory is totalMemory minus freeMemory, so 64 MB total with
     * 24 MB free reports 40 MB. maxMemory is the most the runtime will try to use.
     */
    private static void getMemoryInfoByRuntime() {
        long maxMemory = Runtime.getRuntime().maxMemory();
        long totalMemory = Runtime.getRuntime().totalMemory();
        long freeMemory = Runtime.getRuntime().freeMemory();
        int availableProcessors = Runtime.getRuntime().availableProcessors();
        StringBuilder builder = LogStringBuilder.start("maxMemory=", maxMemory, ", totalMemory=");
        builder.append(totalMemory);
        LogStringAppender.appendField(builder, ", freeMemory=", freeMemory, ", allocatedMemory=");
        Logger2.log(TAG, "getMemoryInfoByRuntime: %s\n", builder.append(totalMemory - freeMemory).append(", availableProcessors=").append(availableProcessors).toString());
    }

    /**
     * Runs the probes in a fixed order. The three that need no Context run first, so they still
     * log when no app context or ActivityManager is available. The rest are skipped in that case.
     */
    public static void getMemoryInfoTest() {
        getMemoryInfoByRuntime();
        getMemoryInfoByDebugNative();
        getMemoryInfoByProMeminfoFile();
        Context appContext = AppContextProvider.getAppContext();
        if (appContext == null) {
            return;
        }
        // The "activity" string is the Context.ACTIVITY_SERVICE name, so the cast target matches
        // the service returned.
        ActivityManager activityManager = (ActivityManager) appContext.getSystemService("activity");
        if (activityManager == null) {
            return;
        }
        getMemoryInfoByActivityManager(activityManager);
        getMemoryInfoByDebug(activityManager);
        // Logs the kernel frequency returned for arguments 0, 0 and this process's CPU usage,
        // formatted to two decimals.
        Logger2.log(TAG, "cpuFreq: %d, processCpuUsage=%.2f", Integer.valueOf(ZmDeviceUtils.getCPUKernelFrequency(0, 0)), Double.valueOf(getProcessCpuUsage(Process.myPid())));
    }

    /**
     * Refreshes the monitor for just this pid and then reads that pid's usage from the same
     * singleton.
     */
    public static double getProcessCpuUsage(int pid) {
        CpuUsageMonitor.getInstance().refresh(new int[]{pid});
        return CpuUsageMonitor.getInstance().getUsage(pid);
    }

    /**
     * Gives this process's PSS as a percentage of device memory. For example, a PSS of 300000
     * against a total of 4000000 gives 7.5. Casting to float keeps the fraction, which long
     * division would drop. The guard returns 0 for a total of 0 or less rather than producing an
     * infinite or NaN result.
     */
    public static float getProcessMemPercent() {
        long totalMemory = getTotalMemory();
        if (totalMemory <= 0) {
            return 0.0f;
        }
        return (((float) getProcessMemUsage(Process.myPid())) * 1.0f) / ((float) totalMemory) * 100.0f;
    }

    /**
     * Refreshes the singleton for pid, then reads its total PSS. If the refresh exits early, the
     * value read is the one held before.
     */
    public static long getProcessMemUsage(int pid) {
        updateCmmMachInfo(pid);
        return CmmMachInfo.getInstance().getTotalPss();
    }

    /**
     * Follows the same refresh-then-read order as getProcessMemUsage, here reading the summary
     * code.
     */
    public static long getProcessSummaryCode(int pid) {
        updateCmmMachInfo(pid);
        return CmmMachInfo.getInstance().getSummaryCode();
    }

    /**
     * Device memory as reported by the device utility. getProcessMemPercent treats any value of 0
     * or less as unusable.
     */
    public static long getTotalMemory() {
        return ZmDeviceUtils.getTotalMemorySizeInKB();
    }

    /**
     * Refreshes the shared CmmMachInfo from ActivityManager for the given pid. It returns without
     * calling build, so the singleton stays untouched, when there is no app context, no service,
     * or not exactly one non-null info.
     */
    private static void updateCmmMachInfo(int pid) {
        Context appContext = AppContextProvider.getAppContext();
        if (appContext == null) {
            return;
        }
        ActivityManager activityManager = (ActivityManager) appContext.getSystemService("activity");
        if (activityManager == null) {
            return;
        }
        // Asking for a single pid means a valid result has length 1, which the next check
        // enforces.
        Debug.MemoryInfo[] processMemoryInfo = activityManager.getProcessMemoryInfo(new int[]{pid});
        if (processMemoryInfo == null || processMemoryInfo.length != 1 || processMemoryInfo[0] == null) {
            return;
        }
        CmmMachInfo.getInstance().build(processMemoryInfo[0]);
    }
}
