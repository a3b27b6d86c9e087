/*
 * Robolectric tests for the in-person meeting page, a Compose screen that opens inside a
 * ZMActivity. The tests read the screen through Compose semantics, not a test rule. windowRoots
 * gets every window's root view by reflection, collectRoots finds the Compose hosts, and allNodes
 * flattens each unmerged semantics tree. tap and type run semantics actions and then settleFrames.
 * With the Choreographer paused, frames run only when the main looper is idled. inPersonPage shows
 * the page and starts a face-to-face meeting through a URL action. endMeeting leaves the meeting
 * and tears down the screen. relayout forces a measure and layout pass, because the test window is
 * never drawn.
 */
package com.rsdeveloper.johntv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import com.belrozo.videobox.conference.ui.fragment.ZmPersonalMeetingFragment;
import com.belrozo.videobox.ptapp.ZmPTApp;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

/** The in-person meeting page as the meeting screen opens it: the pieces MeetingPartJobsTest does not reach. */
@RunWith(RobolectricTestRunner.class)
public class InPersonJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Kept so endMeeting can take the screen through pause, stop and destroy; it stays null if a
     * test never opened the page.
     */
    private ActivityController<ZMActivity> screen;

    private static void await(BooleanSupplier condition) {
        // Checks up to 400 times with 16 ms frames, so up to 6.4 s of looper time, and stops early
        // once the condition holds.
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        // The failure message lists everything shown, so a timeout shows the screen's state.
        assertTrue("condition not reached in " + shownTexts(), condition.getAsBoolean());
    }

    private static void settleFrames() {
        // Ten frames of 16 ms, 160 ms in all, let Compose recompose and run effects after an
        // action.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    @SuppressWarnings("unchecked")
    private static List<View> windowRoots() {
        try {
            // WindowManagerGlobal is not public API, so it is reached by reflection. Its mViews
            // list holds the root view of every window, including popups and dialogs.
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            java.lang.reflect.Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            // The roots are copied so that windows opening or closing during a walk do not change
            // the list being walked.
            return new ArrayList<>((List<View>) views.get(instance));
        } catch (ReflectiveOperationException e) {
            // A reflective failure is turned into an AssertionError, so the test fails at once.
            throw new AssertionError(e);
        }
    }

    private static void allNodes(SemanticsNode node, List<SemanticsNode> out) {
        out.add(node);
        for (SemanticsNode child : node.getChildren()) {
            allNodes(child, out);
        }
    }

    private static void collectRoots(View view, List<SemanticsNode> out) {
        if (view instanceof RootForTest) {
            // The unmerged tree keeps each child's own text, so a label inside a button can still
            // be found.
            allNodes(((RootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), out);
        }
        // The walk goes on into child views even after a Compose root, so nested hosts are also
        // found.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectRoots(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static List<SemanticsNode> composeNodes() {
        List<SemanticsNode> out = new ArrayList<>();
        for (View root : windowRoots()) {
            collectRoots(root, out);
        }
        return out;
    }

    /** The texts and descriptions a node shows. */
    private static List<String> texts(SemanticsNode node) {
        List<String> out = new ArrayList<>();
        SemanticsConfiguration config = node.getConfig();
        if (config.contains(SemanticsProperties.INSTANCE.getText())) {
            // Text is a list of strings, while the editable text read below is a single string.
            for (AnnotatedString s : config.get(SemanticsProperties.INSTANCE.getText())) {
                out.add(s.getText());
            }
        }
        if (config.contains(SemanticsProperties.INSTANCE.getEditableText())) {
            out.add(config.get(SemanticsProperties.INSTANCE.getEditableText()).getText());
        }
        if (config.contains(SemanticsProperties.INSTANCE.getContentDescription())) {
            out.addAll(config.get(SemanticsProperties.INSTANCE.getContentDescription()));
        }
        return out;
    }

    private static List<String> shownTexts() {
        List<String> out = new ArrayList<>();
        for (SemanticsNode node : composeNodes()) {
            out.addAll(texts(node));
        }
        return out;
    }

    private static SemanticsNode nodeShowing(String text) {
        for (SemanticsNode node : composeNodes()) {
            // Returns the first match in window order and depth-first tree order; an error lists
            // all shown texts.
            if (texts(node).contains(text)) return node;
        }
        throw new AssertionError("nothing shows " + text + " in " + shownTexts());
    }

    /** Taps the element showing [text] (or the clickable element around it). */
    @SuppressWarnings("unchecked")
    private static void tap(String text) {
        // Walks up from the node showing the text until it finds one with a click action, so
        // tapping a label inside a button presses the button.
        for (SemanticsNode n = nodeShowing(text); n != null; n = n.getParent()) {
            if (n.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) {
                ((Function0<Boolean>) n.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction()).invoke();
                settleFrames();
                return;
            }
        }
        throw new AssertionError("nothing to tap around " + text);
    }

    /** The (only) text field on screen. */
    private static SemanticsNode field() {
        for (SemanticsNode node : composeNodes()) {
            // The first node that accepts SetText is taken, so this relies on there being one
            // field on screen.
            if (node.getConfig().contains(SemanticsActions.INSTANCE.getSetText())) return node;
        }
        throw new AssertionError("no text field in " + shownTexts());
    }

    @SuppressWarnings("unchecked")
    private static void type(String text) {
        ((Function1<AnnotatedString, Boolean>) field().getConfig().get(SemanticsActions.INSTANCE.getSetText()).getAction())
                .invoke(new AnnotatedString(text, new ArrayList<>(), new ArrayList<>()));
        settleFrames();
    }

    /** The meeting screen opens the in-person page in its container; the engine then starts the meeting. */
    private ZMActivity inPersonPage(String topic) {
        // Frames advance only when the test idles the looper, and each frame is 16 ms to match
        // settleFrames and await.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        screen = Robolectric.buildActivity(ZMActivity.class).setup();
        ZMActivity activity = screen.get();
        // The container gets a generated id because the fragment is placed into a view by its id.
        FrameLayout container = new FrameLayout(activity);
        container.setId(View.generateViewId());
        activity.setContentView(container);
        // Audio recording is granted before the page is shown.
        shadowOf(app).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        ZmPersonalMeetingFragment.showPersonalMeetingUI(activity, container.getId());
        settleFrames();
        // The URL has f2f=1 and the topic. The engine starts the meeting and the page shows the
        // topic once it is running.
        assertTrue(ZmPTApp.getInstance().getConfApp().onUrlAction(
                "https://meet.example.test/start?confno=5550001&zak=zak-1&uname=Host&f2f=1&topic=" + topic));
        await(() -> shownTexts().contains(topic));
        return activity;
    }

    @After
    public void endMeeting() {
        ZmPTApp.ConfApp conf = ZmPTApp.getInstance().getConfApp();
        // The meeting is left and polled until idle before the screen is destroyed.
        conf.leave(false);
        await(() -> conf.getConfStatus() == ZmPTApp.CONF_STATUS_IDLE);
        if (screen != null) {
            screen.pause().stop().destroy();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    // Topic rename: the field shows the name as its label, announces title and name, and its clear icon empties it.
    @Test
    public void topicFieldShowsNameAndClearsIt() {
        inPersonPage("Weekly");
        tap(app.getString(R.string.zm_btn_more));
        tap(app.getString(R.string.zm_f2f_meeting_edit_title_801548));
        String title = app.getString(R.string.zm_f2f_rename_meeting_dialog_title_801548);
        // The field announces one string: the dialog title, a comma, then the current name, for
        // example title + ",Weekly".
        await(() -> shownTexts().contains(title + ",Weekly"));
        assertEquals("Weekly", field().getConfig().get(SemanticsProperties.INSTANCE.getEditableText()).getText());

        tap(app.getString(R.string.zm_accessibility_clear_105990));
        // After the clear icon, the announced string ends right after the comma.
        await(() -> shownTexts().contains(title + ","));
        assertEquals("", field().getConfig().get(SemanticsProperties.INSTANCE.getEditableText()).getText());

        // Typed text replaces the field's content, and the announced string follows it.
        type("Retro");
        await(() -> shownTexts().contains(title + ",Retro"));
    }

    // End confirmation: dismissing the more menu asks "End this meeting?"; Cancel closes the question and the meeting goes on.
    @Test
    public void cancelOnTheEndQuestionKeepsTheMeeting() {
        ZMActivity activity = inPersonPage("Standup");
        tap(app.getString(R.string.zm_btn_more));
        await(() -> shownTexts().contains(app.getString(R.string.zm_f2f_meeting_edit_title_801548)));
        for (View root : windowRoots()) {
            // Only popup windows get the outside touch, which dismisses the more menu and brings
            // up the end question.
            if (root.getClass().getName().contains("PopupLayout")) {
                root.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_OUTSIDE, 0, 0, 0));
            }
        }
        await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The negative button cancels the end question; the meeting keeps running and the page
        // stays open.
        dialog.getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        settleFrames();
        assertFalse(dialog.isShowing());
        assertTrue(ZmPTApp.getInstance().getConfApp().isInMeeting());
        assertFalse(activity.isFinishing());
        assertTrue(shownTexts().contains("Standup"));
    }

    /**
     * Measures and places every Compose screen: the test window is never drawn, and Compose places
     * changed content (new transcript rows) in its draw pass, so tests do that pass themselves.
     */
    private static void relayout() {
        for (View root : windowRoots()) relayout(root);
        settleFrames();
    }

    private static void relayout(View view) {
        if (view instanceof RootForTest) ((RootForTest) view).measureAndLayoutForTest();
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) relayout(((ViewGroup) view).getChildAt(i));
    }

    // Top bar: the title sits between the minimize (back) and more buttons; more opens the page's menu.
    @Test
    public void topBarButtonsAreNamedAndMoreOpensTheMenu() {
        inPersonPage("Planning");
        // Positions are compared in root coordinates: the minimize button must end left of the
        // title, and the more button must start right of it.
        androidx.compose.ui.geometry.Rect title = nodeShowing("Planning").getBoundsInRoot();
        assertTrue(nodeShowing(app.getString(R.string.zm_mi_minimize_meeting_32646)).getBoundsInRoot().getRight() <= title.getLeft());
        assertTrue(nodeShowing(app.getString(R.string.zm_btn_more)).getBoundsInRoot().getLeft() >= title.getRight());

        tap(app.getString(R.string.zm_btn_more));
        await(() -> shownTexts().contains(app.getString(R.string.zm_f2f_meeting_edit_title_801548)));
    }

    // Live transcript: what the engine transcribes shows as rows under the speaker's start time.
    @Test
    public void liveTranscriptShowsTheSpokenLines() {
        inPersonPage("Sync");
        ZmPTApp.ConfApp conf = ZmPTApp.getInstance().getConfApp();
        // onSpeech returns the transcript message it produced, which carries the start time used
        // below.
        com.belrozo.videobox.confapp.ConfAppProtos.CCMessage first =
                us.zoom.proguard.ConfInstanceMgr.getInstance().getDefaultConfInst().onSpeech(conf.getMyself().nodeId, "hello there");
        us.zoom.proguard.ConfInstanceMgr.getInstance().getDefaultConfInst().onSpeech(conf.getMyself().nodeId, "second line");
        settleFrames();
        // New transcript rows are placed only after a forced layout, so their bounds are valid
        // only after relayout.
        relayout();
        SemanticsNode line = nodeShowing("second line");
        assertTrue(line.getBoundsInRoot().getHeight() > 0);
        assertTrue(nodeShowing("hello there").getBoundsInRoot().getBottom() <= line.getBoundsInRoot().getTop());
        // getTime() is in seconds and Date takes milliseconds, hence the multiplication by 1000.
        // The header is formatted HH:mm in the default locale.
        String time = new java.text.SimpleDateFormat("HH:mm", java.util.Locale.getDefault()).format(new java.util.Date(first.getTime() * 1000));
        // The speaker's start time sits above the first line, and the first line sits above the
        // second.
        assertTrue(nodeShowing(time).getBoundsInRoot().getBottom() <= nodeShowing("hello there").getBoundsInRoot().getTop());
    }

    // Live transcript: a line the engine withdraws (operation 3) goes, and with it its speaker's start time.
    @Test
    public void withdrawnLineTakesItsSpeakerHeaderAlong() {
        inPersonPage("Sync");
        ZmPTApp.ConfApp conf = ZmPTApp.getInstance().getConfApp();
        com.belrozo.videobox.confapp.ConfAppProtos.CCMessage said =
                us.zoom.proguard.ConfInstanceMgr.getInstance().getDefaultConfInst().onSpeech(conf.getMyself().nodeId, "hello there");
        settleFrames();
        relayout();
        String time = new java.text.SimpleDateFormat("HH:mm", java.util.Locale.getDefault()).format(new java.util.Date(said.getTime() * 1000));
        nodeShowing(time);

        // Builds the conf instance info for the current conf type, to be sent with the withdrawal.
        us.zoom.proguard.ConfInstInfo info = new us.zoom.proguard.ConfInstInfo(us.zoom.proguard.ConfInstanceMgr.getInstance().getCurrentConfType(), 0);
        // Sends the same message bytes to every LTT observer with operation 3. The lambda returns
        // Unit because the observer callback is a Kotlin function.
        us.zoom.component.sdk.meetingsdk.sink.ltt.ZmLTTTextSink.INSTANCE.dispatchToObservers(l -> {
            l.onLTTTextMessageReceived(info, said.toByteArray(), 3);
            return kotlin.Unit.INSTANCE;
        });
        settleFrames();
        relayout();
        assertFalse(shownTexts().contains("hello there"));
        assertFalse(shownTexts().contains(time));
    }

    /** The bounds of the button that announces [label] (its merged content description starts with it). */
    private static androidx.compose.ui.geometry.Rect button(String label) {
        for (SemanticsNode node : composeNodes()) {
            for (String text : texts(node)) {
                // Matches a clickable node whose announced text starts with the label and a comma.
                // It returns null when none is found, so tests can assert that a button is gone.
                if (text.startsWith(label + ",") && node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) {
                    return node.getBoundsInRoot();
                }
            }
        }
        return null;
    }

    /** The meeting's elapsed time as the bottom bar shows it (mm:ss). */
    private static String elapsedTime() {
        for (String text : shownTexts()) {
            // Takes the first text shaped like two digits, a colon and two digits, for example
            // 00:05.
            if (text.matches("\\d\\d:\\d\\d")) return text;
        }
        throw new AssertionError("no elapsed time in " + shownTexts());
    }

    // Bottom bar: a tap on the full bar collapses it to the mini bar (time and a small pause button, no done); a tap on the mini bar expands it.
    @Test
    public void bottomBarCollapsesToTheMiniBarAndBack() {
        inPersonPage("Retro");
        String pause = app.getString(R.string.zm_record_btn_pause);
        String done = app.getString(R.string.zm_btn_done_43757);
        relayout();
        // The full bar's pause width is stored so the collapsed and restored widths can be
        // compared with it.
        float fullWidth = button(pause).getWidth();
        assertTrue(button(done) != null);

        // Tapping the elapsed time runs the click action of the nearest clickable ancestor, the
        // bar itself, and toggles between full and mini bar.
        tap(elapsedTime());
        relayout();
        assertEquals(null, button(done));
        assertTrue(button(pause).getWidth() < fullWidth);

        tap(elapsedTime());
        relayout();
        assertTrue(button(done) != null);
        // Once expanded, the pause button returns to its full width within half a pixel.
        assertEquals(fullWidth, button(pause).getWidth(), 0.5f);
    }
}
