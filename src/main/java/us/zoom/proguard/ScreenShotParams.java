/*
 * Holds the capture interval, built through Builder. Builder starts at 1000 ms and raises any
 * value below 1, such as 0 or -5, to 1 ms.
 */
package us.zoom.proguard;

/** How often a looping capture takes a frame. */
public final class ScreenShotParams {
    private final long intervalMs;

    private ScreenShotParams(long intervalMs) {
        this.intervalMs = intervalMs;
    }

    public long getIntervalMs() {
        return intervalMs;
    }

    public static final class Builder {
        private long intervalMs = 1000;

        /** At least 1 ms. */
        public Builder setIntervalMs(long intervalMs) {
            this.intervalMs = Math.max(1, intervalMs);
            return this;
        }

        public ScreenShotParams build() {
            return new ScreenShotParams(intervalMs);
        }
    }
}
