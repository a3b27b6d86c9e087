// Stand-in for the player-library's media source holder of the player's list Q (obfuscated w3.C_2): its current timeline b.
package w3;

public final class C_2 {
    public F0_2 b;

    public C_2(F0_2 b) {
        this.b = b;
    }
}
