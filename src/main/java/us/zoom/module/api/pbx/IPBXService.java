package us.zoom.module.api.pbx;

/** The phone (PBX) module's push-to-talk channel operations, used by the phone app bridge. */
public interface IPBXService {
    void openChannel(String requestId, String channelId);

    boolean startPttChannel(String requestId, String channelId);

    boolean stopPttChannel(String requestId, String channelId);

    boolean pttRequestMic(String requestId, String channelId);

    boolean pttReleaseMic(String requestId, String channelId);

    String getActiveChannel();
}
