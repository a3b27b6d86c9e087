package us.zoom.proguard;

import android.content.Context;

import com.belrozo.videobox.view.ScheduledMeetingItem;

import us.zoom.sdk.MeetingService;
import us.zoom.sdk.StartMeetingOptions;
import us.zoom.sdk.StartMeetingParams4NormalUser;
import us.zoom.sdk.ZoomSDK;

/** Starts (or returns to) a meeting of the signed-in user through the SDK's meeting service. */
public final class MeetingStarter {
    private MeetingStarter() {
    }

    /** The meeting service's result (0: the meeting is starting); -1 when the SDK has no meeting service. */
    public static int startMeeting(Context context, ScheduledMeetingItem item) {
        MeetingService service = ZoomSDK.getInstance().getMeetingService();
        if (service == null || item == null) {
            return -1;
        }
        StartMeetingParams4NormalUser params = new StartMeetingParams4NormalUser();
        params.meetingNo = String.valueOf(item.getMeetingNo());
        return service.startMeetingWithParams(context, params, new StartMeetingOptions());
    }
}
