/*
 * Opens and draws a bare start screen. show builds the launch intent with the two flags as extras
 * and hands it to ActivityLauncher. onCreate fills the window with one centred text view holding
 * the app's label.
 */
package com.belrozo.videobox;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import us.zoom.proguard.ActivityLauncher;
import us.zoom.uicommon.activity.ZMActivity;

/** The signed-out start screen, shown after a logout. */
public class WelcomeActivity extends ZMActivity {
    public static final String EXTRA_AUTO_LOGIN = "autoLogin";
    public static final String EXTRA_CLEAR_TASK = "clearTask";

    /** Opens the welcome screen; clearTask drops every other screen of the app first. */
    public static void show(Context context, boolean autoLogin, boolean clearTask) {
        Intent intent = new Intent(context, WelcomeActivity.class);
        intent.putExtra(EXTRA_AUTO_LOGIN, autoLogin);
        intent.putExtra(EXTRA_CLEAR_TASK, clearTask);
        // With clearTask, NEW_TASK plus CLEAR_TASK makes this screen the root of a fresh task and
        // finishes the activities already in that task. NEW_TASK also lets a context that is not
        // an activity start it.
        if (clearTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        ActivityLauncher.startActivity(context, intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setText(getApplicationInfo().loadLabel(getPackageManager()));
        setContentView(text);
    }
}
