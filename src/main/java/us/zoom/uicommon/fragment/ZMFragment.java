package us.zoom.uicommon.fragment;

import androidx.fragment.app.Fragment;

/** Base of the SDK's fragments. */
public class ZMFragment extends Fragment {
}
