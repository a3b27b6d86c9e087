/*
 * Drives the app's screens under Robolectric against a backend seeded per test, checking the
 * session gate, login, logout, the meeting list, joining and host-starting meetings through
 * ZoomSDK, password change, offline retry, forced update and log sharing. Each test builds the
 * activities it needs with Robolectric.buildActivity and reads results from recorded intents,
 * toasts, dialogs, the shared preferences file and values read back by key. Asynchronous work is
 * waited for with await, which keeps idling the main looper until a condition holds. setUp resets
 * the backend and marks the network online before every test, and leaveMeeting ends any meeting
 * still running so the next test starts idle.
 */
package com.rsdeveloper.johntv;

import com.belrozo.videobox.JoinByURLActivity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import backend.BackendStandIn;

import androidx.recyclerview.widget.RecyclerView;

import com.rsdeveloper.johntv.inmeetingfunction.customizedmeetingui.MyMeetingActivity;

import models.MeetingItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.core.AppUtils;
import us.zoom.sdk.InMeetingUserInfo;
import us.zoom.sdk.MeetingParameter;
import us.zoom.sdk.MeetingService;
import us.zoom.sdk.MeetingServiceListener;
import us.zoom.sdk.MeetingStatus;
import us.zoom.sdk.ZoomSDK;

@RunWith(RobolectricTestRunner.class)
public class AppJobsTest {
    /**
     * Shared by all tests in the class run and only ever incremented, so each user created here
     * gets a fresh name, e.g. user1 first, then user2 or login2 depending on which test runs next.
     */
    private static int users;
    private BackendStandIn backend;
    private Context app;

    @Before
    public void setUp() throws Exception {
        // The app version starts at 1.0 for every test; offlineRetryAndForcedUpdate raises it to
        // 99.0 to bring up the update dialog.
        backend = BackendStandIn.start();
        backend.setAppVersion("1.0");
        app = RuntimeEnvironment.getApplication();
        // Online by default, so only tests that call setOnline(false) see an offline device.
        setOnline(true);
    }

    /**
     * Replaces the capabilities of the active network on the shadow ConnectivityManager. INTERNET
     * is always present and VALIDATED is added only when online, so offline here means an active
     * network that has INTERNET but lacks VALIDATED, not the absence of a network.
     */
    private void setOnline(boolean online) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        if (online) {
            shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        }
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    /**
     * Polls the condition up to 400 times, idling the main looper before each 25 ms sleep so
     * callbacks posted by background work can run; that bounds the wait at about 10 s of sleep
     * (400 × 25 ms). A final idle runs anything posted during the last sleep, and the assertion
     * then fails the test if the condition still does not hold.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("condition not reached", condition.getAsBoolean());
    }

    /**
     * Creates a backend user with password secret and the given number of days, then writes into
     * the preferences the values a login leaves behind, so MainActivity starts signed in. days is
     * what tests vary: 12 is shown as 12 Days left, and 0 leads to the Subscription Expired
     * dialog.
     */
    private BackendStandIn.User signedIn(int days) {
        BackendStandIn.User user = backend.addUser("user" + (++users), "secret", "Tester", days);
        prefs().edit().putBoolean("is_auth", true).putInt("user_id", user.id)
                .putString("username", user.username).putString("password", "secret").putString("name", "Tester").apply();
        return user;
    }

    private SharedPreferences prefs() {
        // Mode 0 is Context.MODE_PRIVATE; the file name must match the one the app reads, or the
        // state written by signedIn would not be seen.
        return app.getSharedPreferences("videomeeting", 0);
    }

