package us.zoom.sdk;

import java.util.List;

/**
 * Video of the current meeting (the video controller).
 */
public interface InLantaRaController {
    MobileRTCSDKError muteMyVideo(boolean mute);

    /**
     * Id of the camera in use, or null when no camera is selected.
     */
    String getSelectedCameraId();

    SetVideoOrderHelper getSetVideoOrderHelper();

    /**
     * The gallery order set by the host.
     */
    interface SetVideoOrderHelper {
        List<Long> getVideoOrderList();
    }
}
