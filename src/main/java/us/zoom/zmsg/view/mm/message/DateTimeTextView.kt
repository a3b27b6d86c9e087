/*
 * Shows a date and a time joined by ", " on one line, and moves the time onto a second line when
 * that line would wrap. setDateTime stores both parts, sets the joined text and clears laidOut.
 * The next onMeasure calls fitDateTime once, which rebuilds a layout with the view's paint, width,
 * alignment and spacing to test the fit.
 */
package us.zoom.zmsg.view.mm.message

import android.content.Context
import android.os.Build
import android.text.DynamicLayout
import android.text.Layout
import android.util.AttributeSet
import us.zoom.uicommon.widget.view.ZMCommonTextView

class DateTimeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ZMCommonTextView(context, attrs, defStyleAttr) {

    /**
     * Makes the split check run only on the first measure after setDateTime; later measures,
     * including the one caused by the newline setText, skip it.
     */
    private var laidOut = false
    private var date: CharSequence = ""
    private var time: CharSequence = ""
    private var pendingText: CharSequence = ""

    fun setDateTime(date: CharSequence, time: CharSequence) {
        this.laidOut = false
        this.date = date
        this.time = time
        setText("${date}, ${time}")
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (!laidOut) {
            laidOut = true
            fitDateTime()
        }
    }

    private fun fitDateTime() {
        val text = text ?: return
        if (text.isEmpty() || date.isEmpty() || time.isEmpty()) {
            // nothing to split
            return
        }

        // The text no longer matches the stored parts, for example after a plain setText call;
        // clearing them makes later checks return early at the empty test.
        if (!text.startsWith(date) || !text.endsWith(time)) {
            // this is an invalid state of view
            date = ""
            time = ""
            return
        }

        // construct a layout like the one rendered on screen and check whether the first line holds the whole text
        val layout = Companion.layout(text, layout)

        if (layout.getLineVisibleEnd(0) < text.length) {
            setText("${date}\n${time}")
        }
    }

    companion object {
        /**
         * Builds a fresh DynamicLayout that copies the rendered layout's paint, width, alignment
         * and line spacing, through the Builder on P and later and the deprecated constructor
         * before that.
         */
        private fun layout(sequence: CharSequence, layout: Layout): Layout {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val compat = DynamicLayoutCompat.withCompat(
                    DynamicLayout.Builder.obtain(sequence, layout.paint, layout.width)
                        .setAlignment(layout.alignment)
                        .setLineSpacing(layout.spacingAdd, layout.spacingMultiplier)
                )
                compat.build()
            } else {
                @Suppress("DEPRECATION")
                DynamicLayout(
                    layout.text,
                    layout.paint,
                    layout.width,
                    layout.alignment,
                    layout.spacingMultiplier,
                    layout.spacingAdd,
                    true
                )
            }
        }
    }
}
