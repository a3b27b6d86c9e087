package us.zoom.component.sdk.loader.jni;

import us.zoom.proguard.IMainboardNative;

/**
 * Java side of the engine's mainboard bridge: every call is forwarded unchanged to native code
 * and its result returned as is.
 */
public class ZmMainboardNative implements IMainboardNative {
    private static final String TAG = "ZmMainboardNative";

    @Override
    public boolean isNeonSupported() {
        return isNeonSupportedImpl();
    }

    @Override
    public void initialize(String packageName, String appName, String configXml, String[] args, int processType) {
        initializeImpl(packageName, appName, configXml, args, processType);
    }

    @Override
    public void prepareRelease() {
        prepareReleaseImpl();
    }

    @Override
    public void release() {
        releaseImpl();
    }

    private native boolean isNeonSupportedImpl();

    private native void initializeImpl(String packageName, String appName, String configXml, String[] args, int processType);

    private native void prepareReleaseImpl();

    private native void releaseImpl();
}
