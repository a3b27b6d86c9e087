/*
 * Custom in-meeting screen: a full-screen video view shows either the active speaker or a pinned
 * user, in normal or gallery mode, above a horizontal list with a tile per meeting user. onCreate
 * fills the tile adapter's shared fields, registers breakout-room and emoji-reaction events with
 * the in-meeting service, and checks the session with the server; onDestroy removes those
 * registrations. The adapter's reaction map and main-thread handler are shared with the reaction
 * callback, which posts timed clears. logout leaves the meeting, resets the stored session and
 * returns to the login screen as a fresh task.
 */
package com.rsdeveloper.johntv.inmeetingfunction.customizedmeetingui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rsdeveloper.johntv.LoginActivity;
import com.rsdeveloper.johntv.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

import app.auth.AuthManager;
import app.core.ActionClickListener;
import app.core.AppUtils;
import app.dispatch.ActionRunnable;
import app.lantara.PinVideoClickListener;
import app.lantara.VideoListAdapter;
import app.meeting.MultiTypeHandler;
import app.status.MeetingStatusCallback;
import meeting.FaxListUpdate;
import participants.ParticipantList;
import us.zoom.sdk.BOOption;
import us.zoom.sdk.BOStatus;
import us.zoom.sdk.IBOAdmin;
import us.zoom.sdk.IBOAssistant;
import us.zoom.sdk.IBOAttendee;
import us.zoom.sdk.IBOCreator;
import us.zoom.sdk.IBOData;
import us.zoom.sdk.IShareAction;
import us.zoom.sdk.InMeetingBOControllerListener;
import us.zoom.sdk.InMeetingService;
import us.zoom.sdk.MobileRTCVideoUnitRenderInfo;
import us.zoom.sdk.MobileRTCVideoView;
import us.zoom.sdk.MobileRTCVideoViewManager;
import us.zoom.sdk.ReturnToMainSessionHandler;
import us.zoom.sdk.SharingStatus;
import app.lantara.ReactionEntry;
import us.zoom.sdk.IEmojiReactionController;
import us.zoom.sdk.SDKEmojiReactionType;
import us.zoom.sdk.ZoomSDK;

public class MyMeetingActivity extends AppCompatActivity implements IEmojiReactionController.IEmojiReactionControllerEvent {
    public static final String TAG = "MyMeetingActivity";

