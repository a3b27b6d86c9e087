package us.zoom.uicommon.fragment;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/** A home tab's page: loads its data late, asks for permissions itself and refreshes on the host's request. */
public abstract class ZMTabBaseFragment extends LazyLoadFragment {
    /** The host asks the tab to bring its views up to date. */
    public abstract void updateUIElement();

    /** PERMISSION_DENIED while not attached. */
    public int checkSelfPermission(String permission) {
        return getContext() == null ? PackageManager.PERMISSION_DENIED
                : ContextCompat.checkSelfPermission(getContext(), permission);
    }

    /** Asks the user for the permissions; the answer reaches onRequestPermissionsResult with requestCode. */
    public void zm_requestPermissions(String[] permissions, int requestCode) {
        requestPermissions(permissions, requestCode);
    }
}
