// Stand-in for the native engine's performance telemetry: keeps the reported events and the open traces in memory.
package com.belrozo.videobox.ptapp;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ZoomPerfTelemetry {
    private static final List<String> reported = new CopyOnWriteArrayList<>();
    private static final Map<String, Integer> openTraces = new ConcurrentHashMap<>();

    private ZoomPerfTelemetry() {
    }

    /** A one-off event. */
    public static void addPerfTelemetry(PTAppProtos.PerfMetricsEvents event) {
        if (event != null) {
            reported.add("event " + event.getPlatformEvent());
        }
    }

    /** Opens the trace of the event under the id. */
    public static void addPerfTelemetryStartWStack(PTAppProtos.PerfMetricsEvents event, String traceId) {
        if (event != null && traceId != null) {
            openTraces.put(traceId, event.getPlatformEvent());
            reported.add("start " + event.getPlatformEvent());
        }
    }

    /** Closes the trace under the id; an id that is not open is ignored. */
    public static void addPerfTelemetryEndWStack(PTAppProtos.PerfMetricsEvents event, String traceId) {
        if (event != null && traceId != null && openTraces.remove(traceId) != null) {
            reported.add("end " + event.getPlatformEvent());
        }
    }

    /** What was reported, oldest first ("start 11", "end 11", "event 12"). */
    public static List<String> getReported() {
        return new ArrayList<>(reported);
    }
}
