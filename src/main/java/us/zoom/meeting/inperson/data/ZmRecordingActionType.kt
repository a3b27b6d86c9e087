package us.zoom.meeting.inperson.data

/** A tap on the recording control bar. */
enum class ZmRecordingActionType {
    Start, Pause, Resume, Stop
}
