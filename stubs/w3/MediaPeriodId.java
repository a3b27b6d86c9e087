// Stand-in for the player-library's media period id (the type of the playback info's b): period uid a and an ad group index.
package w3;

import java.util.Objects;

public final class MediaPeriodId {
    public final Object a;
    public final int adGroupIndex;

    public MediaPeriodId(Object a, int adGroupIndex) {
        this.a = a;
        this.adGroupIndex = adGroupIndex;
    }

    /** True when the period id points at an ad. */
    public boolean a() {
        return adGroupIndex != -1;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MediaPeriodId)) {
            return false;
        }
        MediaPeriodId id = (MediaPeriodId) other;
        return Objects.equals(a, id.a) && adGroupIndex == id.adGroupIndex;
    }

    @Override
    public int hashCode() {
        return Objects.hash(a, adGroupIndex);
    }
}
