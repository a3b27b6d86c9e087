package us.zoom.proguard

/** The recording part of the meeting screen's UI state. */
data class RecordingState(private val recordingActive: Boolean) {
    fun isRecordingActive(): Boolean = recordingActive
}
