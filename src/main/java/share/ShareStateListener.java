/*
 * Each of the four callbacks fans out the same way: it snapshots the manager's listener list, then
 * calls the same method with the same argument on every entry that also implements
 * InMeetingShareListener, in list order.
 */
package share;

import listener.BaseListener;

import us.zoom.sdk.InMeetingShareController;
import us.zoom.sdk.ShareSettingType;
import us.zoom.sdk.ZoomSDKSharingSourceInfo;

/**
 * Registered with the meeting's share controller for a ShareSessionManager; passes each share
 * event on to the manager's listeners that take share events.
 */
public final class ShareStateListener implements InMeetingShareController.InMeetingShareListener {
    /**
     * Its listeners list is read on every event, so the manager must not be null, or each callback
     * throws.
     */
    public final ShareSessionManager manager;

    public ShareStateListener(ShareSessionManager manager) {
        this.manager = manager;
    }

    @Override
    public void onSharingStatus(ZoomSDKSharingSourceInfo info) {
        // Iterating a copied array lets a listener add or remove listeners during its callback
        // without breaking this loop; such changes apply from the next event.
        for (BaseListener listener : manager.listeners.toArray(new BaseListener[0])) {
            // BaseListener is only a marker, so this check picks out share listeners; if the list
            // is empty or no entry matches, the event is dropped.
            if (listener instanceof InMeetingShareController.InMeetingShareListener) {
                ((InMeetingShareController.InMeetingShareListener) listener).onSharingStatus(info);
            }
        }
    }

    @Override
    public void onShareUserReceivingStatus(long userId) {
        for (BaseListener listener : manager.listeners.toArray(new BaseListener[0])) {
            if (listener instanceof InMeetingShareController.InMeetingShareListener) {
                ((InMeetingShareController.InMeetingShareListener) listener).onShareUserReceivingStatus(userId);
            }
        }
    }

    @Override
    public void onShareSettingTypeChanged(ShareSettingType type) {
        for (BaseListener listener : manager.listeners.toArray(new BaseListener[0])) {
            if (listener instanceof InMeetingShareController.InMeetingShareListener) {
                ((InMeetingShareController.InMeetingShareListener) listener).onShareSettingTypeChanged(type);
            }
        }
    }

    @Override
    public void onShareContentChanged(ZoomSDKSharingSourceInfo info) {
        for (BaseListener listener : manager.listeners.toArray(new BaseListener[0])) {
            if (listener instanceof InMeetingShareController.InMeetingShareListener) {
                ((InMeetingShareController.InMeetingShareListener) listener).onShareContentChanged(info);
            }
        }
    }
}
