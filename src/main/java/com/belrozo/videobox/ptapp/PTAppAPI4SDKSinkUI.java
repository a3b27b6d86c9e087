/*
 * Receives engine callbacks about push state, the conference instance, contacts, starred contacts,
 * presence and meeting invitations, and passes each one to the listeners registered on the
 * process-wide singleton. A listener joins through addListener and leaves through removeListener,
 * and each dispatch method walks the list in registration order. Most dispatch methods call one
 * fixed callback, while the star, presence and invitation ones choose or repeat callbacks from
 * their arguments. Listeners usually extend the no-op adapter and override only the events they
 * need.
 */
package com.belrozo.videobox.ptapp;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The engine's SDK sink: token expiry, auth results, push state and the end of the conference instance. */
public class PTAppAPI4SDKSinkUI {
    /**
     * Created when the class loads, so getInstance always returns this one object and all dispatch
     * methods share its listener list.
     */
    private static final PTAppAPI4SDKSinkUI INSTANCE = new PTAppAPI4SDKSinkUI();
    /**
     * A copy-on-write list lets a listener add or remove listeners during a dispatch: the running
     * loop keeps iterating the snapshot it started with, and the change takes effect from the next
     * dispatch.
     */
    private final List<IPTAppAPI4SDKSinkUIListener> listeners = new CopyOnWriteArrayList<>();

    /**
     * Every callback is invoked on each registered listener by the dispatch methods below, so an
     * implementation must be ready to receive all of them.
     */
    public interface IPTAppAPI4SDKSinkUIListener {
        void Notify_AuthTokenExpiredNotification();

        void onClientSDKAuthResultNotification(int status);

        void onZpnsNotify(int nTekenState);

        void Notify_VideoConfInstanceDestroyed();

        void onAcceptMeetingInvitation(long meetingNumber);

        void onCancelMeetingInvitation(long meetingNumber);

        void onContactPresenceUpdate(us.zoom.internal.jni.bean.NativePresenceInfoItem presenceItem, String requestId);

        void onDeclineMeetingInvitation(us.zoom.internal.jni.bean.NativeDeclineMeetingParam declineParam);

        void onGetContactPresence(java.util.List<us.zoom.internal.jni.bean.NativePresenceInfoItem> list, String requestId);

        void onGetContactProfiles(java.util.List<us.zoom.internal.jni.bean.NativeProfileInfoItem> items, String requestId);

        void onGetStarContactList(java.util.List<String> list, String requestId);

        void onInviteBuddyToMeeting(us.zoom.internal.jni.bean.NativeMeetingSDKInvitationInfo invitationInfo);

        void onStarContact(java.util.List<String> list, String requestId);

        void onUnstarContact(java.util.List<String> list, String requestId);
    }

    /**
     * All callbacks are empty, so a subclass overrides only the events it cares about and ignores
     * the rest.
     */
    public static class SimplePTAppAPI4SDKSinkUIListener implements IPTAppAPI4SDKSinkUIListener {
        @Override
        public void Notify_AuthTokenExpiredNotification() {
        }

        @Override
        public void onClientSDKAuthResultNotification(int status) {
        }

        @Override
        public void onZpnsNotify(int nTekenState) {
        }

        @Override
        public void Notify_VideoConfInstanceDestroyed() {
        }

        @Override
        public void onAcceptMeetingInvitation(long meetingNumber) {
        }

        @Override
        public void onCancelMeetingInvitation(long meetingNumber) {
        }

        @Override
        public void onContactPresenceUpdate(us.zoom.internal.jni.bean.NativePresenceInfoItem presenceItem, String requestId) {
        }

        @Override
        public void onDeclineMeetingInvitation(us.zoom.internal.jni.bean.NativeDeclineMeetingParam declineParam) {
        }

        @Override
        public void onGetContactPresence(java.util.List<us.zoom.internal.jni.bean.NativePresenceInfoItem> list, String requestId) {
        }

        @Override
        public void onGetContactProfiles(java.util.List<us.zoom.internal.jni.bean.NativeProfileInfoItem> items, String requestId) {
        }

        @Override
        public void onGetStarContactList(java.util.List<String> list, String requestId) {
        }

        @Override
        public void onInviteBuddyToMeeting(us.zoom.internal.jni.bean.NativeMeetingSDKInvitationInfo invitationInfo) {
        }

