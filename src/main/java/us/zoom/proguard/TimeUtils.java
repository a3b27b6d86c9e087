/*
 * Formats message-card times through Android DateUtils, which follows the device locale and the
 * context's 12/24-hour setting. It also compares two instants by calendar day or year in the
 * default time zone.
 */
package us.zoom.proguard;

import android.content.Context;
import android.text.format.DateUtils;

import java.util.Calendar;

/** Date and time formatting for message cards. */
public final class TimeUtils {
    private TimeUtils() {
    }

    /** Weekday, month, day and year, e.g. "Wed, Dec 16, 2026". */
    public static String formatDate(Context context, long timeMs) {
        return DateUtils.formatDateTime(context, timeMs,
                DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_WEEKDAY | DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_ABBREV_ALL);
    }

    /** Month and day only, e.g. "Dec 16". */
    public static String formatShortDate(Context context, long timeMs) {
        return DateUtils.formatDateTime(context, timeMs,
                DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NO_YEAR | DateUtils.FORMAT_ABBREV_MONTH);
    }

    public static String formatTime(Context context, long timeMs) {
        return DateUtils.formatDateTime(context, timeMs, DateUtils.FORMAT_SHOW_TIME);
    }

    /** Seconds as h:mm:ss, or m:ss under an hour. */
    public static String formatDuration(long seconds) {
        // formatElapsedTime takes seconds; a negative value is clamped to 0, giving "00:00". For
        // example, 3725 seconds gives "1:02:05".
        return DateUtils.formatElapsedTime(Math.max(0, seconds));
    }

    public static boolean isSameDay(long time1, long time2) {
        Calendar a = calendar(time1);
        Calendar b = calendar(time2);
        // Both the year and the day of year must match; comparing the day of year alone would call
        // 5 January of two different years the same day.
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    public static boolean isSameYear(long time1, long time2) {
        return calendar(time1).get(Calendar.YEAR) == calendar(time2).get(Calendar.YEAR);
    }

    private static Calendar calendar(long timeMs) {
        // Each call builds a new Calendar in the default zone, so whether two instants share a day
        // depends on the device's zone.
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(timeMs);
        return c;
    }
}
