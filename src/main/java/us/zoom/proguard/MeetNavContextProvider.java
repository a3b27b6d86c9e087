package us.zoom.proguard;

/** The navigation context of meeting chat screens. */
public final class MeetNavContextProvider {
    private static final NavContext NAV_CONTEXT = new NavContext();

    private MeetNavContextProvider() {
    }

    public static NavContext getNavContext() {
        return NAV_CONTEXT;
    }
}
