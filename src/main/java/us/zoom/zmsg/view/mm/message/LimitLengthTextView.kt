/*
 * Cuts text longer than maxLines and ends it with "... " plus a link-coloured "view more" label.
 * setText clears laidOut, and the first onMeasure after it calls ellipsizeText. That method saves
 * the full text, lays it out again at the current width, and trims the last allowed line to make
 * room for the label. Once laid out, getText returns the saved full text, not the shortened text
 * on screen.
 */
package us.zoom.zmsg.view.mm.message

import android.content.Context
import android.os.Build
import android.text.DynamicLayout
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import us.zoom.uicommon.widget.view.ZMCommonTextView
import us.zoom.videomeetings.R

class LimitLengthTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ZMCommonTextView(context, attrs, defStyleAttr) {

    /**
     * Built on first use only, with the link colour spanning the whole label.
     */
    private val ellipsisLazy = lazy {
        SpannableString(context.getString(
            R.string.zm_btn_view_more)).apply {
            setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(context,
                        R.color.zm_template_link)), 0, length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        }
    }
    private var originalText: CharSequence = ""
    private var laidOut = false

    companion object {
        private const val ELLIPSIS = "..."
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (!laidOut) {
            laidOut = true
            ellipsizeText()
        }
    }

    /**
     * A new text must be measured and trimmed again, so laidOut is cleared first.
     */
    override fun setText(text: CharSequence?, type: BufferType?) {
        laidOut = false
        super.setText(text, type)
    }

    private fun ellipsizeText() {
        val text = super.getText()
        originalText = text ?: ""
        if (text.isNullOrEmpty()) {
            // nothing to ellipsize
            return
        }
        // construct a layout that is actually rendered on the screen and get no of lines
        val layout = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val compat = DynamicLayoutCompat.withCompat(
                DynamicLayout.Builder.obtain(text, paint, layout.width)
                    .setAlignment(layout.alignment)
                    .setLineSpacing(layout.spacingAdd, layout.spacingMultiplier))
            compat.build()
        } else {
            @Suppress("DEPRECATION")
            DynamicLayout(
                text, layout.paint, layout.width, layout.alignment, layout.spacingMultiplier,
                layout.spacingAdd, true)
        }

        // Text that fits within maxLines is shown whole, without the label.
        if (layout.lineCount <= maxLines) {
            return
        }
        // Example: maxLines 2 and 4 laid-out lines give lastLineIndex 1, so trimming works on the
        // second line.
        val maxLinesCount = minOf(maxLines, layout.lineCount)
        val lastLineIndex = maxLinesCount - 1
        val lastLineStart = layout.getLineStart(lastLineIndex)
        val lastLineVisibleEnd = layout.getLineVisibleEnd(lastLineIndex)
        val ellipsis = SpannableStringBuilder("$ELLIPSIS ")
            .append(getEllipsis())

        // count the chars at the end of the last visible line that the ellipsis needs room for
        val ellipsisWidth = paint.measureText(ellipsis.toString())
        // With measureForwards false, breakText counts chars back from lastLineVisibleEnd whose
        // width fits within the ellipsis width. Example: the line ends at 78 and 12 chars fit, so
        // charsToSubstring is 13 and endIndex is 65.
        val chars = paint.breakText(
            text, lastLineStart, lastLineVisibleEnd, false, ellipsisWidth, null)
        val charsToSubstring = chars + 1
        val endIndex = lastLineVisibleEnd - charsToSubstring

        // Too little text to keep before the label, so the full text stays as it is.
        if (endIndex < 1) {
            return
        }

        // Continuing the example, chars 0 to 63 are kept and the ellipsis and label follow them.
        val span = text.subSequence(0, endIndex - 1)
        ellipsis.insert(0, span)

        // Calling super skips the override above, so laidOut stays true and getText still returns
        // originalText.
        super.setText(ellipsis, BufferType.SPANNABLE)
    }

    private fun getEllipsis(): SpannableString = ellipsisLazy.value

    override fun getText(): CharSequence = if (laidOut) originalText else super.getText()
}
