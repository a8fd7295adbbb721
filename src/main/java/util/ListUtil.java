package util;

import java.util.List;

/**
 * List helper of the program.
 */
public final class ListUtil {

    private ListUtil() {
    }

    /**
     * The n-th element counted from the end: get(1, list) is the last element. The list must hold
     * at least n elements.
     */
    public static <T> T get(int n, List<T> list) {
        return list.get(list.size() - n);
    }
}
