/*
 * Tests the meeting SDK inside a Robolectric-hosted application: SDK setup at app start, join
 * parameter checks, in-meeting audio, video and share controls, a declined sign-in disclaimer, and
 * mapping between view and share-content coordinates. Every test works on the same SDK singleton.
 * The @After hook therefore leaves any meeting still running and waits for the idle status, so
 * each join starts from no meeting. SDK results reach the main looper, so waits go through
 * idleUntil, which keeps pumping that looper until a condition holds.
 */
package com.rsdeveloper.johntv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.belrozo.videobox.JoinByURLActivity;
import com.belrozo.videobox.confapp.CustomizeInfo;
import com.belrozo.videobox.ptapp.ZmPTApp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;

import share.ShareSessionManager;
import us.zoom.internal.helper.PrivacyDisclaimerActivity;
import us.zoom.internal.jni.helper.ZoomMeetingSDKVideoHelper;
import us.zoom.sdk.InMeetingAudioController;
import us.zoom.sdk.InMeetingService;
import us.zoom.sdk.JoinMeetingOptions;
import us.zoom.sdk.JoinMeetingParams;
import us.zoom.sdk.MeetingService;
import us.zoom.sdk.MeetingStatus;
import us.zoom.sdk.MobileRTCRenderInfo;
import us.zoom.sdk.MobileRTCSDKError;
import us.zoom.sdk.MobileRTCVideoView;
import us.zoom.sdk.MobileRTCVideoViewManager;
import us.zoom.sdk.ZoomSDK;
import us.zoom.sdk.ZoomSDKInitParams;
import us.zoom.sdk.ZoomSDKInitializeListener;

@RunWith(RobolectricTestRunner.class)
public class SdkJobsTest {
    /**
     * The Robolectric application. It is cast both to Application and to ZoomSDKInitializeListener
     * below, so the test application class has to be both, or those casts throw
     * ClassCastException.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Runs at most 200 rounds, stopping as soon as the condition holds. Each round runs the
     * main-looper tasks that are already due, then sleeps 10 ms to give background threads time to
     * post. That is roughly 2 s of wall time before the final assert fails the test.
     */
    private static void idleUntil(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("condition not reached", condition.getAsBoolean());
    }

    /**
     * Joins meeting 246813579 through the shared JobTests helper and returns the meeting service
     * it yields. inMeetingControlsAndLeave expects this same number back from
     * getCurrentMeetingNumber.
     */
    private MeetingService joinedMeeting() throws InterruptedException {
        return JobTests.joinMeeting((Application) app, "246813579");
    }

    @After
    public void leave() throws InterruptedException {
        MeetingService service = ZoomSDK.getInstance().getMeetingService();
        // Skips the leave when there is no service or no meeting, as after a test that left on its
        // own. Otherwise it waits for the idle status, so the next test's join is not refused as a
        // second join.
        if (service != null && service.getMeetingStatus() != MeetingStatus.MEETING_STATUS_IDLE) {
            service.leaveCurrentMeeting(false);
            idleUntil(() -> service.getMeetingStatus() == MeetingStatus.MEETING_STATUS_IDLE);
        }
    }

    @Test
    public void appStartInitializesSdkAndEmptyTokenIsRefused() throws Exception {
        // No initialize call happens in this test, so the SDK must already be set up by the
        // application's start. The log line with result 0 is read from user_logs.txt in the app's
        // files directory.
        assertTrue(ZoomSDK.getInstance().isInitialized());
        assertNotNull(ZoomSDK.getInstance().getMeetingService());
        String log = new String(Files.readAllBytes(new File(app.getFilesDir(), "user_logs.txt").toPath()));
        assertTrue(log.contains("SDK initialize result: 0"));

        // These params set only a domain and leave the token unset. Initializing with them throws
        // NullPointerException, and the test accepts that exception as the refusal; any other
        // outcome hits fail().
        ZoomSDKInitParams empty = new ZoomSDKInitParams();
        empty.domain = "example.org";
        try {
            ZoomSDK.getInstance().initialize(app, (ZoomSDKInitializeListener) app, empty);
            fail("an empty token must be refused");
        } catch (NullPointerException expected) {
        }
    }

