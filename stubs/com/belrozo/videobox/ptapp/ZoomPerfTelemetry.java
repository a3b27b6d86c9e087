// Stand-in for the native engine's performance telemetry: the reports go nowhere.
package com.belrozo.videobox.ptapp;

public final class ZoomPerfTelemetry {
    private ZoomPerfTelemetry() {
    }

    /** A one-off event. */
    public static void addPerfTelemetry(PTAppProtos.PerfMetricsEvents event) {
    }

    /** Opens the trace of the event under the id. */
    public static void addPerfTelemetryStartWStack(PTAppProtos.PerfMetricsEvents event, String traceId) {
    }

    /** Closes the trace under the id. */
    public static void addPerfTelemetryEndWStack(PTAppProtos.PerfMetricsEvents event, String traceId) {
    }
}
