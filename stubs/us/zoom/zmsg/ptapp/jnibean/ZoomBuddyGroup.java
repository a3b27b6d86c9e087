// Stand-in for the native messenger's buddy group (a contact list of one type): its buddies in the order added.
package us.zoom.zmsg.ptapp.jnibean;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ZoomBuddyGroup {
    private final int type;
    private final List<ZoomBuddy> buddies = new CopyOnWriteArrayList<>();

    public ZoomBuddyGroup(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public int getBuddyCount() {
        return buddies.size();
    }

    public ZoomBuddy getBuddyAt(int index) {
        return index < 0 || index >= buddies.size() ? null : buddies.get(index);
    }

    public boolean containsBuddy(String jid) {
        for (ZoomBuddy buddy : buddies) {
            if (buddy.getJid().equals(jid)) {
                return true;
            }
        }
        return false;
    }

    /** The buddy joins the group once. */
    public void addBuddy(ZoomBuddy buddy) {
        if (buddy != null && !containsBuddy(buddy.getJid())) {
            buddies.add(buddy);
        }
    }
}
