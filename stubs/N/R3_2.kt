// Stand-in for material3's Text under an obfuscated name (N.R3_2.b), for compiled callers that pass the composer, change masks and a default mask themselves: a set bit i of the default mask leaves parameter i at Text's default. The callers set only text, modifier, color (packed), font size (packed sp), font weight, overflow (2 ellipsis), max lines and style.
package N

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import Y.withComposer

object R3_2 {
    @JvmStatic
    fun b(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: FontWeight?,
        fontFamily: Any?, letterSpacing: Long, textDecoration: Any?, textAlign: Any?, lineHeight: Long,
        overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Any?, style: Any?,
        composer: Composer, changed: Int, changed1: Int, defaults: Int
    ) {
        val given = { index: Int -> defaults and (1 shl index) == 0 }
        withComposer(composer) {
            Text(
                text,
                modifier = if (given(1) && modifier != null) modifier else Modifier,
                color = if (given(2)) Color(color.toULong()) else Color.Unspecified,
                fontSize = if (given(3)) Q0.n_2.c(fontSize).sp else TextUnit.Unspecified,
                fontWeight = if (given(5)) fontWeight else null,
                overflow = if (given(11) && overflow == 2) TextOverflow.Ellipsis else TextOverflow.Clip,
                maxLines = if (given(13)) maxLines else Int.MAX_VALUE,
                style = if (given(16) && style is TextStyle) style else LocalTextStyle.current
            )
        }
    }
}
