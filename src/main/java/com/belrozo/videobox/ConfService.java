package com.belrozo.videobox;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

/**
 * The meeting's service: runs while a meeting is held and takes commands in its "args" bundle
 * (commandType 3 prepares screen sharing).
 */
public class ConfService extends Service {
    private static volatile boolean running;
    private static volatile int lastCommandType = -1;

    public static boolean isRunning() {
        return running;
    }

    public static int getLastCommandType() {
        return lastCommandType;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        running = true;
        // The meeting's share component reads the meeting's state through fresh providers each meeting.
        us.zoom.share.base.ShareComponent.INSTANCE.initProviders(new us.zoom.proguard.DefaultMeetingStatusProvider(),
                new us.zoom.proguard.DefaultMeetingShareProvider(),
                new com.belrozo.videobox.conference.ui.share.MeetingAnnotationProviderImpl());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Bundle args = intent == null ? null : intent.getBundleExtra("args");
        if (args != null) {
            lastCommandType = args.getInt("commandType", -1);
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        running = false;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
