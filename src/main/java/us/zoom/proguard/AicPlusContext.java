package us.zoom.proguard;

/** The AI Companion page as the origin of a jump into chat. */
public final class AicPlusContext {
    private static final AicPlusContext INSTANCE = new AicPlusContext();

    private AicPlusContext() {
    }

    public static AicPlusContext getInstance() {
        return INSTANCE;
    }

    /** The origin the chat screen is told it was opened from. */
    public String getOrigin() {
        return "aic_plus";
    }
}
