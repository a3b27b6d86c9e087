package us.zoom.proguard;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

/** Sends route actions (close, open) to the container of the tablet settings screens. */
public final class FragmentRouteHelper {
    private FragmentRouteHelper() {
    }

    public static void sendResult(String key, String value, FragmentManager fragmentManager, String requestKey) {
        if (fragmentManager == null) {
            return;
        }
        Bundle result = new Bundle();
        result.putString(key, value);
        fragmentManager.setFragmentResult(requestKey, result);
    }
}
