package us.zoom.proguard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.SimpleActivity;
import com.belrozo.videobox.fragment.whiteboard.ZMPtWbLogic;

import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.uicommon.fragment.ZMDialogFragment;

/**
 * The out-of-meeting whiteboard page (the whiteboard tab or a board opened on its own): a web page
 * run by ZMPtWbLogic, which gets this fragment's lifecycle.
 */
public class ZMPtWbFragment extends ZMDialogFragment {
    public static final String ARG_FROM_TYPE = "arg_from_type";
    public static final String ARG_URL = "arg_url";

    private ZMPtWbLogic logic;

    /** Opens the board at url full screen; fromType 2 is the whiteboard tab. */
    public static void show(ZMActivity activity, String url, int fromType) {
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        args.putInt(ARG_FROM_TYPE, fromType);
        SimpleActivity.show(activity, ZMPtWbFragment.class.getName(), args, 0);
    }

    public ZMPtWbLogic getLogic() {
        return logic;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        logic = new ZMPtWbLogic(this, new ZMPtWbUI(this));
        logic.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return logic.onCreateView(inflater, container, savedInstanceState);
    }

    /** The view exists: the web view is made and the board loaded. */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        logic.recreateWebView();
    }

    @Override
    public void onResume() {
        super.onResume();
        logic.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        logic.onPause();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        logic.onHiddenChanged(hidden);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        logic.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onDestroyView() {
        logic.onDestroyView();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        logic.onDestroy();
    }

    /** Loads the board again from the start (e.g. the whiteboard tab tapped again, or Retry). */
    public void reload() {
        logic.reloadUrl();
    }
}
