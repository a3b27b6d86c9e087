package us.zoom.proguard;

import us.zoom.zimmsg.model.IMPage;

/** The tracking of a team-chat page. */
public class PageTrackConfig extends TrackConfig {
    public PageTrackConfig(IMPage page, boolean trackShow) {
        super(page.name(), trackShow);
    }
}
