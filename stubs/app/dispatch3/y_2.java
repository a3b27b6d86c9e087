// Stand-in for a player-library internal (obfuscated app.dispatch3.y_2) that reaches the player through b.p.
package app.dispatch3;

import w3.D_2;

public final class y_2 {
    public final Owner b;

    public y_2(Owner b) {
        this.b = b;
    }

    public static final class Owner {
        public final D_2 p;

        public Owner(D_2 p) {
            this.p = p;
        }
    }
}
