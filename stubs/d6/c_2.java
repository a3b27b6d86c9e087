// Stand-in for Firebase Realtime Database's DatabaseReference (obfuscated d6.c_2): a = child(path), b = setValue(value).
package d6;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Collections;
import java.util.Map;

import i6.l_2;

public final class c_2 {
    public final l_2 a;
    /** Path of this node, segments joined by '/', "" for the root. */
    public final String b;
    /** Query parameters: none for a plain reference. */
    public final Map<String, Object> c = Collections.emptyMap();

    public c_2(l_2 repo, String path) {
        this.a = repo;
        this.b = path;
    }

    /** child(path): the node below this one; path may hold several '/'-separated segments. */
    public c_2 a(String path) {
        StringBuilder full = new StringBuilder(b);
        for (String segment : path.split("/")) {
            if (segment.isEmpty()) continue;
            if (segment.matches(".*[.#$\\[\\]].*")) {
                throw new IllegalArgumentException("Invalid path: " + path);
            }
            if (full.length() > 0) full.append('/');
            full.append(segment);
        }
        return new c_2(a, full.toString());
    }

    /** setValue(value): replaces this node; the task completes once the write is committed. */
    public Task b(Object value) {
        final Object written = value;
        final TaskCompletionSource<Void> done = new TaskCompletionSource<>();
        a.m(new Runnable() {
            @Override
            public void run() {
                a.setValue(b, written, done);
            }
        });
        return done.getTask();
    }
}
