/*
 * Shows a progress dialog fragment under a tag and later dismisses it by looking up that tag in
 * the same FragmentManager, so show and dismiss are paired through the shared tag.
 */
package us.zoom.proguard;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import us.zoom.uicommon.fragment.ProgressDialogFragment;

/** Shows and dismisses tagged progress dialogs. */
public final class ProgressDialogHelper {
    private ProgressDialogHelper() {
    }

    public static void show(FragmentManager fm, int messageRes, String tag, boolean cancelable) {
        // Once state is saved, showing a dialog would throw, so the request is silently dropped.
        if (fm == null || fm.isStateSaved()) {
            return;
        }
        ProgressDialogFragment.newInstance(messageRes, cancelable).show(fm, tag);
    }

    /** Dismisses the dialog with this tag; returns whether one was found. */
    public static boolean dismiss(FragmentManager fm, String tag) {
        if (fm == null) {
            return false;
        }
        Fragment fragment = fm.findFragmentByTag(tag);
        // A fragment of another type under the tag is left alone and counts as not found.
        // Dismissing with state loss allowed works even after state is saved.
        if (fragment instanceof ProgressDialogFragment) {
            ((ProgressDialogFragment) fragment).dismissAllowingStateLoss();
            return true;
        }
        return false;
    }
}
