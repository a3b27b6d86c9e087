package us.zoom.proguard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** The part of a fragment's lifecycle a page logic takes over from its fragment shell. */
public interface FragmentLifecycle {
    /** Builds the fragment's view (called from onCreateView). */
    View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /** Releases what createView set up (called when the fragment's view goes away). */
    void onDestroy();
}
