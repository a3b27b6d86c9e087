/*
 * Builds the survivability-mode tip sheet in code, not from a layout: a vertical column holding
 * the tip title, its description and a learn-more line. Tapping the learn-more line asks the
 * common app for the link and opens it outside the app.
 */
package us.zoom.proguard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.ptapp.ZmPTApp;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import us.zoom.videomeetings.R;

/** Bottom sheet telling the user that the app runs in disaster (survivability) mode, with its learn-more link. */
public class SurvivabilityTipBottomSheet extends BottomSheetDialogFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        // Converts 16 dp to pixels with the screen density; at density 2.625 this is 42.0, cast
        // down to 42.
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(requireContext());
        title.setText(R.string.zm_survivability_meeting_tip_753659);
        root.addView(title);
        TextView description = new TextView(requireContext());
        description.setText(R.string.zm_survivability_meeting_tip_learn_more_description_753659);
        root.addView(description);
        TextView learnMore = new TextView(requireContext());
        learnMore.setText(R.string.zm_survivability_meeting_tip_learn_more_753659);
        learnMore.setOnClickListener(v -> {
            // The link is read when the line is tapped, not when the view is built; an empty link
            // makes the tap do nothing.
            String url = ZmPTApp.getInstance().getCommonApp().getSurvivabilityModeLearnMoreLink();
            if (!url.isEmpty()) {
                ExternalLinkUtils.openUrl(requireActivity(), url);
            }
        });
        root.addView(learnMore);
        return root;
    }
}
