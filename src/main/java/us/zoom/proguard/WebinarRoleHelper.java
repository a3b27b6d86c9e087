package us.zoom.proguard;

import us.zoom.internal.jni.helper.ZoomMeetingSDKMeetingHelper;

/** The local user's role in a webinar. */
public final class WebinarRoleHelper {
    private WebinarRoleHelper() {
    }

    /** In a webinar, the local user only watches (not host, co-host or panelist). */
    public static boolean isAttendee() {
        ZoomMeetingSDKMeetingHelper helper = ZoomMeetingSDKMeetingHelper.getInstance();
        return helper.isWebinar() && helper.isWebinarAttendee();
    }
}
