package us.zoom.sdk;

import us.zoom.proguard.ListenerCallback;

/**
 * Remote-control events of the share being viewed.
 */
public interface InMeetingRemoteControlListener extends ListenerCallback {
    void onUserGetRemoteControlPrivilege(long userId);

    void remoteControlStarted(long userId);
}
