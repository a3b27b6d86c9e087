// Stand-in for the player-library's playlist timeline (obfuscated w3.v0_2): the child timelines I, whose periods it holds together.
package w3;

public final class v0_2 extends F0_2 {
    public final F0_2[] I;

    public v0_2(F0_2[] I) {
        this.I = I;
        for (F0_2 child : I) {
            periods.putAll(child.periods);
        }
    }
}
