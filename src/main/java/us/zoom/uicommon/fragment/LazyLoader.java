package us.zoom.uicommon.fragment;

import androidx.fragment.app.Fragment;

/**
 * The rule of the lazy-load fragments: load runs the first time the fragment is resumed and not
 * hidden, once per view (again after the view is recreated).
 */
final class LazyLoader {
    private final Fragment fragment;
    private final Runnable load;
    private boolean dataLoaded;

    LazyLoader(Fragment fragment, Runnable load) {
        this.fragment = fragment;
        this.load = load;
    }

    void onResume() {
        loadIfVisible();
    }

    void onHiddenChanged(boolean hidden) {
        if (!hidden && fragment.isResumed()) {
            loadIfVisible();
        }
    }

    void onDestroyView() {
        dataLoaded = false;
    }

    private void loadIfVisible() {
        if (dataLoaded || fragment.isHidden()) {
            return;
        }
        dataLoaded = true;
        load.run();
    }
}
