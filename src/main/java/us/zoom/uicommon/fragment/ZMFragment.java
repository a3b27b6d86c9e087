package us.zoom.uicommon.fragment;

import androidx.fragment.app.Fragment;

/** Base of the SDK's fragments. */
public class ZMFragment extends Fragment {
    private final String fragmentResultTargetId = getClass().getName() + "#" + java.util.UUID.randomUUID();

    /** The id under which this fragment waits for results of the screens it opens. */
    public String getFragmentResultTargetId() {
        return fragmentResultTargetId;
    }
}
