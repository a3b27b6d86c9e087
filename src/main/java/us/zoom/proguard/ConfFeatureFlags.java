package us.zoom.proguard;

import us.zoom.internal.jni.helper.ZoomMeetingSDKCloseCaptionHelper;

/**
 * Caption and transcription flags of the meeting in progress.
 */
public final class ConfFeatureFlags {
    private ConfFeatureFlags() {
    }

    public static boolean isClosedCaptionOn() {
        return ZoomMeetingSDKCloseCaptionHelper.getInstance().isClosedCaptionOn();
    }

    public static boolean isTranscriptionOn() {
        return ZoomMeetingSDKCloseCaptionHelper.getInstance().isTranscriptionOn();
    }
}
