package us.zoom.proguard;

import us.zoom.sdk.SmsService;

/** Phone verification for meetings that need the user's real name: whether its screen is shown. */
public class SmsServiceImpl implements SmsService {
    private boolean realNameMeetingUIShown = true;

    @Override
    public void enableZoomAuthRealNameMeetingUIShown(boolean show) {
        realNameMeetingUIShown = show;
    }

    public boolean isRealNameMeetingUIShown() {
        return realNameMeetingUIShown;
    }
}
