package us.zoom.proguard;

import java.util.ArrayList;
import java.util.List;

/** Telemetry of the plan screens: each subscribe tap is logged and kept (free-trial or paid). */
public final class SubscriptionEvents {
    private static final String TAG = "SubscriptionEvents";
    private static final List<Boolean> subscribeClicks = new ArrayList<>();

    private SubscriptionEvents() {
    }

    public static void onSubscribeClicked(boolean isFreeTrial) {
        Logger2.info(TAG, "onSubscribeClicked: freeTrial=%b", isFreeTrial);
        synchronized (subscribeClicks) {
            subscribeClicks.add(isFreeTrial);
        }
    }

    /** The recorded taps, oldest first: true for a free-trial subscribe. */
    public static List<Boolean> getSubscribeClicks() {
        synchronized (subscribeClicks) {
            return new ArrayList<>(subscribeClicks);
        }
    }
}
