// Stand-in for Firebase Realtime Database's internal Repo (obfuscated i6.l_2): keeps the tree in memory and fires value listeners.
package i6;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.database.DataSnapshot;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

public final class l_2 {
    /** The whole tree: null, a leaf (String, Boolean, Long, Double) or an unmodifiable Map of children. */
    private Object root;
    private boolean online = true;
    private final List<F_2> registrations = new ArrayList<>();
    /** Writes applied locally while offline; their tasks complete once the connection resumes. */
    private final List<TaskCompletionSource<Void>> pendingWrites = new ArrayList<>();

    /** scheduleNow: runs the task in order with every other repo task. */
    public void m(Runnable task) {
        // Runs the task at once, on the calling thread and under the repo's lock, whereas
        // Firebase's scheduleNow queues it on the repo's run-loop thread.
        synchronized (this) {
            task.run();
        }
    }

    synchronized void resume() {
        online = true;
        for (TaskCompletionSource<Void> write : pendingWrites) {
            write.trySetResult(null);
        }
        pendingWrites.clear();
    }

    synchronized void interrupt() {
        online = false;
    }

    /** Writes value at path (null removes the node); server values resolve to the time of the write. */
    public synchronized void setValue(String path, Object value, TaskCompletionSource<Void> done) {
        Object resolved;
        try {
            // Only the timestamp server value resolves, and it uses the device clock; Firebase
            // adds its estimated server-time offset and also accepts increment, which throws here.
            resolved = normalize(value, System.currentTimeMillis());
        } catch (IllegalArgumentException e) {
            done.setException(e);
            return;
        }
        List<Object> before = new ArrayList<>();
        for (F_2 registration : registrations) {
            before.add(valueAt(registration.f.a));
        }
        root = with(root, segments(path), 0, resolved);
        for (int n = 0; n < registrations.size(); n++) {
            F_2 registration = registrations.get(n);
            // Query parameters in registration.f.b are ignored, so each listener gets the whole
            // node at its path, where Firebase filters the data by the query.
            Object now = valueAt(registration.f.a);
            if (!Objects.equals(before.get(n), now)) {
                registration.deliver(new DataSnapshot(lastSegment(registration.f.a), now));
            }
        }
        // While online, the task completes as soon as the local tree changes, whereas Firebase
        // completes it only once the server acknowledges the write.
        if (online) {
            done.setResult(null);
        } else {
            pendingWrites.add(done);
        }
    }

    /** Adds a value listener; it first gets the node's current value. */
    public synchronized void addEventCallback(F_2 registration) {
        registrations.add(registration);
        registration.deliver(new DataSnapshot(lastSegment(registration.f.a), valueAt(registration.f.a)));
    }

    /** Removes every registration equal to this one. */
    public synchronized void removeEventCallback(F_2 registration) {
        for (Iterator<F_2> it = registrations.iterator(); it.hasNext(); ) {
            if (it.next().equals(registration)) {
                it.remove();
            }
        }
    }

    public synchronized Object valueAt(String path) {
        Object node = root;
        for (String segment : segments(path)) {
            if (!(node instanceof Map)) return null;
            node = ((Map<?, ?>) node).get(segment);
        }
        return node;
    }

    private static String[] segments(String path) {
        return path.isEmpty() ? new String[0] : path.split("/");
    }

    private static String lastSegment(String path) {
        return path.isEmpty() ? null : path.substring(path.lastIndexOf('/') + 1);
    }

    private static Object with(Object node, String[] segments, int index, Object value) {
        if (index == segments.length) return value;
        TreeMap<String, Object> children = new TreeMap<>();
        if (node instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) node).entrySet()) {
                children.put((String) entry.getKey(), entry.getValue());
            }
        }
        Object child = with(children.get(segments[index]), segments, index + 1, value);
        if (child == null) {
            children.remove(segments[index]);
        } else {
            children.put(segments[index], child);
        }
        return children.isEmpty() ? null : Collections.unmodifiableMap(children);
    }

    private static Object normalize(Object value, long now) {
        if (value == null || value instanceof String || value instanceof Boolean) return value;
        if (value instanceof Integer || value instanceof Long || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Float || value instanceof Double) return ((Number) value).doubleValue();
        if (value instanceof Map) {
            Map<?, ?> map = (Map<?, ?>) value;
            if (map.size() == 1 && map.containsKey(".sv")) {
                if ("timestamp".equals(map.get(".sv"))) return now;
                throw new IllegalArgumentException("Unknown server value: " + map.get(".sv"));
            }
            TreeMap<String, Object> children = new TreeMap<>();
            for (Map.Entry<?, ?> entry : map.entrySet()) {
                if (!(entry.getKey() instanceof String)) {
                    throw new IllegalArgumentException("Keys must be strings: " + entry.getKey());
                }
                Object child = normalize(entry.getValue(), now);
                if (child != null) children.put((String) entry.getKey(), child);
            }
            return children.isEmpty() ? null : Collections.unmodifiableMap(children);
        }
        if (value instanceof List) {
            TreeMap<String, Object> children = new TreeMap<>();
            List<?> list = (List<?>) value;
            for (int n = 0; n < list.size(); n++) {
                Object child = normalize(list.get(n), now);
                if (child != null) children.put(String.valueOf(n), child);
            }
            return children.isEmpty() ? null : Collections.unmodifiableMap(children);
        }
        throw new IllegalArgumentException("Unsupported value type: " + value.getClass().getName());
    }
}
