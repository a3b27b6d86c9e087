package us.zoom.proguard;

/** The navigation context of team chat (IM). */
public final class IMNavContext extends NavContext {
    private static final IMNavContext INSTANCE = new IMNavContext();

    private IMNavContext() {
    }

    public static IMNavContext getInstance() {
        return INSTANCE;
    }
}
