/*
 * Robolectric tests that join a meeting through JobTests, build the meeting activity and drive the
 * share launchers, the share-info label view model, video-tile overlay extensions, reactions, the
 * room-companion transfer and the whiteboard web pages, then assert on conference-app state,
 * toasts and shadowed WebViews. Most tests call joined() before meetingScreen(), so the launchers
 * see an in-meeting state; one share test skips joining on purpose. Posted work does not run on
 * its own, so each launch or intent is followed by idling the main looper before asserting. The
 * singletons touched here keep their state between tests, so each test that changes a global flag
 * restores it in a finally block, and leave() returns the meeting to idle after every test.
 */
package com.rsdeveloper.johntv;

import static com.rsdeveloper.johntv.JobTests.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.belrozo.videobox.JoinByURLActivity;
import com.belrozo.videobox.conference.ui.ZmConfActivity;
import com.belrozo.videobox.conference.ui.fragment.presentmode.infolabel.viewmodel.ShareInfoLabelViewModel;
import com.belrozo.videobox.confapp.meeting.reaction.ReactionHelper;
import com.belrozo.videobox.ptapp.PTAppProtos;
import com.belrozo.videobox.ptapp.ZmPTApp;
import com.belrozo.videobox.ptapp.ZmZRMgr;
import com.belrozo.videobox.ptapp.zr.ZmTransferZRMeetingItem;
import com.belrozo.videobox.webwb.launcher.ShareDialogLauncher;
import com.belrozo.videobox.webwb.launcher.StopAllShareLauncher;
import com.belrozo.videobox.webwb.launcher.WebWbLauncherIntent;
import com.belrozo.videobox.webwb.launcher.WhiteboardLauncher;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import android.view.View;
import android.widget.FrameLayout;

import com.belrozo.videobox.confapp.meeting.scene.uservideo.ZmOldLBRenderUnitExtensionGroup;
import com.belrozo.videobox.confapp.meeting.scene.uservideo.ZmOldLabelRenderUnitExtension;
import com.belrozo.videobox.confapp.meeting.scene.uservideo.ZmOldNameTagRenderUnitExtension;
import com.belrozo.videobox.confapp.meeting.scene.uservideo.ZmOldWatermarkRenderUnitExtension;
import com.belrozo.videobox.confapp.meeting.scene.uservideo.ZmUserVideoRenderUnit;

import us.zoom.proguard.BusinessModuleProvider;
import us.zoom.proguard.CompanionModeManager;
import us.zoom.proguard.JsBridge;
import us.zoom.proguard.ZMPtWbFragment;
import us.zoom.proguard.ZMPtWbUI;
import us.zoom.hybrid.cookie.CookieUtils;
import com.belrozo.videobox.SimpleActivity;
import com.belrozo.videobox.fragment.whiteboard.jni.OutWBMgrSink;
import android.webkit.WebView;
import android.webkit.WebResourceRequest;
import android.net.Uri;
import java.util.Map;
import us.zoom.proguard.ConfFlowManager;
import us.zoom.proguard.ConfFlowState;
import us.zoom.proguard.ServiceRegistry;
import us.zoom.proguard.ShareIntent;
import us.zoom.proguard.SmartNameTagUtils;
import us.zoom.proguard.ShareTypeSelectDialog;
import us.zoom.internal.jni.helper.ZoomMeetingSDKShareHelper;
import us.zoom.proguard.WebWbJniProvider;
import us.zoom.sdk.JoinMeetingOptions;
import us.zoom.sdk.JoinMeetingParams;
import us.zoom.sdk.MeetingService;
import us.zoom.sdk.MeetingStatus;
import us.zoom.sdk.ZoomSDK;

/** The videobox part's meeting jobs: share launchers and their tips, the share-info label. */
@RunWith(RobolectricTestRunner.class)
public class VideoboxMeetingJobsTest {
    /**
     * The Robolectric application, used to join meetings and, through its shadow, to read the
     * activity intent started by the whiteboard tab.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Same meeting number for every test; declared to throw InterruptedException because
     * JobTests.joinMeeting does.
     */
    private void joined() throws InterruptedException {
        JobTests.joinMeeting(app, "246813579");
    }

