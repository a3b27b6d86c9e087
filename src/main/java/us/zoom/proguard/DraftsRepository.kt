package us.zoom.proguard

import java.util.concurrent.ConcurrentHashMap

/** Keeps the drafts saved in each chat session, in the order they were saved. */
class DraftsRepository(val isEnabled: Boolean = true) {
    private val drafts = ConcurrentHashMap<String, MutableList<ThreadDraft>>()

    fun saveDraft(sessionId: String, draft: ThreadDraft) {
        drafts.getOrPut(sessionId) { java.util.Collections.synchronizedList(mutableListOf()) }.add(draft)
    }

    /** A copy of the session's drafts; null when none was saved there. */
    fun getDrafts(sessionId: String): List<ThreadDraft>? = drafts[sessionId]?.toList()
}
