// Stand-in for the native meeting engine's phone helper: hanging up this user's phone audio.
package us.zoom.internal.jni.helper;

import com.belrozo.videobox.ptapp.ZmPTApp;
import us.zoom.proguard.SdkErrorMapper;

public final class ZoomMeetingSDKPhoneHelper {
    private static final ZoomMeetingSDKPhoneHelper INSTANCE = new ZoomMeetingSDKPhoneHelper();

    public static ZoomMeetingSDKPhoneHelper getInstance() {
        return INSTANCE;
    }

    /** Ends this user's phone audio (any audio when leaveAll); WRONG_USAGE when none is connected. */
    public int hangUp(boolean leaveAll) {
        ZmPTApp.ConfUser me = ZmPTApp.getInstance().getConfApp().getMyself();
        if (me == null || me.audioType == 2 || (!leaveAll && me.audioType != 1)) {
            return SdkErrorMapper.WRONG_USAGE;
        }
        me.audioType = 2;
        return SdkErrorMapper.SUCCESS;
    }
}
