/*
 * Exercises services that app pages rely on. It covers the signed-out apps tab, starting a meeting
 * from an app's sheet, opening an app on a paired room depending on the room's meeting, raising
 * the meeting window, and the sidecar's document download bridge. pollPage registers the poll app
 * and opens its page in a chosen instance, PT_INST or CONF_INST, waiting until a web view is
 * attached. Meetings are joined through JobTests and checked through the SDK's meeting service.
 * tearDown undoes every piece of global state the tests touch: it leaves any meeting and waits for
 * idle, then resets the engine context, sign-in, room manager and sidecar binding.
 */
package com.rsdeveloper.johntv;

import static com.rsdeveloper.johntv.JobTests.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.ViewModelProvider;

import com.belrozo.videobox.IntegrationActivity;
import com.belrozo.videobox.JoinByURLActivity;
import com.belrozo.videobox.SimpleActivity;
import com.belrozo.videobox.ptapp.PTAppProtos;
import com.belrozo.videobox.ptapp.PTUI;
import com.belrozo.videobox.ptapp.ZmPTApp;
import com.belrozo.videobox.ptapp.ZmZRMgr;
import com.belrozo.videobox.ptapp.zr.PairedRoomInfo;
import com.belrozo.videobox.ptuitoolkit.ZMPTUIToolKitNative;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import backend.BackendStandIn;
import us.zoom.proguard.ConfFlowManager;
import us.zoom.proguard.ConfUiController;
import us.zoom.proguard.ZappActionInfo;
import us.zoom.proguard.ZappActionItem;
import us.zoom.proguard.ZappCommonHolder;
import us.zoom.proguard.ZappStartArguments;
import us.zoom.proguard.ZappStarter;
import us.zoom.sdk.MeetingService;
import us.zoom.sdk.MeetingStatus;
import us.zoom.sdk.ZoomSDK;
import us.zoom.videomeetings.R;
import us.zoom.zapp.customview.actionsheet.viewmodel.ZappActionSheetViewModel;
import us.zoom.zapp.data.ZappAppInst;
import us.zoom.zapp.internal.jni.sidecar.ZappSidecarNativeCall;
import us.zoom.zapp.jni.common.CommonZapp;
import us.zoom.zapp.protos.ZappProtos;

/** The apps module's and the meeting module's services the app pages use. */
@RunWith(RobolectricTestRunner.class)
public class ZappServicesJobsTest {
    private static final String POLL_URL = "https://apps.example/poll";

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Same shared engine as the launcher tests; pollPage sets the poll context on it and tearDown
     * clears it.
     */
    private final CommonZapp engine = ZappCommonHolder.getInstance().getCommonZappModule().getCommonZapp();

    @After
    public void tearDown() throws InterruptedException {
        MeetingService service = ZoomSDK.getInstance().getMeetingService();
        // The service may be null, and leaving is attempted only when a meeting is active.
        if (service != null && service.getMeetingStatus() != MeetingStatus.MEETING_STATUS_IDLE) {
            service.leaveCurrentMeeting(false);
            // Leaving is not immediate, so the next test would otherwise start with a meeting
            // still ending.
            await(() -> service.getMeetingStatus() == MeetingStatus.MEETING_STATUS_IDLE);
        }
        engine.onAppContextChanged("poll-app", null);
        ZmPTApp.getInstance().getLoginApp().setWebSignedOn(false);
        // A null room clears the detection that openOnRoomAsksWhileTheRoomIsInAnotherMeeting sets.
        ZmZRMgr.getInstance().onDetectedByQRCode(null, 0);
        ZmZRMgr.getInstance().resetPairState();
        ZmZRMgr.getInstance().onZRMeetingChanged(0);
        // Releases the provider that sidecarDownloadsDocumentsIntoItsFolder bound from its host
        // activity.
        ZappSidecarNativeCall.getInstance().unbindViewModelProvider();
    }

    private SimpleActivity host() {
        return Robolectric.buildActivity(SimpleActivity.class).setup().get();
    }

