package app.auth;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import E5.MainHolder;

import app.core.AppUtils;
import app.core.LoginCallbacks;
import app.core.ResultCallback;
import app.core.SessionStore;
import app.dispatch.ActionRunnable;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

import org.json.JSONObject;

/**
 * Sends the app's requests to the back end sealed: each body is AES-encrypted with a fresh key,
 * the key wrapped with the server's RSA public key (LoginCallbacks.encryptTokenAndSend), and the
 * answer, sealed with the same key, is opened by MainHolder kind 14.
 */
public final class AuthManager {
    public final Activity activity;
    public final SessionStore store;

    public AuthManager(Activity activity) {
        this.activity = activity;
        this.store = new SessionStore();
    }

    /** Fetches the server's public key, then encrypts {@code body} and posts it to {@code url}. */
    public void postJson(String url, JSONObject body, ResultCallback callback) {
        LoginCallbacks sender = new LoginCallbacks(this, body, url, callback, 1);
        this.store.get(AppUtils.BASE_URL + "/public-key", new MainHolder(this, sender, callback, 13, false));
    }

    /** AES-GCM: Base64 (no wrap) of a random 12-byte IV followed by the cipher text and tag. */
    public static String encryptPayload(SecretKey secretKey, JSONObject body) throws Exception {
        byte[] iv = new byte[12];
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, secretKey, new GCMParameterSpec(128, iv));
        byte[] sealed = cipher.doFinal(body.toString().getBytes(StandardCharsets.UTF_8));
        byte[] out = new byte[iv.length + sealed.length];
        System.arraycopy(iv, 0, out, 0, iv.length);
        System.arraycopy(sealed, 0, out, iv.length, sealed.length);
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }

    /** The callback's onError runs on the main thread (ActionRunnable 3). */
    public void reportError(ResultCallback callback, String message) {
        new Handler(Looper.getMainLooper()).post(new ActionRunnable(3, callback, message));
    }
}
