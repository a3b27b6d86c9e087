/*
 * Hosts the events web page by delegating view creation, lifecycle, activity-result, permission
 * and back-press callbacks to an EntryLogic built with this fragment. onCreateView only builds
 * views; page loading starts from lazyLoadData through the ZAK check. On view destruction the
 * logic releases the web view and listeners before the superclass tears down.
 */
package us.zoom.zapp.onzoom.entrance;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import us.zoom.proguard.BackPressedListener;
import us.zoom.proguard.ZmEventsPage;
import us.zoom.uicommon.fragment.ZMILazyLoadFragment;

public final class ZMEventsEntryFragment extends ZMILazyLoadFragment implements BackPressedListener, ZmEventsPage {

    /**
     * Created with the fragment and kept for its whole life, across view recreation.
     */
    private final EntryLogic mLogic = new EntryLogic(this);

    /**
     * EntryLogic.loadPageUrl reads the url, version, device, time_zone and lang entries from these
     * arguments.
     */
    public static ZMEventsEntryFragment newInstance(Bundle args) {
        ZMEventsEntryFragment zMEventsReserveFragment = new ZMEventsEntryFragment();
        zMEventsReserveFragment.setArguments(args);
        return zMEventsReserveFragment;
    }

    @Override
    public void lazyLoadData() {
        mLogic.loadWhenZakValid();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        mLogic.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return mLogic.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Logic cleanup runs before super.onDestroyView.
        mLogic.onDestroyView();
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // hidden is passed unchanged, so true tells the page viewWillDisappear.
        mLogic.onVisibilityChanged(hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        mLogic.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        mLogic.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        mLogic.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public boolean onbackpressed() {
        return mLogic.onbackpressed();
    }
}
