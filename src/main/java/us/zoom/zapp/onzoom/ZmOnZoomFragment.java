/*
 * Fragment shell for the lobby screen: it owns one OnZoomUi built with this fragment and forwards
 * each lifecycle, permission, activity result and back press callback to it. Most callbacks call
 * the superclass first and the UI after. onDestroyView reverses this so the UI is torn down while
 * the view still exists. Back handling is left entirely to the UI's answer.
 */
package us.zoom.zapp.onzoom;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import us.zoom.proguard.BackPressedListener;
import us.zoom.uicommon.fragment.ZMFragment;
import us.zoom.videomeetings.R;

public class ZmOnZoomFragment extends ZMFragment implements BackPressedListener {
    /**
     * Created at field initialisation with this fragment, so it exists before onCreateView and
     * lives as long as the fragment instance.
     */
    @NonNull
    private final OnZoomUi mOnZoomUI = new OnZoomUi(this);

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        mOnZoomUI.onActivityResult(i, i2, intent);
    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        final View view = mOnZoomUI.createView(inflater, container, savedInstanceState);
        // createView must return a non-null view, since the white background is set on it
        // unconditionally.
        view.setBackgroundColor(getResources().getColor(R.color.zm_white));
        return view;
    }

    @Override
    public void onDestroyView() {
        mOnZoomUI.onDestroy();
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        mOnZoomUI.onHiddenChanged(hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        mOnZoomUI.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        mOnZoomUI.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        mOnZoomUI.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle state) {
        super.onSaveInstanceState(state);
        // The outgoing bundle is handed to restoreState after the superclass has written its own
        // entries.
        mOnZoomUI.restoreState(state);
    }

    @Override
    public void onStop() {
        super.onStop();
        mOnZoomUI.onStop();
    }

    @Override
    public boolean onbackpressed() {
        return mOnZoomUI.onbackpressed();
    }
}