    private static Intent nextStarted(Activity activity) {
        // getNextStartedActivity removes the intent it returns from the shadow's queue, so a
        // second call yields the next launch, and null means nothing was started.
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Three starts of MainActivity in order: offline shows the internet toast, online but signed
     * out opens LoginActivity and finishes, and signed in with 30 days stays open.
     */
    @Test
    public void sessionGate() {
        setOnline(false);
        Robolectric.buildActivity(MainActivity.class).setup();
        // The looper is idled before reading the latest toast so a toast posted during setup has
        // been shown.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Please check your internet", ShadowToast.getTextOfLatestToast());

        setOnline(true);
        MainActivity signedOut = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), nextStarted(signedOut).getComponent().getClassName());
        assertTrue(signedOut.isFinishing());

        signedIn(30);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertFalse(main.isFinishing());
    }

    @Test
    public void signInOnAnotherDeviceLogsOut() throws Exception {
        BackendStandIn.User user = signedIn(30);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(main.isFinishing());
        // The chained call with the user's deviceId key and a different device id is what the open
        // main screen is expected to react to by finishing, opening LoginActivity and leaving
        // Offline under the user's status key.
        d6.e_2.b().c().a(user.id + "/deviceId").b("another-device");
        // Finishing follows asynchronous work, so it is polled rather than asserted right after
        // the write.
        await(main::isFinishing);
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        assertEquals("Offline", d6.e_2.b().c.valueAt(user.id + "/status"));
    }

    @Test
    public void loginOpensMainAndRecordsDevice() throws Exception {
        BackendStandIn.User user = backend.addUser("login" + (++users), "pass1", "Login User", 30);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.etUsername)).setText(user.username);
        ((EditText) login.findViewById(R.id.etPassword)).setText("pass1");
        login.loginButton.performClick();
        // peekNextStartedActivity checks for a launch without consuming it, so nextStarted below
        // still finds the MainActivity intent.
        await(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        assertTrue(prefs().getBoolean("is_auth", false));
        assertEquals(user.id, prefs().getInt("user_id", 0));
        // After login the auth flag and user id are expected in the preferences, but not the
        // password that was typed in.
        assertFalse(prefs().contains("password"));
        String androidId = Settings.Secure.getString(app.getContentResolver(), Settings.Secure.ANDROID_ID);
        // The value under the user's deviceId key is expected to equal Settings.Secure.ANDROID_ID
        // of the Robolectric device.
        assertEquals(androidId, d6.e_2.b().c.valueAt(user.id + "/deviceId"));
    }

    @Test
    public void loginWithWrongPasswordShowsServerMessage() throws Exception {
        BackendStandIn.User user = backend.addUser("wrong" + (++users), "right", "Wrong", 30);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.etUsername)).setText(user.username);
        ((EditText) login.findViewById(R.id.etPassword)).setText("");
        // An empty password against the stored password right is expected to be refused with the
        // server's text in statusText.
        login.loginButton.performClick();
        // statusText starts empty, so any text means the reply has been handled.
        await(() -> login.statusText.getText().length() > 0);
        assertEquals("Invalid username or password", login.statusText.getText().toString());
        assertNull(nextStarted(login));
        // Read with default false, so a missing key also passes; what matters is that no signed-in
        // state is written.
        assertFalse(prefs().getBoolean("is_auth", false));
    }

    @Test
    public void logoutKeepsUsernameAndMarksOffline() throws Exception {
        BackendStandIn.User user = signedIn(30);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.logoutButton).performClick();
        // The logout button only asks for confirmation; the positive button of the latest dialog
        // confirms it.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Are you sure you want to logout?", shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The status turns Offline asynchronously; once it has, lastSeen is expected to hold a
        // Long.
        await(() -> "Offline".equals(d6.e_2.b().c.valueAt(user.id + "/status")));
        assertTrue(d6.e_2.b().c.valueAt(user.id + "/lastSeen") instanceof Long);
        // Read with default true, so false here proves is_auth was written as false rather than
        // removed.
        assertFalse(prefs().getBoolean("is_auth", true));
        // The username survives logout while password and user_id are removed.
        assertEquals(user.username, prefs().getString("username", null));
        assertFalse(prefs().contains("password"));
        assertFalse(prefs().contains("user_id"));
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void meetingListShowsDaysLeft() throws Exception {
        // Twelve days and two meetings: the list fills asynchronously, tvCoinBalance shows the day
        // count as 12 Days left, and the first row is the first meeting added.
        BackendStandIn.User user = signedIn(12);
        backend.addMeeting(user, "111222333", "Morning", "pw");
        backend.addMeeting(user, "444555666", "Evening", "pw");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> main.meetingList.size() == 2);
        TextView days = main.findViewById(R.id.tvCoinBalance);
        assertEquals("12 Days left", days.getText().toString());
        assertEquals("Morning", main.meetingList.get(0).meetingName);
    }

    @Test
    public void failedFetchWhileOfflineStopsLoading() throws Exception {
        signedIn(30);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View loading = main.findViewById(R.id.loadingView);
        // The initial load is let finish first, so the forced loading state below is not cleared
        // by it.
        await(() -> loading.getVisibility() == View.GONE);
        setOnline(false);
        loading.setVisibility(View.VISIBLE);
        main.swipeRefreshLayout.setRefreshing(true);
        // With the screen put back into a loading and refreshing state while offline, onError is
        // called directly, so the checks cover only how the error callback resets the screen.
        new E5.MainHolder(main, main, AppUtils.currentTimeStamp(), 0, false).onError("Error: timeout");
        shadowOf(Looper.getMainLooper()).idle();
        // The expected text differs from the sessionGate toast: check out rather than check.
        assertEquals("Please check out your internet", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, loading.getVisibility());
        assertFalse(main.swipeRefreshLayout.isRefreshing());
    }

    @Test
    public void expiredTimeLicenceShowsExpiry() throws Exception {
        // Zero days: although the backend has a meeting for the user, the expired dialog appears
        // and meetingList stays empty.
        BackendStandIn.User user = signedIn(0);
        backend.addMeeting(user, "777888999", "Hidden", "pw");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> ShadowAlertDialog.getLatestDialog() != null);
        assertEquals("Subscription Expired", shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).getTitle().toString());
        assertTrue(main.meetingList.isEmpty());
    }

    /**
     * Records every status change in arrival order and keeps the meeting number from the latest
     * parameter notification; tests read statuses.get(0) for the first transition of a join.
     */
    private static final class MeetingEvents implements MeetingServiceListener {
        final List<MeetingStatus> statuses = new ArrayList<>();
        long meetingNumber;

        @Override
        public void onMeetingStatusChanged(MeetingStatus status, int errorCode, int internalErrorCode) {
            statuses.add(status);
        }

        @Override
        public void onMeetingParameterNotification(MeetingParameter parameter) {
            meetingNumber = parameter.meeting_number;
        }
    }

    /**
     * Registers the recorder with the SDK's meeting service before any screen is built, so the
     * first status of a join is captured.
     */
    private MeetingEvents listenToMeeting() {
        MeetingEvents events = new MeetingEvents();
        ZoomSDK.getInstance().getMeetingService().addListener(events);
        return events;
    }

    /**
     * Runs after every test: a null service is skipped, and any meeting not IDLE is left and
     * waited out until IDLE, so a test such as joinOfUnknownMeetingShowsFailure, which asserts
     * IDLE, never starts inside a meeting.
     */
    @After
    public void leaveMeeting() throws Exception {
        MeetingService service = ZoomSDK.getInstance().getMeetingService();
        if (service != null && service.getMeetingStatus() != MeetingStatus.MEETING_STATUS_IDLE) {
            service.leaveCurrentMeeting(false);
            await(() -> service.getMeetingStatus() == MeetingStatus.MEETING_STATUS_IDLE);
        }
    }

    @Test
    public void joinFromListEntersMeetingAndOpensMeetingScreen() throws Exception {
        BackendStandIn.User user = signedIn(30);
        backend.addMeeting(user, "123456789", "Standup", "pw1");
        MeetingEvents events = listenToMeeting();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> main.meetingList.size() == 1);
        RecyclerView list = main.findViewById(R.id.meetingRecyclerView);
        // RecyclerView creates no row views until measured and laid out; measuring with 0
        // (unspecified) and laying out at 1080 × 1920 makes getChildAt(0) return the first row.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).findViewById(R.id.joinButton).performClick();
        await(() -> events.statuses.contains(MeetingStatus.MEETING_STATUS_INMEETING));
        // CONNECTING as the first recorded status shows the listener saw the whole join, and the
        // number from the parameter notification matches the listed meeting id.
        assertEquals(MeetingStatus.MEETING_STATUS_CONNECTING, events.statuses.get(0));
        assertEquals(123456789L, events.meetingNumber);
        assertTrue(ZoomSDK.getInstance().getMeetingSettingsHelper().isCustomizedMeetingUIEnabled());
        // The meeting screen launch is recorded on the application's shadow, not on main's, so it
        // is read from there.
        Intent meetingScreen = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MyMeetingActivity.class.getName(), meetingScreen.getComponent().getClassName());

        // Robolectric only records launches, so the recorded intent is used to build
        // MyMeetingActivity. The first switch sets layoutType to 1; with currentMode set to 6 a
        // second switch is refused with the screen-sharing toast and layoutType stays 1.
        MyMeetingActivity meeting = Robolectric.buildActivity(MyMeetingActivity.class, meetingScreen).setup().get();
        meeting.findViewById(R.id.switchScreenButton).performClick();
        assertEquals(1, meeting.layoutType);
        meeting.currentMode = 6;
        meeting.findViewById(R.id.switchScreenButton).performClick();
        assertEquals("Unable to switch screens during screen sharing", ShadowToast.getTextOfLatestToast());
        assertEquals(1, meeting.layoutType);
    }

    @Test
    public void joinOfUnknownMeetingShowsFailure() throws Exception {
        signedIn(30);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A MeetingItem with only meetingId set, for a number no meeting was added under: the join
        // ends in the Join Meeting Failed dialog and the SDK stays IDLE.
        MeetingItem item = new MeetingItem();
        item.meetingId = "999000999";
        main.joinMeeting(item);
        await(() -> ShadowAlertDialog.getLatestDialog() != null);
        assertEquals("Join Meeting Failed", shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).getTitle().toString());
        assertEquals(MeetingStatus.MEETING_STATUS_IDLE, ZoomSDK.getInstance().getMeetingService().getMeetingStatus());
    }

    @Test
    public void hostStartFetchesTokenAndStartsMeeting() throws Exception {
        BackendStandIn.User user = signedIn(30);
        backend.addMeeting(user, "555666777", "Class", "pw2");
        MeetingEvents events = listenToMeeting();
        // The static meetingId is set before the activity is built; the second part below
        // overwrites it with an unknown id.
        StartMeetingActivity.meetingId = "555666777";
        StartMeetingActivity start = Robolectric.buildActivity(StartMeetingActivity.class).setup().get();
        // The SDK opens JoinByURLActivity (customized UI is enabled only on join); Robolectric only
        // records it, so the recorded intent is launched to let the meeting start.
        Intent[] joinByUrl = new Intent[1];
        // A one-element array holds the found intent because a lambda can capture only effectively
        // final locals.
        await(() -> {
            Intent next;
            // Drains the application's recorded launches, discarding the others, until a
            // JoinByURLActivity launch turns up; once found, the loop stops and later launches
            // stay queued.
            while (joinByUrl[0] == null && (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (JoinByURLActivity.class.getName().equals(next.getComponent().getClassName())) {
                    joinByUrl[0] = next;
                }
            }
            return joinByUrl[0] != null;
        });
        String startUrl = joinByUrl[0].getDataString();
        // The start URL must carry the /start? path, the meeting number as confno and a zak
        // parameter; the URL is the assertion message, so a failure prints it.
        assertTrue(startUrl, startUrl.contains("/start?") && startUrl.contains("confno=555666777") && startUrl.contains("zak="));
        Robolectric.buildActivity(JoinByURLActivity.class, joinByUrl[0]).setup();
        await(() -> events.statuses.contains(MeetingStatus.MEETING_STATUS_INMEETING));
        // Once in the meeting, the activity holds a token and this user's role is host.
        assertNotNull(start.token);
        assertEquals(555666777L, events.meetingNumber);
        long me = ZoomSDK.getInstance().getInMeetingService().getMyUserID();
        assertEquals(InMeetingUserInfo.InMeetingUserRole.USERROLE_HOST,
                ZoomSDK.getInstance().getInMeetingService().getUserInfoById(me).getInMeetingUserRole());

        // A second start with a meeting id the backend has no meeting for ends in the token
        // failure dialog; its title is compared as a whole, suffix included.
        StartMeetingActivity.meetingId = "000111222";
        Robolectric.buildActivity(StartMeetingActivity.class).setup();
        await(() -> ShadowAlertDialog.getLatestDialog() != null);
        assertEquals("Token Fetch Failed-135", shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).getTitle().toString());
    }

    @Test
    public void changePasswordShowsServerMessageAndClearsFields() throws Exception {
        BackendStandIn.User user = signedIn(30);
        ChangePasswordActivity screen = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        EditText old = screen.findViewById(R.id.etOldPassword);
        EditText next = screen.findViewById(R.id.etNewPassword);
        EditText confirm = screen.findViewById(R.id.etConfirmPassword);
        old.setText("secret");
        next.setText("better");
        confirm.setText("better");
        screen.findViewById(R.id.changePasswordButton).performClick();
        // messageView turning non-empty marks the server reply; the old-password field is then
        // cleared and the backend user's password becomes the new one, while the message text
        // itself is not compared.
        await(() -> screen.messageView.getText().length() > 0);
        assertEquals("", old.getText().toString());
        assertEquals("better", user.password);
    }

    @Test
    public void offlineRetryAndForcedUpdate() throws Exception {
        setOnline(false);
        NoInternetActivity offline = Robolectric.buildActivity(NoInternetActivity.class).setup().get();
        // Retry while offline only toasts; after setOnline(true) the same button opens
        // MainActivity.
        offline.findViewById(R.id.retryButton).performClick();
        assertEquals("No internet connection.", ShadowToast.getTextOfLatestToast());
        setOnline(true);
        offline.findViewById(R.id.retryButton).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted(offline).getComponent().getClassName());

        // A backend version of 99.0, above the 1.0 set in setUp, makes the login screen show
        // Update Available; its positive button opens a VIEW intent to the store's app details
        // page.
        backend.setAppVersion("99.0");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        await(() -> ShadowAlertDialog.getLatestDialog() != null);
        AlertDialog update = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Update Available", shadowOf(update).getTitle().toString());
        update.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = nextStarted(login);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().startsWith("https://play.google.com/store/apps/details"));
    }

    @Test
    public void logsAreWrittenAndSharedOnDoubleTap() throws Exception {
        // writeLog writes to user_logs.txt in the app's files directory, the message following a
        // space, colon and space.
        AppUtils.writeLog(app, "first entry");
        File log = new File(app.getFilesDir(), "user_logs.txt");
        assertTrue(new String(Files.readAllBytes(log.toPath())).contains(" : first entry"));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // A single tap on the title launches nothing; the second tap opens a chooser whose wrapped
        // intent is ACTION_SEND.
        login.findViewById(R.id.appTitle).performClick();
        assertNull(nextStarted(login));
        login.findViewById(R.id.appTitle).performClick();
        Intent chooser = nextStarted(login);
        assertNotNull(chooser);
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
    }
}
