// Stand-in for ExoPlayer's SequenceableLoader (obfuscated W3.X_2; ExoPlayer is not served).
package W3;

public interface X_2 {
    /** isLoading */
    boolean a();

    /** continueLoading(positionUs): true if loading made progress. */
    boolean e(long positionUs);

    /** bufferedPositionUs, Long.MIN_VALUE when fully buffered. */
    long h();

    /** reevaluateBuffer(positionUs) */
    void l(long positionUs);

    /** nextLoadPositionUs, Long.MIN_VALUE when nothing is left to load. */
    long n();
}