    /** The app page opening the engine's poll app in inst, once it has loaded. */
    private SimpleActivity pollPage(ZappAppInst inst) throws InterruptedException {
        engine.onAppContextChanged("poll-app", ZappProtos.ZappContext.newBuilder().setAppId("poll-app")
                .setDisplayName("Poll").setHomeUrl(POLL_URL)
                .putAllHttpsHeaders(Collections.singletonMap("x-zapp-token", "t-2")).build());
        SimpleActivity host = host();
        // The title is passed explicitly, and the instance decides whether the page belongs to the
        // meeting or not.
        ZappStarter.startZapp(host, inst, "poll-app", "Poll");
        // Consumes the one intent the start produced and runs that page.
        SimpleActivity page = Robolectric.buildActivity(SimpleActivity.class, shadowOf(host).getNextStartedActivity())
                .setup().get();
        // Waits only until the container has a child, not for a particular URL; the container
        // itself may be absent right after setup.
        await(() -> page.findViewById(R.id.zapp_common_webview_container) != null
                && ((android.view.ViewGroup) page.findViewById(R.id.zapp_common_webview_container)).getChildCount() > 0);
        return page;
    }

    // Rule of the apps tab (item 1): the engine's apps tab opens nothing for a user who is not signed in.
    @Test
    public void appsTabOpensNothingWhileSignedOut() {
        // Sign-in is never set here; the call still returns true, yet no page is started.
        SimpleActivity host = host();
        assertTrue(ZMPTUIToolKitNative.getInstance().sinkSelectTab(5));
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    // Job (item 2): "Start meeting" on an app's page starts a meeting, and the app opens in it under its name.
    @Test
    public void startMeetingFromAppOpensTheAppInTheMeeting() throws Exception {
        ZmPTApp.getInstance().getLoginApp().setWebSignedOn(true);
        SimpleActivity page = pollPage(ZappAppInst.PT_INST);
        ShadowAlertDialog.reset();
        page.findViewById(R.id.zapp_title_more).performClick();
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog sheet = ShadowAlertDialog.getLatestAlertDialog();
        // Index 3 follows the reload, copy link and share items of the sheet.
        assertEquals(app.getString(R.string.zm_zapp_action_start_meeting), shadowOf(sheet).getItems()[3].toString());
        shadowOf(sheet).clickOnItem(3);

        // One-element array so the lambda, which may only capture effectively final locals, can
        // hand back the app intent it finds.
        Intent[] opened = new Intent[1];
        await(() -> {
            Intent next;
            // Each poll drains every started intent: join-by-URL intents are run so the meeting
            // actually starts, and the app-page intent is kept.
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                if (JoinByURLActivity.class.getName().equals(next.getComponent().getClassName())) {
                    // The join address carries a start query with a conference number.
                    assertTrue(next.getDataString().contains("/start?confno="));
                    Robolectric.buildActivity(JoinByURLActivity.class, next).setup();
                } else if (ZappStarter.APP_FRAGMENT.equals(next.getStringExtra(SimpleActivity.EXTRA_FRAGMENT_CLASS))) {
                    opened[0] = next;
                }
            }
            return opened[0] != null;
        });
        assertTrue(ZmPTApp.getInstance().getConfApp().isInMeeting());
        ZappStartArguments args = ZappStartArguments.from(opened[0].getBundleExtra(SimpleActivity.EXTRA_FRAGMENT_ARGS));
        // The app reopens inside the meeting instance, not PT_INST, with the same id and title.
        assertEquals(ZappAppInst.CONF_INST, args.getZappAppInst());
        assertEquals("poll-app", args.getAppId());
        assertEquals("Poll", args.getTitle());
    }

