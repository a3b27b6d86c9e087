/*
 * Posts the newest non-empty text draft for a session, unless a newer draft with empty text
 * exists. Loading runs in viewModelScope and stops early if the repository is disabled or returns
 * no drafts.
 */
package us.zoom.zmsg.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import us.zoom.proguard.DraftsRepository
import us.zoom.proguard.PostableLiveData
import us.zoom.proguard.StringUtils
import us.zoom.proguard.ThreadDraft

class ThreadDraftViewModel(private val draftsRepository: DraftsRepository) : ViewModel() {
    val draft = PostableLiveData<String>()

    fun loadLastDraft(sessionId: String) = viewModelScope.launch {
        if (!draftsRepository.isEnabled) {
            return@launch
        }

        val drafts = draftsRepository.getDrafts(sessionId)

        if (drafts.isNullOrEmpty()) {
            return@launch
        }

        // saved tracks the newest valid draft with empty text; textDraft tracks the newest valid
        // draft with text.
        var saved: ThreadDraft? = null
        var textDraft: ThreadDraft? = null

        //find thread text draft and last saved
        drafts.forEach {
            if (!it.isValid) {
                return@forEach
            }

            if (StringUtils.isEmpty(it.text)
                && (saved == null
                        || saved!!.timestamp < it.timestamp)
            ) {
                saved = it
            }

            // The first draft with text is taken, and after that only a draft with a later
            // timestamp replaces it.
            if (textDraft == null
                && !StringUtils.isEmpty(it.text)
                || (textDraft != null
                        && !StringUtils.isEmpty(it.text)
                        && it.timestamp > textDraft!!.timestamp)
            ) {
                textDraft = it
            }
        }

        // A newer empty draft stops the load, so no older text is posted. With equal timestamps,
        // the text draft is still posted.
        if (saved != null
            && textDraft != null
            && saved!!.timestamp > textDraft!!.timestamp
        ) {
            //saved timestamp greater than text draft timestamp
            return@launch
        }

        if (textDraft == null) {
            return@launch
        }

        // A draft whose text is null is not posted.
        textDraft!!.text?.let {
            draft.postValue(it)
        }
    }
}
