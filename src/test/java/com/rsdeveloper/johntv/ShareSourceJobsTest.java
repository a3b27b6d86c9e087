package com.rsdeveloper.johntv;

import static com.rsdeveloper.johntv.JobTests.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.belrozo.videobox.JoinByURLActivity;
import com.belrozo.videobox.conference.ui.ZmConfActivity;
import com.belrozo.videobox.ptapp.ZmPTApp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import us.zoom.component.sdk.meetingsdk.sink.meeting.ZmMeetingUISink;
import us.zoom.component.sdk.meetingsdk.sink.share.ZmShareUISink;
import us.zoom.internal.jni.helper.ZoomMeetingSDKShareHelper;
import us.zoom.meeting.sharesource.viewmodel.ShareSourceViewModel;
import us.zoom.proguard.AppContext2;
import us.zoom.proguard.ConfContextCodec;
import us.zoom.proguard.NormalShareContentSize;
import us.zoom.proguard.ShareSourceControlIntent;
import us.zoom.proguard.ShareSourceInfo;
import us.zoom.proguard.ShareSourceSubscription;
import us.zoom.sdk.JoinMeetingOptions;
import us.zoom.sdk.JoinMeetingParams;
import us.zoom.sdk.MeetingService;
import us.zoom.sdk.MeetingStatus;
import us.zoom.sdk.ZoomSDK;
import us.zoom.share.base.ShareComponent;

/**
 * Share-source selection on the meeting screen: the engine's share events (through its share and
 * conference sinks, as the native code calls them) choose the share that is viewed and heard.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareSourceJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /** The main conference instance, as the engine encodes it for its sinks. */
    private final byte[] main = ConfContextCodec.ConfInstCodecImpl.encode(
            AppContext2.ConfInstProvider.INSTANCE.getConfInstInfo(1));

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void joined() throws InterruptedException {
        JobTests.joinMeeting(app, "246813579");
    }

    private ActivityController<ZmConfActivity> screen;

    /** The meeting screen and its share-source view model. */
    private ShareSourceViewModel shareSources() {
        screen = Robolectric.buildActivity(ZmConfActivity.class).setup();
        ZmConfActivity meeting = screen.get();
        ShareSourceViewModel vm = ShareSourceViewModel.Companion.get(meeting);
        vm.bindActivity(meeting);
        return vm;
    }

    private static ZmPTApp.ConfApp conf() {
        return ZmPTApp.getInstance().getConfApp();
    }

    private static ZoomMeetingSDKShareHelper engineShare() {
        return ZoomMeetingSDKShareHelper.getInstance();
    }

    private static ShareSourceInfo screenShareOf(long user) {
        return new ShareSourceInfo(new ShareSourceSubscription.ScreenShareSubscription(1, user, user));
    }

    /** Another user starts sharing: the engine's state, then its share sink. */
    private long startsSharing(String name) {
        long user = conf().addUser(name).nodeId;
        assertTrue(engineShare().startRemoteShare(user));
        ZmShareUISink.INSTANCE.OnNewShareSourceViewable(main, user);
        idle();
        return user;
    }

    @After
    public void leave() throws InterruptedException {
        // The screen closes: its view model stops viewing and hearing and leaves the engine's sinks.
        if (screen != null) {
            screen.pause().stop().destroy();
        }
        MeetingService service = ZoomSDK.getInstance().getMeetingService();
        if (service != null && service.getMeetingStatus() != MeetingStatus.MEETING_STATUS_IDLE) {
            service.leaveCurrentMeeting(false);
            await(() -> service.getMeetingStatus() == MeetingStatus.MEETING_STATUS_IDLE);
        }
    }

    /** Job: Alice's share is offered, displayed, viewed and heard; its start and size reach the screen; it ends with her share. */
    @Test
    public void anotherUsersShareIsSelectedViewedAndDroppedWhenClosed() throws Exception {
        joined();
        ShareSourceViewModel vm = shareSources();
        List<NormalShareContentSize> sizes = new ArrayList<>();
        vm.getNormalShareContentSizeLive().observeForever(sizes::add);
        ZmShareUISink.INSTANCE.OnShareSessionCompleted(main);
        long alice = startsSharing("Alice");

        assertEquals(List.of(screenShareOf(alice)), vm.getShareSourceListFlow().getValue().getShareSubscriptionList());
        assertEquals(screenShareOf(alice), vm.getDisplaySubscription());
        assertTrue(engineShare().isViewingShare());
        assertTrue(ShareComponent.INSTANCE.getShareCommonUtil().isShareAudioSubscribed(1, alice));

        ZmShareUISink.INSTANCE.OnStartReceivingShareContent(main, alice);
        ZmShareUISink.INSTANCE.OnShareContentSizeChanged(main, alice);
        idle();
        assertEquals(List.of(true), vm.getNormalShareStartFlow().getReplayCache());
        assertEquals(new NormalShareContentSize(1, alice, 1920, 1080), sizes.get(sizes.size() - 1));

        assertTrue(engineShare().stopRemoteShare(alice));
        ZmShareUISink.INSTANCE.OnShareSourceClosed(main, alice);
        idle();
        assertNull(vm.getShareSourceListFlow().getValue());
        assertNull(vm.getDisplaySubscription());
        assertNull(sizes.get(sizes.size() - 1));
        assertFalse(ShareComponent.INSTANCE.getShareCommonUtil().isShareAudioSubscribed(1, alice));
    }

    /** Rule: nothing is offered before the engine completes the share session; then the running share is shown. */
    @Test
    public void sharesAreOfferedOnlyOnceTheShareSessionCompletes() throws Exception {
        joined();
        ShareSourceViewModel vm = shareSources();
        long bob = startsSharing("Bob");
        assertNull(vm.getShareSourceListFlow().getValue());
        assertNull(vm.getDisplaySubscription());

        ZmShareUISink.INSTANCE.OnShareSessionCompleted(main);
        idle();
        assertEquals(List.of(screenShareOf(bob)), vm.getShareSourceListFlow().getValue().getShareSubscriptionList());
        assertEquals(screenShareOf(bob), vm.getDisplaySubscription());
    }

    /** Rule: a switch to a source that is not offered is refused, and another source's content events are ignored. */
    @Test
    public void onlyTheDisplayedOfferedSourceCounts() throws Exception {
        joined();
        ShareSourceViewModel vm = shareSources();
        ZmShareUISink.INSTANCE.OnShareSessionCompleted(main);
        long carol = startsSharing("Carol");
        long dave = conf().addUser("Dave").nodeId;

        vm.sendIntent(new ShareSourceControlIntent.SwitchSource(screenShareOf(dave)));
        ZmShareUISink.INSTANCE.OnStartReceivingShareContent(main, dave);
        idle();
        assertEquals(screenShareOf(carol), vm.getDisplaySubscription());
        assertTrue(vm.getNormalShareStartFlow().getReplayCache().isEmpty());
    }

    /** Rule: an information barrier that blocks sharing (conference command 0xC1, bit 0) stops this user's share. */
    @Test
    public void informationBarrierStopsMyShare() throws Exception {
        joined();
        shareSources();
        assertTrue(engineShare().startShare(false, false));

        ZmMeetingUISink.INSTANCE.OnConfStatusChangedCmd(main, 0xC1, 0L);
        idle();
        assertTrue(engineShare().isSharingOut());

        ZmMeetingUISink.INSTANCE.OnConfStatusChangedCmd(main, 0xC1, 1L);
        idle();
        assertFalse(engineShare().isSharingOut());
    }
}
