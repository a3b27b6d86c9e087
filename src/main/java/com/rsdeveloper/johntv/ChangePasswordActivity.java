/*
 * Changes the user's password from a form with old, new and confirmation fields. A tap first
 * checks that the new password matches its confirmation. It then posts a JSON body with the stored
 * user id, both passwords and an action name through authManager. Success and error replies both
 * reach PasswordChangeUpdater as one JSON string, together with the button and the three fields.
 */
package com.rsdeveloper.johntv;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

import app.core.AppUtils;
import app.core.PasswordChangeUpdater;
import app.core.ResultCallback;
import app.core.SessionActivity;

public class ChangePasswordActivity extends SessionActivity {
    public TextView messageView;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // If super.onCreate has already finished the activity, the layout is not built.
        if (isFinishing()) {
            return;
        }
        setContentView(R.layout.activity_change_password);
        messageView = findViewById(R.id.messageView);
        EditText oldPassword = findViewById(R.id.etOldPassword);
        EditText newPassword = findViewById(R.id.etNewPassword);
        EditText confirmPassword = findViewById(R.id.etConfirmPassword);
        Button button = findViewById(R.id.changePasswordButton);
        button.setOnClickListener(v -> changePassword(button, oldPassword, newPassword, confirmPassword));
    }

    // The server's answer reaches PasswordChangeUpdater on the UI thread.
    private void changePassword(Button button, EditText oldPassword, EditText newPassword, EditText confirmPassword) {
        String newText = newPassword.getText().toString();
        // Only the new password and its confirmation are compared here; on a mismatch the message
        // is shown and no request is sent.
        if (!newText.equals(confirmPassword.getText().toString())) {
            messageView.setVisibility(View.VISIBLE);
            messageView.setText("Passwords do not match");
            return;
        }
        SharedPreferences prefs = getSharedPreferences("videomeeting", 0);
        JSONObject body = new JSONObject();
        try {
            // A missing user_id preference is sent as 0.
            body.put("user_id", prefs.getInt("user_id", 0));
            body.put("old_password", oldPassword.getText().toString());
            body.put("new_password", newText);
            body.put("action", "changePassword");
        } catch (JSONException e) {
            messageView.setVisibility(View.VISIBLE);
            messageView.setText("Error: " + e.getMessage());
            return;
        }
        // The button is disabled before sending, so a second tap cannot post a second request
        // while one is pending.
        button.setEnabled(false);
        button.setText("Please Wait");
        Handler main = new Handler(Looper.getMainLooper());
        authManager.postJson(AppUtils.BASE_URL + "/change-password", body, new ResultCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                main.post(new PasswordChangeUpdater(authManager, button, response.toString(), oldPassword, newPassword, confirmPassword));
            }

            @Override
            public void onError(String error) {
                // An error is wrapped as success false plus the error text, so the updater gets
                // the same shape as a server reply.
                JSONObject failure = new JSONObject();
                try {
                    failure.put("success", false);
                    failure.put("message", error);
                } catch (JSONException ignored) {
                }
                main.post(new PasswordChangeUpdater(authManager, button, failure.toString(), oldPassword, newPassword, confirmPassword));
            }
        });
    }
}
