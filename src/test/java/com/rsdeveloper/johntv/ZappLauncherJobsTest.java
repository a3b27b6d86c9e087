/*
 * Drives the apps pages end to end under Robolectric. Each test first gives the shared engine an
 * app context: the launcher, the poll app, or none. It then opens a page through the engine's tab
 * selection or through ZappStarter, and polls with JobTests.await until the page's web view
 * reports the expected address. The helpers dig the web view out of the page's container and read
 * what its shadow last loaded, so assertions can check both the address and the headers the engine
 * supplied. tearDown clears the engine contexts, the action sheet, the starter's running state,
 * the callback UI and the signed-in flag, because all of them live in singletons that outlast one
 * test.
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
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.belrozo.videobox.SimpleActivity;
import com.belrozo.videobox.ptapp.ZmPTApp;
import com.belrozo.videobox.ptuitoolkit.ZMPTUIToolKitNative;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import us.zoom.proguard.ZappCommonHolder;
import us.zoom.proguard.ZappStartArguments;
import us.zoom.proguard.ZappStarter;
import us.zoom.videomeetings.R;
import us.zoom.zapp.customview.actionsheet.viewmodel.ZappActionSheetViewModel;
import us.zoom.zapp.data.ZappAppInst;
import us.zoom.zapp.jni.common.CommonZapp;
import us.zoom.zapp.protos.ZappProtos;

/** Apps: the launcher page (the apps tab the engine selects) and the page that opens one app by id (ZappStarter). */
@RunWith(RobolectricTestRunner.class)
public class ZappLauncherJobsTest {
    /**
     * Home address given to the engine as the launcher; the awaits compare the web view's last
     * loaded URL with exactly this string, and the silent reopen appends a query to it.
     */
    private static final String LAUNCHER_URL = "https://apps.example/launcher";
    /**
     * The poll app's home; copy-link and share expect exactly this value, and a target page under
     * the same path prefix is the one the engine accepts.
     */
    private static final String POLL_URL = "https://apps.example/poll";

    /**
     * Used both for string resources and as the source of started activities when the share
     * chooser is checked.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Reached through the shared holder, so the contexts fed to it persist across tests until
     * tearDown sets them back to null.
     */
    private final CommonZapp engine = ZappCommonHolder.getInstance().getCommonZappModule().getCommonZapp();

    @After
    public void tearDown() {
        // A null context removes the launcher set by engineHasLauncher; the timeout test depends
        // on the engine having no launcher to answer with.
        engine.onLauncherContextChanged(0, null);
        engine.onAppContextChanged("poll-app", null);
        ZappActionSheetViewModel.getInstance(ZappAppInst.PT_INST).dismiss();
        // Marks the starter finished for PT_INST; the first test asserts isRunning is false after
        // close, and a leftover running state would carry into the next test.
        ZappStarter.onFinished(ZappAppInst.PT_INST);
        ZappAppInst.PT_INST.sdkService().setDefaultCommonCallbackUI(null);
        // openAppsTab signs the user in, and the signed-out tab rule checked elsewhere expects
        // this flag off.
        ZmPTApp.getInstance().getLoginApp().setWebSignedOn(false);
    }

    /**
     * Gives the engine a launcher whose home is LAUNCHER_URL with header value t-1; the first
     * launcher test expects that value on the web view's load.
     */
    private void engineHasLauncher() {
        engine.onLauncherContextChanged(0, ZappProtos.ZappContext.newBuilder().setAppId("launcher-app")
                .setHomeUrl(LAUNCHER_URL).putAllHttpsHeaders(Collections.singletonMap("x-zapp-token", "t-1")).build());
    }

    /**
     * Display name Poll becomes the page title, the share title and the argument of the
     * link-copied tip; t-2 is the header value the poll page's load must carry.
     */
    private void engineHasPollApp() {
        engine.onAppContextChanged("poll-app", ZappProtos.ZappContext.newBuilder().setAppId("poll-app")
                .setDisplayName("Poll").setHomeUrl(POLL_URL)
                .putAllHttpsHeaders(Collections.singletonMap("x-zapp-token", "t-2")).build());
    }

