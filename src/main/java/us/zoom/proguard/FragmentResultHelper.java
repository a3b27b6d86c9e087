package us.zoom.proguard;

import android.os.Bundle;

import us.zoom.uicommon.fragment.BaseFragment;

/** Hands a fragment's result to the screen that opened it (tablet layouts). */
public final class FragmentResultHelper {
    private FragmentResultHelper() {
    }

    public static void setResult(BaseFragment fragment, Bundle result) {
        if (fragment != null && result != null && fragment.isAdded()) {
            fragment.getParentFragmentManager().setFragmentResult(fragment.getFragmentResultTargetId(), result);
        }
    }
}
