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

    /**
     * Makes the link that opens a one-to-one chat with the signed-in user and reports it through
     * DeepLinkV2ManagerUI: null with error 1 when no user is signed in or no domain is set.
     */
    public void make1to1Link() {
        com.belrozo.videobox.common.user.PTUserProfile profile = us.zoom.proguard.UserProfileProvider.getUserProfile();
        String domain = com.belrozo.videobox.ptapp.ZmPTApp.getInstance().getSdkApp().getDomain();
        if (profile == null || profile.getUserID().isEmpty() || domain == null || domain.isEmpty()) {
            us.zoom.zmsg.ptapp.callback.DeepLinkV2ManagerUI.getInstance().onMake1to1LinkCallback(null, 1);
            return;
        }
        String host = domain.startsWith("http") ? domain : "https://" + domain;
        String link = host + "/launch/chat/1to1?uid=" + android.net.Uri.encode(profile.getUserID());
        us.zoom.zmsg.ptapp.callback.DeepLinkV2ManagerUI.getInstance().onMake1to1LinkCallback(link, 0);
    }
}
