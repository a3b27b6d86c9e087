/*
 * Basic title bar reused for joining by email. After the base setup it hides the resize button and
 * sets a fixed title, and its back button finishes the hosting activity.
 */
package us.zoom.zapp.onzoom.titlebar;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import us.zoom.videomeetings.R;

public class JoinViaEmailTitleBar extends BasicTitleBar {
    private void applyEmailJoinLayout() {
        if (resizeButton != null) resizeButton.setVisibility(View.GONE);
        if (titleView != null) {
            titleView.setText(R.string.zm_ze_join_via_email_title_523701);
        }
    }
    
    @Override
    public void setup() {
        super.setup();
        // Must follow super.setup, which may have made the resize button visible.
        applyEmailJoinLayout();
    }
    
    @NonNull
    @Override
    public FinishHandler createViewModel(Fragment fragment) {
        return getViewModel(fragment, FinishHandler.class);
    }
    
    public static class FinishHandler extends BasicViewModel {
        @Override
        public void updateChevron(Fragment fragment) {
            // If the fragment has no activity, the back click does nothing.
            Activity activity = fragment.getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
    }
}
