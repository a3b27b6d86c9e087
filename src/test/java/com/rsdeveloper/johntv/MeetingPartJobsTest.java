/*
 * Drives prism dialogs, the fax bottom sheet, the leaving screen, the multitasking sheet and the
 * in-person meeting page as their callers use them, under Robolectric. View texts and Compose
 * semantics are read across every window of the process, and Compose elements are tapped or typed
 * into by invoking semantics actions directly. frameByFrame pauses the choreographer, after which
 * this class's await and settleFrames move the clock in 16 ms frames. The in-person tests call
 * frameByFrame, then meetingScreen, show the page and start the meeting, in that order; endMeeting
 * then leaves the meeting and destroys the stored screen.
 */
package com.rsdeveloper.johntv;

import static com.rsdeveloper.johntv.JobTests.composeTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import com.belrozo.videobox.conference.ui.fragment.ZmPersonalMeetingFragment;
import com.belrozo.videobox.ptapp.ZmPTApp;

import us.zoom.component.clientbase.uicore.activity.ZMBLLeavingActivity;
import us.zoom.meeting.multitasking.controller.ui.ZmMultitaskingViewContainer;
import us.zoom.proguard.MultiTaskCallback;
import us.zoom.proguard.MultiTaskStateListener;
import us.zoom.proguard.MultiTaskTopbarView;
import us.zoom.proguard.MultiTaskView;
import us.zoom.uicommon.model.ZmMultitaskingContainerStateEnum;
import us.zoom.prism.dialog.ZMPrismDialog;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.uicommon.dialog.ZMAutoDismissAlertDialogBuilder;

/** Jobs of the design-system and meeting part: prism dialogs and widgets through their callers. */
@RunWith(RobolectricTestRunner.class)
public class MeetingPartJobsTest {
    /**
     * The test's Robolectric application, used for string lookups, intents and the audio
     * permission grant.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * A Compose screen with an endless animation (a progress spinner) posts a frame for every
     * frame, so its frames only run as the clock is moved on.
     */
    private static void frameByFrame() {
        // Once paused, frames run only when the looper clock advances, which await and
        // settleFrames do in 16 ms steps.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        org.robolectric.shadows.ShadowChoreographer.setFrameDelay(java.time.Duration.ofMillis(16));
    }

