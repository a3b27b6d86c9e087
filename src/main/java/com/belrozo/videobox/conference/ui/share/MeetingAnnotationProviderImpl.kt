/*
 * Hands out one annotation session per integer id, creating it on first request and caching it so
 * later calls with that id reuse the same object. The attendee-annotation flag setter and getter
 * both go through that cache, so a flag set for an id is read back from the same session. Share
 * edit state and recording status are handled through the activity's dispatcher and the conference
 * view model.
 */
package com.belrozo.videobox.conference.ui.share

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.belrozo.videobox.conference.jni.annotation.AnnotationSession
import us.zoom.proguard.ExtralStateEvent
import us.zoom.proguard.ExtralStateHelper
import us.zoom.proguard.MeetingAnnotationProvider
import us.zoom.proguard.PipHelper
import us.zoom.proguard.RecordingViewModel
import us.zoom.proguard.RecordingState
import us.zoom.proguard.SummaryFeatures
import us.zoom.switchscene.data.ExtralState

class MeetingAnnotationProviderImpl : MeetingAnnotationProvider {

    companion object {
        private const val TAG = "MeetingAnnotationProviderImpl"
    }

    /**
     * Created on first access without locking. Entries are never removed, so each session stays
     * cached for as long as this provider exists.
     */
    private val annotationSessionMap: MutableMap<Int, AnnotationSession> by lazy(LazyThreadSafetyMode.NONE) {
        LinkedHashMap()
    }

    override fun getAnnotationSession(id: Int): AnnotationSession {
        return annotationSessionMap[id] ?: AnnotationSession(id).also {
            annotationSessionMap[id] = it
        }
    }

    override fun setAttendeeAnnotateDisable(id: Int, disable: Boolean) {
        getAnnotationSession(id).setAttendeeAnnotateDisable(disable)
    }

    override fun setShareEditState(activity: FragmentActivity?, isEditShare: Boolean) {
        activity?.let {
            ExtralStateHelper.getDispatcher(it)?.dispatch(ExtralStateEvent(ExtralState.ShareExtralStateForEdit,
                isEditShare))
        }
    }

    override fun isRecording(activity: FragmentActivity?): Boolean {
        // Returns false if any link in the chain is null: no activity, no conference view model,
        // or no recording UI state.
        return (PipHelper.getConfViewModel(activity as Activity?)?.getUIState(RecordingViewModel::class.java.name) as RecordingState?)?.isRecordingActive() ?: false
    }

    override fun getRecordPath(): String {
        return SummaryFeatures.getRecordPath()
    }

    override fun isAttendeeAnnotateDisable(id: Int): Boolean {
        return getAnnotationSession(id).getAttendeeAnnotateDisable()
    }
}
