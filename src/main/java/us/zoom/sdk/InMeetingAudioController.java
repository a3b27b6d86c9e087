/*
 * Audio control for the meeting: queries answer with a boolean or an int, and actions answer with
 * a MobileRTCSDKError. Several queries sit beside an action by name, such as canUnmuteMyAudio with
 * muteMyAudio and canEnableMuteOnEntry with enableMuteOnEntry.
 */
package us.zoom.sdk;

/**
 * Audio of the current meeting: this user's microphone and connection, and the host's audio
 * controls over attendees.
 */
public interface InMeetingAudioController {
    boolean canEnableMuteOnEntry();

    boolean canSwitchAudioOutput();

    boolean canUnmuteMyAudio();

    MobileRTCSDKError connectAudioWithVoIP();

    MobileRTCSDKError disconnectAudio();

    /**
     * Takes two flags, whether mute on entry is on and whether muted users may unmute themselves;
     * setMuteOnEntry takes only the first.
     */
    MobileRTCSDKError enableMuteOnEntry(boolean isEnable, boolean isCanUnMuteBySelf);

    boolean getLoudSpeakerStatus();

    /**
     * Answers with a plain int rather than an enum.
     */
    int getSupportedMeetingAudioType();

    boolean is3rdPartyTelephonyAudioOn();

    boolean isAudioConnected();

    boolean isIncomingAudioStopped();

    boolean isMuteOnEntryEnabled();

    boolean isMuteOnEntryOn();

    boolean isMyAudioMuted();

    MobileRTCSDKError muteAllAttendeeAudio(boolean isMute);

    MobileRTCSDKError muteAttendeeAudio(boolean isMute, long userID);

    MobileRTCSDKError muteMyAudio(boolean isMute);

    MobileRTCSDKError setLoudSpeakerStatus(boolean isLoud);

    MobileRTCSDKError setMuteOnEntry(boolean muteOnEntry);

    MobileRTCSDKError stopIncomingAudio(boolean isStopIncoming);

    MobileRTCSDKError unmuteAllAttendeeAudio();

    /**
     * Microphone faults reported through InMeetingServiceListener.onMicrophoneStatusError.
     */
    enum MobileRTCMicrophoneError {
        MobileRTCMicrophoneError_MicMuted,
        MobileRTCMicrophoneError_FeedbackDetected,
        MobileRTCMicrophoneError_MicUnavailable
    }
}
