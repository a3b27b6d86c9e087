/*
 * Starts a meeting as host without an SDK login: onCreate posts a host-token request for the
 * meeting id set statically by MainActivity.startMeeting, and startMeeting then uses the token
 * field, that id and the stored name. Errors in building the request and a failed start are shown
 * as alerts.
 */
package com.rsdeveloper.johntv;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import org.json.JSONException;
import org.json.JSONObject;

import app.auth.AuthManager;
import app.core.AppUtils;
import app.holder.SingletonHolder;
import us.zoom.sdk.MeetingService;
import us.zoom.sdk.StartMeetingOptions;
import us.zoom.sdk.StartMeetingParamsWithoutLogin;
import us.zoom.sdk.ZoomSDK;

public class StartMeetingActivity extends AppCompatActivity {
    /**
     * Must be set before launch; if it is null, org.json's put drops the meeting_id key from the
     * body.
     */
    public static String meetingId;

    public String token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_meeting);
        SharedPreferences prefs = getSharedPreferences("videomeeting", 0);
        JSONObject body = new JSONObject();
        try {
            body.put("user_id", prefs.getInt("user_id", 0));
            body.put("meeting_id", meetingId);
            body.put("action", "getHostToken");
        } catch (JSONException e) {
            AppUtils.showAlert(this, "Token Fetch Failed", e.toString());
            return;
        }
        // The token reaches ActionRunnable 11, which sets it here and calls startMeeting.
        new AuthManager(this).postJson(AppUtils.BASE_URL + "/host-token", body, new SingletonHolder(this));
    }

    public void startMeeting(Context context) {
        MeetingService meetingService = ZoomSDK.getInstance().getMeetingService();
        // A null service means no meeting can start; an alert says so.
        if (meetingService == null) {
            AppUtils.showAlert(context, "Start Meeting Failed", "The meeting service is not ready");
            return;
        }
        StartMeetingParamsWithoutLogin params = new StartMeetingParamsWithoutLogin();
        // Null if this runs before the token has been set.
        params.zoomAccessToken = token;
        params.meetingNo = meetingId;
        params.displayName = getSharedPreferences("videomeeting", 0).getString("name", "Host");
        // A non-zero result means the start call itself failed; later failures are not reported
        // here.
        if (meetingService.startMeetingWithParams(context, params, new StartMeetingOptions()) != 0) {
            AppUtils.showAlert(context, "Start Meeting Failed", "Error starting meeting " + meetingId);
        }
    }
}
