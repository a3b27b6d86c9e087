package us.zoom.uicommon.fragment;

import androidx.fragment.app.Fragment;

/** Base of the SDK's fragments. */
public class ZMFragment extends Fragment {
    private final String fragmentResultTargetId = getClass().getName() + "#" + java.util.UUID.randomUUID();

    /** The id under which this fragment waits for results of the screens it opens. */
    public String getFragmentResultTargetId() {
        return fragmentResultTargetId;
    }

    /** Asks for permissions; the answer comes to onRequestPermissionsResult with requestCode. */
    public void zm_requestPermissions(String[] permissions, int requestCode) {
        requestPermissions(permissions, requestCode);
    }

    /** PackageManager.PERMISSION_GRANTED when the app holds permission, else PERMISSION_DENIED. */
    public int checkSelfPermission(String permission) {
        android.content.Context context = getContext();
        return context == null ? android.content.pm.PackageManager.PERMISSION_DENIED
                : androidx.core.content.ContextCompat.checkSelfPermission(context, permission);
    }
}
