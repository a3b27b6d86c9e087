package E5;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import app.auth.AuthManager;
import app.core.LoginCallbacks;
import app.core.ResultCallback;
import app.core.TaskRunnable;
import app.core.ToastRunnable;
import app.dispatch.ActionRunnable;

import java.io.IOException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import us.zoom.sdk.ZoomSDK;

/**
 * Receives the answers of the back end, as an okhttp callback (transport kinds) or as a
 * ResultCallback (screen kinds), and hands each one to the runnable of its kind:
 * 0 meeting list (MainActivity, Context, start time) -> TaskRunnable 1 / 2;
 * 1 join (MainActivity, display name, Context) -> TaskRunnable 3 / ToastRunnable 1;
 * 13 public key (AuthManager, LoginCallbacks, ResultCallback) -> LoginCallbacks.encryptTokenAndSend;
 * 14 encrypted answer (AuthManager, ResultCallback, AES key) -> ActionRunnable 2 / 3 on the main thread;
 * 15 login (LoginActivity, PrefsEditorHolder, password field) -> TaskRunnable 0 / ActionRunnable 6.
 */
public final class MainHolder implements Callback, ResultCallback {
    /** The first object: the screen, or the AuthManager for the transport kinds. */
    public final Object activity;
    /** The same first object, under the name ActionRunnable reads it by. */
    public final Object owner;
    public final Object second;
    public final Object third;
    public final int kind;
    public final boolean flag;

    public MainHolder(Object first, Object second, Object third, int kind, boolean flag) {
        this.activity = first;
        this.owner = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        AuthManager authManager = (AuthManager) this.activity;
        ResultCallback callback = (ResultCallback) (this.kind == 13 ? this.third : this.second);
        authManager.reportError(callback, "Error: " + e.getMessage());
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        AuthManager authManager = (AuthManager) this.activity;
        ResultCallback callback = (ResultCallback) (this.kind == 13 ? this.third : this.second);
        String body;
        try (ResponseBody responseBody = response.body()) {
            body = responseBody == null ? "" : responseBody.string();
        }
        if (!response.isSuccessful()) {
            authManager.reportError(callback, "Request failed with code: " + response.code());
            return;
        }
        try {
            JSONObject json = new JSONObject(body);
            if (this.kind == 13) {
                // The server's RSA public key, X.509 DER in Base64 under "public_key".
                byte[] der = Base64.decode(json.getString("public_key"), Base64.DEFAULT);
                PublicKey publicKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(der));
                ((LoginCallbacks) this.second).encryptTokenAndSend(publicKey);
                return;
            }
            // Kind 14: the answer is sealed with the request's AES key under "payload"
            // (Base64 of a 12-byte IV followed by the AES-GCM cipher text). An answer the server
            // could not seal (it could not read the token) comes as plain JSON.
            JSONObject result = json;
            if (json.has("payload")) {
                byte[] sealed = Base64.decode(json.getString("payload"), Base64.DEFAULT);
                Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
                cipher.init(Cipher.DECRYPT_MODE, (SecretKey) this.third, new GCMParameterSpec(128, sealed, 0, 12));
                byte[] plain = cipher.doFinal(sealed, 12, sealed.length - 12);
                result = new JSONObject(new String(plain, "UTF-8"));
            }
            new Handler(Looper.getMainLooper()).post(new ActionRunnable(2, callback, result));
        } catch (JSONException e) {
            authManager.reportError(callback, "Invalid response: " + e.getMessage());
        } catch (Exception e) {
            authManager.reportError(callback, e.toString());
        }
    }

    @Override
    public void onSuccess(JSONObject response) {
        switch (this.kind) {
            case 0:
                ((Activity) this.activity).runOnUiThread(new TaskRunnable(this, response, this.second, this.third, 1));
                return;
            case 1:
                ((Activity) this.activity).runOnUiThread(new TaskRunnable(response.toString(), this.second,
                        ZoomSDK.getInstance().getMeetingService(), this.third, 3));
                return;
            default:
                ((Activity) this.activity).runOnUiThread(new TaskRunnable(this, response, this.second, this.third, 0));
        }
    }

    @Override
    public void onError(String message) {
        switch (this.kind) {
            case 0:
                ((Activity) this.activity).runOnUiThread(new TaskRunnable(this, this.second, message, this.third, 2));
                return;
            case 1:
                ((Activity) this.activity).runOnUiThread(new ToastRunnable((Context) this.third, 1, message));
                return;
            default:
                ((Activity) this.activity).runOnUiThread(new ActionRunnable(6, this, message));
        }
    }
}
