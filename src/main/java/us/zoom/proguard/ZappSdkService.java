package us.zoom.proguard;

/**
 * The app engine's link to one client instance: the UI that hears the engine's common callbacks
 * (launcher context, install and authorization answers) while no other page asked for them.
 */
public final class ZappSdkService {
    private ZappCommonViewModel defaultCommonCallbackUI;

    public synchronized void setDefaultCommonCallbackUI(ZappCommonViewModel ui) {
        defaultCommonCallbackUI = ui;
    }

    /** The UI that hears the engine's callbacks now; null while no launcher page is bound. */
    public synchronized ZappCommonViewModel getDefaultCommonCallbackUI() {
        return defaultCommonCallbackUI;
    }
}
