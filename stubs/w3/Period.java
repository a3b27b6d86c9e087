// Stand-in for the player-library's timeline period (the type of w3.D_2.P): F is the period's position in its window, in microseconds.
package w3;

public final class Period {
    public long F;
}
