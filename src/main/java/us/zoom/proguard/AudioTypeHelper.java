package us.zoom.proguard;

import com.belrozo.videobox.confapp.CmmUser;

import us.zoom.internal.jni.helper.ZoomMeetingSDKBridgeHelper;

/**
 * This user's audio type in a conference instance: 0 VoIP, 1 telephone, 2 no audio.
 */
public final class AudioTypeHelper {
    private AudioTypeHelper() {
    }

    public static int getAudioType(int confInstType) {
        CmmUser myself = ZoomMeetingSDKBridgeHelper.getInstance().getMyself();
        if (myself == null || myself.getAudioStatusObj() == null) {
            return 2;
        }
        return (int) myself.getAudioStatusObj().getAudiotype();
    }
}
