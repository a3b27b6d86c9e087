package us.zoom.sdk;

/** The notification service: contact presence and invitations outside meetings. */
public interface INotificationServiceHelper {
    boolean isPresenceFeatureEnabled();

    IPresenceHelper getPresenceHelper();
}
