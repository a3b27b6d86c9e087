/*
 * Drives the meeting screen end to end under Robolectric, with shadows in place of the native
 * meeting engine, conference instance, meeting process and own-user data. Each test launches a
 * meeting through MeetingManager, starts the meeting service, the launching activity and the main
 * meeting activity, and lets the shadow engine end the join. It then waits until the state holder
 * reports Ready and the title shows. On-screen text is found by reflecting every window root out
 * of WindowManagerGlobal, collecting the Compose semantics trees under them and matching text or
 * content descriptions. A tap invokes the nearest OnClick semantics action above the match, and
 * each wait advances the paused main looper clock until a condition holds.
 */
package com.rsdeveloper.johntv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import kotlin.jvm.functions.Function0;
import us.zoom.component.businessline.meeting.ZmMainMeetingActivity;
import us.zoom.component.businessline.meeting.ZmMeetingService;
import us.zoom.component.businessline.meeting.api.enums.IZmMeetingState;
import us.zoom.component.businessline.meeting.di.ZmMeetingDIContainer;
import us.zoom.component.businessline.meeting.events.ZmFeatureDisplayEvent;
import us.zoom.component.businessline.meeting.feature.bar.top.data.ZmTopbarItem;
import us.zoom.component.clientbase.uicore.activity.ZMBLLaunchingActivity;
import us.zoom.proguard.AppContext2;
import us.zoom.proguard.ConfInstInfo;
import us.zoom.proguard.MeetingInputEvent;
import us.zoom.proguard.MeetingManager;
import us.zoom.proguard.ServiceLocator;

/** The meeting screen's pages: phone and tablet layouts, the control page with its toolbar and menus, the top bar. */
@RunWith(RobolectricTestRunner.class)
// Compose keeps its frame clock in static state made for the first screen of a sandbox: each test that
// opens the screen gets a sandbox of its own (a distinct instrumented-package name per test).
@Config(shadows = {ShadowMeetingEngine.class, ShadowMeetingConfInst.class, ShadowMeetingProcess.class,
        ShadowMeetingMyself.UserList.class, ShadowMeetingMyself.User.class},
        instrumentedPackages = {"us.zoom.component.businessline.meeting.lifecycle", "us.zoom.proguard.NativeLibLoader"})
public class MeetingScreenPagesTest {
    // The Robolectric application: strings are resolved through it, and nextActivity reads the
    // activities it was asked to start from its shadow.
    private final Application app = RuntimeEnvironment.getApplication();

    // Runs before every test, so a test sets shadow flags such as ShadowMeetingMyself.host or
    // muted after these resets and before it launches the meeting.
    @Before
    public void setUp() {
        // Frames come with the clock only: endless animations and a shown menu's popup (it follows its
        // anchor on every frame) would otherwise ask for a frame at every idle, and the looper never goes idle.
        ShadowChoreographer.setPaused(true);
        // The shadows keep static state, so it is cleared here for every test.
        ShadowMeetingEngine.reset();
        ShadowMeetingConfInst.reset();
        ShadowMeetingMyself.reset();
    }

    @After
    public void tearDown() {
        // The meeting is released through its launcher first, then the idle message is dispatched
        // on the conference instance numbered 1, and MeetingManager itself is released last.
        MeetingManager.getMeetingLauncher().releaseMeeting();
        ConfInstInfo main = AppContext2.ConfInstProvider.INSTANCE.getConfInstInfo(1);
        ServiceLocator.dispatcherOf(AppContext2.INSTANCE).dispatchIdleMsg(main);
        ServiceLocator.dispatcherOf(AppContext2.INSTANCE).dispatchIdleMsg(main);
        MeetingManager.release();
    }

