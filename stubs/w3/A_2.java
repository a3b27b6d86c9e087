// Stand-in for the player-library's surface listener of the player (obfuscated w3.A_2): hands a new surface to its player p.
package w3;

public final class A_2 {
    public final D_2 p;

    public A_2(D_2 p) {
        this.p = p;
    }
}
