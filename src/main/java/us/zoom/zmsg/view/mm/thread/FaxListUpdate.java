package us.zoom.zmsg.view.mm.thread;

import us.zoom.proguard.MessageItemData;

/**
 * Presents one chat session: on each resume it tells the session's observers to refresh, until it
 * is released.
 */
public class FaxListUpdate {
    private final MessageItemData messengerInst;
    private final SessionInfo sessionInfo;
    private final ObserverList observers;
    private boolean released;

    public FaxListUpdate(MessageItemData messengerInst, SessionInfo sessionInfo, ObserverList observers) {
        this.messengerInst = messengerInst;
        this.sessionInfo = sessionInfo;
        this.observers = observers;
    }

    public void onResume() {
        if (!released && messengerInst != null) {
            observers.notifySessionUpdated(sessionInfo);
        }
    }

    /** Stops the presenter; later resumes are ignored. */
    public void release() {
        released = true;
    }
}
