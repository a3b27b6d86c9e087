package us.zoom.proguard;

import com.belrozo.videobox.confapp.CmmUser;

import us.zoom.internal.jni.helper.ZoomMeetingSDKParticipantHelper;

/**
 * Users of a conference instance.
 */
public final class ConfUserUtils {
    private ConfUserUtils() {
    }

    /** The user of that conference instance, or null; the engine runs one instance. */
    public static CmmUser getUserById(int confInstType, long nodeId) {
        return ZoomMeetingSDKParticipantHelper.getInstance().getUserById(nodeId);
    }
}