    @Test
    public void joinRefusesBadParamsAndSecondJoin() throws Exception {
        MeetingService service = ZoomSDK.getInstance().getMeetingService();
        // A default JoinMeetingParams with no meeting number yields 99. After a real join, a
        // second join with a number yields 101. The test pins these exact return codes.
        assertEquals(99, service.joinMeetingWithParams(app, new JoinMeetingParams(), new JoinMeetingOptions()));
        joinedMeeting();
        JoinMeetingParams again = new JoinMeetingParams();
        again.meetingNo = "111";
        assertEquals(101, service.joinMeetingWithParams(app, again, new JoinMeetingOptions()));
    }

    @Test
    public void inMeetingControlsAndLeave() throws Exception {
        MeetingService service = joinedMeeting();
        InMeetingService inMeeting = ZoomSDK.getInstance().getInMeetingService();
        long me = inMeeting.getMyUserID();
        assertTrue(inMeeting.getInMeetingUserList().contains(me));
        assertEquals(246813579L, inMeeting.getCurrentMeetingNumber());

        InMeetingAudioController audio = inMeeting.getInMeetingAudioController();
        // VoIP audio is connected first, and mute and unmute are then checked through idleUntil,
        // because the muted flag changes only after posted work runs.
        audio.connectAudioWithVoIP();
        audio.muteMyAudio(true);
        idleUntil(audio::isMyAudioMuted);
        audio.muteMyAudio(false);
        idleUntil(() -> !audio.isMyAudioMuted());

        // Unlike audio, the video mute call answers SDKERR_SUCCESS and the helper's per-user video
        // flag is already updated on return, so no wait is needed.
        assertEquals(MobileRTCSDKError.SDKERR_SUCCESS, inMeeting.getInLantaRaController().muteMyVideo(false));
        assertTrue(ZoomMeetingSDKVideoHelper.getInstance().isUserVideoOn(me));
        assertEquals(MobileRTCSDKError.SDKERR_SUCCESS, inMeeting.getInLantaRaController().muteMyVideo(true));
        assertFalse(ZoomMeetingSDKVideoHelper.getInstance().isUserVideoOn(me));

        assertNotNull(ShareSessionManager.getInstance());
        // Only this user is in the meeting, so the share controller reports no one else sharing.
        assertFalse(inMeeting.getInMeetingShareController().isOtherSharing());

        service.leaveCurrentMeeting(false);
        // Leaving here leaves the status idle, so the @After hook finds nothing to do.
        idleUntil(() -> service.getMeetingStatus() == MeetingStatus.MEETING_STATUS_IDLE);
    }

    @Test
    public void declinedSignInDisclaimerEndsSignIn() throws Exception {
        // Starts signed on so that declining can be seen as a change. The disclaimer info uses
        // type 1, and the test passes once the SDK reports that the user is no longer signed on.
        ZmPTApp.getInstance().getLoginApp().setWebSignedOn(true);
        CustomizeInfo info = new CustomizeInfo();
        info.title = "Terms";
        info.description = "Accept the terms to sign in.";
        info.setType(1);
        PrivacyDisclaimerActivity.startActivity(app, info);
        // Under Robolectric, startActivity only records the intent. The activity is built from
        // that intent with buildActivity so its dialog appears and its negative button can be
        // clicked.
        Intent shown = shadowOf((Application) app).getNextStartedActivity();
        Robolectric.buildActivity(PrivacyDisclaimerActivity.class, shown).setup();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idleUntil(() -> !ZoomSDK.getInstance().isWebSignedOn());
    }

    @Test
    public void viewPointMapsIntoShareRectangle() {
        // The view is laid out 1000 by 500 and a share unit is added with render info (50, 20, 50,
        // 80). The asserts map view x 600 to content x 100, view y 150 to content y 50, and
        // content x 100 back to 600. This fits a unit origin at (500, 100), which is 50% of 1000
        // and 20% of 500, with no scaling.
        MobileRTCVideoView view = new MobileRTCVideoView(app);
        view.layout(0, 0, 1000, 500);
        MobileRTCVideoViewManager manager = view.getVideoViewManager();
        assertTrue(manager.addShareVideoUnit(1, new MobileRTCRenderInfo(50, 20, 50, 80)));
        assertEquals(100f, manager.viewToShareContentX(600f), 0.01f);
        assertEquals(50f, manager.viewToShareContentY(150f), 0.01f);
        assertEquals(600f, manager.shareContentToViewX(100f), 0.01f);
    }
}
