package us.zoom.zapp.chatapp.smartsummary;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import us.zoom.zapp.data.ZappAppInst;

/**
 * The bottom sheet that hosts the chat smart summary: a shell that hands its view and lifecycle to
 * IMSmartSummaryUI and gives it the sheet's behavior for swipes and accessibility actions.
 */
public class IMSmartSummaryFragment extends BottomSheetDialogFragment {
    public static final String TAG = "IMSmartSummaryFragment";

    private final IMSmartSummaryUI mUI = new IMSmartSummaryUI(this, ZappAppInst.PT_INST);

    /** Opens the summary sheet with args (inputText, isThread, targetUrl, title, isGroup, isLauncherApp, data, ...). */
    public static void show(FragmentManager fragmentManager, Bundle args) {
        IMSmartSummaryFragment fragment = new IMSmartSummaryFragment();
        fragment.setArguments(args);
        fragment.show(fragmentManager, TAG);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return mUI.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mUI.onViewCreated(view, savedInstanceState);
        Dialog dialog = getDialog();
        if (dialog instanceof BottomSheetDialog) {
            mUI.attachBottomSheet(((BottomSheetDialog) dialog).getBehavior());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        mUI.onStart();
    }

    @Override
    public void onDestroyView() {
        mUI.onDestroyView();
        super.onDestroyView();
    }
}
