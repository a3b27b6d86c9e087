package us.zoom.proguard;

import android.os.Bundle;

import us.zoom.uicommon.fragment.BaseFragment;

/** Hands a fragment's result to the screen that opened it (tablet layouts), under the target id it passed in the arguments. */
public final class FragmentResultHelper {
    private FragmentResultHelper() {
    }

    public static void setResult(BaseFragment fragment, Bundle result) {
        Bundle args = fragment == null ? null : fragment.getArguments();
        String targetId = args == null ? null : args.getString("fragment_result_target_id");
        if (targetId != null && result != null && fragment.isAdded()) {
            fragment.getParentFragmentManager().setFragmentResult(targetId, result);
        }
    }
}
