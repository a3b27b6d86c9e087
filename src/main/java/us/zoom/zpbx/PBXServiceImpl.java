package us.zoom.zpbx;

import com.belrozo.videobox.sip.ptt.CmmPttManager;

import us.zoom.module.api.pbx.IPBXService;

/** The phone module's push-to-talk service to the phone apps, over the engine's push-to-talk manager. */
public final class PBXServiceImpl implements IPBXService {
    /** The client has no push-to-talk channel page to show the channel in: nothing opens. */
    @Override
    public void openChannel(String requestId, String channelId) {
    }

    @Override
    public boolean startPttChannel(String requestId, String channelId) {
        return CmmPttManager.getInstance().connectChannel(channelId);
    }

    @Override
    public boolean stopPttChannel(String requestId, String channelId) {
        return CmmPttManager.getInstance().disconnectChannel(channelId);
    }

    @Override
    public boolean pttRequestMic(String requestId, String channelId) {
        return CmmPttManager.getInstance().requestMic(channelId);
    }

    @Override
    public boolean pttReleaseMic(String requestId, String channelId) {
        return CmmPttManager.getInstance().releaseMic(channelId);
    }

    @Override
    public String getActiveChannel() {
        return CmmPttManager.getInstance().getActiveChannelId();
    }
}
