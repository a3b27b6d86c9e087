/*
 * Robolectric tests for app paths: the scheduled-SMS list and its long-press menu, the
 * scheduled-message banner, fax-history paging and unread filtering, voice-sample recording cut
 * off by a call, in-call number dialogs, and page-route and permission checks. Screens are reached
 * the way the app reaches them: a plain fragment on a host SimpleActivity launches the screen, the
 * recorded intent is taken, and a second activity is built from it. Results that arrive
 * asynchronously are awaited by advancing the main looper's clock. Ids and conversations carry
 * System.nanoTime, so records added to the shared managers by one test never match another test's
 * lookups.
 */
package com.rsdeveloper.johntv;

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
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.videobox.SimpleActivity;
import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.ptapp.PhoneProtos;
import com.belrozo.videobox.sip.server.CmmSIPCallManager;
import com.belrozo.videobox.sip.server.CmmSIPMessageManager;
import com.belrozo.videobox.view.sip.efax.PBXFaxHistoryViewModel;
import com.belrozo.videobox.view.sip.sms.SmsScheduleMsgListFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import us.zoom.bridge.core.ServiceFactory;
import us.zoom.module.api.navigation.ExportablePageEnum;
import us.zoom.module.api.navigation.IUiRouterNavigationPermissionCheckService;
import us.zoom.proguard.ContextMenuDialog;
import us.zoom.proguard.FaxRecordItem;
import us.zoom.proguard.PBXFaxManager;
import us.zoom.proguard.UiRouterNavigationParams;
import us.zoom.videomeetings.R;
import us.zoom.zimmsg.module.ZoomServiceHolder;

