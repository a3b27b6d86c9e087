/*
 * Specializes the in-person title bar: the info button is hidden, the refresh button is shown, and
 * the aicPlus button follows AicManager's enabled flag. A config callback registered in setup
 * keeps that flag current until clear unregisters it. Chevron clicks and actions use
 * RemoveEntryHandler, which removes the ZMEventsEntryFragment page instead of running the parent's
 * chevron behaviour.
 */
package us.zoom.zapp.onzoom.titlebar;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import us.zoom.module.api.IMainService;
import us.zoom.module.api.PageAction;
import us.zoom.module.api.bridge.aic.IChatAicService;
import us.zoom.proguard.AicConfigCallback;
import us.zoom.proguard.AicManager;
import us.zoom.proguard.FragmentPage;
import us.zoom.proguard.ModuleServiceLoader;
import us.zoom.proguard.TitleBarViewModel;
import us.zoom.zapp.onzoom.entrance.ZMEventsEntryFragment;

public final class AicTitleBar extends InPersonTitleBar {
    /**
     * Re-reads the enabled flag on each config change; the button field stays null until
     * createView has run.
     */
    private final AicConfigCallback aicCallback = new AicConfigCallback() {
        @Override
        public void onConfigChanged() {
            if (aicPlusButton != null) {
                aicPlusButton.setVisibility(AicManager.getInstance().isAicEnabled() ? View.VISIBLE : View.GONE);
            }
        }
    };

    @Override
    public void performAction(Action action) {
        performActionWithData(action, null);
    }

    @Override
    public void clear() {
        // Besides dropping the fragment, this unregisters the UI context that an aicPlus click
        // registers and the config callback that setup adds.
        fragment = null;
        IChatAicService service = ModuleServiceLoader.load(IChatAicService.class);
        if (null != service) {
            service.unregisterAicUIContext();
            service.unregisterAicConfigCallback(aicCallback);
        }
    }

    @NonNull
    @Override
    public TitleBarViewModel createViewModel(Fragment fragment) {
        return (RemoveEntryHandler) getViewModel(fragment, RemoveEntryHandler.class);
    }

    @Override
    public InPersonViewModel getInPersonViewModel(Fragment fragment) {
        return (RemoveEntryHandler) getViewModel(fragment, RemoveEntryHandler.class);
    }

    private void updateButtonVisibility() {
        if (infoButton != null) {
            infoButton.setVisibility(View.GONE);
        }
        if (aicPlusButton != null && fragment != null) {
            aicPlusButton.setVisibility(AicManager.getInstance().isAicEnabled() ? View.VISIBLE : View.GONE);
        }
        if (refreshButton != null) {
            refreshButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setup() {
        // update ui
        updateButtonVisibility();
        // Visibility must be set before this call, because InPersonTitleBar binds the info
        // button's listener only when the button is visible, so hiding it first leaves it without
        // a listener.
        super.setup();

        IChatAicService service = ModuleServiceLoader.load(IChatAicService.class);
        if (null != service) {
            // register config callback
            service.registerAicConfigCallback(aicCallback);
        }
    }

    /**
     * Binds the fragment and inflates in one call, replacing any earlier fragment; it returns null
     * when the fragment has no context.
     */
    public View createViewFor(Fragment fragment) {
        this.fragment = fragment;
        return createView();
    }

    public RemoveEntryHandler getAicViewModel(Fragment fragment) {
        return (RemoveEntryHandler) getViewModel(fragment, RemoveEntryHandler.class);
    }

    public static class RemoveEntryHandler extends InPersonViewModel {
        @Override
        public void updateChevron(Fragment fragment) {
            IMainService mainService = ModuleServiceLoader.load(IMainService.class);
            if (mainService == null) {
                return;
            }

            // The request removes the entry page without adding it to the back stack; if the main
            // service cannot be loaded, a back click does nothing.
            FragmentPage request = new FragmentPage(PageAction.REMOVE,
                    ZMEventsEntryFragment.class,
                    ZMEventsEntryFragment.class.getName());
            request.setAddToBackStack(false);
            mainService.sinkNavigateFragmentPage(request);
        }
    }
}
