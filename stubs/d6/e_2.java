// Stand-in for Firebase Realtime Database's FirebaseDatabase (obfuscated d6.e_2): b = getInstance, c = getReference, a = ensureRepo.
package d6;

import i6.l_2;
import i6.n_2;

public final class e_2 {
    private static e_2 instance;

    /** The repo, set by a(). */
    public l_2 c;

    public static synchronized e_2 b() {
        if (instance == null) {
            instance = new e_2();
        }
        return instance;
    }

    public synchronized void a() {
        if (c == null) {
            c = n_2.b.a();
        }
    }

    /** getReference(): the root node. */
    public c_2 c() {
        a();
        return new c_2(c, "");
    }
}
