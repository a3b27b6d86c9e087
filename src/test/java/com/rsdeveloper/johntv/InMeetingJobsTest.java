package com.rsdeveloper.johntv;

import static com.rsdeveloper.johntv.JobTests.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.provider.Settings;

import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.videobox.JoinByURLActivity;
import com.belrozo.videobox.ptapp.ZmPTApp;
import com.rsdeveloper.johntv.inmeetingfunction.customizedmeetingui.MyMeetingActivity;
import com.rsdeveloper.johntv.inmeetingfunction.customizedmeetingui.view.share.CustomShareView;
import com.rsdeveloper.johntv.inmeetingfunction.customizedmeetingui.view.share.RCMouseView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.core.MinimizeDelegate;
import app.dispatch.MeetingFeatureHandler;
import app.dispatch2.DispatchRunnable;
import backend.BackendStandIn;
import us.zoom.internal.BOController;
import us.zoom.internal.jni.helper.ZoomMeetingSDKRemoteCtrlHelper;
import us.zoom.sdk.InMeetingRemoteController;
import us.zoom.sdk.JoinMeetingOptions;
import us.zoom.sdk.JoinMeetingParams;
import us.zoom.sdk.MeetingService;
import us.zoom.sdk.MeetingStatus;
import us.zoom.sdk.MobileRTCShareView;
import us.zoom.sdk.StartMeetingOptions;
import us.zoom.sdk.InMeetingCloudRecordController;
import us.zoom.sdk.InMeetingService;
import us.zoom.sdk.InMeetingLiveStreamController;
import us.zoom.sdk.MobileRTCSDKError;
import us.zoom.sdk.SDKEmojiReactionType;
import us.zoom.sdk.StartMeetingParamsWithoutLogin;
import us.zoom.sdk.ZoomSDK;

