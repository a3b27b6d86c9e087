/*
 * Defines the shared life of a title bar tied to one fragment. A caller binds a fragment, builds
 * the view, calls setup to attach listeners, forwards actions, and finally calls clear. Actions go
 * to a view model that each subclass picks in createViewModel, and getViewModel scopes that view
 * model to the fragment.
 */
package us.zoom.zapp.onzoom.titlebar;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import us.zoom.proguard.TitleBarViewModel;

public abstract class AbsOnZoomTitleBar implements View.OnClickListener {
    protected Fragment fragment;
    
    public enum Action {
        UPDATE_CHEVRON,
        UPDATE_RESIZE_UI,
        RESIZE_EVENT,
        SCAN_QR,
        MODIFY_TITLE,
        MODIFY_SUBTITLE,
        MENU_STATUS
    }

    public void performAction(Action action) {
        performActionWithData(action, null);
    }

    public abstract View createView();
    public abstract <T extends TitleBarViewModel> T createViewModel(Fragment fragment);

    public abstract void bindClickListeners();
    
    public AbsOnZoomTitleBar bindFragment(Fragment fragment) {
        this.fragment = fragment;
        return this;
    }
    
    public <T> void performActionWithData(Action action, T loadData) {
        // With no bound fragment, whether before bindFragment or after clear, every action is
        // dropped.
        if (fragment == null) return;
        TitleBarViewModel viewModel = createViewModel(fragment);
        // Only the chevron, resize and QR actions reach the view model here; the rest are left to
        // subclasses, and loadData is not read at this level.
        switch (action) {
            case UPDATE_CHEVRON:
                viewModel.updateChevron(fragment);
                break;
            case UPDATE_RESIZE_UI:
                break;
            case RESIZE_EVENT:
                viewModel.resizeEvent(fragment);
                break;
            case SCAN_QR:
                viewModel.scanQr(fragment);
                break;
            case MODIFY_TITLE:
                break;
            case MODIFY_SUBTITLE:
                break;
            case MENU_STATUS:
                break;
        }
    }
    
    public void setup() {
        bindClickListeners();
    }
    
    public final <T extends TitleBarViewModel> T getViewModel(Fragment fragment, Class<T> cls) {
        // A fragment that is not added yet gets a fresh instance from reflection on each call, so
        // no state carries between calls. Once it is added, the provider returns the same instance
        // for the fragment's lifetime.
        if (!fragment.isAdded()) {
            try {
                return cls.newInstance();
            } catch (IllegalAccessException | InstantiationException e) {
                return (T) new TitleBarViewModel();
            }
        }
        return new ViewModelProvider(fragment).get(cls);
    }
    
    public void clear() {
        fragment = null;
    }
    
    public abstract void hideChevron();
}
