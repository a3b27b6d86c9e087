package us.zoom.proguard;

/** The conference instance whose speakers a room system (ZR) names: the one in use. */
public final class ZrSpeakerContext {
    private static final ZrSpeakerContext INSTANCE = new ZrSpeakerContext();

    public static ZrSpeakerContext getInstance() {
        return INSTANCE;
    }

    public int getConfInstType() {
        return ConfInstanceMgr.getInstance().getCurrentConfType();
    }
}
