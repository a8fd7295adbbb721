package common;

/**
 * Unit scaling for durations.
 */
public final class TimeScaler {
    private TimeScaler() {
    }

    /**
     * value / divisor * factor rounded to the nearest whole number; with divisor 60 and factor 10,
     * minutes become tenths of hours (445 min gives 74, i.e. 7.4 h after dividing by 10).
     */
    public static int scaleRounded(int value, float divisor, float factor) {
        return Math.round(value / divisor * factor);
    }
}
