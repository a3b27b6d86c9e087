/*
 * Holds one Android Debug.MemoryInfo in a process-wide singleton and exposes its totals and named
 * stats. A caller passes a MemoryInfo to build, and from then on every getter reads that object.
 * While the held object is null, getters return 0, and getMemoryStat returns null. getSummaryCode
 * also turns lookup or parse errors into 0 after reporting them.
 */
package us.zoom.reflection.model;

import android.os.Debug;

import androidx.annotation.Keep;

import us.zoom.proguard.StringUtils;

/* CmmMachInfo: 用于获取内存信息 */
@Keep
public class CmmMachInfo {
    private static final CmmMachInfo instance = new CmmMachInfo();
    /**
     * Starts as a new, unfilled MemoryInfo. build replaces it and may set it to null, which every
     * getter checks for.
     */
    private Debug.MemoryInfo memoryInfo;

    private CmmMachInfo() {
        memoryInfo = new Debug.MemoryInfo();
    }

    public static synchronized CmmMachInfo getInstance() {
        return instance;
    }

    /**
     * Writes to the static instance rather than this. The constructor is private, so instance is
     * the only object and the two are the same.
     */
    public CmmMachInfo build(Debug.MemoryInfo memoryInfo) {
        instance.memoryInfo = memoryInfo;
        return instance;
    }

    /**
     * 通过字符串名称来获取该内存统计项的值。
     * @param memoryStat 内存统计项名称
     * @return 字符串型表示的内存统计项的值
     */
    public String getMemoryStat(String memoryStat) {
        if (this.memoryInfo == null) {
            return null;
        }
        return this.memoryInfo.getMemoryStat(memoryStat);
    }

    /**
     * 获取App占用的物理内存
     * @return App占用的物理内存值
     */
    public long getProcessMemUsage() {
        if (this.memoryInfo == null) {
            return 0;
        }

        return this.memoryInfo.getTotalPss();
    }

    public int getSummaryCode() {
        try {
            if (this.memoryInfo == null) {
                return 0;
            }
            // Reads the summary.code stat as a string and parses it with 0 as the fallback
            // argument, so a value of "4096" gives 4096.
            return StringUtils.parseInt(this.memoryInfo.getMemoryStat("summary.code"), 0);
        } catch (Throwable t) {
            Thread.getDefaultUncaughtExceptionHandler()
                    .uncaughtException(Thread.currentThread(), t);

        }
        return 0;
    }

    public int getTotalPrivateClean() {
        if (this.memoryInfo == null) {
            return 0;
        }
        return this.memoryInfo.getTotalPrivateClean();
    }

    public int getTotalPrivateDirty() {
        if (this.memoryInfo == null) {
            return 0;
        }
        return this.memoryInfo.getTotalPrivateDirty();
    }

    public int getTotalPss() {
        if (this.memoryInfo == null) {
            return 0;
        }

        return this.memoryInfo.getTotalPss();
    }

    public int getTotalSwappablePss() {
        if (this.memoryInfo == null) {
            return 0;
        }

        return this.memoryInfo.getTotalSwappablePss();
    }

    public int getTotalUss() {
        // Adds private clean and private dirty, so 1200 + 800 gives 2000. With a null MemoryInfo
        // both calls return 0, giving 0.
        return getTotalPrivateClean() + getTotalPrivateDirty();
    }

    public int getUnknown() {

        if (this.memoryInfo == null) {
            return 0;
        }

        // Subtracts the otherPrivateDirty field from total PSS, so 50000 - 12000 gives 38000.
        return this.memoryInfo.getTotalPss() - this.memoryInfo.otherPrivateDirty;
    }

    @Override
    public String toString() {
        return "CmmMachInfo{"
                + "TotalPss=" + getTotalPss()
                + ", SummaryCode=" + getSummaryCode()
                + '}';
    }
}
