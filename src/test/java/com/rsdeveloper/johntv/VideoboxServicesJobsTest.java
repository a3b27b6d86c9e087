/*
 * Exercises, under Robolectric, the companion chat service that ModuleServiceLoader finds, the
 * audio, caption, share and main-board APIs of ZmBizDependentProvider, and the click dispatch of
 * ActionClickListener. A static block makes sure the service registration file exists before any
 * lookup. Each test then starts from a signed-in profile with the companion flag on and a listener
 * that appends every dispatched AicResponse to events. Service actions go through act, which
 * drains the main looper so that posted work lands before the assertions; event and shownPage then
 * read the captured events and the fragment manager, and the @After step undoes the setup and
 * destroys every activity opened through screen.
 */
package com.rsdeveloper.johntv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.belrozo.videobox.IMActivity;
import com.belrozo.videobox.SimpleActivity;
import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.aic.ZmChatAicServiceImpl;
import com.belrozo.videobox.common.user.PTUserProfile;
import com.belrozo.videobox.conference.ui.ZmConfActivity;
import com.belrozo.videobox.denpendent.ZmBizDependentProvider;
import com.belrozo.videobox.mainboard.ZmMainBoardMgr;
import com.belrozo.videobox.ptapp.ZmPTApp;
import com.belrozo.videobox.sip.server.CmmSIPCallManager;
import com.belrozo.videobox.view.merge.ActionClickListener;
import com.belrozo.videobox.view.merge.PbxMergeSelectItem;
import com.belrozo.videobox.view.tipsnew.NormalMessageButtonTipNew;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.AudioDeviceInfoBuilder;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import us.zoom.aicplus.pt.viewmodel.AicPlusNormalViewModel;
import us.zoom.component.blbase.blcore.messenger.messages.platform.IZmPTAwareMessage;
import us.zoom.core.model.ZmMainboardType;
import us.zoom.internal.jni.helper.ZoomMeetingSDKCloseCaptionHelper;
import us.zoom.module.api.bridge.aic.IAicUIContext;
import us.zoom.module.api.bridge.aic.IChatAicService;
import us.zoom.proguard.AicConfigCallback;
import us.zoom.proguard.AicEventDispatcher;
import us.zoom.proguard.AicManager;
import us.zoom.proguard.AicPlusDialogFragment;
import us.zoom.proguard.AicResponse;
import us.zoom.proguard.BaseFaxItem;
import us.zoom.proguard.FaxActionHandler;
import us.zoom.proguard.FaxRecordItem;
import us.zoom.proguard.ModuleServiceLoader;
import us.zoom.proguard.PtAppBridge;
import us.zoom.proguard.UserProfileProvider;
import us.zoom.proguard.ZmBaseAicService;
import us.zoom.zimmsg.module.ZoomServiceHolder;

/** The AI Companion chat service, the dependent APIs the meeting asks the app for, and the merge list's click branches. */
@RunWith(RobolectricTestRunner.class)
public class VideoboxServicesJobsTest {
    /**
     * Registration file for IChatAicService in the ServiceLoader layout, named after the
     * interface's binary class name.
     */
    private static final String SERVICE_FILE = "META-INF/services/" + IChatAicService.class.getName();

