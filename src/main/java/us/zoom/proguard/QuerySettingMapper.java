package us.zoom.proguard;

import us.zoom.sdk.ChatMessageDeleteType;
import us.zoom.internal.jni.helper.ZoomMeetingSDKShareHelper;
import us.zoom.sdk.CannotShareReasonType;
import us.zoom.sdk.MobileRTCShareContentType;

/**
 * Maps the engine's "deleted by" code of a chat message (0 none, 1 self, 2 host, 3 DLP).
 */
public final class QuerySettingMapper {
    private QuerySettingMapper() {
    }

    public static ChatMessageDeleteType toDeleteType(int deleteBy) {
        switch (deleteBy) {
            case 1:
                return ChatMessageDeleteType.SDK_CHAT_MESSAGE_DELETE_BY_SELF;
            case 2:
                return ChatMessageDeleteType.SDK_CHAT_MESSAGE_DELETE_BY_HOST;
            case 3:
                return ChatMessageDeleteType.SDK_CHAT_MESSAGE_DELETE_BY_DLP;
            default:
                return ChatMessageDeleteType.SDK_CHAT_MESSAGE_DELETE_BY_NONE;
        }
    }

    /**
     * Why sharing cannot start, from the source that stands in the way (-1: sharing is locked to
     * the host).
     */
    public static CannotShareReasonType toCannotShareReason(long blockingSourceId) {
        if (blockingSourceId < 0 || ZoomMeetingSDKShareHelper.getInstance().isShareLocked()) {
            return CannotShareReasonType.CannotShareReasonType_Locked;
        }
        return CannotShareReasonType.CannotShareReasonType_Other_Screen_Sharing;
    }

    /** The engine's share type: 1 normal share, 5 camera; anything else is unknown. */
    public static MobileRTCShareContentType toShareContentType(int shareType) {
        switch (shareType) {
            case 1:
                return MobileRTCShareContentType.MobileRTCShareContentType_NORMAL;
            case 5:
                return MobileRTCShareContentType.MobileRTCShareContentType_CAMERA;
            default:
                return MobileRTCShareContentType.MobileRTCShareContentType_UNKNOWN;
        }
    }
}
