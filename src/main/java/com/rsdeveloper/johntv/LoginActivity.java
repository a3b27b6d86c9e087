/*
 * Sign-in screen: on creation it wires the login button and the title to their click handlers and,
 * when the network is up, asks the server for the current app version. signIn hands an email and
 * password to Firebase and passes the completion, with the auth instance and the credentials, to
 * LoginCallbacks. onAuthSuccess writes this device's id, an Online status and the stored name to
 * the user's record, and LoginFirebaseListener receives both the success and the failure of that
 * write. onLoginFailed restores the button and shows the error, and promptUpdate shows the version
 * dialog.
 */
package com.rsdeveloper.johntv;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.auth.FirebaseAuth;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.auth.AuthManager;
import app.core.ActionClickListener;
import app.core.AppUtils;
import app.core.DialogActionListener;
import app.core.DialogClickListener;
import app.core.LoginCallbacks;
import app.core.LoginFirebaseListener;
import app.core.LogShareClickListener;
import app.meeting.MultiTypeHandler;

public class LoginActivity extends AppCompatActivity {
    public static int STATE_CODE;
    public static int stateCode;

    public Context context;
    public View statusView;
    public TextView statusText;
    public TextView errorText;
    public Button loginButton;
    public boolean offline;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        context = this;
        statusView = findViewById(R.id.statusView);
        statusText = findViewById(R.id.statusText);
        errorText = findViewById(R.id.errorText);
        loginButton = findViewById(R.id.loginButton);
        loginButton.setOnClickListener(new ActionClickListener(this, 0));
        findViewById(R.id.appTitle).setOnClickListener(new LogShareClickListener());
        // The version check runs on each creation, before any sign-in.
        checkAppVersion();
    }

    // The server's version reaches ActionRunnable 7 through MultiTypeHandler; a newer one prompts the update.
    private void checkAppVersion() {
        if (!AppUtils.isNetworkAvailable(this)) {
            // When offline nothing is sent, so no update prompt can appear.
            return;
        }
        JSONObject body = new JSONObject();
        try {
            body.put("action", "checkVersion");
        } catch (JSONException e) {
            // If the body cannot be built, no request is sent.
            return;
        }
        new AuthManager(this).postJson(AppUtils.BASE_URL + "/version", body, new MultiTypeHandler(this, 0));
    }

    public void signIn(String email, String password) {
        FirebaseAuth auth = FirebaseAuth.getInstance();
        // The listener is tied to this activity, so Firebase drops it when the activity stops.
        auth.signInWithEmailAndPassword(email, password)
                .addOnCompleteListener(this, new LoginCallbacks(this, auth, email, password, 0));
    }

    public void onSignInSuccess() {
        onAuthSuccess();
    }

    // Records this device on the user's node; LoginFirebaseListener opens MainActivity once saved.
    public void onAuthSuccess() {
        // Mode 0 is MODE_PRIVATE; the same videomeeting file holds user_id and name for the other
        // screens.
        SharedPreferences prefs = getSharedPreferences("videomeeting", 0);
        Map<String, Object> values = new HashMap<>();
        values.put("deviceId", Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
        values.put("status", "Online");
        // An empty name is written when none is stored.
        values.put("name", prefs.getString("name", ""));
        LoginFirebaseListener listener = new LoginFirebaseListener(this);
        // The stored user id is passed as text; with none stored it is "0". One listener object
        // takes both outcomes.
        d6.e_2.b().c().a(String.valueOf(prefs.getInt("user_id", 0))).b(values)
                .addOnSuccessListener(listener)
                .addOnFailureListener(listener);
    }

    public void onLoginFailed() {
        loginButton.setText("Login");
        errorText.setVisibility(View.VISIBLE);
        errorText.setText("Login failed, Please try again!");
    }

    /**
     * Not cancelable: back or an outside tap does not close it, only Update or Exit does.
     */
    public static void promptUpdate(LoginActivity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("Update Available")
                .setMessage("A new version of the app is available. Please update to continue.")
                .setCancelable(false)
                .setPositiveButton("Update", new DialogActionListener(activity, 0))
                .setNegativeButton("Exit", new DialogClickListener(activity, 1))
                .show();
    }
}