    /*
     * The service's registration waits in build/pending-aicbiz/resources until its class joins the main build;
     * until then it is put beside the test classes so that the lookup finds it as it will from src/main/resources.
     */
    static {
        // The file is written only when the system class loader cannot already see one, so a
        // registration already on the classpath is left as it is.
        if (ClassLoader.getSystemResource(SERVICE_FILE) == null) {
            try {
                // The class file sits three package directories deep (com/rsdeveloper/johntv), so
                // four getParentFile calls lead from the file to the root of the test classes
                // directory.
                File classes = new File(ClassLoader.getSystemResource(
                        VideoboxServicesJobsTest.class.getName().replace('.', '/') + ".class").toURI())
                        .getParentFile().getParentFile().getParentFile().getParentFile();
                File file = new File(classes, SERVICE_FILE);
                // The boolean from mkdirs is ignored; if the directory cannot be made, the write
                // below throws instead.
                file.getParentFile().mkdirs();
                // A single newline-terminated line naming the implementation class, encoded as
                // UTF-8 as the services file format requires.
                Files.write(file.toPath(), (ZmChatAicServiceImpl.class.getName() + "\n").getBytes(StandardCharsets.UTF_8));
            } catch (Exception e) {
                // Rethrowing unchecked makes class initialization fail, so every test stops at
                // once instead of failing later on a null service.
                throw new IllegalStateException(e);
            }
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Holds every response the dispatcher sends, in arrival order; event() searches it and some
     * tests check its size.
     */
    private final List<AicResponse> events = new ArrayList<>();
    /**
     * Kept in a field so that signOut removes the same object it added; evaluating events::add
     * again is not guaranteed to give an equal instance.
     */
    private final AicEventDispatcher.Listener page = events::add;
    /**
     * Every controller made by screen() is recorded here so the teardown can take each one through
     * pause, stop and destroy.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();
    /**
     * Kept so a test can switch the companion flag off after setup and then trigger a config
     * update.
     */
    private PTUserProfile profile;

    @Before
    public void signedInWithCompanion() {
        // The application is initialized before the profile and the login state are set on it.
        VideoBoxApplication.initializeForSDK(app, false, 0, 0, false);
        profile = new PTUserProfile("u-aic");
        profile.setAICompanionPlusEnabled(true);
        UserProfileProvider.setUserProfile(profile);
        ZmPTApp.getInstance().getLoginApp().setWebSignedOn(true);
        AicEventDispatcher.getInstance().addListener(page);
    }

    @After
    public void signOut() {
        AicEventDispatcher.getInstance().removeListener(page);
        // The lookup may return null, hence the guard; unregistering clears any UI context a test
        // registered so it cannot leak into the next test.
        IChatAicService service = ModuleServiceLoader.getService(IChatAicService.class);
        if (service != null) {
            service.unregisterAicUIContext();
        }
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
        ZmPTApp.getInstance().getLoginApp().setWebSignedOn(false);
        // Clearing the profile leaves no user behind for the next test's setup to inherit.
        UserProfileProvider.setUserProfile(null);
    }

    private <T extends android.app.Activity> T screen(Class<T> type) {
        // setup() drives the activity through create, start and resume, so fragment transactions
        // can be committed on it straight away.
        ActivityController<T> controller = Robolectric.buildActivity(type).setup();
        screens.add(controller);
        return controller.get();
    }

    private static IChatAicService aicService() {
        IChatAicService service = ModuleServiceLoader.getService(IChatAicService.class);
        // Checking the concrete type shows that the lookup used the registration; the message is
        // the service's string form, so a null or a wrong type appears in the failure text.
        assertTrue(String.valueOf(service), service instanceof ZmChatAicServiceImpl);
        return service;
    }

    private static AicResponse act(String action, String payload) {
        // onAction takes an action name and a JSON payload string and returns the direct reply, or
        // null for actions that answer only through events, as DLAct_AppLoadFinished does below.
        AicResponse response = ((ZmBaseAicService) aicService()).onAction(action, payload);
        shadowOf(Looper.getMainLooper()).idle();
        return response;
    }

    private AicResponse event(String name) {
        for (AicResponse response : events) {
            // Calling equals on name skips responses with a null event without throwing; the first
            // match wins, so a repeated event yields its earliest occurrence.
            if (name.equals(response.event)) {
                return response;
            }
        }
        // The failure names the missing event and how many events did arrive.
        throw new AssertionError("no " + name + " in " + events.size() + " events");
    }

    private static AicPlusDialogFragment shownPage(SimpleActivity activity) {
        // Idling first commits pending fragment transactions, so a null result means the page
        // really is not showing.
        shadowOf(Looper.getMainLooper()).idle();
        return (AicPlusDialogFragment) activity.getSupportFragmentManager().findFragmentByTag(AicPlusDialogFragment.TAG);
    }

    // The meetings tab opens the AI Companion (as IMMyMeetingsFragment does); the page loads, asks, and closes.
    @Test
    public void companionPageOpenedFromMeetingsTabLoadsAnswersAndCloses() throws Exception {
        SimpleActivity activity = screen(SimpleActivity.class);
        // Only getUniqueName is overridden; the "meetings" type in DLEv_CurrentTab below comes
        // from this value.
        aicService().registerAicUIContext(new IAicUIContext() {
            @Override
            public String getUniqueName() {
                return "meetings";
            }
        });
        AicManager.getInstance().launch(activity);
        assertNotNull(shownPage(activity));

        // The load action gives no direct reply; its answers arrive as the CurrentTab and
        // OpenTeamChatSession events.
        assertNull(act("DLAct_AppLoadFinished", "{}"));
        assertEquals("meetings", new JSONObject(event("DLEv_CurrentTab").payload).getString("type"));
        assertEquals(0, new JSONObject(event("DLEv_Ntf_OpenTeamChatSession").payload).getInt("sessionType"));

        // The jsCallId is echoed back so the page can match the reply to its call; showBtn is 1
        // because setup turned the flag on.
        JSONObject enabled = new JSONObject(act("DLAct_IsAICompanionPlusEnabled", "{\"jsCallId\":\"c7\"}").payload);
        assertEquals("c7", enabled.getString("jsCallId"));
        assertEquals(1, enabled.getJSONObject("result").getInt("showBtn"));

        act("DLAct_ClosePanel", "{}");
        assertNull(shownPage(activity));
    }

    // The page jumps to a message of a known session, or to the chat when the message id is too short.
    @Test
    public void companionPageJumpsToMessageOrChat() throws Exception {
        // nanoTime makes the session id unique, so a session left in the messenger by another run
        // cannot match.
        String session = "aic-session-" + System.nanoTime();
        ZoomServiceHolder.getMessenger().receiveMessage(session, "Design", "Ship it", null);
        SimpleActivity activity = screen(SimpleActivity.class);
        aicService().showAicPlusPage(activity);
        assertNotNull(shownPage(activity));

        // A valid message id gives returnCode 0, starts IMActivity with both extras and then
        // closes the page.
        JSONObject reply = new JSONObject(act("DLAct_JumpMessage",
                "{\"jsCallId\":\"j1\",\"params\":{\"sessionId\":\"" + session + "\",\"msgId\":\"m-42\"}}").payload);
        assertEquals(0, reply.getInt("returnCode"));
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(IMActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(session, opened.getStringExtra("sessionId"));
        assertEquals("m-42", opened.getStringExtra("msgId"));
        assertNull(shownPage(activity));

        aicService().showAicPlusPage(activity);
        // With msgId "0" the chat still opens for the session, but the intent carries no msgId
        // extra.
        act("DLAct_JumpMessage", "{\"jsCallId\":\"j2\",\"params\":{\"sessionId\":\"" + session + "\",\"msgId\":\"0\"}}");
        opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(session, opened.getStringExtra("sessionId"));
        assertFalse(opened.hasExtra("msgId"));
    }

    // Rule: a config change reaches the callbacks (as AicTitleBar registers) and the page; turned off, the panel hides.
    @Test
    public void companionTurnedOffTellsCallbacksAndHidesPanel() throws Exception {
        SimpleActivity activity = screen(SimpleActivity.class);
        AicPlusNormalViewModel panel = new ViewModelProvider(activity).get(AicPlusNormalViewModel.class);
        int[] changes = {0};
        AicConfigCallback callback = () -> changes[0]++;
        // The same callback is registered twice, yet changes ends at 1, so a duplicate
        // registration is notified only once.
        aicService().registerAicConfigCallback(callback);
        aicService().registerAicConfigCallback(callback);
        aicService().showAicPlusPage(activity);
        shownPage(activity);

        // The flag is changed before the update call so that the service reads false when it
        // rebuilds its state.
        profile.setAICompanionPlusEnabled(false);
        aicService().onAICompanionConfigUpdate();
        shadowOf(Looper.getMainLooper()).idle();
        aicService().unregisterAicConfigCallback(callback);

        assertEquals(1, changes[0]);
        assertEquals(0, new JSONObject(event("DLEv_OnAICompanionPlusUpdate").payload).getJSONObject("result").getInt("showBtn"));
        // The replay cache holds exactly one TRUE, so the hide state was emitted once.
        assertEquals(Arrays.asList(Boolean.TRUE), panel.getPtHideState().getReplayCache());
        assertFalse(AicManager.getInstance().isAicEnabled());
    }

    // Rule: only account-connection push notices go to the page, as the whole message; others and non-JSON are dropped.
    @Test
    public void companionPushForwardsOnlyConnectionNotices() {
        // Neither an unrelated notification nor a non-JSON string produces an event or an
        // exception.
        aicService().notifyZPNSMessage("{\"result\":{\"notification\":\"Other\"}}");
        aicService().notifyZPNSMessage("not json");
        assertTrue(events.isEmpty());
        String notice = "{\"result\":{\"notification\":\"ZAICPlusNotif_OnWebZPNSNotification\"}}";
        aicService().notifyZPNSMessage(notice);
        assertEquals(1, events.size());
        assertEquals("DLEv_ConnectAccountStatusChanged", events.get(0).event);
        // The payload is the pushed string unchanged, not a part extracted from it.
        assertEquals(notice, events.get(0).payload);
    }

    // Rule: a detail page type opens the page on the front screen with its main tab; contacts get a route only there.
    @Test
    public void companionMobilePageOpensOnMainTabAndContactsRouteNeedsContactsTab() throws Exception {
        SimpleActivity activity = screen(SimpleActivity.class);
        // "mailDetail" opens the page on the front activity and maps to the tab type "mail"
        // reported by DLAct_CurrentTab.
        assertNull(act("DLAct_ShowMobilePTAIC", "{\"params\":{\"type\":\"mailDetail\"}}"));
        assertNotNull(shownPage(activity));
        assertEquals("mail", new JSONObject(act("DLAct_CurrentTab", null).payload).getString("type"));
        // On the main tab there is no contact to route to, so the action gives no reply.
        assertNull(act("DLAct_SendMessageToOtherApp", "{\"jsCallId\":\"s1\"}"));

        Bundle extra = new Bundle();
        extra.putString("sessionID", "buddy@xmpp");
        aicService().registerAicUIContext(new IAicUIContext() {
            @Override
            public String getCurrentTab() {
                return "contacts_details";
            }

            @Override
            public android.os.BaseBundle getExtraData() {
                return extra;
            }
        });
        // With the contacts_details tab, the route's jid is taken from the "sessionID" string in
        // the context's extra bundle.
        JSONObject route = new JSONObject(act("DLAct_SendMessageToOtherApp", "{\"jsCallId\":\"s2\"}").payload)
                .getJSONObject("result").getJSONObject("value");
        assertEquals("buddy@xmpp", route.getString("jid"));
        assertEquals("detail", route.getString("routeType"));
    }

    // In a meeting, the audio API dials through the meeting screen and shows the holding tip once.
    @Test
    public void audioApiDialsAndShowsHoldingTipOverMeetingScreen() {
        ZmBizDependentProvider.AudioDependentApi audio = new ZmBizDependentProvider().getAudioDependentApi();
        // This call comes before any meeting screen exists; only the intent from the second call
        // is read from the meeting activity.
        audio.dialPhoneNumber("+15550100");
        ZmConfActivity meeting = screen(ZmConfActivity.class);
        audio.dialPhoneNumber("+15550100");
        Intent dial = shadowOf(meeting).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("+15550100", dial.getData().getSchemeSpecificPart());

        audio.showHoldingAudioTip(true);
        shadowOf(Looper.getMainLooper()).idle();
        // A second request while the tip is already showing adds no second fragment, so the count
        // below stays at 1.
        audio.showHoldingAudioTip(true);
        shadowOf(Looper.getMainLooper()).idle();
        long tips = meeting.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof NormalMessageButtonTipNew).count();
        assertEquals(1, tips);
        audio.showHoldingAudioTip(false);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(meeting.getSupportFragmentManager().findFragmentByTag("TIP_HOLDING_AUDIO"));
    }

    // The audio API reaches the app side (PT) and switches the call's device unless route control is off.
    @Test
    public void audioApiTalksToAppSideAndSwitchesDevice() {
        ZmBizDependentProvider.AudioDependentApi audio = new ZmBizDependentProvider().getAudioDependentApi();
        List<Integer> sent = new ArrayList<>();
        // Records the command when no message object is attached and -1 otherwise, so the
        // assertion also shows that the command was sent bare.
        PtAppBridge.MessageHandler handler = (cmd, message) -> sent.add(message == null ? cmd : -1);
        PtAppBridge.getInstance().addMessageHandler(handler);
        audio.disablePhoneAudio();
        PtAppBridge.getInstance().removeMessageHandler(handler);
        assertEquals(Arrays.asList(IZmPTAwareMessage.ACTION_DISABLE_PHONE_AUDIO.ordinal()), sent);

        // The PT audio is active only while the call is in progress; the ended state clears it.
        CmmSIPCallManager.getInstance().onCallStateChanged("pt-call", CmmSIPCallManager.CALL_IN_PROGRESS);
        assertTrue(audio.isPtAudioActive());
        CmmSIPCallManager.getInstance().onCallStateChanged("pt-call", CmmSIPCallManager.CALL_ENDED);
        assertFalse(audio.isPtAudioActive());

        AudioManager audioManager = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        shadowOf(audioManager).setAvailableCommunicationDevices(Arrays.asList(
                AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_BUILTIN_EARPIECE).build(),
                AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_BUILTIN_SPEAKER).build()));
        // With earpiece and speaker available, 2 selects the speaker and 1 the earpiece.
        audio.switchAudioDevice(2);
        assertEquals(AudioDeviceInfo.TYPE_BUILTIN_SPEAKER, audioManager.getCommunicationDevice().getType());
        audio.setAudioRouteEnabled(false);
        // With route control off, the request for 1 is ignored and the speaker stays; 3 after
        // re-enabling also leaves it in place.
        audio.switchAudioDevice(1);
        audio.setAudioRouteEnabled(true);
        audio.switchAudioDevice(3);
        assertEquals(AudioDeviceInfo.TYPE_BUILTIN_SPEAKER, audioManager.getCommunicationDevice().getType());
        audio.switchAudioDevice(1);
        assertEquals(AudioDeviceInfo.TYPE_BUILTIN_EARPIECE, audioManager.getCommunicationDevice().getType());
    }

