/*
 * Returns a fresh, default-constructed JoinMeetingOptions object on each call.
 */
package meeting;

import us.zoom.sdk.JoinMeetingOptions;

public final class MeetingOptionsFactory {
    private MeetingOptionsFactory() {
    }

    public static JoinMeetingOptions create() {
        return new JoinMeetingOptions();
    }
}
