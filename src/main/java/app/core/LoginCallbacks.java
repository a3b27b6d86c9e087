/*
 * Serves as one callback object for several asynchronous results, reusing four generic slots whose
 * meaning depends on which constructor filled them. A Firebase sign-in completion falls back to
 * creating the account when sign-in fails. encryptTokenAndSend wraps a JSON body in a hybrid AES
 * and RSA token before posting it. The other entry points forward their stored values plus the
 * event arguments to static handlers. Each method casts the slots itself, so it must only be
 * called on an instance built with matching arguments.
 */
package app.core;

import Z5.G_2;

import android.util.Base64;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.auth.AuthManager;
import E5.MainHolder;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.rsdeveloper.johntv.LoginActivity;
import com.belrozo.videobox.IMActivity;
import com.belrozo.videobox.view.sip.PBXInCallActivity;

import java.io.File;
import java.security.PublicKey;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

import org.json.JSONObject;

import us.zoom.prism.prismswitch.ZMPrismSwitch;
import us.zoom.proguard.jh2;
import us.zoom.proguard.k7_2;
import us.zoom.proguard.qn;
import us.zoom.proguard.wo0;
import us.zoom.proguard.xa0;

public final class LoginCallbacks implements OnCompleteListener, jh2.b_2, xa0 {
    /**
     * Read only by onContextMenuClick: 3 goes to the in-call activity, any other value to qn.e.
     */
    public final int kind;
    /**
     * The first, second, text and third slots are untyped; for example, first is an AuthManager in
     * encryptTokenAndSend but a LoginActivity in onComplete.
     */
    public final Object first;
    public final Object second;
    public final String text;
    public final Object third;

    public LoginCallbacks(IMActivity.c1_2 owner, String str, Fragment fragment, Fragment fragment2) {
        this.kind = 2;
        this.first = owner;
        this.text = str;
        this.second = fragment;
        this.third = fragment2;
    }

    @Override
    public void a(wo0 result) {
        Fragment fragment = (Fragment) this.second;
        Fragment fragment2 = (Fragment) this.third;
        IMActivity.c1_2.a((IMActivity.c1_2) this.first, this.text, fragment, fragment2, result);
    }

    /**
     * General constructor; type becomes kind, and target, listener, endpoint and callback fill
     * first, second, text and third in that order.
     */
    public LoginCallbacks(Object target, Object listener, String endpoint, Object callback, int type) {
        this.kind = type;
        this.first = target;
        this.second = listener;
        this.text = endpoint;
        this.third = callback;
    }

    public void encryptTokenAndSend(PublicKey publicKey) {
        JSONObject bodyJson = (JSONObject) this.second;
        String url = this.text;
        ResultCallback callback = (ResultCallback) this.third;
        AuthManager authManager = (AuthManager) this.first;
        // getClass() on a null manager throws NullPointerException before any key is made.
        authManager.getClass();
        try {
            KeyGenerator keyGen = KeyGenerator.getInstance("AES");
            // A fresh 256-bit AES key is generated on every call, so no two requests share a
            // payload key.
            keyGen.init(256);
            SecretKey secretKey = keyGen.generateKey();
            String encrypted = AuthManager.encryptPayload(secretKey, bodyJson);
            Cipher rsaCipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA-1AndMGF1Padding");
            // Mode 1 is Cipher.ENCRYPT_MODE; the public key wraps the raw AES key bytes, and
            // Base64 flag 2 (NO_WRAP) keeps the result on one line.
            rsaCipher.init(1, publicKey);
            String encryptedKey = Base64.encodeToString(rsaCipher.doFinal(secretKey.getEncoded()), 2);
            // For payload P and wrapped key K the token is "P.K", the two parts joined by a single
            // dot.
            String token = encrypted + "." + encryptedKey;
            JSONObject requestJson = new JSONObject();
            requestJson.put("token", token);
            ((SessionStore) authManager.store).post(url, requestJson, new MainHolder(authManager, callback, secretKey, 14, false));
        } catch (Exception e) {
            // Any failure in key generation, encryption or JSON building reports the exception
            // message to the callback instead of posting; that message may be null.
            authManager.reportError(callback, e.getMessage());
        }
    }

    public LoginCallbacks(qn host, k7_2 item, File file, String str) {
        this.kind = 4;
        this.first = host;
        this.second = item;
        this.third = file;
        this.text = str;
    }

    @Override
    public void onComplete(Task task) {
        int i = LoginActivity.stateCode;
        LoginActivity loginActivity = (LoginActivity) this.first;
        loginActivity.getClass();
        if (task.isSuccessful()) {
            Log.d("Marlo", "Sign-in successful");
            loginActivity.onSignInSuccess();
            return;
        }
        // Sign-in failed: try creating the account with the same credentials
        FirebaseAuth firebaseAuth = (FirebaseAuth) this.second;
        firebaseAuth.getClass();
        String str = this.text;
        // Both the text slot and the third slot must be non-empty strings here, or checkNotEmpty
        // throws before the account request is made.
        Preconditions.checkNotEmpty(str);
        String str2 = (String) this.third;
        Preconditions.checkNotEmpty(str2);
        // The new request's completion listener is scoped to the activity and reports to a
        // LoginFirebaseListener for that same activity.
        new G_2(firebaseAuth, str, str2, 1).f0(firebaseAuth, firebaseAuth.i, firebaseAuth.m).addOnCompleteListener(loginActivity, new LoginFirebaseListener(loginActivity));
    }

    @Override
    public void onContextMenuClick(View view, int i) {
        switch (this.kind) {
            case 3: {
                String str = this.text;
                ZMPrismSwitch zMPrismSwitch = (ZMPrismSwitch) this.third;
                PBXInCallActivity.K((PBXInCallActivity) this.first, (k7_2) this.second, str, zMPrismSwitch, view, i);
                return;
            }
            default: {
                File file = (File) this.third;
                String str2 = this.text;
                qn.e((qn) this.first, (k7_2) this.second, file, str2, view, i);
            }
        }
    }
}
