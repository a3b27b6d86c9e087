// Stand-in for the player-library's playback info (w3.D_2.M0, w3.G_2.b): timeline a, period id b, positions d and s in microseconds.
package w3;

public final class PlaybackInfo {
    public final F0_2 a;
    public final MediaPeriodId b;
    public final long d;
    public final long s;

    public PlaybackInfo(F0_2 a, MediaPeriodId b, long d, long s) {
        this.a = a;
        this.b = b;
        this.d = d;
        this.s = s;
    }
}
