// Stand-in for the native meeting engine's virtual name tag helper: the roster and the on/off switch.
package us.zoom.internal.jni.helper;

import java.util.ArrayList;
import java.util.List;

import us.zoom.internal.jni.bean.CmmSmartNameTagUser;

public final class ZoomMeetingSDKVirtualSmartNameHelper {
    private static final ZoomMeetingSDKVirtualSmartNameHelper INSTANCE = new ZoomMeetingSDKVirtualSmartNameHelper();
    private final List<CmmSmartNameTagUser> roster = new ArrayList<>();
    private boolean enabled;

    public static ZoomMeetingSDKVirtualSmartNameHelper getInstance() {
        return INSTANCE;
    }

    public boolean isVirtualNameTagSupported() {
        return true;
    }

    /** Turns name tags on or off; the result (0) goes to the last-error slot. */
    public synchronized void enableVirtualNameTag(boolean enable) {
        enabled = enable;
        ZoomMeetingSDKLastErrorHelper.getInstance().setLastError(0);
    }

    public synchronized boolean isVirtualNameTagEnabled() {
        return enabled;
    }

    /** Replaces the roster; an empty list clears it. The result goes to the last-error slot. */
    public synchronized void updateRosterInfo(List<CmmSmartNameTagUser> users) {
        roster.clear();
        roster.addAll(users);
        ZoomMeetingSDKLastErrorHelper.getInstance().setLastError(0);
    }

    public synchronized List<CmmSmartNameTagUser> getRoster() {
        return new ArrayList<>(roster);
    }
}
