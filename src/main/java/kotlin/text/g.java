package kotlin.text;

/**
 * Calendar cell helper of the app (minified name kept, since the callers use it).
 */
public final class g {
    private g() {
    }

    /** A line below a cell's top: top + size / parts + offset, e.g. a(itemHeight, 2, y, 60) is 60 px below the cell centre. */
    public static int a(int size, int parts, int top, int offset) {
        return size / parts + top + offset;
    }
}
