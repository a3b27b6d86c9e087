/*
 * Gives out the direct share service for use outside meetings.
 */
package us.zoom.proguard;

import us.zoom.sdk.DirectShareService;
import us.zoom.sdk.PreMeetingService;

/** Services for a signed-in user outside meetings. */
public class PreMeetingServiceImpl implements PreMeetingService {
    private DirectShareServiceImpl directShareService;

    @Override
    public DirectShareService getDirectShareService() {
        // Builds the service on the first request; later calls return that same instance.
        if (directShareService == null) {
            directShareService = new DirectShareServiceImpl();
        }
        return directShareService;
    }
}
