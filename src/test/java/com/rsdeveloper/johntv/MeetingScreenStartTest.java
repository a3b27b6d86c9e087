/*
 * Robolectric tests that drive the meeting flow end to end, with shadows standing in for the
 * engine, the conference instance and the meeting process. The flow runs from launch through the
 * meeting service, the launching and meeting screens, their dialogs, picture-in-picture and leave,
 * and also covers the engine-facing sinks. Helpers read Compose semantics across the screen, its
 * dialog windows and popups to find shown text, tap clickable nodes and type into text fields,
 * while await advances the main looper's clock until a condition holds. setUp pauses frames and
 * resets the shadows' static state; tearDown releases the meeting and then the manager. Screen
 * tests call launch() before openMeetingScreen(), because the second pops the activity starts that
 * the first queues.
 */
package com.rsdeveloper.johntv;

import static com.rsdeveloper.johntv.JobTests.collect;
import static com.rsdeveloper.johntv.JobTests.composeTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.provider.Settings;
import kotlin.Unit;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLegacyCanvas;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.annotation.GraphicsMode;
import us.zoom.component.businessline.meeting.render.extension.ZmWatermarkView;
import us.zoom.proguard.BusinessLineHub;
import us.zoom.proguard.ConfContextCodec;
import us.zoom.proguard.MeetingLifecycleApi;
import us.zoom.proguard.ServiceLocator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import us.zoom.component.businessline.meeting.ZmMainMeetingActivity;
import us.zoom.component.businessline.meeting.ZmMeetingService;
import us.zoom.component.businessline.meeting.api.enums.IZmMeetingState;
import us.zoom.component.businessline.meeting.callback.ZmUserInteractCallback;
import us.zoom.component.businessline.meeting.events.ZmMeetingDialogEvent;
import us.zoom.component.businessline.meeting.events.ZmMeetingEventBus;
import us.zoom.component.clientbase.uicore.activity.ZMBLLaunchingActivity;
import us.zoom.component.clientbase.uicore.activity.ZMBLLeavingActivity;
import us.zoom.component.sdk.meetingsdk.sink.meeting.ZmMeetingUISink;
import us.zoom.component.sdk.meetingsdk.sink.meeting.ZmMultiConfEventSink;
import us.zoom.proguard.AppContext2;
import us.zoom.proguard.BlUtils;
import us.zoom.proguard.ConfInstInfo;
import us.zoom.proguard.DialogParam;
import us.zoom.proguard.MeetingCtrlApi;
import us.zoom.proguard.MeetingManager;
import us.zoom.proguard.MeetingUIObserver;
import us.zoom.proguard.MultiConfEventListener;
import us.zoom.proguard.PasscodeParam;
import us.zoom.proguard.PipManager;
import us.zoom.proguard.SubConfRoomTracker;
import us.zoom.videomeetings.R;

/** The meeting screen's start: launch, service, lifecycle, meeting screen, dialogs, PiP and leave, sinks. */
@RunWith(RobolectricTestRunner.class)
// Compose keeps its frame clock in static state made for the first screen of a sandbox: each test that
// recomposes a screen gets a sandbox of its own (a distinct instrumented-package name per test).
@Config(shadows = {ShadowMeetingEngine.class, ShadowMeetingConfInst.class, ShadowMeetingProcess.class},
        instrumentedPackages = {"us.zoom.component.businessline.meeting.lifecycle", "us.zoom.proguard.NativeLibLoader"})
public class MeetingScreenStartTest {
    // The pid the shadow process registers for the meeting process; startLaunch must return
    // exactly this value, and the abort test checks that it is no longer running.
    private static final int MEETING_PID = 4242;
    private final Application app = RuntimeEnvironment.getApplication();
    // The meeting runs in a separate process named after the package with a ":meeting" suffix; the
    // shadow process is started under this name before every launch.
    private final String meetingProcess = app.getPackageName() + ":meeting";

    @Before
    public void setUp() {
        // Frames come with the clock only: the spinners' endless animations would otherwise ask for a frame at every idle.
        ShadowChoreographer.setPaused(true);
        // Shadows keep static fields (start args, reactions, passcode, name, running flag), so
        // they are reset here to keep one test's records from leaking into the next.
        ShadowMeetingEngine.reset();
        ShadowMeetingConfInst.reset();
    }

