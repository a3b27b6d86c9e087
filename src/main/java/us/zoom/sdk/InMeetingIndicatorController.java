/*
 * Callback contract for indicator items: listeners registered through addListener are told when an
 * item arrives or is removed. Each item is driven through its handler.
 */
package us.zoom.sdk;

import androidx.fragment.app.FragmentActivity;

import us.zoom.proguard.ListenerCallback;

public interface InMeetingIndicatorController {
    /**
     * Per-item handle that shows its panel inside a given FragmentActivity, hides it, and reports
     * its name, icon and id.
     */
    interface InMeetingIndicatorHandler {
        MobileRTCSDKError showIndicatorPanel(FragmentActivity fragmentActivity);

        MobileRTCSDKError hideIndicatorPanel();

        String getIndicatorName();

        String getIndicatorIcon();

        String getIndicatorItemId();
    }

    interface InMeetingIndicatorListener extends ListenerCallback {
        void onIndicatorItemReceived(InMeetingIndicatorHandler handler);

        void onIndicatorItemRemoved(InMeetingIndicatorHandler handler);
    }

    void addListener(InMeetingIndicatorListener listener);

    void removeListener(InMeetingIndicatorListener listener);
}
