/*
 * Voicemail content view used inside a list cover. It sends callback, delete, play and more
 * requests to the attached list view, and height and dismiss changes to the cover's UI controller.
 * Both targets are nullable properties. Requests made before they are set, or after releaseBinding
 * clears listView, do nothing.
 */
package com.belrozo.videobox.view.sip.coverview

import android.content.Context
import android.util.AttributeSet
import com.belrozo.videobox.view.sip.ListCoverView
import com.belrozo.videobox.view.sip.PhonePBXVoiceMailListView
import us.zoom.proguard.PBXCallHistoryItem

class PBXVoicemailListCoverContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : PBXVoicemailContentView(context, attrs) {

    companion object {
        private fun runDelayedRefresh(contentView: PBXVoicemailListCoverContentView) {
            contentView.attachMediaToggle()
        }
    }

    var listView: PhonePBXVoiceMailListView? = null

    var coverViewUIController: ListCoverView.CoverViewUIController? = null

    override fun releaseBinding(voicemailChanged: Boolean) {
        super.releaseBinding(voicemailChanged)
        listView = null
    }

    override fun onCallbackRequested(voicemail: PBXCallHistoryItem) {
        listView?.requestCallback(voicemail.phoneNumber, voicemail.displayName)
    }

    override fun onDeleteRequested(voicemail: PBXCallHistoryItem) {
        if (voicemail.canDelete) {
            listView?.requestDelete(voicemail.id)
        }
        // The cover is dismissed even when the voicemail cannot be deleted.
        coverViewUIController?.dismiss()
    }

    override fun onPlayRequested(voicemail: PBXCallHistoryItem) {
        if (!voicemail.isRead) {
            if (voicemail.isPlayable) {
                // Play is only requested for unread, playable voicemails; read or unplayable ones
                // are ignored here.
                listView?.requestPlay(voicemail.id, false)
            }
        }
    }

    override fun onMoreRequested(voicemail: PBXCallHistoryItem) {
        listView?.requestMore(voicemail.id)
    }

    override fun setDynamicHeight(phase: ExpandPhase) {
        coverViewUIController?.setDynamicHeight(phase)
    }

    fun scheduleDelayedRefresh() {
        if (getPbxCallHistory()?.shouldRefresh == true) {
            // Attaching the media toggle is deferred by 400 ms, and only happens when the call
            // history asks for a refresh.
            uiHandler.postDelayed({ runDelayedRefresh(this) }, 400L)
        }
    }

    /**
     * A cover opened from the panel passes false as voicemailChanged; otherwise it passes true.
     */
    val onCoverViewDismiss = { openedFromPanel: Boolean ->
        releaseBinding(!openedFromPanel)
    }
}
