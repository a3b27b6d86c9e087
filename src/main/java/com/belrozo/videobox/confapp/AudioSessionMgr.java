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
}
