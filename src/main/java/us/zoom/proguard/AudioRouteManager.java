package us.zoom.proguard;

import com.belrozo.videobox.ptapp.ZmPTApp;

/** Which conference holds the audio: paused conferences give it up, resumed ones take it back. */
public final class AudioRouteManager {
    private static final AudioRouteManager INSTANCE = new AudioRouteManager();
    private final java.util.Set<Integer> pausedConfs = new java.util.HashSet<>();
    private boolean microphoneHeld;

    public static AudioRouteManager getInstance() {
        return INSTANCE;
    }

    public void pauseConf(int confinstType) {
        pausedConfs.add(confinstType);
        microphoneHeld = false;
    }

    public void resumeConf(int confinstType) {
        pausedConfs.remove(confinstType);
    }

    public boolean isConfPaused(int confinstType) {
        return pausedConfs.contains(confinstType);
    }

    /** Takes the microphone back for the conference in progress; false when none or paused. */
    public boolean retrieveMicrophone(int confinstType) {
        if (!ZmPTApp.getInstance().getConfApp().isInMeeting() || pausedConfs.contains(confinstType)) {
            return false;
        }
        microphoneHeld = true;
        return true;
    }

    private boolean phoneStateWatched;
    /** 0 speaker, 1 earpiece, 2 Bluetooth. */
    private int audioRoute;

    /** With the phone-state permission, calls can be followed to pause the meeting audio. */
    public void onPhoneStatePermissionGranted() {
        phoneStateWatched = true;
    }

    public boolean isPhoneStateWatched() {
        return phoneStateWatched;
    }

    /** Routes the meeting audio from the device choice; a paused conference keeps its route unless forced. */
    public void refreshAudioRoute(int confinstType, boolean force) {
        if (pausedConfs.contains(confinstType) && !force) {
            return;
        }
        AudioDeviceManager.State state = AudioDeviceManager.getInstance().getState();
        audioRoute = state.isBluetoothInUse() ? 2 : state.isSpeakerOn() ? 0 : 1;
    }

    public int getAudioRoute() {
        return audioRoute;
    }

    /** A meeting runs, is not paused, and this user has an audio connection. */
    public boolean hasActiveAudio() {
        ZmPTApp.ConfUser me = ZmPTApp.getInstance().getConfApp().getMyself();
        return me != null && me.audioType != 2 && ZmPTApp.getInstance().getConfApp().isInMeeting()
                && !pausedConfs.contains(ConfInstanceMgr.getInstance().getCurrentConfType());
    }

    /** Joins this user to the meeting audio over VoIP and takes the microphone. */
    public void connectVoipAudio(int confinstType, boolean force) {
        ZmPTApp.ConfUser me = ZmPTApp.getInstance().getConfApp().getMyself();
        if (me == null || (pausedConfs.contains(confinstType) && !force)) {
            return;
        }
        me.audioType = 0;
        retrieveMicrophone(confinstType);
    }

    /** Routes again after the speaker preference of that instance changed. */
    public void updateAudioRoute(int confinstType) {
        refreshAudioRoute(confinstType, false);
    }

    private android.content.Context appContext;
    private RouteController controller;

    /** The manager, reaching the device's audio routes through the application of context. */
    public static AudioRouteManager getInstance(android.content.Context context) {
        synchronized (INSTANCE) {
            if (context != null) {
                INSTANCE.appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
                if (INSTANCE.controller == null) {
                    INSTANCE.controller = new RouteController();
                }
            }
        }
        return INSTANCE;
    }

    /** Whether the app chooses the call's audio device; null before a context was given. */
    public RouteController getController() {
        return controller;
    }

    public static final class RouteController {
        private boolean enabled = true;

        public synchronized void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public synchronized boolean isEnabled() {
            return enabled;
        }
    }

    /** Earpiece. */
    public boolean switchToDevice1() {
        return switchTo(android.media.AudioDeviceInfo.TYPE_BUILTIN_EARPIECE);
    }

    /** Speaker. */
    public boolean switchToDevice2() {
        return switchTo(android.media.AudioDeviceInfo.TYPE_BUILTIN_SPEAKER);
    }

    /** Wired or USB headset. */
    public boolean switchToDevice4() {
        return switchTo(android.media.AudioDeviceInfo.TYPE_WIRED_HEADSET, android.media.AudioDeviceInfo.TYPE_WIRED_HEADPHONES,
                android.media.AudioDeviceInfo.TYPE_USB_HEADSET);
    }

    /** Bluetooth headset. */
    public boolean switchToDevice8() {
        return switchTo(android.media.AudioDeviceInfo.TYPE_BLUETOOTH_SCO);
    }

    /** Bluetooth LE headset or hearing aid. */
    public boolean switchToDevice32() {
        return switchTo(android.media.AudioDeviceInfo.TYPE_BLE_HEADSET, android.media.AudioDeviceInfo.TYPE_HEARING_AID);
    }

    /** Makes the first available device of those types the call's device; false when route control is off or none is there. */
    private synchronized boolean switchTo(int... types) {
        if (appContext == null || controller == null || !controller.isEnabled()
                || android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.S) {
            return false;
        }
        android.media.AudioManager audioManager =
                (android.media.AudioManager) appContext.getSystemService(android.content.Context.AUDIO_SERVICE);
        if (audioManager == null) {
            return false;
        }
        for (android.media.AudioDeviceInfo device : audioManager.getAvailableCommunicationDevices()) {
            for (int type : types) {
                if (device.getType() == type) {
                    return audioManager.setCommunicationDevice(device);
                }
            }
        }
        return false;
    }
}
