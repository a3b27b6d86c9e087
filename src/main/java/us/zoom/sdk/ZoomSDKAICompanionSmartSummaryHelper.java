/*
 * Contract for following the smart-summary state of a meeting: a registered listener receives one
 * callback per state. Callbacks that allow an action carry a handler that performs it.
 */
package us.zoom.sdk;

import us.zoom.proguard.ListenerCallback;

public interface ZoomSDKAICompanionSmartSummaryHelper {
    public interface ZoomSDKApproveStartSmartSummaryHandler {
        public MobileRTCSDKError approve();
        public MobileRTCSDKError decline();

        public long getSenderUserID();
    }

    public interface ZoomSDKStartSmartSummaryHandler {
        public MobileRTCSDKError startSmartSummary();
        public boolean isForRequest();

    }

    public interface ZoomSDKStopSmartSummaryHandler {
        public MobileRTCSDKError stopSmartSummary();
    }

    public interface InMeetingSmartSummaryListener extends ListenerCallback {
        public void onSmartSummaryStateNotSupported();
        public void onSmartSummaryStateSupportedButDisabled();
        /**
         * The handler passed here is how this state gets started. In the started state a stop
         * handler is passed instead.
         */
        public void onSmartSummaryStateEnabledButNotStarted(ZoomSDKStartSmartSummaryHandler handler);
        public void onSmartSummaryStateStarted(ZoomSDKStopSmartSummaryHandler handler);

        /**
         * The handler approves or declines the request and reports the id of the user who sent it.
         */
        public void onSmartSummaryStartRequestReceived(ZoomSDKApproveStartSmartSummaryHandler handler);
        public void onFailedToStartSmartSummary(boolean isStartByOthers);
    }

    public void addListener(InMeetingSmartSummaryListener listener);
    public void removeListener(InMeetingSmartSummaryListener listener);
}
