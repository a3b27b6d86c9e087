/*
 * Exercises billing, push handling and the biometric lock of the videobox code under Robolectric.
 * Compose plan screens are read through their semantics trees: roots and semantics collect every
 * node, withText and clickables filter them, and tap runs a node's click action the way a user tap
 * would. The web purchase page is driven by calling its JavaScript bridge directly and reading the
 * view model's plan state. Push tests feed RemoteMessages to the messaging service or to a
 * strategy group and compare handled-push counts before and after, since the entry strategies are
 * shared between tests.
 */
package com.rsdeveloper.johntv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.content.Intent;
import android.hardware.biometrics.BiometricManager;
import android.os.Looper;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import androidx.lifecycle.ViewModelProvider;

import billing.BillingStandIn;
import com.belrozo.videobox.SimpleActivity;

import com.belrozo.videobox.WelcomeActivity;
import com.belrozo.videobox.billing.BillingHelper;
import com.belrozo.videobox.billing.SubscriptionActivity;
import com.belrozo.videobox.billing.webview.SubscriptionPurchaseWebviewFragment;
import com.belrozo.videobox.ZMFirebaseMessagingService;
import com.belrozo.videobox.ptapp.ZmPTApp;
import com.belrozo.videobox.push.ZMPushBaseStrategyGroup;
import com.belrozo.videobox.push.strategy.ZMPushBaseNeedNextHandleStrategy;
import com.belrozo.videobox.push.strategy.ZMPushBaseStrategy;
import com.belrozo.videobox.push.type.ZMPushChatEntry;
import com.belrozo.videobox.push.type.ZmPushMeetingEntry;
import com.belrozo.videobox.signin.BiometricActivity;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import kotlin.jvm.functions.Function0;
import us.zoom.libtools.storage.PreferenceUtil;
import us.zoom.proguard.SubscriptionEvents;
import us.zoom.proguard.JsInterfaceFactory;
import us.zoom.proguard.SubscriptionEventTracker;
import us.zoom.proguard.SubscriptionPurchasePlanState;
import us.zoom.proguard.SubscriptionPurchaseViewModel;
import us.zoom.proguard.WebUrlUtils;

