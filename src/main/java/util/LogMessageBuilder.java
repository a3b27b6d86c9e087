package util;

/**
 * Coordinate helpers of the video units.
 */
public final class LogMessageBuilder {
    private LogMessageBuilder() {
    }

    /**
     * A position given in percent of a length (out of base), plus an offset in pixels.
     */
    public static int convertPercentCoordinateToAbsoluteCoordinate(int percent, int length, int base, int offset) {
        return percent * length / base + offset;
    }
}