/** The app's in-meeting jobs: gallery and pin, session check, breakout help, remote control, return to meeting. */
@RunWith(RobolectricTestRunner.class)
public class InMeetingJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** A signed-in user of this device, so the meeting screen's session check passes. */
    private BackendStandIn.User signedIn() throws Exception {
        BackendStandIn.User user = BackendStandIn.start().addUser("meetui" + System.nanoTime(), "secret", "Tester", 30);
        // Uses this device's ANDROID_ID as the user's device, which is what lets the session check
        // pass. The session test later replaces it to fail the check.
        user.deviceId = Settings.Secure.getString(app.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Marks the app as signed in as this user. The session test checks these same keys after a
        // forced logout.
        app.getSharedPreferences("videomeeting", 0).edit().putBoolean("is_auth", true).putInt("user_id", user.id)
                .putString("username", user.username).putString("password", "secret").apply();
        return user;
    }

    private MeetingService joined() throws InterruptedException {
        MeetingService service = ZoomSDK.getInstance().getMeetingService();
        JoinMeetingParams params = new JoinMeetingParams();
        params.meetingNo = "135792468";
        params.password = "pw";
        params.displayName = "Tester";
        // A join return code other than 0 fails the test at once.
        assertEquals(0, service.joinMeetingWithParams(app, params, new JoinMeetingOptions()));
        openMeetingLink(service);
        return service;
    }

    /** Robolectric only records the SDK's JoinByURLActivity: it is launched to let the meeting open. */
    private void openMeetingLink(MeetingService service) throws InterruptedException {
        // Each poll drains every recorded activity start and builds only the JoinByURLActivity
        // ones; all other starts are dropped. Polling stops once the meeting reports in-meeting.
        await(() -> {
            Intent next;
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                if (JoinByURLActivity.class.getName().equals(next.getComponent().getClassName())) {
                    Robolectric.buildActivity(JoinByURLActivity.class, next).setup();
                }
            }
            return service.getMeetingStatus() == MeetingStatus.MEETING_STATUS_INMEETING;
        });
    }

    /** Starts a meeting as host through the SDK's start link, as the host-start job does. */
    private void hosting() throws InterruptedException {
        MeetingService service = ZoomSDK.getInstance().getMeetingService();
        StartMeetingParamsWithoutLogin params = new StartMeetingParamsWithoutLogin();
        params.meetingNo = "864213579";
        params.zoomAccessToken = "zak-token";
        params.displayName = "Host";
        // Starting without login uses the access token; a start return code other than 0 fails the
        // test.
        assertEquals(0, service.startMeetingWithParams(app, params, new StartMeetingOptions()));
        openMeetingLink(service);
    }

    @After
    public void leave() throws InterruptedException {
        MeetingService service = ZoomSDK.getInstance().getMeetingService();
        if (service != null && service.getMeetingStatus() != MeetingStatus.MEETING_STATUS_IDLE) {
            service.leaveCurrentMeeting(false);
            await(() -> service.getMeetingStatus() == MeetingStatus.MEETING_STATUS_IDLE);
        }
    }

    @Test
    public void galleryShowsUsersAndDoubleTapPins() throws Exception {
        signedIn();
        joined();
        long bob = ZmPTApp.getInstance().getConfApp().addUser("Bob").nodeId;
        MyMeetingActivity meeting = Robolectric.buildActivity(MyMeetingActivity.class).setup().get();
        long me = ZoomSDK.getInstance().getInMeetingService().getMyUserID();
        // The adapter lists the local user first, then Bob.
        assertEquals(List.of(me, bob), meeting.videoListAdapter.userIds);

        RecyclerView list = meeting.findViewById(R.id.videoList);
        // A RecyclerView creates its child tiles only when laid out, so it is measured and placed
        // at 1080 by 1920 by hand.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // Child 1 is Bob's tile, matching his place in userIds; its tag holds his user id.
        android.view.View bobTile = list.getChildAt(1);
        assertEquals(bob, bobTile.getTag());
        // A single tap only shows a hint toast, and pinnedUserId stays 0.
        bobTile.performClick();
        assertEquals("Tap twice to pin the video", ShadowToast.getTextOfLatestToast());
        assertEquals(0, meeting.pinnedUserId);
        // The second tap pins Bob, and pinnedPosition points at his tile, index 1.
        bobTile.performClick();
        assertEquals(bob, meeting.pinnedUserId);
        assertEquals(1, meeting.videoListAdapter.pinnedPosition);

        ZmPTApp.getInstance().getConfApp().sendEmojiReaction(bob, SDKEmojiReactionType.Heart.ordinal());
        assertTrue(meeting.videoListAdapter.reactions.containsKey(bob));
        // The list is laid out again so the tile is rebound and shows the reaction badge.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        android.view.View badge = list.getChildAt(1).findViewById(R.id.video_item_reaction_icon);
        assertEquals(android.view.View.VISIBLE, badge.getVisibility());
        // Six seconds of main-looper time is enough for the reaction to expire and leave the map.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(6));
        assertTrue(meeting.videoListAdapter.reactions.isEmpty());

        ZmPTApp.getInstance().getConfApp().removeUser(bob);
        // Removing a user does not update the list by itself; refreshVideoLayout rebuilds userIds.
        meeting.refreshVideoLayout();
        assertEquals(List.of(me), meeting.videoListAdapter.userIds);
    }

    @Test
    public void secondReactionKeepsItsFullTime() throws Exception {
        signedIn();
        joined();
        long bob = ZmPTApp.getInstance().getConfApp().addUser("Bob").nodeId;
        MyMeetingActivity meeting = Robolectric.buildActivity(MyMeetingActivity.class).setup().get();
        // Worked timing: Heart at 0 s and Clap at 3 s. At 6 s Bob's reaction is still there, so
        // the second reaction restarted the timer instead of ending with the first. At 9 s it is
        // gone.
        ZmPTApp.getInstance().getConfApp().sendEmojiReaction(bob, SDKEmojiReactionType.Heart.ordinal());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        ZmPTApp.getInstance().getConfApp().sendEmojiReaction(bob, SDKEmojiReactionType.Clap.ordinal());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        assertTrue(meeting.videoListAdapter.reactions.containsKey(bob));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        assertTrue(meeting.videoListAdapter.reactions.isEmpty());
    }

    @Test
    public void sessionCheckLogsOutWhenSignedInElsewhere() throws Exception {
        BackendStandIn.User user = signedIn();
        user.deviceId = "another-android-id";
        joined();
        MyMeetingActivity meeting = Robolectric.buildActivity(MyMeetingActivity.class).setup().get();
        // The failed check finishes the screen, opens LoginActivity and ends the meeting.
        await(meeting::isFinishing);
        assertEquals(LoginActivity.class.getName(), shadowOf(meeting).getNextStartedActivity().getComponent().getClassName());
        // The logout clears is_auth and the password but keeps the username.
        assertFalse(app.getSharedPreferences("videomeeting", 0).getBoolean("is_auth", true));
        assertEquals(user.username, app.getSharedPreferences("videomeeting", 0).getString("username", null));
        assertFalse(app.getSharedPreferences("videomeeting", 0).contains("password"));
        await(() -> ZoomSDK.getInstance().getMeetingService().getMeetingStatus() == MeetingStatus.MEETING_STATUS_IDLE);

        // The same device keeps its session: nothing happens.
        user.deviceId = Settings.Secure.getString(app.getContentResolver(), Settings.Secure.ANDROID_ID);
        app.getSharedPreferences("videomeeting", 0).edit().putBoolean("is_auth", true).putInt("user_id", user.id).apply();
        joined();
        MyMeetingActivity kept = Robolectric.buildActivity(MyMeetingActivity.class).setup().get();
        // The sleep gives any background session check time to finish; idling then runs whatever
        // it posted to the main thread.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(kept.isFinishing());
    }

    @Test
    public void breakoutHelpRequestAsksTheHost() throws Exception {
        signedIn();
        joined();
        // As an attendee, opening a breakout room fails. The meeting is then left so the test can
        // start again as host.
        assertFalse("only the host runs breakout rooms",
                ZmPTApp.getInstance().getConfApp().openBreakoutRoom("bo-1", "Room 1", Collections.singletonMap("u-7", "Ann")));
        leave();

        hosting();
        MyMeetingActivity meeting = Robolectric.buildActivity(MyMeetingActivity.class).setup().get();
        assertTrue(ZmPTApp.getInstance().getConfApp().openBreakoutRoom("bo-1", "Room 1", Collections.singletonMap("u-7", "Ann")));
        // A help request from an id that is in no room returns false; u-7 was placed in Room 1
        // above.
        assertFalse(ZmPTApp.getInstance().getConfApp().requestHelp("nobody"));
        assertTrue(ZmPTApp.getInstance().getConfApp().requestHelp("u-7"));
        // The help dialog is posted to the main thread, so the looper is idled before the dialog
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertNotNull(dialog);
        assertEquals("Ann in Room 1 asked for help.", shadowOf(dialog).getMessage().toString());
        assertEquals("Join Breakout Room", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        // The positive button joins the breakout room named in the request.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(BOController.getInstance().isInBOMeeting());
        assertEquals("Room 1", ZoomSDK.getInstance().getInMeetingService().getInMeetingBOController().getJoiningBOName());
        meeting.finish();
    }

    @Test
    public void remoteControlCursorMoveReachesTheSharer() throws Exception {
        joined();
        long sharer = ZmPTApp.getInstance().getConfApp().addUser("Sharer").nodeId;
        InMeetingRemoteController remote = ZoomSDK.getInstance().getInMeetingService().getInMeetingRemoteController();
        // Grabbing control fails until the remote-control helper grants this user the privilege.
        assertEquals(MobileRTCSDKError.SDKERR_NO_PERMISSION, remote.grabRemoteControl(sharer));
        ZoomMeetingSDKRemoteCtrlHelper.getInstance().setPrivilege(sharer, true);
        assertEquals(MobileRTCSDKError.SDKERR_SUCCESS, remote.grabRemoteControl(sharer));

        // The share view is wired by hand: the SDK controller, the sharer's id and the enabled
        // flag. The mouse view reports its moves to this share view.
        CustomShareView share = new CustomShareView(app);
        share.shareContentView = new MobileRTCShareView(app);
        share.remoteControlHelper = remote;
        share.remoteUserId = sharer;
        share.remoteControlEnabled = true;
        RCMouseView mouse = new RCMouseView(app);
        mouse.cursor = new ColorDrawable();
        mouse.moveListener = share;
        // Places the cursor view at left 100, top 20, right 150, bottom 70, which is 50 by 50.
        mouse.layout(100, 20, 150, 70);
        new DispatchRunnable(mouse, 17).run();
        // The helper keeps every input sent; only the last entry, the move just made, is checked.
        List<String> sent = ZoomMeetingSDKRemoteCtrlHelper.getInstance().getSentInputs();
        assertEquals("move 140.0,20.0", sent.get(sent.size() - 1));
        // The privilege is turned back off, so the grant made above does not stay on the helper.
        ZoomMeetingSDKRemoteCtrlHelper.getInstance().setPrivilege(sharer, false);
    }

    @Test
    public void returnToMeetingAndMinimize() {
        // Handling the return-to-meeting notice with null data still succeeds and starts the
        // meeting screen.
        assertTrue(new MeetingFeatureHandler(20).handleReturnToConfNotify(app, null));
        Intent back = shadowOf(app).getNextStartedActivity();
        assertEquals(MyMeetingActivity.class.getName(), back.getComponent().getClassName());
        assertEquals("action.RETURN_TO_CONF", back.getAction());
        // NEW_TASK is needed because the start comes from the application context.
        // REORDER_TO_FRONT brings an existing meeting screen forward.
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) != 0);

        // The activity is only built, not set up, because the minimize delegate needs just an
        // activity to start the next screen from.
        MyMeetingActivity meeting = Robolectric.buildActivity(MyMeetingActivity.class).get();
        new MinimizeDelegate().afterMeetingMinimized(meeting);
        Intent main = shadowOf(meeting).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) != 0);
    }

    @Test
    public void hostRecordsAdmitsAndStreams() throws Exception {
        joined();
        InMeetingService attendee = ZoomSDK.getInstance().getInMeetingService();
        // An attendee cannot start cloud recording, so the test leaves and starts again as host.
        assertEquals(MobileRTCSDKError.SDKERR_NO_PERMISSION, attendee.getInMeetingCloudRecordController().startCloudRecord());
        leave();

        hosting();
        InMeetingService host = ZoomSDK.getInstance().getInMeetingService();
        InMeetingCloudRecordController recording = host.getInMeetingCloudRecordController();
        assertEquals(MobileRTCSDKError.SDKERR_SUCCESS, recording.startCloudRecord());
        assertTrue(recording.isCloudRecordInProgress());
        assertEquals(MobileRTCSDKError.SDKERR_SUCCESS, recording.stopCloudRecord());
        assertFalse(recording.isCloudRecordInProgress());

        ZmPTApp.ConfUser guest = ZmPTApp.getInstance().getConfApp().addUser("Guest");
        // The guest is put in silent mode first, so the admit can be seen to clear it.
        guest.inSilentMode = true;
        assertEquals(MobileRTCSDKError.SDKERR_SUCCESS, host.getInMeetingWaitingRoomController().admitToMeeting(guest.nodeId));
        assertFalse(guest.inSilentMode);

        InMeetingLiveStreamController live = host.getInMeetingLiveStreamController();
        // Starting and then stopping a live stream both return success for the host.
        assertEquals(MobileRTCSDKError.SDKERR_SUCCESS, live.startLiveStreamWithStreamingURL("rtmp://127.0.0.1/live", "key", "Class"));
        assertEquals(MobileRTCSDKError.SDKERR_SUCCESS, live.stopLiveStream());
    }
}
