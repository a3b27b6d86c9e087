// Stand-in for the native messenger's contact (buddy): its JID and presence.
package us.zoom.zmsg.ptapp.jnibean;

public class ZoomBuddy {
    private final String jid;
    private volatile int presence;
    private volatile int presenceStatus;

    public ZoomBuddy(String jid) {
        this.jid = jid == null ? "" : jid;
    }

    public String getJid() {
        return jid;
    }

    public int getPresence() {
        return presence;
    }

    public int getPresenceStatus() {
        return presenceStatus;
    }

    /** The messenger records a presence change of the contact. */
    public void setPresence(int presence, int presenceStatus) {
        this.presence = presence;
        this.presenceStatus = presenceStatus;
    }
    private volatile String screenName;

    /** The name the contact chose to show, null when it set none. */
    public String getScreenName() {
        return screenName;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }
}
