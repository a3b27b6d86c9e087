/*
 * Declares the queries and commands the meeting UI sends to the native engine about participants.
 * They cover ordered user lists for gallery and spotlight views, host and moderator lists,
 * spotlight and video-subscription checks, custom user order, and emoji mapping from Unicode
 * strings. Most methods take a ConfInstInfo that picks the conference instance the answer is
 * about.
 */
package us.zoom.proguard;

import android.graphics.Bitmap;
import java.util.ArrayList;
import java.util.List;

/** The engine's UI information: user orders of the gallery and spotlight views, webinar counts, moderators, interpreters. */
public interface NativeUI {
    List<UserInfo> getOrderedUsersForGalleryView(ConfInstInfo confInstInfo, boolean isStatisticUser, boolean isShareSourceActiveUser, boolean isGetActiveUser, long[] layoutSubscribeInfo);

    List<UserInfo> getOrderedUsersForSpolightedView(ConfInstInfo confInstInfo);

    /**
     * The only count query here without a ConfInstInfo argument; three booleans choose which
     * participants are counted.
     */
    int getWebinarPartCount(boolean isUserOnSpotlight, boolean isUserOnGalleryView, boolean isOnlyGetStageUsers);

    List<UserInfo> getBOModerators();

    List<UserInfo> getHostCoHost();

    UserInfo getOriginalHost();

    boolean isUserOrderChanged(ConfInstInfo confInstInfo);

    /**
     * setUserOrderList, clearUserOrder and isUserOrderChanged all act on the user order of the
     * same instance. The list may hold any UserInfo subtype.
     */
    boolean setUserOrderList(ConfInstInfo confInstInfo, List<? extends UserInfo> userInfos);

    boolean clearUserOrder(ConfInstInfo confInstInfo);

    boolean canSubscribeUserVideoUnderVideoFocusMode(ConfInstInfo confInstInfo, long userId);

    boolean fillVideoFocusModeWhitelist(long whitelistId, long userId);

    boolean canSubscribeUserVideoWhenStopIncomingVideo(ConfInstInfo confInstInfo, long userId);

    boolean isLayoutCompatible(String sessionId, boolean remoteLayout);

    /**
     * An emoji's type and skin enums come from two separate calls on the same Unicode string.
     */
    int getEmojiTypeEnumFromUnicode(String unicodeStr);

    int getEmojiSkinEnumFromUnicode(String unicodeStr);

    boolean checkSendGalleryUserOrder(ConfInstInfo confInstInfo);

    int checkSendOrStopLipsyncAvatar(ConfInstInfo confInstInfo);

    boolean is3DAvatarDataReady(ConfInstInfo confInstInfo, boolean unusedParam);

    boolean download3DAvatarData(ConfInstInfo confInstInfo, boolean unusedParam);

    boolean isUserSpotlighted(ConfInstInfo confInstInfo, long userId);

    /**
     * Returns the IDs as a primitive long array, the same ID type that isUserSpotlighted takes.
     */
    long[] getSpotlightedUserIDs(ConfInstInfo confInstInfo);

    boolean saveImageData(String imagePath, Bitmap bitmap);

    boolean someoneIsSendingVideo(ConfInstInfo confInstInfo, boolean unusedParam);

    List<UserInfo> getSLInterpreters(ConfInstInfo confInstInfo, boolean unusedParam);

    boolean disableImmersiveView();
}
