// Stand-in for material3's (internal) LocalTypography and Text under invented names (N.LocalTypography.local; N.Texts.text, see N.R3_2.b).
package N

import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

object LocalTypography {
    @JvmField val local: ProvidableCompositionLocal<Typography> = U3_2.a
}

/**
 * Via R3_2.b drops fontStyle, fontFamily, letterSpacing, textDecoration, textAlign, lineHeight,
 * softWrap, minLines and onTextLayout, which material3's Text applies.
 */
object Texts {
    /** [color] as a packed colour value. */
    @JvmStatic
    fun text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: FontWeight?, fontFamily: Any?,
        letterSpacing: Long, textDecoration: Any?, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int,
        minLines: Int, onTextLayout: Any?, style: TextStyle?, composer: Composer, changed: Int, changed1: Int, default: Int
    ) = R3_2.b(
        text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign, lineHeight,
        overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, default
    )
}
