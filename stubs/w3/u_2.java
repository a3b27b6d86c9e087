// Stand-in for a player-library listener event (obfuscated w3.u_2) carrying a flag and its kind.
package w3;

public final class u_2 {
    public final boolean a;
    public final int b;

    public u_2(boolean a, int b) {
        this.a = a;
        this.b = b;
    }
}
