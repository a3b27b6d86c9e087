/*
 * Builds the workspaces page as a fragment whose whole view is one empty FrameLayout made in code.
 * newInstance attaches an empty arguments Bundle, and onCreateView creates the container.
 */
package us.zoom.zspaces.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

/** The workspaces main page: a container that the workspace pages are added into. */
public class ZmSpacesFragment extends Fragment {
    public static ZmSpacesFragment newInstance() {
        ZmSpacesFragment fragment = new ZmSpacesFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        // A generated id lets fragment transactions target this container by id; without it the
        // view would have View.NO_ID.
        root.setId(View.generateViewId());
        return root;
    }
}
