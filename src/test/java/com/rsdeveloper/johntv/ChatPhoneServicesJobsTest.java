/*
 * Robolectric tests for the chat-app and phone-app bridges, reached through their getInstance
 * singletons. The chat test joins a meeting and turns web sign-on on. It puts one message in the
 * meeting messenger and one in the team messenger, then checks that the chat bridge answers only
 * from the meeting chat. The push-to-talk tests connect, talk, release and disconnect on the phone
 * bridge. They compare the active channel with bytes built by channel(). The @After hook turns web
 * sign-on off and leaves any meeting, so each test starts idle and signed off.
 */
package com.rsdeveloper.johntv;

import static com.rsdeveloper.johntv.JobTests.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.belrozo.videobox.ptapp.ZmPTApp;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

import us.zoom.sdk.MeetingService;
import us.zoom.sdk.MeetingStatus;
import us.zoom.sdk.ZoomSDK;
import us.zoom.zapp.internal.jni.chatapp.ZappChatAppNativeCall;
import us.zoom.zapp.internal.jni.phoneapp.ZappPhoneAppNativeCall;
import us.zoom.zapp.protos.ZappProtos;
import us.zoom.zimmsg.module.ZoomServiceHolder;
import us.zoom.zmeetingmsg.model.msg.MessengerHelper;
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger;

/** The chat and phone services: the meeting chat service of the chat apps, the phone apps' push-to-talk. */
@RunWith(RobolectricTestRunner.class)
public class ChatPhoneServicesJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Both push-to-talk tests drive this one bridge object, which comes from getInstance.
     */
    private final ZappPhoneAppNativeCall phone = ZappPhoneAppNativeCall.getInstance();

    @After
    public void leave() throws InterruptedException {
        // The chat test turns web sign-on on, so it is turned off here before the next test runs.
        ZmPTApp.getInstance().getLoginApp().setWebSignedOn(false);
        MeetingService service = ZoomSDK.getInstance().getMeetingService();
        // The meeting service may be null, and only a meeting that is not idle is left. After the
        // leave request the hook waits until the status reads idle again.
        if (service != null && service.getMeetingStatus() != MeetingStatus.MEETING_STATUS_IDLE) {
            service.leaveCurrentMeeting(false);
            await(() -> service.getMeetingStatus() == MeetingStatus.MEETING_STATUS_IDLE);
        }
    }

    /**
     * Builds the exact bytes PttGetActiveChannel should return for a channel id, so the active
     * channel is checked as a serialized protobuf.
     */
    private static byte[] channel(String id) {
        return ZappProtos.JsPttGetConnectedChannelProto.newBuilder().setChannelId(id).build().toByteArray();
    }

    // Item 4: in a meeting, a chat app's requests are answered from the meeting's chat, not the team chat.
    @Test
    public void chatAppInAMeetingReadsTheMeetingChat() throws Exception {
        JobTests.joinMeeting(app, "246813579");
        // Web sign-on is switched on only after the join; the @After hook resets it.
        ZmPTApp.getInstance().getLoginApp().setWebSignedOn(true);
        ZoomMessenger meetingChat = MessengerHelper.getInstance().getZoomMessenger();
        String session = meetingChat.getSeesionID();
        String id = meetingChat.receiveMessage(session, "Meeting chat", "agenda at 10", null).getMessageID();
        // A second message goes into the team messenger under its own session. It lets the test
        // check that the bridge does not answer from there.
        String teamId = ZoomServiceHolder.getInstance().getZoomMessenger().receiveMessage("team-1", "Team", "lunch?", null)
                .getMessageID();

        ZappChatAppNativeCall bridge = ZappChatAppNativeCall.getInstance();
        // The bridge answers with JSON text, which is parsed here so its fields can be read.
        JSONObject message = new JSONObject(bridge.sinkGetChatMessage(id, "read", ""));
        assertEquals("agenda at 10", message.getString("text"));
        assertEquals(session, message.getString("sessionId"));
        assertEquals("Meeting chat", new JSONObject(bridge.sinkGetChatAppContext(id, "getThread", "")).getString("sessionName"));
        // In a meeting, the same bridge gives null for the team message's id.
        assertNull(bridge.sinkGetChatMessage(teamId, "read", ""));
        // The preferred language is the default locale as a language tag; with Locale.US that is
        // en-US.
        assertEquals(Locale.getDefault().toLanguageTag(), bridge.sinkGetPreferredLanguage());
    }

    // Item 10: a phone app connects to a push-to-talk channel, talks and releases the mic, then leaves the channel.
    @Test
    public void phoneAppTalksOnAPushToTalkChannel() {
        // Each call carries its own request id, and connecting makes ch-1 the active channel.
        assertTrue(phone.PttConnectChannel("r1", "ch-1"));
        assertArrayEquals(channel("ch-1"), phone.PttGetActiveChannel());
        assertTrue(phone.PttRequestTalk("r2", "ch-1"));
        assertTrue(phone.PttReleaseTalk("r3", "ch-1"));
        // A second release of the same channel returns false, because the mic is no longer held.
        assertFalse(phone.PttReleaseTalk("r4", "ch-1"));
        assertTrue(phone.PttDisconnectChannel("r5", "ch-1"));
        // After the disconnect, the active channel equals the proto built with no channel id set.
        assertArrayEquals(channel(""), phone.PttGetActiveChannel());
    }

    // Item 10: the mic is only had in the connected channel; connecting to another channel leaves the first one and its mic.
    @Test
    public void pushToTalkMicGoesToOneSpeakerOfTheConnectedChannel() {
        // Asking for the mic before any channel is connected fails.
        assertFalse(phone.PttRequestTalk("r1", "ch-2"));
        assertTrue(phone.PttConnectChannel("r2", "ch-2"));
        assertTrue(phone.PttRequestTalk("r4", "ch-2"));

        // Connecting to ch-3 while holding the mic in ch-2 makes ch-3 active. After that, ch-2
        // accepts neither a release nor a disconnect.
        assertTrue(phone.PttConnectChannel("r5", "ch-3"));
        assertArrayEquals(channel("ch-3"), phone.PttGetActiveChannel());
        assertFalse(phone.PttReleaseTalk("r6", "ch-2"));
        assertFalse(phone.PttDisconnectChannel("r7", "ch-2"));
    }
}
