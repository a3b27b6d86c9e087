package audio;

import java.nio.ByteBuffer;

/** One frame of raw PCM audio sent as share audio: length bytes of buffer at sampleRate Hz. */
public final class AudioFrame {
    public ByteBuffer buffer;
    public int sampleRate;
    public int length;
}
