/*
 * Plain title bar with a back button, a title and a resize button, all inflated from one layout.
 * setup attaches the back listener and decides whether the resize button is shown. Clicks and
 * actions go to a view model fetched on each call, so subclasses change behaviour by overriding
 * createViewModel. UPDATE_RESIZE_UI is the one action handled in the view itself.
 */
package us.zoom.zapp.onzoom.titlebar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.belrozo.videobox.SimpleActivity;

import us.zoom.proguard.AccessibilityUtils;
import us.zoom.proguard.OnZoomZappInstance;
import us.zoom.proguard.TitleBarViewModel;
import us.zoom.proguard.ZappInstance;
import us.zoom.proguard.ZappInstanceHolder;
import us.zoom.videomeetings.R;

public class BasicTitleBar extends AbsOnZoomTitleBar {
    protected ImageButton backButton;
    protected TextView titleView;
    protected View resizeButton;
    
    @Override
    public View createView() {
        // Returns null when there is no fragment or no context; the view fields then keep whatever
        // an earlier call set.
        if (fragment == null) return null;
        Context context = fragment.getContext();
        View view = null;
        if (context != null) {
            view = LayoutInflater.from(context).inflate(R.layout.zm_zoom_event_title_layout, null);
        }
        if (view != null) {
            backButton = view.findViewById(R.id.ze_btn_back);
            titleView = view.findViewById(R.id.ze_txt_title);
            resizeButton = view.findViewById(R.id.ze_btn_resize);
        }
        return view;
    }
    
    @Override
    public void performAction(Action action) {
        // The view model work runs first; then UPDATE_RESIZE_UI, which the base dispatch ignores,
        // refreshes the resize button here.
        performActionWithData(action, null);
        switch (action) {
            case UPDATE_CHEVRON:
                break;
            case UPDATE_RESIZE_UI:
                updateResizeButton();
                break;
            case RESIZE_EVENT:
                break;
            case SCAN_QR:
                break;
            case MODIFY_TITLE:
                break;
            case MODIFY_SUBTITLE:
                break;
            case MENU_STATUS:
                break;
        }
    }
    
    private boolean isInSimpleActivity() {
        return fragment != null && fragment.getActivity() instanceof SimpleActivity;
    }
    
    private boolean isLobbyUserSameAsLogin() {
        ZappInstance zappInstance = ZappInstanceHolder.getInstance();
        // Any other ZappInstance type counts as a mismatch, so the resize button stays hidden.
        if (zappInstance instanceof OnZoomZappInstance) {
            return ((OnZoomZappInstance) zappInstance).getListener().isLobbyUserIdSameAsLoginUserId();
        }
        return false;
    }
    
    private void updateResizeButton() {
        if (resizeButton != null) {
            // The button is shown only when both checks pass; for example, matching users inside
            // SimpleActivity still gives GONE. The listener is attached either way.
            resizeButton.setVisibility(isLobbyUserSameAsLogin() && !isInSimpleActivity() ? View.VISIBLE : View.GONE);
            resizeButton.setOnClickListener(this);
        }
    }
    
    @Override
    public void setup() {
        bindClickListeners();
        updateResizeButton();
    }
    
    @NonNull
    @Override
    public BasicViewModel createViewModel(Fragment fragment) {
        return getViewModel(fragment, BasicViewModel.class);
    }

    @Override
    public void hideChevron() {
        if (backButton != null && fragment != null) {
            FragmentActivity activity = fragment.getActivity();
            // The back button is hidden only while accessibility is enabled; otherwise this call
            // leaves it as it is.
            if (activity != null && AccessibilityUtils.isAccessibilityEnabled(activity)) {
                AccessibilityUtils.setViewVisibility(backButton, View.GONE);
            }
        }
    }

    @Override
    public void bindClickListeners() {
        if (backButton != null) {
            backButton.setOnClickListener(this);
        }
    }
    
    @Override
    public void onClick(View v) {
        if (v == null) return;
        if (fragment == null) return;
        // The view model is looked up on each click, so a subclass's createViewModel decides what
        // back and resize do; other ids are ignored.
        TitleBarViewModel viewModel = createViewModel(fragment);
        int id = v.getId();
        if (id == R.id.ze_btn_back) {
            viewModel.updateChevron(fragment);
        } else if (id == R.id.ze_btn_resize) {
            viewModel.resizeEvent(fragment);
        }
    }
    
    public static class BasicViewModel extends TitleBarViewModel {
        
    }

}
