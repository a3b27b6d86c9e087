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

    private final java.util.Map<Long, String[]> canvases = new java.util.HashMap<>();
    private boolean showBackClassicWBTip;

    /** The engine opened a whiteboard canvas under that navigation id: its URL and web-view instance id. */
    public synchronized void openCanvas(long navigationId, String url, String instanceId) {
        canvases.put(navigationId, new String[] {url, instanceId});
    }

    /** The URL of the canvas under that navigation id; null when none is open. */
    public synchronized String getUrl(long navigationId) {
        String[] canvas = canvases.get(navigationId);
        return canvas == null ? null : canvas[0];
    }

    public synchronized String getInstanceId(long navigationId) {
        String[] canvas = canvases.get(navigationId);
        return canvas == null ? null : canvas[1];
    }

    /** The meeting also offers the classic whiteboard, so the user is told how to go back to it. */
    public synchronized boolean shouldShowBackClassicWBTip() {
        return showBackClassicWBTip;
    }

    public synchronized void setShowBackClassicWBTip(boolean show) {
        showBackClassicWBTip = show;
    }
}
