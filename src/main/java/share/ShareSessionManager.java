/*
 * Lazily creates one process-wide ShareSessionManager, using double-checked locking on a volatile
 * field. On creation it registers a ShareStateListener for that manager with the Zoom SDK share
 * controller.
 */
package share;

import core.BaseManager;

import us.zoom.sdk.ZoomSDK;

public final class ShareSessionManager extends BaseManager {
    public static volatile ShareSessionManager instance;

    public ShareSessionManager(int i) {
        super(i);
    }

    // On first creation, registers a listener with the meeting's share controller.
    public static ShareSessionManager getInstance() {
        if (instance == null) {
            synchronized(ShareSessionManager.class) {
                if (instance == null) {
                    ShareSessionManager manager = new ShareSessionManager(5);
                    ShareStateListener listener = new ShareStateListener(manager);
                    ZoomSDK.getInstance().getInMeetingService().getInMeetingShareController().addListener(listener);
                    // The field is set only after addListener returns. If registration throws, the
                    // field stays null and the next call retries.
                    ShareSessionManager.instance = manager;
                }
            }
        }
        return ShareSessionManager.instance;
    }
}