    /**
     * setup() takes the new activity through create, start and resume, so its fragment manager can
     * commit at once; each call makes a fresh instance.
     */
    private ZmConfActivity meetingScreen() {
        return Robolectric.buildActivity(ZmConfActivity.class).setup().get();
    }

    /**
     * Users, sharer node, proctoring and meeting helpers are all set and read through this one
     * conference-app object, so whatever a test puts here stays unless it is undone.
     */
    private static ZmPTApp.ConfApp conf() {
        return ZmPTApp.getInstance().getConfApp();
    }

    @After
    public void leave() throws InterruptedException {
        // Runs after every test; when there is no meeting service, or it is already idle, nothing
        // is left.
        MeetingService service = ZoomSDK.getInstance().getMeetingService();
        if (service != null && service.getMeetingStatus() != MeetingStatus.MEETING_STATUS_IDLE) {
            service.leaveCurrentMeeting(false);
            // Waits for the idle status so the next test's join starts from an idle meeting.
            await(() -> service.getMeetingStatus() == MeetingStatus.MEETING_STATUS_IDLE);
        }
    }

    @Test
    public void shareButtonOffersWhiteboardAndARunningShareBlocksTheNext() throws Exception {
        joined();
        ZmConfActivity meeting = meetingScreen();
        WebWbLauncherIntent.Companion.launchWebWb(ShareDialogLauncher.INSTANCE, meeting);
        // Runs the launcher's posted work so the picker dialog fragment is added before the lookup
        // below.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(meeting.getSupportFragmentManager().findFragmentByTag(ShareTypeSelectDialog.TAG));
        // The picker's first item is taken here as the whiteboard entry; the asserts after the
        // click expect a whiteboard share owned by this user.
        AlertDialog picker = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        shadowOf(picker).clickOnItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        // Sharer node equal to my node means the local user is the one sharing.
        assertEquals(conf().getMyNodeId(), conf().getSharingNodeId());
        assertTrue(WebWbJniProvider.getInstance().getJniMgr().isWhiteboardSharing());

        WebWbLauncherIntent.Companion.launchWebWb(StopAllShareLauncher.INSTANCE, meeting);
        shadowOf(Looper.getMainLooper()).idle();
        // A share is running, so the stop launcher is refused by its own pre-check.
        assertEquals("A share is already in progress. Stop it before you start a new one.", ShadowToast.getTextOfLatestToast());
        // The refused stop launch leaves the whiteboard share from the first half running.
        assertEquals(conf().getMyNodeId(), conf().getSharingNodeId());
    }

    @Test
    public void whiteboardLauncherStartsAWhiteboardShare() throws Exception {
        joined();
        ZmConfActivity meeting = meetingScreen();
        // Unlike the share button, this launcher goes straight to the whiteboard with no picker:
        // the web whiteboard data is prepared and the share is started by this user.
        WebWbLauncherIntent.Companion.launchWebWb(WhiteboardLauncher.INSTANCE, meeting);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(us.zoom.proguard.ConfInstanceMgr.getInstance().getWebWbData().isPrepared());
        assertTrue(WebWbJniProvider.getInstance().getJniMgr().isWhiteboardSharing());
        assertEquals(conf().getMyNodeId(), conf().getSharingNodeId());
    }

