// Stand-in for the player-library's playback info update (obfuscated w3.G_2): new info b, acknowledged operations c, discontinuity flag d with reason e, play-when-ready flag f with reason g.
package w3;

public final class G_2 {
    public PlaybackInfo b;
    public int c;
    public boolean d;
    public int e;
    public boolean f;
    public int g;

    public G_2(PlaybackInfo b) {
        this.b = b;
    }
}
