/*
 * Shadows the native telemetry interaction call and always reports success. Each call's five ints
 * are kept in a copy-on-write list, for example "12@3/0/1/7" for name 12, location 3, type 0,
 * source 1 and feature 7.
 */
package com.rsdeveloper.johntv;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import us.zoom.telemetry.jni.TelemetryHelper;

/** The telemetry engine behind TelemetryHelper's native calls: records each meeting interaction it is sent. */
@Implements(TelemetryHelper.class)
public class ShadowTelemetryHelper {
    static final List<String> meetingEvents = new CopyOnWriteArrayList<>();

    @Implementation
    protected boolean meetingInteractImpl(int eventName, int eventLoc, int eventType, int eventSource, int featureName) {
        meetingEvents.add(eventName + "@" + eventLoc + "/" + eventType + "/" + eventSource + "/" + featureName);
        return true;
    }
}
