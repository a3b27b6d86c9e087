package us.zoom.proguard;

/**
 * The Zoom Rooms controller module of the main process. It is usable once initialized and once its
 * service sink is registered; pairing and the controller page need both.
 */
public class ZrcPtModule implements IZmModule {
    private static final String TAG = "ZrcPtModule";

    private boolean initialized;
    private boolean serviceSinkRegistered;
    private boolean paired;
    private boolean immediatePairing;
    private int controllerPageRequests;

    public void initialize() {
        Logger2.log(TAG, "initialize");
        initialized = true;
    }

    public void addRegisterZRServiceSink() {
        serviceSinkRegistered = true;
    }

    /** The next-step pairing UI is offered only once the module is ready. */
    public boolean isNextStepUIEnabled() {
        return initialized && serviceSinkRegistered;
    }

    /** Asks for the controller page; ignored until the module is ready. */
    public void showZRCFragment() {
        if (!isNextStepUIEnabled()) {
            Logger2.log(TAG, "showZRCFragment ignored, module not ready");
            return;
        }
        controllerPageRequests++;
    }

    /** Starts pairing with the room; false when the module is not ready. */
    public boolean pairZR(boolean immediatePairing) {
        if (!isNextStepUIEnabled()) {
            return false;
        }
        this.immediatePairing = immediatePairing;
        paired = true;
        return true;
    }

    public boolean isPaired() {
        return paired;
    }
}
