package us.zoom.sdk;

/** Services for a signed-in user outside meetings. */
public interface PreMeetingService {
    DirectShareService getDirectShareService();
}
