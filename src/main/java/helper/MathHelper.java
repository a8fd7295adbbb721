package helper;

/**
 * Number scaling helpers.
 */
public final class MathHelper {
    private MathHelper() {
    }

    /**
     * The fraction of value above whole, in steps: (value - whole) * steps + round. With 12 steps
     * and 0.5 it turns feet into inches ready for an int cast, e.g. 5.905 ft gives 11.36, i.e. 11 in.
     */
    public static float roundStep(float value, int whole, float steps, float round) {
        return (value - whole) * steps + round;
    }

    /** value / divisor * factor rounded, e.g. scale(12345, 1000, 10) is 123, i.e. 12.3 kcal after dividing by 10. */
    public static int scale(int value, float divisor, float factor) {
        return Math.round(value / divisor * factor);
    }
}
