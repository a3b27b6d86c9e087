package us.zoom.zmsg.ptapp.mgr;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Unsent message drafts, by draft id, and the drafts changed since they were last read.
 */
public class DraftMessageMgr {
    /** Each draft: session id, thread id, text. */
    public final Map<String, String[]> drafts = new LinkedHashMap<>();
    public final Set<String> changedDrafts = new LinkedHashSet<>();

    /**
     * Saves the draft text of a chat session (and thread, null for the main chat); the draft id is
     * session and thread together. An empty text drops the draft.
     */
    public static void b(DraftMessageMgr manager, String sessionId, String threadId, String text) {
        String draftId = threadId == null ? sessionId : sessionId + "/" + threadId;
        if (text == null || text.isEmpty()) {
            manager.drafts.remove(draftId);
        } else {
            manager.drafts.put(draftId, new String[] {sessionId, threadId, text});
        }
        onDraftChanged(manager, draftId);
    }

    public static void onDraftChanged(DraftMessageMgr manager, String draftId) {
        if (draftId != null) {
            manager.changedDrafts.add(draftId);
        }
    }
}