    @Test
    public void shareInfoLabelNamesTheSharerThenHidesAfterFiveSeconds() throws Exception {
        joined();
        // addUser returns a user record; its node id is used as the current sharer so the label
        // has a name to show.
        long alice = conf().addUser("Alice").nodeId;
        conf().setSharingNodeId(alice);
        ZmConfActivity meeting = meetingScreen();
        Fragment host = new Fragment();
        // commitNow adds the plain host fragment at once, so the view model can be fetched for a
        // fragment that is already attached to the meeting activity.
        meeting.getSupportFragmentManager().beginTransaction().add(host, "host").commitNow();
        ShareInfoLabelViewModel vm = ShareInfoLabelViewModel.Companion.getViewModel(host);
        // The activity is attached before the start intent is sent, as the label needs the meeting
        // screen when it starts.
        vm.attachActivity(meeting);
        vm.sendIntent(ShareIntent.Start.INSTANCE);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Alice", vm.getShareUserInfo().getValue().getData());
        // At 4900 ms the label still names the sharer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
        assertEquals("Alice", vm.getShareUserInfo().getValue().getData());
        // Another 200 ms brings the total to 5100 ms, past the five seconds, so the label data is
        // cleared.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertNull(vm.getShareUserInfo().getValue().getData());
        // After the label hides, the sharer's name moves to the waiting info.
        assertEquals("Alice", vm.getWaitingInfo().getValue().getData());
    }

    /** Alice's main video tile on the meeting screen with the old label, name tag and watermark. */
    private static final class Tile {
        /**
         * Render unit for the given user, built in the constructor with the label group and
         * watermark as its extensions.
         */
        final ZmUserVideoRenderUnit unit;
        final ZmOldLabelRenderUnitExtension label = new ZmOldLabelRenderUnitExtension(true, true, true, false, false);
        final ZmOldNameTagRenderUnitExtension nameTag = new ZmOldNameTagRenderUnitExtension();
        final ZmOldWatermarkRenderUnitExtension watermark = new ZmOldWatermarkRenderUnitExtension(0);
        final FrameLayout view;
        /**
         * Captured before setContentView below, which replaces the video layout as the content
         * view; later margin checks compare against this value.
         */
        final int videoLayoutHeight;

        /**
         * Order matters: the flow state is configured first, then the unit gets its extensions, is
         * attached to a new frame and sized, and only then do the extensions hold the state the
         * tests read.
         */
        Tile(ZmConfActivity meeting, long userId, boolean mainViewLocked) {
            // The layout state the meeting screen started with (its video layout is the content view).
            ConfFlowState state = (ConfFlowState) ServiceRegistry.getInstance().getService(meeting, ConfFlowState.class.getName());
            // Locked versus unlocked main view selects which bottom-margin rule the name tag uses,
            // as the two tests using Tile show.
            state.setMainViewLocked(mainViewLocked);
            // The screen's bottom margin of 30 appears in every expected name-tag margin: layout
            // height plus 30 when unlocked, 30 when smart name tags hide the overlays.
            state.setBottomMargin(30);
            videoLayoutHeight = state.getVideoLayout().getHeight();
            unit = new ZmUserVideoRenderUnit(1, userId, true);
            // Label and name tag are grouped as one extension, while the watermark is added as a
            // separate one.
            unit.addExtension(new ZmOldLBRenderUnitExtensionGroup(label, nameTag));
            unit.addExtension(watermark);
            view = new FrameLayout(meeting);
            meeting.setContentView(view);
            unit.attachView(view);
            // The first size update (1080 by 600 for both size pairs) is what lets the extensions
            // show their text and overlays; tests repeat this same call after changing state.
            unit.updateSize(1080, 600, 1080, 600);
        }
    }

