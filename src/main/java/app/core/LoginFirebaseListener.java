/*
 * Receives the results of asynchronous login work for a LoginActivity through four callback
 * interfaces and turns each one into an action on that activity. A boolean result is posted to the
 * UI thread through SwitchRunnable. A completed task leads to onAuthSuccess or onLoginFailed. A
 * failure to save data leads to onLoginFailed, and a successful save replaces the login screen
 * with MainActivity.
 */
package app.core;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.rsdeveloper.johntv.LoginActivity;
import com.rsdeveloper.johntv.MainActivity;

import java.util.Objects;

public final class LoginFirebaseListener implements OnFailureListener, BooleanCallback, OnCompleteListener, OnSuccessListener<Void> {
    public final LoginActivity activity;

    public LoginFirebaseListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean success) {
        int i = LoginActivity.STATE_CODE;
        Activity activity = this.activity;
        // runOnUiThread delivers the result to the activity on its UI thread whichever thread
        // reports it; code 1 selects the SwitchRunnable branch.
        activity.runOnUiThread(new SwitchRunnable(1, activity, success));
    }

    @Override
    public void onComplete(Task task) {
        int i = LoginActivity.STATE_CODE;
        LoginActivity activity2 = this.activity;
        activity2.getClass();
        // On success, onAuthSuccess runs before the log line is written. On failure, the code logs
        // with the 201-LoginFBError prefix, shows a short toast with the exception message, then
        // calls onLoginFailed.
        if (task.isSuccessful()) {
            activity2.onAuthSuccess();
            AppUtils.writeLog(activity2.context, "LoginFB");
        } else {
            AppUtils.writeLog(activity2.context, "201-LoginFBError" + task.getException());
            Log.e("AppLog", "Authentication failed: " + task.getException());
            Throwable exception = task.getException();
            // The failed task is expected to carry an exception; requireNonNull throws
            // NullPointerException otherwise.
            Objects.requireNonNull(exception);
            String errorMsg = "Authentication failed: " + exception.getMessage();
            Toast.makeText(activity2, errorMsg, 0).show();
            activity2.onLoginFailed();
        }
    }

    @Override
    public void onFailure(Exception e) {
        int i = LoginActivity.STATE_CODE;
        LoginActivity activity = this.activity;
        activity.getClass();
        Log.e("Firebase", "Failed to save data", e);
        Toast.makeText(activity, "Failed to save data", 0).show();
        activity.onLoginFailed();
    }

    @Override
    public void onSuccess(Void obj) {
        int i = LoginActivity.STATE_CODE;
        LoginActivity activity = this.activity;
        activity.getClass();
        Log.d("Firebase", "Data saved successfully");
        Intent intent = new Intent(activity.getApplicationContext(), MainActivity.class);
        // setFlags replaces any flags already on the intent, and finishing the login activity
        // removes it from the back stack under MainActivity.
        intent.setFlags(268468224);
        activity.startActivity(intent);
        activity.finish();
    }
}
