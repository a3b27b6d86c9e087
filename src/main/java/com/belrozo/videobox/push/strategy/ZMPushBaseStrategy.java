package com.belrozo.videobox.push.strategy;

import android.content.Context;

import androidx.annotation.NonNull;

import com.belrozo.videobox.ptapp.ZmPTApp;
import com.google.firebase.messaging.RemoteMessage;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import us.zoom.proguard.Logger2;

/**
 * Handles the pushes carrying one server tag. Each handled push is kept (newest last) for the screens
 * that show it; a push that needs a signed-in client while nobody is signed in asks for auto-login
 * recovery.
 */
public class ZMPushBaseStrategy implements Serializable {
    private static final long serialVersionUID = 1L;
    private static final String TAG = "ZMPushBaseStrategy";
    private static volatile boolean sNeedRecoveryToAutoLogin;

    private final String serverPushTag;
    private final boolean needLogin;
    private final List<Map<String, String>> handledPushes = new ArrayList<>();
    private boolean initialized;
    private boolean lastPushNeedsLogin;

    public ZMPushBaseStrategy(@NonNull String serverPushTag, boolean needLogin) {
        this.serverPushTag = serverPushTag;
        this.needLogin = needLogin;
    }

    public String getServerPushTag() {
        return serverPushTag;
    }

    public void init() {
        initialized = true;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void execute(Context context, @NonNull Map<String, String> data, @NonNull RemoteMessage remoteMessage) {
        Logger2.info(TAG, "execute: %s", serverPushTag);
        synchronized (handledPushes) {
            handledPushes.add(Collections.unmodifiableMap(new HashMap<>(data)));
        }
        lastPushNeedsLogin = needLogin;
    }

    /** Pushes this strategy handled, oldest first. */
    public List<Map<String, String>> getHandledPushes() {
        synchronized (handledPushes) {
            return new ArrayList<>(handledPushes);
        }
    }

    /** After a push that needs a session: when the client is not signed on, auto-login recovery is requested. */
    public boolean checkIsNeedRecoveryToAutoLogin() {
        if (!lastPushNeedsLogin) {
            return false;
        }
        lastPushNeedsLogin = false;
        boolean signedOn = ZmPTApp.getInstance().getLoginApp().isWebSignedOn();
        if (!signedOn) {
            Logger2.info(TAG, "checkIsNeedRecoveryToAutoLogin: %s needs auto login", serverPushTag);
            sNeedRecoveryToAutoLogin = true;
        }
        return !signedOn;
    }

    public static boolean isNeedRecoveryToAutoLogin() {
        return sNeedRecoveryToAutoLogin;
    }

    /** Read and clear the pending auto-login request. */
    public static boolean consumeNeedRecoveryToAutoLogin() {
        boolean need = sNeedRecoveryToAutoLogin;
        sNeedRecoveryToAutoLogin = false;
        return need;
    }
}
