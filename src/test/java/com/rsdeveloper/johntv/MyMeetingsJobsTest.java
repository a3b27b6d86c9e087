/*
 * Drives the meetings tab through its PMI menu, the PMI button's visibility, room pairing with and
 * without microphone permission, the QR-code error and the calendar authorization banner. Before
 * each test the SDK application is initialized, a signed-in profile with a fixed PMI is installed
 * and a meeting with that number is scheduled. After each test any running meeting is left,
 * waiting until the status is idle, and sign-on, profile and pair state are cleared so no test
 * inherits another's state. Each test opens the tab the way the app does, from a host screen's
 * started intent, then taps views and reads dialogs found by their tags.
 */
package com.rsdeveloper.johntv;

import static com.rsdeveloper.johntv.JobTests.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.belrozo.videobox.JoinByURLActivity;
import com.belrozo.videobox.SimpleActivity;
import com.belrozo.videobox.common.user.PTUserProfile;
import com.belrozo.videobox.fragment.IMMyMeetingsFragment;
import com.belrozo.videobox.fragment.ZRRequireRecordPermissionTipDialog;
import com.belrozo.videobox.ptapp.MeetingInfoProtos;
import com.belrozo.videobox.ptapp.PTUI;
import com.belrozo.videobox.ptapp.ZmPTApp;
import com.belrozo.videobox.ptapp.ZmZRMgr;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import us.zoom.libtools.storage.PreferenceUtil;
import us.zoom.module.api.zr.IZmZRService;
import us.zoom.proguard.ContextMenuDialog;
import us.zoom.proguard.EditPMIFragment;
import us.zoom.proguard.FragmentDialogUtil;
import us.zoom.proguard.UserProfileProvider;
import us.zoom.proguard.ZRAudioPermissionDialog;
import us.zoom.proguard.ZRErrorDialog;
import us.zoom.sdk.MeetingService;
import us.zoom.sdk.MeetingStatus;
import us.zoom.sdk.ZoomSDK;
import us.zoom.videomeetings.R;

/** The meetings tab: the PMI menu and room pairing. */
@RunWith(RobolectricTestRunner.class)
public class MyMeetingsJobsTest {
    /**
     * Appears in the menu grouped three-four-four as "123 4567 8901", and as confno in the start
     * URL.
     */
    private static final long PMI = 12345678901L;
    private final Application app = RuntimeEnvironment.getApplication();
    private PTUserProfile profile;

    @Before
    public void signedInWithPmi() {
        // Runs before a profile is installed, so every test begins with a freshly initialized
        // application.
        com.belrozo.videobox.VideoBoxApplication.initializeForSDK(app, false, 0, 0, false);
        profile = new PTUserProfile("u-mymeet");
        profile.setAccountInfo("host@example.com", "host.example.com/my/host", PMI, false);
        UserProfileProvider.setUserProfile(profile);
        ZmPTApp.getInstance().getLoginApp().setWebSignedOn(true);
        // The scheduled meeting supplies the topic and join URL that the invitation test expects
        // in the subject and text.
        ZmPTApp.getInstance().getConfApp().getMeetingHelper().scheduleMeeting(
                new MeetingInfoProtos.MeetingInfoProto(PMI, "Host's room", "https://example.com/j/" + PMI, ""));
    }

    @After
    public void signOut() throws InterruptedException {
        MeetingService service = ZoomSDK.getInstance().getMeetingService();
        // Leaves only a meeting that is not idle, then blocks until the status returns to idle so
        // the next test cannot start while a meeting is still running.
        if (service != null && service.getMeetingStatus() != MeetingStatus.MEETING_STATUS_IDLE) {
            service.leaveCurrentMeeting(false);
            await(() -> service.getMeetingStatus() == MeetingStatus.MEETING_STATUS_IDLE);
        }
        ZmPTApp.getInstance().getLoginApp().setWebSignedOn(false);
        UserProfileProvider.setUserProfile(null);
        // Clears the pairing state left by the pairing tests, whose assertions expect Normal at
        // the start.
        ZmZRMgr.getInstance().resetPairState();
    }

