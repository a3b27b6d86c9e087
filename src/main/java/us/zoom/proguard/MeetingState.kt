package us.zoom.proguard

/** The meeting process as the starting process knows it: its command line, its pid and the starter's pid. */
class MeetingState {
    private var commandLine: String = ""
    private var ptPid: Int = 0
    private var meetingPid: Int = 0

    fun setCommandLine(commandLine: String) {
        this.commandLine = commandLine
    }

    fun setPtPid(pid: Int) {
        ptPid = pid
    }

    fun setMeetingPid(pid: Int) {
        meetingPid = pid
    }

    fun getMeetingPid(): Int = meetingPid

    /** A meeting process was found (a positive pid). */
    fun isRunning(): Boolean = meetingPid > 0

    /** [STATE_RUNNING] while a meeting process runs, else [STATE_IDLE]. */
    fun getState(): Int = if (isRunning()) STATE_RUNNING else STATE_IDLE

    companion object {
        const val STATE_IDLE = 0
        const val STATE_RUNNING = 1
    }
}