    // Captions, share and main board APIs answer from the meeting engine and the process's main board.
    @Test
    public void captionShareAndMainBoardApisAnswerFromMeeting() {
        ZmBizDependentProvider provider = new ZmBizDependentProvider();
        ZoomMeetingSDKCloseCaptionHelper captions = ZoomMeetingSDKCloseCaptionHelper.getInstance();
        // Captions start off and transcription on, so the assertions below show that enabling
        // manual captions turns captions on without turning transcription off.
        captions.setCaptionState(false, true);
        provider.getCloseCaptionDependentApi().enableMeetingManualCaption(true);
        assertTrue(captions.isClosedCaptionOn());
        assertTrue(captions.isTranscriptionOn());

        ZmPTApp.getInstance().getConfApp().setGiftUpgradeUrl("https://example.invalid/upgrade");
        assertEquals("https://example.invalid/upgrade", provider.getShareDependentApi().getGiftUpgradeUrl());
        // Reset so that later tests do not see the upgrade URL.
        ZmPTApp.getInstance().getConfApp().setGiftUpgradeUrl(null);

        // For zSdk the API returns the main board's existing SDK board rather than a new object.
        assertSame(ZmMainBoardMgr.getMainboard().getSdkMainBoard(), provider.getMainBoardDependentApi()
                .createMainBoard(ZmMainboardType.zSdk, ZmMainBoardMgr.getMainboard()));
        // Repeated calls hand back the same audio API instance.
        assertSame(provider.getAudioDependentApi(), provider.getAudioDependentApi());
    }

    // A merge row's callers label click (kind 0) hands the row to the list's callback; other kinds are fax rows.
    @Test
    public void mergeRowClickReachesCallbackAndUnknownKindIsFaxRow() {
        View label = new View(app);
        PbxMergeSelectItem row = new PbxMergeSelectItem("lc2", 1);
        List<Object> picked = new ArrayList<>();
        // The callback receives the row, then the position passed to the listener, so picked holds
        // [row, 3].
        new ActionClickListener((item, position) -> {
            picked.add(item);
            picked.add(position);
            return Unit.INSTANCE;
        }, row, 3).onClick(label);
        assertEquals(Arrays.asList(row, 3), picked);

        List<BaseFaxItem> faxes = new ArrayList<>();
        FaxActionHandler faxList = new FaxActionHandler((view, position, item) -> faxes.add(item));
        FaxRecordItem fax = new FaxRecordItem("fax-1", "w-1", "+15550300", "jid", "Me", 1L, "Fax", false);
        // The four-argument form routes the click to the fax handler, which receives the fax item;
        // the view and the position are not checked here.
        new ActionClickListener(faxList, 0, 9, fax).onClick(label);
        assertEquals(Arrays.asList(fax), faxes);
    }
}
