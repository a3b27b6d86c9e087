/*
 * Robolectric tests that drive module services through real activities and fragments and then
 * check shared singletons: the room-pairing manager, the events lobby engine, the conference app,
 * the docs-share helper, feature flags and the service registry. Each test builds its screens with
 * Robolectric and pushes state into those singletons. It then idles the main looper or polls with
 * `await` until an asynchronous result shows. Recursive helpers search view trees for the action
 * sheet's list, its title text or the pairing dialog's edit field, and they tap sheet entries by
 * their adapter text. `tearDown` resets every singleton a test can leave changed, so each test
 * starts unpaired, with no lobby host and with no meeting.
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
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.SimpleActivity;
import com.belrozo.videobox.common.user.PTUserProfile;
import com.belrozo.videobox.conference.ui.ZmConfActivity;
import com.belrozo.videobox.conference.ui.fragment.ZmPersonalMeetingFragment;
import com.belrozo.videobox.fragment.IMMyMeetingsFragment;
import com.belrozo.videobox.fragment.SettingAudioFragment;
import com.belrozo.videobox.fragment.settings.ringtone.SettingRingtoneConfigFragment;
import com.belrozo.videobox.ptapp.PTAppProtos;
import com.belrozo.videobox.ptapp.ZmPTApp;
import com.belrozo.videobox.ptapp.ZmZRMgr;
import com.belrozo.videobox.ptapp.zr.PairedRoomInfo;
import com.belrozo.videobox.webwb.launcher.WebWbLauncherIntent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import us.zoom.internal.jni.helper.ZoomMeetingSDKShareHelper;
import us.zoom.meeting.inperson.ZmPersonalMeetingMgr;
import us.zoom.module.api.zr.IZmZRService;
import us.zoom.proguard.CompanionModeManager;
import us.zoom.proguard.ConfFeatureFlags;
import us.zoom.proguard.ContextMenuDialog;
import us.zoom.proguard.OnZoomLogicManager;
import us.zoom.proguard.OnZoomZappInstance;
import us.zoom.proguard.ServiceRegistry;
import com.belrozo.videobox.webwb.launcher.ShareDialogLauncher;
import us.zoom.proguard.ShareTypeSelectDialog;
import us.zoom.proguard.SpeakerTagController;
import us.zoom.proguard.SpeakerTagModule;
import us.zoom.proguard.UserProfileProvider;
import us.zoom.proguard.ZMPairRoomDialog;
import us.zoom.proguard.ZappInstanceHolder;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;
import us.zoom.zapp.internal.jni.ZmOnZoomApp;
import us.zoom.zapp.onzoom.ZmOnZoomFragment;

/** Module services the program looks up: room pairing, docs share state, captions, ringtones, meeting-screen services. */
@RunWith(RobolectricTestRunner.class)
public class MeetingServicesJobsTest {
    /**
     * The Robolectric application, used here to grant or deny permissions, resolve string
     * resources and build intents.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs after every test, including failed ones. The singletons below are reached through
     * static accessors, so their state would otherwise carry into the next test.
     */
    @After
    public void tearDown() throws InterruptedException {
        ZmZRMgr.getInstance().unpairZR();
        ZmZRMgr.getInstance().resetPairState();
        ZappInstanceHolder.setInstance(null);
        OnZoomLogicManager.getLogic().setHost(null);
        CompanionModeManager.getInstance().setInCompanionMode(false);
        ZmPTApp.ConfApp conf = ZmPTApp.getInstance().getConfApp();
        // Leaving is asynchronous, so the wait below blocks until the conference reports idle.
        // Without it, a following test could start while the meeting still ends.
        conf.leave(false);
        await(() -> conf.getConfStatus() == ZmPTApp.CONF_STATUS_IDLE);
    }

    private static PairedRoomInfo room(String name) {
        return new PairedRoomInfo(new PTAppProtos.DetectZoomRoomResponse(name, name + "@rooms.example", "ABC123",
                "example.com", "", "res-1", false, false, false), "", "");
    }

