/*
 * Checks, under Robolectric, that opening app pages starts the JNI facade and the four native
 * bridges, and that callbacks the engine sends through those objects reach the UI. Shadow classes
 * replace each native init method with one that appends the real receiving object to the static
 * registered list, which records what the engine was handed. Tests look the bridges up by type in
 * that list, compare them with each bridge's getInstance, and call sink methods on them as the
 * engine would. The tear-down clears the global instance holder after each test.
 */
package com.rsdeveloper.johntv;

import static com.rsdeveloper.johntv.JobTests.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.belrozo.videobox.SimpleActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import us.zoom.proguard.ZappInstanceHolder;
import us.zoom.videomeetings.R;
import us.zoom.zapp.chatapp.smartsummary.IMSmartSummaryFragment;
import us.zoom.zapp.common.jni.ZappCommonJni;
import us.zoom.zapp.internal.jni.chatapp.ZappChatAppNativeCall;
import us.zoom.zapp.internal.jni.onzoom.OnZoomNativeCall;
import us.zoom.zapp.internal.jni.phoneapp.ZappPhoneAppNativeCall;
import us.zoom.zapp.internal.jni.sidecar.ZappSidecarNativeCall;
import us.zoom.zapp.onzoom.ZmOnZoomFragment;

/** The app module starts the engine's JNI facade and its native bridges; the engine then calls back through them. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ZappBridgeStartJobsTest.EngineChat.class, ZappBridgeStartJobsTest.EngineLobby.class,
        ZappBridgeStartJobsTest.EnginePhone.class, ZappBridgeStartJobsTest.EngineSidecar.class,
        ZappBridgeStartJobsTest.EngineFacade.class})
public class ZappBridgeStartJobsTest {
    /** The native engine's view: the Java objects whose nativeInit registered them, in order. */
    static final List<Object> registered = new CopyOnWriteArrayList<>();

    // Robolectric runs this in place of the chat bridge's native init; real is the bridge whose
    // init ran, so each init call adds one entry.
    @Implements(ZappChatAppNativeCall.class)
    public static class EngineChat {
        @RealObject ZappChatAppNativeCall real;
        @Implementation protected void nativeInit() { registered.add(real); }
    }

    // Records the lobby bridge the same way as the chat bridge.
    @Implements(OnZoomNativeCall.class)
    public static class EngineLobby {
        @RealObject OnZoomNativeCall real;
        @Implementation protected void nativeInit() { registered.add(real); }
    }

    // Records the phone app bridge the same way as the chat bridge.
    @Implements(ZappPhoneAppNativeCall.class)
    public static class EnginePhone {
        @RealObject ZappPhoneAppNativeCall real;
        @Implementation protected void nativeInit() { registered.add(real); }
    }

    // Records the sidecar bridge the same way as the chat bridge.
    @Implements(ZappSidecarNativeCall.class)
    public static class EngineSidecar {
        @RealObject ZappSidecarNativeCall real;
        @Implementation protected void nativeInit() { registered.add(real); }
    }

    @Implements(ZappCommonJni.class)
    public static class EngineFacade {
        @RealObject ZappCommonJni real;
        /**
         * The debugMode argument is ignored, so the facade is recorded whichever mode it was
         * started in.
         */
        @Implementation protected void nativeInit(boolean debugMode) { registered.add(real); }
    }

    private final Application app = RuntimeEnvironment.getApplication();

    @SuppressWarnings("unchecked")
    private static <T> T engineBridge(Class<T> type) {
        for (Object o : registered) {
            if (type.isInstance(o)) {
                return (T) o;
            }
        }
        throw new AssertionError(type.getSimpleName() + " was never started");
    }

    // Clears the process-wide instance holder so a later test does not see the instance this test
    // created.
    @After
    public void tearDown() {
        ZappInstanceHolder.setInstance(null);
    }

    // Opening an app page creates the app module, which starts the facade and all four bridges;
    // the chat app's closeModal, sent by the engine through the bridge it was given, closes the sheet.
    @Test
    public void appModuleStartsBridgesAndChatAppCallbackClosesSheet() throws Exception {
        // setup() takes the activity to resumed, so its fragment manager can commit the sheet.
        SimpleActivity activity = Robolectric.buildActivity(SimpleActivity.class).setup().get();
        Bundle args = new Bundle();
        args.putString("title", "Team chat");
        args.putString("targetUrl", "https://apps.example/summary");
        IMSmartSummaryFragment.show(activity.getSupportFragmentManager(), args);
        // The bridges are inspected only after the sheet exists, because creating the app page is
        // what starts them.
        await(() -> activity.getSupportFragmentManager().findFragmentByTag(IMSmartSummaryFragment.TAG) != null);

        // The object the engine was given must equal the singleton the Java side uses, or engine
        // callbacks would reach a different instance.
        assertEquals(ZappChatAppNativeCall.getInstance(), engineBridge(ZappChatAppNativeCall.class));
        assertEquals(ZappPhoneAppNativeCall.getInstance(), engineBridge(ZappPhoneAppNativeCall.class));
        assertEquals(OnZoomNativeCall.getInstance(), engineBridge(OnZoomNativeCall.class));
        assertEquals(ZappSidecarNativeCall.getInstance(), engineBridge(ZappSidecarNativeCall.class));
        // The result is discarded: the call only fails the test if the facade's nativeInit never
        // ran.
        engineBridge(ZappCommonJni.class);

        // Calls the chat bridge the engine holds, not getInstance, so the test covers the object
        // the engine would actually call back on.
        engineBridge(ZappChatAppNativeCall.class).sinkCloseModal();
        await(() -> activity.getSupportFragmentManager().findFragmentByTag(IMSmartSummaryFragment.TAG) == null);
    }

    // The events lobby's error notice, sent by the engine through the lobby bridge the program
    // started, loads the https error page in the open lobby.
    @Test
    public void lobbyErrorFromEngineReachesOpenLobby() throws Exception {
        Bundle args = new Bundle();
        args.putBoolean("isLoadLobbyUI", true);
        args.putString("appId", "events-app");
        args.putString("targetUrl", "https://events.example/e/lobby");
        // Fragment class name and arguments travel as intent extras that the host activity uses to
        // open the lobby fragment.
        Intent intent = new Intent(app, SimpleActivity.class)
                .putExtra(SimpleActivity.EXTRA_FRAGMENT_CLASS, ZmOnZoomFragment.class.getName())
                .putExtra(SimpleActivity.EXTRA_FRAGMENT_ARGS, args);
        SimpleActivity lobby = Robolectric.buildActivity(SimpleActivity.class, intent).setup().get();
        ViewGroup container = lobby.findViewById(R.id.zapp_common_webview_container);
        // The web view is added to the container only after the page starts, so the test waits for
        // it before casting child 0.
        await(() -> container.getChildCount() > 0);
        WebView web = (WebView) container.getChildAt(0);
        await(() -> "https://events.example/e/lobby".equals(shadowOf(web).getLastLoadedUrl()));

        // The notice carries an https lobbyErrorUrl, which the bridge accepts and returns true
        // for.
        assertTrue(engineBridge(OnZoomNativeCall.class).sinkOnCommonNotificationToLobby(
                "{\"error\":\"expired\",\"extension\":{\"lobbyErrorUrl\":\"https://events.example/error\"}}"));
        await(() -> "https://events.example/error".equals(shadowOf(web).getLastLoadedUrl()));
    }
}
