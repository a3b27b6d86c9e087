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

    private static volatile boolean customAudioEnabled;
    private static volatile String audioDevice;

    /** Calls use the personal audio isolation profile (the user's voice sample). */
    public static void setCustomAudioEnabled(boolean enabled) {
        customAudioEnabled = enabled;
    }

    public static boolean isCustomAudioEnabled() {
        return customAudioEnabled;
    }

    /** Computer audio was chosen: calls drop the voice sample profile. */
    public static void onComputerAudioSelected() {
        customAudioEnabled = false;
    }

    /** The audio device calls use. */
    public static void updateAudioDevice(String device) {
        audioDevice = device;
    }
}
