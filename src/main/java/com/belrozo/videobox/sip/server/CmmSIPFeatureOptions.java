package com.belrozo.videobox.sip.server;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** PBX feature options as reported by the phone engine, by bit number. */
public final class CmmSIPFeatureOptions {
    private static final Set<Long> enabled = ConcurrentHashMap.newKeySet();

    private CmmSIPFeatureOptions() {
    }

    public static boolean isFeatureEnabled(long bit) {
        return enabled.contains(bit);
    }

    /** Engine side: records the new state of an option bit. */
    public static void setFeatureEnabled(long bit, boolean on) {
        if (on) {
            enabled.add(bit);
        } else {
            enabled.remove(bit);
        }
    }

    private static volatile IOneTapJoinMeetingController oneTapJoinMeetingController;

    /** The controller reading meeting numbers from one-tap-join calls; null while the feature is off. */
    public static IOneTapJoinMeetingController getOneTapJoinMeetingController() {
        return oneTapJoinMeetingController;
    }

    public static void setOneTapJoinMeetingController(IOneTapJoinMeetingController controller) {
        oneTapJoinMeetingController = controller;
    }
}
