package us.zoom.uicommon.fragment;

/**
 * Loads its data late: lazyLoadData runs the first time the fragment is resumed and visible, once
 * per view (again after the view is recreated).
 */
public abstract class ZMILazyLoadFragment extends ZMFragment {
    private boolean dataLoaded;

    public abstract void lazyLoadData();

    @Override
    public void onResume() {
        super.onResume();
        loadIfVisible();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && isResumed()) {
            loadIfVisible();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        dataLoaded = false;
    }

    private void loadIfVisible() {
        if (dataLoaded || isHidden()) {
            return;
        }
        dataLoaded = true;
        lazyLoadData();
    }
}
