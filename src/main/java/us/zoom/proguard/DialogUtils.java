package us.zoom.proguard;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/** Dialog helpers. */
public final class DialogUtils {
    private DialogUtils() {
    }

    /** Dismisses the dialog shown under tag in fm; false when there is none. */
    public static boolean dismissByTag(FragmentManager fm, String tag) {
        if (fm == null) {
            return false;
        }
        Fragment fragment = fm.findFragmentByTag(tag);
        if (!(fragment instanceof DialogFragment)) {
            return false;
        }
        ((DialogFragment) fragment).dismissAllowingStateLoss();
        return true;
    }
}
