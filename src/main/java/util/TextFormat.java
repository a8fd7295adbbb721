package util;

/**
 * Text helper of the program.
 */
public final class TextFormat {

    private TextFormat() {
    }

    /**
     * Appends the value and then its unit to the text built so far, e.g. ("7h", "m", 30) gives
     * "7h30m".
     */
    public static String format(StringBuilder text, String unit, int value) {
        return text.append(value).append(unit).toString();
    }
}
