/*
 * Exercises, under Robolectric, the in-meeting app and events pages: the lobby bridge's callbacks
 * into its view model, the events hub and generic events pages, the chat smart summary sheet and
 * the events lobby fragment. Most tests open a fragment inside SimpleActivity. They wait for the
 * web view in the page's container to load a URL, then inspect the loaded URL and the extra HTTP
 * headers through the WebView shadow. Several tests change process-wide singletons: the lobby
 * bridge, the user profile's ZAK, the instance holder and the lobby logic. tearDown resets these
 * after each test so state does not carry into the next one.
 */
package com.rsdeveloper.johntv;

import static com.rsdeveloper.johntv.JobTests.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.belrozo.videobox.SimpleActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.function.BooleanSupplier;

import us.zoom.proguard.AuthRefreshManager;
import us.zoom.proguard.BusinessModuleProvider;
import us.zoom.proguard.ZEJsApiViewModel;
import us.zoom.videomeetings.R;
import us.zoom.proguard.ZappCommonHolder;
import us.zoom.zapp.chatapp.smartsummary.IMSmartSummaryFragment;
import us.zoom.zapp.internal.jni.chatapp.ZappChatAppNativeCall;
import us.zoom.zapp.internal.jni.onzoom.OnZoomNativeCall;
import us.zoom.zapp.protos.ZappProtos;
import us.zoom.zapp.onzoom.OnZoomViewModel;
import us.zoom.zapp.onzoom.ZmOnZoomFragment;
import us.zoom.proguard.OnZoomLogicManager;
import us.zoom.proguard.OnZoomZappInstance;
import us.zoom.proguard.ZappInstanceHolder;
import us.zoom.zapp.internal.jni.ZmOnZoomApp;
import android.webkit.CookieManager;
import us.zoom.zapp.onzoom.common.ZEDefaultFragment;
import us.zoom.zapp.onzoom.entrance.ZMEventsEntryFragment;

