package us.zoom.proguard;

import com.belrozo.videobox.ptapp.ZmPTApp;

import us.zoom.internal.jni.helper.ZoomMeetingSDKCloseCaptionHelper;
import us.zoom.internal.jni.helper.ZoomMeetingSDKMeetingHelper;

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

    public static boolean isWebinar() {
        return ZoomMeetingSDKMeetingHelper.getInstance().isWebinar();
    }

    private static volatile boolean reactionsDisabledByMeeting;

    /** Reactions exist only inside a meeting, and not when the meeting turned them off. */
    public static boolean isReactionsSupported() {
        return ZmPTApp.getInstance().getConfApp().isInMeeting() && !reactionsDisabledByMeeting;
    }

    public static void setReactionsDisabledByMeeting(boolean disabled) {
        reactionsDisabledByMeeting = disabled;
    }

    /** Custom emojis are offered wherever reactions are. */
    public static boolean isCustomEmojiEnabled() {
        return isReactionsSupported();
    }

    /** Breakout rooms are open in the meeting. */
    public static boolean isBOEnabled() {
        return us.zoom.internal.BOController.getInstance().isBOStarted();
    }
}
