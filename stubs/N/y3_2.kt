// Stand-in for material3's TextFieldDefaults.colors under an obfuscated name (N.y3_2.c), for compiled callers that pass the composer themselves: the focused, unfocused and disabled container colors, then the focused and unfocused indicator colors (packed); the zero values in between keep the theme's colors.
package N

import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import Y.withComposer

object y3_2 {
    @JvmStatic
    fun c(
        focusedContainer: Color, unfocusedContainer: Color, disabledContainer: Color, unused1: Long, unused2: Long,
        unused3: Long, selectionColors: Any?, focusedIndicator: Long, unfocusedIndicator: Long, unused4: Long,
        unused5: Long, composer: Composer, defaults: Int
    ): TextFieldColors = withComposer(composer) {
        TextFieldDefaults.colors(
            focusedContainerColor = focusedContainer,
            unfocusedContainerColor = unfocusedContainer,
            disabledContainerColor = disabledContainer,
            focusedIndicatorColor = Color(focusedIndicator.toULong()),
            unfocusedIndicatorColor = Color(unfocusedIndicator.toULong())
        )
    }
}
