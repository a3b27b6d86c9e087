// Stand-in for the native meeting engine's annotation helper: annotation support of shares and running annotations.
package us.zoom.internal.jni.helper;

import java.util.HashSet;
import java.util.Set;

import us.zoom.proguard.SdkErrorMapper;

public final class ZoomMeetingSDKAnnotationHelper {
    private static final ZoomMeetingSDKAnnotationHelper INSTANCE = new ZoomMeetingSDKAnnotationHelper();
    private final Set<Long> annotatedSources = new HashSet<>();

    public static ZoomMeetingSDKAnnotationHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Writes into out[0] whether the user's share can be annotated (a normal share, not a camera);
     * WRONG_USAGE when the user does not share.
     */
    public int isSenderSupportAnnotation(boolean[] out, long userId) {
        int type = ZoomMeetingSDKShareHelper.getInstance().getShareType(userId);
        if (type == 0) {
            return SdkErrorMapper.WRONG_USAGE;
        }
        out[0] = type == 1;
        return SdkErrorMapper.SUCCESS;
    }

    /** Annotation starts on a shared source. */
    public synchronized int startAnnotation(long shareSourceId) {
        if (ZoomMeetingSDKShareHelper.getInstance().getShareType(shareSourceId) != 1) {
            return SdkErrorMapper.WRONG_USAGE;
        }
        annotatedSources.add(shareSourceId);
        return SdkErrorMapper.SUCCESS;
    }

    public synchronized int stopAnnotation(long shareSourceId) {
        return annotatedSources.remove(shareSourceId) ? SdkErrorMapper.SUCCESS : SdkErrorMapper.WRONG_USAGE;
    }

    public synchronized boolean isAnnotating(long shareSourceId) {
        return annotatedSources.contains(shareSourceId);
    }
}
