// Stand-in for the native meeting engine's UI controller helper: changes the topic of the meeting.
package us.zoom.internal.jni.helper;

import com.belrozo.videobox.ptapp.MeetingInfoProtos;

import us.zoom.internal.event.SDKConfUIEventHandler;
import us.zoom.proguard.SdkErrorMapper;

public final class ZoomMeetingSDKUIControllerHelper {
    private static final ZoomMeetingSDKUIControllerHelper INSTANCE = new ZoomMeetingSDKUIControllerHelper();

    public static ZoomMeetingSDKUIControllerHelper getInstance() {
        return INSTANCE;
    }

    /** Sets the topic when this user may; the sink hears conference event 188. */
    public int setMeetingTopic(String topic) {
        if (!ZoomMeetingSDKMeetingHelper.getInstance().canSetMeetingTopic()) {
            return SdkErrorMapper.NO_PERMISSION;
        }
        MeetingInfoProtos.MeetingInfoProto item = ZoomMeetingSDKMeetingHelper.getInstance().getMeetingItem();
        if (item == null) {
            return SdkErrorMapper.WRONG_USAGE;
        }
        item.setTopic(topic);
        SDKConfUIEventHandler.getInstance().dispatch(l -> l.onConfStatusChanged2(188, 0));
        return SdkErrorMapper.SUCCESS;
    }
}
