package us.zoom.zmsg.deeplink;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import us.zoom.proguard.zb;

/**
 * Chat info (the chat's display name) by session id, looked up for deep links.
 */
public class ChatInfoRepositoryImpl {
    private final Map<String, String> chatInfo = new HashMap<>();

    public void put(String sessionId, String info) {
        chatInfo.put(sessionId, info);
    }

    /**
     * The lookup task's body: answers callback with the info of sessionId (null when unknown),
     * unless the screen that asked, held by owner, is gone.
     */
    public static void c(ChatInfoRepositoryImpl repository, String sessionId, WeakReference owner, zb callback) {
        if (owner == null || owner.get() == null || callback == null) {
            return;
        }
        callback.a(sessionId, repository.chatInfo.get(sessionId));
    }
}
