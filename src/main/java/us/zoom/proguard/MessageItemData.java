package us.zoom.proguard;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The team-chat messenger instance a chat view works with. */
public abstract class MessageItemData {
    private final us.zoom.zmsg.ptapp.MessengerUIListenerMgr messengerUIListenerMgr = new us.zoom.zmsg.ptapp.MessengerUIListenerMgr();

    /** The messenger of this instance, null while there is none. */
    public abstract us.zoom.zmsg.ptapp.trigger.ZoomMessenger getZoomMessenger();

    /** The listeners this instance's messenger callbacks go to. */
    public us.zoom.zmsg.ptapp.MessengerUIListenerMgr getMessengerUIListenerMgr() {
        return messengerUIListenerMgr;
    }

    private final List<Releasable> releasables = new CopyOnWriteArrayList<>();

    /** Keeps the object, to be released together with this instance. */
    public void addReleasable(Releasable releasable) {
        if (releasable != null && !releasables.contains(releasable)) {
            releasables.add(releasable);
        }
    }
    private final ContactRequestHelper contactRequestHelper = new ContactRequestHelper();

    /** The contact requests of this instance's messenger. */
    public ContactRequestHelper getContactRequestHelper() {
        return contactRequestHelper;
    }

    private us.zoom.zmsg.ptapp.mgr.ScheduleChannelMeetingMgr scheduleChannelMeetingMgr;

    /** Channel meeting cards of this instance's messenger. */
    public synchronized us.zoom.zmsg.ptapp.mgr.ScheduleChannelMeetingMgr getScheduleChannelMeetingMgr() {
        if (scheduleChannelMeetingMgr == null) {
            scheduleChannelMeetingMgr = new us.zoom.zmsg.ptapp.mgr.ScheduleChannelMeetingMgr();
        }
        return scheduleChannelMeetingMgr;
    }

    /** Contacts of this instance's messenger by JID. */
    public us.zoom.zmsg.model.BuddyRepository getBuddyRepository() {
        return new us.zoom.zmsg.model.BuddyRepository(this);
    }

    /** Nobody is signed in to this instance's messenger. */
    public boolean isGuestUser() {
        us.zoom.zmsg.ptapp.trigger.ZoomMessenger messenger = getZoomMessenger();
        return messenger == null || messenger.getMyself() == null;
    }

    /** The JID is the signed-in user's own. */
    public boolean isMyself(String jid) {
        us.zoom.zmsg.ptapp.trigger.ZoomMessenger messenger = getZoomMessenger();
        us.zoom.zmsg.ptapp.jnibean.ZoomBuddy myself = messenger == null ? null : messenger.getMyself();
        return myself != null && jid != null && jid.equals(myself.getJid());
    }
}