    /**
     * Unlike JobTests.await, it advances the clock 16 ms per round while the choreographer is
     * paused; a plain idle would run no new frames. At most 400 rounds, so up to 6.4 s of
     * simulated time.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            if (org.robolectric.shadows.ShadowChoreographer.isPaused()) {
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
            } else {
                shadowOf(Looper.getMainLooper()).idle();
            }
            Thread.sleep(10);
        }
        assertTrue("condition not reached", condition.getAsBoolean());
    }

    /** The texts of the visible text views under [view]. */
    private static List<String> viewTexts(View view) {
        List<String> out = new ArrayList<>();
        // INVISIBLE and GONE views are both skipped together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        // Buttons are TextViews, so button labels are collected too, in tree order.
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(viewTexts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    // The View alert dialog as the auto-dismiss builder of the meeting screens makes it.
    @Test
    public void prismAlertDialogShowsTitleMessageButtonsAndAnswersClicks() {
        ZMActivity activity = Robolectric.buildActivity(ZMActivity.class).setup().get();
        // A one-element array lets the click lambdas write the which value they receive.
        int[] clicked = {0};
        ZMPrismDialog dialog = new ZMAutoDismissAlertDialogBuilder(activity)
                .setTitle("End recording?")
                .setMessage("The recording stops for everyone.")
                .setPositiveButton("Stop", (d, which) -> clicked[0] = which)
                .setNegativeButton("Cancel", (d, which) -> clicked[0] = which)
                .setNeutralButton("Later", (d, which) -> clicked[0] = which)
                .show();
        // Lets the show's posted work run before the window is inspected.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(dialog.isShowing());
        List<String> shown = viewTexts(dialog.getWindow().getDecorView());
        assertTrue(shown.contains("End recording?"));
        assertTrue(shown.contains("The recording stops for everyone."));
        Button stop = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Stop", stop.getText().toString());
        assertEquals("Cancel", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        assertEquals("Later", dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());

        // The builder's dialogs dismiss after a button click; the idle lets the posted dismissal
        // and callback run.
        stop.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(DialogInterface.BUTTON_POSITIVE, clicked[0]);
        assertFalse(dialog.isShowing());
    }

    // Single and multi choice lists of the same dialog.
    @Test
    public void prismAlertDialogListsPickOneOrSeveralItems() {
        ZMActivity activity = Robolectric.buildActivity(ZMActivity.class).setup().get();
        // Starts at -1 so an unanswered click can't look like valid index 0.
        int[] picked = {-1};
        CharSequence[] speakers = {"Speaker", "Earpiece", "Bluetooth"};
        ZMPrismDialog single = new ZMAutoDismissAlertDialogBuilder(activity)
                .setTitle("Audio output")
                .setSingleChoiceItems(speakers, 0, (d, which) -> picked[0] = which)
                .show();
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = single.getListView();
        assertNotNull(list);
        assertEquals(3, list.getAdapter().getCount());
        // Clicks position 2 with a row view built by the adapter for that position, as a real tap
        // on it would.
        list.performItemClick(list.getAdapter().getView(2, null, list), 2, 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, picked[0]);
        // Dismissed before the multi-choice dialog is built on the same activity.
        single.dismiss();

        // The array is both the initial check state and what the listener writes; item 1 starts
        // checked.
        boolean[] checked = {false, true, false};
        ZMPrismDialog multi = new ZMAutoDismissAlertDialogBuilder(activity)
                .setMultiChoiceItems(speakers, checked, (d, which, isChecked) -> checked[which] = isChecked)
                .show();
        shadowOf(Looper.getMainLooper()).idle();
        ListView multiList = multi.getListView();
        multiList.performItemClick(multiList.getAdapter().getView(0, null, multiList), 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // Checking item 0 leaves item 1 checked, and a multi-choice click does not close the
        // dialog.
        assertTrue(checked[0]);
        assertTrue(checked[1]);
        assertTrue(multi.isShowing());
    }

    // The prism bottom sheet as the fax screen uses it to pick the sending number.
    @Test
    public void prismBottomSheetListsNumbersAndReturnsTheTappedOne() {
        ZMActivity activity = Robolectric.buildActivity(ZMActivity.class).setup().get();
        List<com.belrozo.videobox.view.sip.sms.SipSmsItem> picked = new ArrayList<>();
        List<com.belrozo.videobox.view.sip.sms.SipSmsItem> numbers = List.of(
                new com.belrozo.videobox.view.sip.sms.SipSmsItem("Main line", "+1 555 0100", true),
                new com.belrozo.videobox.view.sip.sms.SipSmsItem("Fax line", "+1 555 0199", false));
        com.belrozo.videobox.view.sip.efax.PBXFaxNumberSelectDialog sheet =
                new com.belrozo.videobox.view.sip.efax.PBXFaxNumberSelectDialog(activity, numbers, item -> {
                    picked.add(item);
                    return kotlin.Unit.INSTANCE;
                });
        sheet.show();
        // 500 ms of clock lets the sheet's entry and the list's layout run before its texts are
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        List<String> shown = viewTexts(sheet.getWindow().getDecorView());
        assertTrue(shown.containsAll(List.of("Main line", "+1 555 0100", "Fax line", "+1 555 0199")));

        androidx.recyclerview.widget.RecyclerView list = findRecycler(sheet.getWindow().getDecorView());
        // Child 1 is the second laid-out row, so the callback must receive numbers.get(1), and the
        // sheet closes after the pick.
        list.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(numbers.get(1)), picked);
        assertFalse(sheet.isShowing());
    }

    /**
     * Depth-first like viewTexts, returning the first RecyclerView met, or null.
     */
    private static androidx.recyclerview.widget.RecyclerView findRecycler(View view) {
        if (view instanceof androidx.recyclerview.widget.RecyclerView) {
            return (androidx.recyclerview.widget.RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                androidx.recyclerview.widget.RecyclerView found = findRecycler(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    // Rule of the auto-dismiss builder: the dialog goes with its activity.
    @Test
    public void prismDialogIsDismissedWhenItsActivityIsDestroyed() {
        ActivityController<ZMActivity> controller = Robolectric.buildActivity(ZMActivity.class).setup();
        ZMPrismDialog dialog = new ZMAutoDismissAlertDialogBuilder(controller.get())
                .setMessage("Waiting for the host")
                .show();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.isShowing());
        // No idle follows the destroy: the dialog must already be gone when the lifecycle calls
        // return.
        controller.pause().stop().destroy();
        assertFalse(dialog.isShowing());
    }

    // The Compose prism theme as the leaving screen shows it.
    @Test
    public void leavingScreenShowsItsMessageInThePrismTheme() throws Exception {
        // The leaving screen runs an endless spinner, so its frames must be stepped.
        frameByFrame();
        Intent intent = new Intent(app, ZMBLLeavingActivity.class).setAction(ZMBLLeavingActivity.ACTION_SHOW_LEAVING);
        ActivityController<ZMBLLeavingActivity> controller = Robolectric.buildActivity(ZMBLLeavingActivity.class, intent).setup();
        View root = controller.get().getWindow().getDecorView();
        String leaving = app.getString(us.zoom.videomeetings.R.string.zm_msg_leaving_786528);
        // The leaving message is a Compose text, so it is read from the semantics tree.
        await(() -> composeTexts(root).contains(leaving));
        assertFalse(controller.get().isFinishing());
    }

    // Rule of the leaving screen: a later finish action closes it at once.
    @Test
    public void leavingScreenClosesOnFinishAction() {
        frameByFrame();
        Intent intent = new Intent(app, ZMBLLeavingActivity.class).setAction(ZMBLLeavingActivity.ACTION_SHOW_LEAVING);
        ActivityController<ZMBLLeavingActivity> controller = Robolectric.buildActivity(ZMBLLeavingActivity.class, intent).setup();
        assertFalse(controller.get().isFinishing());
        // No idle follows the finish action: the screen must be finishing as soon as newIntent
        // returns.
        controller.newIntent(new Intent(app, ZMBLLeavingActivity.class).setAction(ZMBLLeavingActivity.ACTION_FINISH));
        assertTrue(controller.get().isFinishing());
    }

    /** Content of the multitasking sheet as a meeting panel gives it: a titled top bar that can close the sheet. */
    private static final class Panel implements MultiTaskView, MultiTaskTopbarView {
        /**
         * Set by the sheet through setCallback; the tests read and request container states
         * through it.
         */
        MultiTaskCallback callback;
        /**
         * The listener the sheet registered on the top bar; the tests call it to close the sheet.
         */
        MultiTaskStateListener closer;
        final List<ZmMultitaskingContainerStateEnum> states = new ArrayList<>();

        @Override public void notifyContainerStateChanged(ZmMultitaskingContainerStateEnum state) { states.add(state); }
        @Override public MultiTaskTopbarView onGetTopbarView(android.content.Context context) { return this; }
        @Override public void onSofKeyboardOpen() { }
        @Override public void onSoftKeyboardClosed() { }
        @Override public void setCallback(MultiTaskCallback callback) { this.callback = callback; }
        @Override public String getTopBarTitle() { return "Chat"; }
        @Override public void refresh() { }
        @Override public void onAttached() { }
        @Override public void addStateListener(MultiTaskStateListener listener) { closer = listener; }
        /**
         * Clears the listener only when it is the one held, so removing another leaves it in
         * place.
         */
        @Override public void removeStateListener(MultiTaskStateListener listener) { if (closer == listener) closer = null; }
    }

    /** Lets layout and the sheet's settle animation run. */
    private static void settle() {
        // One second of clock for layout and the sheet's settle animation.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    private ZmMultitaskingViewContainer sheetWith(Panel panel) {
        ZMActivity activity = Robolectric.buildActivity(ZMActivity.class).setup().get();
        ZmMultitaskingViewContainer sheet = new ZmMultitaskingViewContainer(activity);
        // Full-screen layout params give the sheet a height to split into half and full screen.
        activity.setContentView(sheet, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Attaching the panel hands it the callback, which the tests rely on afterwards.
        sheet.setIMultitaskingBottomSheet(panel);
        settle();
        return sheet;
    }

    // The multitasking sheet opens at half screen, goes full screen on the panel's request, and its top bar closes it.
    @Test
    public void multitaskingSheetMovesBetweenHalfFullAndHidden() {
        Panel panel = new Panel();
        ZmMultitaskingViewContainer sheet = sheetWith(panel);
        assertNotNull(panel.callback);
        // With the panel attached, the loading text is gone.
        assertEquals(android.view.View.GONE, sheet.findViewById(us.zoom.videomeetings.R.id.fragmentLoadingText).getVisibility());

        sheet.showHalfScreen();
        settle();
        assertEquals(ZmMultitaskingContainerStateEnum.HALF_SCREEN, panel.callback.getContainerState());

        // An accepted request returns true; the sheet also reports the new state to the panel.
        assertTrue(panel.callback.setContainerState(ZmMultitaskingContainerStateEnum.FULL_SCREEN));
        settle();
        assertEquals(ZmMultitaskingContainerStateEnum.FULL_SCREEN, sheet.getMultitaskingContainerState());
        assertTrue(panel.states.contains(ZmMultitaskingContainerStateEnum.FULL_SCREEN));

        // The top bar's listener is called with 0, and after settling the sheet reports HIDDEN.
        panel.closer.onStateChanged(0);
        settle();
        assertEquals(ZmMultitaskingContainerStateEnum.HIDDEN, sheet.getMultitaskingContainerState());
    }

    // Rule of the sheet: NONE is no state it can show, so the request is refused and the state stays.
    @Test
    public void multitaskingSheetRefusesTheNoneState() {
        Panel panel = new Panel();
        ZmMultitaskingViewContainer sheet = sheetWith(panel);
        sheet.showHalfScreen();
        settle();
        // NONE returns false and the sheet keeps its HALF_SCREEN state.
        assertFalse(panel.callback.setContainerState(ZmMultitaskingContainerStateEnum.NONE));
        assertEquals(ZmMultitaskingContainerStateEnum.HALF_SCREEN, sheet.getMultitaskingContainerState());
    }

    /**
     * Holds the controller of the last meetingScreen so endMeeting can destroy it; JUnit builds a
     * new instance per test, so it starts null.
     */
    private ActivityController<ZMActivity> screen;

    private ZMActivity meetingScreen() {
        screen = Robolectric.buildActivity(ZMActivity.class).setup();
        ZMActivity activity = screen.get();
        // A FrameLayout with a generated id serves as the container the page's fragment is added
        // to.
        android.widget.FrameLayout container = new android.widget.FrameLayout(activity);
        container.setId(View.generateViewId());
        activity.setContentView(container);
        // Granted before the page is shown, so code checking the microphone permission finds it
        // held.
        shadowOf(app).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        return activity;
    }

    /** The engine starts an in-person meeting hosted by this user (its link carries f2f=1). */
    private static void startInPersonMeeting(String topic) {
        // The url action must be accepted; the topic goes in as the last query value and the tests
        // then look for it on screen.
        assertTrue(ZmPTApp.getInstance().getConfApp().onUrlAction(
                "https://meet.example.test/start?confno=5550001&zak=zak-1&uname=Host&f2f=1&topic=" + topic));
    }

    /** The app's setting to record in-person meetings from their start. */
    private static void autoRecording(boolean on) {
        com.belrozo.videobox.util.ZMAppPropDataHelper props = com.belrozo.videobox.util.ZMAppPropDataHelper.getInstance();
        // The property store is marked ready before the key is written; endMeeting writes false
        // again.
        props.setAppPropDataReady(true);
        props.setBoolean("android.prop.key.meeting.is.f2f.automatic.recording.on", on);
    }

    @org.junit.After
    public void endMeeting() throws InterruptedException {
        // Setting, meeting and screen are reset in this order after each test, even if the test
        // failed.
        autoRecording(false);
        ZmPTApp.ConfApp conf = ZmPTApp.getInstance().getConfApp();
        conf.leave(false);
        // Uses this class's await, so the wait still moves the clock while the choreographer is
        // paused.
        await(() -> conf.getConfStatus() == ZmPTApp.CONF_STATUS_IDLE);
        if (screen != null) {
            // The page stops listening to the engine with its screen.
            screen.pause().stop().destroy();
            // Runs the work the destroy posted before the next test starts.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    // The in-person meeting page opens from the meeting screen, shows the meeting's topic once it started, and counts time.
    @Test
    public void inPersonMeetingPageShowsTopicAndRunningTime() throws Exception {
        ZMActivity activity = meetingScreen();
        // The content view's child 0 is the FrameLayout from meetingScreen; its id picks where the
        // page fragment goes.
        ZmPersonalMeetingFragment.showPersonalMeetingUI(activity, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0).getId());
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        String defaultTitle = app.getString(us.zoom.videomeetings.R.string.zm_personal_meeting_title_801548);
        // Before any meeting starts, the page shows its default title.
        await(() -> composeTexts(root).contains(defaultTitle));

        startInPersonMeeting("Standup");
        await(() -> composeTexts(root).contains("Standup"));
        // "00:0[1-9]" accepts 00:01 to 00:09, so at least one second of running time must show;
        // 00:00 does not match.
        await(() -> composeTexts(root).stream().anyMatch(t -> t.matches("00:0[1-9]")));
    }

    // Rule of the in-person page: when the meeting is over for this device, the page closes its screen.
    @Test
    public void inPersonMeetingEndingClosesTheScreen() throws Exception {
        ZMActivity activity = meetingScreen();
        ZmPersonalMeetingFragment.showPersonalMeetingUI(activity, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0).getId());
        View root = activity.getWindow().getDecorView();
        startInPersonMeeting("Review");
        await(() -> composeTexts(root).contains("Review"));

        // Leaving ends the meeting for this device, and the page must finish its screen.
        ZmPTApp.getInstance().getConfApp().leave(false);
        await(activity::isFinishing);
    }

    /** The root views of every window of the process (screens, dialogs, popups, overlays). */
    @SuppressWarnings("unchecked")
    private static List<View> windowRoots() {
        // Reads the process-wide window list held by WindowManagerGlobal through reflection,
        // including dialogs and overlays that no activity owns.
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            java.lang.reflect.Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            // Copied into a new list, so windows added or removed later don't change a count
            // already taken.
            return new ArrayList<>((List<View>) views.get(instance));
        } catch (ReflectiveOperationException e) {
            // Any reflection failure fails the test instead of returning a partial list.
            throw new AssertionError(e);
        }
    }

    /** The texts and descriptions that every window shows. */
    private static List<String> shownTexts() {
        // View texts of visible TextViews plus Compose texts and content descriptions of every
        // node in every window; Compose nodes are not filtered by visibility.
        List<String> out = new ArrayList<>();
        for (View root : windowRoots()) {
            out.addAll(viewTexts(root));
        }
        for (SemanticsNode node : composeNodes()) {
            androidx.compose.ui.semantics.SemanticsConfiguration config = node.getConfig();
            if (config.contains(SemanticsProperties.INSTANCE.getText())) {
                for (AnnotatedString s : config.get(SemanticsProperties.INSTANCE.getText())) {
                    out.add(s.getText());
                }
            }
            if (config.contains(SemanticsProperties.INSTANCE.getContentDescription())) {
                out.addAll(config.get(SemanticsProperties.INSTANCE.getContentDescription()));
            }
        }
        return out;
    }

    /**
     * Pre-order walk that adds the node itself before its descendants.
     */
    private static void allNodes(SemanticsNode node, List<SemanticsNode> out) {
        out.add(node);
        for (SemanticsNode child : node.getChildren()) {
            allNodes(child, out);
        }
    }

    /**
     * Every semantics node of every Compose root in every window, in window order.
     */
    private static List<SemanticsNode> composeNodes() {
        List<SemanticsNode> out = new ArrayList<>();
        for (View root : windowRoots()) {
            collectRoots(root, out);
        }
        return out;
    }

    private static void collectRoots(View view, List<SemanticsNode> out) {
        if (view instanceof RootForTest) {
            // The unmerged tree keeps each text on its own node, so a text can be matched to the
            // node that shows it.
            allNodes(((RootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), out);
        }
        // Children of a Compose root view are searched too, so roots nested inside it are found.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectRoots(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /**
     * Text must equal exactly; a content description only has to contain it, so "Weekly" matches
     * the description "Weekly, more".
     */
    private static boolean shows(SemanticsNode node, String text) {
        androidx.compose.ui.semantics.SemanticsConfiguration config = node.getConfig();
        if (config.contains(SemanticsProperties.INSTANCE.getText())) {
            for (AnnotatedString s : config.get(SemanticsProperties.INSTANCE.getText())) {
                if (s.getText().equals(text)) return true;
            }
        }
        if (config.contains(SemanticsProperties.INSTANCE.getContentDescription())) {
            for (String s : config.get(SemanticsProperties.INSTANCE.getContentDescription())) {
                if (s.contains(text)) return true;
            }
        }
        return false;
    }

    /** Taps the Compose element showing [text] (or the clickable element around it). */
    @SuppressWarnings("unchecked")
    private static void tap(String text) {
        for (SemanticsNode node : composeNodes()) {
            if (!shows(node, text)) continue;
            // Walks up from the matching node to the nearest ancestor with a click action; if none
            // has one, the next matching node is tried.
            for (SemanticsNode n = node; n != null; n = n.getParent()) {
                if (n.getConfig().contains(androidx.compose.ui.semantics.SemanticsActions.INSTANCE.getOnClick())) {
                    ((kotlin.jvm.functions.Function0<Boolean>) n.getConfig()
                            .get(androidx.compose.ui.semantics.SemanticsActions.INSTANCE.getOnClick()).getAction()).invoke();
                    // The click's effects are posted and animated, so frames run before returning.
                    settleFrames();
                    return;
                }
            }
        }
        // The failure lists everything shown, to tell a wrong text from a screen that never
        // appeared.
        throw new AssertionError("nothing to tap shows " + text + " in " + shownTexts());
    }

    /** Taps the button right of the element showing [text] on the same line (the title bar's "more" button). */
    @SuppressWarnings("unchecked")
    private static void tapRightOf(String text) {
        // The list is read once and reused, so text and button are compared in the same layout
        // pass.
        List<SemanticsNode> nodes = composeNodes();
        for (SemanticsNode node : nodes) {
            if (!shows(node, text)) continue;
            androidx.compose.ui.geometry.Rect at = node.getBoundsInRoot();
            for (SemanticsNode n : nodes) {
                androidx.compose.ui.geometry.Rect b = n.getBoundsInRoot();
                // Picks the first clickable node in tree order that starts at or right of the text
                // and overlaps it vertically: text right 200, top 10, bottom 30 and a button left
                // 210, top 5, bottom 35 qualify, as 210 >= 200, 5 <= 30 and 35 >= 10.
                if (n.getConfig().contains(androidx.compose.ui.semantics.SemanticsActions.INSTANCE.getOnClick())
                        && b.getLeft() >= at.getRight() && b.getTop() <= at.getBottom() && b.getBottom() >= at.getTop()) {
                    ((kotlin.jvm.functions.Function0<Boolean>) n.getConfig()
                            .get(androidx.compose.ui.semantics.SemanticsActions.INSTANCE.getOnClick()).getAction()).invoke();
                    settleFrames();
                    return;
                }
            }
        }
        throw new AssertionError("nothing right of " + text + " in " + shownTexts());
    }

    /** Types [text] into the (only) text field on screen. */
    @SuppressWarnings("unchecked")
    private static void type(String text) {
        for (SemanticsNode node : composeNodes()) {
            // The first node with a set-text action takes the text; the whole field is replaced,
            // so "" empties it.
            if (node.getConfig().contains(androidx.compose.ui.semantics.SemanticsActions.INSTANCE.getSetText())) {
                ((kotlin.jvm.functions.Function1<AnnotatedString, Boolean>) node.getConfig()
                        .get(androidx.compose.ui.semantics.SemanticsActions.INSTANCE.getSetText()).getAction())
                        .invoke(new AnnotatedString(text, new ArrayList<>(), new ArrayList<>()));
                settleFrames();
                return;
            }
        }
        throw new AssertionError("no text field in " + shownTexts());
    }

    /** Runs the posted work and a few frames (the page has endless animations, so frames only run as the clock moves). */
    private static void settleFrames() {
        // Ten 16 ms steps, 160 ms of clock per call.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
        }
    }

    private ZMActivity inPersonPage(String topic) throws InterruptedException {
        // Frames are paused before the screen is built, so the page's animations never run
        // unstepped.
        frameByFrame();
        ZMActivity activity = meetingScreen();
        ZmPersonalMeetingFragment.showPersonalMeetingUI(activity, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0).getId());
        // The page must be shown and settled before the meeting starts, so it sees the meeting
        // begin.
        settleFrames();
        startInPersonMeeting(topic);
        // Waits until the topic is shown in any window, view or Compose.
        await(() -> shownTexts().contains(topic));
        return activity;
    }

    private String str(int id) {
        return app.getString(id);
    }

    // The recorder records from the start (the app's setting) and pauses/resumes the recording (and the microphone) with the meeting.
    @Test
    public void inPersonRecorderRecordsPausesAndResumes() throws Exception {
        // The setting is on before the page and meeting start, so recording begins with the
        // meeting.
        autoRecording(true);
        inPersonPage("Design review");
        ZmPTApp.ConfApp conf = ZmPTApp.getInstance().getConfApp();
        await(conf::isRecording);
        // The recording status is found as a substring, since it may share a text with other
        // words.
        await(() -> shownTexts().stream().anyMatch(t -> t.contains(str(us.zoom.videomeetings.R.string.zm_description_plist_status_recording))));

        tap(str(us.zoom.videomeetings.R.string.zm_record_btn_pause));
        await(() -> shownTexts().stream().anyMatch(t -> t.contains(str(us.zoom.videomeetings.R.string.zm_record_status_paused))));
        // Pausing pauses the cloud recording and mutes this user's audio.
        assertTrue(us.zoom.proguard.RecordMgrHolder.getRecordMgr().isCMRPaused());
        assertTrue(conf.getMyself().audioMuted);

        tap(str(us.zoom.videomeetings.R.string.zm_record_btn_resume));
        // Resume undoes both and recording continues.
        await(() -> !us.zoom.proguard.RecordMgrHolder.getRecordMgr().isCMRPaused());
        assertFalse(conf.getMyself().audioMuted);
        assertTrue(conf.isRecording());
    }

    // Resuming the paused meeting leaves the AI summary off while the user's setting does not start it.
    @Test
    public void inPersonResumeLeavesSummaryOffWithoutTheSetting() throws Exception {
        autoRecording(true);
        inPersonPage("Sync");
        await(ZmPTApp.getInstance().getConfApp()::isRecording);
        tap(str(us.zoom.videomeetings.R.string.zm_record_btn_pause));
        await(() -> us.zoom.proguard.RecordMgrHolder.getRecordMgr().isCMRPaused());
        tap(str(us.zoom.videomeetings.R.string.zm_record_btn_resume));
        await(() -> !us.zoom.proguard.RecordMgrHolder.getRecordMgr().isCMRPaused());
        // With the setting off, resuming the recording does not start the summary.
        assertFalse(us.zoom.proguard.ConfFeatureFlags.isSummaryRunning());
    }

    // The rename dialog refuses an empty topic and stays open; a name renames the meeting.
    @Test
    public void renamingTheTopicRefusesAnEmptyName() throws Exception {
        inPersonPage("Weekly");
        // The button right of the title opens the more menu, where the edit-title item sits.
        tapRightOf("Weekly");
        tap(str(us.zoom.videomeetings.R.string.zm_f2f_meeting_edit_title_801548));
        String dialogTitle = str(us.zoom.videomeetings.R.string.zm_f2f_rename_meeting_dialog_title_801548);
        await(() -> shownTexts().contains(dialogTitle));

        type("");
        // tap already ran frames, so the dialog and unchanged topic are checked at once.
        tap(str(android.R.string.ok));
        assertTrue(shownTexts().contains(dialogTitle));
        assertEquals("Weekly", ZmPTApp.getInstance().getConfApp().getMeetingItem().getTopic());

        type("Retro");
        tap(str(android.R.string.ok));
        await(() -> !shownTexts().contains(dialogTitle));
        assertEquals("Retro", ZmPTApp.getInstance().getConfApp().getMeetingItem().getTopic());
        // The clock moves four seconds before the screen is checked for the new topic.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(4));
        await(() -> shownTexts().contains("Retro"));
    }

    // Ending from the more menu ends the meeting for everyone, stops its recording and closes the screen.
    @Test
    public void endingTheInPersonMeetingStopsRecordingAndClosesTheScreen() throws Exception {
        autoRecording(true);
        ZMActivity activity = inPersonPage("Kickoff");
        ZmPTApp.ConfApp conf = ZmPTApp.getInstance().getConfApp();
        await(conf::isRecording);
        tapRightOf("Kickoff");
        // End meeting is an item of the more menu opened just before.
        tap(str(us.zoom.videomeetings.R.string.zm_btn_end_meeting));
        await(activity::isFinishing);
        assertFalse(conf.isInMeeting());
        assertFalse(conf.isRecording());
    }

    // Back leaves the screen for the floating wave pill, which shows the meeting while it runs.
    @Test
    public void backLeavesForTheFloatingWavePill() throws Exception {
        // The overlay-permission check passes, so the floating pill can be added as its own
        // window.
        org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(true);
        ZMActivity activity = inPersonPage("Interview");
        // Window count before back, to detect the pill's window after.
        int windows = windowRoots().size();
        activity.getOnBackPressedDispatcher().onBackPressed();
        await(activity::isFinishing);
        // Passes when the window count grows or a root's class name contains "Floating".
        await(() -> windowRoots().size() > windows || windowRoots().stream().anyMatch(v -> v.getClass().getName().contains("Floating")));
        assertTrue(us.zoom.proguard.PipHelper.INSTANCE.isPipShown());

        // The pill goes with the meeting.
        ZmPTApp.getInstance().getConfApp().leave(false);
        // The count may not exceed the earlier one and the pip must no longer be shown.
        await(() -> windowRoots().size() <= windows && !us.zoom.proguard.PipHelper.INSTANCE.isPipShown());
    }

    // A released floating pill can be shown again, with a newly built view.
    @Test
    public void releasedFloatingPillShowsAgain() {
        us.zoom.meeting.inperson.ui.ZmFloatingWaveView pill = new us.zoom.meeting.inperson.ui.ZmFloatingWaveView(app,
                new us.zoom.meeting.inperson.controller.ZmPersonalMeetingPageController(app));
        int windows = windowRoots().size();
        // Show, release, then show again on the same instance.
        pill.show(0, 100);
        pill.release();
        pill.show(0, 100);
        shadowOf(Looper.getMainLooper()).idle();
        // Only the second show's window remains: one more than before.
        assertEquals(windows + 1, windowRoots().size());
        // Released again so the pill's window does not remain for later tests.
        pill.release();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
