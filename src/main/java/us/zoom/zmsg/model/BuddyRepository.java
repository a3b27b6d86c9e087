package us.zoom.zmsg.model;

import us.zoom.proguard.MessageItemData;
import us.zoom.zmsg.ptapp.jnibean.ZoomBuddy;
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger;

/** Looks up the contacts a messenger instance knows. */
public class BuddyRepository {
    private final MessageItemData inst;

    public BuddyRepository(MessageItemData inst) {
        this.inst = inst;
    }

    /** The contact with that JID, null when the messenger or the contact is missing. */
    public ZmBuddyMetaInfo getBuddyByJid(String jid) {
        ZoomMessenger messenger = inst.getZoomMessenger();
        ZoomBuddy buddy = messenger == null || jid == null ? null : messenger.getBuddyWithJID(jid);
        return buddy == null ? null : new ZmBuddyMetaInfo(buddy.getJid(), buddy.getScreenName(), null);
    }
}
