package us.zoom.sdk;

/** Why the notification service is in its state. */
public enum SDKNotificationServiceError {
    SDK_Notification_Service_Error_Success,
    SDK_Notification_Service_Error_Unknown
}
