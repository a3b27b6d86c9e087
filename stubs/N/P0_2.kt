// Stand-in for material3's Button with its default-argument mask under an obfuscated name (N.P0_2.o): bit i of the mask leaves argument i (1 modifier, 2 enabled, 3 shape, 4 colors, 5 elevation, 6 border, 7 content padding, 8 interaction source) at its default; the content is the compiled row content (a function of RowScope, Composer and changed flags).
package N

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import Y.withComposer

object P0_2 {
    @JvmStatic
    fun o(
        onClick: T7.a_2, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?, elevation: ButtonElevation?,
        border: BorderStroke?, contentPadding: PaddingValues?, interactionSource: MutableInteractionSource?,
        content: Any, composer: Composer, changed: Int, default: Int
    ) {
        val given = { index: Int -> default and (1 shl index) == 0 }
        withComposer(composer) {
            Button(
                onClick = { onClick.invoke() },
                modifier = if (given(1) && modifier != null) modifier else Modifier,
                enabled = if (given(2)) enabled else true,
                shape = if (given(3) && shape != null) shape else ButtonDefaults.shape,
                colors = if (given(4) && colors != null) colors else ButtonDefaults.buttonColors(),
                elevation = if (given(5)) elevation else ButtonDefaults.buttonElevation(),
                border = if (given(6)) border else null,
                contentPadding = if (given(7) && contentPadding != null) contentPadding else ButtonDefaults.ContentPadding,
                interactionSource = if (given(8)) interactionSource else null,
            ) {
                Y.Function3Calls.call(content, this, currentComposer, 0)
            }
        }
    }

    /** With the click handler as a Kotlin function. */
    @JvmStatic
    fun o(
        onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?, elevation: ButtonElevation?,
        border: BorderStroke?, contentPadding: PaddingValues?, interactionSource: MutableInteractionSource?,
        content: Any, composer: Composer, changed: Int, default: Int
    ) = o(T7.a_2 { onClick() }, modifier, enabled, shape, colors, elevation, border, contentPadding, interactionSource, content, composer, changed, default)
}
