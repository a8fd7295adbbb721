package timeformat;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Formats a time in ms with a given pattern.
 */
public final class TimeFormatter {
    private TimeFormatter() {
    }

    public static String format(long timeMillis, SimpleDateFormat format) {
        return format.format(new Date(timeMillis));
    }
}
