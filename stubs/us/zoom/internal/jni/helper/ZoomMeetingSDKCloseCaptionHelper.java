// Stand-in for the native meeting engine's caption helper: caption sessions, caption and transcription flags.
package us.zoom.internal.jni.helper;

import java.util.HashMap;
import java.util.Map;

public final class ZoomMeetingSDKCloseCaptionHelper {
    private static final ZoomMeetingSDKCloseCaptionHelper INSTANCE = new ZoomMeetingSDKCloseCaptionHelper();
    private final Map<String, Long> sessionSpeakers = new HashMap<>();
    private boolean closedCaptionOn;
    private boolean transcriptionOn;

    public static ZoomMeetingSDKCloseCaptionHelper getInstance() {
        return INSTANCE;
    }

    /** The user who speaks in a caption session, 0 when the session is unknown. */
    public synchronized long getSpeakerId(String session) {
        Long id = session == null ? null : sessionSpeakers.get(session);
        return id == null ? 0 : id;
    }

    public synchronized void setSpeaker(String session, long userId) {
        sessionSpeakers.put(session, userId);
    }

    public synchronized boolean isClosedCaptionOn() {
        return closedCaptionOn;
    }

    public synchronized boolean isTranscriptionOn() {
        return transcriptionOn;
    }

    public synchronized void setCaptionState(boolean closedCaptionOn, boolean transcriptionOn) {
        this.closedCaptionOn = closedCaptionOn;
        this.transcriptionOn = transcriptionOn;
    }

    /** A legal notice is shown while captions or transcription run. */
    public synchronized boolean isLegalNoticeAvailable() {
        return closedCaptionOn || transcriptionOn;
    }
}