    /** Runs the main looper, its clock included, until the condition holds. */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        // At most 200 rounds of 100 ms of looper time, so a condition gets up to 20 s of simulated
        // clock. Each round also sleeps 5 ms of real time, which lets other threads post their
        // work.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(5);
        }
        // The condition is checked once more after the loop, so one that becomes true on the last
        // round still passes.
        assertTrue("condition not reached", condition.getAsBoolean());
    }

    /** Every window's root view: the screen and the popups (menus) above it. */
    @SuppressWarnings("unchecked")
    private static List<View> roots() {
        try {
            // WindowManagerGlobal is a hidden platform class, reached by reflection; its private
            // mViews list holds the root view of each attached window.
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            // The list is copied, so windows that open or close while the caller walks it do not
            // change the returned list.
            return new ArrayList<>((List<View>) views.get(instance));
        } catch (ReflectiveOperationException e) {
            // A reflection failure fails the test instead of being swallowed.
            throw new AssertionError(e);
        }
    }

    // Depth-first over the view tree; the walk continues below a RootForTest view too, so Compose
    // hosts nested inside other views are also found.
    private static void semanticsRoots(View view, List<SemanticsNode> out) {
        if (view instanceof RootForTest) {
            // The unmerged tree keeps each node separate, including text that Compose would merge
            // into its button, so single labels can be matched.
            out.add(((RootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                semanticsRoots(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** A node showing the text, or read out as it (a button is read "name, button"). */
    private static void withText(SemanticsNode node, String text, List<SemanticsNode> out) {
        // Text must match exactly, while a content description may also be the text followed by ",
        // ": "Mute, button" matches "Mute", but "Muted" does not.
        if (node.getConfig().contains(SemanticsProperties.INSTANCE.getText())) {
            for (AnnotatedString s : node.getConfig().get(SemanticsProperties.INSTANCE.getText())) {
                if (s.getText().equals(text)) out.add(node);
            }
        }
        if (node.getConfig().contains(SemanticsProperties.INSTANCE.getContentDescription())) {
            for (String s : node.getConfig().get(SemanticsProperties.INSTANCE.getContentDescription())) {
                if (s.equals(text) || s.startsWith(text + ", ")) out.add(node);
            }
        }
        // All children are searched, so a parent and its child can both match. A node matching
        // both its text and its description is added twice, which neither shown nor tap is
        // affected by.
        for (SemanticsNode child : node.getChildren()) withText(child, text, out);
    }

    // Semantics roots are gathered from every window, so a menu's popup in its own window is
    // searched along with the screen.
    private static List<SemanticsNode> nodes(String text) {
        List<SemanticsNode> semanticsRoots = new ArrayList<>();
        for (View root : roots()) semanticsRoots(root, semanticsRoots);
        List<SemanticsNode> out = new ArrayList<>();
        for (SemanticsNode root : semanticsRoots) withText(root, text, out);
        return out;
    }

    private static boolean shown(String text) {
        return !nodes(text).isEmpty();
    }

    /** Taps the text as a user would: the nearest clickable node around it. */
    @SuppressWarnings("unchecked")
    private static void tap(String text) {
        List<SemanticsNode> found = nodes(text);
        assertFalse("no " + text + " on screen", found.isEmpty());
        // Starts from the first match, in window order and then depth-first order, and climbs
        // through parents. For example, a label's text node has no OnClick, but the button around
        // it does, and its action is invoked directly with no touch event. The action's Boolean
        // result is ignored.
        for (SemanticsNode node = found.get(0); node != null; node = node.getParent()) {
            if (node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) {
                AccessibilityAction<Function0<Boolean>> click = node.getConfig().get(SemanticsActions.INSTANCE.getOnClick());
                click.getAction().invoke();
                return;
            }
        }
        throw new AssertionError(text + " is not clickable");
    }

    private Intent nextActivity(Class<?> cls) {
        Intent next;
        // Drains the queue of started activities and drops intents for other classes, so a skipped
        // intent cannot be fetched again and calls must come in start order.
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            if (cls.getName().equals(next.getComponent().getClassName())) return next;
        }
        throw new AssertionError("not started: " + cls.getName());
    }

    /** The app launches a meeting; the meeting screen opens and the engine reports the meeting ready. */
    private ZmMainMeetingActivity meetingScreenWhenReady() throws Exception {
        // The shadow meeting process is registered first under the app's ":meeting" process name
        // with pid 4242, before the launch is started.
        ShadowMeetingProcess.start(app.getPackageName() + ":meeting", 4242);
        MeetingManager.getMeetingCtrl().startLaunch("--join 135792468", "PtServiceName", new Bundle());
        // The launch started the meeting service. Its intent is taken from the shadow and the
        // service is created and given its start command by hand.
        Robolectric.buildService(ZmMeetingService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        // Setting up the launching activity is what starts the main meeting activity, whose intent
        // is fetched next.
        Robolectric.buildActivity(ZMBLLaunchingActivity.class, nextActivity(ZMBLLaunchingActivity.class)).setup();
        ZmMainMeetingActivity screen = Robolectric.buildActivity(ZmMainMeetingActivity.class,
                nextActivity(ZmMainMeetingActivity.class)).setup().get();
        // The shadow engine ends the join only after the screen exists. The state then turns
        // Ready, and the title appears once Compose has drawn it.
        ShadowMeetingEngine.joinEnds(0);
        await(() -> MeetingManager.getStateHolder().getCurrentState() == IZmMeetingState.Ready);
        await(() -> shown(app.getString(us.zoom.videomeetings.R.string.zm_app_name)));
        return screen;
    }

    // The session's DI container, obtained from MeetingManager after meetingScreenWhenReady has
    // launched the meeting.
    private static ZmMeetingDIContainer session() {
        return MeetingManager.getSessionContext();
    }

    private static void tapScreen() {
        // A click at (40, 300) goes through the meeting input dispatcher to the active view, not
        // through the Android view hierarchy.
        MeetingManager.getInputDispatcher().dispatch(MeetingManager.getActiveView(), new MeetingInputEvent.ClickPosition(40f, 300f));
    }

    private static ZmTopbarItem topbarItem(String tag) {
        // Reads the current value of the top bar page state and returns the first right-side item
        // whose tag matches.
        for (ZmTopbarItem item : session().getFeatureContainer().getTopbarContainer().getTopbarPageController()
                .getState().getValue().getRightItems()) {
            if (item.getTag().equals(tag)) return item;
        }
        throw new AssertionError("no top bar item " + tag);
    }

    // Phone: the root page shows the scene pager on the primary (speaker) scene; ASL adds its scene.
    @Test
    @Config(instrumentedPackages = {"us.zoom.component.businessline.meeting.lifecycle", "us.zoom.proguard.NativeLibLoader", "pages0."})
    public void phoneLayoutPagesOverScenesFromTheSpeakerScene() throws Exception {
        meetingScreenWhenReady();
        // Both controls have to show before the scene can be checked.
        await(() -> shown("switch scene") && shown("ASL On/Off"));
        assertEquals("meeting_mainscene_primary",
                session().getLayoutContainer().getMeetingScenePageCtrl().sceneInfoFlow().getValue().getSelectedScene());
        // The ASL page stays absent until ASL is turned on.
        assertFalse(shown("ASL Page"));

        // ASL is turned on before the switch; the switch then selects the ASL scene and its page
        // shows.
        tap("ASL On/Off");
        tap("switch scene");
        await(() -> "meeting_mainscene_asl".equals(
                session().getLayoutContainer().getMeetingScenePageCtrl().sceneInfoFlow().getValue().getSelectedScene())
                && shown("ASL Page"));
    }

    // Tablet: speaker page at the root; the participants button and a chat event open the right panel.
    @Test
    @Config(qualifiers = "sw800dp-w1280dp-h800dp-land",
            instrumentedPackages = {"us.zoom.component.businessline.meeting.lifecycle", "us.zoom.proguard.NativeLibLoader", "pages1."})
    public void tabletLayoutShowsSpeakerAndOpensTheRightPanel() throws Exception {
        meetingScreenWhenReady();
        // The sw800dp landscape qualifiers give the tablet layout, whose root page starts on the
        // speaker page.
        await(() -> "tablet_root_speaker".equals(session().getLayoutContainer().getTabletRootPageCtrl().getRootPage().getValue()));
        assertFalse(shown("Plist Page"));

        tap(app.getString(us.zoom.videomeetings.R.string.zm_btn_participants));
        await(() -> shown("Plist Page"));

        // A Chat SHOW event on the session's event bus replaces the participants page with the
        // chat page in the right panel.
        session().getEventBus().emitFeatureDisplayEventInScope(session().getMainScope(),
                new ZmFeatureDisplayEvent.Chat(ZmFeatureDisplayEvent.Action.SHOW));
        await(() -> shown("Chat Page") && !shown("Plist Page"));

        // The participants button brings its page back over chat; a second tap closes the panel,
        // leaving neither page shown.
        tap(app.getString(us.zoom.videomeetings.R.string.zm_btn_participants));
        await(() -> shown("Plist Page"));
        tap(app.getString(us.zoom.videomeetings.R.string.zm_btn_participants));
        await(() -> !shown("Plist Page") && !shown("Chat Page"));
    }

    // A tap hides and shows the bars; the toolbar's video, reactions and leave menu.
    @Test
    @Config(instrumentedPackages = {"us.zoom.component.businessline.meeting.lifecycle", "us.zoom.proguard.NativeLibLoader", "pages2."})
    public void controlPageTogglesBarsAndToolbarActs() throws Exception {
        meetingScreenWhenReady();
        String title = app.getString(us.zoom.videomeetings.R.string.zm_app_name);
        // With the shadows' default audio state, the toolbar shows the Unmute label.
        String mute = app.getString(us.zoom.videomeetings.R.string.zm_btn_unmute);
        assertTrue(shown(mute));

        // The first tap hides both the title and the toolbar, and the second shows them again.
        tapScreen();
        await(() -> !shown(title) && !shown(mute));
        tapScreen();
        await(() -> shown(title) && shown(mute));

        // The video button's label flips from start to stop.
        tap(app.getString(us.zoom.videomeetings.R.string.zm_btn_start_video));
        await(() -> shown(app.getString(us.zoom.videomeetings.R.string.zm_btn_stop_video)));

        // The reactions button opens a popup holding the reaction string; tapping that reaction
        // closes the popup.
        tap(app.getString(us.zoom.videomeetings.R.string.zm_btn_reactions_324770));
        await(() -> shown("\uD83D\uDC4F"));
        tap("\uD83D\uDC4F");
        await(() -> !shown("\uD83D\uDC4F"));

        // For a user who is not host, the leave menu offers leave and cancel but no end-for-all
        // entry.
        tap(app.getString(us.zoom.videomeetings.R.string.zm_btn_leave_meeting));
        String leave = app.getString(us.zoom.videomeetings.R.string.zm_sip_meet_inmeeting_dialog_leave_108086);
        String cancel = app.getString(us.zoom.videomeetings.R.string.zm_btn_cancel);
        await(() -> shown(leave) && shown(cancel));
        assertFalse(shown(app.getString(us.zoom.videomeetings.R.string.zm_sip_meet_inmeeting_dialog_end_108086)));
        tap(cancel);
        await(() -> !shown(leave));
    }

    // The top bar's title; its layout menu switches the tablet's root page to the gallery and back.
    @Test
    @Config(qualifiers = "sw800dp-w1280dp-h800dp-land",
            instrumentedPackages = {"us.zoom.component.businessline.meeting.lifecycle", "us.zoom.proguard.NativeLibLoader", "pages3."})
    public void topBarLayoutMenuSwitchesSpeakerAndGallery() throws Exception {
        meetingScreenWhenReady();
        assertTrue(shown(app.getString(us.zoom.videomeetings.R.string.zm_app_name)));

        // The layout button is clicked through its top bar item's onClick, opening a menu with
        // both the gallery and speaker entries.
        topbarItem("btn_layout_mode").getOnClick().invoke();
        String gallery = app.getString(us.zoom.videomeetings.R.string.zm_description_menu_layout_mode_gallery_786528);
        String speaker = app.getString(us.zoom.videomeetings.R.string.zm_description_menu_layout_mode_speaker_786528);
        await(() -> shown(gallery) && shown(speaker));
        // Choosing gallery switches the tablet root page and closes the menu.
        tap(gallery);
        await(() -> "tablet_root_gallery".equals(session().getLayoutContainer().getTabletRootPageCtrl().getRootPage().getValue())
                && !shown(speaker));

        // The menu opens again and speaker switches the root page back.
        topbarItem("btn_layout_mode").getOnClick().invoke();
        await(() -> shown(speaker));
        tap(speaker);
        await(() -> "tablet_root_speaker".equals(session().getLayoutContainer().getTabletRootPageCtrl().getRootPage().getValue()));
    }

    // Rule: the host's end menu offers "End for all" above "Leave"; choosing it ends the meeting and closes the screen.
    @Test
    @Config(instrumentedPackages = {"us.zoom.component.businessline.meeting.lifecycle", "us.zoom.proguard.NativeLibLoader", "pages4."})
    public void hostEndsTheMeetingForAll() throws Exception {
        // Set before launch, so the meeting starts with this user as host and the toolbar shows
        // the end-meeting button.
        ShadowMeetingMyself.host = true;
        ZmMainMeetingActivity screen = meetingScreenWhenReady();
        tap(app.getString(us.zoom.videomeetings.R.string.zm_btn_end_meeting));
        String endForAll = app.getString(us.zoom.videomeetings.R.string.zm_sip_meet_inmeeting_dialog_end_108086);
        await(() -> shown(endForAll)
                && shown(app.getString(us.zoom.videomeetings.R.string.zm_sip_meet_inmeeting_dialog_leave_108086)));
        // Ending for all moves the state to Leaved and finishes the meeting activity.
        tap(endForAll);
        await(() -> MeetingManager.getStateHolder().getCurrentState() == IZmMeetingState.Leaved);
        await(screen::isFinishing);
    }

    // Rule: the mute button follows the engine's audio: joined audio that is not muted shows "Mute".
    @Test
    @Config(instrumentedPackages = {"us.zoom.component.businessline.meeting.lifecycle", "us.zoom.proguard.NativeLibLoader", "pages5."})
    public void toolbarAudioButtonFollowsTheEngine() throws Exception {
        // Set before launch, so the audio that the shadow reports at join time is not muted.
        ShadowMeetingMyself.muted = false;
        meetingScreenWhenReady();
        // The mute label shows and the join-audio label does not.
        assertTrue(shown(app.getString(us.zoom.videomeetings.R.string.zm_btn_mute)));
        assertFalse(shown(app.getString(us.zoom.videomeetings.R.string.zm_btn_join_audio_98431)));
    }
}
