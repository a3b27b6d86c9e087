// Stands in for two library holders merged under one name: the image library's active resources (primary: the
// reference queue, active: the tracked references by key) and the player's extractor holder (primary: extractor, secondary: input).
package holder;

import common.TrackedReference;

import java.util.HashMap;
import java.util.Map;

public class MainHolder {
    public Object primary;
    public Object secondary;
    public final Map<Object, TrackedReference> active = new HashMap<>();

    /** Drops a cleared reference if it is still the one tracked under its key. */
    public synchronized void onReferenceCleared(TrackedReference reference) {
        if (active.get(reference.key) == reference) {
            active.remove(reference.key);
        }
    }
}
