package us.zoom.internal;

/** Conference-wide raw data settings: whether audio, share and video raw data live on the heap. */
public final class RTCConference {
    private static final RTCConference INSTANCE = new RTCConference();
    private boolean audioRawDataOnHeap;
    private boolean shareRawDataOnHeap;
    private boolean videoRawDataOnHeap;

    public static RTCConference e() {
        return INSTANCE;
    }

    public void a(boolean heap) {
        audioRawDataOnHeap = heap;
    }

    public void b(boolean heap) {
        shareRawDataOnHeap = heap;
    }

    public void c(boolean heap) {
        videoRawDataOnHeap = heap;
    }

    public boolean isAudioRawDataOnHeap() {
        return audioRawDataOnHeap;
    }

    public boolean isShareRawDataOnHeap() {
        return shareRawDataOnHeap;
    }

    public boolean isVideoRawDataOnHeap() {
        return videoRawDataOnHeap;
    }
}
