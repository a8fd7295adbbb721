package helper;

import java.util.List;

/**
 * List helpers.
 */
public final class ListHelper {
    private ListHelper() {
    }

    /** The element fromEnd places from the end: getFromEnd(1, list) is the last one. */
    public static <T> T getFromEnd(int fromEnd, List<T> list) {
        return list.get(list.size() - fromEnd);
    }
}
