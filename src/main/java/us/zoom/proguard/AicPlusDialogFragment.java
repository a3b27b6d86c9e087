package us.zoom.proguard;

import androidx.fragment.app.DialogFragment;

/** The AI Companion page, shown as a dialog over the screen it was opened from. */
public class AicPlusDialogFragment extends DialogFragment {
    public static final String TAG = "AicPlusDialogFragment";
}
