package us.zoom.proguard;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/** Fragment manager look-ups. */
public final class FragmentManagerUtils {
    private FragmentManagerUtils() {
    }

    /** The fragment's own manager, or null when it is not attached. */
    public static FragmentManager getFragmentManager(Fragment fragment) {
        if (fragment == null || !fragment.isAdded()) {
            return null;
        }
        return fragment.getParentFragmentManager();
    }
}
