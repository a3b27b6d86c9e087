package us.zoom.module.api.bridge.aic;

import androidx.fragment.app.FragmentActivity;

import us.zoom.proguard.AicConfigCallback;

/** The chat module's AI Companion service. */
public interface IChatAicService {
    /** Tells callback of every later change of the AI Companion configuration. */
    void registerAicConfigCallback(AicConfigCallback callback);

    void unregisterAicConfigCallback(AicConfigCallback callback);

    /** The screen the AI Companion is opened from, until unregisterAicUIContext. */
    void registerAicUIContext(IAicUIContext context);

    void unregisterAicUIContext();

    /** The AI Companion is enabled for the signed-in user. */
    boolean isAicPlusEnabled();

    /** Opens the AI Companion page over activity. */
    void showAicPlusPage(FragmentActivity activity);
}
