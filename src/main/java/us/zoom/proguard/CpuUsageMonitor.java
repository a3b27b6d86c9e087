package us.zoom.proguard;

import android.os.SystemClock;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.HashMap;
import java.util.Map;

/**
 * CPU usage of processes in percent, from the change of utime+stime in /proc/&lt;pid&gt;/stat between
 * two refreshes against the elapsed wall time.
 */
public final class CpuUsageMonitor {
    private static final CpuUsageMonitor INSTANCE = new CpuUsageMonitor();
    private static final long CLOCK_TICKS_PER_SEC = 100;

    private final Map<Integer, long[]> lastSample = new HashMap<>();
    private final Map<Integer, Double> usage = new HashMap<>();

    private CpuUsageMonitor() {
    }

    public static CpuUsageMonitor getInstance() {
        return INSTANCE;
    }

    public synchronized void refresh(int[] pids) {
        long now = SystemClock.elapsedRealtime();
        for (int pid : pids) {
            long ticks = readCpuTicks(pid);
            if (ticks < 0) {
                continue;
            }
            long[] last = lastSample.put(pid, new long[]{ticks, now});
            if (last != null && now > last[1]) {
                double cpuMs = (ticks - last[0]) * 1000.0 / CLOCK_TICKS_PER_SEC;
                usage.put(pid, cpuMs * 100.0 / (now - last[1]));
            }
        }
    }

    /**
     * 0 until two refreshes of pid have been taken.
     */
    public synchronized double getUsage(int pid) {
        Double value = usage.get(pid);
        return value == null ? 0.0 : value;
    }

    private static long readCpuTicks(int pid) {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/stat"))) {
            String line = reader.readLine();
            if (line == null) {
                return -1;
            }
            // Fields after the ")" that closes the command name; utime and stime are 14th and 15th.
            String[] fields = line.substring(line.lastIndexOf(')') + 2).split(" ");
            return Long.parseLong(fields[11]) + Long.parseLong(fields[12]);
        } catch (Exception e) {
            return -1;
        }
    }
}
