/*
 * Application entry point: it initialises the meeting manager, then the meeting SDK with the SDK
 * credential and web domain read from string resources. The SDK answers asynchronously in
 * onZoomSDKInitializeResult, and only on success is this class registered as a meeting listener,
 * so the custom meeting screen can open only after a successful initialisation.
 */
package com.rsdeveloper.johntv;

import android.app.Application;
import android.content.Intent;

import com.rsdeveloper.johntv.inmeetingfunction.customizedmeetingui.MyMeetingActivity;

import app.core.AppUtils;
import us.zoom.proguard.MeetingManager;
import us.zoom.sdk.MeetingParameter;
import us.zoom.sdk.MeetingServiceListener;
import us.zoom.sdk.MeetingStatus;
import us.zoom.sdk.ZoomSDK;
import us.zoom.sdk.ZoomSDKInitParams;
import us.zoom.sdk.ZoomSDKInitializeListener;

public class MyApp extends Application implements ZoomSDKInitializeListener, MeetingServiceListener {
    public static int stateCode;
    public static int appCode;

    @Override
    public void onCreate() {
        super.onCreate();
        MeetingManager.init(this);
        // The meeting services exist once the SDK reports success; the app's SDK credential and
        // web domain are settings in strings.xml.
        ZoomSDKInitParams params = new ZoomSDKInitParams();
        params.jwtToken = getString(R.string.sdk_jwt_token);
        params.domain = getString(R.string.sdk_web_domain);
        params.enableLog = true;
        ZoomSDK.getInstance().initialize(this, this, params);
    }

    @Override
    public void onZoomSDKInitializeResult(int errorCode, int internalErrorCode) {
        // Both codes are logged whatever the result.
        AppUtils.writeLog(this, "SDK initialize result: " + errorCode + " (" + internalErrorCode + ")");
        // 0 means success; on any other code no meeting listener is added.
        if (errorCode == 0) {
            ZoomSDK.getInstance().getMeetingService().addListener(this);
        }
    }

    // With the customized meeting UI enabled, the app shows its own meeting screen once in the meeting.
    @Override
    public void onMeetingStatusChanged(MeetingStatus meetingStatus, int errorCode, int internalErrorCode) {
        if (meetingStatus == MeetingStatus.MEETING_STATUS_INMEETING
                && ZoomSDK.getInstance().getMeetingSettingsHelper().isCustomizedMeetingUIEnabled()) {
            Intent intent = new Intent(this, MyMeetingActivity.class);
            // Needed because the start comes from the Application context, not from an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    /**
     * Parameter notifications are ignored.
     */
    @Override
    public void onMeetingParameterNotification(MeetingParameter meetingParameter) {
    }

    @Override
    public void onZoomAuthIdentityExpired() {
        AppUtils.writeLog(this, "SDK identity expired");
    }
}
