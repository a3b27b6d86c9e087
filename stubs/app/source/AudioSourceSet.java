// Stands in for the player's progressive media period: seek map, duration, live flag and preparation.
package app.source;

import app.extractor.SeekMap;
import holder.MainHolder;
import loader.ContextHolder;
import source.AudioSourceTrack;

public final class AudioSourceSet implements ContextHolder {
    public interface Listener {
        void onSourceInfoRefreshed(long durationUs, boolean isSeekable, boolean isLive);
    }

    public final Listener listener;
    public Object headers;
    public SeekMap seekMap;
    public long durationUs = -9223372036854775807L;
    public long length = -1L;
    public boolean isLive;
    public int dataType = 1;
    public boolean prepared;
    public AudioSourceTrack[] tracks = new AudioSourceTrack[0];
    public final MainHolder extractorHolder = new MainHolder();

    public AudioSourceSet(Listener listener) {
        this.listener = listener;
    }

    // Preparation finishes once a seek map is known.
    public void maybeFinishPrepare() {
        if (prepared || seekMap == null) {
            return;
        }
        prepared = true;
    }
}
