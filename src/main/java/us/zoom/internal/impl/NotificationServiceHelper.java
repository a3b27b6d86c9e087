package us.zoom.internal.impl;

import android.text.TextUtils;

import com.belrozo.videobox.ptapp.ZmPTApp;

import us.zoom.sdk.MobileRTCSDKError;
import us.zoom.sdk.SDKNotificationServiceError;
import us.zoom.sdk.ZoomSDKAuthenticationListener;

/**
 * The notification (push) service of the signed-in app: enabled or not, the device token it was
 * started with, and the listener that hears its state. Short names: a() the instance, b() set up,
 * a(listener), a(enabled), a(token) start, i() restart, c() should be running, h() shut down.
 */
public final class NotificationServiceHelper {
    private static final NotificationServiceHelper INSTANCE = new NotificationServiceHelper();
    private boolean enabled = true;
    private boolean setUp;
    private String deviceToken;
    private ZoomSDKAuthenticationListener statusListener;
    private ZoomSDKAuthenticationListener.SDKNotificationServiceStatus status =
            ZoomSDKAuthenticationListener.SDKNotificationServiceStatus.SDK_Notification_Service_None;

    /** Base for listeners that hear only some of the events. */
    public static class NotificationAuthListenerAdapter implements ZoomSDKAuthenticationListener {
        @Override
        public void onZoomSDKLoginResult(long result) {
        }

        @Override
        public void onZoomSDKLogoutResult(long result) {
        }

        @Override
        public void onZoomIdentityExpired() {
        }

        @Override
        public void onZoomAuthIdentityExpired() {
        }

        @Override
        public void onNotificationServiceStatus(SDKNotificationServiceStatus serviceStatus, SDKNotificationServiceError error) {
        }
    }

    private NotificationServiceHelper() {
    }

    public static NotificationServiceHelper a() {
        return INSTANCE;
    }

    public static NotificationServiceHelper getInstance() {
        return INSTANCE;
    }

    /** Set up after the SDK has been authenticated. */
    public void b() {
        setUp = true;
    }

    public void a(ZoomSDKAuthenticationListener listener) {
        statusListener = listener;
    }

    public void a(boolean shouldRun) {
        enabled = shouldRun;
        if (!shouldRun && status != ZoomSDKAuthenticationListener.SDKNotificationServiceStatus.SDK_Notification_Service_None) {
            setStatus(ZoomSDKAuthenticationListener.SDKNotificationServiceStatus.SDK_Notification_Service_Closed);
        }
    }

    /** Starts with the device's push token; needs the set-up, the service enabled and a token. */
    public MobileRTCSDKError a(String token) {
        if (TextUtils.isEmpty(token)) {
            return MobileRTCSDKError.SDKERR_INVALID_PARAMETER;
        }
        if (!setUp || !enabled || ZmPTApp.getInstance().getSdkApp().getSdkAuthResult() != 0) {
            return MobileRTCSDKError.SDKERR_WRONG_USAGE;
        }
        deviceToken = token;
        status = ZoomSDKAuthenticationListener.SDKNotificationServiceStatus.SDK_Notification_Service_Starting;
        return MobileRTCSDKError.SDKERR_SUCCESS;
    }

    /** Starts again with the token it last had. */
    public MobileRTCSDKError i() {
        if (deviceToken == null) {
            return MobileRTCSDKError.SDKERR_WRONG_USAGE;
        }
        return a(deviceToken);
    }

    /** Whether the service should be running: set up, enabled and given a token. */
    public boolean c() {
        return setUp && enabled && deviceToken != null;
    }

    /** Shuts the service down (SDK uninitialized). */
    public void h() {
        if (status != ZoomSDKAuthenticationListener.SDKNotificationServiceStatus.SDK_Notification_Service_None) {
            setStatus(ZoomSDKAuthenticationListener.SDKNotificationServiceStatus.SDK_Notification_Service_Closed);
        }
        setUp = false;
        deviceToken = null;
        statusListener = null;
    }

    public ZoomSDKAuthenticationListener.SDKNotificationServiceStatus getStatus() {
        return status;
    }

    private void setStatus(ZoomSDKAuthenticationListener.SDKNotificationServiceStatus newStatus) {
        status = newStatus;
        if (statusListener != null) {
            statusListener.onNotificationServiceStatus(newStatus, SDKNotificationServiceError.SDK_Notification_Service_Error_Success);
        }
    }

    /** Invites contacts to the current meeting through the service; needs it running and a meeting. */
    public MobileRTCSDKError inviteContacts(java.util.List<String> contactIds) {
        if (contactIds == null || contactIds.isEmpty()) {
            return MobileRTCSDKError.SDKERR_INVALID_PARAMETER;
        }
        if (!c()) {
            return MobileRTCSDKError.SDKERR_WRONG_USAGE;
        }
        long meetingNumber = ZmPTApp.getInstance().getConfApp().getActiveMeetingNo();
        if (meetingNumber == 0L) {
            return MobileRTCSDKError.SDKERR_WRONG_USAGE;
        }
        return us.zoom.internal.jni.helper.ZoomMeetingSDKBridgeHelper.getInstance().inviteToMeeting(meetingNumber, contactIds)
                ? MobileRTCSDKError.SDKERR_SUCCESS : MobileRTCSDKError.SDKERR_OTHER_ERROR;
    }
}
