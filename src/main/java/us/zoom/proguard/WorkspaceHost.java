package us.zoom.proguard;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

/**
 * The page that shows the workspace UI (a fragment): gives the context to build views with and
 * the manager that holds the workspace pages.
 */
public interface WorkspaceHost {
    Context getContext();

    FragmentManager getChildFragmentManager();
}
