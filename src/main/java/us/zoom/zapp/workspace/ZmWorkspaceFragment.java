/*
 * Hosts the workspace screen by handing each lifecycle step to a ZmWorkspaceUI bound to this
 * fragment as its host. onCreateView builds the view through it, the lazy-load hook starts its
 * data load, and onDestroyView releases its view after the base teardown has run.
 */
package us.zoom.zapp.workspace;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import us.zoom.annotation.ZmRoute;
import us.zoom.proguard.WorkspaceHost;
import us.zoom.proguard.ZmWorkspaceUI;
import us.zoom.uicommon.fragment.ZMILazyLoadFragment;

@ZmRoute(path = "/zspaces/fragment/zspacesMainV1")
public final class ZmWorkspaceFragment extends ZMILazyLoadFragment implements WorkspaceHost {

  private static final String TAG = "ZmWorkspaceFragment";

  /**
   * Built together with the fragment and given the fragment itself, so it already exists before
   * any lifecycle callback reaches it.
   */
  private final ZmWorkspaceUI mWorkSpaceUI = new ZmWorkspaceUI(this);

  public static ZmWorkspaceFragment newInstance(Bundle bundle) {
    ZmWorkspaceFragment fragment = new ZmWorkspaceFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public void lazyLoadData() {
    mWorkSpaceUI.loadData();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    return mWorkSpaceUI.createView(inflater, container, savedInstanceState);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    mWorkSpaceUI.destroyView();
  }
}
