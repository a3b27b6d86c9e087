package us.zoom.proguard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.belrozo.videobox.VideoBoxApplication;

/**
 * Starts a service of the app with its arguments under a key; without a context the SDK's
 * application context is used. False when there is no context or the service cannot start.
 */
public final class ServiceLauncher {
    private ServiceLauncher() {
    }

    public static boolean startService(Context context, String key, Bundle args, Class<?> serviceClass) {
        Context ctx = context != null ? context : VideoBoxApplication.getGlobalContext();
        if (ctx == null) {
            return false;
        }
        Intent intent = new Intent(ctx, serviceClass);
        intent.putExtra(key, args);
        try {
            return ctx.startService(intent) != null;
        } catch (IllegalStateException | SecurityException e) {
            Logger2.error("ServiceLauncher", "startService failed: " + e);
            return false;
        }
    }
}
