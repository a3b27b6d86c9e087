package us.zoom.proguard;

/** The workspaces module of the main process; it re-reads its options when they change. */
public class ZSpacesPtModule implements IZmModule {
    private static final String TAG = "ZSpacesPtModule";

    private boolean initialized;
    private int optionVersion;

    public void initialize() {
        Logger2.log(TAG, "initialize");
        initialized = true;
    }

    /** Options changed; counted only once the module has been initialized. */
    public void onOptionChanged() {
        if (!initialized) {
            return;
        }
        optionVersion++;
        Logger2.log(TAG, "onOptionChanged, version " + optionVersion);
    }
}
