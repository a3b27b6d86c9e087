// Stand-in for the native team-chat messenger: the chat session of the meeting in progress.
package us.zoom.zmsg.ptapp.trigger;

import com.belrozo.videobox.ptapp.ZmPTApp;

public class ZoomMessenger {
    /** The id of the meeting's group chat session: the meeting's call id, "" outside a meeting. */
    public String getSeesionID() {
        return ZmPTApp.getInstance().getConfApp().getActiveCallId();
    }

    private final java.util.Map<String, Integer> resourcePermissions = new java.util.concurrent.ConcurrentHashMap<>();

    /** Records the user's permission on a whiteboard or document (negative: access revoked). */
    public void setResourcePermission(String resourceId, int permission) {
        if (resourceId != null) {
            resourcePermissions.put(resourceId, permission);
        }
    }

    /** The recorded permission; 0 (view) for a resource with no record, -1 for no id. */
    public int getResourcePermission(String resourceId) {
        if (resourceId == null || resourceId.isEmpty()) {
            return -1;
        }
        Integer permission = resourcePermissions.get(resourceId);
        return permission == null ? 0 : permission;
    }

    private volatile boolean enableSidebarNewTabStyle;
    private volatile boolean enableExternalApprove;

    /** Whether the sidebar shows its tabs in the new style (the account's setting, off until set). */
    public boolean isEnableSidebarNewTabStyle() {
        return enableSidebarNewTabStyle;
    }

    public void setEnableSidebarNewTabStyle(boolean enable) {
        enableSidebarNewTabStyle = enable;
    }

    /** Whether chats with external contacts need approval (the account's setting, off until set). */
    public boolean isEnableExternalApprove() {
        return enableExternalApprove;
    }

    public void setEnableExternalApprove(boolean enable) {
        enableExternalApprove = enable;
    }

    private final java.util.Map<String, us.zoom.zmsg.ptapp.jnibean.ZoomBuddy> buddies = new java.util.concurrent.ConcurrentHashMap<>();

    /** The contact with that JID, added on first use of a non-empty JID; null for an empty one. */
    public us.zoom.zmsg.ptapp.jnibean.ZoomBuddy getBuddyWithJID(String jid) {
        if (jid == null || jid.isEmpty()) {
            return null;
        }
        return buddies.computeIfAbsent(jid, us.zoom.zmsg.ptapp.jnibean.ZoomBuddy::new);
    }

    private final us.zoom.zmsg.ptapp.mgr.DeepLinkV2Manager deepLinkManager = new us.zoom.zmsg.ptapp.mgr.DeepLinkV2Manager();

    /** The messenger's deep-link manager. */
    public us.zoom.zmsg.ptapp.mgr.DeepLinkV2Manager getDeepLinkManager() {
        return deepLinkManager;
    }
}
