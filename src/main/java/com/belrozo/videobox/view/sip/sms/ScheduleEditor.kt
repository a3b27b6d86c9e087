package com.belrozo.videobox.view.sip.sms

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.text.format.DateFormat
import androidx.fragment.app.FragmentActivity
import com.belrozo.videobox.sip.server.CmmSIPMessageManager
import java.util.Calendar

/**
 * Edits the send time of a scheduled message: a date picker, then a time picker, both starting at the current
 * send time; the chosen time is sent to the message manager as an update. Cancelling either changes nothing.
 */
object ScheduleEditor {

    @JvmStatic
    fun show(activity: FragmentActivity, info: SmsScheduleMessageItem.ScheduleMessageInfo) {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = info.scheduleTime
        DatePickerDialog(activity, { _, year, month, day ->
            calendar.set(year, month, day)
            TimePickerDialog(activity, { _, hour, minute ->
                calendar.set(Calendar.HOUR_OF_DAY, hour)
                calendar.set(Calendar.MINUTE, minute)
                calendar.set(Calendar.SECOND, 0)
                calendar.set(Calendar.MILLISECOND, 0)
                CmmSIPMessageManager.getInstance().updateScheduleMessage(info.withScheduleTime(calendar.timeInMillis))
            }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), DateFormat.is24HourFormat(activity)).show()
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
    }
}
