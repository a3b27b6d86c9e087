package us.zoom.proguard;

import us.zoom.internal.jni.helper.ZoomMeetingSDKMeetingHelper;

/**
 * The data centers the meeting runs through, as shown to users ("" when none is known).
 */
public final class DataCenterInfoHelper {
    private DataCenterInfoHelper() {
    }

    public static String getInfo() {
        String info = ZoomMeetingSDKMeetingHelper.getInstance().getDataCenterInfo();
        return info == null ? "" : info;
    }
}
