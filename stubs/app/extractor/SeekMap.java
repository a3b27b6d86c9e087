// Stands in for the player's seek map of a media stream.
package app.extractor;

public interface SeekMap {
    long getDurationUs();

    boolean isSeekable();
}
