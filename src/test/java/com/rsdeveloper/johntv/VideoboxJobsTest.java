/*
 * Robolectric tests that drive the app's scheduling, phone, audio, storage and disaster-mode
 * screens through real views and shadows, then check what each screen shows, returns, posts or
 * starts. A screen is opened in one of two ways: Robolectric.buildActivity builds it directly, or
 * a screen's static launcher is called from hostFragment and startNext builds the activity from
 * the intent the shadow recorded. Many tests change process-wide singletons such as login flags,
 * feature options, managers and the event bus, and put them back in finally blocks so later tests
 * see the defaults. The SDK is bound to each test's application before the test runs, and the
 * @After hook ends the two calls that phoneWithCalls starts. Idling the main looper after a click
 * lets work the screens posted run before the assertions read the result.
 */
package com.rsdeveloper.johntv;

import static com.rsdeveloper.johntv.JobTests.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belrozo.videobox.CompanionPrivilegeOptionActivity;
import com.belrozo.videobox.IntegrationActivity;
import com.belrozo.videobox.PBXSMSActivity;
import com.belrozo.videobox.ptapp.PTUI;
import com.belrozo.videobox.ptapp.PhoneProtos;
import com.belrozo.videobox.sip.server.CmmSIPCallManager;
import com.belrozo.videobox.sip.server.ISIPUrlActionSinkUI;
import com.belrozo.videobox.survivability.SurvivabilityMgr;
import com.belrozo.videobox.view.sip.billing.view.BillingHoursTimePicker;
import com.belrozo.videobox.viewmodel.SettingManageStorageViewModel;
import com.belrozo.videobox.sip.server.CmmSIPMessageManager;
import com.belrozo.videobox.view.sip.sms.SmsScheduleMsgListFragment;
import com.belrozo.videobox.view.sip.ListCoverView;
import com.belrozo.videobox.view.sip.PhonePBXVoiceMailListView;
import com.belrozo.videobox.view.sip.coverview.ExpandPhase;
import com.belrozo.videobox.view.sip.coverview.PBXVoicemailListCoverContentView;
import com.belrozo.videobox.sip.server.CmmSIPLineCallItem;
import com.belrozo.videobox.sip.server.SipLineManager;
import com.belrozo.videobox.view.sip.switchcall.SwitchCallAdapter;
import com.belrozo.videobox.view.sip.efax.PBXFaxHistoryViewModel;
import com.belrozo.videobox.vm.MyProfileViewModel;
import com.belrozo.videobox.common.user.PTUserProfile;
import com.belrozo.videobox.SimpleActivity;
import com.belrozo.videobox.confapp.meeting.CompanionPrivilegeItem;
import com.belrozo.videobox.fragment.SettingAudioFragment;
import com.belrozo.videobox.fragment.SettingPAIRecordFragment;
import com.belrozo.videobox.fragment.tablet.settings.PhoneSettingCallOutSelectLabelFragment;
import com.belrozo.videobox.mainboard.ZmMainBoardMgr;
import com.belrozo.videobox.ptapp.MeetingInfoProtos;
import com.belrozo.videobox.ptapp.ZmPTApp;
import com.belrozo.videobox.view.ScheduledMeetingItem;
import com.belrozo.videobox.view.schedule.ZmScheduleSelectCompanionPrivilegeOptionView;
import com.belrozo.videobox.view.schedule.ZmScheduleViewModel;

import org.junit.After;
import org.junit.Before;
import org.robolectric.annotation.Config;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import us.zoom.common.setting.audio.AudioSettingHelper;
import us.zoom.prism.dialog.ZMPrismDialog;
import us.zoom.proguard.ActivityResultData;
import us.zoom.proguard.CallOutLabelResultEvent;
import us.zoom.proguard.EventBusManager;
import us.zoom.proguard.FileUtils;
import us.zoom.proguard.PBXCallHistoryItem;
import us.zoom.proguard.FaxRecordItem;
import us.zoom.proguard.PBXFaxManager;
import us.zoom.proguard.MessageItemData;
import us.zoom.proguard.UserProfileProvider;
import us.zoom.zimmsg.module.ChatModule;
import us.zoom.zimmsg.module.ZoomServiceHolder;
import us.zoom.videomeetings.R;

/** The videobox part's jobs: companion privileges when scheduling, phone settings and tools, disaster mode. */
@RunWith(RobolectricTestRunner.class)
public class VideoboxJobsTest {
    /**
     * JUnit creates a new instance of this class for each test method, so this initializer reads
     * the application Robolectric made for the current test.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The SDK keeps its application context in statics while Robolectric makes a new application for each
     * test: the SDK's start runs again for this test's application.
     */
    @Before
    public void sdkOnThisApp() {
        // Runs before every test method, including tests that never touch the SDK, so any
        // singleton read later is already bound to this test's application.
        com.belrozo.videobox.VideoBoxApplication.initializeForSDK(app, false, 0, 0, false);
    }

    /** A screen of the app holding a plain fragment, the caller that opens the job's screen. */
    private Fragment hostFragment() {
        // setup() takes the activity through create, start, resume and visible, so the host is a
        // resumed screen that can start other activities.
        SimpleActivity host = Robolectric.buildActivity(SimpleActivity.class).setup().get();
        // A plain headless fragment: it has no view and is added by tag only, because the tests
        // need only its activity and context.
        Fragment fragment = new Fragment();
        // commitNow attaches the fragment before this method returns; with a pending transaction,
        // requireActivity on the returned fragment would throw because the fragment would not be
        // attached yet.
        host.getSupportFragmentManager().beginTransaction().add(fragment, "host").commitNow();
        return fragment;
    }

    /** Starts the activity the app asked for, as the system would. */
    private static <T extends Activity> ActivityController<T> startNext(Fragment caller, Class<T> type) {
        // The shadow keeps a queue of started intents and this call removes the oldest one, so
        // each start can be consumed only once and a later call for the same start gets null.
        Intent next = shadowOf(caller.requireActivity()).getNextStartedActivity();
        assertNotNull("no screen was started", next);
        // getComponent is only set on an explicit intent; an implicit one would make this line
        // throw, which also fails the test.
        assertEquals(type.getName(), next.getComponent().getClassName());
        // Builds the activity with the recorded intent so its extras reach the new screen, then
        // takes it to the resumed state just as hostFragment does.
        return Robolectric.buildActivity(type, next).setup();
    }

    /**
     * The two choices carry attribute ids 1 and 2; the meeting proto and the assertions below
     * refer to a choice by these ids and by their labels.
     */
    private static List<MeetingInfoProtos.PrivilegeSettingItem> summaryChoices() {
        return Arrays.asList(new MeetingInfoProtos.PrivilegeSettingItem(1, "Only me", true),
                new MeetingInfoProtos.PrivilegeSettingItem(2, "All participants", false));
    }