    /** Runs the screen a ZappStarter call from host started (as the system would). */
    private static SimpleActivity follow(SimpleActivity host) {
        // getNextStartedActivity consumes the intent, so one start can be followed once; a second
        // follow for the same start fails the assertion.
        Intent started = shadowOf(host).getNextStartedActivity();
        assertNotNull("no page started", started);
        // setup runs the activity through create, start and resume, so its views exist when the
        // caller searches them.
        return Robolectric.buildActivity(SimpleActivity.class, started).setup().get();
    }

    /** The engine selects the apps tab while host is in front (a signed-in user): the launcher page it opens. */
    private static SimpleActivity openAppsTab(SimpleActivity host) {
        // Without the signed-in flag the tab selection starts nothing, and follow would fail on a
        // null intent.
        ZmPTApp.getInstance().getLoginApp().setWebSignedOn(true);
        assertTrue(ZMPTUIToolKitNative.getInstance().sinkSelectTab(5));
        return follow(host);
    }

    private SimpleActivity host() {
        return Robolectric.buildActivity(SimpleActivity.class).setup().get();
    }

    /**
     * Returns the page's WebView, or null before any has been attached, so await predicates can
     * poll without throwing.
     */
    private static WebView appWebOf(SimpleActivity page) {
        ViewGroup container = page.findViewById(R.id.zapp_common_webview_container);
        if (container.getChildCount() == 0) {
            return null;
        }
        // The container's first child is a wrapper group, and that group's first child is the
        // WebView; the cast fails if the nesting changes.
        return (WebView) ((ViewGroup) container.getChildAt(0)).getChildAt(0);
    }

    private static String loadedUrl(SimpleActivity page) {
        WebView web = appWebOf(page);
        // Null until a web view exists and has loaded something, so an equals check inside await
        // simply stays false until the load happens.
        return web == null ? null : shadowOf(web).getLastLoadedUrl();
    }

