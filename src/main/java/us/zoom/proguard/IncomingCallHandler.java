package us.zoom.proguard;

import com.belrozo.videobox.confapp.meeting.premeeting.confIntent.ZMNewIncomingCallConfIntentWrapper;

import us.zoom.uicommon.activity.ZMActivity;

/** An incoming meeting call that reached a meeting screen: it waits there for the user's answer. */
public final class IncomingCallHandler {
    private static volatile ZMNewIncomingCallConfIntentWrapper.Invitation pending;

    private IncomingCallHandler() {
    }

    public static void handle(ZMActivity activity, ZMNewIncomingCallConfIntentWrapper.Invitation invitation) {
        pending = invitation;
    }

    /** The call waiting for an answer, null when none. */
    public static ZMNewIncomingCallConfIntentWrapper.Invitation getPendingCall() {
        return pending;
    }
}
