package us.zoom.module.api.bridge.aic;

/** The screen that opens the AI Companion, registered with the chat AIC service while it is open. */
public interface IAicUIContext {
    /** The tab the AI Companion was opened from; "" when none. */
    default String getTabId() {
        return "";
    }

    /** The name the AI Companion knows the screen by; the tab id unless a screen names itself. */
    default String getUniqueName() {
        return getTabId();
    }
}
