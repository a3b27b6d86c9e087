package us.zoom.component.blbase.blcore.messenger.messages.platform

/** Messages the platform (PT) process handles; callers send the ordinal as the message id. */
enum class IZmPTAwareMessage {
    /** Show the meeting-end message (payload: ActionEndMeetingMsgParam). */
    ACTION_SHOW_MEETING_END_MSG,

    /** Stop the phone call's audio, so the meeting can use the microphone. */
    ACTION_DISABLE_PHONE_AUDIO
}
