package us.zoom.hybrid.misc;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import us.zoom.proguard.Logger2;

/** Logs the system configuration broadcasts (time, time zone, locale) it is registered for. */
final class SystemConfigBroadcastReceiver extends BroadcastReceiver {
    private static final String TAG = "SystemConfigBroadcastReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger2.log(TAG, "onReceive, action = " + (intent == null ? null : intent.getAction()));
    }
}
