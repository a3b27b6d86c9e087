/*
 * Asks the messenger for the user's permission on a resource by its id. Both lookups return -1,
 * without any call, when no messenger is available.
 */
package us.zoom.proguard;

import us.zoom.zimmsg.module.ZoomServiceHolder;
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger;

/** The user's permission on a whiteboard or document, as the messenger knows it (negative: no access). */
public final class DocPermissionUtils {
    private DocPermissionUtils() {
    }

    /**
     * The messenger comes from the holder passed in, and a null holder counts as a missing
     * messenger.
     */
    public static int getWhiteboardPermission(ZoomServiceHolder holder, String resourceId) {
        ZoomMessenger messenger = holder == null ? null : holder.getZoomMessenger();
        if (messenger == null) {
            return -1;
        }
        return messenger.getResourcePermission(resourceId);
    }

    /**
     * Reads the messenger from the static holder rather than from one passed in.
     */
    public static int getDocsPermission(String resourceId, int docType) {
        ZoomMessenger messenger = ZoomServiceHolder.getMessenger();
        if (messenger == null) {
            return -1;
        }
        return messenger.getResourcePermission(resourceId);
    }
}
