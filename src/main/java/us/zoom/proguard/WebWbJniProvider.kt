package us.zoom.proguard

import com.belrozo.videobox.ptapp.ZmPTApp
import com.belrozo.videobox.webwb.jni.MeetingWebWbJniMgr

/** Gives the meeting's web whiteboard engine; it exists only while the user is in a meeting. */
class WebWbJniProvider private constructor() {
    companion object {
        private val INSTANCE = WebWbJniProvider()

        @JvmStatic
        fun getInstance(): WebWbJniProvider = INSTANCE
    }

    private var jniMgr: MeetingWebWbJniMgr? = null

    /** The user's node in the meeting the manager belongs to; each join gives a new node. */
    private var myNodeId = 0L

    @Synchronized
    fun getJniMgr(): MeetingWebWbJniMgr? {
        val conf = ZmPTApp.getInstance().getConfApp()
        if (!conf.isInMeeting()) {
            jniMgr = null
            return null
        }
        if (jniMgr == null || myNodeId != conf.getMyNodeId()) {
            jniMgr = MeetingWebWbJniMgr()
            myNodeId = conf.getMyNodeId()
        }
        return jniMgr
    }
}
