/*
 * Receives login and logout result codes, two kinds of identity expiry, and notification service
 * changes, each paired with an SDKNotificationServiceError.
 */
package us.zoom.sdk;

import us.zoom.proguard.ListenerCallback;

/** Sign-in results and the state of the notification service. */
public interface ZoomSDKAuthenticationListener extends ListenerCallback {
    /**
     * Service states, listed in the order None, Starting, Started, Closed.
     */
    enum SDKNotificationServiceStatus {
        SDK_Notification_Service_None,
        SDK_Notification_Service_Starting,
        SDK_Notification_Service_Started,
        SDK_Notification_Service_Closed
    }

    void onZoomSDKLoginResult(long result);

    void onZoomSDKLogoutResult(long result);

    void onZoomIdentityExpired();

    void onZoomAuthIdentityExpired();

    void onNotificationServiceStatus(SDKNotificationServiceStatus status, SDKNotificationServiceError error);
}
