package meeting;

import com.rsdeveloper.johntv.inmeetingfunction.customizedmeetingui.MyMeetingActivity;

/**
 * The meeting screen a video gallery belongs to; the gallery pins users on its video view.
 */
public final class FaxListUpdate {
    public final MyMeetingActivity activity;

    public FaxListUpdate(MyMeetingActivity activity) {
        this.activity = activity;
    }
}
