/*
 * Robolectric tests that drive the photo picker, the code-snippet message view, the events lobby,
 * telemetry, contact-request notifications and the events web page, then check what reaches the
 * screen, the notification manager or the web view's last load. A test content provider stands in
 * for the media store and feeds the photo loader. A shadow of TelemetryHelper returns the session
 * string a test chooses. Process-wide singletons that tests change are reset in tearDown or in a
 * finally block, so the next test starts from the same state. Asynchronous steps are followed by
 * JobTests.await polling, or by advancing the main looper's clock.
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
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.IMActivity;
import com.belrozo.videobox.SimpleActivity;
import com.belrozo.videobox.common.user.PTUserProfile;
import com.belrozo.videobox.ptapp.ZmPTApp;
import com.belrozo.videobox.ptapp.IMProtos;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import us.zoom.bridge.core.ServiceFactory;
import us.zoom.libtools.storage.PreferenceUtil;
import us.zoom.module.api.IMainService;
import us.zoom.proguard.ActivityTracker;
import us.zoom.proguard.BusinessModuleProvider;
import us.zoom.proguard.CodeSnippetSendItem;
import us.zoom.proguard.OnZoomLogicManager;
import us.zoom.proguard.PhotoFolder;
import us.zoom.proguard.UserProfileProvider;
import us.zoom.proguard.ZappInstanceHolder;
import us.zoom.telemetry.jni.TelemetryHelper;
import us.zoom.zapp.onzoom.OnZoomLogic;
import us.zoom.zapp.onzoom.ZmOnZoomFragment;
import us.zoom.zapp.onzoom.common.ZEDefaultFragment;
import us.zoom.zimmsg.module.ZoomServiceHolder;
import us.zoom.zmsg.ptapp.jnibean.ZoomMessage;
import us.zoom.zmsg.util.photopicker.MediaLoader;
import us.zoom.zmsg.view.mm.MessageItem;
import us.zoom.zmsg.view.mm.MessageItemAction;

/** Photo folder order, the sent code-snippet message, and the main module's service reached by its callers. */
@RunWith(RobolectricTestRunner.class)
public class MessagingSortJobsTest {
    /**
     * Robolectric gives each test a new application, as the lobby test's comment notes; it
     * supplies string resources and the notification service.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Puts back the shared state the lobby and telemetry-free tests change: the zapp instance, the
     * removed flag of the shared on-zoom logic (the lobby test calls remove on it), the user
     * profile and the web sign-on flag.
     */
    @After
    public void tearDown() {
        ZappInstanceHolder.setInstance(null);
        OnZoomLogicManager.getLogic().setRemoved(false);
        UserProfileProvider.setUserProfile(null);
        ZmPTApp.getInstance().getLoginApp().setWebSignedOn(false);
    }

    /** The telemetry engine: a scenario start opens a session named after the event's size. */
    @Implements(TelemetryHelper.class)
    public static class ShadowTelemetryEngine {
        /**
         * Static, so a test sets it before triggering a start and it carries over into later
         * tests; the telemetry test puts it back to the empty string itself.
         */
        static String nextSession = "";

        @Implementation
        protected String triggerScenaroTrackingEventStartImpl(byte[] data) {
            // An empty nextSession comes back unchanged whatever the payload size; otherwise the
            // payload length is appended, so "join" with a 10-byte event gives "join-10".
            return nextSession.isEmpty() ? nextSession : nextSession + "-" + data.length;
        }
    }

