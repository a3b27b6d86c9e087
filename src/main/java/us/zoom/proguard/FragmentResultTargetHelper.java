package us.zoom.proguard;

import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Keeps the fragments that wait for a result under their result-target id, so a result can find its fragment. */
public final class FragmentResultTargetHelper {
    private static final Map<String, WeakReference<Fragment>> targets = new ConcurrentHashMap<>();

    private FragmentResultTargetHelper() {
    }

    public static void register(Fragment fragment, String targetId) {
        if (fragment == null || targetId == null) {
            return;
        }
        targets.values().removeIf(ref -> ref.get() == null);
        targets.put(targetId, new WeakReference<>(fragment));
    }
}