    /** The events lobby page as the engine opens it; returns the lobby engine once the page is its host. */
    private ZmOnZoomApp eventsPage() throws InterruptedException {
        // The listener reports that the lobby user is the logged-in user and ignores hybrid info
        // events.
        OnZoomZappInstance instance = new OnZoomZappInstance(new OnZoomZappInstance.Listener() {
            @Override
            public boolean isLobbyUserIdSameAsLoginUserId() {
                return true;
            }

            @Override
            public void onHybridInfoEvent(String info) {
            }
        });
        // Set before the page is built, because the engine returned below is read from this
        // instance. tearDown clears the holder afterwards.
        ZappInstanceHolder.setInstance(instance);
        // Arguments for ZmOnZoomFragment: lobby UI on, plus the app id and target URL the page
        // opens with.
        Bundle args = new Bundle();
        args.putBoolean("isLoadLobbyUI", true);
        args.putString("appId", "events-app");
        args.putString("targetUrl", "https://events.example/e/lobby");
        // SimpleActivity shows the fragment class named in its extras, with the given arguments.
        // setup() runs create, start and resume.
        Robolectric.buildActivity(SimpleActivity.class, new Intent(app, SimpleActivity.class)
                .putExtra(SimpleActivity.EXTRA_FRAGMENT_CLASS, ZmOnZoomFragment.class.getName())
                .putExtra(SimpleActivity.EXTRA_FRAGMENT_ARGS, args)).setup();
        // The host is attached asynchronously. Tests call getHost() right after this method
        // returns, so it must not be null by then.
        await(() -> OnZoomLogicManager.getLogic().getHost() != null);
        return instance.getOnZoomApp();
    }

    /**
     * Finds the lobby fragment in whichever activity is in front, using its class-name tag.
     * Returns null if no fragment was added under that tag.
     */
    private static Fragment eventsPageFragment() {
        return ZMActivity.getFrontActivity().getSupportFragmentManager().findFragmentByTag(ZmOnZoomFragment.class.getName());
    }

    /**
     * Depth-first search that returns the first ListView at or under view, or null. The instanceof
     * test in the loop condition ends the loop at once for views that have no children.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = findList(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The entries of the sheet shown in fm, after checking its title. */
    private static ListView sheet(FragmentManager fm, String title) {
        // Idles first so that pending fragment transactions have shown the sheet before it is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment menu = (DialogFragment) fm.findFragmentByTag(ContextMenuDialog.class.getName());
        assertNotNull("no action sheet", menu);
        View root = menu.requireDialog().getWindow().getDecorView();
        // Fails with the expected title as its message when no text view in the sheet's window
        // shows exactly that title.
        assertNotNull(title, findText(root, title));
        return findList(root);
    }

