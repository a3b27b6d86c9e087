package us.zoom.proguard

import com.belrozo.videobox.ptapp.ZmPTApp

/** The share part of the conference context. */
object ShareModule {
    fun getSessionMonitor(): ShareSessionMonitor = ShareSessionMonitor
}

/**
 * The share sessions (by session id) the engine has told complete in the meeting in progress (by
 * its call id); a session stays complete until another meeting starts.
 */
object ShareSessionMonitor {
    private var callId = ""
    private val completed = HashSet<Int>()

    private fun sessionsOfThisMeeting(): MutableSet<Int> {
        val current = ZmPTApp.getInstance().getConfApp().getActiveCallId()
        if (current != callId) {
            completed.clear()
            callId = current
        }
        return completed
    }

    @Synchronized
    fun isSessionCompleted(sessionId: Int): Boolean = sessionsOfThisMeeting().contains(sessionId)

    @Synchronized
    fun onSessionCompleted(sessionId: Int) {
        sessionsOfThisMeeting().add(sessionId)
    }
}
