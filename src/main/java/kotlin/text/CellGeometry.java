package kotlin.text;

/**
 * Calendar cell helper of the app.
 */
public final class CellGeometry {
    private CellGeometry() {
    }

    /** A line below a cell's top: top + size / parts + offset, e.g. lineBelowTop(itemHeight, 2, y, 60) is 60 px below the cell centre. */
    public static int lineBelowTop(int size, int parts, int top, int offset) {
        return size / parts + top + offset;
    }
}