/** Videobox job branches no other videobox test takes (scheduled-SMS menu, fax paging and read state, routes). */
@RunWith(RobolectricTestRunner.class)
public class VideoboxAuditJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void sdkOnThisApp() {
        // Runs before every test, so the SDK setup is tied to the application instance created for
        // that test.
        VideoBoxApplication.initializeForSDK(app, false, 0, 0, false);
    }

    /**
     * Each of up to 400 rounds advances the main looper's clock by 50 ms, which also runs tasks
     * posted with a delay, then sleeps 5 ms. That covers 20 s of looper time, where a plain idle()
     * would run only tasks already due.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(5);
        }
        assertTrue("condition not reached", condition.getAsBoolean());
    }

    /**
     * Depth-first and in child order. Only the view's own visibility is checked, so a visible
     * TextView inside a GONE parent is still collected. Buttons are TextViews, so their labels are
     * collected too.
     */
    private static void texts(View root, List<String> out) {
        if (root instanceof TextView && root.getVisibility() == View.VISIBLE) out.add(((TextView) root).getText().toString());
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) texts(((ViewGroup) root).getChildAt(i), out);
        }
    }

    private static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        texts(root, out);
        return out;
    }

    /**
     * Preorder search that returns the first view of the type, counting root itself, or null when
     * none matches.
     */
    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    // ---- Scheduled SMS list menu (copy, edit time, edit message, send now, delete) ----

    private String session;

    /** The list of a conversation holding one scheduled message, opened from a fragment as the app does. */
    private SimpleActivity scheduledList(String text) throws Exception {
        // A fresh conversation id for each call. The message id is "sched-" plus this id, and
        // later lookups rebuild it the same way. The send time is 3,600,000 ms, one hour, after
        // now.
        session = "audit-session-" + System.nanoTime();
        CmmSIPMessageManager.getInstance().createScheduleMessage(new PhoneProtos.PBXSmsScheduleMessage(
                "sched-" + session, session, text, System.currentTimeMillis() + 3_600_000L, "UTC", 0,
                new PhoneProtos.PBXMessageContact("+15550111", "Me"),
                Collections.singletonList(new PhoneProtos.PBXMessageContact("+15550222", "Ann")), null));
        // Lets the manager's posted updates run before the list screen is opened.
        shadowOf(Looper.getMainLooper()).idle();
        SimpleActivity host = Robolectric.buildActivity(SimpleActivity.class).setup().get();
        Fragment caller = new Fragment();
        // commitNow attaches the fragment at once, so it is in place when launch uses it to start
        // the list.
        host.getSupportFragmentManager().beginTransaction().add(caller, "host").commitNow();
        SmsScheduleMsgListFragment.launch(caller, session);
        Intent next = shadowOf(host).getNextStartedActivity();
        // The launch only recorded the intent; building a second SimpleActivity from it opens the
        // list.
        SimpleActivity screen = Robolectric.buildActivity(SimpleActivity.class, next).setup().get();
        // Rows bind asynchronously, so this waits until a row shows the message text.
        await(() -> texts(screen.findViewById(R.id.recyclerview)).contains(text));
        return screen;
    }

    /** Long-presses the row showing the text and returns the menu that opens. */
    private static ListView longPress(SimpleActivity screen, String text) {
        // Looks only at the RecyclerView's current children, which are its bound rows. It matches
        // a row by its text and long-presses that row's R.id.layout child.
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (texts(row).contains(text)) {
                row.findViewById(R.id.layout).performLongClick();
                shadowOf(Looper.getMainLooper()).idle();
                // The menu is a DialogFragment tagged with ContextMenuDialog's class name, and its
                // entries are read from the first ListView in its dialog window.
                DialogFragment menu = (DialogFragment) screen.getSupportFragmentManager()
                        .findFragmentByTag(ContextMenuDialog.class.getName());
                assertNotNull("no menu shown", menu);
                return find(menu.getDialog().getWindow().getDecorView(), ListView.class);
            }
        }
        throw new AssertionError("no row " + text);
    }

    private static int rows(SimpleActivity screen) {
        // Counts adapter items rather than laid-out children, so it also counts rows that are not
        // on screen.
        return ((RecyclerView) screen.findViewById(R.id.recyclerview)).getAdapter().getItemCount();
    }

    private static List<String> entries(ListView menu) {
        List<String> out = new ArrayList<>();
        // Labels come from String.valueOf of each adapter item, so an entry matches only if the
        // item's toString is its label.
        for (int i = 0; i < menu.getAdapter().getCount(); i++) out.add(String.valueOf(menu.getAdapter().getItem(i)));
        return out;
    }

    private static void tap(ListView menu, String entry) {
        int position = entries(menu).indexOf(entry);
        assertTrue("no entry " + entry, position >= 0);
        // A missing label gives indexOf -1 and fails the assert above. The click passes a null
        // view and uses the position as its id.
        menu.performItemClick(null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    // A scheduled message's menu copies its text, and "Send now" sends it so it leaves the list.
    @Test
    public void scheduledSmsMenuCopiesAndSendsNow() throws Exception {
        SimpleActivity screen = scheduledList("Lunch at one");
        ListView menu = longPress(screen, "Lunch at one");
        // Five entries: copy, edit time, edit message, send now and delete.
        assertEquals(5, entries(menu).size());
        tap(menu, "Copy");
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Lunch at one", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Needs a second long-press, because the first menu was used for Copy. After "Send now",
        // the test waits first for the manager to drop the message and then for the list to empty,
        // which shows the empty layout.
        tap(longPress(screen, "Lunch at one"), "Send now");
        await(() -> CmmSIPMessageManager.getInstance().getScheduleMessageById("sched-" + session) == null);
        await(() -> rows(screen) == 0);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.empty_layout).getVisibility());
    }

    // A message scheduled while the list is open takes its place in send-time order (latest first).
    @Test
    public void scheduledSmsListKeepsTimeOrderForANewMessage() throws Exception {
        SimpleActivity screen = scheduledList("Later one");
        // Same conversation, sent at 600,000 ms (10 minutes) after now, against one hour for the
        // first message. Latest-first order puts the one-hour message at child 0 and the new one
        // at child 1.
        CmmSIPMessageManager.getInstance().createScheduleMessage(new PhoneProtos.PBXSmsScheduleMessage(
                "early-" + session, session, "Earlier one", System.currentTimeMillis() + 600_000L, "UTC", 0,
                new PhoneProtos.PBXMessageContact("+15550111", "Me"),
                Collections.singletonList(new PhoneProtos.PBXMessageContact("+15550222", "Ann")), null));
        await(() -> texts(screen.findViewById(R.id.recyclerview)).contains("Earlier one"));
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        assertTrue(texts(list.getChildAt(0)).contains("Later one"));
        assertTrue(texts(list.getChildAt(1)).contains("Earlier one"));
    }

    // Delete asks first; cancelling keeps the message, confirming deletes it.
    @Test
    public void scheduledSmsDeleteNeedsConfirmation() throws Exception {
        SimpleActivity screen = scheduledList("Call the dentist");
        tap(longPress(screen, "Call the dentist"), "Delete schedule");
        // The latest dialog is the delete confirmation. Its negative button must leave the message
        // in the manager. The positive button on a second menu removes it, and then the list
        // empties.
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(CmmSIPMessageManager.getInstance().getScheduleMessageById("sched-" + session));

        tap(longPress(screen, "Call the dentist"), "Delete schedule");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> CmmSIPMessageManager.getInstance().getScheduleMessageById("sched-" + session) == null);
        await(() -> rows(screen) == 0);
    }

    // "Edit scheduled time" asks for a day and a time and moves the message there; tapping the row edits its text.
    @Test
    public void scheduledSmsEditTimeAndEditMessage() throws Exception {
        SimpleActivity screen = scheduledList("Pick up keys");
        tap(longPress(screen, "Pick up keys"), "Edit scheduled time");
        android.app.DatePickerDialog day = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog and Calendar both count months from zero, so the same three values are
        // passed to both. The expected Calendar uses the default time zone, sets 9:30, and zeroes
        // seconds and milliseconds, so the stored schedule time has to equal it exactly.
        day.updateDate(2031, 4, 20);
        day.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.app.TimePickerDialog time = (android.app.TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(9, 30);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        java.util.Calendar expected = java.util.Calendar.getInstance();
        expected.set(2031, 4, 20, 9, 30, 0);
        expected.set(java.util.Calendar.MILLISECOND, 0);
        assertEquals(expected.getTimeInMillis(),
                CmmSIPMessageManager.getInstance().getScheduleMessageById("sched-" + session).getScheduleTime());

        RecyclerView list = screen.findViewById(R.id.recyclerview);
        // The list holds one row, and tapping it starts PBXSMSActivity and finishes the list
        // screen.
        list.getChildAt(0).findViewById(R.id.layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent edit = shadowOf(screen).getNextStartedActivity();
        assertEquals(com.belrozo.videobox.PBXSMSActivity.class.getName(), edit.getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    private static PhoneProtos.PBXSmsScheduleMessage scheduled(String id, String session, String text) {
        // Schedules the message 7,200,000 ms (two hours) after now.
        return new PhoneProtos.PBXSmsScheduleMessage(id, session, text, System.currentTimeMillis() + 7_200_000L, "UTC", 0,
                new PhoneProtos.PBXMessageContact("+15550111", "Me"),
                Collections.singletonList(new PhoneProtos.PBXMessageContact("+15550222", "Ann")), null);
    }

    // The conversation's banner counts its scheduled messages and opens them; for one message it offers editing its time.
    @Test
    public void scheduledSmsBannerCountsAndOpensMessages() {
        String conversation = "banner-" + System.nanoTime();
        // Two messages in a fresh conversation make the banner show "2 scheduled messages".
        CmmSIPMessageManager.getInstance().createScheduleMessage(scheduled("b1-" + conversation, conversation, "One"));
        CmmSIPMessageManager.getInstance().createScheduleMessage(scheduled("b2-" + conversation, conversation, "Two"));
        shadowOf(Looper.getMainLooper()).idle();
        List<String> opened = new ArrayList<>();
        com.belrozo.videobox.view.sip.sms.SmsScheduledMessageBannerView banner =
                new com.belrozo.videobox.view.sip.sms.SmsScheduledMessageBannerView(app);
        banner.setListener(new com.belrozo.videobox.view.sip.sms.SmsScheduledMessageBannerView.BannerListener() {
            @Override
            public void onViewSessionMessages(String sessionId) {
                opened.add("session " + sessionId);
            }

            @Override
            public void onEditScheduledMessage(String scheduledMessageId) {
                opened.add("edit " + scheduledMessageId);
            }
        });
        banner.update(conversation, null);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertTrue(texts(banner).contains("2 scheduled messages"));
        banner.findViewById(R.id.btn_view_schedule_msg).performClick();

        // This banner gets a message id and no listener. It shows "Edit scheduled time", and
        // nothing of it is clicked, so opened ends up holding only the first banner's session
        // entry.
        com.belrozo.videobox.view.sip.sms.SmsScheduledMessageBannerView one =
                new com.belrozo.videobox.view.sip.sms.SmsScheduledMessageBannerView(app);
        one.update(conversation, "b1-" + conversation);
        assertTrue(texts(one).contains("Edit scheduled time"));
        // A conversation with no scheduled messages hides the banner.
        banner.update("empty-" + conversation, null);
        assertEquals(View.GONE, banner.getVisibility());
        assertEquals(Collections.singletonList("session " + conversation), opened);
    }

    // ---- Fax history (search paging, read state) ----

    private static int row(PBXFaxHistoryViewModel history, String id) {
        // Looks at the first 400 positions and compares ids only on FaxRecordItem entries. It
        // returns -1 when the id is absent, which is how the tests check that a fax is not shown.
        for (int i = 0; i < 400; i++) {
            if (history.getItemAt(i) instanceof FaxRecordItem && id.equals(history.getItemAt(i).getId())) return i;
        }
        return -1;
    }

    // The history shows a page of faxes; scrolling past the last loads the next page after it.
    @Test
    public void faxHistoryLoadsTheNextPageAfterTheLastRow() throws Exception {
        PBXFaxManager.INSTANCE.initialize();
        String prefix = "pg" + System.nanoTime() + "-";
        // The first fax is 30 days (30 × 86,400,000 ms) after now, and each next one is 1 ms
        // older. Index 0 is therefore the newest and index 20 the oldest.
        long newest = System.currentTimeMillis() + 30L * 86_400_000L;
        for (int i = 0; i < 21; i++) {
            PBXFaxManager.INSTANCE.addFax(new PBXFaxManager.FaxRecord(prefix + i, "w" + prefix + i, "+1555040" + i, null,
                    "Me", "Peer " + i, newest - i, false, true, false));
        }
        shadowOf(Looper.getMainLooper()).idle();
        PBXFaxHistoryViewModel history = new PBXFaxHistoryViewModel();
        await(() -> row(history, prefix + 0) >= 0);
        // Faxes 0 to 19 are shown and fax 20 is not, which fits a first page of 20 rows. After
        // openSelectedItem, fax 20 appears below fax 19.
        assertTrue(row(history, prefix + 19) >= 0);
        assertEquals(-1, row(history, prefix + 20));

        history.openSelectedItem();
        await(() -> row(history, prefix + 20) >= 0);
        assertTrue(row(history, prefix + 20) > row(history, prefix + 19));
    }

    // The unread view lists an unread fax arriving while it is open and drops it once the fax is read.
    @Test
    public void faxUnreadViewDropsFaxOnceRead() throws Exception {
        PBXFaxManager.INSTANCE.initialize();
        String id = "unread" + System.nanoTime();
        PBXFaxHistoryViewModel history = new PBXFaxHistoryViewModel();
        history.setFilterType(PBXFaxManager.FILTER_UNREAD);
        // Waits until the unread filter has loaded, so the fax added next arrives while the view
        // is already open. That fax is 172,800,000 ms (two days) after now.
        await(() -> PBXFaxManager.INSTANCE.isFilterLoaded(PBXFaxManager.FILTER_UNREAD));
        PBXFaxManager.INSTANCE.addFax(new PBXFaxManager.FaxRecord(id, "w" + id, "+15550999", null, "Me", "Zed",
                System.currentTimeMillis() + 172_800_000L, false, true, true));
        await(() -> row(history, id) >= 0);

        PBXFaxManager.INSTANCE.markFaxesRead(Collections.singletonList(id));
        // Marking the fax read has to remove it from the unread view, found by polling until its
        // row is gone.
        await(() -> row(history, id) < 0);
    }

    // ---- Voice sample recording ----

    // A phone call coming in stops the voice-sample recording and the screen is back at its start.
    @Test
    public void incomingPhoneCallStopsVoiceSampleRecording() {
        // Granting RECORD_AUDIO lets the record button start recording at once, which the "Stop
        // recording" label confirms.
        shadowOf(app).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        SimpleActivity host = Robolectric.buildActivity(SimpleActivity.class).setup().get();
        Fragment caller = new Fragment();
        host.getSupportFragmentManager().beginTransaction().add(caller, "host").commitNow();
        com.belrozo.videobox.fragment.SettingPAIRecordFragment.show(caller,
                com.belrozo.videobox.fragment.SettingAudioFragment.REQUEST_CODE_PAI_RECORD);
        SimpleActivity screen = Robolectric.buildActivity(SimpleActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        TextView record = screen.findViewById(R.id.btnRecord);
        record.performClick();
        assertTrue(record.getText().toString().startsWith("Stop recording"));
        try {
            // A ringing call has to reset the button to "Start recording" and enable Back. The
            // finally block ends that call and releases the audio helper's call even when an
            // assert fails.
            CmmSIPCallManager.getInstance().onCallStateChanged("audit-incoming", CmmSIPCallManager.CALL_RINGING);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("Start recording", record.getText().toString());
            assertTrue(screen.findViewById(R.id.btnBack).isEnabled());
        } finally {
            CmmSIPCallManager.getInstance().onCallStateChanged("audit-incoming", CmmSIPCallManager.CALL_ENDED);
            us.zoom.common.setting.audio.AudioSettingHelper.getInstance().releaseCall();
        }
    }

    // ---- In-call number picks ----

    /** The in-call screen's number dialog: the user taps its button. */
    private static void pick(android.app.Activity screen, DialogInterface.OnClickListener action) {
        // Shows a real AlertDialog whose positive button runs the listener under test, then clicks
        // that button.
        AlertDialog dialog = new AlertDialog.Builder(screen).setMessage("number").setPositiveButton("OK", action).show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    // On the in-call screen a number picked to call places a call, one picked as tones is sent on the connected call.
    @Test
    public void inCallNumberPickCallsOrSendsTones() {
        com.belrozo.videobox.view.sip.SipInCallBaseActivity screen =
                Robolectric.buildActivity(com.belrozo.videobox.view.sip.SipInCallBaseActivity.class).setup().get();
        CmmSIPCallManager calls = CmmSIPCallManager.getInstance();
        // Puts a call in progress so the tones listener has a call to send on.
        calls.onCallStateChanged("audit-call", CmmSIPCallManager.CALL_IN_PROGRESS);
        try {
            pick(screen, new com.belrozo.videobox.view.sip.SipInCallBaseActivityOtherClickListener(screen, "1234#"));
            // Nothing is sent at click time; the tones reach the call only after the main looper
            // runs the posted work.
            assertNull(calls.getSentDTMF("audit-call"));
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("1234#", calls.getSentDTMF("audit-call"));

            assertFalse(calls.hasPendingCall());
            pick(screen, new com.belrozo.videobox.view.sip.SipInCallBaseActivityClickListener(screen, "+15550777"));
            shadowOf(Looper.getMainLooper()).idle();
            // The call listener leaves a pending call only after the looper idles. The finally
            // block ends the in-progress call.
            assertTrue(calls.hasPendingCall());
        } finally {
            calls.onCallStateChanged("audit-call", CmmSIPCallManager.CALL_ENDED);
        }
    }

    // ---- Routes ----

    // The exportable my-meetings page opens the meetings tab (its path-replace service sends it to the tab's route).
    @Test
    public void exportableMyMeetingsPageOpensMeetingsTab() {
        SimpleActivity from = Robolectric.buildActivity(SimpleActivity.class).setup().get();
        // Navigation returns true and starts SimpleActivity, naming the my-meetings fragment in
        // EXTRA_FRAGMENT_CLASS.
        assertTrue(us.zoom.proguard.PageRouter.navigate(ExportablePageEnum.IM_MY_MEETINGS.getUiVal(),
                new us.zoom.proguard.NavigationParams(from, false, null, 0, null)));
        Intent opened = shadowOf(from).getNextStartedActivity();
        assertEquals(SimpleActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(com.belrozo.videobox.fragment.IMMyMeetingsFragment.class.getName(),
                opened.getStringExtra(SimpleActivity.EXTRA_FRAGMENT_CLASS));
    }

    // Opening a whiteboard or document page is refused once the user's access to it is revoked.
    @Test
    public void whiteboardAndDocsPagesNeedAccess() {
        IUiRouterNavigationPermissionCheckService check = ServiceFactory.getService(IUiRouterNavigationPermissionCheckService.class);
        String board = "wb-" + System.nanoTime();
        String doc = "doc-" + System.nanoTime();
        // The whiteboard is allowed before any permission is set. After setResourcePermission(...,
        // -1) on both ids, the whiteboard and docs pages are refused. The apps page with the same
        // id stays allowed, so the check depends on the page type.
        assertTrue(check.hasPermission(new UiRouterNavigationParams(ExportablePageEnum.WHITEBOARD.getUiVal(), board), app));
        ZoomServiceHolder.getMessenger().setResourcePermission(board, -1);
        ZoomServiceHolder.getMessenger().setResourcePermission(doc, -1);
        assertFalse(check.hasPermission(new UiRouterNavigationParams(ExportablePageEnum.WHITEBOARD.getUiVal(), board), app));
        assertFalse(check.hasPermission(new UiRouterNavigationParams(ExportablePageEnum.DOCS.getUiVal(), doc), app));
        assertTrue(check.hasPermission(new UiRouterNavigationParams(ExportablePageEnum.APPS.getUiVal(), doc), app));
    }
}
