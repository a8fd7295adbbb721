/*
 * Formats a Date with the given pattern in the default locale.
 */
package ce.com.cenewbluesdk.entity.k6;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateTimeUtil {
    public static String getFormatDate(Date date, String pattern) {
        // A new formatter on each call avoids sharing a SimpleDateFormat, which is not
        // thread-safe.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }
}
