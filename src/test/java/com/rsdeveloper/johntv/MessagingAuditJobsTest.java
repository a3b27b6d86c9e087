/*
 * Robolectric tests of messaging paths. The web purchase page is opened through
 * SubscriptionActivity into a SimpleActivity, and its WebView's JS bridge receives JSON calls;
 * each answer is read back as the last script evaluated in the WebView. The session-communication
 * service from ServiceFactory delivers emitted actions to observers that a fragment registered,
 * until that fragment is removed. Further tests check that the send chain refuses a request from a
 * finished screen, and that the tablet emoji panel shows custom-emoji controls only during a
 * meeting.
 */
package com.rsdeveloper.johntv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.videobox.SimpleActivity;
import com.belrozo.videobox.ptapp.ZmPTApp;
import com.belrozo.videobox.billing.SubscriptionActivity;
import com.belrozo.videobox.billing.webview.SubscriptionPurchaseWebviewFragment;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import us.zoom.bridge.core.ServiceFactory;
import us.zoom.proguard.ActionEvent;
import us.zoom.proguard.JsInterfaceFactory;
import us.zoom.proguard.MessageAttachment;
import us.zoom.proguard.MessageRequest;
import us.zoom.videomeetings.R;
import us.zoom.zimmsg.chats.ChatObserversExtensionKt;
import us.zoom.zimmsg.module.ZoomServiceHolder;
import us.zoom.zmeetingmsg.emoji.ZmMeetTabletEmojiPanelView;
import us.zoom.zmsg.message.send.MessageSendChain;
import us.zoom.zmsg.sessionaction.ISessionCommunicationService;
import us.zoom.zmsg.sessionaction.SessionCommunicateAction;

