package us.zoom.proguard;

import com.belrozo.videobox.confapp.qa.ZoomQAComponent;

/** Gives the webinar Q&A component; there is none outside a webinar. */
public final class QAComponentHelper {
    private static final ZoomQAComponent COMPONENT = new ZoomQAComponent();

    private QAComponentHelper() {
    }

    public static ZoomQAComponent getQAComponent() {
        return ConfFeatureFlags.isWebinar() ? COMPONENT : null;
    }
}
