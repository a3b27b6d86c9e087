package us.zoom.proguard;

import us.zoom.internal.jni.helper.ZoomMeetingSDKWaitingRoomHelper;
import us.zoom.sdk.InMeetingWaitingRoomController;

/** After a failed download of the waiting room's custom data: download again, or give up. */
public class DataDownloadHandler implements InMeetingWaitingRoomController.IWaitingRoomDataDownloadHandler {
    @Override
    public boolean retry() {
        return ZoomMeetingSDKWaitingRoomHelper.getInstance().downloadCustomizeData();
    }

    @Override
    public void ignore() {
        ZoomMeetingSDKWaitingRoomHelper.getInstance().cancelCustomizeDataDownload();
    }
}
