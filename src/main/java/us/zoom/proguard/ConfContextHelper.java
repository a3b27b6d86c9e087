package us.zoom.proguard;

import com.belrozo.videobox.confapp.CmmConfContext;

import us.zoom.internal.jni.helper.ZoomMeetingSDKBridgeHelper;

/**
 * The conference context of the meeting in progress, or null.
 */
public final class ConfContextHelper {
    private ConfContextHelper() {
    }

    public static CmmConfContext getConfContext() {
        return ZoomMeetingSDKBridgeHelper.getInstance().getConfContext();
    }
}