/** In-meeting apps and events pages: native bridges, events hub tab, generic events page. */
@RunWith(RobolectricTestRunner.class)
public class ZappJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Unbinds the view model provider from the lobby bridge singleton so it does not hold a
     * finished activity's provider. Then it clears the ZAK, the instance holder and the lobby
     * logic's callback.
     */
    @After
    public void tearDown() {
        OnZoomNativeCall.getInstance().unbindViewModelProvider();
        BusinessModuleProvider.getInstance().getUserProfile().setDigitalSignageZak("");
        ZappInstanceHolder.setInstance(null);
        OnZoomLogicManager.getLogic().setCallback(null);
    }

    /** The engine of the lobby the program started. */
    private static ZmOnZoomApp lobbyEngine() {
        // The cast is unchecked: this works only after a lobby fragment has put an
        // OnZoomZappInstance into the holder. With an empty holder the call on null throws a
        // NullPointerException.
        return ((OnZoomZappInstance) ZappInstanceHolder.getInstance()).getOnZoomApp();
    }

    /**
     * Builds the lobby fragment's arguments. The lobby header test expects appFeatureOptions 5 to
     * come back as the ZM-CAP header "5".
     */
    private static Bundle lobbyArgs(String appId, String targetUrl) {
        Bundle args = new Bundle();
        args.putBoolean("isLoadLobbyUI", true);
        args.putString("appId", appId);
        args.putString("targetUrl", targetUrl);
        args.putLong("appFeatureOptions", 5L);
        return args;
    }

    /**
     * Minimal main-frame request passed straight to the lobby's WebViewClient: a user-gestured,
     * non-redirect GET with no headers, so between calls the test varies only the URL.
     */
    private static android.webkit.WebResourceRequest mainFrameRequest(String url) {
        return new android.webkit.WebResourceRequest() {
            public android.net.Uri getUrl() { return android.net.Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return java.util.Collections.emptyMap(); }
        };
    }

    /**
     * Returns null until the lobby has added its web view. This lets await poll for it, and lets
     * the timeout test check that no web view was ever added.
     */
    private static WebView lobbyWebOf(SimpleActivity activity) {
        ViewGroup container = activity.findViewById(R.id.zapp_common_webview_container);
        return container.getChildCount() == 0 ? null : (WebView) container.getChildAt(0);
    }

    /** Opens fragmentClass with args in the app's fragment host, as the events entry points do. */
    private SimpleActivity host(Class<? extends Fragment> fragmentClass, Bundle args) {
        // The fragment class and its arguments go in as intent extras, and setup() then runs the
        // activity up to resumed.
        Intent intent = new Intent(app, SimpleActivity.class)
                .putExtra(SimpleActivity.EXTRA_FRAGMENT_CLASS, fragmentClass.getName())
                .putExtra(SimpleActivity.EXTRA_FRAGMENT_ARGS, args);
        return Robolectric.buildActivity(SimpleActivity.class, intent).setup().get();
    }

    private static WebView webViewOf(SimpleActivity activity) {
        // Events pages use the ze_common container, unlike the lobby's zapp_common one.
        // getChildAt(0) gives null while the container is empty.
        ViewGroup container = activity.findViewById(R.id.ze_common_webview_container);
        return (WebView) container.getChildAt(0);
    }

    // The native lobby layer's callbacks reach the lobby page's view model.
    @Test
    public void lobbyBridgeCallbacksReachViewModel() {
        SimpleActivity activity = Robolectric.buildActivity(SimpleActivity.class).setup().get();
        // The provider is scoped to the activity. Binding it to the bridge makes provider.get
        // return the same view model that the bridge's callbacks write into.
        ViewModelProvider provider = new ViewModelProvider(activity);
        OnZoomNativeCall bridge = OnZoomNativeCall.getInstance();
        bridge.bindViewModelProvider(provider);
        OnZoomViewModel viewModel = provider.get(OnZoomViewModel.class);

        // An https lobbyErrorUrl is accepted, and its URL becomes the view model's url value.
        assertTrue(bridge.sinkOnCommonNotificationToLobby(
                "{\"error\":\"expired\",\"extension\":{\"lobbyErrorUrl\":\"https://events.example/error\"}}"));
        assertEquals("https://events.example/error", viewModel.getUrl().getValue());

        // The close callback sets the view model's page, while the minimize callback sets the
        // start page; each one carries the given title.
        bridge.sinkOnJ2cCloseLobby("https://events.example/lobby", "Lobby");
        assertEquals("Lobby", viewModel.getPage().getValue().getTitle());
        bridge.sinkOnJ2cMinimizeLobby("https://events.example/lobby", "Minimized");
        assertEquals("Minimized", viewModel.getStartPage().getValue().getTitle());
        bridge.sinkSetHybridHeader("{\"x-hybrid\":\"1\"}");
        assertEquals("{\"x-hybrid\":\"1\"}", viewModel.getHeader().getValue());
        // Only the suffix is checked: a bare file name resolves under a ze_downloads folder, and
        // the base folder is left unchecked.
        assertTrue(bridge.sinkGetDownloadFilePath("slides.pdf").endsWith("ze_downloads/slides.pdf"));
    }

    // Only an https error page replaces the lobby; paths leaving the download folder are refused.
    @Test
    public void lobbyBridgeRefusesPlainHttpErrorPageAndParentPaths() {
        SimpleActivity activity = Robolectric.buildActivity(SimpleActivity.class).setup().get();
        ViewModelProvider provider = new ViewModelProvider(activity);
        OnZoomNativeCall bridge = OnZoomNativeCall.getInstance();
        bridge.bindViewModelProvider(provider);

        // The plain http scheme makes the call return false, and the url value stays unset (null).
        assertFalse(bridge.sinkOnCommonNotificationToLobby(
                "{\"error\":\"expired\",\"extension\":{\"lobbyErrorUrl\":\"http://events.example/error\"}}"));
        assertNull(provider.get(OnZoomViewModel.class).getUrl().getValue());
        // Relative paths that climb out of the download folder are refused: the status check
        // returns false and the path lookup returns an empty string instead of a path.
        assertFalse(bridge.sinkCheckFileStatus("../../shared_prefs/a.xml"));
        assertEquals("", bridge.sinkGetDownloadFilePath("../a.pdf"));
    }

    // The events hub tab loads its page with the ZAK once one is held (again on refresh); the generic events page loads its url.
    @Test
    public void eventsHubTabAndGenericPageLoad() throws Exception {
        // The ZAK is set before the hub is opened, so the hub loads at once instead of waiting for
        // a refresh.
        BusinessModuleProvider.getInstance().getUserProfile().setDigitalSignageZak("zak-1");
        Bundle args = new Bundle();
        args.putString("url", "https://events.example/hub");
        args.putString("lang", "en");
        SimpleActivity hub = host(ZMEventsEntryFragment.class, args);
        WebView hubWeb = webViewOf(hub);
        await(() -> "https://events.example/hub".equals(shadowOf(hubWeb).getLastLoadedUrl()));
        // The ZAK and the device OS travel as extra HTTP headers of the load.
        Map<String, String> params = shadowOf(hubWeb).getLastAdditionalHttpHeaders();
        assertEquals("zak-1", params.get("zak"));
        assertEquals("android", params.get("deviceOs"));
        assertEquals(View.VISIBLE, hub.findViewById(R.id.ze_btn_refresh).getVisibility());
        // The refresh reloads the same URL, so the test waits on the zak header changing to zak-3
        // rather than on the URL.
        BusinessModuleProvider.getInstance().getUserProfile().setDigitalSignageZak("zak-3");
        hub.findViewById(R.id.ze_btn_refresh).performClick();
        await(() -> "zak-3".equals(shadowOf(hubWeb).getLastAdditionalHttpHeaders().get("zak")));

        Bundle pageArgs = new Bundle();
        pageArgs.putString("url", "https://events.example/page");
        SimpleActivity page = host(ZEDefaultFragment.class, pageArgs);
        WebView pageWeb = webViewOf(page);
        await(() -> "https://events.example/page".equals(shadowOf(pageWeb).getLastLoadedUrl()));
        // For the generic page only the presence of the guest token header is checked, not its
        // value.
        assertTrue(shadowOf(pageWeb).getLastAdditionalHttpHeaders().containsKey("x-guest-access-token"));
    }

    // Without a ZAK the hub waits; after 10 s a timeout toast and the hub page is removed;
    // a refreshed ZAK loads a waiting hub.
    @Test
    public void eventsHubWaitsForRefreshedZak() throws Exception {
        Bundle args = new Bundle();
        args.putString("url", "https://events.example/hub");
        SimpleActivity timedOut = host(ZMEventsEntryFragment.class, args);
        WebView timedOutWeb = webViewOf(timedOut);
        // Advancing the main looper's clock by 11 s passes the 10-second wait. No ZAK was set, so
        // nothing is loaded.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(11));
        assertNull(shadowOf(timedOutWeb).getLastLoadedUrl());
        assertEquals(app.getString(R.string.zm_ft_error_url_timeout), ShadowToast.getTextOfLatestToast());
        // The fragment is looked up by its class name, which is its tag; null means the timed-out
        // hub was removed.
        assertNull(timedOut.getSupportFragmentManager().findFragmentByTag(ZMEventsEntryFragment.class.getName()));

        SimpleActivity hub = host(ZMEventsEntryFragment.class, args);
        WebView hubWeb = webViewOf(hub);
        // A refresh result carrying zak-2 reaches the hub still waiting for a ZAK, which then
        // loads with it.
        AuthRefreshManager.AuthRefreshManagerHolder.a().onRefreshResult("zak-2", 0);
        await(() -> "https://events.example/hub".equals(shadowOf(hubWeb).getLastLoadedUrl()));
        assertEquals("zak-2", shadowOf(hubWeb).getLastAdditionalHttpHeaders().get("zak"));
    }

    // A page reload to another origin drops the credential headers.
    @Test
    public void genericPageDropsCredentialsOnCrossOriginReload() throws Exception {
        Bundle pageArgs = new Bundle();
        pageArgs.putString("url", "https://events.example/page");
        SimpleActivity page = host(ZEDefaultFragment.class, pageArgs);
        WebView pageWeb = webViewOf(page);
        await(() -> shadowOf(pageWeb).getLastLoadedUrl() != null);
        Fragment fragment = page.getSupportFragmentManager().findFragmentByTag(ZEDefaultFragment.class.getName());
        // The view model is taken from the fragment's scope so that the JS call reaches the page's
        // handler.
        ZEJsApiViewModel js = new ViewModelProvider(fragment).get(ZEJsApiViewModel.class);
        // The JS payload names this web view's id, so the reLoadUrl call targets this page.
        String webViewId = ((us.zoom.hybrid.safeweb.core.ZmSafeWebView) pageWeb).getWebViewId();

        js.handleJsCall("https://events.example/page", "{\"funcName\":\"reLoadUrl\",\"webViewId\":\"" + webViewId
                + "\",\"params\":{\"url\":\"https://other.example/next\"}}");
        await(() -> "https://other.example/next".equals(shadowOf(pageWeb).getLastLoadedUrl()));
        // After the move to other.example, both credential headers are gone while deviceOs is
        // still sent.
        Map<String, String> headers = shadowOf(pageWeb).getLastAdditionalHttpHeaders();
        assertFalse(headers.containsKey("x-guest-access-token"));
        assertFalse(headers.containsKey("zak"));
        assertEquals("android", headers.get("deviceOs"));
    }

    // The chat smart summary sheet loads the summary app's page under its badged title; the app's closeModal closes it.
    @Test
    public void smartSummarySheetLoadsAndClosesOnRequest() throws Exception {
        // The launcher context gives the summary app's id and home URL, which the isLauncherApp
        // sheet relies on.
        ZappCommonHolder.getInstance().getCommonZappModule().getCommonZapp().onLauncherContextChanged(0,
                ZappProtos.ZappContext.newBuilder().setAppId("summary-app").setHomeUrl("https://apps.example/home").build());
        SimpleActivity activity = Robolectric.buildActivity(SimpleActivity.class).setup().get();
        Bundle args = new Bundle();
        args.putString("title", "Team chat");
        args.putString("targetUrl", "https://apps.example/summary");
        args.putString("inputText", "hello");
        args.putBoolean("isLauncherApp", true);
        args.putInt("webViewTitleIconType", 1);
        IMSmartSummaryFragment.show(activity.getSupportFragmentManager(), args);
        await(() -> activity.getSupportFragmentManager().findFragmentByTag(IMSmartSummaryFragment.TAG) != null);
        Fragment sheet = activity.getSupportFragmentManager().findFragmentByTag(IMSmartSummaryFragment.TAG);
        View root = sheet.requireView();
        ViewGroup webContainer = root.findViewById(R.id.zapp_common_webview_container);
        await(() -> webContainer.getChildCount() == 1
                && "https://apps.example/summary".equals(shadowOf((WebView) webContainer.getChildAt(0)).getLastLoadedUrl()));
        TextView title = root.findViewById(R.id.tvSummaryTitle);
        // The content description holds the title plus the badge text. The visible text asserted
        // next is the title with two trailing spaces.
        await(() -> "Team chat Free trial".contentEquals(title.getContentDescription()));
        assertEquals("Team chat  ", title.getText().toString());

        // The callback goes through the chat bridge singleton, as the engine would send it.
        ZappChatAppNativeCall.getInstance().sinkCloseModal();
        await(() -> activity.getSupportFragmentManager().findFragmentByTag(IMSmartSummaryFragment.TAG) == null);
    }

    // Leaving the app and coming back to the smart summary sheet keeps the page the user had open.
    @Test
    public void smartSummarySheetKeepsItsPageAfterBackground() throws Exception {
        ZappCommonHolder.getInstance().getCommonZappModule().getCommonZapp().onLauncherContextChanged(0,
                ZappProtos.ZappContext.newBuilder().setAppId("summary-app").setHomeUrl("https://apps.example/home").build());
        ActivityController<SimpleActivity> controller = Robolectric.buildActivity(SimpleActivity.class).setup();
        SimpleActivity activity = controller.get();
        Bundle args = new Bundle();
        args.putString("title", "Team chat");
        // No targetUrl is given, so the sheet loads the launcher context's home URL instead.
        args.putBoolean("isLauncherApp", true);
        IMSmartSummaryFragment.show(activity.getSupportFragmentManager(), args);
        await(() -> activity.getSupportFragmentManager().findFragmentByTag(IMSmartSummaryFragment.TAG) != null);
        ViewGroup webContainer = activity.getSupportFragmentManager().findFragmentByTag(IMSmartSummaryFragment.TAG)
                .requireView().findViewById(R.id.zapp_common_webview_container);
        await(() -> webContainer.getChildCount() == 1
                && "https://apps.example/home".equals(shadowOf((WebView) webContainer.getChildAt(0)).getLastLoadedUrl()));
        WebView page = (WebView) webContainer.getChildAt(0);
        // Stands for the user moving within the sheet to another page.
        page.loadUrl("https://apps.example/home/summary-2");

        // Sends the activity to the background and brings it back. idle() then runs any tasks
        // posted on return before the check.
        controller.pause().stop();
        controller.restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();

        // The last loaded URL is still summary-2, so the sheet did not reload its page when it
        // came back.
        assertEquals("https://apps.example/home/summary-2", shadowOf(page).getLastLoadedUrl());
        controller.pause().stop().destroy();
    }

    // The events lobby opens from its fragment's arguments: the engine's lobby context loads the page
    // with the lobby window token and tracking headers; the close button removes the lobby.
    @Test
    public void eventsLobbyLoadsWithLobbyHeadersAndCloses() throws Exception {
        SimpleActivity lobby = host(ZmOnZoomFragment.class, lobbyArgs("events-app", "https://events.example/e/lobby"));
        await(() -> lobbyWebOf(lobby) != null
                && "https://events.example/e/lobby".equals(shadowOf(lobbyWebOf(lobby)).getLastLoadedUrl()));
        Map<String, String> headers = shadowOf(lobbyWebOf(lobby)).getLastAdditionalHttpHeaders();
        ZmOnZoomApp engine = lobbyEngine();
        // The window token must be non-empty; otherwise the header equality below would also hold
        // for a missing token.
        assertFalse(engine.getLobbyWindowToken().isEmpty());
        assertEquals(engine.getLobbyWindowToken(), headers.get("x-lobby-window-token"));
        // The tracking id header must equal the detail of the engine's first tracking event.
        assertEquals(engine.getTrackingEvents().get(0).detail, headers.get("x-zm-trackingid"));
        assertFalse(headers.get("x-zm-trackingid").isEmpty());
        assertEquals("5", headers.get("ZM-CAP"));
        assertEquals("android", headers.get("deviceOs"));
        // The loading view is hidden once the page has loaded, and the title bar holds one child.
        assertEquals(View.GONE, lobby.findViewById(R.id.zm_zapp_loading_view).getVisibility());
        assertEquals(1, ((ViewGroup) lobby.findViewById(R.id.zapp_common_title_bar)).getChildCount());

        // The close button both finishes the hosting activity and marks the lobby logic as
        // removed.
        lobby.findViewById(R.id.zm_zapp_loading_close).performClick();
        assertTrue(lobby.isFinishing());
        assertTrue(OnZoomLogicManager.getLogic().isRemoved());
    }

    // A lobby the engine cannot load (no app id) shows the timeout toast after 20 s.
    @Test
    public void eventsLobbyWithoutAppTimesOut() {
        // An empty app id means the engine cannot load the lobby, so only the timeout path runs.
        SimpleActivity lobby = host(ZmOnZoomFragment.class, lobbyArgs("", "https://events.example/e/lobby"));
        ZmOnZoomApp engine = lobbyEngine();
        // At 19 s there is still no toast; 2 more seconds bring the clock to 21 s, past the
        // 20-second limit.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(19));
        assertNull(ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertEquals(app.getString(R.string.zm_ft_error_url_timeout), ShadowToast.getTextOfLatestToast());
        // No web view was ever added, and the first tracking event records the exact id and
        // relative event values asserted.
        assertNull(lobbyWebOf(lobby));
        assertEquals(122000, engine.getTrackingEvents().get(0).eventId);
        assertEquals(3, engine.getTrackingEvents().get(0).relativeEvent);
    }

    // The lobby's web view follows https links of its own host; other links open outside.
    @Test
    public void eventsLobbyKeepsOwnHostLinksAndOpensOthersOutside() throws Exception {
        SimpleActivity lobby = host(ZmOnZoomFragment.class, lobbyArgs("events-app", "https://events.example/e/lobby"));
        await(() -> lobbyWebOf(lobby) != null && shadowOf(lobbyWebOf(lobby)).getLastLoadedUrl() != null);
        WebView web = lobbyWebOf(lobby);
        // Gives the web view a current URL, against which the client compares the requested host.
        shadowOf(web).pushEntryToHistory("https://events.example/e/lobby");
        android.webkit.WebViewClient client = shadowOf(web).getWebViewClient();
        // false keeps the same-host https link inside the web view, and no outside activity is
        // started.
        assertFalse(client.shouldOverrideUrlLoading(web, mainFrameRequest("https://events.example/e/session/2")));
        assertNull(shadowOf(lobby).getNextStartedActivity());
        // A link to another host returns true and starts an ACTION_VIEW intent carrying that URL.
        assertTrue(client.shouldOverrideUrlLoading(web, mainFrameRequest("https://elsewhere.example/x")));
        Intent opened = shadowOf(lobby).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://elsewhere.example/x", opened.getDataString());
    }

    // Closing the lobby page ends the lobby, invalidates its auth cookie's token and drops the lobby's
    // instance and context.
    @Test
    public void closingLobbyInvalidatesAuthCookieToken() throws Exception {
        // The controller is kept so the test can later destroy the activity and trigger the
        // lobby's close path.
        org.robolectric.android.controller.ActivityController<SimpleActivity> controller = Robolectric.buildActivity(
                SimpleActivity.class, new Intent(app, SimpleActivity.class)
                        .putExtra(SimpleActivity.EXTRA_FRAGMENT_CLASS, ZmOnZoomFragment.class.getName())
                        .putExtra(SimpleActivity.EXTRA_FRAGMENT_ARGS, lobbyArgs("events-app", "https://events.example/e/lobby")))
                .setup();
        await(() -> lobbyWebOf(controller.get()) != null && shadowOf(lobbyWebOf(controller.get())).getLastLoadedUrl() != null);
        ZmOnZoomApp engine = lobbyEngine();
        // Two cookies are set for the lobby URL. Only the _onzoom_auth_id value auth-42 is
        // expected among the invalidated tokens, and lang is ignored.
        CookieManager.getInstance().setCookie("https://events.example/e/lobby", "_onzoom_auth_id=auth-42");
        CookieManager.getInstance().setCookie("https://events.example/e/lobby", "lang=en");
        assertTrue(engine.isBound());

        // Destroying the activity closes the lobby. After that the engine is unbound, its window
        // token is empty, the instance holder is null and the logic's callback is cleared.
        controller.pause().stop().destroy();
        assertEquals(java.util.Collections.singletonList("auth-42"), engine.getInvalidatedAuthTokens());
        assertFalse(engine.isBound());
        assertEquals("", engine.getLobbyWindowToken());
        assertNull(ZappInstanceHolder.getInstance());
        assertNull(OnZoomLogicManager.getLogic().getCallback());
    }
}
