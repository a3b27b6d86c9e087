package us.zoom.proguard;

import android.content.Context;
import android.text.format.DateFormat;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/** Date and time texts of the phone screens. */
public final class TimeFormatUtils {
    private TimeFormatUtils() {
    }

    /**
     * The send time of a scheduled message: month and day, the year when asked, the time of day in the user's
     * 12/24-hour style when asked, and the device time zone's short name when the time is the user's own.
     */
    public static String getScheduleMsgFormatDate(Context context, long timeMs, boolean withYear, boolean withZone, boolean withTime) {
        StringBuilder pattern = new StringBuilder(withYear ? "MMM d, yyyy" : "MMM d");
        if (withTime) {
            pattern.append(context != null && DateFormat.is24HourFormat(context) ? " HH:mm" : " h:mm a");
        }
        SimpleDateFormat format = new SimpleDateFormat(pattern.toString(), Locale.getDefault());
        String text = format.format(new Date(timeMs));
        if (withZone) {
            TimeZone zone = TimeZone.getDefault();
            text += " " + zone.getDisplayName(zone.inDaylightTime(new Date(timeMs)), TimeZone.SHORT, Locale.getDefault());
        }
        return text;
    }

    /**
     * Shifts a UTC instant so that, formatted in the device time zone, it shows the wall-clock time of the given
     * zone. An empty or unknown zone id leaves the time as it is.
     */
    public static long convertToTimezone(String zoneId, long utcMs) {
        if (zoneId == null || zoneId.isEmpty()) {
            return utcMs;
        }
        TimeZone target = TimeZone.getTimeZone(zoneId);
        if (!target.getID().equals(zoneId) && "GMT".equals(target.getID())) {
            return utcMs;
        }
        return utcMs + target.getOffset(utcMs) - TimeZone.getDefault().getOffset(utcMs);
    }

    /** Clock time to the minute, e.g. 14:05, of a time in milliseconds (a transcript line's time). */
    public static String formatTimeMin(long timeMs) {
        return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(timeMs));
    }
}
