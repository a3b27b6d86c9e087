package com.rsdeveloper.johntv;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import us.zoom.component.sdk.meetingsdk.jni.meeting.ZmConfInstNative;
import us.zoom.proguard.AppContext2;
import us.zoom.proguard.ServiceLocator;

/**
 * Test host's stand-in for the engine's conference commands: a leave is answered, on the next idle
 * dispatches, with "leaving" (event 0) and then "left" (event 1, result 1 = left by the user); a
 * submitted passcode and name are kept, as are the emoji reactions sent (instance type, emoji, skin tone).
 */
@Implements(ZmConfInstNative.class)
public class ShadowMeetingConfInst {
    static volatile String lastPasscode;
    static volatile String lastName;
    static final java.util.List<String> reactions = new java.util.concurrent.CopyOnWriteArrayList<>();

    static void reset() {
        lastPasscode = null;
        lastName = null;
        reactions.clear();
    }

    @Implementation
    protected boolean notifyConfLeaveReasonImpl(byte[] confInstInfo, String reason, boolean isSelf, boolean isEnd) {
        ServiceLocator.dispatcherOf(AppContext2.INSTANCE).post(info -> {
            ShadowMeetingEngine.report(1, 0, 0);
            ServiceLocator.dispatcherOf(AppContext2.INSTANCE).post(next -> {
                ShadowMeetingEngine.report(1, 1, 1);
                return kotlin.Unit.INSTANCE;
            });
            return kotlin.Unit.INSTANCE;
        });
        return true;
    }

    @Implementation
    protected void onUserInputPasswordImpl(byte[] confInstInfo, String password, String screenName, boolean cancelled) {
        lastPasscode = password;
        lastName = screenName;
    }

    @Implementation
    protected boolean sendEmojiReactionImpl(byte[] confInstInfo, String emoji, int skinTone) {
        us.zoom.proguard.ConfInstInfo info = us.zoom.proguard.ConfContextCodec.ConfInstCodecImpl.decode(confInstInfo);
        if (info == null) return false;
        reactions.add(info.getConfInstType() + ":" + emoji + ":" + skinTone);
        return true;
    }
}