    /** Opens the meetings tab from a screen of the app, as showActivity does, and shows it. */
    private SimpleActivity meetingsTab() {
        // showActivity only starts an intent naming the fragment class; that intent is checked,
        // then used to build the real screen, and idling lets the fragment attach and lay out.
        SimpleActivity host = Robolectric.buildActivity(SimpleActivity.class).setup().get();
        IMMyMeetingsFragment.showActivity(host);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(IMMyMeetingsFragment.class.getName(), next.getStringExtra(SimpleActivity.EXTRA_FRAGMENT_CLASS));
        SimpleActivity screen = Robolectric.buildActivity(SimpleActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /**
     * The fragment is found under its class name as tag; the cast fails if another fragment holds
     * that tag.
     */
    private static IMMyMeetingsFragment tab(SimpleActivity screen) {
        return (IMMyMeetingsFragment) screen.getSupportFragmentManager()
                .findFragmentByTag(IMMyMeetingsFragment.class.getName());
    }

    /** Taps the PMI button; returns the menu's list. */
    private static ListView openPmiMenu(SimpleActivity screen) {
        // Each call clicks the button again, so every menu action in a test gets a freshly shown
        // menu.
        screen.findViewById(R.id.btnPMI).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment menu = (DialogFragment) screen.getSupportFragmentManager()
                .findFragmentByTag(ContextMenuDialog.class.getName());
        assertNotNull("no PMI menu", menu);
        // requireDialog throws if the fragment has no dialog, which fails the test before findList
        // runs.
        return findList(menu.requireDialog().getWindow().getDecorView());
    }

    /**
     * Same pre-order search as in the messenger test: the first ListView in the tree, or null.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static List<String> labels(ListView list) {
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Uses each item's toString, the same text tapEntry searches for.
            labels.add(list.getAdapter().getItem(i).toString());
        }
        return labels;
    }

    private static void tapEntry(ListView list, String label) {
        int position = labels(list).indexOf(label);
        // The label doubles as the failure message when the entry is absent.
        assertTrue(label, position >= 0);
        list.performItemClick(null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    // The PMI menu offers start, invite and edit; each does its action.
    @Test
    public void pmiMenuStartsInvitesAndEdits() throws Exception {
        SimpleActivity screen = meetingsTab();
        ListView menu = openPmiMenu(screen);
        // The test expects Start Meeting in the first entry when no meeting is running; the
        // running-meeting test expects Return to Meeting there instead.
        assertEquals(List.of("Start Meeting", "Send Invitation", "Edit Meeting"), labels(menu));
        TextView number = menu.getRootView().findViewById(R.id.txtMeetingNo);
        assertEquals("123 4567 8901", number.getText().toString());

        // The invitation goes out as a chooser wrapping the send intent, so the text and subject
        // are read from the inner EXTRA_INTENT.
        tapEntry(openPmiMenu(screen), "Send Invitation");
        Intent share = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Join my meeting: https://example.com/j/" + PMI + " (Meeting ID: " + PMI + ")",
                send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("Please join meeting: Host's room", send.getStringExtra(Intent.EXTRA_SUBJECT));
        // Sending the invitation also leaves an "invite.ics" file behind, which this check
        // requires.
        assertNotNull(ZmPTApp.getInstance().getConfApp().getMeetingHelper().getIcsFile("invite.ics"));

        tapEntry(openPmiMenu(screen), "Edit Meeting");
        assertEquals(EditPMIFragment.class.getName(),
                shadowOf(screen).getNextStartedActivity().getStringExtra(SimpleActivity.EXTRA_FRAGMENT_CLASS));

        // Starting goes through JoinByURLActivity with a start URL; building that activity
        // processes the URL, and await blocks until the active meeting number equals the PMI and a
        // meeting is running.
        tapEntry(openPmiMenu(screen), "Start Meeting");
        Intent start = shadowOf(screen).getNextStartedActivity();
        assertEquals(JoinByURLActivity.class.getName(), start.getComponent().getClassName());
        assertTrue(start.getDataString(), start.getDataString().contains("/start?confno=" + PMI));
        Robolectric.buildActivity(JoinByURLActivity.class, start).setup();
        await(() -> ZmPTApp.getInstance().getConfApp().getActiveMeetingNo() == PMI
                && ZmPTApp.getInstance().getConfApp().isInMeeting());
    }

    // Rule: while the PMI meeting runs, the menu offers to return to it instead of starting it.
    @Test
    public void pmiMenuReturnsToRunningPmiMeeting() throws Exception {
        ZmPTApp.ConfApp conf = ZmPTApp.getInstance().getConfApp();
        // Starting by URL must be accepted before the tab opens, so the menu is built while the
        // PMI meeting runs.
        assertTrue(conf.onUrlAction("https://example.com/start?confno=" + PMI + "&zak=z&uname=Host"));
        await(conf::isInMeeting);
        ListView menu = openPmiMenu(meetingsTab());
        assertEquals(List.of("Return to Meeting", "Send Invitation", "Edit Meeting"), labels(menu));
        // Leaving here and waiting for idle means signOut finds no running meeting to end.
        conf.leave(false);
        await(() -> conf.getConfStatus() == ZmPTApp.CONF_STATUS_IDLE);
    }

    // Rule: when the account turns the PMI off, the PMI button goes.
    @Test
    public void pmiButtonHiddenWhenAccountDisablesPmi() {
        SimpleActivity screen = meetingsTab();
        // The empty URL and the final true flag update the account; the dispatch then tells the
        // open tab to re-read it.
        profile.setAccountInfo("host@example.com", "", PMI, true);
        PTUI.getInstance().dispatchProfileChangeDisablePMI(1);
        // No looper idle comes first, so the test expects the button to be hidden during the
        // dispatch call itself.
        assertEquals(View.GONE, screen.findViewById(R.id.btnPMI).getVisibility());
    }

    // Without the microphone permission room pairing does not start: first a tip, then the
    // settings hint.
    @Test
    public void roomPairingRefusedWithoutMicrophone() {
        shadowOf(app).denyPermissions(android.Manifest.permission.RECORD_AUDIO);
        // A false flag makes the first pairing tap show the tip dialog rather than the settings
        // hint.
        PreferenceUtil.saveBooleanValue("ZM_APP_PERMISSIONS_ZR_ULTRASOUND_KEY", false);
        SimpleActivity screen = meetingsTab();
        screen.findViewById(R.id.panelPairRoom).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment tip = (DialogFragment) screen.getSupportFragmentManager()
                .findFragmentByTag(ZRRequireRecordPermissionTipDialog.TAG);
        assertNotNull(tip);
        ((AlertDialog) tip.requireDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(tab(screen).getChildFragmentManager().findFragmentByTag(ZRAudioPermissionDialog.TAG));
        assertEquals(IZmZRService.ZRDetectState.Normal, ZmZRMgr.getInstance().getState());
        // No system permission request was made, and the flag is now true, so the tip will not be
        // shown again.
        assertNull(shadowOf(screen).getLastRequestedPermission());
        assertTrue(PreferenceUtil.readBooleanValue("ZM_APP_PERMISSIONS_ZR_ULTRASOUND_KEY", false));
    }

    // Rule: with the microphone allowed, a tap starts the ultrasound search for a room.
    @Test
    public void roomPairingSearchesWithMicrophone() {
        shadowOf(app).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        SimpleActivity screen = meetingsTab();
        screen.findViewById(R.id.panelPairRoom).performClick();
        // No idle is needed: the tap sets the detection state synchronously when the permission is
        // granted.
        assertEquals(IZmZRService.ZRDetectState.Detecting_By_UltraSound, ZmZRMgr.getInstance().getState());
    }

    // Rule: the microphone refused in the system's request leads to the app-settings dialog, no search.
    @Test
    public void deniedPermissionResultShowsSettingsDialog() {
        shadowOf(app).denyPermissions(android.Manifest.permission.RECORD_AUDIO);
        SimpleActivity screen = meetingsTab();
        // Calls the tab's permission callback directly with request code 1000 and a -1 grant,
        // which is PackageManager.PERMISSION_DENIED, in place of a system dialog.
        tab(screen).onRequestPermissionsResult(1000, new String[]{android.Manifest.permission.RECORD_AUDIO},
                new int[]{-1});
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(screen.getSupportFragmentManager().findFragmentByTag(FragmentDialogUtil.TAG));
        assertEquals(IZmZRService.ZRDetectState.Normal, ZmZRMgr.getInstance().getState());
    }

    // Rule: a QR-code search that found no room shows the error with its code and resets the search.
    @Test
    public void qrCodeSearchWithoutRoomShowsError() {
        SimpleActivity screen = meetingsTab();
        // A null room with code 7 stands for a QR search that found nothing; idling lets the error
        // dialog appear.
        ZmZRMgr.getInstance().onDetectedByQRCode(null, 7);
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment error = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(ZRErrorDialog.TAG);
        assertNotNull(error);
        assertEquals(IZmZRService.ZRDetectState.Normal, ZmZRMgr.getInstance().getState());
    }

    // Rule: an expired calendar authorization shows its banner until the calendar reports success.
    @Test
    public void calendarAuthBannerFollowsCalendarResult() {
        // The calendar state is set before the tab opens, so the banner is shown from the tab's
        // first layout.
        profile.setCalendarState(30096105, "https://example.com/calendar/auth", false);
        SimpleActivity screen = meetingsTab();
        TextView banner = screen.findViewById(R.id.txtCalAuthExpiredMsg);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(screen.getString(R.string.zm_calendar_auth_365_expired_834461), banner.getText().toString());
        // This result, given as 26 and 0, hides the banner, checked without idling the looper.
        PTUI.getInstance().dispatchCalendarEventResult(26, 0);
        assertEquals(View.GONE, banner.getVisibility());
    }
}
