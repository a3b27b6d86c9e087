package us.zoom.proguard

import com.belrozo.videobox.conference.jni.annotation.AnnotationSession

/**
 * The share sessions of the meeting, one per conference instance, each with its annotation
 * session.
 */
class ShareSessionManager {
    private val sessions = HashMap<Int, AnnotationSession>()

    var config: ShareSessionConfig? = null

    /** The session of the configured instance, opened on first use. */
    fun getActiveSessionId(): Int {
        val current = config ?: ShareSessionConfig.create()
        val id = current.confInstanceType
        sessions.getOrPut(id) { AnnotationSession(id, current.attendeeAnnotateDisable) }
        return id
    }

    fun getSession(sessionId: Int): Any? = sessions[sessionId]
}
