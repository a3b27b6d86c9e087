package us.zoom.proguard

/** Whether a meeting process is running, as the process that starts meetings last set it. */
object BlHelper {
    @Volatile
    private var meetingRunning = false

    fun setMeetingRunning(running: Boolean) {
        meetingRunning = running
    }

    fun isMeetingRunning(): Boolean = meetingRunning
}
