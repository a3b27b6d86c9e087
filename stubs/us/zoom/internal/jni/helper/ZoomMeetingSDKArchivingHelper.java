// Stand-in for the meeting engine's raw-archiving helper: a() starts, b() stops archiving of the current meeting.
package us.zoom.internal.jni.helper;

import com.belrozo.videobox.ptapp.ZmPTApp;

import us.zoom.proguard.SdkErrorMapper;

public final class ZoomMeetingSDKArchivingHelper {
    private static boolean archiving;

    private ZoomMeetingSDKArchivingHelper() {
    }

    public static int a() {
        if (!ZmPTApp.getInstance().getConfApp().isInMeeting() || archiving) {
            return SdkErrorMapper.WRONG_USAGE;
        }
        archiving = true;
        return SdkErrorMapper.SUCCESS;
    }

    public static int b() {
        if (!archiving) {
            return SdkErrorMapper.WRONG_USAGE;
        }
        archiving = false;
        return SdkErrorMapper.SUCCESS;
    }

    public static boolean isArchiving() {
        return archiving;
    }
}