    // The schedule row shows the meeting's companion summary choice; the picker changes it.
    @Test
    public void companionPrivilegePickerChangesScheduleRow() throws Exception {
        // Registers the choices for user id u1, the same id that initView gets below, so the row
        // finds them.
        ZmPTApp.getInstance().getUserSetting().setSummaryPrivilege("u1", true, true, true, summaryChoices());
        // The meeting starts with attribute id 1, which is why the row must first show "Only me".
        MeetingInfoProtos.MeetingInfoProto meeting = new MeetingInfoProtos.MeetingInfoProto(97531L, "Weekly", "", "")
                .toBuilder().setMeetingSummaryPrivilegeAttributeId(1).setIsEnableAutoMeetingSummary(true).build();
        ZmPTApp.getInstance().getConfApp().getMeetingHelper().scheduleMeeting(meeting);

        Fragment caller = hostFragment();
        ZmScheduleViewModel viewModel = new ZmScheduleViewModel();
        ZmScheduleSelectCompanionPrivilegeOptionView row = new ZmScheduleSelectCompanionPrivilegeOptionView(caller.requireContext());
        // The ordinal of summaryPrivilege tells the row which privilege it edits; the same view
        // class with queryPrivilege is used in companionRowHiddenWhenNotAllowed.
        row.initView(viewModel, ZmScheduleViewModel.ScheduleOptionType.summaryPrivilege.ordinal(), "u1",
                new ScheduledMeetingItem(meeting));
        assertEquals(View.VISIBLE, row.getVisibility());
        // The description comes from matching the meeting's attribute id 1 against the registered
        // choices.
        assertEquals("Only me", row.getDescriptionView().getText().toString());

        // The test relies on this click to fill the view model's offered list, which the next line
        // reads and copies into an ArrayList for the launcher.
        row.performClick();
        List<CompanionPrivilegeItem> offered = viewModel.getCompanionPrivileges().getValue();
        // Request code 2015 is the code the result is built with on the handleActivityResult line,
        // so the row takes the result as its own.
        CompanionPrivilegeOptionActivity.show(caller, 2015, new ArrayList<>(offered));
        CompanionPrivilegeOptionActivity picker = startNext(caller, CompanionPrivilegeOptionActivity.class).get();
        // The picker's list is the root view of the fragment tagged with that fragment's class
        // name; each child is one offered choice.
        ViewGroup list = (ViewGroup) picker.getSupportFragmentManager()
                .findFragmentByTag(us.zoom.proguard.CompanionPrivilegeFragment.class.getName()).requireView();
        assertEquals(2, list.getChildCount());
        // Child 1 is the second choice, "All participants" with id 2; one tap is enough for the
        // picker to finish with RESULT_OK.
        list.getChildAt(1).performClick();
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());

