package us.zoom.proguard;

import androidx.fragment.app.FragmentActivity;

import us.zoom.module.api.bridge.aic.IChatAicService;

/** The AI Companion as the events title bars see it, through the chat module's AIC service. */
public final class AicManager {
    private static final AicManager INSTANCE = new AicManager();

    private AicManager() {
    }

    public static AicManager getInstance() {
        return INSTANCE;
    }

    /** False when no chat AIC service is there. */
    public boolean isAicEnabled() {
        IChatAicService service = ModuleServiceLoader.getService(IChatAicService.class);
        return service != null && service.isAicPlusEnabled();
    }

    /** Opens the AI Companion page over activity; nothing without an activity, or when it is off. */
    public void launch(FragmentActivity activity) {
        IChatAicService service = ModuleServiceLoader.getService(IChatAicService.class);
        if (activity == null || service == null || !service.isAicPlusEnabled()) {
            return;
        }
        service.showAicPlusPage(activity);
    }
}
