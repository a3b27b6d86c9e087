/*
 * Email-join title bar restyled for verification: its setup runs the email-join setup, then
 * changes the back button's look and the title. A back click sets a value on the view model
 * instead of finishing the activity.
 */
package us.zoom.zapp.onzoom.titlebar;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import us.zoom.proguard.ObservableData;
import us.zoom.videomeetings.R;

public class VerificationTitleBar extends JoinViaEmailTitleBar {
    
    private void applyVerificationLayout() {
        if (backButton != null) {
            backButton.setBackgroundResource(R.drawable.zm_v2_bg_small_text_btn_dark);
            backButton.setImageResource(R.drawable.zm_ic_btn_back_white);
        }
        if (titleView != null) {
            titleView.setText(R.string.zm_ze_verification_title_523701);
        }
    }
    
    @Override
    public void setup() {
        super.setup();
        // Runs after super.setup so this title overwrites the email-join title.
        applyVerificationLayout();
    }
    
    @NonNull
    @Override
    public VerificationViewModel createViewModel(Fragment fragment) {
        return getViewModel(fragment, VerificationViewModel.class);
    }
    
    public static class VerificationViewModel extends FinishHandler {
        private final ObservableData<Object> resultLiveData = new ObservableData<>();
        
        @Override
        public void updateChevron(Fragment fragment) {
            // Sets a new Object on each back click. It is seen through getResultLiveData only on
            // the same instance, which getViewModel reuses only while the fragment is added.
            resultLiveData.setValue(new Object());
        }
        
        public ObservableData<Object> getResultLiveData() {
            return resultLiveData;
        }
    }
}
