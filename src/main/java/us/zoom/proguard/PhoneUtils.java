package us.zoom.proguard;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/** Hands phone numbers to the device's dialer. */
public final class PhoneUtils {
    private PhoneUtils() {
    }

    /** Opens the dialer with number filled in; nothing for an empty number or without a dialer. */
    public static void dial(Activity activity, String number) {
        if (activity == null || TextUtils.isEmpty(number)) {
            return;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Uri.encode(number))));
        } catch (ActivityNotFoundException e) {
            Logger2.w("PhoneUtils", "no dialer: " + e.getMessage());
        }
    }
}