    /** The device's media store: the newest photo is in Download, the two older ones in Camera. */
    public static final class MediaRows extends ContentProvider {
        @Override public boolean onCreate() { return true; }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The cursor is built on the caller's projection, so columns come back in whatever
            // order the loader asked for.
            MatrixCursor rows = new MatrixCursor(projection);
            // Values follow the order of the columns list below; the Download photo has the newest
            // date (30), so an order by date alone would list Download before Camera.
            Object[][] data = {
                    {1, "/sdcard/Download/new.png", "dl", 30L, "image/png", 0L, 800},
                    {2, "/sdcard/DCIM/Camera/a.jpg", "cam", 20L, "image/jpeg", 0L, 1200},
                    {3, "/sdcard/DCIM/Camera/b.jpg", "cam", 10L, "image/jpeg", 0L, 900},
            };
            // Selection, arguments and sortOrder are ignored, so all three rows always come back
            // in id order; the loader may ask only for these seven columns.
            List<String> columns = List.of("_id", "_data", "bucket_id", "date_modified", "mime_type", "duration", "_size");
            for (Object[] row : data) {
                Object[] values = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    // Each requested column name is looked up in columns to pick the matching
                    // value from the row.
                    values[i] = row[columns.indexOf(projection[i])];
                }
                rows.addRow(values);
            }
            return rows;
        }

        /**
         * Only query is used by the loader; the other operations do nothing.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    // Job A1: the photo picker's folders come all-photos first, then the folder with more photos, whatever the media
    // store's order.
    @Test
    public void photoFoldersSortByPhotoCount() throws Exception {
        // Registers MediaRows under the media store's authority, so media store URIs queried in
        // this test resolve to it.
        Robolectric.setupContentProvider(MediaRows.class, MediaStore.AUTHORITY);
        List<PhotoFolder> loaded = new ArrayList<>();
        // onLoaded collects the folders; onError is ignored, so a failed load leaves the list
        // empty and the await below never sees it filled.
        MediaLoader.start(new MediaLoader.LoadCallback() {
            @Override public void onLoaded(List<? extends PhotoFolder> photos) { loaded.addAll(photos); }
            @Override public void onError(String message) { }
        }, false, false);
        await(() -> !loaded.isEmpty());
        List<String> folders = new ArrayList<>();
        for (PhotoFolder folder : loaded) {
            folders.add(folder.getName() + ":" + folder.getPhotoCount());
        }
        // The all-images entry counts all 3 rows, then Camera with 2 comes before Download with 1
        // even though Download's photo is newer; each name matches the last directory of its
        // paths.
        assertEquals(List.of(app.getString(us.zoom.videomeetings.R.string.zm_picker_all_image) + ":3", "Camera:2",
                "Download:1"), folders);
    }

    // Job A2: a sent code snippet shows the code the messenger holds, on the sent side; a long press asks for the
    // message's options.
    @Test
    public void sentCodeSnippetShowsCodeAndAsksForOptions() {
        ZoomServiceHolder holder = ZoomServiceHolder.getInstance();
        // The nanoTime suffix keeps this session apart from any other stored in the singleton
        // messenger during the same run.
        String session = "dev-" + System.nanoTime();
        // The returned message's id is what ties the item below to the stored text.
        ZoomMessage message = holder.getZoomMessenger().receiveMessage(session, "Dev", "fun main() = println(1)", null);
        IMActivity chat = Robolectric.buildActivity(IMActivity.class).setup().get();
        List<MessageItemAction> asked = new ArrayList<>();
        // The listener records each action the item reports, so the long press can be checked.
        CodeSnippetSendItem item = new CodeSnippetSendItem(chat, holder, (action, data) -> asked.add(action));
        item.setMessageItem(new MessageItem(holder, session, message.getMessageID(), null));

        TextView code = item.findViewById(us.zoom.videomeetings.R.id.zm_code_snippet_text);
        assertEquals("fun main() = println(1)", code.getText().toString());
        // END gravity on the text's layout parameters is the sent-side placement.
        assertEquals(Gravity.END, ((android.widget.LinearLayout.LayoutParams) code.getLayoutParams()).gravity);
        // performLongClick returning true means the long press was handled, and exactly one
        // options request must be recorded.
        assertTrue(item.performLongClick());
        assertEquals(List.of(MessageItemAction.MessageItemClickMoreOptions), asked);

        // No message is stored under the id "gone", so the item clears the code text rather than
        // keeping the previous snippet.
        item.setMessageItem(new MessageItem(holder, session, "gone", null));
        assertEquals("", code.getText().toString());
    }

    // Job B1: the events lobby minimized, shown again and removed through the main module's page navigation; in the
    // main screen its title bar offers resizing to the user the lobby was opened for.
    @Test
    public void lobbyHidesShowsAndRemovesThroughMainService() throws Exception {
        // The lobby's title bar depends on a signed-in user with a profile; tearDown clears both.
        ZmPTApp.getInstance().getLoginApp().setWebSignedOn(true);
        UserProfileProvider.setUserProfile(new PTUserProfile("u-lobby"));
        // Each test has a new application; the app's start registered the activity tracker with the first one.
        ActivityTracker.getInstance().b(app);
        ActivityTracker.getInstance().a(app);
        IMActivity main = Robolectric.buildActivity(IMActivity.class).setup().get();
        Bundle args = new Bundle();
        // Arguments the lobby fragment reads: load the lobby UI, the app id and the page to open.
        args.putBoolean("isLoadLobbyUI", true);
        args.putString("appId", "events-app");
        args.putString("targetUrl", "https://events.example/e/lobby");
        Fragment lobby = new ZmOnZoomFragment();
        lobby.setArguments(args);
        FragmentManager fm = main.getSupportFragmentManager();
        // commitNow attaches the fragment and creates its view before the await, so requireView
        // does not throw.
        fm.beginTransaction().add(android.R.id.content, lobby, ZmOnZoomFragment.class.getName()).commitNow();
        OnZoomLogic logic = OnZoomLogicManager.getLogic();
        // The resize button appears only after the title bar is built, hence the wait before
        // checking it is visible.
        await(() -> lobby.requireView().findViewById(us.zoom.videomeetings.R.id.ze_btn_resize) != null);
        assertEquals(android.view.View.VISIBLE,
                lobby.requireView().findViewById(us.zoom.videomeetings.R.id.ze_btn_resize).getVisibility());

        // minimize hides the fragment through its fragment manager, and the logic then reports
        // itself hidden.
        logic.minimize(lobby);
        await(() -> lobby.isHidden());
        assertTrue(logic.isHidden());

        // show2 returns true when it shows the lobby again, after which the logic reports the
        // foreground state.
        assertTrue(logic.show2());
        await(() -> !lobby.isHidden());
        assertTrue(logic.isForeground());

        // remove takes the fragment out of the manager, which also destroys its view.
        logic.remove(lobby);
        await(() -> !lobby.isAdded());
        assertFalse(fm.getFragments().contains(lobby));
        assertNull("the lobby page is gone from the screen", lobby.getView());
    }

    // Job B2: the telemetry session a meeting join starts is kept by the main module.
    @Test
    @Config(shadows = ShadowTelemetryEngine.class)
    public void joinTelemetrySessionKeptByMainService() {
        // Telemetry runs only while this preference is true.
        PreferenceUtil.saveBooleanValue("CONFIG_ANDROID_TELEMETRY", true);
        // The cast exposes getJoinMeetingSessionId on the registered implementation.
        MainServiceImpl main = (MainServiceImpl) ServiceFactory.getService(IMainService.class);
        ShadowTelemetryEngine.nextSession = "join";
        TelemetryHelper.getInstance().sendScenarioEventStart(1, 2, 3);
        String kept = main.getJoinMeetingSessionId();
        // Only the "join-" prefix is checked, because the appended size depends on how
        // sendScenarioEventStart encodes its three arguments.
        assertTrue(kept.startsWith("join-"));

        // An empty session must leave the main module's kept id as it was, while the helper's own
        // session id becomes empty.
        ShadowTelemetryEngine.nextSession = "";
        TelemetryHelper.getInstance().sendScenarioEventStart(1, 2, 3);
        assertEquals("an empty session is not passed on", kept, main.getJoinMeetingSessionId());
        assertEquals("", TelemetryHelper.getInstance().getSessionId());
    }

    // Rule of B: an unread contact request posts the chat notification of the requests session 1.5 s later; a read
    // one posts none.
    @Test
    public void unreadContactRequestPostsChatNotification() {
        ZoomServiceHolder holder = ZoomServiceHolder.getInstance();
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        String requests = holder.getZoomMessenger().getContactRequestsSessionID();
        // With the last flag true (the read case), nothing is posted even after 2 s, past the 1.5
        // s delay.
        holder.getExternalBuddyGroupUI().On_PendingContactInvitationStatusChanged(
                new IMProtos.ContactInvitation("", "", false).toByteArray(),
                new IMProtos.ContactInvitation("ben@example.com", "ben@chat", true).toByteArray());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());

        holder.getExternalBuddyGroupUI().On_PendingContactInvitationStatusChanged(
                new IMProtos.ContactInvitation("", "", false).toByteArray(),
                new IMProtos.ContactInvitation("ann@example.com", "ann@chat", false).toByteArray());
        // 1400 ms is short of the 1.5 s delay, so no notification yet; another 200 ms (1600 ms in
        // all) passes it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1400));
        assertNull(shadowOf(notifications).getNotification(requests, 11));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // The notification is posted with the requests session id as its tag and 11 as its id, and
        // its content text is that session id.
        Notification posted = shadowOf(notifications).getNotification(requests, 11);
        assertNotNull(posted);
        assertEquals(requests, shadowOf(posted).getContentText().toString());

        // Calling showMessageNotificationMM with false for the requests session cancels the
        // notification posted above.
        ServiceFactory.getService(IMainService.class).showMessageNotificationMM(false, requests);
        assertNull(shadowOf(notifications).getNotification(requests, 11));
    }

    // Rule of B: the generic events page asks the main module who is signed in: a signed-in user's page is loaded
    // with the ZAK and no guest token, and with the client's id.
    @Test
    public void eventsPageOfSignedInUserGetsZak() throws Exception {
        ZmPTApp.LoginApp login = ZmPTApp.getInstance().getLoginApp();
        // The ZAK is set before the page is built, so the fragment finds it when it loads the URL.
        BusinessModuleProvider.getInstance().getUserProfile().setDigitalSignageZak("zak-9");
        login.setWebSignedOn(true);
        Bundle args = new Bundle();
        args.putString("url", "https://events.example/page");
        // SimpleActivity hosts the fragment class named in the extra and passes it the bundle as
        // its arguments.
        ActivityController<SimpleActivity> page = Robolectric.buildActivity(SimpleActivity.class,
                new Intent(app, SimpleActivity.class)
                        .putExtra(SimpleActivity.EXTRA_FRAGMENT_CLASS, ZEDefaultFragment.class.getName())
                        .putExtra(SimpleActivity.EXTRA_FRAGMENT_ARGS, args)).setup();
        try {
            // The fragment places its WebView as the first child of this container.
            WebView web = (WebView) ((ViewGroup) page.get().findViewById(us.zoom.videomeetings.R.id.ze_common_webview_container))
                    .getChildAt(0);
            // The load happens after setup, so the test waits until this URL is the last one
            // loaded.
            await(() -> "https://events.example/page".equals(shadowOf(web).getLastLoadedUrl()));
            Map<String, String> headers = shadowOf(web).getLastAdditionalHttpHeaders();
            assertEquals("zak-9", headers.get("zak"));
            assertFalse(headers.containsKey("x-guest-access-token"));
            // ZM-CID carries the client GUID.
            assertEquals(ZmPTApp.getInstance().getSdkApp().getClientGUID(), headers.get("ZM-CID"));
        } finally {
            login.setWebSignedOn(false);
            BusinessModuleProvider.getInstance().getUserProfile().setDigitalSignageZak("");
            page.pause().stop().destroy();
        }
    }
}
