/*
 * Keeps one chat session's state object, an observer list and a presenter built from both, and
 * rebuilds the latter two only when the session id changes. Callers register observers, feed each
 * new session through updateSession, and bind a lifecycle so the current presenter is resumed and
 * released with the screen. The pin, mention and archive checks return false, and getBuddyInfo
 * returns null, when the current SessionInfo has no text-field shape.
 */
package us.zoom.zmsg.view.mm.thread;

import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import us.zoom.proguard.MessageItemData;
import us.zoom.zmsg.model.ZmBuddyMetaInfo;

/**
 * Holds the current session info, its observers and the presenter built from them.
 */
public class SessionModel {

    /**
     * Starts as a placeholder so the getters never see a null SessionInfo before the first
     * updateSession call.
     */
    private SessionInfo sessionInfo = new SessionInfo("", true);
    private ObserverList observers = new ObserverList();
    /**
     * Stays null until updateSession sees a new session id, which is why every lifecycle callback
     * checks it first.
     */
    private FaxListUpdate presenter;

    public void addObserver(ObserverList.SessionObserver observer) {
        observers.addObserver(observer);
    }

    public void removeObserver(ObserverList.SessionObserver observer) {
        observers.removeObserver(observer);
    }

    /** Rebuilds session info and re-creates presenter if session changed. */
    public void updateSession(MessageItemData messageItemData, String sessionId, boolean isUnmerged) {
        // TextUtils.equals is null-safe, so an unchanged id (including null against null) keeps
        // the old info and presenter and ignores the new message data and isUnmerged flag.
        if (!TextUtils.equals(sessionId, sessionInfo.getSessionId())) {
            sessionInfo = new SessionInfo(sessionId, isUnmerged);
            ObserverList oldObservers = observers.copy();
            observers.clear();
            // After this swap the field and the new presenter share one list instance, so
            // observers added later through addObserver reach the presenter's list.
            observers = oldObservers;

            if (presenter != null) {
                // The old presenter is released before it is replaced, so it does not keep running
                // beside the new one.
                presenter.release();
            }
            presenter = new FaxListUpdate(messageItemData, sessionInfo, oldObservers);
        }
    }

    public SessionInfo getSessionInfo() {
        return sessionInfo;
    }

    public String getSessionId() {
        return sessionInfo.getSessionId();
    }

    public SessionInfo.TextFieldShape getSessionDetails() {
        return sessionInfo.getTextFieldShape();
    }

    /** Returns the buddy info if available. */
    public ZmBuddyMetaInfo getBuddyInfo() {
        SessionInfo.TextFieldShape launchParams = sessionInfo.getTextFieldShape();
        return launchParams != null ? launchParams.getBuddyInfo() : null;
    }

    public boolean isPersistent() {
        return sessionInfo.isPersistent();
    }

    public boolean isReadOnly() {
        return sessionInfo.isReadOnly();
    }

    public boolean isTemporary() {
        return sessionInfo.isTemporary();
    }

    /** Checks pin status. */
    public boolean isPinned() {
        SessionInfo.TextFieldShape launchParams = sessionInfo.getTextFieldShape();
        return launchParams != null && launchParams.isPinned();
    }

    /** Checks mention status. */
    public boolean isMentioned() {
        SessionInfo.TextFieldShape launchParams = sessionInfo.getTextFieldShape();
        return launchParams != null && launchParams.isMentioned();
    }

    /** Checks archived status. */
    public boolean isArchived() {
        SessionInfo.TextFieldShape launchParams = sessionInfo.getTextFieldShape();
        return launchParams != null && launchParams.isArchived();
    }

    /** Binds lifecycle so presenter is notified on resume/destroy. */
    public void bindLifecycle(Lifecycle lifecycle) {
        lifecycle.addObserver(lifecycleObserver);
    }

    /**
     * Reads the presenter field when each event arrives, so a presenter rebuilt after
     * bindLifecycle still receives resume and destroy events.
     */
    private final LifecycleEventObserver lifecycleObserver = new LifecycleEventObserver() {
        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_RESUME) {
                if (presenter != null) {
                    presenter.onResume();
                }
            } else if (event == Lifecycle.Event.ON_DESTROY) {
                if (presenter != null) {
                    presenter.release();
                }
            }
        }
    };
}
