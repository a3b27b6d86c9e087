package us.zoom.proguard;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives string results posted back to the main thread: each one is kept with the request it
 * answers and its extra value, in arrival order.
 */
public class dr4 {
    /** Each entry: request key, result text, extra value. */
    public final List<Object[]> results = new ArrayList<>();

    /**
     * The posted task's body: records result for key on target.
     */
    public static void W6(dr4 target, String key, String result, Object extra) {
        target.results.add(new Object[] {key, result, extra});
    }
}
