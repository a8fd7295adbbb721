package androidx.core.content;

/**
 * Number-to-text helper of the app.
 */
public final class StringConcat {
    private StringConcat() {
    }

    /** The number as text after the prefix, e.g. concat(12, "") gives "12". */
    public static String concat(int value, String prefix) {
        return prefix + value;
    }
}
