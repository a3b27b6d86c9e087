// Stand-in for the native engine's meeting web whiteboard: whether the meeting offers it and its share.
package com.belrozo.videobox.webwb.jni;

import com.belrozo.videobox.ptapp.ZmPTApp;

import us.zoom.internal.jni.helper.ZoomMeetingSDKShareHelper;

public class MeetingWebWbJniMgr {
    private boolean webWbEnabled = true;
    private boolean whiteboardSharing;

    /** The meeting offers the web whiteboard (a meeting option; on unless the host turned it off). */
    public synchronized boolean isWebWbEnabled() {
        return webWbEnabled;
    }

    public synchronized void setWebWbEnabled(boolean enabled) {
        webWbEnabled = enabled;
    }

    /** Starts sharing a new whiteboard as this user's share; false when the engine refuses it. */
    public boolean startMeetingNewWhiteboardShare() {
        if (!isWebWbEnabled()) {
            return false;
        }
        boolean started = ZoomMeetingSDKShareHelper.getInstance().startShare(false, false);
        synchronized (this) {
            whiteboardSharing = started;
        }
        return started;
    }

    /** This user shares a whiteboard. */
    public synchronized boolean isWhiteboardSharing() {
        return whiteboardSharing && ZmPTApp.getInstance().getConfApp().getSharingNodeId() == ZmPTApp.getInstance().getConfApp().getMyNodeId();
    }

    /** Stops this user's whiteboard share. */
    public void stopWhiteboardShare() {
        boolean wasSharing;
        synchronized (this) {
            wasSharing = isWhiteboardSharing();
            whiteboardSharing = false;
        }
        if (wasSharing) {
            ZoomMeetingSDKShareHelper.getInstance().stopShare();
        }
    }
}
