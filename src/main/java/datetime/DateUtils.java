/*
 * Formats times as zero-padded day-month-year with a 24-hour clock in the device's default locale,
 * and sorts a timestamp into a DateCategory by its age measured against the current clock.
 */
package datetime;

import app.history2.DateCategory;
import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class DateUtils {
    public static final String formatNow() {
        // A new formatter is made on each call; HH runs from 00 to 23.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault());
        String formatted = simpleDateFormat.format(new Date());
        Intrinsics.checkNotNullExpressionValue(formatted, "SimpleDateFormat(\n    NA…efault()\n).format(Date())");
        return formatted;
    }

    public static final DateCategory getDateCategory(long timestamp) {
        Calendar calendar2 = Calendar.getInstance();
        // Age in milliseconds; a timestamp in the future gives a negative diff and counts as
        // TODAY.
        long diff = calendar2.getTimeInMillis() - timestamp;
        if (diff < 86400000) {
            return DateCategory.TODAY;
        }
        // The ranges overlap, so the order of checks decides: a diff of exactly 172800000 (48 h)
        // stays YESTERDAY because this test runs first.
        if (86400000 <= diff && diff < 172800001) {
            return DateCategory.YESTERDAY;
        }
        // Ages above 48 h up to and including 604800000 ms (7 days) are WITHIN_SEVEN_DAYS;
        // anything older is RECENTLY.
        return (172800000 <= diff && diff < 604800001) ? DateCategory.WITHIN_SEVEN_DAYS : DateCategory.RECENTLY;
    }

    public static final String formatTimestamp(long timestamp) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault());
        String formatted = simpleDateFormat.format(new Date(timestamp));
        Intrinsics.checkNotNullExpressionValue(formatted, "SimpleDateFormat(\n    NA…lt()\n).format(Date(this))");
        return formatted;
    }
}
