/*
 * Title bar with no view and no-op handlers. createViewModel still returns a NullViewModel, so
 * once a fragment is bound, performActionWithData still dispatches the chevron, resize and QR
 * actions.
 */
package us.zoom.zapp.onzoom.titlebar;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import us.zoom.proguard.TitleBarViewModel;

public class NullTitleBar extends AbsOnZoomTitleBar {
    @Override
    public View createView() {
        return null;
    }
    
    @NonNull
    @Override
    public NullViewModel createViewModel(Fragment fragment) {
        return getViewModel(fragment, NullViewModel.class);
    }
    
    @Override
    public void bindClickListeners() {
        
    }
    
    @Override
    public void onClick(View v) {
        
    }
    
    @Override
    public void hideChevron() {
        
    }
    
    public static class NullViewModel extends TitleBarViewModel {
    
    }
}
