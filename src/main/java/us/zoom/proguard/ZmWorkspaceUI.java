package us.zoom.proguard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import us.zoom.bridge.core.ServiceFactory;
import us.zoom.module.api.zspaces.IZSpacesService;

/**
 * The workspace tab's UI: a container view into which the workspaces module's main page is added
 * when the tab first loads its data.
 */
public final class ZmWorkspaceUI {
    private static final String TAG = "ZmWorkspaceUI";
    private static final String PAGE_TAG = "ZmWorkspaceMainPage";

    private final WorkspaceHost mHost;
    /**
     * Kept for the UI's life, so a recreated view holds the page the manager restores; a page the
     * manager restores from saved state brings its own.
     */
    private int mContainerId = View.generateViewId();
    private FrameLayout mContainer;

    public ZmWorkspaceUI(WorkspaceHost host) {
        mHost = host;
    }

    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContainer = new FrameLayout(inflater.getContext());
        Fragment restored = mHost.getChildFragmentManager().findFragmentByTag(PAGE_TAG);
        if (restored != null) {
            mContainerId = restored.getId();
        }
        mContainer.setId(mContainerId);
        mContainer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return mContainer;
    }

    /** Adds the workspaces main page into the container; once per view. */
    public void loadData() {
        if (mContainer == null) {
            return;
        }
        FragmentManager fm = mHost.getChildFragmentManager();
        if (fm.findFragmentByTag(PAGE_TAG) != null) {
            return;
        }
        IZSpacesService service = ServiceFactory.getService(IZSpacesService.class);
        if (service == null) {
            Logger2.info(TAG, "loadData: IZSpacesService == null");
            return;
        }
        Fragment page = service.getZSpaceFragment();
        if (page == null) {
            return;
        }
        fm.beginTransaction().replace(mContainerId, page, PAGE_TAG).commitNowAllowingStateLoss();
    }

    /** Forgets the view; the page stays in the host's manager and is found again by its tag. */
    public void destroyView() {
        mContainer = null;
    }
}
