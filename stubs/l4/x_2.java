// Stand-in for a player-library internal holder of a static int (obfuscated l4.x_2).
package l4;

public final class x_2 {
    public static int a;
}
