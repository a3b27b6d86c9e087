package us.zoom.proguard

import androidx.fragment.app.FragmentActivity

import com.belrozo.videobox.conference.jni.annotation.AnnotationSession

/**
 * Annotation on shared content, as the share component reaches it.
 */
interface MeetingAnnotationProvider {
    /** The annotation session of share session [id], created on first use. */
    fun getAnnotationSession(id: Int): AnnotationSession

    fun setAttendeeAnnotateDisable(id: Int, disable: Boolean)

    fun isAttendeeAnnotateDisable(id: Int): Boolean

    /** The share is being annotated/edited on the meeting screen [activity]. */
    fun setShareEditState(activity: FragmentActivity?, isEditShare: Boolean)

    fun isRecording(activity: FragmentActivity?): Boolean

    /** Where annotated shares are saved with the recording. */
    fun getRecordPath(): String
}
