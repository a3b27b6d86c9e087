package us.zoom.proguard;

import com.belrozo.videobox.ptapp.PTAppProtos;

/** Builds the performance metrics events the chat screens report. */
public final class PerfMetricsHelper {
    private PerfMetricsHelper() {
    }

    public static PTAppProtos.PerfMetricsEvents buildEvent(int platformEvent) {
        return PTAppProtos.PerfMetricsEvents.newBuilder().setPlatformEvent(platformEvent).build();
    }
}
