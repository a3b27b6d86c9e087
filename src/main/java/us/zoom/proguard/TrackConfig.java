package us.zoom.proguard;

/** How a chat screen is tracked: the page name and whether showing it is reported. */
public class TrackConfig {
    private final String page;
    private final boolean trackShow;

    public TrackConfig(String page, boolean trackShow) {
        this.page = page;
        this.trackShow = trackShow;
    }

    public String getPage() {
        return page;
    }

    public boolean isTrackShow() {
        return trackShow;
    }
}
