/*
 * Fragment shell that owns one AuthVerifyLogic and takes its view from it. onCreateView returns
 * the logic's view, and onDestroyView calls the logic's onDestroy before the superclass. The
 * activity result, permission, resume and stop overrides call the superclass and then only
 * getClass on the logic, so none of them changes the logic's state.
 */
package us.zoom.zapp.onzoom.authverify;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import us.zoom.uicommon.fragment.ZMFragment;

public final class ZMAuthVerifyFragment extends ZMFragment {
    @NonNull
    private final AuthVerifyLogic mLogic = new AuthVerifyLogic(this);

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        mLogic.getClass();
    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        return  mLogic.createView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Runs before super.onDestroyView, while the view is still attached.
        mLogic.onDestroy();
        super.onDestroyView();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        mLogic.getClass();
    }

    @Override
    public void onResume() {
        super.onResume();
        mLogic.getClass();
    }

    @Override
    public void onStop() {
        super.onStop();
        mLogic.getClass();
    }
}
