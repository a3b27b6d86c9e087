/*
 * Compound view that inflates three number pickers for hours, minutes and seconds and reports the
 * chosen duration either as separate fields or as milliseconds. Each constructor inflates the same
 * layout, looks up the pickers and then sets their ranges. Because of that order, the getters
 * always read values within those ranges.
 */
package com.belrozo.videobox.view.sip.billing.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.NumberPicker
import us.zoom.videomeetings.R

class BillingHoursTimePicker : LinearLayout {

    private lateinit var hourPicker: NumberPicker
    private lateinit var minutePicker: NumberPicker
    private lateinit var secondPicker: NumberPicker

    constructor(context: Context) : super(context) {
        // Inflating with this as the attached root makes the layout's pickers children of this
        // view, and the findViewById lookups below rely on that. The non-null assertions throw if
        // the layout lacks any of the three ids.
        LayoutInflater.from(context).inflate(
            R.layout.layout_billing_hours_time_picker,
            this,
            true
        )
        hourPicker = findViewById<NumberPicker>(R.id.np_hour)!!
        minutePicker = findViewById<NumberPicker>(R.id.np_minute)!!
        secondPicker = findViewById<NumberPicker>(R.id.np_second)!!
        // Must run after the lookups, since it writes to the lateinit pickers.
        setupPickerRanges()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context,
        attrs
    ) {
        LayoutInflater.from(context).inflate(
            R.layout.layout_billing_hours_time_picker,
            this,
            true
        )
        hourPicker = findViewById<NumberPicker>(R.id.np_hour)!!
        minutePicker = findViewById<NumberPicker>(R.id.np_minute)!!
        secondPicker = findViewById<NumberPicker>(R.id.np_second)!!
        setupPickerRanges()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        LayoutInflater.from(context).inflate(
            R.layout.layout_billing_hours_time_picker,
            this,
            true
        )
        hourPicker = findViewById<NumberPicker>(R.id.np_hour)!!
        minutePicker = findViewById<NumberPicker>(R.id.np_minute)!!
        secondPicker = findViewById<NumberPicker>(R.id.np_second)!!
        setupPickerRanges()
    }

    /**
     * All three pickers start at zero, so an untouched picker reports a zero duration.
     */
    private fun setupPickerRanges() {
        hourPicker.minValue = 0
        hourPicker.maxValue = 23
        minutePicker.minValue = 0
        minutePicker.maxValue = 59
        secondPicker.minValue = 0
        secondPicker.maxValue = 59
        hourPicker.value = 0
        minutePicker.value = 0
        secondPicker.value = 0
    }

    fun getSelectedTimeHMS(): Triple<Int, Int, Int> {
        return Triple(
            hourPicker.value,
            minutePicker.value,
            secondPicker.value
        )
    }

    fun getSelectedTimeMill(): Long {
        val hours = hourPicker.value.toLong()
        val min = minutePicker.value.toLong()
        val sec = secondPicker.value.toLong()
        // Example: 1 h 2 min 3 s gives (3600 + 120 + 3) × 1000 = 3,723,000 ms. The largest value,
        // 23:59:59, gives 86,399,000 ms, well within Long.
        return ((3600 * hours) + (60 * min) + sec) * 1000L
    }

}
