package us.zoom.zmsg.ptapp.mgr;

import java.util.ArrayList;
import java.util.List;

/**
 * Deep links into chats: the links handed in, and the chat targets (session, message, link)
 * resolved from them, in order.
 */
public class DeepLinkV2Manager {
    public final List<String> pendingLinks = new ArrayList<>();
    /** Each entry: session id, message id, link. */
    public final List<String[]> resolvedTargets = new ArrayList<>();

    /**
     * Queues link to be resolved; blank links are ignored.
     */
    public static void handleDeepLink(DeepLinkV2Manager manager, String link) {
        if (link == null || link.trim().isEmpty()) {
            return;
        }
        manager.pendingLinks.add(link);
    }

    /**
     * A link was resolved to the chat sessionId and the message messageId: it leaves the queue.
     */
    public static void i(DeepLinkV2Manager manager, String sessionId, String messageId, String link) {
        manager.pendingLinks.remove(link);
        manager.resolvedTargets.add(new String[] {sessionId, messageId, link});
    }
}
