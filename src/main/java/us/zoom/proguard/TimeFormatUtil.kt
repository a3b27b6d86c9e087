package us.zoom.proguard

import java.util.Locale

/** Elapsed-time labels of the meeting bars. */
object TimeFormatUtil {
    /**
     * Seconds as "mm:ss", or "h:mm:ss" once an hour has passed; negative input reads as zero.
     */
    @JvmStatic
    fun formatDurationWithHourMode(seconds: Long): String {
        val total = if (seconds < 0) 0L else seconds
        val hours = total / 3600
        val minutes = (total % 3600) / 60
        val secs = total % 60
        return if (hours > 0) {
            String.format(Locale.US, "%d:%02d:%02d", hours, minutes, secs)
        } else {
            String.format(Locale.US, "%02d:%02d", minutes, secs)
        }
    }
}
