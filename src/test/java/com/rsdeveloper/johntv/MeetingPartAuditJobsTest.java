/*
 * Drives meeting-side pages and bridges under Robolectric the way their callers do. Pages are
 * reached through the page router from a plain ZMActivity, then rebuilt as the SimpleActivity the
 * router started. Bridges are bound to a view-model provider of a live activity before their sink
 * methods are called. Toolbar use cases are run until their flows complete, and the emitted states
 * are checked in order. Waiting uses JobTests.await, which idles the main looper until a condition
 * holds, and the @After hook unbinds the phone and sidecar bridges after each test.
 */
package com.rsdeveloper.johntv;

import static com.rsdeveloper.johntv.JobTests.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.belrozo.videobox.SimpleActivity;
import com.belrozo.videobox.view.sip.PBXInCallActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.core.LoginCallbacks;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import us.zoom.meeting.inperson.page.transcripts.ZmTranscriptPage;
import us.zoom.meeting.toolbar.controller.usecase.ToolbarVisibilityControllerUseCase;
import us.zoom.module.api.navigation.ExportablePageEnum;
import us.zoom.prism.prismswitch.ZMPrismSwitch;
import us.zoom.proguard.AuthVerifyViewModel;
import us.zoom.proguard.NavigationParams;
import us.zoom.proguard.PageRouter;
import us.zoom.proguard.ToolbarHideIntent;
import us.zoom.proguard.ToolbarShowIntent;
import us.zoom.proguard.ToolbarSwitchIntent;
import us.zoom.proguard.ToolbarVisibilityRepository;
import us.zoom.proguard.ToolbarVisibilityState;
import us.zoom.proguard.k7_2;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;
import us.zoom.proguard.ZappCommonHolder;
import us.zoom.zapp.chatapp.smartsummary.IMSmartSummaryFragment;
import us.zoom.zapp.internal.jni.chatapp.ZappChatAppNativeCall;
import us.zoom.zapp.internal.jni.phoneapp.ZappPhoneAppNativeCall;
import us.zoom.zapp.protos.ZappProtos;
import us.zoom.zapp.internal.jni.sidecar.ZappSidecarNativeCall;
import us.zoom.zapp.onzoom.authverify.ZMAuthVerifyFragment;
import us.zoom.zapp.workspace.ZmWorkspaceFragment;
import us.zoom.zspaces.view.ZmSpacesFragment;

/** Meeting-part jobs no other test drives: routed pages, guest verify, PTT and sidecar bridges, the in-call switch, toolbar flows. */
@RunWith(RobolectricTestRunner.class)
public class MeetingPartAuditJobsTest {
    /**
     * The test's Robolectric application; the clipboard, started viewer intents and the files
     * directory in the sidecar test all come from it.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs after every test, including those that bind nothing, so a provider bound from one
     * test's activity is not left on the phone or sidecar bridge for the next.
     */
    @After
    public void unbind() {
        ZappPhoneAppNativeCall.getInstance().unbindViewModelProvider();
        ZappSidecarNativeCall.getInstance().unbindViewModelProvider();
    }

