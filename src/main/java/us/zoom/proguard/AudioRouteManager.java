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
}
