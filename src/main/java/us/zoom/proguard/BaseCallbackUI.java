package us.zoom.proguard;

/**
 * Base of the callback classes that the native layer calls: keeps whether the callback is
 * initialized, so that subclasses create and release their native peer once.
 */
public abstract class BaseCallbackUI {
    private boolean mInitialized;

    public abstract String getTag();

    public void initialize() {
        mInitialized = true;
        Logger2.info(getTag(), "initialized");
    }

    public void unInitialize() {
        mInitialized = false;
        Logger2.info(getTag(), "uninitialized");
    }

    public boolean isInitialized() {
        return mInitialized;
    }
}
