package androidx.compose.foundation.text.modifiers;

import java.util.List;

/**
 * List helper of the app (minified name kept, since the callers use it).
 */
public final class a_2 {
    private a_2() {
    }

    /** The element fromEnd places from the end: h(1, list) is the last one. */
    public static <T> T h(int fromEnd, List<T> list) {
        return list.get(list.size() - fromEnd);
    }
}
