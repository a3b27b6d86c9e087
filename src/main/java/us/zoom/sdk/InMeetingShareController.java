/*
 * Declares the sharing API. An app registers an InMeetingShareListener, queries who is sharing,
 * and starts or stops sharing either the screen or a MobileRTCShareView. Commands return
 * MobileRTCSDKError instead of throwing, so callers must check the result. Screen sharing has a
 * content method and a session method that takes an Intent, and view sharing likewise has a
 * content form and a session form.
 */
package us.zoom.sdk;

import android.content.Intent;
import android.graphics.Bitmap;

import java.util.List;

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

    /**
     * Returns a reason type rather than a boolean, so a caller can tell why sharing cannot start.
     */
    CannotShareReasonType canStartShare();

    Bitmap getShareBitmap();

    List<ZoomSDKSharingSourceInfo> getSharingSourceInfoList(long userId);

    List<Long> getViewableSharingUserList();

    String getWhiteboardLegalNoticesExplained();

    String getWhiteboardLegalNoticesPrompt();

    boolean isSenderSupportAnnotation(long userId);

    boolean isShareLocked();

    boolean isSharingScreen();

    boolean isWhiteboardLegalNoticeAvailable();

    MobileRTCSDKError lockShare(boolean lock);

    MobileRTCSDKError startShareScreenContent();

    MobileRTCSDKError startShareScreenSession(Intent intent);

    MobileRTCSDKError startShareViewContent(MobileRTCShareView view);

    MobileRTCSDKError startShareViewSession();

    MobileRTCSDKError stopShareScreen();

    MobileRTCSDKError stopShareView();

    /**
     * Extends ListenerCallback like the other listeners; two of its four callbacks pass a
     * ZoomSDKSharingSourceInfo.
     */
    interface InMeetingShareListener extends ListenerCallback {
        void onSharingStatus(ZoomSDKSharingSourceInfo info);

        void onShareUserReceivingStatus(long userId);

        void onShareSettingTypeChanged(ShareSettingType type);

        void onShareContentChanged(ZoomSDKSharingSourceInfo info);
    }
}
