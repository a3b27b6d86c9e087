/*
 * Declares control of the waiting room. Listeners hear of users entering, leaving or being renamed
 * there, while the controller admits, expels, renames or moves users and toggles the waiting room
 * on entry. Listeners receive custom waiting-room data, whose status tracks its download, together
 * with a handler to retry or ignore. Actions return MobileRTCSDKError, and canExpelUser and
 * canRenameUser let callers test first.
 */
package us.zoom.sdk;

import java.util.List;

import us.zoom.proguard.ListenerCallback;

/**
 * Waiting room of the current meeting.
 */
public interface InMeetingWaitingRoomController {
    /**
     * Returned by getStatus; ordinals follow declaration order, so Init is 0 and Download_Failed
     * is 3.
     */
    enum CustomWaitingRoomDataStatus {
        CustomWaitingRoomDataStatus_Init,
        CustomWaitingRoomDataStatus_Downloading,
        CustomWaitingRoomDataStatus_Download_OK,
        CustomWaitingRoomDataStatus_Download_Failed
    }

    /** The waiting room's own title, description and layout. */
    interface CustomWaitingRoomData {
        String getTitle();

        String getDescription();

        /**
         * The layout comes as a raw int, not an enum.
         */
        int getLayoutType();

        CustomWaitingRoomDataStatus getStatus();
    }

    /** Given when downloading the custom data failed: tries again or gives up. */
    interface IWaitingRoomDataDownloadHandler {
        /**
         * retry returns a boolean result, while ignore returns nothing.
         */
        boolean retry();

        void ignore();
    }

    interface InMeetingWaitingRoomListener extends ListenerCallback {
        void onWaitingRoomUserJoin(long userId);

        void onWaitingRoomUserLeft(long userId);

        void onWaitingRoomPresetAudioStatusChanged(boolean audioCanTurnOn);

        void onWaitingRoomPresetVideoStatusChanged(boolean videoCanTurnOn);

        void onCustomWaitingRoomDataUpdated(CustomWaitingRoomData data, IWaitingRoomDataDownloadHandler handler);

        void onWaitingRoomUserNameChanged(long userId, String userName);

        void onWaitingRoomEntranceEnabled(boolean isEnabled);
    }

    void addListener(InMeetingWaitingRoomListener listener);

    void removeListener(InMeetingWaitingRoomListener listener);

    MobileRTCSDKError admitAllToMeeting();

    MobileRTCSDKError admitToMeeting(long userId);

    boolean canExpelUser();

    boolean canRenameUser();

    MobileRTCSDKError enableWaitingRoomOnEntry(boolean enable);

    MobileRTCSDKError expelUser(long userId);

    InMeetingUserInfo getWaitingRoomUserInfoByID(long userId);

    /**
     * The returned ids are the long values taken by getWaitingRoomUserInfoByID, admitToMeeting,
     * expelUser and renameUser.
     */
    List<Long> getWaitingRoomUserLst();

    boolean isAudioEnabledInWaitingRoom();

    boolean isSupportWaitingRoom();

    boolean isVideoEnabledInWaitingRoom();

    boolean isWaitingRoomOnEntryFlagOn();

    boolean isWaitingRoomOnEntryLocked();

    MobileRTCSDKError putInWaitingRoom(long userId);

    MobileRTCSDKError renameUser(long userId, String newUserName);

    MobileRTCSDKError requestCustomWaitingRoomData();
}