    /**
     * Depth-first search for a TextView whose whole text equals text. A view showing "Chime tone"
     * does not match "Chime".
     */
    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = findText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Matches entries by the adapter item's toString(), so entry must equal that string exactly.
     * performItemClick gets a null view, with position and id both set to i, and the looper is
     * idled so the click's effects run before the caller checks them.
     */
    private static void tap(ListView list, String entry) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (entry.equals(list.getAdapter().getItem(i).toString())) {
                list.performItemClick(null, i, i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no entry " + entry);
    }

    // Item 3: the events page's pair button finds the room by ultrasound and tells the lobby; its unpair sheet unpairs it.
    @Test
    public void eventsPagePairsTheRoomFoundByUltrasoundAndUnpairsIt() throws Exception {
        // With the microphone granted, a pair request goes straight to ultrasound detection, as
        // the next assertion checks.
        shadowOf(app).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        ZmOnZoomApp lobby = eventsPage();
        OnZoomLogicManager.getLogic().getHost().onPairZoomRoomRequested();
        assertEquals(IZmZRService.ZRDetectState.Detecting_By_UltraSound, ZmZRMgr.getInstance().getState());

        // Reporting a found room ends the search. The lobby then learns of the pairing
        // asynchronously, hence the await.
        ZmZRMgr.getInstance().onZoomRoomDetected(room("Huddle"), 0);
        await(lobby::isRoomPaired);
        assertEquals(IZmZRService.ZRDetectState.Normal, ZmZRMgr.getInstance().getState());
        // The lobby holds the paired room as bytes. Decoded as UTF-8, they contain the "ABC123"
        // that room() put in.
        assertTrue(new String(lobby.getPairedRoomInfo(), java.nio.charset.StandardCharsets.UTF_8).contains("ABC123"));

        // The unpair sheet opens in the lobby fragment's child fragment manager. Its title is
        // zm_zr_paired_room_msg formatted with the room's name, here "Huddle".
        OnZoomLogicManager.getLogic().getHost().unpairZoomRoom();
        tap(sheet(eventsPageFragment().getChildFragmentManager(), app.getString(R.string.zm_zr_paired_room_msg, "Huddle")),
                app.getString(R.string.zm_zr_unpair_room));
        await(() -> !lobby.isRoomPaired());
        assertFalse(ZmZRMgr.getInstance().hasPairedZRInfo());
    }

    /** Types code into the pairing dialog in front and confirms it. */
    private static void pairByCode(String code) {
        // Idles so the dialog's transaction has finished. It then fills the first EditText in the
        // dialog window and presses the positive button, which only a confirmed entry triggers.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) ZMActivity.getFrontActivity().getSupportFragmentManager()
                .findFragmentByTag(ZMPairRoomDialog.TAG);
        assertNotNull("no pairing dialog", dialog);
        AlertDialog alert = (AlertDialog) dialog.requireDialog();
        EditText field = findEdit(alert.getWindow().getDecorView());
        field.setText(code);
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Same depth-first search as findList, for the first EditText.
     */
    private static EditText findEdit(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = findEdit(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    // Rule of item 3: no room heard by ultrasound: the sheet offers pairing by the room's sharing code, which pairs it.
    @Test
    public void roomNotHeardIsPairedByItsSharingCode() throws Exception {
        shadowOf(app).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        ZmOnZoomApp lobby = eventsPage();
        OnZoomLogicManager.getLogic().getHost().onPairZoomRoomRequested();
        // A null room ends the ultrasound search with nothing found. The failure sheet appears in
        // the front activity's manager, not in the lobby fragment's.
        ZmZRMgr.getInstance().onZoomRoomDetected(null, 5);
        tap(sheet(ZMActivity.getFrontActivity().getSupportFragmentManager(), app.getString(R.string.zm_zr_pair_failed_title)),
                app.getString(R.string.zm_btn_pair_room));

        pairByCode("ABC123");
        // After the code is confirmed, the manager is searching by sharing code, and a fragment
        // tagged with that state's name is showing.
        assertEquals(IZmZRService.ZRDetectState.Detecting_By_SharingCodeOrJID, ZmZRMgr.getInstance().getState());
        assertNotNull(ZMActivity.getFrontActivity().getSupportFragmentManager()
                .findFragmentByTag(IZmZRService.ZRDetectState.Detecting_By_SharingCodeOrJID.name()));
        // The search by code succeeds when a room is reported, and the lobby then sees the
        // pairing.
        ZmZRMgr.getInstance().onZoomRoomDetected(room("Board room"), 0);
        await(lobby::isRoomPaired);
    }

    // Rule of item 3: the microphone refused in the system's request leads to pairing by code, not a search.
    @Test
    public void microphoneRefusedOffersPairingByCode() throws Exception {
        shadowOf(app).denyPermissions(android.Manifest.permission.RECORD_AUDIO);
        eventsPage();
        OnZoomLogicManager.getLogic().getHost().onPairZoomRoomRequested();
        // Robolectric shows no system permission prompt, so the result is handed straight to the
        // fragment. The grant result -1 is PackageManager.PERMISSION_DENIED.
        eventsPageFragment().onRequestPermissionsResult(1001, new String[] {android.Manifest.permission.RECORD_AUDIO}, new int[] {-1});
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(ZMActivity.getFrontActivity().getSupportFragmentManager().findFragmentByTag(ZMPairRoomDialog.TAG));
        // The state stays Normal, so no ultrasound search was started. Only the code dialog
        // appears.
        assertEquals(IZmZRService.ZRDetectState.Normal, ZmZRMgr.getInstance().getState());
    }

    // Item 3: the paired room joins a meeting: the meetings tab offers the ways to join it and joins here as its companion.
    @Test
    public void roomMeetingInProgressIsJoinedAsCompanionFromTheMeetingsTab() throws Exception {
        UserProfileProvider.setUserProfile(new PTUserProfile("u-zr"));
        // Detection followed by a found room leaves "Huddle" paired before the meetings tab opens.
        ZmZRMgr.getInstance().detectZoomRoomForZRC("", "", null);
        ZmZRMgr.getInstance().onZoomRoomDetected(room("Huddle"), 0);
        SimpleActivity host = Robolectric.buildActivity(SimpleActivity.class).setup().get();
        // showActivity only records a started intent under Robolectric, so the tab's activity is
        // built from that intent.
        IMMyMeetingsFragment.showActivity(host);
        SimpleActivity tab = Robolectric.buildActivity(SimpleActivity.class, shadowOf(host).getNextStartedActivity())
                .setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // The paired room reports meeting number 864213579. The tab shows the in-progress sheet,
        // and the join-as-companion entry joins that same number.
        ZmZRMgr.getInstance().onZRMeetingChanged(864213579L);
        tap(sheet(tab.getSupportFragmentManager(), app.getString(R.string.zm_msg_conf_in_progress)),
                app.getString(R.string.zm_meeting_setting_join_room_method_join_from_room_and_as_companion_782444));
        ZmPTApp.ConfApp conf = ZmPTApp.getInstance().getConfApp();
        await(conf::isInMeeting);
        assertEquals(864213579L, conf.getActiveMeetingNo());
        // Joining this way also switches companion mode on, which tearDown switches off again.
        assertTrue(CompanionModeManager.getInstance().isInCompanionMode());
        UserProfileProvider.setUserProfile(null);
    }

    // Item 7: a document shared by someone else blocks a share launch with its tip; the presenter's own does not.
    @Test
    public void documentSharedByAnotherBlocksTheShareLaunch() throws Exception {
        JobTests.joinMeeting(app, "246813579");
        ZmPTApp.ConfApp conf = ZmPTApp.getInstance().getConfApp();
        // Adds a second participant and keeps the node id that the docs share is started for.
        long bob = conf.addUser("Bob").nodeId;
        assertTrue(ZoomMeetingSDKShareHelper.getInstance().startDocsShare(bob));
        ZmConfActivity meeting = Robolectric.buildActivity(ZmConfActivity.class).setup().get();
        // With the docs share owned by someone else, the launch only shows the not-presenter
        // toast, and no share-type dialog is added.
        WebWbLauncherIntent.Companion.launchWebWb(ShareDialogLauncher.INSTANCE, meeting);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.zm_share_tip_docs_not_presenter), ShadowToast.getTextOfLatestToast());
        assertNull(meeting.getSupportFragmentManager().findFragmentByTag(ShareTypeSelectDialog.TAG));

        // Once the share belongs to this user's own node, the same launch opens the share-type
        // dialog.
        assertTrue(ZoomMeetingSDKShareHelper.getInstance().startDocsShare(conf.getMyNodeId()));
        WebWbLauncherIntent.Companion.launchWebWb(ShareDialogLauncher.INSTANCE, meeting);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(meeting.getSupportFragmentManager().findFragmentByTag(ShareTypeSelectDialog.TAG));
    }

    // Item 8: the in-person meeting page turns the meeting's live captions on once the meeting started.
    @Test
    public void inPersonMeetingStartsLiveCaptions() throws Exception {
        ZMActivity activity = Robolectric.buildActivity(ZMActivity.class).setup().get();
        // A container with a generated id gives the personal meeting UI a view to be placed into.
        FrameLayout container = new FrameLayout(activity);
        container.setId(View.generateViewId());
        activity.setContentView(container);
        shadowOf(app).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        ZmPersonalMeetingFragment.showPersonalMeetingUI(activity, container.getId());
        shadowOf(Looper.getMainLooper()).idle();
        // Captions are off before the meeting starts, so the wait below shows that starting the
        // meeting turned them on.
        assertFalse(ConfFeatureFlags.isTranscriptionOn());
        assertTrue(ZmPTApp.getInstance().getConfApp().onUrlAction(
                "https://meet.example.test/start?confno=5550001&zak=zak-1&uname=Host&f2f=1&topic=Standup"));
        await(ConfFeatureFlags::isTranscriptionOn);
    }

    /** The device's media store with two ringtones, as the ringtone manager reads it. */
    public static final class DeviceRingtones extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            String[] titles = uri.getPath().contains("internal") ? new String[] {"Chime", "Marimba"} : new String[0];
            for (int i = 0; i < titles.length; i++) {
                Object[] row = new Object[projection.length];
                for (int c = 0; c < projection.length; c++) {
                    // Fills each column by name. _id gets the row's 1-based number, any column
                    // starting with "title" gets the title, and every other column gets the URI
                    // string. For example, the projection {_id, title, title_key} on an internal
                    // URI yields (1, Chime, Chime) and (2, Marimba, Marimba).
                    row[c] = "_id".equals(projection[c]) ? (Object) (i + 1L)
                            : projection[c].startsWith("title") ? titles[i] : uri.toString();
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        /**
         * Writes and type lookups are unused by the ringtone page: they return null, or 0 rows
         * changed.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    // Item 9: audio settings show the ringtone panel; its page lists the device's ringtones.
    @Test
    public void audioSettingsListTheDeviceRingtones() {
        // Registered under the media store's authority, so the ringtone manager's queries reach
        // DeviceRingtones.
        Robolectric.setupContentProvider(DeviceRingtones.class, MediaStore.AUTHORITY);
        // Web sign-on is switched on for this test only, and the finally block switches it off
        // again whatever the outcome.
        ZmPTApp.getInstance().getLoginApp().setWebSignedOn(true);
        try {
            SimpleActivity host = Robolectric.buildActivity(SimpleActivity.class).setup().get();
            // SettingAudioFragment.show takes a fragment to start from, so a view-less fragment is
            // added to the host first.
            Fragment caller = new Fragment();
            host.getSupportFragmentManager().beginTransaction().add(caller, "host").commitNow();
            SettingAudioFragment.show(caller);
            SimpleActivity settings = Robolectric.buildActivity(SimpleActivity.class,
                    shadowOf(host).getNextStartedActivity()).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(View.VISIBLE, settings.findViewById(R.id.panelRingtone).getVisibility());

            // Tapping the ringtone option starts another SimpleActivity, and its extras name the
            // ringtone config fragment.
            settings.findViewById(R.id.optionRingtone).performClick();
            Intent next = shadowOf(settings).getNextStartedActivity();
            assertEquals(SettingRingtoneConfigFragment.class.getName(), next.getStringExtra(SimpleActivity.EXTRA_FRAGMENT_CLASS));
            SimpleActivity page = Robolectric.buildActivity(SimpleActivity.class, next).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            assertNotNull(findText(page.getWindow().getDecorView(), "Chime"));
            assertNotNull(findText(page.getWindow().getDecorView(), "Marimba"));
        } finally {
            ZmPTApp.getInstance().getLoginApp().setWebSignedOn(false);
        }
    }

    // Item 11: the meeting screen starts with its speaker-tag service, which unmuting on the in-person page reaches.
    @Test
    public void meetingScreenHasItsSpeakerTagForUnmuting() {
        shadowOf(app).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        ZmConfActivity meeting = Robolectric.buildActivity(ZmConfActivity.class).setup().get();
        // The service is looked up by the module class name in the meeting activity's registry,
        // and it must be a SpeakerTagController.
        assertTrue(ServiceRegistry.getInstance().getService(meeting, SpeakerTagModule.class.getName())
                instanceof SpeakerTagController);
        // The in-person manager's audio check reaches that service through the meeting activity.
        // The test passes if this call returns without throwing.
        ZmPersonalMeetingMgr.INSTANCE.getDependency().checkAudioStatus(meeting);
    }
}