    private static AlertDialog clickMoreAndGetSheet(SimpleActivity page) throws InterruptedException {
        // Clears the record of earlier dialogs so the wait below cannot be satisfied at once by a
        // previous sheet or by the install dialog.
        ShadowAlertDialog.reset();
        page.findViewById(R.id.zapp_title_more).performClick();
        // The sheet appears asynchronously after the click, so the latest dialog is polled for.
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    // The apps tab opens the launcher page, which loads the launcher app with the engine's headers; an app
    // the user adds shows the install dialog and page, and once authorized the app opens on its own page; close
    // leaves the launcher.
    @Test
    public void launcherLoadsAndStartsAppAfterAuthorization() throws Exception {
        engineHasLauncher();
        SimpleActivity host = host();
        SimpleActivity launcher = openAppsTab(host);
        // Loading is not immediate after the page starts, hence the polling before the header is
        // read.
        await(() -> LAUNCHER_URL.equals(loadedUrl(launcher)));
        assertEquals("t-1", shadowOf(appWebOf(launcher)).getLastAdditionalHttpHeaders().get("x-zapp-token"));
        // After the load the loading cover is gone, and the launcher shows no "more" button in its
        // title bar.
        assertEquals(View.GONE, launcher.findViewById(R.id.zm_zapp_loading_view).getVisibility());
        assertEquals("Apps", ((TextView) launcher.findViewById(R.id.zapp_title_text)).getText().toString());
        assertEquals(View.GONE, launcher.findViewById(R.id.zapp_title_more).getVisibility());

        // poll-app has no context at this point; the call returns true when the engine takes the
        // install request.
        assertTrue(engine.requestInstall(ZappAppInst.PT_INST, "poll-app", "https://apps.example/install/poll", 0));
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog install = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.zm_zapp_install_message), shadowOf(install).getMessage().toString());
        // Confirming makes the launcher's own web view load the install address in place, not a
        // new page.
        install.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> "https://apps.example/install/poll".equals(loadedUrl(launcher)));

        // A successful authorization starts the app page from the launcher activity, not from the
        // host, so the launcher's shadow is inspected.
        engine.onAuthorizeDone(ZappAppInst.PT_INST, "poll-app", true, POLL_URL, null);
        // peek leaves the intent queued so the next line can consume it.
        await(() -> shadowOf(launcher).peekNextStartedActivity() != null);
        Intent started = shadowOf(launcher).getNextStartedActivity();
        ZappStartArguments args = ZappStartArguments.from(started.getBundleExtra(SimpleActivity.EXTRA_FRAGMENT_ARGS));
        assertEquals(ZappStarter.APP_FRAGMENT, started.getStringExtra(SimpleActivity.EXTRA_FRAGMENT_CLASS));
        assertEquals("poll-app", args.getAppId());
        // After success the engine holds a context for poll-app, unlike the refused case where it
        // stays null.
        assertNotNull(engine.getAppContext("poll-app"));

        launcher.findViewById(R.id.zapp_title_close).performClick();
        // Closing finishes the launcher, and the starter then reports nothing running for PT_INST.
        await(launcher::isFinishing);
        assertFalse(ZappStarter.isRunning(ZappAppInst.PT_INST));
    }

    // Opening one app by id loads its verified home page with its headers under its name; the
    // title bar's "more" sheet copies the link, shares it and reloads the page; exit leaves the page.
    @Test
    public void openAppByIdLoadsItAndActionSheetWorks() throws Exception {
        engineHasPollApp();
        SimpleActivity host = host();
        // Only the id is given; the home address and title come from the context that
        // engineHasPollApp set.
        ZappStarter.startZapp(host, "poll-app");
        SimpleActivity page = follow(host);
        await(() -> POLL_URL.equals(loadedUrl(page)));
        WebView web = appWebOf(page);
        assertEquals("t-2", shadowOf(web).getLastAdditionalHttpHeaders().get("x-zapp-token"));
        // The title arrives separately from the load, so it gets its own wait and is not read
        // right after the URL matches.
        await(() -> "Poll".contentEquals(((TextView) page.findViewById(R.id.zapp_title_text)).getText()));
        assertEquals(View.GONE, page.findViewById(R.id.zm_zapp_loading_view).getVisibility());

        // The items are reload, copy link, share in that order; the clickOnItem indexes below
        // depend on this order.
        AlertDialog sheet = clickMoreAndGetSheet(page);
        CharSequence[] items = shadowOf(sheet).getItems();
        assertEquals(app.getString(R.string.zm_zapp_action_reload), items[0].toString());
        assertEquals(app.getString(R.string.zm_zapp_action_copy_link), items[1].toString());
        assertEquals(app.getString(R.string.zm_btn_share), items[2].toString());
        // Copy link puts the page address on the clipboard and shows a tip formatted with the
        // display name.
        shadowOf(sheet).clickOnItem(1);
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(POLL_URL, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(app.getString(R.string.zm_zapp_link_copied_tip_341906, "Poll"), ShadowToast.getTextOfLatestToast());

        // Each action needs a fresh sheet, because clicking an item closes the previous one.
        shadowOf(clickMoreAndGetSheet(page)).clickOnItem(2);
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        // The chooser is taken from the application's started activities, not the page's.
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps a SEND intent whose text is the page address and whose title is the
        // app name.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(POLL_URL, send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("Poll", send.getStringExtra(Intent.EXTRA_TITLE));

        shadowOf(clickMoreAndGetSheet(page)).clickOnItem(0);
        // The count is read on the web view captured earlier, so reload must reuse that same view
        // rather than attach a new one.
        await(() -> shadowOf(web).getReloadInvocations() == 1);

        page.findViewById(R.id.zapp_title_exit).performClick();
        await(page::isFinishing);
    }

    // The sheet's reload item only reloads the page; no share dialog comes up.
    @Test
    public void reloadFromTheSheetOpensNoShareDialog() throws Exception {
        engineHasPollApp();
        SimpleActivity host = host();
        ZappStarter.startZapp(host, "poll-app");
        SimpleActivity page = follow(host);
        await(() -> POLL_URL.equals(loadedUrl(page)));
        WebView web = appWebOf(page);
        AlertDialog sheet = clickMoreAndGetSheet(page);
        shadowOf(sheet).clickOnItem(0);
        await(() -> shadowOf(web).getReloadInvocations() == 1);
        // The latest dialog is still the sheet, which shows that no dialog was opened after
        // reload.
        assertEquals(sheet, ShadowAlertDialog.getLatestAlertDialog());
    }

    // When the engine gives no launcher within 10 s, the loading cover goes and the user is told.
    @Test
    public void launcherWithoutEngineAnswerTimesOutAfterTenSeconds() {
        // engineHasLauncher is not called, so the engine has no launcher to hand the page.
        SimpleActivity host = host();
        SimpleActivity launcher = openAppsTab(host);
        // The virtual clock moves 9 s: still inside the limit, so the cover stays and no toast has
        // appeared.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertEquals(View.VISIBLE, launcher.findViewById(R.id.zm_zapp_loading_view).getVisibility());
        assertNull(ShadowToast.getTextOfLatestToast());
        // Two more seconds put the total at 11 s, past the 10 s limit, so the timeout has fired by
        // now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.GONE, launcher.findViewById(R.id.zm_zapp_loading_view).getVisibility());
        assertEquals(app.getString(R.string.zm_ft_error_url_timeout), ShadowToast.getTextOfLatestToast());
        // The timeout loads nothing into the web view.
        assertNull(loadedUrl(launcher));
    }

    /**
     * Minimal request for shouldOverrideUrlLoading: a main-frame GET with a user gesture, no
     * redirect and no headers.
     */
    private static android.webkit.WebResourceRequest mainFrameRequest(String url) {
        return new android.webkit.WebResourceRequest() {
            public android.net.Uri getUrl() { return android.net.Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public java.util.Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    // The launcher's web view follows https links of its own site; a link the engine does not
    // allow is not followed, and the launcher is opened again silently.
    @Test
    public void launcherRefusesOffSiteLinkAndReopensSilently() throws Exception {
        engineHasLauncher();
        SimpleActivity host = host();
        SimpleActivity launcher = openAppsTab(host);
        await(() -> LAUNCHER_URL.equals(loadedUrl(launcher)));
        WebView web = appWebOf(launcher);
        // Gives the web view a history entry at the launcher address before links are tested.
        shadowOf(web).pushEntryToHistory(LAUNCHER_URL);
        android.webkit.WebViewClient client = shadowOf(web).getWebViewClient();
        // By the WebViewClient contract, false lets the web view load the link itself; a deeper
        // path of the launcher's own address is followed.
        assertFalse(client.shouldOverrideUrlLoading(web, mainFrameRequest("https://apps.example/launcher/all")));
        // true means the client handles the link instead of the web view, and the launcher is then
        // reloaded with the isSilent query awaited below.
        assertTrue(client.shouldOverrideUrlLoading(web, mainFrameRequest("https://elsewhere.example/x")));
        await(() -> (LAUNCHER_URL + "?isSilent=true").equals(loadedUrl(launcher)));
    }

    // A refused authorization opens no app; the launcher page is loaded again in place of the install page.
    @Test
    public void refusedAuthorizationReopensLauncher() throws Exception {
        engineHasLauncher();
        SimpleActivity host = host();
        SimpleActivity launcher = openAppsTab(host);
        await(() -> LAUNCHER_URL.equals(loadedUrl(launcher)));
        engine.requestInstall(ZappAppInst.PT_INST, "poll-app", "https://apps.example/install/poll", 0);
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> "https://apps.example/install/poll".equals(loadedUrl(launcher)));

        // A refusal carries no address and a reason string in place of the home URL.
        engine.onAuthorizeDone(ZappAppInst.PT_INST, "poll-app", false, null, "denied");
        // The launcher's web view goes back from the install page to LAUNCHER_URL.
        await(() -> LAUNCHER_URL.equals(loadedUrl(launcher)));
        assertNull(shadowOf(launcher).getNextStartedActivity());
        // A refusal registers no context for the app, so later lookups stay null.
        assertNull(engine.getAppContext("poll-app"));
    }

    // A page of another site asked for with the app id is refused by the engine and not
    // loaded; a page of the app's own site is loaded with the app's tokens.
    @Test
    public void openAppOnTargetUrlLoadsOnlyVerifiedPages() throws Exception {
        engineHasPollApp();
        SimpleActivity host = host();
        ZappStarter.startZapp(host, "poll-app", "https://other.example/steal");
        SimpleActivity refused = follow(host);
        // Runs every pending main-looper task, so any load the page would make has happened before
        // the null check.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(loadedUrl(refused));

        // The same host starts a second page; the address lies under the poll app's home path.
        ZappStarter.startZapp(host, "poll-app", "https://apps.example/poll/results");
        SimpleActivity page = follow(host);
        await(() -> "https://apps.example/poll/results".equals(loadedUrl(page)));
        // The accepted page carries the app's header value t-2, the same as a home-page load.
        assertEquals("t-2", shadowOf(appWebOf(page)).getLastAdditionalHttpHeaders().get("x-zapp-token"));
    }
}