    // Job (item 2): "open on room" from an app page in the meeting asks first while the paired room is in
    // another meeting; once the room is in this meeting, the room opens the app.
    @Test
    public void openOnRoomAsksWhileTheRoomIsInAnotherMeeting() throws Exception {
        JobTests.joinMeeting(app, "246813579");
        // Room detected by QR code; its zAppId and zAppName fields show later whether the app was
        // sent to it.
        PairedRoomInfo room = new PairedRoomInfo(new PTAppProtos.DetectZoomRoomResponse("Room 1", "room1@rooms.example",
                "ABC123", "rooms.example", "", "res-1", false, false, false), "ABC123", "");
        ZmZRMgr.getInstance().onDetectedByQRCode(room, 0);
        // The room reports meeting 111222333, which differs from the joined 246813579, so opening
        // on it must ask first.
        ZmZRMgr.getInstance().onZRMeetingChanged(111222333L);
        pollPage(ZappAppInst.CONF_INST);

        ShadowAlertDialog.reset();
        ZappActionInfo poll = new ZappActionInfo("poll-app", "Poll", "");
        // The item is selected on the view model directly, without going through the sheet's UI.
        ZappActionSheetViewModel.getInstance(ZappAppInst.CONF_INST).selectItem(new ZappActionItem.OpenOnZr(poll));
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals(app.getString(R.string.zm_zr_open_zoom_app_on_zr_438588),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        // While the dialog is only asking, nothing has been sent to the room yet.
        assertNull(room.zAppId);

        // Now the room's meeting number equals the joined one, so the same selection goes straight
        // through.
        ZmZRMgr.getInstance().onZRMeetingChanged(246813579L);
        ZappActionSheetViewModel.getInstance(ZappAppInst.CONF_INST).selectItem(new ZappActionItem.OpenOnZr(poll));
        await(() -> "poll-app".equals(room.zAppId));
        assertEquals("Poll", room.zAppName);
    }

    // Job (item 2): the whiteboard page's "raise meeting window" brings the meeting's UI back to front.
    @Test
    public void whiteboardRaisesTheMeetingWindow() throws Exception {
        JobTests.joinMeeting(app, "246813579");
        ZmPTApp.getInstance().getLoginApp().setWebSignedOn(true);
        SimpleActivity host = host();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new androidx.fragment.app.Fragment(android.R.layout.simple_list_item_1)).commitNow();
        // Returns true when the tab is handled; the page it starts is run on the next line.
        assertTrue(ZMPTUIToolKitNative.getInstance().sinkSelectTab(4));
        Robolectric.buildActivity(SimpleActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        // Runs tasks the new page posted before the controller is read.
        shadowOf(Looper.getMainLooper()).idle();
        ConfUiController ui = (ConfUiController) ConfFlowManager.getController();
        // Hidden first, so the raise below has a visible effect to check.
        ui.hideConfUi();

        // Dispatching starts IntegrationActivity, and running that activity shows the meeting UI
        // again.
        PTUI.getInstance().dispatchRaiseMeetingWindow();
        Intent back = shadowOf(app).getNextStartedActivity();
        assertEquals(IntegrationActivity.class.getName(), back.getComponent().getClassName());
        Robolectric.buildActivity(IntegrationActivity.class, back).setup();
        assertTrue(ui.isConfUiShown());
    }

    // Job (item 2): the sidecar's download request fetches each document into its folder (the answer names the
    // request id of each download); a name leaving the folder is refused.
    @Test
    public void sidecarDownloadsDocumentsIntoItsFolder() throws Exception {
        // The backend serves the 3 bytes of agenda.pdf under key zmk-1, which the request's zmk
        // field names.
        BackendStandIn.start().addDocument("agenda.pdf", new byte[] {4, 5, 6}, "zmk-1");
        ZappSidecarNativeCall bridge = ZappSidecarNativeCall.getInstance();
        // The bridge gets a provider scoped to a fresh host activity; tearDown unbinds it.
        bridge.bindViewModelProvider(new ViewModelProvider(host()));
        // Both entries use the same address; the second's name climbs out of the folder with a
        // parent-directory step.
        JSONObject request = new JSONObject().put("zmk", "zmk-1").put("docs", new JSONArray()
                .put(new JSONObject().put("id", "1").put("url", "https://api.example/docs/agenda.pdf").put("name", "agenda.pdf"))
                .put(new JSONObject().put("id", "2").put("url", "https://api.example/docs/agenda.pdf").put("name", "../a.pdf")));

        // The answer comes back at once as JSON, one entry per requested document in request
        // order.
        JSONArray docs = new JSONObject(bridge.sinkDownloadDocuments("r1", request.toString())).getJSONArray("docs");
        // An accepted document has an empty reason and a non-empty request id; the refused one has
        // reason "failed" and an empty id.
        assertEquals("", docs.getJSONObject(0).getString("reason"));
        assertTrue(docs.getJSONObject(0).getString("request_id").length() > 0);
        assertEquals("failed", docs.getJSONObject(1).getString("reason"));
        assertEquals("", docs.getJSONObject(1).getString("request_id"));

        File file = new File(new File(app.getFilesDir(), "sidecar_documents"), "agenda.pdf");
        // The file is written asynchronously after the answer, so its presence is polled for.
        await(file::exists);
        assertEquals(3, Files.readAllBytes(file.toPath()).length);
        // The status query names the document by numeric id and file name.
        JSONObject status = new JSONObject(bridge.sinkGetDocumentsStatus("r2",
                "{\"docs\":[{\"id\":1,\"name\":\"agenda.pdf\"}]}"));
        assertEquals("downloaded", status.getJSONArray("docs").getJSONObject(0).getString("status"));
    }
}
