package us.zoom.proguard;

import java.util.ArrayList;
import java.util.List;

/** The UI events of the meeting, kept for the usage report (event id, location id). */
public final class UIAnalytics {
    private static final List<int[]> EVENTS = new ArrayList<>();

    private UIAnalytics() {
    }

    public static synchronized void trackEvent(int eventId, int locationId) {
        EVENTS.add(new int[] {eventId, locationId});
    }
}
