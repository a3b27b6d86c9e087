package com.rsdeveloper.johntv;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import us.zoom.component.sdk.loader.jni.ZmMainboardNative;
import us.zoom.component.sdk.meetingsdk.sink.meeting.ZmMeetingUISink;
import us.zoom.proguard.AppContext2;
import us.zoom.proguard.ConfContextCodec;
import us.zoom.proguard.ServiceLocator;

/**
 * Test host's stand-in for the native mainboard: it keeps whether the engine runs and with which
 * arguments; the meeting's join ends when the test says so, and its outcome (ready: conference
 * event 8, failed: event 2 with the error code) reaches the meeting UI sink on the next idle
 * dispatch of the meeting's message loop, as the engine's events do.
 */
@Implements(ZmMainboardNative.class)
public class ShadowMeetingEngine {
    static final int CONF_READY = 8;
    static volatile String[] startArgs;
    static volatile boolean running;

    static void reset() {
        startArgs = null;
        running = false;
    }

    /** The engine calls the sink as the native code does: instance bytes, event, result. */
    static void report(int confInstType, int event, long ret) {
        byte[] inst = ConfContextCodec.ConfInstCodecImpl.encode(
                AppContext2.ConfInstProvider.INSTANCE.getConfInstInfo(confInstType));
        ZmMeetingUISink.INSTANCE.OnConfStatusChangedCmd(inst, event, ret);
    }

    @Implementation
    protected boolean isNeonSupportedImpl() {
        return System.getProperty("os.arch", "").startsWith("aarch64");
    }

    @Implementation
    protected void initializeImpl(String packageName, String appName, String configXml, String[] args, int processType) {
        startArgs = args;
        running = true;
    }

    /** The join of the main meeting ends: ready, or failed with [errorCode] (0: ready). */
    static void joinEnds(long errorCode) {
        ServiceLocator.dispatcherOf(AppContext2.INSTANCE).post(info -> {
            if (running) report(1, errorCode == 0 ? CONF_READY : 2, errorCode);
            return kotlin.Unit.INSTANCE;
        });
    }

    @Implementation
    protected void prepareReleaseImpl() {
    }

    @Implementation
    protected void releaseImpl() {
        running = false;
    }
}
