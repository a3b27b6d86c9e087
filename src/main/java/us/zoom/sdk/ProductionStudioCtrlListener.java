/*
 * Listener told a user id and a flag whenever that user's status turns on or off.
 */
package us.zoom.sdk;

import us.zoom.proguard.ListenerCallback;

public interface ProductionStudioCtrlListener extends ListenerCallback {
    public void onPSUserStatusChanged(long userId, boolean isOn);
}
