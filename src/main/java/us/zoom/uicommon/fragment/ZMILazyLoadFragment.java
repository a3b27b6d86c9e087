package us.zoom.uicommon.fragment;

/**
 * Loads its data late: lazyLoadData runs the first time the fragment is resumed and visible, once
 * per view (again after the view is recreated).
 */
public abstract class ZMILazyLoadFragment extends ZMFragment {
    private final LazyLoader lazyLoader = new LazyLoader(this, this::lazyLoadData);

    public abstract void lazyLoadData();

    @Override
    public void onResume() {
        super.onResume();
        lazyLoader.onResume();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        lazyLoader.onHiddenChanged(hidden);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        lazyLoader.onDestroyView();
    }
}