    public int currentMode;
    /**
     * layoutType 1 turns on gallery mode and 0 leaves it off; pinnedUserId 0 means no user is
     * pinned.
     */
    public int layoutType;
    public long pinnedUserId;
    public MobileRTCVideoViewManager videoViewManager;
    public InMeetingService inMeetingService;
    public VideoListAdapter videoListAdapter;
    // Breakout-room admin events go to every screen in this list (MultiTypeHandler as IBOAdminEvent).
    public MultiTypeHandler boAdminEvent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_meeting);
        // May be null; then none of the listeners below is registered and the gallery stays empty.
        inMeetingService = ZoomSDK.getInstance().getInMeetingService();
        MobileRTCVideoView videoView = findViewById(R.id.video_view);
        videoViewManager = videoView.getVideoViewManager();
        findViewById(R.id.switchScreenButton).setOnClickListener(new ActionClickListener(this, 3));
        videoListAdapter = new VideoListAdapter();
        // The adapter's fields are filled by hand before it is attached to the list.
        videoListAdapter.context = this;
        videoListAdapter.userIds = new ArrayList();
        videoListAdapter.reactions = new HashMap();
        videoListAdapter.meetingContext = new FaxListUpdate(this);
        // Main-looper handler, so reaction timeouts run on the UI thread.
        videoListAdapter.handler = new Handler(Looper.getMainLooper());
        videoListAdapter.clickListener = new PinVideoClickListener(videoListAdapter);
        RecyclerView videoList = findViewById(R.id.videoList);
        videoList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        videoList.setAdapter(videoListAdapter);
        // The list starts with this activity as its only entry.
        ParticipantList boListeners = new ParticipantList();
        boListeners.listeners.add(this);
        boAdminEvent = new MultiTypeHandler(boListeners, 0);
        if (inMeetingService != null) {
            inMeetingService.getInMeetingBOController().addListener(boControllerListener);
            inMeetingService.getEmojiReactionController().setEvent(this);
            // When no admin helper exists yet, the event is set later in
            // onHasAdminRightsNotification.
            IBOAdmin admin = inMeetingService.getInMeetingBOController().getBOAdminHelper();
            if (admin != null) {
                admin.setEvent(boAdminEvent);
            }
        }
        refreshVideoLayout();
        // The session check runs once, on creation.
        checkSession();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The tiles are rebuilt from the current user list each time the screen returns.
        refreshGallery();
    }

    @Override
    protected void onDestroy() {
        // Undoes the three registrations made in onCreate so the SDK keeps no reference to this
        // activity after it is gone.
        if (inMeetingService != null) {
            inMeetingService.getInMeetingBOController().removeListener(boControllerListener);
            inMeetingService.getEmojiReactionController().setEvent(null);
            IBOAdmin admin = inMeetingService.getInMeetingBOController().getBOAdminHelper();
            if (admin != null) {
                admin.setEvent(null);
            }
        }
        super.onDestroy();
    }

    // Shows the sender's reaction badge on the gallery for a few seconds; ActionRunnable 19 clears it
    // by the entry's timestamp, which is why the entry is stamped with the sender's id.
    @Override
    public void onEmojiReactionReceived(long senderUserId, SDKEmojiReactionType type) {
        // Keys are the sender id boxed as Long, so a sender has at most one pending badge.
        ReactionEntry previous = (ReactionEntry) videoListAdapter.reactions.get(senderUserId);
        if (previous != null) {
            // Cancelling the old timeout keeps it from clearing the new badge early.
            videoListAdapter.handler.removeCallbacks(previous.user);
        }
        ReactionEntry entry = new ReactionEntry();
        entry.type = type;
        entry.timestamp = senderUserId;
        entry.user = new ActionRunnable(19, videoListAdapter, entry);
        videoListAdapter.reactions.put(senderUserId, entry);
        // Redraws only the sender's tile, found by its position in userIds.
        videoListAdapter.notifyItemChanged(videoListAdapter.userIds.indexOf(senderUserId));
        // 5000 ms: the badge clears five seconds after the last reaction from that sender.
        videoListAdapter.handler.postDelayed(entry.user, 5000);
    }

    // The gallery shows every user of the meeting, one tile each.
    public void refreshGallery() {
        // Nothing changes when either is null.
        if (videoListAdapter == null || inMeetingService == null) {
            return;
        }
        videoListAdapter.setUsers(inMeetingService.getInMeetingUserList());
        videoListAdapter.notifyDataSetChanged();
    }

    // The host (or a co-host) gets the breakout-room admin helper; its help requests open a dialog.
    private final InMeetingBOControllerListener boControllerListener = new InMeetingBOControllerListener() {
        @Override
        public void onHasAdminRightsNotification(IBOAdmin admin) {
            // Admin rights can arrive after onCreate; the same handler is set then.
            admin.setEvent(boAdminEvent);
        }

        // The other breakout-room callbacks are ignored.
        @Override public void onHasCreatorRightsNotification(IBOCreator creator) { }
        @Override public void onHasAssistantRightsNotification(IBOAssistant assistant) { }
        @Override public void onHasAttendeeRightsNotification(IBOAttendee attendee) { }
        @Override public void onHasDataHelperRightsNotification(IBOData data) { }
        @Override public void onLostCreatorRightsNotification() { }
        @Override public void onLostAdminRightsNotification() { }
        @Override public void onLostAssistantRightsNotification() { }
        @Override public void onLostAttendeeRightsNotification() { }
        @Override public void onLostDataHelperRightsNotification() { }
        @Override public void onBOStatusChanged(BOStatus status) { }
        @Override public void onBOSwitchRequestReceived(String newBoId, String newBoName) { }
        @Override public void onHostInviteReturnToMainSession(String name, ReturnToMainSessionHandler handler) { }
        @Override public void onNewBroadcastMessageReceived(String senderName, long timeStamp, String message) { }
        @Override public void onBOOptionChanged(BOOption option) { }
        @Override public void onBOStopCountDown(int seconds) { }
        @Override public void onBroadcastBOVoiceStatus(boolean start) { }
        @Override public void onShareFromMainSession(long userId, SharingStatus status, IShareAction shareAction) { }
    };

    // Asks the server whether this user's session is still valid; ActionRunnable 13 logs out on
    // user_not_found, multi_device_login and user_inactive.
    public void checkSession() {
        SharedPreferences prefs = getSharedPreferences("videomeeting", 0);
        JSONObject body = new JSONObject();
        try {
            body.put("user_id", prefs.getInt("user_id", 0));
            // Sent with the user id so the device is identified too.
            body.put("android_id", Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
            body.put("action", "checkSession");
        } catch (JSONException e) {
            // When the body cannot be built no request is sent; the exception goes to
            // ActionRunnable 12 on the UI thread.
            runOnUiThread(new ActionRunnable(12, this, e));
            return;
        }
        new AuthManager(this).postJson(AppUtils.BASE_URL + "/session-status", body, new MeetingStatusCallback(this));
    }

    // Switches between the active speaker and the gallery of attendees.
    public void switchScreen() {
        // Toggles between 0 and 1, e.g. 0 becomes 1 and gallery mode turns on; the pin is reset so
        // the new layout shows the active speaker.
        layoutType = layoutType == 0 ? 1 : 0;
        pinnedUserId = 0;
        refreshVideoLayout();
    }

    public void refreshVideoLayout() {
        // The tile list is refreshed even when there is no video view manager.
        refreshGallery();
        if (videoViewManager == null) {
            return;
        }
        // Existing units are removed first, so only one unit is shown after each refresh.
        videoViewManager.removeAllVideoUnits();
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // The unit covers the whole display from the origin, e.g. 1080 by 2400 pixels.
        MobileRTCVideoUnitRenderInfo info = new MobileRTCVideoUnitRenderInfo(0, 0, metrics.widthPixels, metrics.heightPixels);
        info.enableGalleryMode = layoutType == 1;
        // A pinned user gets the unit; otherwise it follows the active speaker.
        if (pinnedUserId != 0) {
            videoViewManager.addAttendeeVideoUnit(pinnedUserId, info);
        } else {
            videoViewManager.addActiveVideoUnit(info);
        }
    }

    // Leaves the meeting, clears the session but keeps the stored username, and opens the login.
    public void logout() {
        if (inMeetingService != null) {
            // false leaves without ending the meeting for the others.
            inMeetingService.leaveCurrentMeeting(false);
        }
        SharedPreferences prefs = getSharedPreferences("videomeeting", 0);
        String username = prefs.getString("username", "User");
        // The editor applies clear before the puts whatever the call order, so the username and
        // is_auth=false survive while, e.g., user_id is gone afterwards.
        prefs.edit().clear().putBoolean("is_auth", false).putString("username", username).apply();
        Toast.makeText(this, "You have been logged out", Toast.LENGTH_LONG).show();
        Intent intent = new Intent(this, LoginActivity.class);
        // Clearing the task removes this meeting screen and the rest of the back stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