/** Messaging jobs: the web container's JS APIs called by a hosted page, the session-communication route, send-chain rules. */
@RunWith(RobolectricTestRunner.class)
public class MessagingAuditJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs the main looper's pending tasks, so posted answers and UI changes are in place before
     * assertions.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The web purchase page, a page of the web container, as the app opens it (SimpleActivity hosts it). */
    private SubscriptionPurchaseWebviewFragment openWebContainerPage() {
        // show() only records a started intent, so the SimpleActivity is built from that intent
        // and the page is found by its class-name tag.
        SubscriptionActivity from = Robolectric.buildActivity(SubscriptionActivity.class).setup().get();
        SubscriptionPurchaseWebviewFragment.show(from, new android.os.Bundle(), null);
        SimpleActivity host = Robolectric.buildActivity(SimpleActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        idle();
        return (SubscriptionPurchaseWebviewFragment) host.getSupportFragmentManager()
                .findFragmentByTag(SubscriptionPurchaseWebviewFragment.class.getName());
    }

    /**
     * Depth-first search for the first WebView under view, or null.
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

    /** The page's script calls native code; returns the answer posted back to the page. */
    private static String pageCalls(WebView web, String funcName, String params) throws Exception {
        // The bridge is the object registered on the WebView under JsInterfaceFactory.NAME, read
        // back through the Robolectric shadow.
        JsInterfaceFactory.Bridge bridge = (JsInterfaceFactory.Bridge) shadowOf(web).getJavascriptInterface(JsInterfaceFactory.NAME);
        // For example, ("clipboard.write", "{\"text\":\"board 9\"}") posts
        // {"jsCallId":"clipboard.write","funcName":"clipboard.write","params":{"text":"board 9"}}.
        // A null params leaves the key out.
        JSONObject call = new JSONObject().put("jsCallId", funcName).put("funcName", funcName);
        if (params != null) {
            call.put("params", new JSONObject(params));
        }
        bridge.postMessage(call.toString());
        idle();
        // When the call posts no answer, this is still whatever script was evaluated before.
        // unknownContainerCallIsNotAnswered relies on this.
        return shadowOf(web).getLastEvaluatedJavascript();
    }

    // The hosted page writes and reads the clipboard, opens a link in the browser and closes its web container.
    @Test
    public void hostedPageUsesTheContainerJsApisAndClosesIt() throws Exception {
        SubscriptionPurchaseWebviewFragment page = openWebContainerPage();
        WebView web = webViewOf(page.getView());

        // The write puts the text in the system clipboard, and the read's answer contains it.
        assertTrue(pageCalls(web, "clipboard.write", "{\"text\":\"board 9\"}").contains("result"));
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("board 9", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(pageCalls(web, "clipboard.read", null).contains("board 9"));

        pageCalls(web, "common.openLinkInBrowser", "{\"url\":\"https://help.example/board\"}");
        // Opening a link starts an ACTION_VIEW intent from the page's activity, with the URL as
        // its data.
        Intent browser = shadowOf(page.requireActivity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://help.example/board", browser.getDataString());

        // The answer's JSON is embedded as a string inside the evaluated script, so its quotes
        // appear escaped, as {\"closed\":1}.
        assertTrue(pageCalls(web, "webview.closeWebview", "{}").contains("{\\\"closed\\\":1}"));
        assertTrue("the page's close ends its screen", page.requireActivity().isFinishing());
    }

    // A name the container does not offer is left unanswered and changes nothing.
    @Test
    public void unknownContainerCallIsNotAnswered() throws Exception {
        SubscriptionPurchaseWebviewFragment page = openWebContainerPage();
        WebView web = webViewOf(page.getView());
        // An unchanged last script shows that no answer was posted, and isAdded shows the page
        // stayed open.
        String before = shadowOf(web).getLastEvaluatedJavascript();
        assertEquals(before, pageCalls(web, "webview.unknown", "{}"));
        assertTrue(page.isAdded());
    }

    // The session-communication route: a chat screen's observers, registered through the module service,
    // get the comment intent and the scroll request that another screen emits; a wrong-typed value is dropped.
    @Test
    public void sessionCommunicationReachesTheChatScreenObservers() {
        SimpleActivity chat = Robolectric.buildActivity(SimpleActivity.class).setup().get();
        Fragment screen = new Fragment();
        // commitNow attaches the fragment before observers are registered against it.
        chat.getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen, "chat").commitNow();
        List<Object> comments = new ArrayList<>();
        List<Object> scrolls = new ArrayList<>();
        // Each callback records the event's content only if it was not already handled, and
        // returns Unit as the Kotlin function type requires.
        ChatObserversExtensionKt.registerSessionCommunicationObservers(screen,
                event -> { comments.add(((ActionEvent<?>) event).getContentIfNotHandled()); return kotlin.Unit.INSTANCE; },
                event -> { scrolls.add(((ActionEvent<?>) event).getContentIfNotHandled()); return kotlin.Unit.INSTANCE; });
        idle();

        ISessionCommunicationService service = ServiceFactory.getService(ISessionCommunicationService.class);
        Intent open = new Intent().putExtra("threadId", "t-1");
        service.emit(SessionCommunicateAction.OPEN_COMMENT, open);
        // The string sent for SCROLL_BOTTOM is dropped, so scrolls ends up holding only
        // Boolean.TRUE.
        service.emit(SessionCommunicateAction.SCROLL_BOTTOM, "not a flag");
        service.emit(SessionCommunicateAction.SCROLL_BOTTOM, true);
        idle();
        assertEquals(List.of(open), comments);
        assertEquals(List.of(Boolean.TRUE), scrolls);

        // After the fragment is removed, a further emit adds nothing, and scrolls keeps its single
        // entry.
        chat.getSupportFragmentManager().beginTransaction().remove(screen).commitNow();
        service.emit(SessionCommunicateAction.SCROLL_BOTTOM, true);
        idle();
        assertEquals("a closed screen hears nothing", 1, scrolls.size());
    }

    // Once the sending screen has closed, the files are not prepared and nothing is sent (error 14).
    @Test
    public void sendFromAClosedScreenFailsWithoutSending() {
        SimpleActivity sender = Robolectric.buildActivity(SimpleActivity.class).setup().get();
        // A request with one attachment under a path that does not exist, on a screen that is
        // finished before sending.
        MessageRequest request = new MessageRequest("s-closed", sender, app.getCacheDir().getPath(), "req-9", 0,
                new ArrayList<>(List.of(new MessageAttachment("/nowhere/notes.txt", 10, true, 0, 0, 0))),
                new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), false, 0L, "");
        sender.finish();
        // Returns error 14 at once, and the session "s-closed" is never created.
        assertEquals(14, MessageSendChain.send(request).getErrorCode());
        idle();
        assertNull(ZoomServiceHolder.getMessenger().getSessionById("s-closed"));
    }

    // The tablet meeting's emoji panel scrolls sideways; its custom-emoji entry shows only in a meeting
    // with reactions, and its add and settings buttons reach the listener the chat sets.
    @Test
    public void tabletEmojiPanelOffersCustomEmojisInAMeeting() throws Exception {
        SimpleActivity chat = Robolectric.buildActivity(SimpleActivity.class).setup().get();
        ZmMeetTabletEmojiPanelView panel = new ZmMeetTabletEmojiPanelView(chat);
        List<String> clicks = new ArrayList<>();
        panel.setICustomEmojiClickEvent(new ZmMeetTabletEmojiPanelView.CustomEmojiClickListener() {
            @Override public void onCustomEmojiAdd() { clicks.add("add"); }
            @Override public void onCustomEmojiSetting() { clicks.add("settings"); }
        });
        RecyclerView grid = panel.findViewById(R.id.emojiRecyclerView);
        // The grid scrolls horizontally with 4 spans, that is, rows laid out across the page.
        assertEquals(RecyclerView.HORIZONTAL, ((GridLayoutManager) grid.getLayoutManager()).getOrientation());
        assertEquals(4, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        panel.refresh();
        assertEquals("no custom emojis outside a meeting", View.GONE, panel.findViewById(R.id.panelCustomEmoji).getVisibility());

        ZmPTApp.ConfApp conf = ZmPTApp.getInstance().getConfApp();
        assertTrue(conf.onUrlAction("https://meet.example.test/start?confno=5550072&zak=zak-8&uname=Host&topic=Emoji"));
        try {
            // Polls at most 400 times, idling the looper and then sleeping 10 ms each time, which
            // waits at least about 4 seconds before the assert below fails.
            for (int i = 0; i < 400 && !conf.isInMeeting(); i++) {
                idle();
                Thread.sleep(10);
            }
            assertTrue(conf.isInMeeting());
            panel.refresh();
            assertEquals(View.VISIBLE, panel.findViewById(R.id.panelCustomEmoji).getVisibility());
            panel.findViewById(R.id.btnCustomEmojiAdd).performClick();
            panel.findViewById(R.id.btnCustomEmojiSetting).performClick();
            assertEquals(List.of("add", "settings"), clicks);
        } finally {
            // Leaves the meeting even if an assertion failed, because this class has no tearDown
            // of its own.
            conf.leave(false);
        }
    }
}
