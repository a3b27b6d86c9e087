package us.zoom.proguard;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import us.zoom.module.api.bridge.aic.IChatAicService;

/** Opens the AI Companion page through the chat module's AIC service. */
public final class AicPageLauncher {
    private static final AicPageLauncher INSTANCE = new AicPageLauncher();

    private AicPageLauncher() {
    }

    public static AicPageLauncher getInstance() {
        return INSTANCE;
    }

    /** Shows the page over activity; nothing when there is no activity or no AIC service. */
    public void show(Activity activity) {
        if (!(activity instanceof FragmentActivity)) {
            return;
        }
        IChatAicService service = ZmServiceFinder.getService(IChatAicService.class);
        if (service != null) {
            service.showAicPlusPage((FragmentActivity) activity);
        }
    }
}
