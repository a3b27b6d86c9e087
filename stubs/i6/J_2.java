// Stand-in for Firebase Realtime Database's internal ZombieEventManager (obfuscated i6.J_2).
package i6;

import java.util.HashMap;
import java.util.List;

import n6.g_2;

public final class J_2 {
    public static final J_2 b = new J_2();

    /** Registration → every recorded registration equal to it (also under its default-query key). */
    public final HashMap<F_2, List<F_2>> a = new HashMap<>();

    /** onZombied: forget the registration under its own key and under its default-query key. */
    public void a(F_2 registration) {
        synchronized (a) {
            remove(registration, registration);
            if (!registration.f.b()) {
                remove(new F_2(registration.d, registration.e, g_2.a(registration.f.a)), registration);
            }
        }
    }

    private void remove(F_2 key, F_2 registration) {
        List<F_2> list = a.get(key);
        if (list == null) return;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) == registration) {
                list.remove(i);
                break;
            }
        }
        if (list.isEmpty()) {
            a.remove(key);
        }
    }
}
