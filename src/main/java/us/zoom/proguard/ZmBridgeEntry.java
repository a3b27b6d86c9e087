package us.zoom.proguard;

/** The entry point of the module bridge: one per process; services are looked up through it. */
public final class ZmBridgeEntry {
    private static final ZmBridgeEntry INSTANCE = new ZmBridgeEntry();

    private ZmBridgeEntry() {
    }

    public static ZmBridgeEntry getInstance() {
        return INSTANCE;
    }
}
