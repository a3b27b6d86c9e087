// Stand-in for Glide's ImageHeaderParser reader (obfuscated g3.j): reads image header bytes from a stream.
package g3;

import java.io.IOException;

public interface j {
    /** Two bytes, big-endian. */
    int j() throws IOException;

    /** One byte, 0..255. */
    short v() throws IOException;

    long skip(long n) throws IOException;
}
