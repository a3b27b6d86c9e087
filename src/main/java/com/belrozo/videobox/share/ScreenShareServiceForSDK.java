package com.belrozo.videobox.share;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The service that holds the screen capture of an SDK screen share.
 */
public class ScreenShareServiceForSDK extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
