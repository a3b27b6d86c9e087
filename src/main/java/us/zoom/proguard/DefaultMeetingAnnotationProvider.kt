package us.zoom.proguard

import androidx.fragment.app.FragmentActivity

import com.belrozo.videobox.conference.jni.annotation.AnnotationSession
import com.belrozo.videobox.ptapp.ZmPTApp

import us.zoom.internal.jni.helper.ZoomMeetingSDKShareHelper

/**
 * The annotation provider used until the meeting installs its own: the engine's one share keeps the
 * attendee-annotation switch and the recording state; the edit state is kept here.
 */
class DefaultMeetingAnnotationProvider : MeetingAnnotationProvider {
    private val sessions = HashMap<Int, AnnotationSession>()
    private var editingShare = false

    override fun getAnnotationSession(id: Int): AnnotationSession =
        sessions.getOrPut(id) { AnnotationSession(id, ZoomMeetingSDKShareHelper.getInstance().isAttendeeAnnotateDisable()) }

    override fun setAttendeeAnnotateDisable(id: Int, disable: Boolean) {
        getAnnotationSession(id).setAttendeeAnnotateDisable(disable)
        ZoomMeetingSDKShareHelper.getInstance().setAttendeeAnnotateDisable(disable)
    }

    override fun isAttendeeAnnotateDisable(id: Int): Boolean = getAnnotationSession(id).getAttendeeAnnotateDisable()

    override fun setShareEditState(activity: FragmentActivity?, isEditShare: Boolean) {
        editingShare = isEditShare
    }

    fun isEditingShare(): Boolean = editingShare

    override fun isRecording(activity: FragmentActivity?): Boolean = ZmPTApp.getInstance().getConfApp().isRecording()

    override fun getRecordPath(): String = SummaryFeatures.getRecordPath()
}
