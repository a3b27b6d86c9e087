package com.rsdeveloper.johntv.inmeetingfunction.customizedmeetingui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.rsdeveloper.johntv.LoginActivity;
import com.rsdeveloper.johntv.R;

import org.json.JSONException;
import org.json.JSONObject;

import app.auth.AuthManager;
import app.core.ActionClickListener;
import app.core.AppUtils;
import app.dispatch.ActionRunnable;
import app.status.MeetingStatusCallback;
import us.zoom.sdk.InMeetingService;
import us.zoom.sdk.MobileRTCVideoUnitRenderInfo;
import us.zoom.sdk.MobileRTCVideoView;
import us.zoom.sdk.MobileRTCVideoViewManager;
import us.zoom.sdk.ZoomSDK;

public class MyMeetingActivity extends AppCompatActivity {
    public static final String TAG = "MyMeetingActivity";

    public int currentMode;
    public int layoutType;
    public long pinnedUserId;
    public MobileRTCVideoViewManager videoViewManager;
    public InMeetingService inMeetingService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_meeting);
        inMeetingService = ZoomSDK.getInstance().getInMeetingService();
        MobileRTCVideoView videoView = findViewById(R.id.video_view);
        videoViewManager = videoView.getVideoViewManager();
        findViewById(R.id.switchScreenButton).setOnClickListener(new ActionClickListener(this, 3));
        refreshVideoLayout();
        checkSession();
    }

    // Asks the server whether this user's session is still valid; ActionRunnable 13 logs out on
    // user_not_found, multi_device_login and user_inactive.
    public void checkSession() {
        SharedPreferences prefs = getSharedPreferences("videomeeting", 0);
        JSONObject body = new JSONObject();
        try {
            body.put("user_id", prefs.getInt("user_id", 0));
            body.put("android_id", Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
            body.put("action", "checkSession");
        } catch (JSONException e) {
            runOnUiThread(new ActionRunnable(12, this, e));
            return;
        }
        new AuthManager(this).postJson(AppUtils.BASE_URL + "/session-status", body, new MeetingStatusCallback(this));
    }

    // Switches between the active speaker and the gallery of attendees.
    public void switchScreen() {
        layoutType = layoutType == 0 ? 1 : 0;
        pinnedUserId = 0;
        refreshVideoLayout();
    }

    public void refreshVideoLayout() {
        if (videoViewManager == null) {
            return;
        }
        videoViewManager.removeAllVideoUnits();
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        MobileRTCVideoUnitRenderInfo info = new MobileRTCVideoUnitRenderInfo(0, 0, metrics.widthPixels, metrics.heightPixels);
        info.enableGalleryMode = layoutType == 1;
        if (pinnedUserId != 0) {
            videoViewManager.addAttendeeVideoUnit(pinnedUserId, info);
        } else {
            videoViewManager.addActiveVideoUnit(info);
        }
    }

    // Leaves the meeting, clears the session but keeps the stored credentials, and opens the login.
    public void logout() {
        if (inMeetingService != null) {
            inMeetingService.leaveCurrentMeeting(false);
        }
        SharedPreferences prefs = getSharedPreferences("videomeeting", 0);
        String username = prefs.getString("username", "User");
        String password = prefs.getString("password", "");
        prefs.edit().clear().putBoolean("is_auth", false).putString("username", username).putString("password", password).apply();
        Toast.makeText(this, "You have been logged out", Toast.LENGTH_LONG).show();
        Intent intent = new Intent(this, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
