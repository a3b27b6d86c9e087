package us.zoom.internal.impl;

import us.zoom.sdk.INotificationServiceHelper;
import us.zoom.sdk.IPresenceHelper;

/**
 * The public side of the notification service: contact presence, which exists while the service
 * runs. a() drops the presence helper (after logout or a restart).
 */
public class NotificationServiceHelperImpl implements INotificationServiceHelper {
    private ContactPresenceHelper presenceHelper;

    @Override
    public boolean isPresenceFeatureEnabled() {
        return NotificationServiceHelper.a().c();
    }

    @Override
    public IPresenceHelper getPresenceHelper() {
        if (!isPresenceFeatureEnabled()) {
            return null;
        }
        if (presenceHelper == null) {
            presenceHelper = new ContactPresenceHelper();
        }
        return presenceHelper;
    }

    public void a() {
        presenceHelper = null;
    }
}
