// Stand-in for Firebase Realtime Database's ServerValue (obfuscated d6.j); a = ServerValue.TIMESTAMP.
package d6;

import java.util.Collections;
import java.util.Map;

public final class j {
    /** Placeholder that the database replaces with the time of the write (ms since the epoch). */
    public static final Map<String, String> a = Collections.singletonMap(".sv", "timestamp");

    private j() {
    }
}
