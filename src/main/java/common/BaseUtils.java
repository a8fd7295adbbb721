package common;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Shared small helpers.
 */
public final class BaseUtils {
    private BaseUtils() {
    }

    /** The time in ms as text in the given format, e.g. "23:15". */
    public static String getTimeString(long timeMillis, SimpleDateFormat format) {
        return format.format(new Date(timeMillis));
    }
}
