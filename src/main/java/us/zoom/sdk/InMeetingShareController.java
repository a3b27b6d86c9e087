package us.zoom.sdk;

import us.zoom.proguard.ListenerCallback;

/**
 * Screen and view sharing in the current meeting.
 */
public interface InMeetingShareController {
    void addListener(InMeetingShareListener listener);

    void removeListener(InMeetingShareListener listener);

    /**
     * True while another user shares.
     */
    boolean isOtherSharing();

    /**
     * True while this user shares.
     */
    boolean isSharingOut();

    interface InMeetingShareListener extends ListenerCallback {
        void onSharingStatus(ZoomSDKSharingSourceInfo info);

        void onShareUserReceivingStatus(long userId);

        void onShareSettingTypeChanged(ShareSettingType type);

        void onShareContentChanged(ZoomSDKSharingSourceInfo info);
    }
}
