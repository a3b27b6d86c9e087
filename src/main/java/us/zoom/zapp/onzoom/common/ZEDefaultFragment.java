/*
 * A fragment that hands view creation, view teardown and back presses to a ZEDefaultUILogic it
 * owns. It also serves as the logic's lifecycle owner and argument source. Its other lifecycle and
 * result overrides only call super.
 */
package us.zoom.zapp.onzoom.common;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import us.zoom.proguard.BackPressedListener;
import us.zoom.uicommon.fragment.ZMFragment;

public class ZEDefaultFragment extends ZMFragment implements BackPressedListener {

    /**
     * The logic is created with the fragment itself, before any view exists. It reads arguments,
     * context and activity from the fragment only when its methods run.
     */
    private final ZEDefaultUILogic mLogic = new ZEDefaultUILogic(this);

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return mLogic.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // The logic clears the global cookie callback before the fragment's own view teardown
        // runs.
        mLogic.onDestroyView();
        super.onDestroyView();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public boolean onbackpressed() {
        // The logic returns true in every case, so the host always treats the back press as
        // consumed.
        return mLogic.onbackpressed();
    }
}
