/*
 * Applies a password-change server response to the change-password screen: it restores the submit
 * button, parses the JSON reply and shows its message, and it clears the three password fields
 * only on success. It reads and writes views, so it must run on the main thread.
 */
package app.core;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.rsdeveloper.johntv.ChangePasswordActivity;

import org.json.JSONException;
import org.json.JSONObject;

import app.auth.AuthManager;

public final class PasswordChangeUpdater implements Runnable {
    public final AuthManager authManager;
    public final Button button;
    /**
     * Raw response body, parsed as JSON in run().
     */
    public final String json;
    public final EditText oldPassword;
    public final EditText newPassword;
    public final EditText confirmPassword;

    public PasswordChangeUpdater(AuthManager authManager, Button button, String str, EditText editText, EditText editText2, EditText editText3) {
        this.authManager = authManager;
        this.button = button;
        this.json = str;
        this.oldPassword = editText;
        this.newPassword = editText2;
        this.confirmPassword = editText3;
    }

    @Override
    public final void run() {
        Button button = this.button;
        String str = this.json;
        TextView textView = this.oldPassword;
        TextView textView2 = this.newPassword;
        TextView textView3 = this.confirmPassword;
        ChangePasswordActivity changePasswordActivity = (ChangePasswordActivity) this.authManager.activity;
        try {
            // The button is restored before parsing, so it comes back even when the reply is not
            // valid JSON.
            button.setEnabled(true);
            button.setText("Change Password");
            JSONObject jSONObject = new JSONObject(str);
            // getBoolean throws JSONException when "success" is missing or cannot be read as a
            // boolean, sending control to the error branch.
            if (jSONObject.getBoolean("success")) {
                changePasswordActivity.messageView.setVisibility(0);
                changePasswordActivity.messageView.setText(jSONObject.getString("message"));
                changePasswordActivity.messageView.setTextColor(changePasswordActivity.getResources().getColor(2131099835));
                textView.setText("");
                textView2.setText("");
                textView3.setText("");
            } else {
                // The failure branch leaves the text color unchanged, so the message shows in
                // whatever color the view already has.
                changePasswordActivity.messageView.setVisibility(0);
                changePasswordActivity.messageView.setText(jSONObject.getString("message"));
            }
        } catch (JSONException e) {
            changePasswordActivity.messageView.setVisibility(0);
            changePasswordActivity.messageView.setText("Error: " + e.getMessage());
        }
    }
}
