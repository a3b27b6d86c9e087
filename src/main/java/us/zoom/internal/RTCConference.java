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

    /** Same as e(). */
    public static RTCConference getInstance() {
        return INSTANCE;
    }

    private final LiveStreamHelper liveStreamHelper = new LiveStreamHelper();

    public LiveStreamHelper getLiveStreamHelper() {
        return liveStreamHelper;
    }

    /** Whether this user's raw live stream runs (its raw data is then sent out). */
    public static final class LiveStreamHelper {
        private boolean rawLiveStreaming;

        public synchronized void onRawLiveStreamStarted() {
            rawLiveStreaming = true;
        }

        public synchronized void onRawLiveStreamStopped() {
            rawLiveStreaming = false;
        }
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