        @Override
        public void onStarContact(java.util.List<String> list, String requestId) {
        }

        @Override
        public void onUnstarContact(java.util.List<String> list, String requestId) {
        }
    }

    public static PTAppAPI4SDKSinkUI getInstance() {
        return INSTANCE;
    }

    /** The handle the engine calls back through (one sink per process). */
    public long getNativeHandle() {
        // Uses the identity hash of the singleton, so the value stays the same for the life of the
        // process as long as the object lives.
        return System.identityHashCode(this);
    }

    public void addListener(IPTAppAPI4SDKSinkUIListener listener) {
        // A null listener is ignored and one already registered, as judged by equals, is not added
        // twice, so it receives each event only once.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(IPTAppAPI4SDKSinkUIListener listener) {
        // Removing a listener that was never added leaves the list unchanged.
        listeners.remove(listener);
    }

    public void dispatchAuthTokenExpired() {
        // Runs on the caller's thread and calls the listeners one after another; an exception
        // thrown by one listener stops the loop, so later listeners miss this event.
        for (IPTAppAPI4SDKSinkUIListener l : listeners) {
            l.Notify_AuthTokenExpiredNotification();
        }
    }

    public void dispatchZpnsNotify(int state) {
        for (IPTAppAPI4SDKSinkUIListener l : listeners) {
            l.onZpnsNotify(state);
        }
    }

    public void dispatchVideoConfInstanceDestroyed() {
        for (IPTAppAPI4SDKSinkUIListener l : listeners) {
            l.Notify_VideoConfInstanceDestroyed();
        }
    }

    /** Engine callback: the answer to a star request (starred true) or an unstar request. */
    public void dispatchStarContact(java.util.List<String> jids, String requestId, boolean starred) {
        // The flag picks one of two callbacks for every listener; for example starred false with
        // jids [a, b] calls onUnstarContact([a, b], requestId) on each listener and onStarContact
        // on none.
        for (IPTAppAPI4SDKSinkUIListener l : listeners) {
            if (starred) {
                l.onStarContact(jids, requestId);
            } else {
                l.onUnstarContact(jids, requestId);
            }
        }
    }

    public void dispatchStarContactList(java.util.List<String> jids, String requestId) {
        for (IPTAppAPI4SDKSinkUIListener l : listeners) {
            l.onGetStarContactList(jids, requestId);
        }
    }

    public void dispatchContactProfiles(java.util.List<us.zoom.internal.jni.bean.NativeProfileInfoItem> items, String requestId) {
        for (IPTAppAPI4SDKSinkUIListener l : listeners) {
            l.onGetContactProfiles(items, requestId);
        }
    }

    public void dispatchContactPresence(java.util.List<us.zoom.internal.jni.bean.NativePresenceInfoItem> items, String requestId) {
        for (IPTAppAPI4SDKSinkUIListener l : listeners) {
            l.onGetContactPresence(items, requestId);
            // Each listener first gets the whole list, then one onContactPresenceUpdate per item,
            // before the next listener gets anything; with two listeners and three items there are
            // eight calls, four per listener. A null items list throws on the inner loop.
            for (us.zoom.internal.jni.bean.NativePresenceInfoItem item : items) {
                l.onContactPresenceUpdate(item, requestId);
            }
        }
    }

    public void dispatchInviteBuddyToMeeting(us.zoom.internal.jni.bean.NativeMeetingSDKInvitationInfo info) {
        for (IPTAppAPI4SDKSinkUIListener l : listeners) {
            l.onInviteBuddyToMeeting(info);
        }
    }

    public void dispatchMeetingInvitationAnswer(long meetingNumber, boolean accepted, us.zoom.internal.jni.bean.NativeDeclineMeetingParam decline) {
        for (IPTAppAPI4SDKSinkUIListener l : listeners) {
            // Acceptance wins over the decline data: accepted true always calls
            // onAcceptMeetingInvitation, even when decline is not null. Otherwise a decline param
            // calls onDeclineMeetingInvitation, and a null one calls onCancelMeetingInvitation
            // with the meeting number.
            if (accepted) {
                l.onAcceptMeetingInvitation(meetingNumber);
            } else if (decline != null) {
                l.onDeclineMeetingInvitation(decline);
            } else {
                l.onCancelMeetingInvitation(meetingNumber);
            }
        }
    }
}
