package us.zoom.proguard;

/**
 * Base of the Java facades of the native apps (sidecar, ...): tracks whether the app has been
 * initialized, so that calls into native code happen only between initialize() and unInitialize().
 */
public abstract class BaseZappApp {
    private volatile boolean initialized;

    /** Log tag of the app. */
    public abstract String getTag();

    /** The feature bit the app stands for in the native engine. */
    public abstract int featureFlag();

    public void initialize() {
        initialized = true;
        Logger2.log(getTag(), "initialize, feature " + featureFlag());
    }

    public void unInitialize() {
        initialized = false;
        Logger2.log(getTag(), "unInitialize, feature " + featureFlag());
    }

    public boolean isInitialized() {
        return initialized;
    }
}