/** The videobox part's billing, push and biometric-lock jobs. */
@RunWith(RobolectricTestRunner.class)
public class BillingJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        ShadowBiometricPrompt.reset();
        ShadowBiometricManager.reset();
        // The try counter is kept in preferences across tests; resetting it lets
        // biometricLockLogsOutAfterThreeFailures count its three failures from zero.
        PreferenceUtil.saveIntValue("BIOMETRIC_TRY_COUNT", 0);
    }

    /**
     * Up to 200 rounds, each advancing the main looper's clock by 50 ms and running due tasks,
     * then sleeping 10 ms for background threads: at most 10 s of looper time and 2 s of real
     * sleep. There is no final idle before the assertion.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        assertTrue("condition not reached", condition.getAsBoolean());
    }

    /**
     * A push whose data holds the single key with value 1, e.g. push("meeting_invite") carries
     * meeting_invite=1; the key is what dispatch matches against strategy tags.
     */
    private static RemoteMessage push(String key) {
        return new RemoteMessage.Builder("sender@push").setMessageId("m-" + key).addData(key, "1").build();
    }

    private static int handled(ZMPushBaseStrategy strategy) {
        // Entry strategies are shared objects, so tests take this count before and after a push
        // rather than expecting absolute values.
        return strategy.getHandledPushes().size();
    }

    /**
     * Sets, through its Robolectric shadow, whether BiometricManager reports that authentication
     * can run.
     */
    private void setBiometrics(boolean available) {
        BiometricManager manager = app.getSystemService(BiometricManager.class);
        ShadowBiometricManager shadow = Shadow.extract(manager);
        shadow.setCanAuthenticate(available);
    }

    private ActivityController<BiometricActivity> lockScreen(Intent intent) {
        ActivityController<BiometricActivity> controller =
                Robolectric.buildActivity(BiometricActivity.class, intent).setup();
        // Advancing the looper by one second lets work posted or delayed during setup run, so the
        // prompt is present when the test checks for it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return controller;
    }

    /** The web purchase page as the app opens it: SubscriptionPurchaseWebviewFragment.show in SimpleActivity. */
    private SubscriptionPurchaseWebviewFragment purchasePage() {
        SubscriptionActivity from = Robolectric.buildActivity(SubscriptionActivity.class).setup().get();
        SubscriptionPurchaseWebviewFragment.show(from, new Bundle(), null);
        // show only records the launch from SubscriptionActivity; that intent builds
        // SimpleActivity, which hosts the fragment tagged with its class name, and idling lets
        // pending work finish before the lookup.
        Intent intent = shadowOf(from).getNextStartedActivity();
        SimpleActivity host = Robolectric.buildActivity(SimpleActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return (SubscriptionPurchaseWebviewFragment) host.getSupportFragmentManager()
                .findFragmentByTag(SubscriptionPurchaseWebviewFragment.class.getName());
    }

    /**
     * Pre-order walk: a node is added before its children, so the list keeps the tree's order.
     */
    private static void semantics(SemanticsNode node, List<SemanticsNode> out) {
        out.add(node);
        for (SemanticsNode child : node.getChildren()) {
            semantics(child, out);
        }
    }

    /**
     * Walks the whole view tree; each Compose root contributes its unmerged semantics tree, so
     * text inside a clickable row stays a separate node instead of merging into the row.
     */
    private static void roots(View view, List<SemanticsNode> out) {
        if (view instanceof RootForTest) {
            semantics(((RootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), out);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                roots(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The screen's nodes showing text, in drawing order. */
    private static List<SemanticsNode> withText(Activity screen, String text) {
        List<SemanticsNode> all = new ArrayList<>();
        roots(screen.getWindow().getDecorView(), all);
        List<SemanticsNode> out = new ArrayList<>();
        for (SemanticsNode node : all) {
            // Each string of a node's Text property is compared exactly; nodes without Text are
            // skipped, and a node whose Text held the string twice would be added twice.
            if (node.getConfig().contains(SemanticsProperties.INSTANCE.getText())) {
                for (AnnotatedString s : node.getConfig().get(SemanticsProperties.INSTANCE.getText())) {
                    if (s.getText().equals(text)) out.add(node);
                }
            }
        }
        return out;
    }

    /** The screen's clickable nodes, in drawing order. */
    private static List<SemanticsNode> clickables(Activity screen) {
        List<SemanticsNode> all = new ArrayList<>();
        roots(screen.getWindow().getDecorView(), all);
        List<SemanticsNode> out = new ArrayList<>();
        for (SemanticsNode node : all) {
            if (node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) out.add(node);
        }
        return out;
    }

    /** Taps the node as a user would: its nearest clickable node. */
    private static void tap(SemanticsNode found) {
        // Climbs from the node through its parents to the first with an OnClick action, invokes it
        // and advances the looper 100 ms so the click's effects land; a node with no clickable
        // ancestor fails the test.
        for (SemanticsNode node = found; node != null; node = node.getParent()) {
            if (node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) {
                AccessibilityAction<Function0<Boolean>> click = node.getConfig().get(SemanticsActions.INSTANCE.getOnClick());
                click.getAction().invoke();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                return;
            }
        }
        throw new AssertionError("not clickable");
    }

    /**
     * The monthly price $9.99 and annual price $99.99 are the texts the plan tests look for on
     * screen.
     */
    private static final BillingStandIn.Offer OFFER = new BillingStandIn.Offer("$", "$9.99", "$99.99", 0, 7);

    // The upgrade prompt loads the plans, shows annual with its discount, picks monthly; subscribing stays unpaid.
    @Test
    public void planScreenSubscribeStaysUnpaid() throws InterruptedException {
        BillingStandIn.get().setOffer(OFFER);
        SubscriptionActivity screen = Robolectric.buildActivity(SubscriptionActivity.class).setup().get();
        // The annual price appearing means the plans loaded. Exactly one Save 17% label is
        // expected; for reference, 12 × $9.99 = $119.88, which $99.99 undercuts by about 16.6%.
        await(() -> !withText(screen, "$99.99").isEmpty());
        assertEquals(1, withText(screen, "Save 17%").size());

        tap(withText(screen, "Monthly").get(0));
        // After Monthly is tapped, $9.99 shows on two nodes; the later one in drawing order is
        // tapped as the subscribe action.
        await(() -> withText(screen, "$9.99").size() == 2);
        List<SemanticsNode> monthly = withText(screen, "$9.99");
        // The click log size is taken first, so get(clicks) below reads the entry this tap adds.
        int clicks = SubscriptionEvents.getSubscribeClicks().size();
        tap(monthly.get(monthly.size() - 1));
        List<Boolean> attempts = BillingStandIn.get().getPurchaseAttempts();
        // The latest purchase attempt is recorded as false, the UNPAID toast shows, the logged
        // subscribe click is FALSE and the screen stays open.
        assertFalse(attempts.get(attempts.size() - 1));
        assertEquals(BillingStandIn.UNPAID, ShadowToast.getTextOfLatestToast());
        assertEquals(Boolean.FALSE, SubscriptionEvents.getSubscribeClicks().get(clicks));
        assertFalse(screen.isFinishing());
    }

    // With no offer the plan screen shows the error; retry loads the plans once the store offers them.
    @Test
    public void planScreenErrorRetry() throws InterruptedException {
        BillingStandIn.get().setOffer(null);
        SubscriptionActivity screen = Robolectric.buildActivity(SubscriptionActivity.class).setup().get();
        // With no offer the error state has exactly two clickable nodes and no Annual text.
        await(() -> clickables(screen).size() == 2);
        assertTrue(withText(screen, "Annual").isEmpty());

        BillingStandIn.get().setOffer(OFFER);
        // After the offer is set, the second clickable (index 1) is tapped as retry; the plans
        // load and $99.99 shows on two nodes.
        tap(clickables(screen).get(1));
        await(() -> !withText(screen, "Annual").isEmpty());
        assertEquals(2, withText(screen, "$99.99").size());
    }

    /**
     * Depth-first search returning the first WebView in the tree, or null when there is none.
     */
    private static WebView webViewOf(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webViewOf(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The page's script calls native code through the web view's JS interface. */
    private static void pageSends(WebView web, String json) {
        // Fetches the object registered on the web view under JsInterfaceFactory.NAME and calls
        // postMessage as the page script would; idling runs the work it posts.
        JsInterfaceFactory.Bridge bridge = (JsInterfaceFactory.Bridge) shadowOf(web).getJavascriptInterface(JsInterfaceFactory.NAME);
        bridge.postMessage(json);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static SubscriptionPurchasePlanState plans(SubscriptionPurchaseWebviewFragment page) {
        // ViewModelProvider returns the instance already stored for the owner, creating one only
        // if none exists; the test relies on the page using this fragment scope so it reads the
        // same plan state the page updates.
        return new ViewModelProvider(page).get(SubscriptionPurchaseViewModel.class).getPlanState().getValue();
    }

    // The web purchase page; a plan is picked on it and the purchase stays unpaid.
    @Test
    public void webPurchaseStaysUnpaid() {
        SubscriptionPurchaseWebviewFragment page = purchasePage();
        WebView web = webViewOf(page.getView());
        assertNotNull(web);
        // The page loads the plan URL on the web base URL and sends a deviceOs header of android.
        assertEquals(WebUrlUtils.getBaseUrl() + BillingHelper.getPlanUrl(), shadowOf(web).getLastLoadedUrl());
        assertEquals("android", shadowOf(web).getLastAdditionalHttpHeaders().get("deviceOs"));

        pageSends(web, "{\"functionName\":\"event_monthlyPlanSelected\"}");
        // Selecting monthly clears annualSelected.
        assertFalse(plans(page).getAnnualSelected());

        pageSends(web, "{\"functionName\":\"purchaseButtonTapped\"}");
        // The purchase tap sets PURCHASE_UNAVAILABLE as the error, calls back into the page with a
        // script containing purchaseFinished, opens no dialog and leaves the activity running.
        assertEquals(SubscriptionPurchaseViewModel.PURCHASE_UNAVAILABLE, plans(page).getErrorMessage());
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().contains("purchaseFinished"));
        assertNull(ShadowAlertDialog.getLatestDialog());
        assertFalse(page.requireActivity().isFinishing());
    }

    // The plan-messaging display is logged with the trial offer; calls the page does not name are not handled.
    @Test
    public void purchasePageEvents() {
        SubscriptionPurchaseWebviewFragment page = purchasePage();
        WebView web = webViewOf(page.getView());
        // The tracker's list size is taken first, so get(logged) reads the entry for this display
        // event, which reports no free trial.
        int logged = SubscriptionEventTracker.getPlanMessagingDisplayed().size();
        pageSends(web, "{\"functionName\":\"event_planMessagingScreenDisplayed\"}");
        assertEquals(logged + 1, SubscriptionEventTracker.getPlanMessagingDisplayed().size());
        assertFalse(SubscriptionEventTracker.getPlanMessagingDisplayed().get(logged).getHasFreeTrial());

        // An unknown functionName and a body that is not JSON both leave the last evaluated script
        // unchanged, and annual stays selected as when the page opened.
        String before = shadowOf(web).getLastEvaluatedJavascript();
        pageSends(web, "{\"functionName\":\"event_unknown\"}");
        pageSends(web, "not json");
        assertEquals(before, shadowOf(web).getLastEvaluatedJavascript());
        assertTrue(plans(page).getAnnualSelected());
    }

    // Back steps out of the page (nothing to go back to in it) and closes the purchase screen.
    @Test
    public void purchasePageBackCloses() {
        SubscriptionPurchaseWebviewFragment page = purchasePage();
        // The back press goes through the activity's OnBackPressedDispatcher as a system back
        // would, then the looper is idled before checking.
        page.requireActivity().getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.requireActivity().isFinishing());
    }

    // The push service hands each data key to the group whose tag it is; a key no group knows goes to chat.
    @Test
    public void pushDispatch() {
        ZMFirebaseMessagingService service = Robolectric.buildService(ZMFirebaseMessagingService.class).create().get();
        ZMPushBaseStrategy invite = ZmPushMeetingEntry.MEETING_INVITE.getExecuteStrategy();
        ZMPushBaseStrategy chat = ZMPushChatEntry.CHAT.getExecuteStrategy();
        int invites = handled(invite);
        int chats = handled(chat);

        // A meeting_invite key raises only the invite count.
        service.onMessageReceived(push("meeting_invite"));
        assertEquals(invites + 1, handled(invite));
        assertEquals(chats, handled(chat));

        // An unmatched key goes to chat, whose recorded data keeps the original key with value 1.
        service.onMessageReceived(push("no_such_tag"));
        assertEquals(chats + 1, handled(chat));
        assertEquals("1", chat.getHandledPushes().get(chats).get("no_such_tag"));
    }

    // A chat badge push lets the chat message strategy run after it; signed out, it asks for auto-login.
    @Test
    public void chatBadgePushRunsChatAndAsksForLogin() {
        ZmPTApp.getInstance().getLoginApp().setWebSignedOn(false);
        // Its result is dropped, so a value left by earlier tests does not reach the final
        // assertion.
        ZMPushBaseStrategy.consumeNeedRecoveryToAutoLogin();
        ZMPushBaseStrategy badge = ZMPushChatEntry.CHAT_BADGE.getExecuteStrategy();
        ZMPushBaseStrategy chat = ZMPushChatEntry.CHAT.getExecuteStrategy();
        int badges = handled(badge);
        int chats = handled(chat);

        // One badge push is counted by both the badge and chat strategies, and leaves the
        // auto-login flag set.
        Robolectric.buildService(ZMFirebaseMessagingService.class).create().get().onMessageReceived(push("zm_chat_badge"));
        assertEquals(badges + 1, handled(badge));
        assertEquals(chats + 1, handled(chat));
        assertTrue(ZMPushBaseStrategy.consumeNeedRecoveryToAutoLogin());
    }

    // In a group, a matching strategy that asks for next handling lets the later matching strategy run too.
    @Test
    public void groupGoesOnPastStrategyAskingForNextHandling() {
        // Fresh strategies, not the shared entry ones, so counts start at zero and exactly 1 can
        // be asserted.
        ZMPushBaseStrategy first = new ZMPushBaseNeedNextHandleStrategy("first_tag", false);
        ZMPushBaseStrategy second = new ZMPushBaseStrategy("second_tag", false);
        ZMPushBaseStrategyGroup group = new ZMPushBaseStrategyGroup() {
            @Override
            public void init() {
                // The tag list and strategy list are filled in the same order, first then second.
                for (ZMPushBaseStrategy strategy : new ZMPushBaseStrategy[]{first, second}) {
                    serverPushTagList.add(strategy.getServerPushTag());
                    strategyList.add(strategy);
                }
            }
        };
        group.init();
        // Data carrying both tags, so both strategies match and each is expected to record the
        // push once.
        RemoteMessage message = new RemoteMessage.Builder("sender@push").addData("first_tag", "1")
                .addData("second_tag", "2").build();
        group.handlePush(app, message.getData(), message);
        assertEquals(1, handled(first));
        assertEquals(1, handled(second));
    }

    // The lock shows the system prompt; a failed try reopens it on the retry screen; success unlocks.
    @Test
    public void biometricLockPromptRetryUnlock() {
        setBiometrics(true);
        BiometricActivity lock = lockScreen(new Intent(app, BiometricActivity.class)).get();
        assertNotNull("prompt shown", ShadowBiometricPrompt.getCurrentPrompt());

        ShadowBiometricPrompt.failCurrentSessionOnce();
        shadowOf(Looper.getMainLooper()).idle();
        Intent retry = shadowOf(lock).getNextStartedActivity();
        assertEquals(BiometricActivity.class.getName(), retry.getComponent().getClassName());
        // A failed try finishes this lock screen and starts a new BiometricActivity; SHOW_PROMPT
        // is read with default true, so false proves it was set to false.
        assertFalse(retry.getBooleanExtra("SHOW_PROMPT", true));
        assertTrue(lock.isFinishing());

        // A fresh lock screen finishes on a successful authentication.
        BiometricActivity unlocked = lockScreen(new Intent(app, BiometricActivity.class)).get();
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(unlocked.isFinishing());
    }

    // The third failed try logs out, and the welcome screen follows.
    @Test
    public void biometricLockLogsOutAfterThreeFailures() throws InterruptedException {
        setBiometrics(true);
        ZmPTApp.getInstance().getLoginApp().setWebSignedOn(true);
        // Each round builds its own lock screen, fails it once and idles, so every failure is
        // handled before the next screen opens.
        for (int i = 0; i < 3; i++) {
            lockScreen(new Intent(app, BiometricActivity.class));
            ShadowBiometricPrompt.failCurrentSessionOnce();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Consumes every recorded launch that is not WelcomeActivity until a WelcomeActivity
        // launch heads the queue.
        await(() -> {
            Intent next = shadowOf(app).peekNextStartedActivity();
            while (next != null && !WelcomeActivity.class.getName().equals(next.getComponent().getClassName())) {
                shadowOf(app).getNextStartedActivity();
                next = shadowOf(app).peekNextStartedActivity();
            }
            return next != null;
        });
        assertFalse(ZmPTApp.getInstance().getLoginApp().isWebSignedOn());
        // Read with default -1, so only a stored 0 passes: the counter is reset after the logout.
        assertEquals(0, PreferenceUtil.readIntValue("BIOMETRIC_TRY_COUNT", -1));
    }
}