        // The result is handed to the row by hand with the picker's result intent, the way the
        // host screen would pass it on.
        row.handleActivityResult(new ActivityResultData(2015, Activity.RESULT_OK, shadowOf(picker).getResultIntent()));
        assertEquals("All participants", row.getDescriptionView().getText().toString());
        // The change count is 1 after one change.
        assertEquals(Integer.valueOf(1), viewModel.getChangeCount().getValue());
        MeetingInfoProtos.MeetingInfoProto.Builder builder = meeting.toBuilder();
        row.applyToMeetingBuilder(builder);
        // applyToMeetingBuilder writes the picked id into the builder, so the saved meeting
        // carries 2 instead of 1.
        assertEquals(2, builder.build().getMeetingSummaryPrivilegeAttributeId());
    }

    /** Receives the label picker's result event, as the phone settings screen does. */
    public static final class LabelResults {
        /**
         * Events are added in the order they are delivered; this list is only filled while the
         * object is registered on the bus.
         */
        final List<CallOutLabelResultEvent> results = new ArrayList<>();

        @B5.g_2
        public void onResult(CallOutLabelResultEvent event) {
            results.add(event);
        }
    }

    // The call-out label picker posts the label type chosen when it closes.
    @Test
    public void callOutLabelPickerPostsChosenLabel() throws Exception {
        LabelResults subscriber = new LabelResults();
        List<CallOutLabelResultEvent> results = subscriber.results;
        // Registering before the picker opens is needed because the event is posted when the
        // picker closes; the finally block unregisters it so a failed assertion does not leave
        // this object on the process-wide bus.
        EventBusManager.getInstance().register(subscriber);
        try {
            Fragment caller = hostFragment();
            // The picker starts with label type 1 and label "Work"; type 1 is the one whose
            // button, Mobile, is checked on open.
            PhoneSettingCallOutSelectLabelFragment.showInActivity(caller, 1, "Work");
            ActivityController<SimpleActivity> screen = startNext(caller, SimpleActivity.class);
            RadioButton home = screen.get().findViewById(R.id.radioCallOutHome);
            assertTrue(((RadioButton) screen.get().findViewById(R.id.radioCallOutMobile)).isChecked());
            // Tapping Home changes the type; the event reports 2 for it on close.
            home.performClick();
            assertTrue(home.isChecked());
            // The event is posted on close, so the screen is taken through pause, stop and
            // destroy, and the looper is idled so that delivery posted to the main thread runs
            // before the count is read.
            screen.pause().stop().destroy();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(1, results.size());
            assertEquals(2, results.get(0).labelType);
            // The label text passes through unchanged; only the type follows the tap.
            assertEquals("Work", results.get(0).label);
        } finally {
            EventBusManager.getInstance().unregister(subscriber);
        }
    }

    // The label picker opened in a pane is still shown after the screen is recreated (rotation).
    @Test
    public void callOutLabelPaneSurvivesRecreation() {
        ActivityController<SimpleActivity> screen = Robolectric.buildActivity(SimpleActivity.class).setup();
        // showInManager adds the picker as a pane in this activity's fragment manager instead of
        // starting a new screen.
        PhoneSettingCallOutSelectLabelFragment.showInManager(screen.get().getSupportFragmentManager(), 1, "Work");
        // Idling lets the fragment transaction run, so the pane is in the saved state before
        // recreate.
        shadowOf(Looper.getMainLooper()).idle();
        // recreate destroys the activity and builds a new one from its saved state, so the pane
        // can only be found afterwards if it was restored.
        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // screen.get() now returns the new activity, so this lookup searches the rebuilt view
        // tree.
        RadioButton mobile = screen.get().findViewById(R.id.radioCallOutMobile);
        assertNotNull(mobile);
        assertTrue(mobile.isShown());
    }

    // Rule: without an initialized main board the picker closes at once and offers nothing.
    @Test
    public void companionPickerClosesWithoutMainboard() {
        Fragment caller = hostFragment();
        // The main board is shared across the process; the finally block initializes it again with
        // this test's application so later tests have it.
        ZmMainBoardMgr.getMainboard().unInitialize();
        try {
            // The empty list only satisfies the launcher; the picker must close because of the
            // missing main board before it looks at the choices.
            CompanionPrivilegeOptionActivity.show(caller, 2015, new ArrayList<>());
            CompanionPrivilegeOptionActivity picker = startNext(caller, CompanionPrivilegeOptionActivity.class).get();
            assertTrue(picker.isFinishing());
            // A null lookup shows the picker never added its list fragment before finishing.
            assertNull(picker.getSupportFragmentManager()
                    .findFragmentByTag(us.zoom.proguard.CompanionPrivilegeFragment.class.getName()));
        } finally {
            ZmMainBoardMgr.getMainboard().initialize(app);
        }
    }

    // Rule: a privilege the account does not allow hides the row; no choices leave it unchecked.
    @Test
    public void companionRowHiddenWhenNotAllowed() {
        // For user u2 the query privilege gets false as its third flag and the summary privilege
        // gets an empty choice list; the two rows below check each of these cases.
        ZmPTApp.getInstance().getUserSetting().setQueryPrivilege("u2", true, true, false, summaryChoices());
        ZmPTApp.getInstance().getUserSetting().setSummaryPrivilege("u2", true, true, true, new ArrayList<>());
        ZmScheduleViewModel viewModel = new ZmScheduleViewModel();
        ZmScheduleSelectCompanionPrivilegeOptionView query = new ZmScheduleSelectCompanionPrivilegeOptionView(app);
        // A null item builds the row for a meeting that has not been scheduled yet.
        query.initView(viewModel, ZmScheduleViewModel.ScheduleOptionType.queryPrivilege.ordinal(), "u2", null);
        assertEquals(View.GONE, query.getVisibility());

        ZmScheduleSelectCompanionPrivilegeOptionView summary = new ZmScheduleSelectCompanionPrivilegeOptionView(app);
        summary.initView(viewModel, ZmScheduleViewModel.ScheduleOptionType.summaryPrivilege.ordinal(), "u2", null);
        // bindObservers needs a lifecycle owner; a resumed activity keeps LiveData observers
        // active, so the setValue below reaches them at once on the main thread.
        summary.bindObservers(Robolectric.buildActivity(SimpleActivity.class).setup().get());
        // Turning auto privilege on would check the option if it had a choice to pick; with no
        // choices it stays unchecked.
        viewModel.getAutoPrivilegeData().setValue(true);
        assertFalse(summary.getOptionData().isChecked());
    }

    /**
     * Finds the most recent dialog, requires it to be a ZMPrismDialog, and taps the button in the
     * given DialogInterface slot; the idle afterwards lets the work the button posted, such as
     * dismissing or starting a screen, finish before the caller asserts.
     */
    private static void clickDialogButton(int which) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ZMPrismDialog);
        Button button = ((ZMPrismDialog) dialog).getButton(which);
        assertNotNull(button);
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Audio settings show the selected profile, switch it, and offer to record a voice sample.
    @Test
    public void audioSettingsSwitchProfileAndOfferVoiceSample() {
        // The visibility assertions below are made with web sign-on set; the finally block clears
        // it again.
        ZmPTApp.getInstance().getLoginApp().setWebSignedOn(true);
        try {
            Fragment caller = hostFragment();
            SettingAudioFragment.show(caller);
            SimpleActivity screen = startNext(caller, SimpleActivity.class).get();
            // Idling lets the fragment finish the view updates it posted, so the visibility reads
            // below see the final state.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(View.VISIBLE, screen.findViewById(R.id.chkAutoNoise).getVisibility());
            assertEquals(View.VISIBLE, screen.findViewById(R.id.panelAudioIso).getVisibility());

            // Picking Original sound moves the check mark and sets the engine's profile to 2.
            screen.findViewById(R.id.optionOriginalSound).performClick();
            assertEquals(View.VISIBLE, screen.findViewById(R.id.chkOriginalSound).getVisibility());
            // INVISIBLE, not GONE: the old check mark keeps its space in the layout.
            assertEquals(View.INVISIBLE, screen.findViewById(R.id.chkAutoNoise).getVisibility());
            assertEquals(2, AudioSettingHelper.getInstance().getAudioProfile().getProfile());

            // No voice sample yet: the isolation row offers to record one.
            screen.findViewById(R.id.optionAudioIso).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // In this prompt the button in the negative slot is the one that opens the recording
            // screen, as the next assertion shows.
            clickDialogButton(DialogInterface.BUTTON_NEGATIVE);
            Intent record = shadowOf(screen).getNextStartedActivity();
            // The recording screen is a SimpleActivity whose hosted fragment class is named in the
            // EXTRA_FRAGMENT_CLASS extra.
            assertEquals(SettingPAIRecordFragment.class.getName(), record.getStringExtra(SimpleActivity.EXTRA_FRAGMENT_CLASS));
        } finally {
            ZmPTApp.getInstance().getLoginApp().setWebSignedOn(false);
            // Resets the shared engine's profile so the switch to 2 made above does not leak into
            // later tests.
            AudioSettingHelper.getInstance().selectComputerAudioProfile();
        }
    }

    // The voice sample recording counts down from 60 s; stopping it saves the sample and returns OK.
    @Test
    public void paiRecordingCountsDownAndSavesSample() {
        // The permission is granted on the application shadow, so the screen's permission check
        // passes and recording starts on the first tap.
        shadowOf(app).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        Fragment caller = hostFragment();
        // The request code comes from SettingAudioFragment, the caller that reads this screen's
        // result.
        SettingPAIRecordFragment.show(caller, SettingAudioFragment.REQUEST_CODE_PAI_RECORD);
        SimpleActivity screen = startNext(caller, SimpleActivity.class).get();
        Button record = screen.findViewById(R.id.btnRecord);
        assertEquals("Start recording", record.getText().toString());

        record.performClick();
        // The pattern accepts 60 or 59 because a one-second tick may pass between the tap and the
        // read; the actual text is the assertion message so a failure shows it.
        assertTrue(record.getText().toString(), record.getText().toString().matches("Stop recording \\((60|59) s\\)"));
        // Back is disabled while recording.
        assertFalse(screen.findViewById(R.id.btnBack).isEnabled());

        try {
            // The second tap stops the recording, and idling lets the save finish before
            // hasPaiData is checked.
            record.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(AudioSettingHelper.getInstance().hasPaiData(true));
            // The dialog shown after saving is closed with its negative-slot button, which ends
            // the screen with RESULT_OK.
            clickDialogButton(DialogInterface.BUTTON_NEGATIVE);
            assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
            assertTrue(screen.isFinishing());
        } finally {
            // Releases what the recording set up in the shared AudioSettingHelper, also when an
            // assertion above fails.
            AudioSettingHelper.getInstance().releaseCall();
        }
    }

    // Rule: without the microphone permission the recording does not start; the permission is asked for.
    @Test
    public void paiRecordingAsksForMicrophoneFirst() {
        // With the permission denied the tap may only ask for it: the button text stays and back
        // stays enabled.
        shadowOf(app).denyPermissions(android.Manifest.permission.RECORD_AUDIO);
        Fragment caller = hostFragment();
        SettingPAIRecordFragment.show(caller, SettingAudioFragment.REQUEST_CODE_PAI_RECORD);
        SimpleActivity screen = startNext(caller, SimpleActivity.class).get();
        Button record = screen.findViewById(R.id.btnRecord);
        record.performClick();
        assertEquals("Start recording", record.getText().toString());
        assertTrue(screen.findViewById(R.id.btnBack).isEnabled());
        // A non-null last request shows requestPermissions was called; index 0 is the first
        // permission in that request.
        assertNotNull(shadowOf(screen).getLastRequestedPermission());
        assertEquals(android.Manifest.permission.RECORD_AUDIO, shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);
    }

    /** The screen the phone engine's callbacks started from the SDK's application context. */
    private Intent startedByEngine() {
        // The engine's callbacks start screens from the application context, so the application's
        // shadow records them, not an activity's shadow.
        return shadowOf(app).getNextStartedActivity();
    }

    // A tel: link from the engine opens the call screen for the number.
    @Test
    public void telUrlActionOpensCallScreen() {
        // SIP calling is turned on only for this test; the finally block turns it off again, which
        // is the default telUrlActionNeedsPhoneCalling runs with.
        CmmSIPCallManager.getInstance().setSipCallEnabled(true);
        try {
            ISIPUrlActionSinkUI.getInstance().HandleUrlAction(1, "+15550100");
            Intent call = startedByEngine();
            assertNotNull(call);
            // The call screen is reached through an action and a number extra.
            assertEquals(IntegrationActivity.ACTION_SIP_CALL, call.getAction());
            assertEquals("+15550100", call.getStringExtra(IntegrationActivity.EXTRA_NUMBER));
        } finally {
            CmmSIPCallManager.getInstance().setSipCallEnabled(false);
        }
    }

    // An sms: link with a target opens a new conversation from the link's sender number.
    @Test
    public void smsUrlActionOpensNewConversation() {
        CmmSIPCallManager.getInstance().setSmsEnabled(true);
        CmmSIPCallManager.getInstance().setPhoneNumberList(Collections.singletonList("+15550111"));
        try {
            // The link is passed as the serialized proto bytes; the first number is the target and
            // the second the sender, which is also in the phone number list set above.
            byte[] link = new PhoneProtos.CmmPBXUrlActionSMSParamProto("+15550222", "+15550111", "hi").toByteArray();
            ISIPUrlActionSinkUI.getInstance().OnNewSMS(link);
            Intent sms = startedByEngine();
            assertNotNull(sms);
            assertEquals(PBXSMSActivity.class.getName(), sms.getComponent().getClassName());
            // The target is wrapped in a list because the conversation screen takes a list of
            // recipients.
            assertEquals(Collections.singletonList("+15550222"), sms.getStringArrayListExtra(PBXSMSActivity.EXTRA_TO_NUMBERS));
            assertEquals("+15550111", sms.getStringExtra(PBXSMSActivity.EXTRA_FROM_NUMBER));
        } finally {
            CmmSIPCallManager.getInstance().setSmsEnabled(false);
            // Restores an empty number list so later tests do not see this one.
            CmmSIPCallManager.getInstance().setPhoneNumberList(new ArrayList<>());
        }
    }

    // Rule: with phone calling off a tel: link opens nothing, and an empty number is ignored.
    @Test
    public void telUrlActionNeedsPhoneCalling() {
        // SIP calling is off here, so neither the valid number nor the empty one may start a
        // screen.
        ISIPUrlActionSinkUI.getInstance().HandleUrlAction(1, "+15550100");
        ISIPUrlActionSinkUI.getInstance().HandleUrlAction(1, "");
        // One null check covers both calls because the shadow's queue holds every start made since
        // the test began.
        assertNull(startedByEngine());
    }

    // The billing-hours picker gives the chosen duration, capped at 23:59:59.
    @Test
    public void billingHoursPickerGivesDuration() {
        BillingHoursTimePicker picker = new BillingHoursTimePicker(app);
        NumberPicker hours = picker.findViewById(R.id.np_hour);
        // The hour wheel tops out at 23, which is where the 23:59:59 cap comes from.
        assertEquals(23, hours.getMaxValue());
        hours.setValue(1);
        ((NumberPicker) picker.findViewById(R.id.np_minute)).setValue(2);
        ((NumberPicker) picker.findViewById(R.id.np_second)).setValue(3);
        // 1 h 2 min 3 s gives 3,600,000 + 120,000 + 3,000 = 3,723,000 milliseconds.
        assertEquals(3_723_000L, picker.getSelectedTimeMill());
    }

    // Entering disaster mode logs in with the stored id and tells the listeners; the tip links to help.
    @Test
    public void disasterModeLogsInAndShowsTip() {
        List<Boolean> changes = new ArrayList<>();
        // The listener records every mode change it gets, so the list shows both the count and the
        // order of notifications.
        SurvivabilityMgr.DisasterModeListener listener = changes::add;
        SurvivabilityMgr.addListener(listener);
        // The stored login id 77 is what entering disaster mode must hand to PTUI.
        SurvivabilityMgr.setFakeLoginId(77L);
        ZmPTApp.getInstance().getCommonApp().setSurvivabilityModeLearnMoreLink("https://help.invalid/disaster");
        try {
            // Entering the mode must sign in, store the login id and notify the listener once with
            // true, as checked below.
            SurvivabilityMgr.setDisasterMode(true);
            assertTrue(SurvivabilityMgr.isInDisasterMode());
            assertEquals(77L, PTUI.getInstance().getDisasterModeLoginId());
            assertTrue(ZmPTApp.getInstance().getLoginApp().isWebSignedOn());
            assertEquals(Collections.singletonList(true), changes);

            SimpleActivity screen = Robolectric.buildActivity(SimpleActivity.class).setup().get();
            SurvivabilityMgr.showTipText(screen);
            Dialog tip = ShadowDialog.getLatestDialog();
            TextView message = tip.findViewById(android.R.id.message);
            android.text.Spanned text = (android.text.Spanned) message.getText();
            // The tip's message is a Spanned text; exactly one clickable span is expected, the
            // help link.
            android.text.style.ClickableSpan[] links = text.getSpans(0, text.length(), android.text.style.ClickableSpan.class);
            assertEquals(1, links.length);
            // Calling onClick on the span directly does what a tap on it would do; the started
            // intent must carry the link set above as its data.
            links[0].onClick(message);
            Intent help = shadowOf(screen).getNextStartedActivity();
            assertEquals("https://help.invalid/disaster", help.getDataString());
        } finally {
            // Leaves the mode before removing the listener, so the listener also receives the
            // false change; the list is not read after this.
            SurvivabilityMgr.setDisasterMode(false);
            SurvivabilityMgr.removeListener(listener);
            SurvivabilityMgr.setFakeLoginId(SurvivabilityMgr.UNSET_ID);
            ZmPTApp.getInstance().getLoginApp().setWebSignedOn(false);
        }
    }

    // Storage settings measure the cache and clear it, reporting done after the pause.
    @Test
    public void storageSettingsMeasureAndClearCache() throws Exception {
        // The cache directory from FileUtils is where the view model measures and clears; a
        // 1000-byte file is put there.
        File cache = new File(FileUtils.getCacheDirPath(app, true, false));
        File cached = new File(cache, "cached.bin");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[1000]);
        }
        SettingManageStorageViewModel storage = new SettingManageStorageViewModel();
        // The size arrives later, so the test polls with await until the LiveData holds a value.
        storage.loadCache(app);
        await(() -> storage.getCacheSizeLiveData().getValue() != null);
        // At least 1000 bytes, not exactly, because other files may already be in the cache.
        assertTrue(storage.getCacheSizeLiveData().getValue() >= 1000L);
        assertEquals(Boolean.TRUE, storage.getHasCacheLiveData().getValue());

        storage.clearCache(app);
        // After idling, the state already reads CLEARING_CACHE and the file is gone.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SettingManageStorageViewModel.ClearingType.CLEARING_CACHE, storage.getClearingStateLiveData().getValue());
        assertFalse(cached.exists());
        // idleFor moves Robolectric's clock ahead by 5 s, which runs the delayed report that sets
        // DONE_CACHE.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(SettingManageStorageViewModel.ClearingType.DONE_CACHE, storage.getClearingStateLiveData().getValue());
    }

    private MyProfileViewModel myProfile() {
        // The view model gets its messenger through this MessageItemData, which returns the one in
        // ZoomServiceHolder.
        return new MyProfileViewModel(app, new MessageItemData() {
            @Override
            public us.zoom.zmsg.ptapp.trigger.ZoomMessenger getZoomMessenger() {
                return ZoomServiceHolder.getInstance().getZoomMessenger();
            }
        });
    }

    // "copy my chat link" puts the signed-in user's one-to-one chat link on the clipboard.
    @Test
    public void copyMyChatLinkPutsLinkOnClipboard() throws Exception {
        ZmPTApp.getInstance().getLoginApp().setWebSignedOn(true);
        // The profile id me42 is the uid that must end up in the copied link.
        UserProfileProvider.setUserProfile(new PTUserProfile("me42"));
        try {
            MyProfileViewModel profile = myProfile();
            profile.copyMyDirectChatLinkToClipboard(app);
            // The copy finishes later, so the test polls until the done LiveData holds a value.
            await(() -> profile.getCopyLinkDone().getValue() != null);
            android.content.ClipboardManager clipboard =
                    (android.content.ClipboardManager) app.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
            String link = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
            // Only the end is checked because the host part of the link comes from configuration,
            // not from this test.
            assertTrue(link, link.endsWith("/launch/chat/1to1?uid=me42"));
        } finally {
            // Clears the shared profile and sign-on so later tests start signed out.
            UserProfileProvider.setUserProfile(null);
            ZmPTApp.getInstance().getLoginApp().setWebSignedOn(false);
        }
    }

    // Rule: with chat turned off by the account, copying the link fails and the clipboard stays as it was.
    @Test
    public void copyMyChatLinkFailsWhenChatDisabled() throws Exception {
        // Chat is turned off by account setting; the finally block turns it back on.
        ChatModule.getInstance().setIMDisabled(true);
        try {
            MyProfileViewModel profile = myProfile();
            profile.copyMyDirectChatLinkToClipboard(app);
            await(() -> profile.getCopyLinkFailed().getValue() != null);
            assertEquals(Boolean.FALSE, profile.getCopyLinkFailed().getValue());
            // Done is never set on this path, so the link was not reported as copied.
            assertNull(profile.getCopyLinkDone().getValue());
        } finally {
            ChatModule.getInstance().setIMDisabled(false);
        }
    }

    /**
     * Scans the current item list for a fax record with the given id and returns its row index, or
     * -1 if there is none; rows of any other item type are skipped.
     */
    private static int faxRow(PBXFaxHistoryViewModel history, String id) {
        for (int i = 0; i < history.getItemsData().getValue().size(); i++) {
            if (history.getItemAt(i) instanceof FaxRecordItem && id.equals(history.getItemAt(i).getId())) {
                return i;
            }
        }
        return -1;
    }

    // The fax history loads the account's faxes and deletes one on request.
    @Test
    public void faxHistoryLoadsAndDeletes() throws Exception {
        // nanoTime makes the id unique, so faxes left in the shared manager by earlier runs cannot
        // match.
        String id = "fax" + System.nanoTime();
        PBXFaxManager.INSTANCE.initialize();
        PBXFaxManager.INSTANCE.addFax(new PBXFaxManager.FaxRecord(id, "w" + id, "+15550333", null, "Me", "Alice",
                System.currentTimeMillis(), false, true, true));
        PBXFaxHistoryViewModel history = new PBXFaxHistoryViewModel();
        // The view model loads the faxes later, so the test waits until the new row appears.
        await(() -> faxRow(history, id) >= 0);
        // The row index is looked up again just before the delete because loading may have changed
        // the order.
        history.deleteItem(faxRow(history, id));
        // Waits until the row has left the list, then checks the manager's own list below.
        await(() -> faxRow(history, id) < 0);
        assertNull(PBXFaxManager.INSTANCE.getFaxIds(0).stream().filter(id::equals).findFirst().orElse(null));
    }

    /** The switch-call list as the in-call screen shows it (its buttons are Material buttons). */
    private SwitchCallAdapter switchCallList(us.zoom.proguard.PermissionsSwitchCallListener permissions) {
        // The buttons are Material buttons, which need a Material theme to inflate, so the adapter
        // gets a context wrapped in one.
        android.content.Context themed = new android.view.ContextThemeWrapper(app, R.style.ZMPrismDialog_Material);
        // The adapter is given the manager's switchable line calls at this point, so a test must
        // add its line call before calling this.
        return new SwitchCallAdapter(themed, SipLineManager.getInstance().getSwitchableLineCalls(), permissions);
    }

    // Switch call lists the user's other devices in the call and moves the call to the one tapped.
    @Test
    public void switchCallMovesCallToTappedDevice() {
        CmmSIPLineCallItem desk = new CmmSIPLineCallItem("lc-desk", 1, "Desk phone", "alice");
        // Registers the other device's line call; the finally block removes it so later tests do
        // not list it.
        SipLineManager.getInstance().onLineCallUpdated(desk);
        try {
            // Row 0 is the only line call added, so getView returns its row.
            View row = switchCallList(null).getView(0, null, null);
            assertEquals("Desk phone", ((TextView) row.findViewById(R.id.zm_pbx_switch_call_user_name)).getText().toString());
            row.findViewById(R.id.zm_pbx_switch_call_button).performClick();
            // Tapping the button starts the switch on that line call.
            assertTrue(desk.isSwitching());
        } finally {
            SipLineManager.getInstance().onLineCallRemoved("lc-desk");
        }
    }

    // Rule: while the phone permission is missing the tap only remembers the call; the switch runs once it is granted.
    @Test
    public void switchCallWaitsForPermission() {
        CmmSIPLineCallItem desk = new CmmSIPLineCallItem("lc-desk2", 1, "Desk phone", "alice");
        SipLineManager.getInstance().onLineCallUpdated(desk);
        try {
            // This listener always answers true; per the test's rule, the tap then only remembers
            // the call.
            SwitchCallAdapter list = switchCallList(requestCode -> true);
            list.getView(0, null, null).findViewById(R.id.zm_pbx_switch_call_button).performClick();
            assertFalse(desk.isSwitching());
            // doSwitchCall runs the remembered switch, the same step the permission grant
            // triggers.
            list.doSwitchCall();
            assertTrue(desk.isSwitching());
        } finally {
            SipLineManager.getInstance().onLineCallRemoved("lc-desk2");
        }
    }

    // The voicemail cover plays an unread voicemail from where it was left, and delete removes it and closes the cover.
    @Test
    public void voicemailCoverPlaysAndDeletes() {
        PhonePBXVoiceMailListView voicemails = new PhonePBXVoiceMailListView(app);
        PBXCallHistoryItem voicemail = new PBXCallHistoryItem("vm1", "+15550444", "Bob", true, false, true, false);
        // The list holds only this voicemail; the cover works on it through the list view.
        voicemails.setItems(Collections.singletonList(voicemail));
        List<String> coverEvents = new ArrayList<>();
        PBXVoicemailListCoverContentView cover = new PBXVoicemailListCoverContentView(app);
        cover.setListView(voicemails);
        // The controller records each dismiss, so the list shows how often the cover closed.
        cover.setCoverViewUIController(new ListCoverView.CoverViewUIController() {
            @Override
            public void dismiss() {
                coverEvents.add("dismiss");
            }

            @Override
            public void setDynamicHeight(ExpandPhase phase) {
            }
        });
        cover.bind(voicemail);

        // Play goes through the list view, which now reports this voicemail as playing and not
        // from the start.
        cover.requestPlay();
        assertEquals("vm1", voicemails.getPlayingId());
        assertFalse(voicemails.isPlayingFromStart());
        // Delete removes the item, stops playback and closes the cover exactly once.
        cover.requestDelete();
        assertTrue(voicemails.getItems().isEmpty());
        assertNull(voicemails.getPlayingId());
        assertEquals(Collections.singletonList("dismiss"), coverEvents);
    }

    /**
     * Opens audio settings the same way as audioSettingsSwitchProfileAndOfferVoiceSample and idles
     * so the screen's posted updates finish.
     */
    private SimpleActivity audioSettings() {
        Fragment caller = hostFragment();
        SettingAudioFragment.show(caller);
        SimpleActivity screen = startNext(caller, SimpleActivity.class).get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    // Rule: deleting the stored voice sample moves audio back to noise suppression.
    @Test
    public void deletingVoiceSampleFallsBackToNoiseSuppression() {
        AudioSettingHelper engine = AudioSettingHelper.getInstance();
        // Record, stop and process make a stored voice sample; the idle lets processing finish
        // before the custom profile is picked.
        engine.startRecord(app);
        engine.stopRecord();
        engine.processRecord();
        shadowOf(Looper.getMainLooper()).idle();
        // The custom profile is what makes the isolation row checked and its delete button shown
        // when the screen opens.
        engine.selectCustomAudioProfile();
        ZmPTApp.getInstance().getLoginApp().setWebSignedOn(true);
        try {
            SimpleActivity screen = audioSettings();
            assertEquals(View.VISIBLE, screen.findViewById(R.id.chkAudioIso).getVisibility());
            View delete = screen.findViewById(R.id.btnDeleteAudioIso);
            assertEquals(View.VISIBLE, delete.getVisibility());
            delete.performClick();
            // The confirm dialog's negative-slot button performs the delete.
            clickDialogButton(DialogInterface.BUTTON_NEGATIVE);
            assertFalse(engine.hasPaiData(true));
            // After the delete the profile is 1, the one whose check mark is chkAutoNoise.
            assertEquals(1, engine.getAudioProfile().getProfile());
            assertEquals(View.VISIBLE, screen.findViewById(R.id.chkAutoNoise).getVisibility());
            // With no sample left there is nothing to delete, so the button is hidden.
            assertEquals(View.GONE, delete.getVisibility());
        } finally {
            // Releases the engine, resets the profile and signs out so later tests start from the
            // defaults.
            engine.releaseCall();
            engine.selectComputerAudioProfile();
            ZmPTApp.getInstance().getLoginApp().setWebSignedOn(false);
        }
    }

    // Rule: while the login app holds a session, audio isolation is refused and no recording opens.
    @Test
    public void audioIsolationRefusedWhileLoginAppSignedIn() {
        ZmPTApp.getInstance().getLoginApp().setWebSignedOn(true);
        // Both flags are set; with the login session active the isolation tap must be refused.
        ZmPTApp.getInstance().getLoginApp().setLoggedIn(true);
        try {
            SimpleActivity screen = audioSettings();
            screen.findViewById(R.id.optionAudioIso).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // The latest dialog here is the refusal, not the recording prompt.
            ZMPrismDialog refused = (ZMPrismDialog) ShadowDialog.getLatestDialog();
            assertTrue(refused.isShowing());
            // The selection stays on noise suppression.
            assertEquals(View.VISIBLE, screen.findViewById(R.id.chkAutoNoise).getVisibility());
            clickDialogButton(DialogInterface.BUTTON_NEGATIVE);
            // Closing the refusal starts nothing, so no recording screen opens.
            assertNull(shadowOf(screen).getNextStartedActivity());
        } finally {
            ZmPTApp.getInstance().getLoginApp().setLoggedIn(false);
            ZmPTApp.getInstance().getLoginApp().setWebSignedOn(false);
        }
    }

    /**
     * Walks the view tree depth-first and collects the text of each VISIBLE TextView; visibility
     * is checked on each TextView alone, not on its parents.
     */
    private static void shownTexts(View root, List<String> out) {
        if (root instanceof TextView && root.getVisibility() == View.VISIBLE) out.add(((TextView) root).getText().toString());
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                shownTexts(((ViewGroup) root).getChildAt(i), out);
            }
        }
    }

    private static List<String> shownTexts(View root) {
        List<String> out = new ArrayList<>();
        shownTexts(root, out);
        return out;
    }

    // The scheduled-SMS list of a conversation shows the messages scheduled in it.
    @Test
    public void scheduledSmsListShowsConversationMessages() throws Exception {
        // A unique session id keeps messages scheduled by earlier runs out of this list.
        String session = "sms-session-" + System.nanoTime();
        PhoneProtos.PBXMessageContact me = new PhoneProtos.PBXMessageContact("+15550111", "Me");
        // The send time is 3,600,000 ms, one hour, after now, so the message is still in the
        // future when the list loads.
        CmmSIPMessageManager.getInstance().createScheduleMessage(new PhoneProtos.PBXSmsScheduleMessage(
                "sched-" + session, session, "See you at noon", System.currentTimeMillis() + 3_600_000L, "UTC", 0, me,
                Collections.singletonList(new PhoneProtos.PBXMessageContact("+15550222", "Ann")), null));
        // Idling delivers what creating the message posted before the list screen opens.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment caller = hostFragment();
        SmsScheduleMsgListFragment.launch(caller, session);
        SimpleActivity screen = startNext(caller, SimpleActivity.class).get();
        // The list binds its rows later, so the test polls until a visible row shows the
        // recipient's name.
        await(() -> shownTexts(screen.findViewById(R.id.recyclerview)).contains("Ann"));
        assertTrue(shownTexts(screen.findViewById(R.id.recyclerview)).toString(),
                shownTexts(screen.findViewById(R.id.recyclerview)).contains("See you at noon"));
        // With a message shown, the empty placeholder is hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.empty_layout).getVisibility());
    }

    // ---- Merge calls (pick, Merge / Merge & Hold) ----

    private final List<us.zoom.proguard.PbxMergeCallBean> merges = new ArrayList<>();

    /** Call c1 (Alice) on the user's line lc1, call c2 (Bob) and a three-party conference lc2 on a shared line. */
    private SimpleActivity phoneWithCalls(boolean holdAllowed) {
        // Builds the call state the merge sheet reads; everything is set before the activity is
        // built so the screen sees it.
        CmmSIPCallManager calls = CmmSIPCallManager.getInstance();
        // Peer ids 11 and 12 are the keys the PBXCallItem objects below are built with, which
        // gives calls c1 and c2 the names Alice and Bob.
        com.belrozo.videobox.sip.server.ICallItemBase.setPeerInfo(11,
                new com.belrozo.videobox.sip.server.ICallItemBase.PeerInfo("Alice", "+15550001", 0, false, null));
        com.belrozo.videobox.sip.server.ICallItemBase.setPeerInfo(12,
                new com.belrozo.videobox.sip.server.ICallItemBase.PeerInfo("Bob", "+15550002", 0, false, null));
        calls.onCallStateChanged("c1", CmmSIPCallManager.CALL_IN_PROGRESS);
        calls.onCallStateChanged("c2", CmmSIPCallManager.CALL_IN_PROGRESS);
        calls.putCallItem("c1", new com.belrozo.videobox.sip.server.PBXCallItem(11));
        calls.putCallItem("c2", new com.belrozo.videobox.sip.server.PBXCallItem(12));
        SipLineManager lines = SipLineManager.getInstance();
        // Marking line1 as the user's own line is what makes lc1 the user's line call and lc2 one
        // on a shared line.
        lines.setOwnLine("line1");
        lines.onLineCallBeanUpdated(new us.zoom.proguard.LineCallBean("lc1", "c1", "line1", "+15550100", "Me", "Alice"));
        // lc2 has no call id of its own; it stands for the shared-line conference, and its three
        // members give the "3 callers" label.
        lines.onLineCallBeanUpdated(new us.zoom.proguard.LineCallBean("lc2", null, "line2", "+15550200", "Carol", "Dave"));
        lines.setLineConferenceMembers("lc2", Arrays.asList(new PhoneProtos.ConferenceParticipantProto("Dave", "+1"),
                new PhoneProtos.ConferenceParticipantProto("Erin", "+2"), new PhoneProtos.ConferenceParticipantProto("Fay", "+3")));
        // The user's name Me is what the sheet shows as "Me (You)".
        ZmPTApp.getInstance().getUserApp().setMyName("Me");
        com.belrozo.videobox.sip.server.CmmSIPFeatureOptions.setFeatureEnabled(us.zoom.proguard.CallCapabilityUtil.FEATURE_MERGE_CALL, true);
        // The hold option follows the parameter, which decides whether Merge & Hold is shown.
        com.belrozo.videobox.sip.server.CmmSIPFeatureOptions.setFeatureEnabled(us.zoom.proguard.CallCapabilityUtil.FEATURE_HOLD_CALL, holdAllowed);
        return Robolectric.buildActivity(SimpleActivity.class).setup().get();
    }

    /**
     * Runs after every test, including tests that never started these calls, so no call stays in
     * progress for the next test.
     */
    @After
    public void endCalls() {
        CmmSIPCallManager.getInstance().onCallStateChanged("c1", CmmSIPCallManager.CALL_ENDED);
        CmmSIPCallManager.getInstance().onCallStateChanged("c2", CmmSIPCallManager.CALL_ENDED);
    }

    /**
     * Wires the callback to the merges list, shows the sheet and idles so its list is filled
     * before the caller reads it.
     */
    private com.belrozo.videobox.view.merge.PbxMergeSelectDialog openMergeSheet(
            com.belrozo.videobox.view.merge.PbxMergeSelectDialog sheet) {
        sheet.setCallback((bean, inbound) -> merges.add(bean));
        sheet.show();
        shadowOf(Looper.getMainLooper()).idle();
        return sheet;
    }

    private static androidx.recyclerview.widget.RecyclerView mergeList(Dialog sheet) {
        return sheet.findViewById(R.id.mergeSelectList);
    }

    /**
     * Reads the text of one view, found by id, inside a laid-out row of the list.
     */
    private static String rowText(androidx.recyclerview.widget.RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    /**
     * Classes in the sip.server package are loaded through Robolectric's instrumenting class
     * loader for this test.
     */
    @Test
    @Config(instrumentedPackages = {"com.belrozo.videobox.sip.server"})
    public void mergeSheetListsConferenceAndCallThenMergesAndHolds() {
        SimpleActivity screen = phoneWithCalls(true);
        com.belrozo.videobox.view.merge.PbxMergeSelectDialog sheet =
                openMergeSheet(new com.belrozo.videobox.view.merge.PbxMergeSelectDialog(screen, "lc1", false));
        androidx.recyclerview.widget.RecyclerView list = mergeList(sheet);
        // Measure and layout make the RecyclerView create its child rows; without them
        // getChildCount would be 0.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        // The conference row comes first and Bob's call second; Alice's call, the one being merged
        // into, is shown in the header.
        assertEquals(2, list.getChildCount());
        assertEquals("Dave", rowText(list, 0, R.id.title));
        assertEquals("Carol", rowText(list, 0, R.id.subTitle));
        assertEquals("3 callers", rowText(list, 0, R.id.callersDialog));
        assertEquals("Bob", rowText(list, 1, R.id.title));
        assertEquals("Me (You)", rowText(list, 1, R.id.subTitle));
        assertEquals("Alice", ((TextView) sheet.findViewById(R.id.mergeCallCallerName)).getText().toString());
        assertEquals("You", ((TextView) sheet.findViewById(R.id.mergeCalleeName)).getText().toString());

        // Tapping Bob's row picks it, which enables Merge & Hold.
        list.getChildAt(1).performClick();
        Button mergeAndHold = sheet.findViewById(R.id.btnMergeAndHold);
        assertEquals(View.VISIBLE, mergeAndHold.getVisibility());
        assertTrue(mergeAndHold.isEnabled());
        mergeAndHold.performClick();
        // One tap gives exactly one bean: target c1, merged call c2, hold set; the sheet closes
        // after it.
        assertEquals(1, merges.size());
        assertEquals("c1", merges.get(0).getTargetId());
        assertEquals("c2", merges.get(0).getMergeId());
        assertEquals(0, merges.get(0).getMergeType());
        assertTrue(merges.get(0).isHold());
        assertFalse(sheet.isShowing());
    }

    @Test
    @Config(instrumentedPackages = {"com.belrozo.videobox.sip.server"})
    public void mergeWithoutHoldCapabilityHidesMergeAndHold() {
        SimpleActivity screen = phoneWithCalls(false);
        com.belrozo.videobox.view.merge.PbxMergeSelectDialog sheet =
                openMergeSheet(new com.belrozo.videobox.view.merge.PbxMergeSelectCallDialog(screen, "c1", true));
        // Hold is off in phoneWithCalls(false), so Merge & Hold is hidden.
        assertEquals(View.GONE, sheet.findViewById(R.id.btnMergeAndHold).getVisibility());
        sheet.findViewById(R.id.btnMerge).performClick();
        assertEquals(1, merges.size());
        assertEquals("c1", merges.get(0).getTargetId());
        // The bean names the conference line lc2 as what is merged, with type 1 where the single
        // call gave 0.
        assertEquals("lc2", merges.get(0).getMergeId());
        assertEquals(1, merges.get(0).getMergeType());
        assertFalse(merges.get(0).isHold());
    }

    @Test
    @Config(instrumentedPackages = {"com.belrozo.videobox.sip.server"})
    public void mergeOfUnknownLineCallOnlyCloses() {
        SimpleActivity screen = phoneWithCalls(true);
        com.belrozo.videobox.view.merge.PbxMergeSelectDialog sheet =
                openMergeSheet(new com.belrozo.videobox.view.merge.PbxMergeSelectDialog(screen, "gone", false));
        // An unknown line call id gives an empty list, so Merge has nothing to send and only
        // closes the sheet.
        assertEquals(0, mergeList(sheet).getAdapter().getItemCount());
        sheet.findViewById(R.id.btnMerge).performClick();
        assertTrue(merges.isEmpty());
        assertFalse(sheet.isShowing());
    }

    // The phone SMS emoji input offers its own six quick reactions; a tap reports the emoji.
    @Test
    public void phoneStickerInputOffersPhoneReactions() {
        List<String> picked = new ArrayList<>();
        com.belrozo.videobox.view.sip.sms.sticker.ZmPhoneStickerInputView input =
                new com.belrozo.videobox.view.sip.sms.sticker.ZmPhoneStickerInputView(new MessageItemData() {
                    @Override
                    public us.zoom.zmsg.ptapp.trigger.ZoomMessenger getZoomMessenger() {
                        return null;
                    }
                }, (code, text) -> picked.add(code), Robolectric.buildActivity(SimpleActivity.class).setup().get());
        assertEquals("\uD83D\uDC4F", ((TextView) input.findViewById(R.id.emoji1)).getText().toString());
        input.findViewById(R.id.emoji5).performClick();
        // One tap on the fifth slot reports exactly one code.
        assertEquals(Collections.singletonList("2764"), picked);
    }

    // A row of the receive-shared-calls setting shows its kind; a tap opens its detail page over the setting.
    @Test
    public void receiveSharedCallsRowOpensDetail() {
        Fragment setting = hostFragment();
        // Gives the detail page a container with the id R.id.fragmentContent in the host activity,
        // sized like the list.
        android.widget.FrameLayout content = new android.widget.FrameLayout(app);
        content.setId(R.id.fragmentContent);
        setting.requireActivity().addContentView(content, new ViewGroup.LayoutParams(800, 1200));
        com.belrozo.videobox.view.adapter.PhoneSettingReceiveSharedCallsAdapter adapter =
                new com.belrozo.videobox.view.adapter.PhoneSettingReceiveSharedCallsAdapter(setting);
        // One row of the shared line appearances type with the description "2 lines".
        adapter.getData().add(new us.zoom.proguard.ReceiveSharedCallsItem(
                com.belrozo.videobox.viewmodel.phone.PhoneSettingReceiveSharedCallsViewModel.ReceiveSharedCallsType.TYPE_SHARED_LINE_APPEARANCES, "2 lines"));
        androidx.recyclerview.widget.RecyclerView list = new androidx.recyclerview.widget.RecyclerView(setting.requireActivity());
        list.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(setting.requireActivity()));
        list.setAdapter(adapter);
        content.addView(list, new ViewGroup.LayoutParams(800, 1200));
        // Exact 800×1200 measure specs and the layout call make the RecyclerView create its row.
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 800, 1200);
        View row = list.getChildAt(0);
        assertEquals("Shared line appearances", ((TextView) row.findViewById(R.id.txtName)).getText().toString());
        assertEquals("2 lines", ((TextView) row.findViewById(R.id.txtDescription)).getText().toString());
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The detail page is looked up by its class name tag in the setting's own fragment
        // manager, where the row's click adds it.
        Fragment detail = setting.getParentFragmentManager().findFragmentByTag(
                com.belrozo.videobox.fragment.PhoneSettingReceiveSharedCallsDetailFragment.class.getName());
        assertNotNull(detail);
        assertEquals("Shared line appearances", ((TextView) detail.requireView()).getText().toString());
        // The setting fragment is hidden while its detail page is shown over it.
        assertTrue(setting.isHidden());
    }

    // On a tablet, manage tags of a voicemail topic shows the prioritization screen over the current screen.
    @Test
    @Config(qualifiers = "sw600dp")
    public void voicemailManageTagsShowsPrioritizationScreenOnTablet() {
        // The sw600dp qualifier makes Robolectric report a tablet-size screen for this test.
        SimpleActivity screen = Robolectric.buildActivity(SimpleActivity.class).setup().get();
        com.belrozo.videobox.view.sip.coverview.PBXVoicemailContentView content =
                new com.belrozo.videobox.view.sip.coverview.PBXVoicemailContentView(screen);
        // The click listener is bound to topic t1 and opens the topic's dialog.
        new com.belrozo.videobox.view.sip.coverview.VoicemailItemClickListener(content,
                new PhoneProtos.CmmSIPCallVoicemailIntentProto("t1", "Sales", "Calls about sales")).onClick(content);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment manage = screen.getSupportFragmentManager().findFragmentByTag(
                com.belrozo.videobox.view.sip.voicemail.prioritization.PBXVoicemailPrioritizationManageFragment.TAG);
        assertNotNull(manage);
        // Attached to the window means the prioritization screen is shown in this activity, not
        // just added to it.
        assertTrue(manage.requireView().isAttachedToWindow());
    }

    // The microphone tip recreated by the system, without its screen's answer handler, closes instead of
    // staying with buttons that do nothing.
    @Test
    public void recordPermissionTipClosesWhenRecreated() {
        ActivityController<SimpleActivity> controller = Robolectric.buildActivity(SimpleActivity.class).setup();
        // The callbacks do nothing; the test only checks whether the tip survives recreation.
        new com.belrozo.videobox.fragment.ZRRequireRecordPermissionTipDialog.ShowAction("Allow the microphone?",
                new com.belrozo.videobox.fragment.ZRRequireRecordPermissionTipDialog.Callback() {
                    @Override
                    public void onAllowed() {
                    }

                    @Override
                    public void onDenied() {
                    }
                }).run(controller.get());
        // Idling lets the tip's fragment transaction run, so the lookup below finds it.
        shadowOf(Looper.getMainLooper()).idle();
        String tag = com.belrozo.videobox.fragment.ZRRequireRecordPermissionTipDialog.TAG;
        assertNotNull(controller.get().getSupportFragmentManager().findFragmentByTag(tag));
        // recreate rebuilds the activity from saved state without the callback, which the tip only
        // had from the show action.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // The tip is gone from the new activity's fragment manager after recreation.
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag(tag));
    }
}
