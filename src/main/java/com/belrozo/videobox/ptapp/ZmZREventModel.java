/*
 * Plain mutable holder of four int codes for one room-search telemetry event; each getter and
 * setter pair reads and writes one field, and every field stays 0 until it is set.
 */
package com.belrozo.videobox.ptapp;

/** Telemetry of a room search: where it came from and which feature and event it counts as. */
public class ZmZREventModel {
    /**
     * Codes are stored exactly as given, with no range check.
     */
    private int eventSource;
    private int eventLocation;
    private int featureName;
    private int eventName;

    public int getEventSource() {
        return eventSource;
    }

    public void setEventSource(int eventSource) {
        this.eventSource = eventSource;
    }

    public int getEventLocation() {
        return eventLocation;
    }

    public void setEventLocation(int eventLocation) {
        this.eventLocation = eventLocation;
    }

    public int getFeatureName() {
        return featureName;
    }

    public void setFeatureName(int featureName) {
        this.featureName = featureName;
    }

    public int getEventName() {
        return eventName;
    }

    public void setEventName(int eventName) {
        this.eventName = eventName;
    }
}
