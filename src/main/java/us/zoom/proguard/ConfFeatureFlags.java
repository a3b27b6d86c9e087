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

    /** The meeting runs one conference instance: no breakout rooms are open. */
    public static boolean isSingleInstanceMode() {
        return !isBOEnabled();
    }

    /** Breakout rooms are open in the meeting. */
    public static boolean isBOEnabled() {
        return us.zoom.internal.BOController.getInstance().isBOStarted();
    }

    /**
     * A meeting option the engine read from the link that launched the meeting in progress
     * ([name]=1 in its query); off outside a meeting.
     */
    public static boolean isMeetingOptionOn(String name) {
        ZmPTApp.ConfApp conf = ZmPTApp.getInstance().getConfApp();
        String url = conf.getJoinMeetingUrl();
        return conf.getConfStatus() != ZmPTApp.CONF_STATUS_IDLE && url != null
                && "1".equals(android.net.Uri.parse(url).getQueryParameter(name));
    }

    public static boolean isMeetingQueryEnabled() {
        return isMeetingOptionOn("query");
    }

    public static boolean isSmartSummarySupported() {
        return isMeetingOptionOn("summary");
    }

    /** The meeting shows a disclaimer that joiners must agree to. */
    public static boolean isDisclaimerEnabled() {
        return isMeetingOptionOn("disclaimer");
    }

    public static boolean isInternalMMRMode() {
        return isMeetingOptionOn("internalmmr");
    }

    public static boolean isMeetingConnectorMode() {
        return isMeetingOptionOn("connector");
    }

    public static boolean isMultiLanguageTranscriptionSupported() {
        return isMeetingOptionOn("mlt");
    }

    /** The AI companion runs the meeting's summary itself. */
    public static boolean isAICONEnabled() {
        return isMeetingOptionOn("aicon");
    }

    public static boolean isRSGatewayEnabled() {
        return isMeetingOptionOn("rsgw");
    }

    /** The user's setting to start the AI summary with each meeting. */
    public static boolean isAutoStartSummaryEnabled() {
        return us.zoom.libtools.storage.PreferenceUtil.readBooleanValue("auto_start_summary", false);
    }

    private static volatile boolean autoSummary;

    /** Turns the meeting's AI summary on or off. */
    public static void setAutoSummary(boolean on) {
        autoSummary = on;
    }

    /** The AI summary runs in the meeting in progress. */
    public static boolean isSummaryRunning() {
        return autoSummary && ZmPTApp.getInstance().getConfApp().isInMeeting();
    }
}
