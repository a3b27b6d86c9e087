package us.zoom.proguard;

import com.belrozo.videobox.ptapp.MeetingInfoProtos;

import us.zoom.internal.jni.helper.ZoomMeetingSDKMeetingHelper;
import us.zoom.videomeetings.R;

/**
 * Meeting facts shown with the AI summary and transcription notices: the topic and the legal
 * notice texts (prompt first, explanation second).
 */
public final class SummaryFeatures {
    private SummaryFeatures() {
    }

    public static int[] getLegalNoticeIds() {
        return new int[] {R.string.zm_legal_notice_question_transcription_260953,
                R.string.zm_legal_notice_explained_transcription_260953};
    }

    /**
     * The topic of the meeting in progress, "" outside one.
     */
    public static String getMeetingTopic() {
        MeetingInfoProtos.MeetingInfoProto item = ZoomMeetingSDKMeetingHelper.getInstance().getMeetingItem();
        return item == null ? "" : item.getTopic();
    }

    private static volatile boolean attendeeRaiseHandAllowed = true;

    /** Whether webinar attendees may raise their hand (a webinar setting of the host). */
    public static boolean isAttendeeRaiseHandAllowed() {
        return attendeeRaiseHandAllowed;
    }

    public static void setAttendeeRaiseHandAllowed(boolean allowed) {
        attendeeRaiseHandAllowed = allowed;
    }

    /** Where local recordings of meetings are saved: "record" in the app's files, "" before the app exists. */
    public static String getRecordPath() {
        android.content.Context context = us.zoom.libtools.ZmBaseApplication.getAppContext();
        return context == null ? "" : new java.io.File(context.getFilesDir(), "record").getAbsolutePath();
    }

    /** The user's account has the AI summary (a setting, on unless turned off). */
    public static boolean isSummaryFeatureEnabled() {
        return us.zoom.libtools.storage.PreferenceUtil.readBooleanValue("smart_summary_enabled", true);
    }

    /** The meeting in progress offers the AI summary. */
    public static boolean isSummarySupportedByConf() {
        return ConfFeatureFlags.isSmartSummarySupported();
    }
}