    @Test
    public void videoTileShowsNameOverlaysAndForcedWatermark() throws Exception {
        joined();
        long alice = conf().addUser("Alice").nodeId;
        // A 4 by 4 watermark bitmap is put on the shared flow manager, and the finally block
        // clears it again so later tests do not see it.
        ConfFlowManager.getInstance().setSdkWatermarkBitmap(android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888));
        try {
            Tile tile = new Tile(meetingScreen(), alice, false);
            assertEquals("Alice", tile.label.getText());
            assertEquals("Alice", tile.nameTag.getName());
            assertTrue(tile.label.isShowing() && tile.nameTag.isShowing());
            // Main video, not locked, video layout higher than the part outside the render area (0).
            assertTrue(tile.videoLayoutHeight > 48 + 8);
            // Unlocked main view: margin is the captured video layout height plus the screen
            // bottom margin of 30.
            assertEquals(tile.videoLayoutHeight + 30, tile.nameTag.getBottomMargin());
            assertTrue(tile.watermark.isShowing());
            // Exactly one child view is added to the tile's frame; the next test expects it gone
            // once the watermark hides.
            assertEquals(1, tile.view.getChildCount());
        } finally {
            ConfFlowManager.getInstance().setSdkWatermarkBitmap(null);
        }
    }

    @Test
    public void watermarkLeavesTheTileOfAUserWhoLeft() throws Exception {
        joined();
        long alice = conf().addUser("Alice").nodeId;
        // No watermark bitmap is set here, yet the watermark shows for a user still in the
        // meeting.
        Tile tile = new Tile(meetingScreen(), alice, false);
        assertTrue(tile.watermark.isShowing());
        assertEquals(1, tile.view.getChildCount());
        conf().removeUser(alice);
        // The tile is refreshed with the same size after the user is removed; the assertions then
        // expect the watermark hidden and its child view removed.
        tile.unit.updateSize(1080, 600, 1080, 600);
        assertFalse(tile.watermark.isShowing());
        assertEquals(0, tile.view.getChildCount());
    }

    @Test
    public void smartNameTagsHideTileOverlaysAndNameTagFallsBack() throws Exception {
        joined();
        long alice = conf().addUser("Alice").nodeId;
        // Built with a locked main view, so the name tag margin follows the locked rule.
        Tile tile = new Tile(meetingScreen(), alice, true);
        // Locked main view: the larger of label height plus margin and the screen's bottom margin.
        assertEquals(48 + 8, tile.nameTag.getBottomMargin());
        // Global flag; turned off again in the finally block so other tiles in later tests keep
        // their overlays.
        SmartNameTagUtils.setSmartNameTagsShown(true);
        try {
            tile.unit.updateSize(1080, 600, 1080, 600);
            assertFalse(tile.label.isShowing());
            assertFalse(tile.nameTag.isShowing());
            // With smart name tags shown, label and name tag hide and the margin drops to the
            // screen bottom margin of 30 alone.
            assertEquals(30, tile.nameTag.getBottomMargin());
        } finally {
            SmartNameTagUtils.setSmartNameTagsShown(false);
        }
        // A tile of a user who left shows nothing.
        conf().removeUser(alice);
        // Same refresh after removal as in the watermark test, this time checking the label.
        tile.unit.updateSize(1080, 600, 1080, 600);
        assertFalse(tile.label.isShowing());
    }

    @Test
    @Config(shadows = ShadowNVFNative.class)
    public void nonVerbalFeedbackIsCountedAndCleared() throws Exception {
        // The native shadow keeps its state in static members, so it is reset before joining to
        // start from zero counts.
        ShadowNVFNative.reset();
        joined();
        ReactionHelper reactions = new ReactionHelper();
        assertTrue(reactions.isFirstTimeUseNonVerbalFeedback());
        // Sends two feedbacks of type 1 and one of type 4; each send returns true.
        assertTrue(reactions.sendNonVerbalFeedback(1));
        assertTrue(reactions.sendNonVerbalFeedback(1));
        assertTrue(reactions.sendNonVerbalFeedback(4));
        // The first send already ends the first-time state.
        assertFalse(reactions.isFirstTimeUseNonVerbalFeedback());
        // Trace: type 1 was sent twice, so its count is 2; adding the one type-4 send gives 3 over
        // all types.
        assertEquals(2, reactions.getFeedbackCount(1));
        assertEquals(3, reactions.getAllFeedbackCount());
        reactions.clearAllFeedback();
        assertEquals(0, reactions.getAllFeedbackCount());
    }

    @Test
    public void anotherParticipantsShareBlocksANewShare() throws Exception {
        joined();
        long bob = conf().addUser("Bob").nodeId;
        // Bob, not the local user, is marked as sharer before the share button is pressed.
        conf().setSharingNodeId(bob);
        ZmConfActivity meeting = meetingScreen();
        WebWbLauncherIntent.Companion.launchWebWb(ShareDialogLauncher.INSTANCE, meeting);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("You cannot share while another participant is sharing.", ShadowToast.getTextOfLatestToast());
        assertEquals(bob, conf().getSharingNodeId());
        // The refusal comes before the picker, so no picker fragment is added and Bob stays the
        // sharer.
        assertNull(meeting.getSupportFragmentManager().findFragmentByTag(ShareTypeSelectDialog.TAG));
    }

    @Test
    public void proctoringBlocksEveryShare() throws Exception {
        joined();
        // Proctoring is turned on before the launch, and even the direct whiteboard launcher is
        // refused.
        conf().setProctoringModeStarted(true);
        ZmConfActivity meeting = meetingScreen();
        WebWbLauncherIntent.Companion.launchWebWb(WhiteboardLauncher.INSTANCE, meeting);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Sharing is turned off while proctoring is on.", ShadowToast.getTextOfLatestToast());
        // A sharer node of 0 means nobody is sharing.
        assertEquals(0L, conf().getSharingNodeId());
    }

    @Test
    public void whiteboardTurnedOffShowsItsTipAndPickerIsSkipped() throws Exception {
        joined();
        // Turns the web whiteboard off on the meeting's JNI manager before any launch.
        WebWbJniProvider.getInstance().getJniMgr().setWebWbEnabled(false);
        ZmConfActivity meeting = meetingScreen();
        WebWbLauncherIntent.Companion.launchWebWb(WhiteboardLauncher.INSTANCE, meeting);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("The whiteboard is not available in this meeting.", ShadowToast.getTextOfLatestToast());
        assertEquals(0L, conf().getSharingNodeId());

        // Without a whiteboard the share button starts the screen share at once.
        WebWbLauncherIntent.Companion.launchWebWb(ShareDialogLauncher.INSTANCE, meeting);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(meeting.getSupportFragmentManager().findFragmentByTag(ShareTypeSelectDialog.TAG));
        assertEquals(conf().getMyNodeId(), conf().getSharingNodeId());
        // The share started by the button is not a whiteboard share.
        assertFalse(WebWbJniProvider.getInstance().getJniMgr().isWhiteboardSharing());
    }

    /** The host's share lock, set as a co-host would. */
    private static void lockShare(boolean lock) {
        ZmPTApp.ConfUser me = conf().getMyself();
        // The flag is set only around the lockShare call and cleared right after, so the share
        // checks in the test see the local user as a plain participant.
        me.coHost = true;
        ZoomMeetingSDKShareHelper.getInstance().lockShare(lock);
        me.coHost = false;
    }

    @Test
    public void hostLockedSharingStopsParticipants() throws Exception {
        joined();
        // Locked for the whole test; the finally block unlocks so later tests can share.
        lockShare(true);
        try {
            ZmConfActivity meeting = meetingScreen();
            WebWbLauncherIntent.Companion.launchWebWb(ShareDialogLauncher.INSTANCE, meeting);
            shadowOf(Looper.getMainLooper()).idle();
            // With the whiteboard still on, the refusal names the host-only rule.
            assertEquals("Only the host can share in this meeting.", ShadowToast.getTextOfLatestToast());

            // Without the whiteboard a participant has nothing left to share.
            WebWbJniProvider.getInstance().getJniMgr().setWebWbEnabled(false);
            WebWbLauncherIntent.Companion.launchWebWb(ShareDialogLauncher.INSTANCE, meeting);
            shadowOf(Looper.getMainLooper()).idle();
            // With the whiteboard off as well, the message changes to the general permission
            // refusal, and nobody is sharing.
            assertEquals("You do not have permission to share.", ShadowToast.getTextOfLatestToast());
            assertEquals(0L, conf().getSharingNodeId());
        } finally {
            lockShare(false);
        }
    }

    @Test
    public void outsideAMeetingNothingCanBeShared() {
        // No join here: the launcher meets a meeting screen with no meeting behind it.
        ZmConfActivity meeting = meetingScreen();
        WebWbLauncherIntent.Companion.launchWebWb(ShareDialogLauncher.INSTANCE, meeting);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("You cannot share right now.", ShadowToast.getTextOfLatestToast());
        // Outside a meeting the provider hands back no JNI manager at all.
        assertNull(WebWbJniProvider.getInstance().getJniMgr());
    }
    @Test
    public void roomMeetingJoinsHereAsCompanionWithTheCalendarPassword() throws Exception {
        // Marks this number as the room's current meeting and stores a calendar password for it;
        // the finally block clears both the room meeting and companion mode.
        ZmZRMgr.getInstance().onZRMeetingChanged(864213579L);
        conf().getMeetingHelper().putCalendarItem(864213579L, "calpw");
        try {
            // The meeting info carries the number and two empty strings, so the password the join
            // ends up with must come from the calendar item stored above.
            new ZmTransferZRMeetingItem(new PTAppProtos.ZmCMeetingInfo("864213579", "", ""))
                    .doConnectAsCompanionMode(null);
            // The companion join finishes later, so the test waits until the conference app
            // reports being in the meeting.
            await(conf()::isInMeeting);
            assertEquals(864213579L, conf().getActiveMeetingNo());
            assertEquals("calpw", conf().getMeetingItem().getPassword());
            assertTrue(CompanionModeManager.getInstance().isInCompanionMode());
        } finally {
            CompanionModeManager.getInstance().setInCompanionMode(false);
            ZmZRMgr.getInstance().onZRMeetingChanged(0);
        }
    }

    @Test
    public void switchToMyDeviceSendsTheRoomAwayOnlyWithACompanionNode() {
        ZmZRMgr.getInstance().onZRMeetingChanged(864213579L);
        // Room meeting info for the same number, this time with a non-empty third value.
        ZmTransferZRMeetingItem item = new ZmTransferZRMeetingItem(new PTAppProtos.ZmCMeetingInfo("864213579", "", "pw"));
        CompanionModeManager companion = CompanionModeManager.getInstance();
        companion.setInCompanionMode(true);
        // Without a companion node id the switch does nothing: the room meeting number stays set.
        item.doSwitchToMyDevice(null);
        assertEquals(864213579L, ZmZRMgr.getInstance().getZRMeetingNumber());

        companion.setCompanionNodeId(16778250L);
        // Once a companion node id is set, the switch clears the room meeting number and ends
        // companion mode.
        item.doSwitchToMyDevice(null);
        assertEquals(0L, ZmZRMgr.getInstance().getZRMeetingNumber());
        assertFalse(companion.isInCompanionMode());
    }

    @Test
    public void emptyRoomMeetingNumberJoinsNothing() {
        // An empty meeting number makes the companion connect start nothing; the conference stays
        // idle.
        new ZmTransferZRMeetingItem(new PTAppProtos.ZmCMeetingInfo("", "", "pw")).doConnectAsCompanionMode(null);
        assertFalse(conf().isInMeeting());
        assertEquals(ZmPTApp.CONF_STATUS_IDLE, conf().getConfStatus());
    }
    /**
     * The engine selects the whiteboard tab (sinkSelectTab 4) over the screen in front; the
     * dashboard of the account's web domain opens in the whiteboard page.
     */
    private ZMPtWbFragment openWhiteboard() {
        // Web sign-on is needed only while the whiteboard tab is opened; the finally block turns
        // it off again.
        ZmPTApp.getInstance().getLoginApp().setWebSignedOn(true);
        try {
            // A host activity with a content fragment added at once stands in as the screen in
            // front when the tab is selected.
            SimpleActivity host = Robolectric.buildActivity(SimpleActivity.class).setup().get();
            host.getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, new Fragment(android.R.layout.simple_list_item_1)).commitNow();
            assertTrue(com.belrozo.videobox.ptuitoolkit.ZMPTUIToolKitNative.getInstance().sinkSelectTab(4));
            // Selecting the tab starts a new activity; its intent is taken from the application's
            // shadow and used to build the whiteboard page.
            Intent next = shadowOf(app).getNextStartedActivity();
            SimpleActivity page = Robolectric.buildActivity(SimpleActivity.class, next).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            // The whiteboard fragment is looked up by its class name as tag; the tests that follow
            // use it straight away.
            return (ZMPtWbFragment) page.getSupportFragmentManager().findFragmentByTag(ZMPtWbFragment.class.getName());
        } finally {
            ZmPTApp.getInstance().getLoginApp().setWebSignedOn(false);
        }
    }

    @Test
    public void outOfMeetingWhiteboardLoadsTheBoardWithHeadersCookiesAndItsScriptBridge() {
        // Cluster name and zak are set on the shared business module before opening the page, and
        // they come back as request headers below.
        BusinessModuleProvider.getInstance().getModule().setClusterDBName("cluster-7");
        BusinessModuleProvider.getInstance().getUserProfile().setDigitalSignageZak("zak-wb");
        ZMPtWbFragment fragment = openWhiteboard();
        String wbUrl = fragment.requireArguments().getString(ZMPtWbFragment.ARG_URL);
        assertTrue(wbUrl.endsWith("/wb/dashboard"));
        WebView webView = fragment.getLogic().getSafeWebView();
        assertNotNull(webView);
        assertEquals(wbUrl, shadowOf(webView).getLastLoadedUrl());
        Map<String, String> headers = shadowOf(webView).getLastAdditionalHttpHeaders();
        assertEquals("cluster-7", headers.get("clusterName"));
        assertEquals("zak-wb", headers.get("zm_wb_client_zak"));
        // The board URL gets a client cookie while the page is open.
        assertTrue(CookieUtils.CookieStore.getInstance().getCookies(wbUrl).contains("is_zoom_client=1;"));

        // The page's script calls in: once ready it gets the link flag (and the theme) posted.
        JsBridge bridge = (JsBridge) shadowOf(webView).getJavascriptInterface("WhiteboardHostInterface");
        // initJs returns 1 here, as the page's script first calls in.
        assertEquals(1, bridge.initJs());
        bridge.onDashboardLoaded();
        shadowOf(Looper.getMainLooper()).idle();
        // Once the dashboard reports loaded and posted work runs, the evaluated script carries the
        // link flag.
        assertTrue(shadowOf(webView).getLastEvaluatedJavascript().contains("openLinkEnabled"));

        // Engine messages reach the page while it is open; closing it removes its cookies.
        OutWBMgrSink.getInstance().onPostJSMessage("{\"type\":\"engine\"}");
        assertTrue(shadowOf(webView).getLastEvaluatedJavascript().contains("engine"));
        // Removing the fragment closes the page; the board URL then has no cookies left.
        fragment.getParentFragmentManager().beginTransaction().remove(fragment).commitNow();
        assertTrue(CookieUtils.CookieStore.getInstance().getCookies(wbUrl).isEmpty());
    }

    @Test
    public void whiteboardErrorUrlShowsItsCodeAndRetryLoadsTheBoardAgain() {
        ZMPtWbFragment fragment = openWhiteboard();
        String wbUrl = fragment.requireArguments().getString(ZMPtWbFragment.ARG_URL);
        WebView webView = fragment.getLogic().getSafeWebView();
        // A main-frame GET request with no gesture, redirect or headers, pointing at the board's
        // client error path with code 30003.
        WebResourceRequest request = new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse("https://wb.example/wb/client/error?errorCode=30003"); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return new java.util.HashMap<>(); }
        };
        // Returning true means the WebView does not go to the error URL; the page shows its own
        // error panel instead.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, request));
        ZMPtWbUI ui = fragment.getLogic().getZmPtWbUi();
        assertTrue(ui.isErrorPageShown());
        // The error text names the code taken from the URL's errorCode parameter.
        assertTrue(ui.getErrorText().toString().contains("30003"));

        // Reload hides the error panel and loads the board URL from the fragment's arguments
        // again.
        fragment.reload();
        assertFalse(ui.isErrorPageShown());
        assertEquals(wbUrl, shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void whiteboardRendererLossClosesThePageWithAnError() {
        ZMPtWbFragment fragment = openWhiteboard();
        WebView webView = fragment.getLogic().getSafeWebView();
        // A page opened through the tab reports itself as open in a tab.
        assertTrue(fragment.getLogic().isOpenInTab());
        // A renderer loss that reports a crash, with priority 0 at exit.
        android.webkit.RenderProcessGoneDetail crash = new android.webkit.RenderProcessGoneDetail() {
            public boolean didCrash() { return true; }
            public int rendererPriorityAtExit() { return 0; }
        };
        // The client reports the loss as handled; after posted work runs, a generic error toast
        // shows and the fragment is no longer added.
        assertTrue(shadowOf(webView).getWebViewClient().onRenderProcessGone(webView, crash));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Unknown error", ShadowToast.getTextOfLatestToast());
        assertFalse(fragment.isAdded());
    }

    @Test
    public void meetingWhiteboardCanvasLoadsTheBoardRetriesAfterAnErrorAndSavesExports() throws Exception {
        joined();
        ZmConfActivity meeting = meetingScreen();
        com.belrozo.videobox.webwb.jni.MeetingWebWbJniMgr jni = WebWbJniProvider.getInstance().getJniMgr();
        String url = "https://wb.example/wb/canvas/42";
        // The canvas is opened on the JNI manager under id 7 with its URL and instance id, and the
        // host page below is created for the same id 7.
        jni.openCanvas(7L, url, "inst-1");
        jni.setShowBackClassicWBTip(true);
        us.zoom.proguard.WbCanvasHost page = us.zoom.proguard.WbCanvasHost.newInstance(7L);
        meeting.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        // Runs posted work so the canvas page loads its URL before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        WebView webView = page.getLogic().getSafeWebView();
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        Map<String, String> headers = shadowOf(webView).getLastAdditionalHttpHeaders();
        // Canvas requests carry an in-meeting flag and the instance id given to openCanvas.
        assertEquals("true", headers.get("is-native-inmeeting"));
        assertEquals("inst-1", headers.get("web-view-instance-id"));
        us.zoom.proguard.WbCanvasUi ui = page.getLogic().getCanvasUi();
        // The back-to-classic tip flag set on the JNI manager above shows on the canvas UI.
        assertTrue(ui.isBackClassicTipShown());

        // The page reports an error: the failure panel names its code; Retry loads the board again.
        WebResourceRequest error = new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse("https://wb.example/wb/client/error?errorCode=30003"); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return new java.util.HashMap<>(); }
        };
        // The same error URL as on the out-of-meeting page, here shown on the canvas UI's
        // load-fail panel.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, error));
        assertTrue(ui.isLoadFailShown());
        // The first Button found under the page's view is taken as Retry; the test expects it
        // visible and that clicking it hides the panel and reloads the canvas URL.
        android.widget.Button retry = findButton(page.requireView());
        assertTrue(retry.getVisibility() == View.VISIBLE);
        retry.performClick();
        assertFalse(ui.isLoadFailShown());
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());

        // A file the board exports is saved.
        new androidx.lifecycle.ViewModelProvider(meeting).get(com.belrozo.videobox.webwb.viewmodel.WebWbViewModel.class)
                .onFileExported("board.png", new byte[] {1, 2, 3});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("board.png", com.belrozo.videobox.webwb.util.ZMWbSaver.INSTANCE.getLastSaved().getName());
    }

    /**
     * Depth-first search in child order; returns the first view that is a Button or a subclass of
     * it, or null when the tree has none.
     */
    private static android.widget.Button findButton(View view) {
        if (view instanceof android.widget.Button) {
            return (android.widget.Button) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // A null result from one child's subtree moves the search on to the next child.
                android.widget.Button found = findButton(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
