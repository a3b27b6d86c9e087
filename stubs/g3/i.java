// Stand-in for Glide's reader EndOfFileException (obfuscated g3.i).
package g3;

import java.io.IOException;

public class i extends IOException {
    public i() {
        super("Unexpectedly reached end of a file");
    }
}
