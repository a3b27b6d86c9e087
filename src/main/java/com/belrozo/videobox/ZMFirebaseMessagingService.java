/*
 * Receives push messages and new push tokens from Firebase Cloud Messaging. A message's data keys
 * are logged, and a non-empty data map is passed with the service and the message to
 * PushDispatcher. A new token is kept in a static field for getToken.
 */
package com.belrozo.videobox;

import androidx.annotation.NonNull;

import com.belrozo.videobox.push.PushDispatcher;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import us.zoom.proguard.Logger2;

/** Receives the app's pushes and hands their data to the push dispatcher. */
public class ZMFirebaseMessagingService extends FirebaseMessagingService {
    private static final String TAG = "ZMFirebaseMessagingService";
    /**
     * Volatile, so a token that onNewToken writes is seen by getToken on any thread; it stays null
     * until the first token arrives.
     */
    private static volatile String sToken;

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        PushLog.info(TAG, "onMessageReceived: id=" + remoteMessage.getMessageId() + " keys=" + data.keySet());
        if (data.isEmpty()) {
            return;
        }
        PushDispatcher.getInstance().dispatch(this, data, remoteMessage);
    }

    @Override
    public void onNewToken(@NonNull String token) {
        PushLog.info(TAG, "onNewToken");
        sToken = token;
    }

    /** The last push token the service received, or null. */
    public static String getToken() {
        return sToken;
    }

    /** Log of the push path. */
    public static final class PushLog {
        private PushLog() {
        }

        public static void info(String tag, String message) {
            Logger2.info(tag, "%s", message);
        }
    }
}
