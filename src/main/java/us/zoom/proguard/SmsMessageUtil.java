package us.zoom.proguard;

import android.content.Context;
import android.text.format.DateFormat;
import android.text.format.DateUtils;

import com.belrozo.videobox.view.AvatarView;
import com.belrozo.videobox.view.sip.sms.SmsScheduleMessageItem;

import java.util.Calendar;
import java.util.TimeZone;

/** Display helpers of the SMS screens. */
public final class SmsMessageUtil {
    private SmsMessageUtil() {
    }

    /** Shows the contact on the avatar: the given name, or the item's title when none is given. */
    public static void displayContactAvatarView(AvatarView view, String displayName, SmsScheduleMessageItem item) {
        if (view == null) {
            return;
        }
        String name = displayName;
        if ((name == null || name.isEmpty()) && item != null) {
            name = item.d();
        }
        view.setName(name);
    }

    /**
     * The wall-clock time in the given time zone, as a time that reads the same in this device's zone.
     * An unknown zone id counts as GMT (as TimeZone does).
     */
    public static long toCurrentEST(String timeZoneId, long time) {
        TimeZone target = TimeZone.getTimeZone(timeZoneId);
        return time + target.getOffset(time) - TimeZone.getDefault().getOffset(time);
    }

    /**
     * Formats a message time: the date (the year only when not this year) and, when withTime, the time of day.
     * With relativeDay, today and yesterday are named instead of dated. withSeconds adds seconds to the time.
     */
    public static String formatMessageTime(Context context, long time, boolean withSeconds, boolean relativeDay,
                                           boolean withTime) {
        if (context == null) {
            return "";
        }
        String timePart = "";
        if (withTime) {
            String pattern = DateFormat.is24HourFormat(context)
                    ? (withSeconds ? "HH:mm:ss" : "HH:mm")
                    : (withSeconds ? "h:mm:ss a" : "h:mm a");
            timePart = DateFormat.format(pattern, time).toString();
        }
        String datePart;
        if (relativeDay && DateUtils.isToday(time)) {
            datePart = "Today";
        } else if (relativeDay && DateUtils.isToday(time + DateUtils.DAY_IN_MILLIS)) {
            datePart = "Yesterday";
        } else {
            Calendar then = Calendar.getInstance();
            then.setTimeInMillis(time);
            int flags = DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_MONTH;
            if (then.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR)) {
                flags |= DateUtils.FORMAT_NO_YEAR;
            } else {
                flags |= DateUtils.FORMAT_SHOW_YEAR;
            }
            datePart = DateUtils.formatDateTime(context, time, flags);
        }
        if (timePart.isEmpty()) {
            return datePart;
        }
        return datePart.isEmpty() ? timePart : datePart + ", " + timePart;
    }
}
