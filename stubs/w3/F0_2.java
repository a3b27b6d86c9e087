// Stand-in for the player-library's timeline (obfuscated w3.F0_2): its periods by uid, each with its position in the window.
package w3;

import java.util.LinkedHashMap;
import java.util.Map;

public class F0_2 {
    /** Position in the window (microseconds) of each period, by period uid. */
    public final Map<Object, Long> periods = new LinkedHashMap<>();

    /** True when the timeline has no periods. */
    public boolean q() {
        return periods.isEmpty();
    }

    /** Fills period with the period of uid and returns it. */
    public Period h(Object uid, Period period) {
        Long positionInWindowUs = periods.get(uid);
        if (positionInWindowUs == null) {
            throw new IllegalArgumentException("Unknown period uid: " + uid);
        }
        period.F = positionInWindowUs;
        return period;
    }
}
