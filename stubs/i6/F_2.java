// Stand-in for Firebase Realtime Database's internal ValueEventRegistration (obfuscated i6.F_2).
package i6;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.ValueEventListener;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import n6.g_2;

public final class F_2 {
    /** Zombied: removed, delivers no more events. */
    public final AtomicBoolean a = new AtomicBoolean(false);
    /** The manager told when this registration is zombied (set once it is recorded). */
    public J_2 b;
    /** Registered by the user (not a copy made for the default query). */
    public boolean c;
    public final l_2 d;
    public final ValueEventListener e;
    public final g_2 f;

    public F_2(l_2 repo, ValueEventListener listener, g_2 spec) {
        this.d = repo;
        this.e = listener;
        this.f = spec;
    }

    /** Zombify: stop delivering events and drop out of the zombie manager. */
    public void a() {
        if (a.compareAndSet(false, true)) {
            J_2 manager = b;
            if (manager != null) {
                manager.a(this);
                b = null;
            }
        }
    }

    /** Delivers the node's current value on the main thread unless zombied by then. */
    void deliver(final DataSnapshot snapshot) {
        if (a.get()) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!a.get()) {
                    e.onDataChange(snapshot);
                }
            }
        });
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof F_2)) return false;
        F_2 other = (F_2) o;
        return e.equals(other.e) && d == other.d && f.equals(other.f);
    }

    @Override
    public int hashCode() {
        return Objects.hash(e, System.identityHashCode(d), f);
    }
}
