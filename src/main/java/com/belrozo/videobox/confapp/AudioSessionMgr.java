package com.belrozo.videobox.confapp;

import us.zoom.proguard.AudioDeviceManager;

/** The audio session of one conference instance: the loudspeaker preference. */
public class AudioSessionMgr {
    /** -1 no preference yet, 0 earpiece, 1 loudspeaker. */
    private int preferredLoudSpeaker = -1;

    /** On when preferred, else as the device choice stands. */
    public boolean getLoudSpeakerStatus() {
        if (preferredLoudSpeaker >= 0) {
            return preferredLoudSpeaker == 1;
        }
        return AudioDeviceManager.getInstance().getState().isSpeakerOn();
    }

    /** 1 loudspeaker, 0 earpiece; the device choice follows. */
    public void setPreferedLoudSpeakerStatus(int status) {
        preferredLoudSpeaker = status == 1 ? 1 : 0;
        AudioDeviceManager.getInstance().getState().setSpeakerOn(preferredLoudSpeaker == 1);
    }

    private boolean speakerDiarization;

    /** Transcripts tell the speakers apart. */
    public void setIsEnableSpeakerDiarization(boolean enable) {
        speakerDiarization = enable;
    }

    public boolean isSpeakerDiarizationEnabled() {
        return speakerDiarization;
    }

    /** This user has joined the audio of the meeting in progress and may unmute. */
    public boolean canUnmuteMyself() {
        com.belrozo.videobox.ptapp.ZmPTApp.ConfApp conf = com.belrozo.videobox.ptapp.ZmPTApp.getInstance().getConfApp();
        com.belrozo.videobox.ptapp.ZmPTApp.ConfUser me = conf.getMyself();
        return conf.isInMeeting() && me != null && me.audioType != 2;
    }

    /** Unmutes this user; false when it may not. */
    public boolean startAudio() {
        if (!canUnmuteMyself()) {
            return false;
        }
        com.belrozo.videobox.ptapp.ZmPTApp.getInstance().getConfApp().getMyself().audioMuted = false;
        return true;
    }

    /** Mutes this user. */
    public void stopAudio() {
        com.belrozo.videobox.ptapp.ZmPTApp.ConfUser me = com.belrozo.videobox.ptapp.ZmPTApp.getInstance().getConfApp().getMyself();
        if (me != null) {
            me.audioMuted = true;
        }
    }
}