    /**
     * Depth-first search in child order: returns view itself when it already has the type,
     * otherwise the first match in its subtree, or null when there is none; a WebView two layouts
     * down is found only after earlier siblings' subtrees are searched.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * True only when text sits in a TextView that is visible together with every ancestor above
     * it; the first INVISIBLE or GONE view ends the search of its whole subtree.
     */
    private static boolean shows(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        // contentEquals compares characters, so a styled CharSequence with the same letters still
        // matches.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Asks the router for path from a meeting screen; returns the page it opened, or null. */
    private SimpleActivity open(String path, Bundle args) {
        // A fresh source activity for each call, so the started-activity queue read below holds
        // only what this navigation started.
        ZMActivity from = Robolectric.buildActivity(ZMActivity.class).setup().get();
        NavigationParams params = new NavigationParams(from, false, null, 7, null);
        params.setArguments(args);
        // The router returns false for a path it cannot route, such as "/exportable/none" below,
        // and then nothing is read from the queue.
        if (!PageRouter.navigate(path, params)) {
            return null;
        }
        // The router starts the page as an intent; setup takes the rebuilt SimpleActivity through
        // create, start and resume so its fragment exists.
        Intent started = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(SimpleActivity.class, started).setup().get();
    }

    private static Fragment page(SimpleActivity activity) {
        // Routed pages are hosted as the fragment in the content container; returns null when none
        // is there.
        return activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    // The exportable transcripts page opens the in-person transcripts page through its path-replace service, which loads its url.
    @Test
    public void transcriptsPageOpensThroughTheRouterAndLoadsItsUrl() throws Exception {
        Bundle args = new Bundle();
        // The rawUrl argument is the address the transcripts page must end up loading.
        args.putString("rawUrl", "https://transcripts.example/meeting/5550001");
        SimpleActivity activity = open(ExportablePageEnum.TRANSCRIPTS.getUiVal(), args);
        assertNotNull(activity);
        assertTrue(page(activity) instanceof ZmTranscriptPage);
        // Searches the page fragment's own view, so only a WebView of the page counts.
        WebView web = find(page(activity).requireView(), WebView.class);
        // Loading may be posted, so the test waits until the shadow records exactly this url.
        await(() -> "https://transcripts.example/meeting/5550001".equals(shadowOf(web).getLastLoadedUrl()));

        // Same arguments, unknown path: the router refuses and open returns null.
        assertNull(open("/exportable/none", args));
    }

    // The workspace tab opened by its route shows the workspaces module's main page once it loads.
    @Test
    public void workspaceTabOpensByRouteAndShowsTheWorkspacesPage() throws Exception {
        SimpleActivity activity = open("/zspaces/fragment/zspacesMainV1", new Bundle());
        assertNotNull(activity);
        Fragment tab = page(activity);
        assertTrue(tab instanceof ZmWorkspaceFragment);
        // The main page arrives as a tagged child fragment only after the module loads, so the
        // test waits for it.
        await(() -> tab.getChildFragmentManager().findFragmentByTag("ZmWorkspaceMainPage") instanceof ZmSpacesFragment);
        assertTrue(tab.getChildFragmentManager().findFragmentByTag("ZmWorkspaceMainPage").isVisible());
    }

    // The workspaces page is still shown after the workspace tab's screen is recreated (rotation).
    @Test
    public void workspacePageSurvivesRecreation() throws Exception {
        // Same steps as open, but the controller is kept so the screen can be recreated.
        ZMActivity from = Robolectric.buildActivity(ZMActivity.class).setup().get();
        NavigationParams params = new NavigationParams(from, false, null, 7, null);
        params.setArguments(new Bundle());
        assertTrue(PageRouter.navigate("/zspaces/fragment/zspacesMainV1", params));
        org.robolectric.android.controller.ActivityController<SimpleActivity> c =
                Robolectric.buildActivity(SimpleActivity.class, shadowOf(from).getNextStartedActivity()).setup();
        Fragment tab = page(c.get());
        await(() -> tab.getChildFragmentManager().findFragmentByTag("ZmWorkspaceMainPage") instanceof ZmSpacesFragment);
        // recreate destroys and rebuilds the activity; c.get() then returns the new instance, so
        // the page is read again instead of reusing tab.
        c.recreate();
        // Lets the restored fragments finish their posted work before the check.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(page(c.get()).getChildFragmentManager().findFragmentByTag("ZmWorkspaceMainPage").isVisible());
    }

    // Guest join/verify loads its page with the guest headers, swaps its title bar on the page's request, and leaves for sign-in.
    @Test
    public void guestVerifyPageLoadsSwapsTitleBarAndLeavesForSignIn() throws Exception {
        Bundle args = new Bundle();
        args.putString("url", "https://events.example/verify");
        // SimpleActivity builds the fragment named by the class extra with the args extra, as the
        // verify flow opens it.
        Intent intent = new Intent(app, SimpleActivity.class)
                .putExtra(SimpleActivity.EXTRA_FRAGMENT_CLASS, ZMAuthVerifyFragment.class.getName())
                .putExtra(SimpleActivity.EXTRA_FRAGMENT_ARGS, args);
        SimpleActivity activity = Robolectric.buildActivity(SimpleActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        // The WebView is searched only inside the page's web container.
        WebView web = find(activity.findViewById(R.id.ze_common_webview_container), WebView.class);
        await(() -> "https://events.example/verify".equals(shadowOf(web).getLastLoadedUrl()));
        // Headers of the last load: deviceOs must be "android"; for the guest token only the key
        // is checked, not its value.
        assertEquals("android", shadowOf(web).getLastAdditionalHttpHeaders().get("deviceOs"));
        assertTrue(shadowOf(web).getLastAdditionalHttpHeaders().containsKey("x-guest-access-token"));
        // Before the page sends any request, the title bar shows the join-via-email title.
        assertTrue(shows(root, app.getString(R.string.zm_ze_join_via_email_title_523701)));

        // Taken from the fragment's own ViewModelProvider, which returns the instance already held
        // for that owner and class.
        AuthVerifyViewModel js = new ViewModelProvider(page(activity)).get(AuthVerifyViewModel.class);
        // JSON in the page's message form: funcName picks the handler and params carries its
        // input, here the new title.
        js.handleJs("{\"funcName\":\"setHybridHeader\",\"params\":{\"title\":\"Verification\"}}");
        await(() -> shows(root, app.getString(R.string.zm_ze_verification_title_523701)));
        // The swap replaces the title instead of adding a second one.
        assertFalse(shows(root, app.getString(R.string.zm_ze_join_via_email_title_523701)));

        // The sign-in request ends with the hosting activity finishing.
        js.handleJs("{\"funcName\":\"jumpToClientSignIn\",\"params\":{}}");
        await(activity::isFinishing);
    }

    // The chat-app bridge answers the engine's context request with the text the summary sheet was opened for.
    @Test
    public void chatAppBridgeAnswersWithTheSheetsChatText() throws Exception {
        // The launcher context (index 0, app id and home url) is set before the sheet opens.
        ZappCommonHolder.getInstance().getCommonZappModule().getCommonZapp().onLauncherContextChanged(0,
                ZappProtos.ZappContext.newBuilder().setAppId("summary-app").setHomeUrl("https://apps.example/home").build());
        SimpleActivity activity = Robolectric.buildActivity(SimpleActivity.class).setup().get();
        Bundle args = new Bundle();
        args.putString("title", "Team chat");
        args.putString("targetUrl", "https://apps.example/summary");
        args.putString("inputText", "summarize the thread");
        // Opens the summary sheet with its title, target url and the text it was opened for.
        IMSmartSummaryFragment.show(activity.getSupportFragmentManager(), args);
        ZappChatAppNativeCall bridge = ZappChatAppNativeCall.getInstance();
        // An empty action asks for the sheet's input text; the sheet appears through a fragment
        // transaction, so the test waits.
        await(() -> "summarize the thread".equals(bridge.sinkGetChatAppContext("msg-1", "", "")));
        // A named action goes to the team chat's service, which holds no message msg-1.
        assertNull(bridge.sinkGetChatAppContext("msg-1", "getThread", ""));
        // Unbound here because the @After hook covers only the phone and sidecar bridges.
        bridge.unbindViewModelProvider();
    }

    // The phone app's PTT bridge copies what the app asks to, and keeps a connect the phone engine refused until that
    // request is answered.
    @Test
    public void phoneAppBridgeCopiesTextAndKeepsAFailedConnect() {
        ZMActivity activity = Robolectric.buildActivity(ZMActivity.class).setup().get();
        ZappPhoneAppNativeCall bridge = ZappPhoneAppNativeCall.getInstance();
        // The bridge needs a provider from a live activity before its sink calls can reach a view
        // model.
        bridge.bindViewModelProvider(new ViewModelProvider(activity));

        // The request is JSON; its text field is what lands on the clipboard.
        bridge.sinkCopyText("{\"text\":\"channel 7\"}");
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("channel 7", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // The confirmation toast is posted, so the looper is idled before the latest toast is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.zm_lbl_copy_to_clipboard), ShadowToast.getTextOfLatestToast());

        // The phone service connects the channel; a connect to no channel fails and is remembered for its request.
        assertTrue(bridge.PttConnectChannel("req-0", "ch-1"));
        // A connect that succeeds leaves no pending request pair.
        assertNull(bridge.getJsReqIdWithChannelId());
        assertFalse(bridge.PttConnectChannel("req-1", ""));
        // The failed connect is kept as a pair whose first element is the request id, req-1.
        assertEquals("req-1", bridge.getJsReqIdWithChannelId().first);
        // A different request id leaves the pair; only the matching id (req-1, next) clears it.
        bridge.checkRemovePair("req-2");
        assertNotNull(bridge.getJsReqIdWithChannelId());
        bridge.checkRemovePair("req-1");
        assertNull(bridge.getJsReqIdWithChannelId());
    }

    // The sidecar bridge reports which documents are downloaded and opens one in a viewer; names leaving its folder are refused.
    @Test
    public void sidecarBridgeReportsAndOpensDownloadedDocuments() throws Exception {
        ZMActivity activity = Robolectric.buildActivity(ZMActivity.class).setup().get();
        ZappSidecarNativeCall bridge = ZappSidecarNativeCall.getInstance();
        // Two documents: a plain name, and a name whose "../" points out of sidecar_documents into
        // shared_prefs.
        String request = "{\"docs\":[{\"id\":1,\"name\":\"notes.pdf\"},{\"id\":2,\"name\":\"../shared_prefs/a.xml\"}]}";
        // Before any provider is bound, the status call returns an empty string.
        assertEquals("", bridge.sinkGetDocumentsStatus("r0", request));

        bridge.bindViewModelProvider(new ViewModelProvider(activity));
        File dir = new File(app.getFilesDir(), "sidecar_documents");
        dir.mkdirs();
        Files.write(new File(dir, "notes.pdf").toPath(), new byte[] {1, 2, 3});
        // The file the second name points at is created too, so its "none" status comes from the
        // name, not from a missing file.
        new File(app.getFilesDir(), "shared_prefs").mkdirs();
        Files.write(new File(app.getFilesDir(), "shared_prefs/a.xml").toPath(), new byte[] {1});

        // Status is reported per document, in request order.
        JSONObject status = new JSONObject(bridge.sinkGetDocumentsStatus("r1", request));
        assertEquals("downloaded", status.getJSONArray("docs").getJSONObject(0).getString("status"));
        assertEquals("none", status.getJSONArray("docs").getJSONObject(1).getString("status"));

        // Opening reports a reason per document: empty for the one opened, "failed" for the
        // refused one.
        JSONObject opened = new JSONObject(bridge.sinkOpenDocuments("r2", request));
        assertEquals("", opened.getJSONArray("docs").getJSONObject(0).getString("reason"));
        assertEquals("failed", opened.getJSONArray("docs").getJSONObject(1).getString("reason"));
        // Opening the downloaded file starts a view intent typed application/pdf.
        Intent viewer = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals("application/pdf", viewer.getType());
    }

    // The in-call screen's context-menu callback flips the item's prism switch.
    @Test
    public void inCallContextMenuFlipsThePrismSwitch() {
        PBXInCallActivity activity = Robolectric.buildActivity(PBXInCallActivity.class).setup().get();
        ZMPrismSwitch hold = new ZMPrismSwitch(activity);
        activity.setContentView(hold);
        // The new switch starts with empty on-text and unchecked, so the flip below comes from the
        // callback.
        assertEquals("", hold.getTextOn().toString());
        assertFalse(hold.isChecked());

        // A listener built for the activity with label "Hold", the switch and 3; clicking menu
        // index 2 checks the switch and stores 2 in selectedAction.
        new LoginCallbacks(activity, new k7_2(), "Hold", hold, 3).onContextMenuClick(hold, 2);
        assertTrue(hold.isChecked());
        assertEquals(2, activity.selectedAction);
    }

    /**
     * Java sees a Kotlin suspend function as taking a Continuation, hence the raw casts.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static List<ToolbarVisibilityState> states(Flow flow) throws InterruptedException {
        // runBlocking waits until the flow completes and returns every emitted state in emission
        // order.
        return (List<ToolbarVisibilityState>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (Function2) (scope, cont) -> FlowKt.toList(flow, new ArrayList(), (Continuation) cont));
    }

    private ToolbarVisibilityRepository toolbarOn(ZMActivity activity) {
        // A new repository for each call, attached to the given activity, so no state carries over
        // between tests.
        ToolbarVisibilityRepository repository = new ToolbarVisibilityRepository();
        repository.attachActivity(activity);
        return repository;
    }

    // A tap toggles the hidden toolbar on and schedules its hide; a plain hide then hides it.
    @Test
    public void toolbarSwitchShowsThenSchedulesItsHide() throws Exception {
        ToolbarVisibilityRepository repository = toolbarOn(Robolectric.buildActivity(ZMActivity.class).setup().get());
        ToolbarVisibilityControllerUseCase toolbar = new ToolbarVisibilityControllerUseCase(repository);

        // A switch with a 3000 ms delay on a hidden toolbar emits two states: shown now, then
        // hidden after the delay.
        List<ToolbarVisibilityState> toggled = states(toolbar.switchToolbarVisibility(new ToolbarSwitchIntent(3000)));
        assertEquals(2, toggled.size());
        assertTrue(toggled.get(0).getVisible());
        assertFalse(toggled.get(1).getVisible());
        // The delay is carried by the hide state: 3000 here, as requested.
        assertEquals(3000, toggled.get(1).getDelay());

        // Enabled first; the plain hide then emits one hidden state with no follow-up.
        repository.setEnabled(true);
        List<ToolbarVisibilityState> hidden = states(toolbar.hideToolbar(ToolbarHideIntent.Normal.INSTANCE));
        assertEquals(1, hidden.size());
        assertFalse(hidden.get(0).getVisible());
    }

    // With a screen reader the toolbar stays up; blocked shows and hides under the multitasking sheet are dropped.
    @Test
    public void toolbarStaysForScreenReadersAndIgnoresBlockedRequests() throws Exception {
        ZMActivity activity = Robolectric.buildActivity(ZMActivity.class).setup().get();
        AccessibilityManager am = (AccessibilityManager) activity.getSystemService(Context.ACCESSIBILITY_SERVICE);
        // Accessibility and touch exploration together make the shadow report an active screen
        // reader.
        shadowOf(am).setEnabled(true);
        shadowOf(am).setTouchExplorationEnabled(true);
        ToolbarVisibilityRepository repository = toolbarOn(activity);
        ToolbarVisibilityControllerUseCase toolbar = new ToolbarVisibilityControllerUseCase(repository);
        // With a screen reader the switch emits a single state, with no scheduled hide after it.
        assertEquals(1, states(toolbar.switchToolbarVisibility(new ToolbarSwitchIntent(3000))).size());

        // While showing is blocked, a Menu show emits nothing but a Start show still emits one
        // state.
        repository.setShowBlocked(true);
        assertTrue(states(toolbar.showToolbar(ToolbarShowIntent.Menu.INSTANCE)).isEmpty());
        assertEquals(1, states(toolbar.showToolbar(ToolbarShowIntent.Start.INSTANCE)).size());

        // While the multitasking sheet shows, a Normal hide emits nothing but an Empty hide still
        // emits one state.
        repository.setMultitaskShowing(true);
        assertTrue(states(toolbar.hideToolbar(ToolbarHideIntent.Normal.INSTANCE)).isEmpty());
        assertEquals(1, states(toolbar.hideToolbar(ToolbarHideIntent.Empty.INSTANCE)).size());
    }
}