    @After
    public void tearDown() {
        // The meeting of this test is released, so its observers hear no later test's engine events.
        MeetingManager.getMeetingLauncher().releaseMeeting();
        // Instance 1 is the main conference instance; engineCalls and the sink tests encode the
        // same instance.
        ConfInstInfo main = AppContext2.ConfInstProvider.INSTANCE.getConfInstInfo(1);
        // The main instance's dispatcher is driven twice after releaseMeeting, so queued work for
        // it runs while the manager still exists; MeetingManager.release has to come after these
        // calls.
        ServiceLocator.dispatcherOf(AppContext2.INSTANCE).dispatchIdleMsg(main);
        ServiceLocator.dispatcherOf(AppContext2.INSTANCE).dispatchIdleMsg(main);
        MeetingManager.release();
    }

    /** Runs the main looper, its clock included, until the condition holds. */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        // At most 200 rounds of 100 ms of looper clock, so up to 20 s of simulated time; the 5 ms
        // real sleep gives background threads time to post their results to the main looper.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(5);
        }
        // Checks once more after the loop, so a condition reached in the last round still passes.
        assertTrue("condition not reached", condition.getAsBoolean());
    }

    /** The screen's views and the windows of the dialogs it shows (a Compose dialog has its own window). */
    private static List<View> windows(View root) {
        List<View> out = new ArrayList<>();
        out.add(root);
        // getShownDialogs may still list dialogs that have since been dismissed, so only those
        // still showing and having a window are added.
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.getWindow() != null) out.add(d.getWindow().getDecorView());
        }
        return out;
    }

    private static boolean shows(View root, String text) {
        for (View w : windows(root)) {
            // A substring match: a window counts when any of its Compose texts contains the given
            // text, as a formatted message containing a code would.
            for (String t : composeTexts(w)) {
                if (t.contains(text)) return true;
            }
        }
        return false;
    }

    /** The unmerged semantics nodes of the screen, depth first. */
    private static List<SemanticsNode> nodes(View view) {
        List<SemanticsNode> out = new ArrayList<>();

        // Compose host views expose RootForTest; the unmerged tree is used so texts inside a
        // merged clickable stay as separate nodes that collect can read.
        if (view instanceof RootForTest) {
            addNodes(((RootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), out);
        }
        // Children are searched as well, so Compose hosts nested deep in ordinary view trees are
        // found too.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(nodes(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    private static void addNodes(SemanticsNode node, List<SemanticsNode> out) {
        out.add(node);
        // Pre-order: a node comes before its children, which keeps the depth-first order that
        // type's field index relies on.
        for (SemanticsNode child : node.getChildren()) addNodes(child, out);
    }

    /** Taps the clickable element that shows [label], as a user does. */
    private static void tap(View root, String label) {
        List<SemanticsNode> all = new ArrayList<>();
        for (View w : windows(root)) all.addAll(nodes(w));
        for (SemanticsNode node : all) {
            // Only nodes carrying an OnClick action are considered, and windows are searched in
            // the order windows() returns them.
            if (node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) {
                List<String> inside = new ArrayList<>();
                collect(node, inside);
                // List.contains compares whole strings, so the label must equal one collected text
                // exactly, unlike the substring match in shows.
                if (inside.contains(label)) {
                    // The click action is invoked directly, so no touch events are dispatched;
                    // only the first match is tapped.
                    node.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
                    return;
                }
            }
        }
        throw new AssertionError("nothing to tap: " + label);
    }

    /** Types [value] into the [index]th text field of the screen. */
    private static void type(View root, int index, String value) {
        int i = 0;
        List<SemanticsNode> all = new ArrayList<>();
        for (View w : windows(root)) all.addAll(nodes(w));
        for (SemanticsNode node : all) {
            // Because of short-circuit evaluation, i advances only on nodes that accept SetText,
            // so index counts text fields in depth-first window order; for example, index 0
            // receives "pw123" and index 1 receives "Tester" in the passcode test.
            if (node.getConfig().contains(SemanticsActions.INSTANCE.getSetText()) && i++ == index) {
                // Java cannot use Kotlin's default arguments, so AnnotatedString is built with
                // explicitly empty span and paragraph style lists.
                node.getConfig().get(SemanticsActions.INSTANCE.getSetText()).getAction().invoke(new AnnotatedString(value, java.util.Collections.emptyList(), java.util.Collections.emptyList()));
                return;
            }
        }
        throw new AssertionError("no text field " + index);
    }

    private Intent nextActivity(Class<?> cls) {
        return nextActivity(cls, null);
    }

    /** The next start of [cls] (with [action], when given) the app asked for. */
    private Intent nextActivity(Class<?> cls, String action) {
        Intent next;
        // getNextStartedActivity removes each intent it returns, so skipped starts are lost; later
        // lookups see only what comes after the match.
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            // A null action matches any action of the right class.
            if (cls.getName().equals(next.getComponent().getClassName())
                    && (action == null || action.equals(next.getAction()))) return next;
        }
        throw new AssertionError("not started: " + cls.getName() + " " + action);
    }

    /** The launch as the app asks it: the meeting process starts, its service initializes the meeting. */
    private ServiceController<ZmMeetingService> launch() {
        // The shadow process has to exist before startLaunch, which returns the pid it finds for
        // the meeting process.
        ShadowMeetingProcess.start(meetingProcess, MEETING_PID);
        MeetingCtrlApi ctrl = MeetingManager.getMeetingCtrl();
        // The launch arguments start with "--join", which the launch test later finds at index 1
        // of the engine's start arguments.
        assertEquals(MEETING_PID, ctrl.startLaunch("--join 135792468", "PtServiceName", new Bundle()));
        // Command type 1 is the one that brings the service up and initializes the meeting.
        Intent serviceIntent = nextServiceCommand(1);
        assertEquals(ZmMeetingService.class.getName(), serviceIntent.getComponent().getClassName());
        // onCreate runs first, then onStartCommand with flags 0 and start id 1, as the system
        // would call them.
        return Robolectric.buildService(ZmMeetingService.class, serviceIntent).create().startCommand(0, 1);
    }

    /** The meeting screen as the launching screen opens it once the meeting is prepared. */
    private ActivityController<ZmMainMeetingActivity> openMeetingScreen() throws InterruptedException {
        // The launching screen has to be set up first with the launch action: it is the one that
        // asks for the meeting screen, whose start is popped next.
        Robolectric.buildActivity(ZMBLLaunchingActivity.class,
                nextActivity(ZMBLLaunchingActivity.class, ZMBLLaunchingActivity.ACTION_LAUNCH_BL_ACTIVITY)).setup();
        ActivityController<ZmMainMeetingActivity> controller =
                Robolectric.buildActivity(ZmMainMeetingActivity.class, nextActivity(ZmMainMeetingActivity.class)).setup();
        View root = controller.get().getWindow().getDecorView();
        String connecting = app.getString(R.string.zm_msg_connecting_786528);
        // The connecting text showing means the meeting screen has composed; tests then drive the
        // engine from that point.
        await(() -> shows(root, connecting));
        return controller;
    }

    /** The next command the meeting service was sent (under "commandType" of its arguments). */
    private Intent nextServiceCommand(int commandType) {
        Intent next;
        while ((next = shadowOf(app).getNextStartedService()) != null) {
            // Intents without the arguments bundle, or whose bundle lacks "commandType" (read as
            // -1), are skipped and consumed.
            Bundle args = next.getBundleExtra("ARGS_EXTRA");
            if (args != null && args.getInt("commandType", -1) == commandType) return next;
        }
        throw new AssertionError("no command " + commandType);
    }

    // startLaunch -> service -> initMeeting -> Preparing -> Connecting -> phone layout on Ready.
    @Test
    @Config(instrumentedPackages = {"us.zoom.component.businessline.meeting.lifecycle", "us.zoom.proguard.NativeLibLoader", "screen0."})
    public void launchPreparesConnectsAndShowsThePhoneLayoutWhenReady() throws Exception {
        ShadowMeetingProcess.start(meetingProcess, MEETING_PID);
        MeetingCtrlApi ctrl = MeetingManager.getMeetingCtrl();
        assertEquals(MEETING_PID, ctrl.startLaunch("--join 135792468", "PtServiceName", new Bundle()));
        // startLaunch already marks the control as running, before any screen or service exists.
        assertTrue(ctrl.isRunning());

        ZMBLLaunchingActivity preparing = Robolectric.buildActivity(ZMBLLaunchingActivity.class,
                nextActivity(ZMBLLaunchingActivity.class)).setup().get();
        String preparingText = app.getString(R.string.zm_msg_preparing);
        // The preparing screen shows its text before the service has started.
        await(() -> composeTexts(preparing.getWindow().getDecorView()).contains(preparingText));

        Intent serviceIntent = nextServiceCommand(1);
        // Handling the command initializes the meeting synchronously, so Prepared is checked right
        // away without waiting.
        Robolectric.buildService(ZmMeetingService.class, serviceIntent).create().startCommand(0, 1);
        assertEquals(IZmMeetingState.Prepared, MeetingManager.getStateHolder().getCurrentState());
        assertEquals("--join", ShadowMeetingEngine.startArgs[1]);

        ZmMainMeetingActivity screen = openMeetingScreen().get();
        View root = screen.getWindow().getDecorView();
        String connecting = app.getString(R.string.zm_msg_connecting_786528);

        // Join result 0 is a success: the state moves to Ready and the connecting text goes away.
        ShadowMeetingEngine.joinEnds(0);
        await(() -> MeetingManager.getStateHolder().getCurrentState() == IZmMeetingState.Ready);
        await(() -> !shows(root, connecting));
    }

    // A reaction picked from the toolbar's menu once the meeting is ready reaches the engine through the engine services.
    @Test
    @Config(instrumentedPackages = {"us.zoom.component.businessline.meeting.lifecycle", "us.zoom.proguard.NativeLibLoader", "screen7."})
    public void toolbarReactionReachesTheEngineThroughTheServices() throws Exception {
        launch();
        openMeetingScreen();
        ShadowMeetingEngine.joinEnds(0);
        await(() -> MeetingManager.getStateHolder().getCurrentState() == IZmMeetingState.Ready);
        String reactions = app.getString(R.string.zm_btn_reactions_324770);
        // The reaction shown in the toolbar's menu, kept as an escaped string.
        String clap = "\uD83D\uDC4F";
        // The toolbar's buttons are named by their spoken description (the label under the icon is not read out).
        await(() -> tapDescribed(reactions));
        // The menu opens in a popup window, which only appWindows lists, so each of those windows
        // is searched.
        await(() -> appWindows().stream().anyMatch(w -> shows(w, clap)));
        tapInAnyWindow(clap);
        // The shadow records each reaction as instance type, reaction and a trailing 0; exactly
        // one is expected.
        assertEquals(List.of("1:" + clap + ":0"), ShadowMeetingConfInst.reactions);
    }

    /** Every window the app shows: the screen, its dialogs and popups (such as the toolbar's menus). */
    private static List<View> appWindows() {
        try {
            // WindowManagerGlobal is hidden API and is reached by reflection; it holds every
            // attached root view, including popups that ShadowDialog does not track.
            Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
            List<View> out = new ArrayList<>();
            for (String name : (String[]) global.getClass().getMethod("getViewRootNames").invoke(global)) {
                out.add((View) global.getClass().getMethod("getRootView", String.class).invoke(global, name));
            }
            return out;
        } catch (ReflectiveOperationException e) {
            // A reflection failure fails the test rather than returning an empty list.
            throw new AssertionError(e);
        }
    }

    /** Taps the clickable element whose spoken description names [label]; false when none is shown. */
    private static boolean tapDescribed(String label) {
        for (View w : appWindows()) {
            for (SemanticsNode node : nodes(w)) {
                androidx.compose.ui.semantics.SemanticsConfiguration c = node.getConfig();
                // The content description is a list of strings; they are joined with spaces and
                // matched as a substring.
                if (c.contains(SemanticsActions.INSTANCE.getOnClick())
                        && c.contains(SemanticsProperties.INSTANCE.getContentDescription())
                        && String.join(" ", c.get(SemanticsProperties.INSTANCE.getContentDescription())).contains(label)) {
                    c.get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
                    return true;
                }
            }
        }
        // Returning false rather than throwing lets await retry until the element appears.
        return false;
    }

    private static void tapInAnyWindow(String label) {
        for (View w : appWindows()) {
            // The first window that shows the label as a substring is chosen; tap then needs an
            // exact text match inside it.
            if (shows(w, label)) {
                tap(w, label);
                return;
            }
        }
        throw new AssertionError("nothing to tap: " + label);
    }

    // A failed join: the failure dialog with the code's message, OK leaves.
    @Test
    @Config(instrumentedPackages = {"us.zoom.component.businessline.meeting.lifecycle", "us.zoom.proguard.NativeLibLoader", "screen1."})
    public void failedJoinShowsBlankScreenAndTheFailureDialog() throws Exception {
        launch();
        ZmMainMeetingActivity screen = openMeetingScreen().get();
        View root = screen.getWindow().getDecorView();
        // Join result 12 maps to the locked-meeting message, and the state becomes Failed.
        ShadowMeetingEngine.joinEnds(12);
        String locked = app.getString(R.string.zm_msg_conffail_locked_confirm);
        await(() -> shows(root, locked));
        assertEquals(IZmMeetingState.Failed, MeetingManager.getStateHolder().getCurrentState());
        // Once the join has failed, the connecting text no longer shows, so the screen behind the
        // dialog is blank.
        assertFalse(shows(root, app.getString(R.string.zm_msg_connecting_786528)));

        // OK leaves the meeting: the engine answers leaving and left, and the screen closes.
        tap(root, app.getString(R.string.zm_btn_ok));
        await(() -> MeetingManager.getStateHolder().getCurrentState() == IZmMeetingState.Leaved);
        assertTrue(screen.isFinishing());
        // The leaving screen is asked for with the show action.
        assertEquals(ZMBLLeavingActivity.ACTION_SHOW_LEAVING, nextActivity(ZMBLLeavingActivity.class).getAction());
    }

    /** The engine calls the meeting UI sink on its next idle dispatch, as its events arrive. */
    private static void engineCalls(java.util.function.Consumer<byte[]> call) {
        // Sinks take the instance in encoded byte form; instance 1 is encoded once, before the
        // call is posted.
        byte[] main = ConfContextCodec.ConfInstCodecImpl.encode(AppContext2.ConfInstProvider.INSTANCE.getConfInstInfo(1));
        // Posting defers the call to the dispatcher's next idle dispatch instead of running it
        // now; the lambda returns Unit because it implements a Kotlin function type.
        ServiceLocator.dispatcherOf(AppContext2.INSTANCE).post(info -> {
            call.accept(main);
            return Unit.INSTANCE;
        });
    }

    // The engine asks for the passcode of a user without a screen name: both are asked and submitted.
    @Test
    @Config(instrumentedPackages = {"us.zoom.component.businessline.meeting.lifecycle", "us.zoom.proguard.NativeLibLoader", "screen2."})
    public void passcodeRequestAsksForNameAndPasscodeAndSubmitsThem() throws Exception {
        launch();
        View root = openMeetingScreen().get().getWindow().getDecorView();
        // The password request is sent for the main instance; with no screen name known, the
        // dialog asks for both name and passcode.
        engineCalls(ZmMeetingUISink.INSTANCE::OnRequestPassword);
        await(() -> shows(root, app.getString(R.string.zm_lbl_name_passcode_instructions_171920)));
        type(root, 0, "pw123");
        type(root, 1, "Tester");
        // One clock step lets the typed values reach the dialog's state before OK reads them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        tap(root, app.getString(R.string.zm_btn_ok));
        // Submitting passes the passcode and the name on to the conference instance shadow.
        assertEquals("pw123", ShadowMeetingConfInst.lastPasscode);
        assertEquals("Tester", ShadowMeetingConfInst.lastName);
        await(() -> !shows(root, app.getString(R.string.zm_lbl_name_passcode_instructions_171920)));
    }

    // Rule: a join the engine wants confirmed, with no screen name, first asks for the name alone.
    @Test
    @Config(instrumentedPackages = {"us.zoom.component.businessline.meeting.lifecycle", "us.zoom.proguard.NativeLibLoader", "screen3."})
    public void confirmWithoutScreenNameAsksForTheNameOnly() throws Exception {
        launch();
        View root = openMeetingScreen().get().getWindow().getDecorView();
        engineCalls(ZmMeetingUISink.INSTANCE::OnRequestUserConfirm);
        await(() -> shows(root, app.getString(R.string.zm_lbl_name_instructions)));
        // The passcode field's hint is absent, so only the name is asked for.
        assertFalse(shows(root, app.getString(R.string.zm_hint_meeting_passcode_171920)));
    }

    // Rule: a network failure (code 1) shows the network message; codes without a message show the code.
    @Test
    @Config(instrumentedPackages = {"us.zoom.component.businessline.meeting.lifecycle", "us.zoom.proguard.NativeLibLoader", "screen4."})
    public void failureMessagesFollowTheCode() throws Exception {
        launch();
        View root = openMeetingScreen().get().getWindow().getDecorView();
        ShadowMeetingEngine.joinEnds(1);
        // The network message is formatted with the code as a long, 1L, matching how the screen
        // fills it in.
        await(() -> shows(root, app.getString(R.string.zm_msg_conffail_neterror_confirm, 1L)));
    }

    // Back while the meeting is ready closes the screen into picture-in-picture, asking for the overlay grant first.
    @Test
    @Config(instrumentedPackages = {"us.zoom.component.businessline.meeting.lifecycle", "us.zoom.proguard.NativeLibLoader", "screen5."})
    public void backWhileReadyEntersPipAfterTheOverlayGrant() throws Exception {
        launch();
        ActivityController<ZmMainMeetingActivity> controller = openMeetingScreen();
        ZmMainMeetingActivity screen = controller.get();
        ShadowMeetingEngine.joinEnds(0);
        await(() -> MeetingManager.getStateHolder().getCurrentState() == IZmMeetingState.Ready);
        // Overlays are not allowed yet, so leaving for picture-in-picture has to ask for the grant
        // first.
        ShadowSettings.setCanDrawOverlays(false);
        Intent grant = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + app.getPackageName()));
        ResolveInfo settings = new ResolveInfo();
        settings.activityInfo = new ActivityInfo();
        settings.activityInfo.packageName = "com.android.settings";
        settings.activityInfo.name = "OverlaySettings";
        // An activity is registered for the overlay-settings intent, so the package manager
        // resolves it when the screen asks.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(grant, settings);

        screen.onBackPressed();
        // The screen stays open while the grant is pending, and no picture-in-picture window is
        // shown yet.
        assertFalse(screen.isFinishing());
        Intent asked = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, asked.getAction());
        assertFalse(PipManager.INSTANCE.getPipController().isPipShowing());

        ShadowSettings.setCanDrawOverlays(true);
        // The grant is turned on before the result arrives, so handling the result finishes the
        // screen and shows picture-in-picture.
        shadowOf(screen).receiveResult(asked, Activity.RESULT_OK, null);
        assertTrue(screen.isFinishing());
        assertTrue(PipManager.INSTANCE.getPipController().isPipShowing());
    }

    // Leaving before the meeting is ready: Leaving screen, the engine leaves, the service releases and ends its process.
    @Test
    @Config(instrumentedPackages = {"us.zoom.component.businessline.meeting.lifecycle", "us.zoom.proguard.NativeLibLoader", "screen6."})
    public void backWhileConnectingLeavesAndTheMeetingProcessEnds() throws Exception {
        ServiceController<ZmMeetingService> service = launch();
        MeetingLifecycleApi lifecycle = MeetingManager.getMeetingLauncher();
        ZmMainMeetingActivity screen = openMeetingScreen().get();
        List<String> toPlatform = new ArrayList<>();
        // Records the name of each message sent to the platform's current messenger, to check what
        // leaving reports.
        BusinessLineHub.INSTANCE.messengerCenter().currentMessenger().addListener(m -> {
            toPlatform.add(m.getName());
            return Unit.INSTANCE;
        });

        screen.onBackPressed();
        assertTrue(screen.isFinishing());
        assertEquals(ZMBLLeavingActivity.ACTION_SHOW_LEAVING, nextActivity(ZMBLLeavingActivity.class).getAction());
        // Back before Ready leaves the meeting: the leaving screen is asked for, then the state
        // reaches Leaved.
        await(() -> lifecycle.getState() == IZmMeetingState.Leaved);

        // Command type 2 goes to the same service instance, which releases the meeting and stops
        // the engine.
        service.withIntent(nextServiceCommand(2)).startCommand(0, 2);
        assertEquals(IZmMeetingState.Released, lifecycle.getState());
        assertFalse(ShadowMeetingEngine.running);
        // The leaving screen is then asked to finish.
        nextActivity(ZMBLLeavingActivity.class, ZMBLLeavingActivity.ACTION_FINISH);
        // The only message sent to the platform is the meeting-end notice.
        assertEquals(List.of("showMeetingEndMsg"), toPlatform);
        // Destroying the service ends its process with exit status 0.
        assertEquals(0, exitStatusOf(service::destroy));
    }

    /** The host refuses the process's exit during [step] and reports the status asked for (-1: no exit asked). */
    private static int exitStatusOf(Runnable step) {
        // Extends SecurityException so checkExit can throw it while still carrying the status that
        // was asked for.
        class ExitRefused extends SecurityException {
            final int status;
            ExitRefused(int status) {
                this.status = status;
            }
        }
        // checkPermission allows everything, including the later reset to null; only exit is
        // refused.
        SecurityManager host = new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                // Throwing here stops System.exit from ending the test JVM.
                throw new ExitRefused(status);
            }
        };
        System.setSecurityManager(host);
        try {
            step.run();
            // -1 means the step finished without any exit being asked for.
            return -1;
        } catch (RuntimeException e) {
            // The refusal may arrive wrapped by the code that called exit, so the whole cause
            // chain is searched.
            for (Throwable t = e; t != null; t = t.getCause()) {
                if (t instanceof ExitRefused) return ((ExitRefused) t).status;
            }
            // Other failures are rethrown unchanged.
            throw e;
        } finally {
            // The previous behavior is restored even when the step throws, so later tests can exit
            // normally.
            System.setSecurityManager(null);
        }
    }

    // Rule: the meeting service runs only for a launch that left its one-time marker; another start stops it.
    @Test
    public void serviceWithoutLaunchMarkerStopsItself() throws Exception {
        // Clears the one-time "meeting_legal" marker, so the service is created without a launch
        // having left it.
        BlUtils.INSTANCE.clear(app, "meeting_legal");
        ServiceController<ZmMeetingService> service = Robolectric.buildService(ZmMeetingService.class).create();
        // Creating the service does not stop it at once; the stop comes later on the clock.
        assertFalse(shadowOf(service.get()).isStoppedBySelf());
        // 1100 ms of looper clock is enough for the delayed stop to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
    }

    // Rule: aborting the preparing screen kills the meeting process and waits for its end.
    @Test
    public void abortingThePreparingScreenEndsTheMeetingProcess() {
        ShadowMeetingProcess.start(meetingProcess, MEETING_PID);
        MeetingCtrlApi ctrl = MeetingManager.getMeetingCtrl();
        // The return value is not needed here; the launch only has to open the preparing screen.
        ctrl.startLaunch("--join 1", "PtServiceName", new Bundle());
        ZMBLLaunchingActivity preparing = Robolectric.buildActivity(ZMBLLaunchingActivity.class,
                nextActivity(ZMBLLaunchingActivity.class)).setup().get();
        // Back on the preparing screen aborts the launch.
        preparing.onBackPressed();
        assertTrue(preparing.isFinishing());
        // The abort kills the meeting process and waits for it, so the process and the control are
        // both gone once it returns.
        assertFalse(ShadowMeetingProcess.isRunning(MEETING_PID));
        assertFalse(ctrl.isRunning());
    }

    // The watermark view draws its text over the video (with a shadow copy under it).
    @Test
    @GraphicsMode(GraphicsMode.Mode.LEGACY)
    public void watermarkDrawsItsText() {
        // Laid out at 400x300, the same size as the bitmap textsDrawnBy draws into.
        ZmWatermarkView view = new ZmWatermarkView(app);
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 400, 300);
        // Before update there is nothing to draw, so no text is recorded.
        assertEquals(List.of(), textsDrawnBy(view));
        view.update("tester@example.com", 1, 100, 0, null, null);
        // The text is drawn twice, once for its shadow copy and once on top.
        assertEquals(List.of("tester@example.com", "tester@example.com"), textsDrawnBy(view));
    }

    private static List<String> textsDrawnBy(View view) {
        // A fresh canvas each time, so its history holds only this draw.
        Canvas canvas = new Canvas(Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888));
        view.draw(canvas);
        // Under the legacy graphics mode the canvas shadow records each drawText call, which is
        // read back in order.
        ShadowLegacyCanvas drawn = Shadow.extract(canvas);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < drawn.getTextHistoryCount(); i++) texts.add(drawn.getDrawnTextEvent(i).text);
        return texts;
    }

    // The engine's events reach the observers through the meeting UI sink; undecodable ones are dropped.
    @Test
    public void meetingSinkDeliversEngineEventsToObservers() {
        List<String> got = new ArrayList<>();
        MeetingUIObserver observer = new MeetingUIObserver() {
            @Override
            public void onChatMessageReceived(ConfInstInfo info, boolean isSelfSend, String msgID, long sender, String senderName,
                                              long receiver, String receiverName, String content, long time) {
                got.add(info.getConfInstType() + ":" + senderName + ":" + content);
            }
        };
        // The observer is registered on the conference-instance event stream that the UI sink
        // feeds.
        AppContext2.INSTANCE.events().confInstEvents().observe(observer);
        byte[] main = ConfContextCodec.ConfInstCodecImpl.encode(AppContext2.ConfInstProvider.INSTANCE.getConfInstInfo(1));
        // A well-formed instance is decoded and delivered, so the observer sees type 1 with the
        // sender name and content.
        ZmMeetingUISink.INSTANCE.NotifyChatMessageReceived(main, false, "m1", 7L, "Ann", 0L, "", "hello", 1L);
        // Three zero bytes do not decode to an instance; the event is dropped without an
        // exception.
        ZmMeetingUISink.INSTANCE.NotifyChatMessageReceived(new byte[3], false, "m2", 7L, "Ann", 0L, "", "lost", 2L);
        AppContext2.INSTANCE.events().confInstEvents().unobserve(observer);
        // After unobserve, events reach nobody, so "late" is not recorded.
        ZmMeetingUISink.INSTANCE.NotifyChatMessageReceived(main, false, "m3", 7L, "Ann", 0L, "", "late", 3L);
        assertEquals(List.of("1:Ann:hello"), got);
    }

    // Joining and leaving a breakout room through the multi-conference sink.
    @Test
    public void breakoutJoinAndLeaveThroughTheMultiConfSink() {
        List<String> got = new ArrayList<>();
        MultiConfEventListener listener = new MultiConfEventListener() {
            @Override
            public void onJoinSub(ConfInstInfo info, int roomId, int errorCode) {
                got.add("join " + roomId);
            }

            @Override
            public void onLeaveSub(ConfInstInfo info, int roomId, int errorCode) {
                got.add("leave " + roomId);
            }
        };
        ZmMultiConfEventSink.INSTANCE.observe(listener);
        byte[] main = ConfContextCodec.ConfInstCodecImpl.encode(AppContext2.ConfInstProvider.INSTANCE.getConfInstInfo(1));
        SubConfRoomTracker tracker = SubConfRoomTracker.Companion.getInstance();
        // Beginning the join puts the tracker in transition; the listener is not called for this
        // event.
        ZmMultiConfEventSink.INSTANCE.OnBeginJoinSub(main, 3, 0, 0);
        assertTrue(tracker.isInTransition());
        // A completed join leaves the tracker in room 3 and reaches the listener.
        ZmMultiConfEventSink.INSTANCE.OnJoinSub(main, 3, 0);
        assertTrue(tracker.isInSubRoom());
        assertEquals(3, tracker.getCurrentRoomID());
        // Leaving clears the sub-room state and reports the room id.
        ZmMultiConfEventSink.INSTANCE.OnLeaveSub(main, 3, 0);
        assertFalse(tracker.isInSubRoom());
        ZmMultiConfEventSink.INSTANCE.unobserve(listener);
        // Only the join and leave events were recorded, in that order.
        assertEquals(List.of("join 3", "leave 3"), got);
    }
}
